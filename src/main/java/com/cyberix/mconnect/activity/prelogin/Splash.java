/*
 * Runs the launch screen: it checks the device, then after a fixed delay decides where the user
 * goes next. When the device is online it creates a fresh AES key, sends it RSA-encrypted to the
 * common gateway to obtain a session, and then asks the gateway whether the app is down or has an
 * update. That result can show a downtime, forced or normal update dialog, or fall through to
 * checkVersionUpdate. checkVersionUpdate calls the generic offers service and then updateConfigDb,
 * which routes to Login, Dashboard or registration depending on whether a local user record
 * exists. Every failure along the chain also drops into checkVersionUpdate or updateConfigDb, so
 * the user is still routed on.
 */
package com.cyberix.mconnect.activity.prelogin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AppUtils;
import com.cyberix.mconnect.Utility.Constant;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.LocaleManager;
import com.cyberix.mconnect.Utility.RootUtil;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr_new;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.appUpdate.AppUpdateData;
import com.cyberix.mconnect.appUpdate.AppUpdateRequest;
import com.cyberix.mconnect.appUpdate.AppUpdateResponse;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.ResetPassword;
import com.cyberix.mconnect.gateway.GateWayEncryptedResponse;
import com.cyberix.mconnect.gcm.RegistrationIntentService;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.retrofit.ApiClient;
import com.cyberix.mconnect.retrofit.ApiInterface;
import com.cyberix.mconnect.retrofit.GatewayReponse;
import com.cyberix.mconnect.retrofit.GatewayRequest;
import com.cyberix.mconnect.retrofit.GenrateSessionIdRequest;
import com.cyberix.mconnect.retrofit.GenrateSessionIdResponse;
import com.cyberix.mconnect.retrofit.SecretModel;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadBranchLocatorRes;
import com.cyberix.mconnect.service.gson.PayloadGenericOffersRes;
import com.cyberix.mconnect.service.gson.PayloadHelpLineInfoRes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The helper, serviceCall, serviceDetail, navDrawer and baseDao fields come from BaseActivity, and
 * the getter overrides below simply hand them back.
 */
