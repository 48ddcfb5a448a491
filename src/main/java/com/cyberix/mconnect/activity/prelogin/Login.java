/*
 * Runs the sign-in screen, with PIN login, social login and a forgot-PIN reset flow. The reset
 * flow goes forgetPassword dialog, then validForgotPassword, then forgotPassword. The server reply
 * is cached under its service name, otpList lets the user pick one OTP destination, generateOTP
 * requests the code, and toOtpScreen hands a new-PIN payload to RegistrationStep2. PIN login goes
 * through credentialLogin: online it sends a request built from the first locally stored user to
 * loginService, which updates the local user and opens Dashboard; offline it checks the PIN
 * against the database. Every request follows the same order: setPayload under a service name,
 * then callJSONObjService with that same name. The edit-text fields and otpList are shared between
 * the dialogs' listeners and the later steps, so the later steps must not run before the dialogs
 * that set them up.
 */
package com.cyberix.mconnect.activity.prelogin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.activity.prelogin.viewobject.LoginVO;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.DialogViewClick1;
import com.cyberix.mconnect.dialog.NoInternetConnection;
import com.cyberix.mconnect.jobscheduling.JobInitiator;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.OTPBean;
import com.cyberix.mconnect.list.views.OtpList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.Otp_destinations;
import com.cyberix.mconnect.service.gson.PayloadDeviceLoginReq;
import com.cyberix.mconnect.service.gson.PayloadDeviceLoginRes;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinOTPReq;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinReq;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinRes;
import com.cyberix.mconnect.service.gson.PayloadGenOTPReq;
import com.cyberix.mconnect.service.gson.PayloadGenOTPRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Login extends BaseActivity {

    /**
     * Used as the tag for the debug log of the social-login payload.
     */
    private static final String TAG = Login.class.getSimpleName();
    /**
     * Filled in the same order as the response's destination array, so a selected row index is
     * used directly as an index into that array.
     */
    ArrayList<BaseListBean> otpList;
    /**
     * Bound only when forgetPassword builds its dialog; validForgotPassword, forgotPassword and
     * toOtpScreen read them afterwards, and each new dialog rebinds them.
     */
    EditText edtTxtUserIdentifier,edtTxtPin,edtTxtConfirmPin;
    /**
     * Holds the login screen's widgets and fingerprint helper; created in initialize and used by
     * offlineMode, setHeader, the lifecycle hooks and the login failure paths.
     */
    LoginVO loginViewObj;
    com.cyberix.mconnect.list.adapter.ListAdapter otpAdapter;
    Activity activity;
    Boolean isUserDataAvailable = false;
    /**
     * Registered in initialize and unregistered in onDestroyActivity; any broadcast with the
     * logout action closes this screen.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    public void offlineMode() {
        // Offline handling is delegated entirely to the view object.
        loginViewObj.offlineMode();
    }

    @Override
    public void initialize(View rootView) {
        // getActivity returns this instance, so activity and every getActivity() call in this
        // class refer to the same Login object.
        activity=getActivity();

        try {
            // LoginVO's third argument is false when the launching intent carries a "data" extra
            // and true otherwise.
            if (this.getIntent().hasExtra("data")){
                loginViewObj = new LoginVO(getActivity(), rootView, false);
            }else{
                loginViewObj = new LoginVO(getActivity(), rootView,true);
            }

            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.package.ACTION_LOGOUT");
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    finish();
                }
            };
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    @Override
    public void setHeader() {
        loginViewObj.setHeader();
    }

    @Override
    protected void onCreate(
            Bundle savedInstanceState) {
        // Passes the login layout to BaseActivity.onCreateActivity rather than calling
        // setContentView here.
        super.onCreateActivity(savedInstanceState, R.layout.activity_login);
    }

    @Override
    public void onDestroyActivity() {
        // Releases the view object's bindings, then the logout receiver registered in initialize.
        loginViewObj.unbindView();
        unregisterReceiver(broadcastReceiver);
    }


    /**
     * Click target wired by Login$$ViewBinder. Builds a fresh dialog on every call and rebinds the
     * three edit-text fields to its views, so later steps read whatever was typed in the most
     * recent dialog.
     */
    public void forgetPassword() {
        MaterialDialog materialDialog= new MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_forget_pin

                        , false)
                .title(activity.getResources().getString(R.string.forgot_pin))
                .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                .build();
        edtTxtUserIdentifier=(EditText) materialDialog.findViewById(R.id.edtTxtUserIdentifier);
        edtTxtPin=(EditText) materialDialog.findViewById(R.id.edtTxtPin);
        edtTxtConfirmPin=(EditText) materialDialog.findViewById(R.id.edtTxtConfirmPin);
        TextView btnCancel=(TextView) materialDialog.findViewById(R.id.btnCancel);
        TextView btnResetMPin=(TextView)materialDialog.findViewById(R.id.btnResetMPin);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.cancel();
            }
        });

        // Reset only proceeds when every check in validForgotPassword passes; on the first failing
        // check a toast has already been shown and nothing is sent.
        btnResetMPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validForgotPassword()) {
                    return;
                }
                forgotPassword();
            }
        });
        // Guards against calling show on a dialog that is already visible.
        if(!materialDialog.isShowing()) {
            materialDialog.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Fingerprint listening starts here and stops in onPause unless a "no_fingerprint"
            // flag is stored in shared prefs. The helper may be null, and any exception is printed
            // instead of being thrown out of the lifecycle call.
            if ((!SharedPrefsManager.checkString("no_fingerprint")) && loginViewObj.mFingerPrintAuthHelper != null) {
                loginViewObj.mFingerPrintAuthHelper.startAuth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if ((!SharedPrefsManager.checkString("no_fingerprint")) && loginViewObj.mFingerPrintAuthHelper != null) {
                loginViewObj.mFingerPrintAuthHelper.stopAuth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the typed identifier as the forgot-MPIN request. It also stores that identifier in
     * shared prefs under "forgotpinCustid" before the call, so it is saved even if the request
     * fails.
     */
    private void forgotPassword() {
        HashMap<String, String> mHeaders = new HashMap<>();

        PayloadForgotMPinReq mPayloadForgotMPinRequest = new PayloadForgotMPinReq();
        mPayloadForgotMPinRequest.setId(edtTxtUserIdentifier.getText().toString());
        /*Save customer id in shared prefs*/
        final String custid = edtTxtUserIdentifier.getText().toString();

        Utils.setDataInSharedPrefs(getActivity(),"forgotpinCustid" , custid);

        final String payLoadForgotMpin = GsonObject.toJson(mPayloadForgotMPinRequest);
        final String serviceName = getServiceDetail().SERVICE_DEVICE_FORGOT_MPIN;

        // The payload is stored under the same service name that the following call uses; every
        // request in this class pairs the two this way.
        getServiceRequest().setPayload(serviceName, payLoadForgotMpin);
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadForgotMPinRes>() {

            @Override
            public void Success(
                    PayloadForgotMPinRes mRes, String mMessage,
                    int errorCode) {
                try {
                    // Only a non-empty message counts as success. Caching the response under the
                    // service name is what lets toOtpScreen read reg_id back with getResponse
                    // later.
                    if (mMessage != null && !mMessage.equals("")) {
                        getServiceRequest().getResponseList().put(serviceName, mRes);
                        showOTPDest(mRes);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }

            @Override
            public void fail(String error, int errorCode) {
                Log.e("Forgot pin Failed", " " + error);

                // Only 403 produces a toast; any other failure is just logged and the forgot-PIN
                // dialog stays as it was.
                if (errorCode == 403) {
                    Toast.makeText(activity, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                }
            }
        }, mHeaders);
    }

    private void showOTPDest(PayloadForgotMPinRes mRes) {
        /*First Load OTP Data*/
        otpList(mRes);
    }

    /**
     * Shows a dialog listing the OTP destinations from the forgot-PIN reply, lets the user select
     * one row, and on submit passes the chosen destination and the reply's reg_id to generateOTP.
     */
    private void otpList(final PayloadForgotMPinRes resForgotPassword) {

        final CustomDialog dialogOtp = new CustomDialog(getActivity(), R.layout.dialog_otp_list, getActivity().getString(R.string.otp_detail_list));

        ListView listView = (ListView) dialogOtp.findViewById(R.id.lstViewOtp);
        Button btnSubmit = (Button) dialogOtp.findViewById(R.id.btnSubmitOTPDest);
        otpList = new ArrayList<BaseListBean>();

        try {
            // When isDataNull reports the destination array, the method returns before any adapter
            // is set or the dialog is shown, so the user sees no list.
            if (isDataNull(resForgotPassword.getOtp_destinations())) {
                CustomLogger.error(getActivity(), "getOtp_destinations is null");
                return;
            }

            String value;

            // Each destination becomes one OTPBean holding its mobile number, email and id. If an
            // exception stops the loop partway, the beans added so far are still shown.
            for (int i = 0; i < resForgotPassword.getOtp_destinations().length; i++) {

                Otp_destinations destinations[] = resForgotPassword.getOtp_destinations();
                value = destinations[i].getMobile_number();

                OTPBean obj = new OTPBean(value, destinations[i].getEmail(), destinations[i].getId());
                otpList.add(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }

        // The row callback does nothing; selection is handled by the list view's item-click
        // listener below.
        otpAdapter = new ListAdapter(OtpList.class.getName(),getActivity(),otpList,new ViewClickCallback() {
            @Override
            public void clicked(View v,
                                int position) {

            }
        });

        listView.setAdapter(otpAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Acts as a single-choice toggle. Tapping the selected row clears every selection,
                // and tapping any other row clears all rows and then selects it. Example: with
                // rows 0 to 2 and row 1 selected, tapping row 2 leaves only row 2 selected, and
                // tapping row 1 again leaves none selected.
                boolean isSelected = ((OTPBean) otpList.get(position)).isSelected();

                try {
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
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    /*Check list size*/
                    if (resForgotPassword.getOtp_destinations().length == 0) {
                        CustomLogger.error(getActivity(), "Size");
                        Toast.makeText(activity, getActivity().getString(R.string.message_otp_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Returns -1 when no row is selected, which shows the select-destination
                    // toast.
                    int selected = getSelectedOTPDestination();

                    if (selected == -1) {
                        Toast.makeText(activity, getActivity().getString(R.string.message_select_otp_destination), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The bean index maps straight into the response array because otpList was
                    // built from that array in order.
                    Otp_destinations destinations = resForgotPassword.getOtp_destinations()[selected];

                    if (isDataNull(destinations)) {
                        CustomLogger.error(getActivity(), "Null Data");
                        return;
                    }

                    // The list dialog is closed before the OTP request, so a failing request
                    // leaves no dialog open.
                    dialogOtp.dismiss();
                    generateOTP(destinations, resForgotPassword.getReg_id());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dialogOtp.show();

    }


    /**
     * Returns the index of the first selected bean. The toggle logic keeps at most one bean
     * selected. The method returns -1 when none is selected, or when otpList is still null,
     * because the resulting exception is caught.
     */
    public int getSelectedOTPDestination() {

        try {
            for (int i = 0; i < otpList.size(); i++) {
                if (((OTPBean) otpList.get(i)).isSelected()) {
                    return i;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        return -1;
    }

    /**
     * Clears the flag on every bean; callers must call notifyDataSetChanged afterwards for the
     * list to redraw.
     */
    private void deselectOTPData() {
        for (int i = 0; i < otpList.size(); i++) {
            ((OTPBean) otpList.get(i)).setSelected(false);
        }
    }

    /**
     * Requests an OTP for one destination, sending the destination's id as combi_id together with
     * the reg_id from the forgot-PIN reply.
     */
    private void generateOTP(Otp_destinations otpDestination, long reg_id) {

        HashMap<String, String> mHeaders = new HashMap<>();
        PayloadGenOTPReq mPayloadGenOTPRequest = new PayloadGenOTPReq();
        mPayloadGenOTPRequest.setCombi_id(otpDestination.getId());
        mPayloadGenOTPRequest.setReg_id(reg_id);

        final String payLoadOTP = GsonObject.toJson(mPayloadGenOTPRequest);
        final String serviceName = getServiceDetail().SERVICE_OTP_GENERATE;

        CustomLogger.error(getActivity(), "value of " + serviceName + " " + payLoadOTP);

        getServiceRequest().setPayload(serviceName, payLoadOTP);
        Log.e("OTPREQUEST", " " + payLoadOTP);

        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadGenOTPRes>() {
            @Override
            public void Success(
                    PayloadGenOTPRes res, String mMessage,
                    int errorCode) {

                Log.e("OTPRESPONSE", " " + mMessage);

                // Any non-empty message moves on to toOtpScreen, whatever the OTP details contain.
                if (mMessage != null && !mMessage.equals("")) {
                    try {
                        if (res.getOtp_details() != null) {
                            res.getOtp_details().getRegenerate_attempt();
                        }

                        toOtpScreen();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String error, int errorCode) {

                Log.e("ErrorResponse", " " + error);
                Log.e("ErrorResponse", " " + errorCode);
                // Failure is only logged; the destination dialog is already dismissed, so the user
                // is returned to the forgot-PIN dialog with no message.
                CustomLogger.error(getActivity(), "Generate OTP " + error + " " + errorCode);
            }
        }, mHeaders);

    }

    /**
     * Re-checks that the new PIN is non-empty and matches its confirmation, returning silently
     * otherwise. It then builds the reset payload from the cached reg_id and the new PIN, sets
     * RegistrationStep2's static forgot-password flag, and opens that screen with the payload
     * JSON.
     */
    private void toOtpScreen() {

        PayloadForgotMPinOTPReq mPayload = new PayloadForgotMPinOTPReq();

        String pin  = edtTxtPin.getText().toString();
        String cpin = edtTxtConfirmPin.getText().toString();
        if (pin.equals("")) {
            return;
        }else if(!pin.equals(cpin)){
            return;
        }

        // Depends on the Success branch in forgotPassword having cached the reply under this same
        // service name; without it there is no reg_id to read.
        PayloadForgotMPinRes mRes = getServiceRequest().getResponse(
                getServiceDetail().SERVICE_DEVICE_FORGOT_MPIN, PayloadForgotMPinRes.class);
        mPayload.setReg_id(mRes.getReg_id());
        mPayload.setMpin(pin);

        final String payLoadOtp = GsonObject.toJson(mPayload);

        /*Set Flag status to process forgot mpin workflow via otp registration screen*/
        RegistrationStep2.PROCESS_FORGOT_PASSWORD = true;

        /*Navigate to enter otp screen*/
        Navigate.toActivity(getActivity(), RegistrationStep2.class, payLoadOtp);
    }

    /**
     * Checks the forgot-PIN form in a fixed order. The first failing rule shows its toast and the
     * method returns false; true is returned only when every rule passes. An identifier of 10 or
     * fewer characters must pass validCustId, so a 9-character value that fails it gets the
     * customer-id message.
     */
    private boolean validForgotPassword() {
        if (edtTxtUserIdentifier.getText() != null && !edtTxtUserIdentifier.getText().toString().trim().equals("")) {
            if(edtTxtUserIdentifier.getText().length()<=10 && !Utils.validCustId(edtTxtUserIdentifier.getText().toString())) {
                Toast.makeText(activity, getActivity().getString(R.string.message_valid_custid), Toast.LENGTH_SHORT).show();
            }else if(edtTxtUserIdentifier.getText().length() > 10
                    && edtTxtUserIdentifier.getText().length()>=12
                    && edtTxtUserIdentifier.getText().length()<=16
                    && edtTxtUserIdentifier.getText().toString().contains("\\d+") &&
                    !Utils.validLanId(edtTxtUserIdentifier.getText().toString())) {

                Toast.makeText(activity, getActivity().getString(R.string.message_valid_lanid), Toast.LENGTH_SHORT).show();
            }else if(edtTxtUserIdentifier.getText().length()>=8 && !(edtTxtUserIdentifier.getText().length()>=12 && edtTxtUserIdentifier.getText().length()<=16 && Utils.validLanId(edtTxtUserIdentifier.getText().toString())) &&
                    !Utils.validUserName(edtTxtUserIdentifier.getText().toString())&&
                    !Utils.validCustId(edtTxtUserIdentifier.getText().toString())){
                Toast.makeText(activity, getActivity().getString(R.string.message_invalid_username), Toast.LENGTH_SHORT).show();
            }else if (edtTxtPin.getText() == null || edtTxtPin.getText().toString().trim().equals("")) {
                Toast.makeText(activity, getActivity().getString(R.string.pin_cannot_empty), Toast.LENGTH_SHORT).show();
            }else if(edtTxtPin.getText().toString().trim().length()!=6){
               Toast.makeText(activity, getActivity().getString(R.string.message_pin_length), Toast.LENGTH_SHORT).show();
            }else if(edtTxtConfirmPin.getText() == null || !edtTxtPin.getText().toString().equals(edtTxtConfirmPin.getText().toString())){
                Toast.makeText(activity, getActivity().getString(R.string.different_pin), Toast.LENGTH_SHORT).show();
            }else {
                return true;
            }
        } else {
            Toast.makeText(activity, getActivity().getString(R.string.cust_id_not_empty), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Builds a device-login request for a social account id. Only connectivity checked with
     * isConnectingToInternet(true) lets it proceed; otherwise a toast asks the user to connect.
     */
    public void socialLogin(String socialType, String id) {

        try {
            if (getServiceRequest().isConnectingToInternet(true)) {

                final String serviceName = getServiceDetail().SERVICE_DEVICE_LOGIN;

                PayloadDeviceLoginReq deviceLoginRequest = new PayloadDeviceLoginReq();
                deviceLoginRequest.setId(id);
                // Only the exact string "FACEBOOK" selects the Facebook mode; any other socialType
                // value is sent as GMAIL.
                if (socialType.equals("FACEBOOK")) {
                    deviceLoginRequest.setMode(PayloadDeviceLoginReq.FACEBOOK);
                } else {
                    deviceLoginRequest.setMode(PayloadDeviceLoginReq.GMAIL);
                }
                deviceLoginRequest.setPassword(Utils.encryptRSA(getActivity(), ""));

                final String payLoadDeviceLogin = GsonObject.toJson(deviceLoginRequest);
                Log.d(TAG, "DeviceLoginJson: " + payLoadDeviceLogin);
                getServiceRequest().setPayload(serviceName, payLoadDeviceLogin);

                // An empty PIN is passed here, and loginService's success path writes it through
                // updateUser and updatePIN.
                loginService("");

            } else {
                Toast.makeText(this, getString(R.string.message_connect_to_internet), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Logs in with the first locally stored user and the given PIN. Online, the id and PIN are
     * RSA-encrypted into the request and sent through loginService. Offline, a no-connection
     * dialog is shown, and its click checks the PIN against the database; a match marks the user
     * logged in and opens Dashboard, and a mismatch clears the PIN field.
     */
    public void credentialLogin(final String mPin) {

        Log.i("android", "credentialLogin");

        if (getServiceRequest().isConnectingToInternet(false)) {
            final String serviceName = getServiceDetail().SERVICE_DEVICE_LOGIN;
            PayloadDeviceLoginReq mPayloadDeviceLoginRequest = new PayloadDeviceLoginReq();

            List<Users> mUser = getDbHelper().getUser(getActivity());
            // With no stored user, no request is built and nothing is shown to the user.
            if (mUser == null || mUser.size() == 0) {
                return;
            } else {
                String tempCustId=null;
                try {
                    // Queries the user table again; an empty result or an exception falls back to
                    // an empty customer id.
                    if (getDbHelper().getUser(getActivity()).size()>0) {
                        tempCustId = getDbHelper().getUser(getActivity()).get(0).getCustId();
                    }
                    else
                    {
                        tempCustId="";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tempCustId="";
                }

                mPayloadDeviceLoginRequest.setId(Utils.encryptRSA(getActivity(), tempCustId));
            }

            mPayloadDeviceLoginRequest.setMode(PayloadDeviceLoginReq.CREDENTIAL);

            mPayloadDeviceLoginRequest.setPassword(Utils.encryptRSA(
                    getActivity(), mPin));
            try {

                // Sends the stored user's m_date; if reading it throws, an empty m_date is sent
                // instead.
                mPayloadDeviceLoginRequest.setM_date(mUser.get(0).getmDate());

            } catch (Exception e) {
                mPayloadDeviceLoginRequest.setM_date("");
                CustomLogger.error(getActivity(), e.getMessage());
            }

            final String payLoadDeviceLogin = GsonObject.toJson(mPayloadDeviceLoginRequest);

            getServiceRequest().setPayload(serviceName, payLoadDeviceLogin);
            // The PIN is passed on so that a successful login can store it locally.
            loginService(mPin);

        } else {

            /*Use DB to validate pin*/
            new NoInternetConnection(getActivity(), new DialogViewClick1() {
                @Override
                public void onClick(String message) {

                    /**
                     * showing last logged
                     * in user in offline mode
                     */
                    if (getDbHelper().checkUserCredential(getActivity(),mPin)) {
                        getServiceRequest().setIsUserLogin(true);
                        // A "notification_data" extra is forwarded to Dashboard so the
                        // notification is not lost when this screen is left.
                        if (!getIntent().hasExtra("notification_data")){
                            Navigate.toNewTaskActivity(getActivity(), Dashboard.class, null);
                        }else{
                            Navigate.toNewTaskActivity(getActivity(), Dashboard.class,
                                    getIntent().getExtras().getString("notification_data",""),"notification_data",null);
                        }
                    }else{ loginViewObj.getEdtTxtPin().setText("");

                    }
                }
            });
        }
    }

    /**
     * Sends whatever payload the caller last stored for SERVICE_DEVICE_LOGIN, so setPayload must
     * run first, as it does in both socialLogin and credentialLogin.
     */
    private void loginService(final String mPin) {

        final String serviceName = getServiceDetail().SERVICE_DEVICE_LOGIN;
        HashMap<String, String> mHeaders = new HashMap<>();

        CustomLogger.error(getActivity(), "value of " + serviceName + " ");

        getServiceRequest().callJSONObjService(serviceName, getActivity(), true,
                new ServiceImplementor<PayloadDeviceLoginRes>() {
                    @Override
                    public void Success(PayloadDeviceLoginRes mRes, String mMessage, int errorCode) {

                        Log.e("LoginSuccessResponse", " " + mRes);
                        Log.e("LoginSuccessResponse", " " + mMessage);
                        // Success needs a non-empty message. If the user table is empty, get(0)
                        // throws, and the catch only logs it, so no navigation happens.
                        if (mMessage != null && !mMessage.equals("")) {
                            try {

                                Users user = getDbHelper().getUser(getActivity()).get(0);
                                boolean isMPinSet = true;
                                boolean isPasswordSet = true;

                                // When the reply carries m_date, each status of "0" means not set
                                // and any other value means set. For example, mPin_status "0"
                                // gives isMPinSet false, while "1" gives true. The local user is
                                // then updated with the pin pattern, the date and the PIN.
                                if (mRes.getM_date() != null) {
                                    isMPinSet = !(mRes.getmPin_status().equals("0"));
                                    isPasswordSet = !(mRes.getPassword_status().equals("0"));
                                    getDbHelper().updateUser(getActivity(), user.getCustId(),
                                            user.getCustName(), mRes.getPin_pattern(), isMPinSet, isPasswordSet,
                                            mRes.getM_date(),mPin);
                                }

                                // The local PIN is updated even when the reply has no m_date.
                                getDbHelper().updatePIN(getActivity(),user.getCustId(),mPin);

                                 getServiceRequest().setIsUserLogin(true);

                                 // Stores the serialized login reply under the key "loginResponse"
                                 // in the same payload map, then schedules background jobs before
                                 // leaving the screen.
                                 getServiceRequest().setPayload("loginResponse",mRes.toJsonString());
                                 JobInitiator.schedule();

                                // Opens Dashboard as a new task and forwards a "notification_data"
                                // extra when one exists.
                                if (!getIntent().hasExtra("notification_data")){
                                    Navigate.toNewTaskActivity(getActivity(), Dashboard.class, null);
                                }else
                                {
                                    Navigate.toNewTaskActivity(getActivity(), Dashboard.class,
                                            getIntent().getExtras().getString("notification_data",""),
                                            "notification_data",null);
                                }

                            } catch (Exception e) {
                                CustomLogger.error(getActivity(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void fail(String error, int errorCode) {

                        try {

                            Log.e("LoginFailedResponse", "" + error);
                            Log.e("LoginFailedResponse", "" + errorCode);

                            // The PIN field is cleared on every failure. Only 403 and 402 show
                            // messages, and 402 shows two toasts one after the other.
                            loginViewObj.getEdtTxtPin().setText("");

                            if (errorCode == 403) {
                                Toast.makeText(getActivity(),getString(R.string.message_invalid_credential),Toast.LENGTH_LONG).show();
                            } else if (errorCode == 402) {
                                Toast.makeText(getActivity(), getString(R.string.enter_valid_credential), Toast.LENGTH_LONG).show();
                                Toast.makeText(activity, getActivity().getResources().getString(R.string.pleasecheck), Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            CustomLogger.error(getActivity(), e.getMessage());
                        }
                    }
                }, mHeaders);
    }
    @Override
    public HelperImplementation getDbHelper() {
        return helper;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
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

    /**
     * Returns this instance; the other getters hand back BaseActivity's shared fields.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public ApplicationClass getApplicationClassContext() {
        return null;
    }

}
