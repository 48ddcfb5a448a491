/*
 * Runs a chat screen that talks to a bot over a web socket for the customer stored in the local
 * database. On create it finds its views and asks a token service for a JWT. The token callback
 * then adds the message list, quick reply and compose footer fragments, creates the bot client and
 * speech synthesizer, opens the socket and starts listening for incoming SMS. Socket callbacks
 * feed replies into processPayload, which normalises and parses them and shows them after a short
 * delay. User text from the footer or a quick reply goes out through onSendClick and is also added
 * to the list on the device.
 */
package com.cyberix.mconnect.activity.postlogin;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.cyberix.mconnect.Bot.Fragment.BotContentFragment;
import com.cyberix.mconnect.Bot.Fragment.CarouselFragment;
import com.cyberix.mconnect.Bot.Fragment.ComposeFooterFragment;
import com.cyberix.mconnect.Bot.Fragment.QuickReplyFragment;
import com.cyberix.mconnect.Bot.Listener.listener.BotContentFragmentUpdate;
import com.cyberix.mconnect.Bot.Listener.listener.ComposeFooterUpdate;
import com.cyberix.mconnect.Bot.Listener.listener.InvokeGenericWebViewInterface;
import com.cyberix.mconnect.Bot.Listener.listener.TTSUpdate;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Bot.utils.DateUtils;
import com.cyberix.mconnect.Bot.utils.NetworkUtility;
import com.cyberix.mconnect.Bot.utils.SocketConnectionEventStates;
import com.cyberix.mconnect.Bot.utils.TTSSynthesizer;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.retrofit.ApiClient;
import com.cyberix.mconnect.retrofit.ApiInterface;
import com.cyberix.mconnect.retrofit.JWTRequest;
import com.cyberix.mconnect.retrofit.JWTResponse;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import kore.botssdk.bot.BotClient;
import kore.botssdk.event.TapToSpeakEvent;
import kore.botssdk.models.BotInfoModel;
import kore.botssdk.models.BotRequest;
import kore.botssdk.models.BotResponse;
import kore.botssdk.models.BotResponseMessage;
import kore.botssdk.models.ComponentModel;
import kore.botssdk.models.PayloadInner;
import kore.botssdk.models.PayloadOuter;
import kore.botssdk.net.RestResponse;
import kore.botssdk.websocket.SocketConnectionListener;
import kore.botssdk.websocket.SocketWrapper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BotChatActivity extends BaseActivity implements SocketConnectionListener, ComposeFooterFragment.ComposeFooterInterface, QuickReplyFragment.QuickReplyInterface, TTSUpdate, InvokeGenericWebViewInterface {
    /**
     * Created on first use in updateActionBar and reused afterwards, so removeCallbacks there can
     * find a title reset that is still pending.
     */
    Handler actionBarTitleUpdateHandler;
    /**
     * Created in setupViews after the token call returns. Its being non-null is what onDestroy
     * uses to know that the socket and SMS receiver were set up.
     */
    BotClient botClient;
    FragmentTransaction fragmentTransaction;
    TTSSynthesizer ttsSynthesizer;
    String jwt;
    String LOG_TAG = BotChatActivity.class.getSimpleName();
    /**
     * Used to delay showing each bot reply by 1200 ms after the typing status appears.
     */
    final Handler handler = new Handler();
    String custID = "";
    public Pattern p = Pattern.compile("(|^)\\s{6}");
    String text = "";
    BotContentFragmentUpdate botContentFragmentUpdate;
    BotContentFragment botContentFragment;
    QuickReplyFragment quickReplyFragment;
    ComposeFooterFragment composeFooterFragment;
    CarouselFragment carouselFragment;
    ComposeFooterUpdate composeFooterUpdate;
    FrameLayout chatLayoutFooterContainer, chatLayoutContentContainer;
    /**
     * chatBot and taskBotId are set in getBundleInfo, and both are sent with every outgoing
     * message. uuid is a new random identity made for each token request.
     */
    String chatBot, taskBotId, uuid;
    /**
     * Put back the plain bot name as the subtitle once a connection status has been shown.
     * updateActionBar schedules it.
     */
    Runnable actionBarUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            updateTitleBar();
        }
    };
    ProgressBar taskProgressBar;
    TextView txtsubTitle, txtView;
    /**
     * Lets onOpen tell the first connection apart from later reopens. Only the first one sends the
     * "Authentication" message.
     */
    boolean isFirstTimeConnect = true;
    /**
     * Each received SMS is split into its parts, and each part from a matching sender is passed to
     * getOTP. That sends the code it finds to the bot as if the user had typed it.
     */
    final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                // Sender matched by case-insensitive substring, as SMSReceiver matches it.
                String from = sms.getDisplayOriginatingAddress();
                if (from != null && from.toLowerCase().contains("FICCL".toLowerCase())) getOTP(sms.getDisplayMessageBody());
            }
        }
    };
    /**
     * These three prompts are matched by substring against bot text in processPayload. When one is
     * found, the compose field switches to its restricted input type, so the wording must match
     * what the bot sends exactly.
     */
    String mobileNoText = "Please enter your 10 digit Registered Mobile Number without any space (Eg., 9999999999), to receive an OTP which would be valid for 30 minutes.";
    String OTP = "Great! Now, please enter the OTP sent to your mobile number.";
    String PIN = "Please enter your 6 digit PIN";

    /**
     * Views are found before the token request starts, so they exist when the asynchronous
     * callback calls setupViews. The EventBus registration made here is released in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen first opens, before the layout is set.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreateActivity(savedInstanceState, R.layout.bot_chat_layout);
        EventBus.getDefault().register(this);

        findViews();
        getJWTToken();


    }

    /**
     * Returns the text after the first occurrence of a, up to the first occurrence of b after it.
     * It returns "" if either is missing or nothing lies between. Example: ("Code is 4321. Do not
     * share it.", " is ", ".") gives "4321".
     */
    private String between(String value, String a, String b) {
        // Return a substring between the two strings.
        int posA = value.indexOf(a);
        if (posA == -1) {
            return "";
        }
        int adjustedPosA = posA + a.length();
        int posB = value.indexOf(b, adjustedPosA);
        if (posB == -1) {
            return "";
        }
        // Covers the case where b appears straight after a. For example, with a=" is " and b=".",
        // the text "OTP is ." gives equal positions and returns "".
        if (adjustedPosA >= posB) {
            return "";
        }
        return value.substring(adjustedPosA, posB);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The socket disconnect and the receiver unregistration depend on botClient. Both are created
     * in setupViews, so if setupViews never ran, neither is undone here, which avoids
     * unregistering a receiver that was never registered.
     */
    @Override
    protected void onDestroy() {
        if (botClient != null) {
            botClient.disconnect();
            unregisterReceiver(smsReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void findViews() {
        chatLayoutFooterContainer = findViewById(R.id.chatLayoutFooterContainer);
        chatLayoutContentContainer = findViewById(R.id.chatLayoutContentContainer);
        taskProgressBar = findViewById(R.id.taskProgressBar);
        txtsubTitle = findViewById(R.id.txtsubTitle);
        txtView = findViewById(R.id.txtView);


    }

    /**
     * Takes the text between the first " is " and the next "." and sends it as a chat message. If
     * nothing is found, no message is sent. For example, "Your code is 482913. Valid now" sends
     * "482913".
     */
    private void getOTP(String text) {
        String message = between(text, " is ", ".");
        if (!TextUtils.isEmpty(message)) {
            composeFooterFragment.sendMessageText(message);
        }
    }

    /**
     * Reads the customer id from the first stored user; it is "" if there is none. The bot name
     * and task bot id are fixed values.
     */
    private void getBundleInfo() {
        custID = getCustID();
        chatBot = "DiA";
        taskBotId = "YOUR_TASK_BOT_ID";
    }

    /**
     * Runs from both token callbacks, so on failure the screen is still built, but jwt stays null
     * and connectToWebSocketAnonymous returns early without connecting.
     */
    private void setupViews() {
        // The token callback can come after the screen is closed; then nothing is built or registered.
        if (isDestroyed()) {
            return;
        }
        getBundleInfo();
        // Each fragment is added in its own transaction. commitAllowingStateLoss lets the commit
        // go ahead even if the token callback arrives after the activity's state was saved.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        botContentFragment = new BotContentFragment();
        botContentFragment.setArguments(getIntent().getExtras());
        botContentFragment.setComposeFooterInterface(this);
        botContentFragment.setInvokeGenericWebViewInterface(this);
        fragmentTransaction.add(R.id.chatLayoutContentContainer, botContentFragment).commitAllowingStateLoss();
        // The content fragment receives the messages that onSendClick echoes locally.
        setBotContentFragmentUpdate(botContentFragment);

        //default quick reply
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        quickReplyFragment = new QuickReplyFragment();
        quickReplyFragment.setArguments(getIntent().getExtras());
        quickReplyFragment.setListener(this);
        fragmentTransaction.add(R.id.quickReplyLayoutFooterContainer, quickReplyFragment).commitAllowingStateLoss();

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        composeFooterFragment = new ComposeFooterFragment();
        composeFooterFragment.setArguments(getIntent().getExtras());
        composeFooterFragment.setComposeFooterInterface(this);
        fragmentTransaction.add(R.id.chatLayoutFooterContainer, composeFooterFragment).commitAllowingStateLoss();
        // The footer is kept as composeFooterUpdate only until the first onOpen, which enables its
        // send button and then clears the reference.
        setComposeFooterUpdate(composeFooterFragment);
        // Shows the bot name right away, before any connection state text.
        updateTitleBar();
        botClient = new BotClient(this);
        ttsSynthesizer = new TTSSynthesizer(this);
        // Must run after both fragments exist, because it hands this activity to each of them as
        // the speech listener.
        setupTextToSpeech();

        connectToWebSocketAnonymous();
        // The receiver is registered whether or not the permission is held. Without RECEIVE_SMS it
        // gets no broadcasts, so OTP auto-fill stays off until the permission is granted.
        registerReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        if (!Utils.checkPermission(this, Manifest.permission.RECEIVE_SMS)) {
            // When a rationale should be shown, only a toast appears and no request is made on
            // this pass. Request code 100 is passed otherwise.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS)) {
                Toast.makeText(this, getString(R.string.message_read_message_permission_useage), Toast.LENGTH_SHORT).show();

            } else {
                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS},
                        100);


            }
        }

    }

    /**
     * Shows the bot name as the subtitle. It is called directly from setupViews and 4 seconds
     * after a connected, disconnected or failed status.
     */
    private void updateTitleBar() {

        String name = chatBot;
        if (name == null || name.isEmpty()) {
            name = chatBot + " - anonymous";
        }

        txtsubTitle.setText(name);
        Log.i("android", "name is " + name);
    }

    /**
     * Maps a connection state to the subtitle text and to whether the spinner or the text view is
     * visible. Connected, disconnected and failed states also schedule a return to the bot name.
     */
    private void updateTitleBar(SocketConnectionEventStates connStates) {
        String name = "";
        switch (connStates) {
            case CONNECTING:
                name = getString(R.string.socket_connecting);
                taskProgressBar.setVisibility(View.VISIBLE);
                txtView.setVisibility(View.GONE);
                break;
            case CONNECTED:
                name = getString(R.string.socket_connected);
                taskProgressBar.setVisibility(View.GONE);
                txtView.setVisibility(View.VISIBLE);
                updateActionBar();
                break;
            case DISCONNECTED:
                name = getString(R.string.socket_disconnected);
                taskProgressBar.setVisibility(View.GONE);
                txtView.setVisibility(View.VISIBLE);
                updateActionBar();
                break;
            case FAILED_TO_CONNECT:
                name = getString(R.string.socket_failed);
                taskProgressBar.setVisibility(View.GONE);
                txtView.setVisibility(View.VISIBLE);
                updateActionBar();
                break;
            case RECONNECTING:
                // The reconnecting state reuses the connected text, but keeps the spinner visible.
                name = getString(R.string.socket_connected);
                taskProgressBar.setVisibility(View.VISIBLE);
                txtView.setVisibility(View.GONE);

                break;
            // Any state without a case, such as NOCONNECTION, leaves name empty, so it falls into
            // the "Disconnected" branch below.
            default:
                break;
        }
        boolean isNetworkConnected = kore.botssdk.utils.Utils.isNetworkAvailable(this);
        // With no network, or with an empty name, the chosen text is dropped: a toast is shown and
        // the subtitle reads "Disconnected".
        if (isNetworkConnected && !name.isEmpty()) {
            Log.i("android", "name is " + name);
            txtsubTitle.setText(name);
        } else {
            CustomToast.message(getApplicationContext(), "No network avilable.");
            txtsubTitle.setText("Disconnected");
            Log.i("android", "name is " + "Disconnected");
        }
    }

    private void setupTextToSpeech() {

        composeFooterFragment.setTtsUpdate(this);
        botContentFragment.setTtsUpdate(this);
    }

    /**
     * Also called from onResume. Before the token arrives, jwt is empty, so resuming does nothing
     * until setupViews has run.
     */
    private void connectToWebSocketAnonymous() {
        if (TextUtils.isEmpty(jwt)) return;
        if (botClient == null) {
            botClient = new BotClient(this);
        }
        // An open socket only refreshes the title to connected. With no network nothing happens at
        // all. A new connection is started only when the socket is closed and a network is
        // available.
        if (SocketWrapper.getInstance(this).isConnected() || !NetworkUtility.isNetworkConnectionAvailable(this)) {
            if (SocketWrapper.getInstance(this).isConnected()) {
                updateTitleBar(SocketConnectionEventStates.CONNECTED);
            }
        } else {
            // Passes this activity as the socket listener, so the onOpen, onTextMessage and
            // onClose callbacks below receive the socket events.
            botClient.connectAsAnonymousUser(jwt, "YOUR_CLIENT_ID", chatBot, taskBotId, BotChatActivity.this);
            updateTitleBar(SocketConnectionEventStates.CONNECTING);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        connectToWebSocketAnonymous();
    }

    /**
     * Removing the pending runnable before posting means repeated state changes restart the 4
     * second timer. Only the last status shown is replaced by the bot name.
     */
    private void updateActionBar() {
        if (actionBarTitleUpdateHandler == null) {
            actionBarTitleUpdateHandler = new Handler();
        }
        actionBarTitleUpdateHandler.removeCallbacks(actionBarUpdateRunnable);
        actionBarTitleUpdateHandler.postDelayed(actionBarUpdateRunnable, 4000);
    }

    @Override
    protected void onPause() {
        // The synthesizer is created in setupViews, so it can be null if the screen pauses before
        // the token arrives.
        if (ttsSynthesizer != null) {
            ttsSynthesizer.stopTextToSpeech();
        }
        super.onPause();
    }

    @Override
    public void onDestroyActivity() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void setHeader() {

    }

    @Override
    public void initialize(View view) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void refreshJwtToken() {

    }

    @Override
    public void offlineMode() {

    }

    /**
     * True when the database holds at least one user.
     */
    private boolean isUserExist() {
        List<Users> users = getDbHelper().getUser(getActivity());
        if (users != null && users.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The inner size check repeats the outer one. The result is the first user's custId, or ""
     * when there are no users.
     */
    private String getCustID() {
        List<Users> users = getDbHelper().getUser(getActivity());
        String custID = "";
        if (users != null && users.size() != 0) {
            if (users.size() > 0) {
                custID = users.get(0).getCustId();
                return custID;
            }
        }
        return custID;
    }

    /**
     * The first open sends "Authentication" with the login flag from the service request. Later
     * opens send a null message with the customer id and false.
     */
    @Override
    public void onOpen(boolean isReconnect) {
        if (composeFooterUpdate != null) {
            composeFooterUpdate.enableSendButton();
            composeFooterUpdate = null;
        }
        if (isFirstTimeConnect) {
            botClient.sendMessage("Authentication", chatBot, taskBotId, custID, getServiceRequest().isUserLogin());
            isFirstTimeConnect = false;
        } else {
            botClient.sendMessage(null, null, null, custID, false);
        }
        updateTitleBar(SocketConnectionEventStates.CONNECTED);
    }

    @Override
    public void onBinaryMessage(byte[] msg) {

    }

    @Override
    public void onTextMessage(String message) {
        processPayload(message);


    }

    @Override
    public void onRawTextMessage(byte[] msg) {

    }

    /**
     * The title is first set to disconnected for every code. Codes 1 to 7 then set it again: 4 to
     * 7 show reconnecting, 3 ends up as "Disconnected", and any other code keeps the disconnected
     * state.
     */
    @Override
    public void onClose(int code, String reason) {
        Log.d("Android", reason + " " + code);
        updateTitleBar(SocketConnectionEventStates.DISCONNECTED);
        switch (code) {
            case 1:
                updateTitleBar(SocketConnectionEventStates.DISCONNECTED);
                break;
            case 2:
                updateTitleBar(SocketConnectionEventStates.FAILED_TO_CONNECT);
                break;
            case 3:
                updateTitleBar(SocketConnectionEventStates.NOCONNECTION);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                updateTitleBar(SocketConnectionEventStates.RECONNECTING);
                break;
        }
    }

    /**
     * Any speech in progress stops before sending. The message goes to the bot first and is then
     * added to the list on the device, so it shows at once without waiting for an echo from the
     * server.
     */
    @Override
    public void onSendClick(String message) {
        stopTextToSpeech();
        botClient.sendMessage(message, chatBot, taskBotId, custID, getServiceRequest().isUserLogin());
        Utils.dismissKeyboard(BotChatActivity.this);
        if (botContentFragmentUpdate != null) {
            // A BotPayLoad is built and passed through Gson JSON to turn it into a BotRequest with
            // the same fields. It is then stamped with the current time in ISO format.
            RestResponse.BotMessage botMessage = new RestResponse.BotMessage(message);
            RestResponse.BotPayLoad botPayLoad = new RestResponse.BotPayLoad();
            botPayLoad.setMessage(botMessage);
            botPayLoad.setBotInfo(new BotInfoModel(chatBot, taskBotId, new HashMap<String, String>()));
            Gson gson = new Gson();
            String payload = gson.toJson(botPayLoad);
            BotRequest botRequest = gson.fromJson(payload, BotRequest.class);
            botRequest.setCreatedOn(DateUtils.isoFormatter.format(new Date()));
            botContentFragmentUpdate.updateContentListOnSend(botRequest);
        }
        // Hides the quick replies after every send. They come back only when a later reply carries
        // a quick replies template.
        toggleQuickRepliesVisiblity(false);
    }

    public void setBotContentFragmentUpdate(BotContentFragmentUpdate botContentFragmentUpdate) {
        this.botContentFragmentUpdate = botContentFragmentUpdate;
    }

    public void setComposeFooterUpdate(ComposeFooterUpdate composeFooterUpdate) {
        this.composeFooterUpdate = composeFooterUpdate;
    }

    /**
     * A tapped quick reply is sent exactly as if it had been typed.
     */
    @Override
    public void onQuickReplyItemClicked(String text) {
        onSendClick(text);
    }


    /**
     * In the first step, a component whose payload is a plain string is rewritten as {"text":
     * string, "type": "text"}, and the component type is set to "text". For example,
     * "payload":"Hi" becomes "payload":{"text":"Hi","type":"text"}. If the JSON does not match
     * this shape, the exception is logged and the payload is parsed unchanged.
     */
    private void processPayload(String payload) {
        Log.i("android", "resposne is " + payload);
        if (payload != null) {
            try {
                JSONObject response_object = new JSONObject(payload);
                Object obj = response_object.getJSONArray("message").getJSONObject(0).getJSONObject("component").get("payload");
                if (obj instanceof String) {
                    // Wrap a plain string payload into a text payload object
                    String text = response_object.getJSONArray("message").getJSONObject(0).getJSONObject("component").getString("payload");
                    response_object.getJSONArray("message").getJSONObject(0).getJSONObject("component").remove("payload");
                    response_object.getJSONArray("message").getJSONObject(0).getJSONObject("component").remove("type");

                    JSONObject new_payload = new JSONObject();
                    new_payload.put("text", text);
                    new_payload.put("type", "text");
                    response_object.getJSONArray("message").getJSONObject(0).getJSONObject("component").put("payload", new_payload);
                    response_object.getJSONArray("message").getJSONObject(0).getJSONObject("component").put("type", "text");
                    payload = response_object.toString();
                    Log.i("android", "new resposne is " + payload);
                }

            } catch (Exception je) {
                je.printStackTrace();
            }

        }
        // In the second step, Gson parses the payload. Only a response with at least one message
        // is shown. A JsonSyntaxException is printed and the reply is dropped.
        Gson gson = new Gson();
        try {
            final BotResponse botResponse = gson.fromJson(payload, BotResponse.class);
            if (botResponse != null && (botResponse.getMessage() != null && !botResponse.getMessage().isEmpty())) {
                Log.d(LOG_TAG, payload);
                if (!botResponse.getMessage().isEmpty()) {
                    // Only the first message's component is checked for prompts and nested
                    // payloads.
                    ComponentModel componentModel = botResponse.getMessage().get(0).getComponent();
                    if (componentModel != null) {
                        PayloadOuter payloadOuter = componentModel.getPayload();

                        if (payloadOuter.getText() != null) {
                            // Sensitive prompts switch the input field to its restricted type
                            if (payloadOuter.getText().contains(mobileNoText.toString()) || payloadOuter.getText().contains(OTP) || payloadOuter.getText().contains(PIN)) {
                                composeFooterFragment.setInputType(true);
                            } else {
                                composeFooterFragment.setInputType(false);
                            }
                        }

                        // Here the text holds JSON for a whole PayloadOuter, escaped as HTML. Only
                        // "&quot;" is turned back into a quote before it is parsed again,
                        // replacing the outer object.
                        if (payloadOuter.getText() != null && payloadOuter.getText().contains("&quot")) {
                            payloadOuter = gson.fromJson(payloadOuter.getText().replace("&quot;", "\""), PayloadOuter.class);
                        }

                        Log.i("android", "resposne is " + payloadOuter.getText());

                        // Lets the inner payload turn its raw elements into their typed form
                        // before the reply is rendered.
                        if (payloadOuter.getPayload() != null) {
                            payloadOuter.getPayload().convertElementToAppropriate();
                        }
                    }
                }

                // The typing indicator appears first. After 1200 ms the reply is added, its quick
                // replies are filled, and it is spoken if speech is on.
                botContentFragment.showTypingStatus(botResponse);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopTextToSpeech();
                        botContentFragment.addMessageToBotChatAdapter(botResponse);
                        checkForQuickReplies(botResponse);
                        textToSpeech(botResponse);
                    }
                }, 1200);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }


    }


    /**
     * Fills the quick reply bar only when the first component is a "template" whose inner
     * template_type is "quick_replies". Both checks ignore case.
     */
    private void checkForQuickReplies(BotResponse payload) {
        if (payload.getMessage() != null && !payload.getMessage().isEmpty()) {
            ComponentModel msgItem = payload.getMessage().get(0).getComponent();
            if (msgItem != null && "template".equalsIgnoreCase(msgItem.getType())) {

                PayloadInner payload_in = msgItem.getPayload().getPayload();
                if ("quick_replies".equalsIgnoreCase(payload_in.getTemplate_type())) {
                    quickReplyFragment.populateQuickReplyViews(payload_in.getQuick_replies());
                }
            }
        }
    }


    @Override
    public HelperImplementation getDbHelper() {
        return helper;
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW for it. A null or empty URL is ignored.
     */
    @Override
    public void invokeGenericWebView(String url) {
        if (null != url && !url.isEmpty()) {
            Intent webViewIntent = new Intent(Intent.ACTION_VIEW);
            webViewIntent.setData(Uri.parse(url));
            startActivity(webViewIntent);
        }
    }


    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public ApplicationClass getApplicationClassContext() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }

    @Override
    public BaseDao getBaseDao() {
        return baseDao;
    }

    @Override
    public Activity getActivity() {
        return BotChatActivity.this;
    }

    /**
     * Stops current speech whether speech was turned on or off.
     */
    @Override
    public void ttsUpdateListener(boolean enabled) {
        stopTextToSpeech();
    }

    @Override
    public void ttsOnStop() {
        stopTextToSpeech();
    }

    /**
     * Reads the speech setting from the footer fragment. If the fragment does not exist yet, it
     * logs and returns false.
     */
    public boolean isTTSEnabled() {
        if (composeFooterFragment != null) {
            return composeFooterFragment.isTTSEnabled();
        } else {
            Log.e(BotChatActivity.class.getSimpleName(), "ComposeFooterFragment not found");
            return false;
        }

    }

    /**
     * Uses ttsSynthesizer without a null check, so it is only safe after setupViews has created
     * it. Sends and replies happen only after that.
     */
    private void stopTextToSpeech() {
        ttsSynthesizer.stopTextToSpeech();
    }

    /**
     * Speaks the first message's payload text, and only when speech is enabled.
     */
    private void textToSpeech(BotResponse text) {
        if (isTTSEnabled()) {
            if (text.getMessage() != null && !text.getMessage().isEmpty()) {
                ttsSynthesizer.speak(text.getMessage().get(0).getComponent().getPayload().getText());

            }
        }
    }

    public void onEventMainThread(TapToSpeakEvent.Stop stop) {

    }

    private void toggleQuickRepliesVisiblity(boolean state) {
        if (state) {
            quickReplyFragment.toggleQuickReplyContainer(View.VISIBLE);
        } else {
            quickReplyFragment.toggleQuickReplyContainer(View.GONE);
        }
    }

    /**
     * Each call asks the token service for a JWT under a new random UUID identity. The callback
     * runs on the main thread and goes on to build the screen.
     */
    private void getJWTToken() {
        uuid = UUID.randomUUID().toString();
        ApiInterface apiInterface = ApiClient.getClient("https://chatbot.lender.example/chatbot/JWTRestFullSevice/RestService.svc/").create(ApiInterface.class);
        JWTRequest request = new JWTRequest();
        request.setIdentity(uuid);

        Call<JWTResponse> call = apiInterface.getJWTToken(request);
        call.enqueue(new Callback<JWTResponse>() {
            @Override
            public void onResponse(Call<JWTResponse> call, Response<JWTResponse> response) {

                int statusCode = response.code();
                // Success needs a 2xx response with a body and status exactly 200. Any other
                // response leaves jwt unset and skips setupViews.
                if (response.isSuccessful() && response.body() != null && statusCode == 200) {

                    JWTResponse jwtResponse = response.body();
                    jwt = jwtResponse.getJwt();
                    setupViews();


                }
            }

            @Override
            public void onFailure(Call<JWTResponse> call, Throwable t) {
                // Both failure kinds are only logged. The screen is still built without a token,
                // so no socket connection is made.
                if (t instanceof SocketTimeoutException) {
                    Log.i("android", "Test124");
                } else {
                    Log.i("android", "Test125");
                }
                setupViews();
            }
        });

    }
}