public class Splash extends BaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * Filled only after a successful session-id response in getAesKey, and read by
     * appUpdateCommonGateway to build the encrypted gateway request.
     */
    SecretModel secretModel;
    /**
     * Set from the "notification_data" intent extra in initialize; when non-empty it is forwarded
     * to the next screen so the notification can be handled there.
     */
    String notificationDataShare = "";
    /**
     * Created in gcmRegister; it reacts to the local "registrationComplete" broadcast by
     * continuing with checkVersionUpdate.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Guards registerReceiver so the same receiver is not registered twice between onResume and
     * onPause.
     */
    private boolean isReceiverRegistered;
    /**
     * Request code passed to the Play services error dialog so its result can be told apart from
     * other activity results.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Loading dialog shown by getAesKey and dismissed by the network callbacks once a result or
     * failure arrives.
     */
    ProgressDialog dialog;
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The base class inflates the splash layout; the startup work itself lives in initialize.
        onCreateActivity(savedInstanceState, R.layout.activity_splash);

    }

    /**
     * update config data
     */
    private void updateConfigDb() {
        // Only routes by user existence; it is reached at the end of every startup path, whether
        // the network calls succeed or not.
        userExist();
    }

    /**
     * check to see if user exiting in db or not
     */
    void userExist() {

        // isUserExist queries the users table, and a non-empty result means this device has
        // already registered.
        if (isUserExist()) {
            helper.getUser(getActivity());

            loginProcess();
        } else {
            registrationProcess();
        }

    }

    /**
     * Opens the ResetPassword flow and, whatever its outcome, stores the resulting credential
     * state through navigateToLogin and moves to Login. identifierCredential 0 is the path where
     * the returned value is written as the credential; 1 keeps the stored pin and pattern.
     */
    private void setCredentials(final Users users, final int identifierCredential, final String credential) {
        new ResetPassword(users.getCustId(), identifierCredential, credential, getActivity(), new UpdateDetailImplementr_new() {
            @Override
            public void updated(String key, String salt, boolean status, String filePath) {
                try {
                    // For 0 the new key and salt from the callback become the stored value and
                    // confirm value, and pinEnable is set to true.
                    if (identifierCredential == 0) {
                        navigateToLogin(users.getCustId(), users.getCustName(), key, true, users.getPasswordExist(), salt, filePath);
                    } else if (identifierCredential == 1) {
                        // Joins pin and pattern with a bar, so pin "1234" and pattern "0-1-2" are
                        // stored as "1234|0-1-2", with the confirm value left empty.
                        navigateToLogin(users.getCustId(), users.getCustName(), users.getCustPin() + "|" + users.getPattern(), users.getmPinExist(), true, "", filePath);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void updated(String val, String confirmNew, boolean isResetPassword) {
                try {
                    if (identifierCredential == 0) {
                        // Same split as the four-argument callback, except the last argument is
                        // the user's stored PIN rather than a file path.
                        navigateToLogin(users.getCustId(), users.getCustName(), val, true, users.getPasswordExist(), confirmNew, users.getUserPIN());
                    } else if (identifierCredential == 1) {
                        navigateToLogin(users.getCustId(), users.getCustName(), users.getCustPin() + "|" + users.getPattern(), users.getmPinExist(), true, "", users.getUserPIN());
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }

            }

            @Override
            public void updateFail(String message) {
                users.getCustPin();
                try {
                    if (identifierCredential == 0) {
                        // On failure pinEnable is passed as false and path 0 stores an empty
                        // value, so the record shows no credential was set.
                        navigateToLogin(users.getCustId(), users.getCustName(), "", false, users.getPasswordExist(), "", users.getUserPIN());
                    } else if (identifierCredential == 1) {
                        navigateToLogin(users.getCustId(), users.getCustName(), users.getCustPin() + "|" + users.getPattern(), users.getmPinExist(), false, "", users.getUserPIN());
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Writes the credential fields to the user row before starting Login as a new task, so Login
     * reads the updated values.
     */
    private void navigateToLogin(String custId, String custFName, String val, boolean pinEnable, boolean isResetPassword, String confirmNew, String userPIN) {

        getDbHelper().updateUserAuthValueDetail(getActivity(), custId, val, pinEnable, isResetPassword, confirmNew, userPIN);
        Navigate.toNewTaskActivity(Splash.this, Login.class, null);

    }

    /**
     * User Login Process
     */
    private void loginProcess() {
        // A notification payload decides the target: a logged-in session opens Dashboard directly,
        // otherwise Login, and the payload goes along as "notification_data".
        if (!TextUtils.isEmpty(notificationDataShare)) {
            if (getServiceRequest().isUserLogin())
                Navigate.toNewTaskActivity(Splash.this, Dashboard.class, notificationDataShare, "notification_data", null);
            else
                Navigate.toNewTaskActivity(Splash.this, Login.class, notificationDataShare, "notification_data", null);

        } else
            Navigate.toNewTaskActivity(Splash.this, Login.class, null);


    }

    /**
     * User Registration
     */
    private void registrationProcess() {
        // Unregistered users always land on LoginViaRegistration with the "yes" flag, with the
        // notification payload added when one was received.
        if (!TextUtils.isEmpty(notificationDataShare)) {
            Navigate.toNewTaskActivity(Splash.this, LoginViaRegistration.class, notificationDataShare, "notification_data", "yes");
        } else
            Navigate.toNewTaskActivity(Splash.this, LoginViaRegistration.class, "yes");

    }

    /**
     * check to see if user exiting in db or not
     *
     * @return status
     */
    private boolean isUserExist() {
        // Null and an empty list are both treated as no user; either one sends startup down
        // registrationProcess.
        List<Users> users = helper.getUser(getActivity());
        return !(users == null || users.size() == 0);

    }

    /**
     * Returns true unconditionally.
     */
    public boolean isConfigUpdateRequired() {
        return true;
    }

    /**
     * Starts the helpline request, whose success handler then routes the user through
     * updateConfigDb.
     */
    private void fetchConfigData() {
        getHelpingInfo();
    }

    @Override
    public void onDestroyActivity() {

    }

    @Override
    public void setHeader() {


    }

    @Override
    public void offlineMode() {

    }

    public void getHelpingInfo() {

        // The service key doubles as the cache key in getResponseList, so other screens can look
        // up the helpline payload by the same name.
        final String serviceHelperInfo = getServiceDetail().SERVICE_HELPLINE_INFO;
        HashMap<String, String> header = new HashMap<>();
        getServiceRequest().callJSONObjService(serviceHelperInfo, getActivity(), false, new ServiceImplementor<PayloadHelpLineInfoRes>() {
            @Override
            public void Success(PayloadHelpLineInfoRes payloadRes, String payLoad, int tag) {
                CustomLogger.error(getActivity(), serviceHelperInfo + " " + payLoad);
                try {
                    // Only a non-empty payload is cached and leads on to routing; an empty success
                    // or a fail just logs and stays on this screen.
                    if (payLoad != null && !payLoad.equals("")) {

                        getServiceRequest().getResponseList().put(serviceHelperInfo, payloadRes);

                        updateConfigDb();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String error, int tag) {
                CustomLogger.error(getActivity(), error);
            }
        }, header);
    }

    public void getBranchLocation() {
        final String serviceBranchLocator = getServiceDetail().SERVICE_BRANCH_LOCATOR;
        HashMap<String, String> header = new HashMap<>();

        // Sends an empty payload for the branch locator call; the success handler does nothing, so
        // any use of the result must happen inside the service layer.
        getServiceRequest().setPayload(serviceBranchLocator, "");

        getServiceRequest().callJSONObjService(serviceBranchLocator, getActivity(), true, new ServiceImplementor<PayloadBranchLocatorRes>() {
            @Override
            public void Success(PayloadBranchLocatorRes payloadRes, String payLoad, int tag) {

            }

            @Override
            public void fail(String error, int tag) {
                CustomLogger.error(getActivity(), error);
            }
        }, header);
    }

    /**
     * Inverse of isUserExist: true when the users table is null or empty.
     */
    public boolean isFirstLauch() {
        List<Users> users = helper.getUser(getActivity());
        if (users == null || users.size() == 0)
            return true;
        else return false;

    }

    @Override
    public HelperImplementation getDbHelper() {
        return helper;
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
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }

    @Override
    public BaseDao getBaseDao() {
        return baseDao;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void initialize(View view) {
        // A rooted device gets only a dialog whose OK closes the activity; none of the startup
        // network calls are made.
        if (RootUtil.isDeviceRooted()) {
            new MaterialDialog.Builder(this)
                    .content(getResources().getString(R.string.rooted))
                    .positiveText(getResources().getString(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .show();

        } else {

            // Keeps the splash visible for 2200 ms before starting the network chain. Because the
            // extras below are read synchronously, notificationDataShare is already set when this
            // runnable runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Offline devices skip the session and update checks and go straight to
                    // routing.
                    if (getServiceRequest().isConnectingToInternet(false)) {
                        try {
                            // Every checked exception from key generation or RSA encryption is
                            // caught separately and still calls updateConfigDb, so the user is
                            // never left on the splash screen.
                            getAesKey();
                        } catch (IOException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (InvalidKeyException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (SignatureException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (InvalidAlgorithmParameterException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (NoSuchPaddingException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (BadPaddingException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (UnrecoverableEntryException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (KeyStoreException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (NoSuchProviderException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        } catch (IllegalBlockSizeException e) {
                            e.printStackTrace();
                            updateConfigDb();
                        }
                    } else {
                        updateConfigDb();
                    }
                }
            }, 2200);
            if (getIntent().hasExtra("notification_data")) {
                // Defaults to an empty string, which loginProcess and registrationProcess treat
                // the same as no notification.
                notificationDataShare = getIntent().getExtras().getString("notification_data", "");

            } else {
                Utils.showKeyhash(this);
            }
            Utils.showKeyhash(this);
            // Re-applies a saved language choice through LocaleManager, which may recreate the
            // activity in that locale.
            if (SharedPrefsManager.checkString("select_language")) {
                LocaleManager.setLangRecreate(SharedPrefsManager.getString("select_language", ""), this.getActivity());
            }
            Utils.showKeyhash(this);
        }
    }

    private void firebaseRegister() {
    }

    @Override
    public Activity getActivity() {
        return this;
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
    protected void onResume() {
        super.onResume();
        // Re-registers the receiver each time the screen comes back, matching the unregister in
        // onPause.
        registerReceiver();

    }

    @Override
    protected void onPause() {
        // Clearing the flag lets the next onResume register again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        isReceiverRegistered = false;

        super.onPause();
    }

    private void registerReceiver() {
        CustomLogger.error("Message regis 1");
        try {
            // Without this guard a second registration of the same receiver would be attempted;
            // any exception is logged and ignored.
            if (!isReceiverRegistered) {
                CustomLogger.error("Message regis 2");
                LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                        new IntentFilter("registrationComplete"));
                isReceiverRegistered = true;
            }
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
        }
    }

    /**
     * Returns false when Play services are missing or outdated: it shows a resolution dialog if
     * the user can fix the problem, otherwise it finishes the activity. An exception while
     * handling the problem returns true.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            try {
                if (apiAvailability.isUserResolvableError(resultCode)) {
                    apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    CustomLogger.error("This device is not supported.");
                    finish();
                }
                return false;
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    void gcmRegister() {
        CustomLogger.error("Message sendsad");
        // The receiver reads the sentTokenToServer flag only for logging; both branches continue
        // with checkVersionUpdate.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context);
                boolean sentToken = sharedPreferences.getBoolean("sentTokenToServer", false);
                sharedPreferences.getString("token", "");
                try {
                    if (sentToken) {
                        CustomLogger.error("Message send");
                        checkVersionUpdate();
                    } else {
                        CustomLogger.error("Error");
                        checkVersionUpdate();
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    ex.printStackTrace();
                }
            }
        };

        // Registering BroadcastReceiver
        registerReceiver();

        // The registration service is only started when Play services are usable; its completion
        // is expected to come back as the "registrationComplete" broadcast handled above.
        if (checkPlayServices()) {
            CustomLogger.error("Message regis4");
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }


    /**
     * Used as the fallback after every update-check outcome. Online it goes through genericOffers;
     * offline it routes immediately.
     */
    private void checkVersionUpdate() {
        if (getServiceRequest().isConnectingToInternet(false)) {
            genericOffers();
        } else {
            updateConfigDb();
        }
    }

    /**
     * Success and fail both end in updateConfigDb, so the offers response never blocks navigation;
     * it is only logged.
     */
    public void genericOffers() {
        String serviceGenericOffer = getServiceDetail().SERVICE_GENERIC_OFFERS;
        HashMap<String, String> header = new HashMap<>();

        Log.d(TAG, "genericOffers: " + serviceGenericOffer);
        getServiceRequest().callJSONObjService(
                serviceGenericOffer,
                getActivity(), true,
                new ServiceImplementor<PayloadGenericOffersRes>() {
                    @Override
                    public void Success(PayloadGenericOffersRes payloadRes, String payLoad, int tag) {
                        Log.d(TAG, "genericOffers: " + payloadRes);
                        Log.d(TAG, "genericOffers: " + payLoad);
                        CustomLogger.error(getActivity(), payLoad);
                        updateConfigDb();
                    }

                    @Override
                    public void fail(String error, int tag) {
                        Log.d(TAG, "genericOffers Failed: " + error);
                        CustomLogger.error(getActivity(), error + " " + tag);
                        updateConfigDb();
                    }
                }, header);

    }

    public void showForcedUpdate(String message, String appurl, List<String> changeLog) {
        // Builds the change list, for example ["Fix A","Fix B"] becomes "\tChanges:-\n \t \t \tFix
        // A\n \t \t \tFix B\n".
        String changeLogs = "\tChanges:-\n";

        for (String log :
                changeLog) {
            changeLogs = changeLogs + " \t \t \t" + log + "\n";
        }

        // Not cancelable and has no negative button, so the only way out is Update.
        final MaterialDialog forcedDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_app_update, false)
                .positiveText("Update")
                .backgroundColor(Color.WHITE)
                .contentColor(Color.BLACK)
                .positiveColor(getActivity().getResources().getColor(R.color.colorPrimary))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // With an empty URL the dialog just closes and the chain does not
                        // continue.
                        if (!TextUtils.isEmpty(appurl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appurl));
                            startActivity(intent);
                            // Stores "0" as the reminder time, so a later normal update sees a
                            // date near the epoch and the day difference is large enough to prompt
                            // again.
                            Utils.setDataInSharedPrefs(Splash.this, Constant.APP_UPDATE_DATE, "0");
                            // Closes every activity in this task after the store page is opened.
                            finishAffinity();
                        }
                    }
                })
                .show();
        // The message and change log fields live in the custom dialog_app_update layout, so they
        // are filled after show() has created the views.
        TextView tvMessage = (TextView) forcedDialog.findViewById(R.id.message_text);
        TextView tvChangeLog = (TextView) forcedDialog.findViewById(R.id.tv_change_log);
        tvMessage.setText(message);
        tvChangeLog.setText(changeLogs);
    }

    public void showNormalUpdate(String message, String appurl, List<String> changeLog) {
        String changeLogs = "\tChanges:-\n";

        for (String log :
                changeLog) {
            changeLogs = changeLogs + " \t \t \t" + log + "\n";
        }
        // Same layout and change log as the forced dialog, but with a Remind Later button that
        // lets startup carry on.
        final MaterialDialog normalDialog = new MaterialDialog.Builder(this)
                .positiveText("Update")
                .negativeText("Remind Later")
                .negativeColor(getActivity().getResources().getColor(R.color.colorPrimary))
                .backgroundColor(Color.WHITE)
                .contentColor(Color.BLACK)
                .positiveColor(getActivity().getResources().getColor(R.color.colorPrimary))
                .cancelable(false)
                .customView(R.layout.dialog_app_update, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(appurl)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appurl));
                            startActivity(intent);
                            finishAffinity();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // date and current are computed but not used; the value actually saved is
                        // a fresh currentTimeMillis call.
                        String date = String.valueOf(System.currentTimeMillis());
                        long current = Long.parseLong(date);

                        // The saved millisecond timestamp is what the normal-update branch
                        // compares against the server interval, in days, on later launches.
                        Utils.setDataInSharedPrefs(Splash.this, Constant.APP_UPDATE_DATE, String.valueOf(System.currentTimeMillis()));

                        // After postponing, startup continues with offers and routing.
                        checkVersionUpdate();
                    }
                })
                .show();
        TextView tvMessage = (TextView) normalDialog.findViewById(R.id.message_text);
        TextView tvChangeLog = (TextView) normalDialog.findViewById(R.id.tv_change_log);
        tvMessage.setText(message);
        tvChangeLog.setText(changeLogs);
    }

    /**
     * Cancelable, but pressing OK closes all activities in the task; the change log field is
     * cleared because downtime has none.
     */
    public void showDowntime(String message) {
        final MaterialDialog downtimeDialog = new MaterialDialog.Builder(this)
                .positiveText("OK")
                .customView(R.layout.dialog_app_update, false)
                .backgroundColor(Color.WHITE)
                .contentColor(Color.BLACK)
                .positiveColor(Color.BLACK)
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finishAffinity();
                    }
                })
                .show();
        TextView tvMessage = (TextView) downtimeDialog.findViewById(R.id.message_text);
        TextView tvChangeLog = (TextView) downtimeDialog.findViewById(R.id.tv_change_log);
        tvMessage.setText(message);
        tvChangeLog.setText("");
    }

    /**
     * The absolute difference makes argument order irrelevant, and TimeUnit.convert truncates: 3
     * days 23 hours (342000000 ms) converted to DAYS gives 3.
     */
    public static long getDateDiff(long currentTime, long updateTime, TimeUnit timeUnit) {
        long diffInMillies = Math.abs(updateTime - currentTime);
        return timeUnit.convert(diffInMillies, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends the app-update query through the common gateway. It needs secretModel from a
     * successful getAesKey, since the request carries its key id, secret and session.
     */
    private void appUpdateCommonGateway() {
        Call<GatewayReponse> call = null;

        try {
            String baseUrl = "https://gateway.example:9443/common_gateway/api/common/gateway/";
            // Same gateway base as the session-id call in getAesKey.
            ApiInterface apiInterface = ApiClient.getClient(baseUrl).create(ApiInterface.class);
            String json = "";

            AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
            try {

                // Identifies the app, platform and current version to the update service; the app
                // id must match the one used to create the session.
                appUpdateRequest.setAppId("3");
                appUpdateRequest.setAppName("mConnect");
                appUpdateRequest.setPlatform("ANDROID");
                appUpdateRequest.setVersion("3.0.5");

            } catch (Exception e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            json = gson.toJson(appUpdateRequest);

            GatewayRequest gatewayRequest = new GatewayRequest();
            gatewayRequest.setMethod("APP_UPDATE_SERVICE");
            gatewayRequest.setHeaders(AppUtils.getHeadrList(this));
            gatewayRequest.setKeyId(secretModel.getRequestID());
            // Stored in the field so the response callback can decrypt with the same AES key that
            // encrypted the request.
            keyDecrypted = secretModel.getAesKey();
            // With an empty key the data field is sent as an empty string.
            String encryptedString = !TextUtils.isEmpty(keyDecrypted) ? AppUtils.getAESEncryptString(json, keyDecrypted) : "";
            gatewayRequest.setData(encryptedString);
            gatewayRequest.setApplication_id("3");
            gatewayRequest.setSecretKey(secretModel.getSecretID());
            // The session id from getAesKey is sent AES-encrypted under the client's own key.
            gatewayRequest.setSessionId(AppUtils.getAESEncryptString(secretModel.getSessionId(), secretModel.getAesKey()));
            gson = new Gson();
            json = gson.toJson(gatewayRequest);

            call = apiInterface.gatewayRequest(gatewayRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                int statusCode = response.code();
                // Anything other than a successful 200 with a body skips the update check and goes
                // to checkVersionUpdate.
                if (response.isSuccessful() && response.body() != null && statusCode == 200) {

                    try {
                        GatewayReponse gatewayResponse = (GatewayReponse) response.body();
                        if (gatewayResponse.getData() != null) {
                            // The response body is AES-decrypted with keyDecrypted and then parsed
                            // as the gateway envelope.
                            String decryptedString = AppUtils.getAESDecryptString(gatewayResponse.getData(), keyDecrypted);
                            Gson gsonObj = new Gson();
                            GateWayEncryptedResponse gateWayEncryptedResponse = gsonObj.fromJson(decryptedString, GateWayEncryptedResponse.class);
                            // The envelope has its own application status, compared as a string;
                            // only "200" leads to parsing the inner body as an AppUpdateResponse.
                            if (gateWayEncryptedResponse.getAppllicationStatusCode().equalsIgnoreCase("200")) {
                                if (gateWayEncryptedResponse.getBody() != null) {
                                    AppUpdateResponse appUpdateResponse = gsonObj.fromJson(gateWayEncryptedResponse.getBody(), AppUpdateResponse.class);
                                    if (appUpdateResponse != null) {
                                        if (appUpdateResponse != null) {


                                            String statusfromServer = appUpdateResponse.getStatus();

                                            try {
                                                // The update service's own status is a third check;
                                                // anything other than "200" dismisses the loading
                                                // dialog and continues startup.
                                                if (statusfromServer.equalsIgnoreCase("200")) {
                                                    AppUpdateData appUpdateData = appUpdateResponse.getData();

                                                    Boolean updateAvailable = appUpdateData.getUpdateAvailable();
                                                    Boolean isDownMessage = appUpdateData.getDown();


                                                    // The loading dialog from getAesKey is closed before
                                                    // any update or downtime dialog is shown.
                                                    if (getActivity() != null && dialog.isShowing()) {
                                                        if (dialog != null)
                                                            dialog.dismiss();
                                                    }
                                                    // Downtime takes priority over any update flag, and
                                                    // the chain stops at the downtime dialog.
                                                    if (isDownMessage) {
                                                        showDowntime(appUpdateData.getDownTimeMessage());
                                                    } else {
                                                        if (updateAvailable) {
                                                            String appStatus = appUpdateData.getUpdateType();
                                                            List<String> changeLogList = appUpdateData.getChangeLog();
                                                            // Force or Normal Update
                                                            if (appStatus.equalsIgnoreCase(Constant.APP_UPDATE_TYPE_FORCED)) {
                                                                showForcedUpdate(appUpdateData.getMessage(), appUpdateData.getAppUrl(), changeLogList);
                                                            } else if (appStatus.equalsIgnoreCase(Constant.APP_UPDATE_TYPE_NORMAL)) {

                                                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                                                // An empty stored date means the user never
                                                                // postponed, so the normal update dialog is shown
                                                                // right away.
                                                                if (!Utils.getDataFromSharedPrefs(Splash.this, Constant.APP_UPDATE_DATE).equalsIgnoreCase("")) {

                                                                    long currentTime = System.currentTimeMillis();
                                                                    // Holds milliseconds saved by Remind Later, or "0"
                                                                    // after a forced update was accepted.
                                                                    long updateTime = Long.parseLong(Utils.getDataFromSharedPrefs(Splash.this, Constant.APP_UPDATE_DATE));

                                                                    long difference = getDateDiff(currentTime, updateTime, TimeUnit.DAYS);
                                                                    // Example: postponed 5 days ago with an interval of
                                                                    // 3 gives 5 > 3, so the dialog reappears; with an
                                                                    // interval of 5 it does not, because the test is
                                                                    // strict.
                                                                    if (difference > appUpdateData.getInterval().getInterval()) {
                                                                        showNormalUpdate(appUpdateData.getMessage(), appUpdateData.getAppUrl(), appUpdateData.getChangeLog());
                                                                    } else {
                                                                        checkVersionUpdate();
                                                                    }
                                                                } else {
                                                                    showNormalUpdate(appUpdateData.getMessage(), appUpdateData.getAppUrl(), appUpdateData.getChangeLog());
                                                                }
                                                            }
                                                        } else {
                                                            // No update available: startup proceeds without a
                                                            // dialog.
                                                            checkVersionUpdate();
                                                        }

                                                    }
                                                } else {
                                                    if (getActivity() != null && dialog.isShowing()) {
                                                        if (dialog != null)
                                                            dialog.dismiss();
                                                    }
                                                    checkVersionUpdate();
                                                }
                                            } catch (Exception ex) {
                                                if (getActivity() != null && dialog.isShowing()) {
                                                    if (dialog != null)
                                                        dialog.dismiss();
                                                }
                                                checkVersionUpdate();
                                                ex.printStackTrace();
                                            }
                                        }
                                    } else {
                                        checkVersionUpdate();
                                    }
                                } else {
                                    checkVersionUpdate();
                                }
                            } else {
                                checkVersionUpdate();
                            }
                        } else {
                            checkVersionUpdate();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        checkVersionUpdate();
                    }
                } else {
                    checkVersionUpdate();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A network or parse failure of the update call still routes the user on.
                checkVersionUpdate();
                if (getActivity() != null && dialog.isShowing()) {
                    if (dialog != null)
                        dialog.dismiss();
                }
                Log.i("Test", "Test");

            }
        });


    }

    /**
     * Starts a session with the gateway: it shows the loading dialog, sends a freshly generated
     * AES key encrypted with RSA, and on success stores the session and moves on to
     * appUpdateCommonGateway. The declared checked exceptions come from key generation and RSA
     * encryption before the request is queued.
     */
    private void getAesKey() throws IOException, NoSuchAlgorithmException, InvalidKeyException, SignatureException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, UnrecoverableEntryException, KeyStoreException, NoSuchProviderException, IllegalBlockSizeException {

        // If the activity is already closing, no dialog is shown and no request is sent.
        if (getActivity().isFinishing()) {
            return;
        }
        try {
            // A failure to show the dialog is only logged, and the request is still sent.
            dialog = ProgressDialog.show(getActivity(), "", getString(R.string.loading), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String baseUrl = "https://gateway.example:9443/common_gateway/api/common/gateway/";
        ApiInterface apiInterface = ApiClient.getClient(baseUrl).create(ApiInterface.class);
        String KEY = "";


        GenrateSessionIdRequest genrateSessionIdRequest = new GenrateSessionIdRequest();
        genrateSessionIdRequest.setApplicationId("3");
        // A new AES key is created on every launch; the server uses it to encrypt the session id
        // in its reply.
        KEY = AppUtils.genrateAESKEY();
        // The AES key is wrapped with the embedded RSA public key so the gateway can recover it.
        String secreteKey = AppUtils.getRSAEncryptString(KEY, "MIGfMA0GCSlPAUy6ZVYVBBKMZ2OOOXENiHFEpQVQ9FxkefDq+0V/WyJ1qeEZKN+MKE0AvDKTnMYbvX2Jh0EvJQS8Kc7VV398LqRva6ooCfONJBXfkZPwxo69lj3idxSPdiiOZNaUvqV6LmAVWaxRSuhglMxWIN83are3aVq6AG8otgkjndacvdL/HGw2jdXSvSlklrQqNEEscJDVTpIOUVPV");
        genrateSessionIdRequest.setSecretKey(secreteKey);
        // Final copies let the anonymous callback keep the key and its encrypted form for the
        // SecretModel.
        final String finalSecreteKey = secreteKey;
        final String finalKEY = KEY;
        apiInterface.generateSessionId(genrateSessionIdRequest).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {


                    int statusCode = response.code();

                    // Both the HTTP code and the body's statusCode must be 200 and the data
                    // non-empty; every other case falls back to checkVersionUpdate.
                    if (statusCode == 200) {
                        try {
                            GenrateSessionIdResponse genrateSessionIdResponse = (GenrateSessionIdResponse) response.body();
                            String aes_key = finalKEY;
                            if (genrateSessionIdResponse != null) {
                                if (genrateSessionIdResponse.getStatusCode() == 200) {
                                    if (!TextUtils.isEmpty(genrateSessionIdResponse.getData())) {
                                        try {
                                            // The returned data is the session id, encrypted with
                                            // the AES key this method just generated.
                                            String sessionDecryptString = AppUtils.getAESDecryptString(genrateSessionIdResponse.getData(), aes_key);
                                            secretModel = new SecretModel();
                                            secretModel.setAesKey(aes_key);
                                            secretModel.setSessionId(sessionDecryptString);
                                            secretModel.setRequestID(genrateSessionIdResponse.getRequestId());
                                            secretModel.setSecretID(finalSecreteKey);
                                            String jsonStr = new Gson().toJson(secretModel);
                                            // The session details are also saved as JSON under
                                            // "secret_data" in shared preferences.
                                            SharedPrefsManager.putString("secret_data", jsonStr);
                                            // The update check runs only after secretModel is set,
                                            // because it reads the model's fields.
                                            appUpdateCommonGateway();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            checkVersionUpdate();
                                        }
                                    } else {
                                        checkVersionUpdate();
                                    }

                                } else {

                                    checkVersionUpdate();
                                }
                            } else {
                                checkVersionUpdate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            checkVersionUpdate();
                        }
                    } else {
                        // A non-200 HTTP code continues startup and closes the loading dialog.
                        checkVersionUpdate();
                        if (dialog.isShowing()) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (dialog.isShowing()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // On transport failure the loading dialog is closed and startup still continues.
                checkVersionUpdate();
            }
        });

    }

    /**
     * The AES key used to encrypt the update request and decrypt its response; it is set in
     * appUpdateCommonGateway just before the request is built.
     */
    String keyDecrypted = "";
}
