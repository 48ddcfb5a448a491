/*
 * Drives the pre-login registration screen: credential login, social login, a forgot-PIN flow and
 * an offers carousel. Requests are staged with setPayload under a service name, and
 * callJSONObjService is then called with that same name. Credential and social login both stage a
 * register-device payload and end in loginService. Depending on the returned password and PIN
 * status, loginService either opens a ResetPassword dialog or saves the user and opens Login. The
 * forgot-PIN path chains forgetPassword, validForgotPassword, forgotPassword, otpList, generateOTP
 * and toOtpScreen. Later steps reuse the dialog's EditText fields and the forgot-PIN response
 * cached in the ServiceRequest response list.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AnalyticsUtils;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.SocialAuthCallback;
import com.cyberix.mconnect.Utility.SocialAuthentication;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr_new;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.GenericFAQWebViewactivity;
import com.cyberix.mconnect.activity.ViewObjectImplementer;
import com.cyberix.mconnect.activity.postlogin.BotChatActivity;
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.activity.prelogin.Login;
import com.cyberix.mconnect.activity.prelogin.RegistrationStep1;
import com.cyberix.mconnect.activity.prelogin.RegistrationStep2;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.DialogViewClick1;
import com.cyberix.mconnect.dialog.LocalizeDialog;
import com.cyberix.mconnect.dialog.NoInternetConnection;
import com.cyberix.mconnect.dialog.ResetPassword;
import com.cyberix.mconnect.list.adapter.FliperAdapter;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.OTPBean;
import com.cyberix.mconnect.list.bean.OffersBean;
import com.cyberix.mconnect.list.views.OtpList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.GenericOffer;
import com.cyberix.mconnect.service.gson.Otp_destinations;
import com.cyberix.mconnect.service.gson.PayloadDeviceLoginReq;
import com.cyberix.mconnect.service.gson.PayloadDeviceLoginRes;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinOTPReq;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinReq;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinRes;
import com.cyberix.mconnect.service.gson.PayloadGenOTPReq;
import com.cyberix.mconnect.service.gson.PayloadGenOTPRes;
import com.cyberix.mconnect.service.gson.PayloadGenericOffersRes;
import com.cyberix.mconnect.service.gson.PayloadRegisterDeviceReq;
import com.cyberix.mconnect.service.gson.PayloadRegisterDeviceRes;
import com.wfl.autolooppager.AutoLoopPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginViaRegistrationVO extends ViewObjectImplementer {

    private static final String TAG = LoginViaRegistrationVO.class.getSimpleName();

    /**
     * Fields from edtTxtCustId through llSubmitFacebook are assigned directly by the generated
     * binder in the same package. They must stay non-private, and they are null after unbindView.
     */
    EditText edtTxtCustId;

    EditText edtPin;

    Button btnButton;

    TextView txtSignup;

    TextView txtBot;

    ImageView imgChangeLang;

    TextView txtNewuser;
    TextView txtPolicy;
    CheckBox chkPolicy;

    LinearLayout llSubmitGmail;
    /**
     * Holds "FACEBOOK" or "GMAIL" after socialLoginPressed and is handed to SocialAuthentication.
     * It stays empty, or keeps its previous value, when another view triggers that method.
     */
    String socialIdentifier = "";

    AutoLoopPager autoPager;
    LinearLayout llSubmitFacebook;
    /**
     * Rebuilt each time otpList opens its dialog. Selection is stored as a flag on each OTPBean
     * rather than in the ListView.
     */
    ListAdapter otpAdapter;
    ArrayList<BaseListBean> otpList;
    /**
     * Assigned from the most recent forgot-PIN dialog. They are read again by validForgotPassword
     * and, after two network calls, by toOtpScreen.
     */
    EditText edtTxtUserIdentifier, edtTxtPin, edtTxtConfirmPin;
    Boolean isUserDataAvailable = false;
    /**
     * Notification payload passed in by the caller. When non-empty, navigateToLogin starts Login
     * as a new task carrying it.
     */
    String notifData;
    ProgressDialog dialog;

    /**
     * ButterKnife.bind must run first, because every statement below dereferences a bound field.
     */
    public LoginViaRegistrationVO(Activity activity, View view, String notifData) {
        super(activity);
        ButterKnife.bind(this, view);
        this.notifData = notifData;

        // Marks the customer-ID field with a fixed tag string; no other code in this class reads
        // the tag.
        edtTxtCustId.setTag("com.userexperior.dontmask");

        // The text is an icon glyph from a string resource, shown as an icon by the custom
        // typeface. Tapping it opens the bot chat screen.
        txtBot.setText(getActivity().getResources().getString(R.string.icon_chat));
        txtBot.setTypeface(UbuntuTypeFace.fontAwesomeTypeFace_new);
        txtBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BotChatActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // A new LocalizeDialog is built on each tap with false as its second argument, and no
        // reference to it is kept.
        imgChangeLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LocalizeDialog(getActivity(), false);
            }
        });
        edtPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        Utils.dismissKeyboard(activity);
                        checkLogin();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
                return false;
            }
        });
        // The policy box starts checked with no label of its own; txtPolicy supplies the visible
        // text.
        chkPolicy.setText("");
        chkPolicy.setChecked(true);
        txtPolicy.setText(Html.fromHtml(getActivity().getString(R.string.byclicking) + " <a href='https://www.cyberix.com/policies/privacy-policy.aspx'>" + getActivity().getString(R.string.privacy_policy) + "</a>"));
        txtPolicy.setClickable(true);
        // LinkMovementMethod is what makes the anchor produced by Html.fromHtml respond to taps.
        // Without it the link renders but does nothing.
        txtPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // On the keyboard Done action this hides the keyboard and, like credentialLogin(View),
        // logs in only when the policy box is checked. It returns true to consume the action. Any
        // exception falls through to false.
        edtPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        Utils.hideSofeKeyboard(activity, edtPin);
                        if (chkPolicy.isChecked()) {
                            checkLogin();
                        } else {

                            CustomToast.message(getActivity(), getActivity().getResources().getString(R.string.pleaseaccept));
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
                return false;
            }
        });

        //Offers list
        PayloadGenericOffersRes offerResponse = (PayloadGenericOffersRes) getServiceRequest().getResponse(getServiceDetail().SERVICE_GENERIC_OFFERS, PayloadGenericOffersRes.class);
        // The offers come from the response cached for the generic-offers service. If that
        // response is missing, calling getOffer on it throws inside the try, and the pager
        // receives an empty list.
        List<OffersBean> list = new ArrayList<OffersBean>();
        try {
            if (offerResponse.getOffer() != null) {
                for (int j = 0; j < offerResponse.getOffer().length; j++) {
                    OffersBean bean = new OffersBean();
                    GenericOffer savedOffer = offerResponse.getOffer()[j];
                    bean.setImaUrl(savedOffer.getDevice_image_path());
                    bean.setLinkUrl(savedOffer.getLink());
                    list.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        // The adapter receives one OffersBean per offer, carrying its image path and link, in
        // response order. The pager auto-plays with a duration of 6000 and an animated indicator.
        FliperAdapter sliderAdapter = new FliperAdapter(activity, list);
        autoPager.setAdapter(sliderAdapter);
        autoPager.setAutoPlay(true);
        autoPager.setAutoDuration(6000);
        autoPager.setIndicatorAnimed(true);

    }

    /**
     * Bound to the login button. It records the tracking event and tags analytics with the typed
     * ID before any validation, so invalid input is tagged too. Validation runs only when the
     * policy box is checked; otherwise a toast asks the user to accept.
     */
    public void credentialLogin(View view) {
        ApplicationClass.getStaticInstance().trackEvent("Login_Registration", "Button_press", "Track_event");
        AnalyticsUtils.getInstance().setCustomTag(getActivity(), edtTxtCustId.getText().toString());
        if (chkPolicy.isChecked()) {
            checkLogin();
        } else {

            CustomToast.message(getActivity(), getActivity().getResources().getString(R.string.pleaseaccept));
        }
    }

    /**
     * Opens the generic FAQ screen with no extras.
     */
    public void showGenericFaq() {
        Intent intent = new Intent(getActivity(), GenericFAQWebViewactivity.class);
        getActivity().startActivity(intent);
    }


    /**
     * Method to check validness of login.
     */
    private void checkLogin() {
        try {
            if (!validForm()) {
                return;
            }
            showSecurityAlert("native");


        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Shows a non-cancelable alert whose only button is OK, and nothing proceeds until it is
     * pressed. The argument "native", compared ignoring case, selects credential login. Any other
     * value selects social login using the current socialIdentifier.
     */
    private void showSecurityAlert(final String string) {
        new MaterialDialog.Builder(activity)
                .title(activity.getResources().getString(R.string.app_name))
                .content(activity.getResources().getString(R.string.securityalert))
                .titleColor(activity.getResources().getColor(R.color.colorPrimary))
                .positiveText(getActivity().getResources().getString(R.string.ok))
                .canceledOnTouchOutside(false).cancelable(false)
                .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        if (string.equalsIgnoreCase("native")) {
                            // The customer ID is sent as typed, while the PIN is encrypted with
                            // Utils.encryptRSA before the request is serialized. The payload is
                            // staged under the register-device service name, which loginService
                            // then posts.
                            AnalyticsUtils.getInstance().setUserIdentifier(edtTxtCustId.getText().toString());
                            String serviceName = getServiceDetail().SERVICE_REGISTER_DEVICE;
                            PayloadRegisterDeviceReq payloadRegisterDeviceReq = new PayloadRegisterDeviceReq();
                            payloadRegisterDeviceReq.setId(edtTxtCustId.getText().toString());
                            payloadRegisterDeviceReq.setAuth_value(Utils.encryptRSA(getActivity(), edtPin.getText().toString()));
                            payloadRegisterDeviceReq.setMode(PayloadDeviceLoginReq.CREDENTIAL);
                            String payloadRegisterDevice = GsonObject.toJson(payloadRegisterDeviceReq);
                            getServiceRequest().setPayload(serviceName, payloadRegisterDevice);
                            loginService();
                        } else {

                            // On success the provider's id and socialId are forwarded to
                            // socialLogin. On failure the error is only logged, and the user sees
                            // nothing from this class.
                            new SocialAuthentication(getActivity(), socialIdentifier, new SocialAuthCallback() {
                                @Override
                                public void success(String id, String name, String email, String socialId) {
                                    CustomLogger.error("Custom-UI Social dump         = " + name);

                                    CustomLogger.error(getActivity(), "Social detail " + name);
                                    socialLogin(id, socialId);
                                }

                                @Override
                                public void fail(String error) {
                                    CustomLogger.error(getActivity(), "error  " + error);
                                }
                            });
                        }
                    }
                }).show();
    }

    /**
     * Method to redirect on signup screen.
     */
    void onSignUp() {
        // Bound to btnSignup. It opens RegistrationStep1 with no extra data, the same target as
        // signUp.
        Navigate.toActivity(getActivity(), RegistrationStep1.class, null);
    }

    /**
     * Bound to txtNewuser. If the external app is installed, its launch intent is started.
     * Otherwise a store URI is tried first, and if no activity can handle it, the
     * ActivityNotFoundException falls back to the store's web page.
     */
    void newUser() {
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.fullerton.instaloan");
        if (intent == null) {

            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.fullerton.instaloan"));
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.fullerton.instaloan"));
                getActivity().startActivity(intent);
            }
            return;
        }
        getActivity().startActivity(intent);
    }

    /**
     * Method to redirect on signup screen.
     */

    void signUp() {
        // Bound to txtSignup, and behaves the same as onSignUp.
        Navigate.toActivity(getActivity(), RegistrationStep1.class, null);
    }

    /**
     * Method to handle social logins from facebook and Gmail.
     */
    public void socialLoginPressed(View view) {
        try {
            // Both social containers share this handler through the binder, and the view ID picks
            // the provider. The security alert is shown in every case, even when the ID matches
            // neither case or the analytics call throws; socialIdentifier then keeps its previous
            // value.
            switch (view.getId()) {
                case R.id.llSubmitFacebook:
                    AnalyticsUtils.getInstance().setCustomTagEvent(getActivity(), "Facebook sdk is called");
                    socialIdentifier = "FACEBOOK";

                    break;
                case R.id.llSubmitGmail:
                    AnalyticsUtils.getInstance().setCustomTagEvent(getActivity(), "Gmail sdk is called");
                    socialIdentifier = "GMAIL";

                    break;
            }
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
        showSecurityAlert("social");
    }

    void forgetPassword() {
        {
            // Builds the forgot-PIN dialog from a custom layout and stores its three EditTexts in
            // fields for the later steps. Reset validates the input and then calls forgotPassword.
            // It does not dismiss this dialog, so the fields stay readable.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                    .title(activity.getResources().getString(R.string.forgot_pin))
                    .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                    .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                    .customView(R.layout.dialog_forget_pin, false)
                    .build();
            edtTxtUserIdentifier = (EditText) materialDialog.findViewById(R.id.edtTxtUserIdentifier);
            edtTxtPin = (EditText) materialDialog.findViewById(R.id.edtTxtPin);
            edtTxtConfirmPin = (EditText) materialDialog.findViewById(R.id.edtTxtConfirmPin);
            TextView btnCancel = (TextView) materialDialog.findViewById(R.id.btnCancel);
            TextView btnResetMPin = (TextView) materialDialog.findViewById(R.id.btnResetMPin);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.cancel();
                }
            });
            btnResetMPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!validForgotPassword()) {
                        return;
                    }
                    forgotPassword();
                }
            });
            // The dialog is shown only while the activity reference exists and it is not already
            // showing. Exceptions from show are printed and otherwise ignored.
            if (getActivity() != null) {
                try {
                    if (!materialDialog.isShowing())
                        materialDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }

    private void forgotPassword() {
        // The typed identifier is saved to shared preferences under "forgotpinCustid" before the
        // request is sent, so it persists even if the call fails.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        PayloadForgotMPinReq payloadForgotMPinReq = new PayloadForgotMPinReq();
        payloadForgotMPinReq.setId(edtTxtUserIdentifier.getText().toString());
        String userId = edtTxtUserIdentifier.getText().toString();
        Utils.setDataInSharedPrefs(getActivity(), "forgotpinCustid", userId);
        final String payloadForgotPin = GsonObject.toJson(payloadForgotMPinReq);
        final String serviceName = getServiceDetail().SERVICE_DEVICE_FORGOT_MPIN;
        getServiceRequest().setPayload(serviceName, payloadForgotPin);
        // On a non-empty success, the parsed response is put into the service request's response
        // list under this service name. toOtpScreen later reads reg_id back from there, so this
        // must happen before the OTP step. On failure only 403 shows a toast; other codes are only
        // logged.
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadForgotMPinRes>() {
            @Override
            public void Success(PayloadForgotMPinRes responseEntity, String response, int statusCode) {
                try {
                    if (response != null && !response.equals("")) {
                        getServiceRequest().getResponseList().put(serviceName, responseEntity);
                        showOTPDest(responseEntity);
                    }
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }

            @Override
            public void fail(String response, int errorCode) {
                Log.e("Forgot pin Failed", " " + response);
                switch (errorCode) {
                    case 403:
                        Toast.makeText(activity, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, hashMap);
    }

    /**
     * Shows the list of OTP destinations from the forgot PIN response.
     *
     * @param responseEntity
     */
    private void showOTPDest(final PayloadForgotMPinRes responseEntity) {
        // Delegates directly to otpList.
        otpList(responseEntity);
    }

    private void otpList(final PayloadForgotMPinRes resForgotPassword) {
        // A fresh dialog and a fresh otpList are built on every call. If the response has no
        // destination array, the method logs and returns without showing anything.
        final CustomDialog dialogOtp = new CustomDialog(getActivity(), R.layout.dialog_otp_list, getActivity().getString(R.string.otp_detail_list));
        final ListView lstViewOTPList = (ListView) dialogOtp.findViewById(R.id.lstViewOtp);
        final Button btnSubmitOTPDest = (Button) dialogOtp.findViewById(R.id.btnSubmitOTPDest);
        otpList = new ArrayList<BaseListBean>();
        try {
            if (isDataNull(resForgotPassword.getOtp_destinations())) {
                CustomLogger.error(getActivity(), "getOtp_destinations is null");
                return;
            }
            // One OTPBean per destination keeps its mobile number, email and id. The list index
            // therefore matches the response array index used on submit.
            for (int i = 0; i < resForgotPassword.getOtp_destinations().length; i++) {
                Otp_destinations[] otp_destinations = resForgotPassword.getOtp_destinations();
                String mobileNumber = otp_destinations[i].getMobile_number();
                String email = otp_destinations[i].getEmail();
                long combId = otp_destinations[i].getId();
                OTPBean otpBean = new OTPBean(mobileNumber, email, combId);
                otpList.add(otpBean);
            }
            //set the argument for showing the list
            String otpListName = OtpList.class.getName();
            ViewClickCallback viewClickCallback = new ViewClickCallback() {
                @Override
                public void clicked(View v, int position) {

                }
            };
            otpAdapter = new ListAdapter(otpListName, getActivity(), otpList, viewClickCallback);
            lstViewOTPList.setAdapter(otpAdapter);
            // Single selection with toggle: tapping the selected row clears all rows, and tapping
            // another row clears all and then selects it. Example with rows 0, 1 and 2 where 1 is
            // selected: tapping 2 leaves only 2 selected, and tapping 2 again leaves none.
            lstViewOTPList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        OTPBean otpBean2 = (OTPBean) otpList.get(position);
                        boolean isSelected = otpBean2.isSelected();
                        if (isSelected) {
                            deselectOTPData();
                            otpAdapter.notifyDataSetChanged();
                        } else if (!isSelected) {
                            deselectOTPData();
                            ((OTPBean) otpList.get(position)).setSelected(true);
                            otpAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
            });
            btnSubmitOTPDest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit is refused when the array is empty or nothing is selected (-1), each
                    // case with its own toast. Otherwise the selected index picks the destination
                    // from the same response array. The dialog closes before the OTP request
                    // together with the response's reg_id.
                    if (resForgotPassword.getOtp_destinations().length == 0) {
                        CustomLogger.error(getActivity(), "Size");
                        Toast.makeText(activity, getActivity().getString(R.string.message_otp_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int positionSelected = getSelectedOTPDestination();
                    if (positionSelected == -1) {
                        Toast.makeText(activity, getActivity().getString(R.string.message_select_otp_destination), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Otp_destinations otp_selected = resForgotPassword.getOtp_destinations()[positionSelected];
                    if (isDataNull(otp_selected)) {
                        CustomLogger.error(getActivity(), "Null Data");
                        return;
                    }
                    dialogOtp.dismiss();
                    generateOTP(otp_selected, resForgotPassword.getReg_id());
                }
            });
            // The dialog is shown only when an activity exists and it is not already visible.
            // Exceptions anywhere above are logged through CustomLogger.
            if (getActivity() == null) return;
            if (!dialogOtp.isShowing())
                dialogOtp.show();
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }

    /**
     * @return position of the selected OTP destination, or -1 if none is selected
     */
    public int getSelectedOTPDestination() {
        // Returns the index of the first selected bean, which under single selection is the only
        // one. If none is selected, or otpList has not been built (the exception is caught), it
        // returns -1.
        try {
            for (int i = 0; i < otpList.size(); i++) {
                OTPBean bean = (OTPBean) otpList.get(i);
                if (bean.isSelected()) {
                    return i;
                }
            }
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
        return -1;
    }


    /**
     * To unselect the OTP from the ListView
     */
    private void deselectOTPData() {
        // Clears every bean's flag; callers then select at most one and refresh the adapter.
        try {
            for (int j = 0; j < otpList.size(); j++) {
                ((OTPBean) otpList.get(j)).setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Requests an OTP for the selected destination.
     *
     * @param otp_selected
     */
    private void generateOTP(Otp_destinations otp_selected, long regId) {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The request carries the chosen destination's id as combi_id plus the reg_id from the
        // forgot-PIN response. On a non-empty success it moves on to toOtpScreen. Failures are
        // only logged, and no message is shown to the user.
        PayloadGenOTPReq payloadGenOTPReq = new PayloadGenOTPReq();
        payloadGenOTPReq.setCombi_id(otp_selected.getId());
        payloadGenOTPReq.setReg_id(regId);
        String gsonObject = GsonObject.toJson(payloadGenOTPReq);
        String serviceName = getServiceDetail().SERVICE_OTP_GENERATE;
        CustomLogger.error(getActivity(), "value of " + serviceName + " " + gsonObject);
        getServiceRequest().setPayload(serviceName, gsonObject);
        Log.e("OTPREQUEST", " " + gsonObject);
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadGenOTPRes>() {
            @Override
            public void Success(PayloadGenOTPRes responseEntity, String response, int statusCode) {
                Log.e("OTPRESPONSE", " " + response);
                try {
                    if (response != null && !response.equals("")) {
                        if (responseEntity.getOtp_details() != null) {
                            responseEntity.getOtp_details().getRegenerate_attempt();
                        }
                        toOtpScreen();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }

            @Override
            public void fail(String response, int errorCode) {
                Log.e("ErrorResponse", " " + response);
                Log.e("ErrorResponse", " " + errorCode);
                CustomLogger.error(getActivity(), "Generate OTP " + response + " " + errorCode);

            }
        }, hashMap);

    }

    /**
     * Method to move to OTP Screen
     */
    private void toOtpScreen() {
        try {
            PayloadForgotMPinOTPReq payloadForgotMPinOTPReq = new PayloadForgotMPinOTPReq();

            // The new PIN is read from the forgot-PIN dialog fields. An empty PIN or a
            // confirmation mismatch returns silently, since validForgotPassword has already shown
            // toasts for those cases.
            String newPassword = edtTxtPin.getText().toString();
            String confirmPassword = edtTxtConfirmPin.getText().toString();
            if (newPassword.equals("")) {
                return;
            }
            if (!newPassword.equals(confirmPassword)) {
                return;
            }
            // reg_id comes from the response cached by forgotPassword. If that entry is absent,
            // the exception is caught and navigation does not happen.
            PayloadForgotMPinRes forgotPinRes = (PayloadForgotMPinRes) getServiceRequest().getResponse(getServiceDetail().SERVICE_DEVICE_FORGOT_MPIN, PayloadForgotMPinRes.class);
            payloadForgotMPinOTPReq.setReg_id(forgotPinRes.getReg_id());
            payloadForgotMPinOTPReq.setMpin(newPassword);
            String payloadOTPTimeOut = GsonObject.toJson(payloadForgotMPinOTPReq);

            // The static flag is set on RegistrationStep2 before it starts, and the serialized
            // reg_id and PIN request is passed as its data.
            RegistrationStep2.PROCESS_FORGOT_PASSWORD = true;


            Navigate.toActivity(getActivity(), RegistrationStep2.class, payloadOTPTimeOut);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * To validate the data entered
     * by the user on forgot PIN
     *
     * @return
     */
    private boolean validForgotPassword() {
        try {
            // Conditions are checked in order, and only the first failing one shows a toast, so ID
            // problems are reported before PIN problems.
            if (edtTxtUserIdentifier.getText() == null || edtTxtUserIdentifier.getText().toString().trim().equals("")) {
                Toast.makeText(activity, getActivity().getString(R.string.cust_id_not_empty), Toast.LENGTH_SHORT).show();
            } else if ((edtTxtUserIdentifier.getText().length() <= 10 && !Utils.validCustId(edtTxtUserIdentifier.getText().toString()))) {
                Toast.makeText(activity, getActivity().getString(R.string.message_valid_custid), Toast.LENGTH_SHORT).show();
            } else if (edtTxtUserIdentifier.getText().length() > 10
                    && edtTxtUserIdentifier.getText().length() >= 12 && edtTxtUserIdentifier.getText().length() <= 16
                    && edtTxtUserIdentifier.getText().toString().contains("\\d+") && !Utils.validLanId(edtTxtUserIdentifier.getText().toString())) {
                Toast.makeText(activity, getActivity().getString(R.string.message_valid_lanid), Toast.LENGTH_SHORT).show();
            } else if (edtTxtUserIdentifier.getText().length() >= 8 && (!(edtTxtUserIdentifier.getText().length() >= 12 && edtTxtUserIdentifier.getText().length() <= 16) || !Utils.validLanId(edtTxtUserIdentifier.getText().toString())) && !Utils.validUserName(edtTxtUserIdentifier.getText().toString()) && !Utils.validCustId(edtTxtUserIdentifier.getText().toString())) {

                Toast.makeText(activity, getActivity().getString(R.string.message_invalid_username), Toast.LENGTH_SHORT).show();
            } else if (edtTxtPin.getText() == null || edtTxtPin.getText().toString().trim().equals("")) {
                Toast.makeText(activity, getActivity().getString(R.string.pin_cannot_empty), Toast.LENGTH_SHORT).show();
            } else if (edtTxtPin.getText().toString().trim().length() != 6) {
                Toast.makeText(activity, getActivity().getString(R.string.message_pin_length), Toast.LENGTH_SHORT).show();
            } else if (edtTxtConfirmPin.getText() == null || !edtTxtPin.getText().toString().equals(edtTxtConfirmPin.getText().toString())) {
                Toast.makeText(activity, getActivity().getString(R.string.different_pin), Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        return false;
    }

    /**
     * To connect with the service
     * and call social auth.
     *
     * @param mode - to check from whom has he came [Fb/Gmail]
     * @param name - the id returned by the social login
     */
    public void socialLogin(String mode, String name) {
        try {
            // The request carries only the social id and a mode, with no auth_value. Any mode
            // other than "FACEBOOK" is sent as GMAIL. Without a connection it shows a toast and
            // sends nothing.
            if (getServiceRequest().isConnectingToInternet(true)) {
                String serviceName = getServiceDetail().SERVICE_REGISTER_DEVICE;
                PayloadRegisterDeviceReq payloadRegisterDevice = new PayloadRegisterDeviceReq();
                payloadRegisterDevice.setId(name);
                if (mode.equals("FACEBOOK"))
                    payloadRegisterDevice.setMode(PayloadDeviceLoginReq.FACEBOOK);
                else
                    payloadRegisterDevice.setMode(PayloadDeviceLoginReq.GMAIL);
                String payloadRegisterDeviceReq = GsonObject.toJson(payloadRegisterDevice);

                getServiceRequest().setPayload(serviceName, payloadRegisterDeviceReq);
                loginService();
            } else {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_connect_to_internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }


    /**
     * To validate the data entered
     * by the user
     *
     * @return
     */
    private boolean validForm() {
        try {
            // Follows the same first-failure-wins order as validForgotPassword. Here an ID of up
            // to 10 characters is accepted by either validCustId or validUserName.
            if (edtTxtCustId.getText() == null || edtTxtCustId.getText().toString().trim().equals("")) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.cust_id_not_empty));
            } else if (edtTxtCustId.getText().length() <= 10 && !Utils.validCustId(edtTxtCustId.getText().toString()) && !Utils.validUserName(edtTxtCustId.getText().toString())) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_custid));
            } else if (edtTxtCustId.getText().length() > 10
                    && edtTxtCustId.getText().length() >= 12 && edtTxtCustId.getText().length() <= 16
                    && edtTxtCustId.getText().toString().contains("\\d+") && !Utils.validLanId(edtTxtCustId.getText().toString())) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_lanid));
            } else if (edtTxtCustId.getText().length() >= 8 && (!(edtTxtCustId.getText().length() >= 12 && edtTxtCustId.getText().length() <= 16) || !Utils.validLanId(edtTxtCustId.getText().toString())) && !Utils.validUserName(edtTxtCustId.getText().toString()) && !Utils.validCustId(edtTxtCustId.getText().toString())) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_invalid_username));
            } else if (edtPin.getText() == null || edtPin.getText().toString().trim().equals("")) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.pin_cannot_empty));
            } else if (edtPin.getText().toString().length() <= 6 && !Utils.validPin(edtPin.getText().toString())) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_pin));
            } else if (edtPin.getText().toString().length() > 6 && !(Utils.validPassword(edtPin.getText().toString(), ""))) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_password));
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        return false;
    }

    /**
     * Method to register the device with the prepared login payload.
     */

    private void loginService() {
        // Posts whatever register-device payload showSecurityAlert or socialLogin last staged.
        // Each of those paths calls setPayload immediately before calling this method.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        CustomLogger.error(getActivity(), "value of reqSocail Auth");
        final String serviceName = getServiceDetail().SERVICE_REGISTER_DEVICE;
        Log.e("ServiceName: ", " " + serviceName);
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadRegisterDeviceRes>() {
            @Override
            public void Success(PayloadRegisterDeviceRes responseEntity, String response, int statusCode) {
                try {
                    if (response != null && !response.equals("")) {
                        String custId = responseEntity.getCust_id();
                        responseEntity.getPin_pattern();
                        AnalyticsUtils.getInstance().setCustomTag(getActivity(), edtTxtCustId.getText().toString());
                        // mDate stays empty unless the response carries a non-empty m_date, and
                        // that empty value is what gets saved.
                        String mDate = "";
                        if (responseEntity.getM_date() != null && !responseEntity.getM_date().equals("")) {
                            try {
                                mDate = responseEntity.getM_date();
                            } catch (Exception e) {
                                CustomLogger.error(getActivity(), e.getMessage());
                                Log.e("ErrorMessage", " " + e.getMessage());
                            }
                        }

                        String custName = responseEntity.getCust_name();
                        final String pinPattern1 = responseEntity.getPin_pattern();

                        // Both statuses are parsed as integers, and a null or non-numeric value
                        // throws into the outer catch, so no navigation happens. Password status 0
                        // opens the set-password dialog (mode 1). Otherwise PIN status 0 opens the
                        // set-PIN dialog (mode 0). Otherwise the user is saved with both flags
                        // true and an empty password.
                        if (Integer.parseInt(responseEntity.getPassword_status()) == 0) {
                            setCredentials(custId, custName, pinPattern1, 1, getActivity().getString(R.string.set_password), mDate);
                        } else if (Integer.parseInt(responseEntity.getmPin_status()) == 0) {
                            setCredentials(custId, custName, pinPattern1, 0, getActivity().getString(R.string.set_pin), mDate);
                        } else {
                            navigateToLogin(custId, custName, pinPattern1, true, true, mDate, "");
                        }

                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void fail(String response, int errorCode) {
                CustomLogger.error(getActivity(), response);
                Log.d(LoginViaRegistrationVO.TAG, "RegisterDeviceErrorResponse: " + response);
                AnalyticsUtils.getInstance().setCustomTag(getActivity(), edtTxtCustId.getText().toString());
                // Codes 402 and 403 show the same check-details toast. Every other code is only
                // logged.
                switch (errorCode) {
                    case 403:
                        Toast.makeText(activity, getActivity().getResources().getString(R.string.pleasecheck), Toast.LENGTH_SHORT).show();
                        break;
                    case 402:
                        Toast.makeText(activity, getActivity().getResources().getString(R.string.pleasecheck), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, hashMap);
    }

    /**
     * identifierCredential selects the flow: 0 sets a PIN and 1 sets a password. After a PIN
     * update, the returned pin pattern is saved. After a password update, the pattern from the
     * register-device response (custPin) is kept.
     */
    private void setCredentials(final String custId, final String custName, final String custPin, final int identifierCredential, final String title, final String mDate) {
        new ResetPassword(custId, identifierCredential, title, getActivity(), new UpdateDetailImplementr_new() {
            @Override
            public void updated(String pinPattern, String mDate1, boolean isMPinSet, String password) {
                try {
                    if (identifierCredential == 0) {
                        navigateToLogin(custId, custName, pinPattern, true, true, mDate1, password);
                    } else if (identifierCredential == 1) {
                        navigateToLogin(custId, custName, custPin, true, true, mDate1, password);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }

            }

            @Override
            public void updated(String email, String mobile, boolean flag) {

            }

            // On failure the user is still saved and sent to Login with an empty pattern, date and
            // password. The flag for the credential being set is false: isMpSet for mode 0,
            // isPwdSet for mode 1.
            @Override
            public void updateFail(String response) {
                try {
                    if (identifierCredential == 0) {
                        navigateToLogin(custId, custName, "", false, true, "", "");
                    } else if (identifierCredential == 1) {
                        navigateToLogin(custId, custName, "", true, false, "", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
        });
    }

    private void navigateToLogin(String custId, String custName, String pinPattern, boolean isMpSet, boolean isPwdSet, String mDate, String password) {
        // The user is persisted before the static first-login flag on LoginVO is set and Login
        // starts with "yes". With notifData present, Login starts as a new task carrying it under
        // "notification_data".
        getDbHelper().saveUser(getActivity(), custId, custName, pinPattern, isMpSet, isPwdSet, mDate, password);
        LoginVO.USER_LOGIN_FIRST_TIME = true;
        if (getActivity() != null) {
            if (TextUtils.isEmpty(notifData)) {
                Navigate.toActivity(getActivity(), Login.class, "yes");
            } else {
                Navigate.toNewTaskActivity(getActivity(), Login.class, notifData, "notification_data", "yes");
            }
        }
    }

    /**
     * Online path: reads the first stored user, encrypts its customer ID and the typed PIN with
     * encryptRSA, stages the device-login payload and calls moveTodashboard. It returns silently
     * when no user is stored. A failure reading m_date sends an empty date instead.
     */
    public void credentialLogin() {
        if (getServiceRequest().isConnectingToInternet(false)) {
            String serviceName = getServiceDetail().SERVICE_DEVICE_LOGIN;
            PayloadDeviceLoginReq payloadDeviceLogin = new PayloadDeviceLoginReq();
            List<Users> users = getDbHelper().getUser(getActivity());
            if (users == null || users.size() == 0) return;
            String custId = users.get(0).getCustId();
            payloadDeviceLogin.setId(Utils.encryptRSA(getActivity(), custId));
            payloadDeviceLogin.setMode(PayloadDeviceLoginReq.CREDENTIAL);
            payloadDeviceLogin.setPassword(Utils.encryptRSA(getActivity(), edtPin.getText().toString()));
            try {
                payloadDeviceLogin.setM_date(users.get(0).getmDate());
            } catch (Exception e) {
                payloadDeviceLogin.setM_date("");
                CustomLogger.error(getActivity(), e.getMessage());
            }
            String payloadDeviceLoginReq = GsonObject.toJson(payloadDeviceLogin);
            getServiceRequest().setPayload(serviceName, payloadDeviceLoginReq);
            Log.e("LoginPayload", " " + payloadDeviceLoginReq);
            moveTodashboard();

        } else {
            // Offline path: when the NoInternetConnection dialog is clicked, the typed PIN is
            // checked against the locally stored credential. On a match the user is marked logged
            // in and Dashboard opens, with no network call.
            new NoInternetConnection(getActivity(), new DialogViewClick1() {
                @Override
                public void onClick(String id) {
                    try {
                        if (getDbHelper().checkUserCredential(getActivity(), edtPin.getText().toString())) {
                            getServiceRequest().setIsUserLogin(true);
                            Navigate.toActivity(getActivity(), Dashboard.class, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }
            });
        }
    }

    private void moveTodashboard() {
        final String serviceName = getServiceDetail().SERVICE_DEVICE_LOGIN;
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        CustomLogger.error(getActivity(), "value of " + serviceName + " ");
        // Posts the payload staged by credentialLogin(). The login flag is set and Dashboard
        // starts as a new task on any non-empty success. Any failure code shows the same
        // invalid-credential toast.
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadDeviceLoginRes>() {
            @Override
            public void Success(PayloadDeviceLoginRes responseEntity, String response, int statusCode) {
                try {
                    if (response != null && !response.equals("")) {
                        // Stored user data is refreshed only when the response carries m_date. A
                        // status of exactly "0" clears the matching flag, and the first stored
                        // user's row is rewritten with the new pattern, date and the typed PIN.
                        if (responseEntity.getM_date() != null) {
                            boolean isMPinSet = true;
                            boolean isPwdSet = true;
                            if (responseEntity.getmPin_status().equals("0"))
                                isMPinSet = false;
                            if (responseEntity.getPassword_status().equals("0"))
                                isPwdSet = false;

                            Users user = getDbHelper().getUser(getActivity()).get(0);
                            getDbHelper().updateUser(getActivity(), user.getCustId(), user.getCustName(), responseEntity.getPin_pattern(), isMPinSet, isPwdSet, responseEntity.getM_date(), edtPin.getText().toString());
                        }
                        getServiceRequest().setIsUserLogin(true);
                        Navigate.toNewTaskActivity(getActivity(), Dashboard.class, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }

            @Override
            public void fail(String response, int errorCode) {
                try {
                    Toast.makeText(getActivity(), activity.getString(R.string.enter_valid_credential), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }
        }, hashMap);
    }


    private void showchangeDialog() {

    }


    /**
     * These overrides return the base class's activity, helper, service-request, service-detail
     * and typeface fields. Every other method reaches those objects only through these getters.
     */
    @Override
    public Activity getActivity() {
        return activity;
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
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public void offlineMode() {
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    /**
     * After unbinding, every bound field is null, so callbacks that read edtTxtCustId, edtPin or
     * chkPolicy must not run afterwards.
     */
    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }
}
