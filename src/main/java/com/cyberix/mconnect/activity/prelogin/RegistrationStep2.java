/*
 * Second step of device registration and of forgot-PIN recovery: it submits the OTP the user
 * enters, then has the user set credentials before sending them on to log in. initialize parses
 * the first step's request from the "data" JSON extra into whichever request type the static
 * PROCESS_FORGOT_PASSWORD flag selects. It also registers a receiver that closes the screen on a
 * logout broadcast. validateOTP branches on the same flag. registrationProcess posts device OTP
 * validation and, on a 200 answer, goes through a dialog and ResetPassword before saving a new
 * user record. forgetPassword posts the forgot-mPIN OTP and, on a 200 answer, updateUserCredential
 * chooses which credential still needs setting before the existing record is updated.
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
import android.widget.TextView;
import android.widget.Toast;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr_new;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.prelogin.viewobject.LoginVO;
import com.cyberix.mconnect.activity.prelogin.viewobject.RegistrationStep2VO;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.dialog.ResetPassword;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadDeviceValidateOTPReq;
import com.cyberix.mconnect.service.gson.PayloadDeviceValidateOTPRes;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinOTPReq;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinOTPRes;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class RegistrationStep2 extends BaseActivity {
    /**
     * View object for this screen; its OTP text view supplies the code that both network calls
     * send, and it is unbound in onDestroyActivity.
     */
    RegistrationStep2VO regStep2VO;
    /**
     * Set only when the "data" extra is non-empty and the flag is false; registrationProcess reads
     * reg_id, m_pin and login_id from it, and it stays null otherwise.
     */
    PayloadDeviceValidateOTPReq payloadValidateOTPReq;
    /**
     * Forgot-PIN counterpart, set only when the flag is true at initialize; forgetPassword reads
     * reg_id and mpin from it.
     */
    PayloadForgotMPinOTPReq payloadForgotPassOTPReq;
    // Selects the forgot-PIN flow instead of device registration
    public static boolean PROCESS_FORGOT_PASSWORD = false;
    /**
     * Closes this screen on a logout broadcast; stays null if building or registering it threw.
     */
    BroadcastReceiver broadcastReceiver;
    /**
     * The PIN from the first-step request as received, while the outgoing payload carries the
     * RSA-encrypted form; the save steps pass it on. It is empty until registrationProcess or
     * forgetPassword fills it.
     */
    String userPIN = "";

    @Override
    public void initialize(View v) {
        regStep2VO = new RegistrationStep2VO(getActivity(), v);
        // A null or empty extra skips parsing and leaves both payload fields null, which later
        // makes the submit methods throw.
        String data = getIntent().getStringExtra("data");
        CustomLogger.error("Data " + (data == null ? 0 : data.length()) + " characters");

        if (data != null && !data.equals("")) {
            CustomLogger.error("Data " + data.length() + " characters");
            // The flag must already be set when the screen starts, because it picks the Gson
            // target type here.
            if (PROCESS_FORGOT_PASSWORD) {
                payloadForgotPassOTPReq = GsonObject.getGsonObject(getActivity(), data, PayloadForgotMPinOTPReq.class);
            } else {
                payloadValidateOTPReq = GsonObject.getGsonObject(getActivity(), data, PayloadDeviceValidateOTPReq.class);
            }
        }

        // Any exception while registering the receiver is caught and ignored, so the screen still
        // opens without it.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.package.ACTION_LOGOUT");
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    finish();
                }
            };
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception ex) {
        }
    }

    @Override
    public void offlineMode() {
    }

    @Override
    public void readOTPFromMessage(String message) {
        regStep2VO.readOTPFromMessage(message);
    }

    @Override
    public void setHeader() {
        // The header title follows the same flag as initialize, so forgot-PIN mode shows the
        // forgot-password heading and registration mode shows the step-two heading; the back
        // button is shown in both.
        TextView tvHeaderContent = (TextView) findViewById(R.id.txtHeaderContent);
        TextView txtBackBtn = (TextView) findViewById(R.id.txtBackBtn);

        try {
            if (PROCESS_FORGOT_PASSWORD) {
                tvHeaderContent.setText(getActivity().getString(R.string.heading_forget_password));
            } else {
                tvHeaderContent.setText(getActivity().getString(R.string.registration_step2_2));
            }
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
        }
        txtBackBtn.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set with R.layout.keyboard through the base class's onCreateActivity.
        super.onCreateActivity(savedInstanceState, R.layout.keyboard);
    }

    /**
     * Builds a PayloadDeviceValidateOTPReq from the typed OTP plus the first-step reg_id, login_id
     * and RSA-encrypted m_pin, posts it to SERVICE_OTP_VALIDATE_DEVICE and handles the answer in
     * callbacks. A null payloadValidateOTPReq throws before the call and is only logged by the
     * outer catch.
     */
    private void registrationProcess() {
        try {
            HashMap<String, String> headers = new HashMap<String, String>();
            PayloadDeviceValidateOTPReq payload = new PayloadDeviceValidateOTPReq();
            payload.setOtp_code(regStep2VO.gettxtViewOTP().getText().toString());
            payload.setReg_id(payloadValidateOTPReq.getReg_id());
            payload.setM_pin(Utils.encryptRSA(getActivity(), payloadValidateOTPReq.getM_pin()));
            payload.setLogin_id(payloadValidateOTPReq.getLogin_id());
            userPIN = payloadValidateOTPReq.getM_pin();


            String jsonData = GsonObject.toJson(payload);
            final String service = getServiceDetail().SERVICE_OTP_VALIDATE_DEVICE;
            CustomLogger.error(getActivity(), "value of " + service);
            // callJSONObjService receives only the service key, not jsonData, so the body is
            // attached under that key first.
            getServiceRequest().setPayload(service, jsonData);
            getServiceRequest().callJSONObjService(service, getActivity(), true, new ServiceImplementor<PayloadDeviceValidateOTPRes>() {
                @Override
                public void Success(final PayloadDeviceValidateOTPRes resValidateOtpPayload, String message, int statusCode) {
                    CustomLogger.error(getActivity(), message);
                    Log.e("OTPRES", " " + message);
                    // A null or empty message skips all handling, even when statusCode is 200.
                    if (message != null && !message.equals("")) {
                        try {
                            CustomLogger.error(getActivity(), " " + resValidateOtpPayload.getOtp_details().getAttempt());
                            // Copies regenerate_attempt onto the view object; a null otp_details
                            // throws here and ends in the catch below.
                            regStep2VO.regeneratedAttempt = resValidateOtpPayload.getOtp_details().getRegenerate_attempt();
                            // Only status 200 counts as success. Any other code with attempt == -1
                            // steps back one screen, and other codes do nothing more.
                            if (statusCode != -1 && statusCode == 200) {
                                // Both listener callbacks call updateUserDetail, so the user is
                                // saved whichever one the dialog fires.
                                new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                                    @Override
                                    public void updated(String message, String custName, boolean islogout) {
                                        updateUserDetail(resValidateOtpPayload);
                                    }

                                    @Override
                                    public void updateFail(String message) {
                                        updateUserDetail(resValidateOtpPayload);
                                    }
                                }, getActivity().getString(R.string.registration_step2_2), getActivity().getString(R.string.registered_successfully));
                            } else if (resValidateOtpPayload.getOtp_details().getAttempt() == -1) {
                                Navigate.backActivity(getActivity());
                            }
                        } catch (Exception ex) {
                            ex.getMessage();
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void fail(String message, int statusCode) {
                    CustomLogger.error(getActivity(), "OTP validation " + statusCode + " " + message);
                    try {
                        Toast.makeText(getActivity(), getString(R.string.login_failed), Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                        CustomLogger.error(getActivity(), ex.getMessage());
                    }
                    // These codes restart at Splash in a new task, while other failures only show
                    // the toast. For example, 404 goes to Splash and 403 stays here.
                    if (statusCode == 401 || statusCode == 402 || statusCode == 404 || statusCode == 410 || statusCode == 500 || statusCode == 501) {
                        try {
                            Navigate.toNewTaskActivity(getActivity(), Splash.class, "");
                        } catch (Exception ex) {
                            CustomLogger.error(ex.getMessage());
                        }
                    }
                }

            }, headers);
        } catch (Exception ex) {
            CustomLogger.error(getActivity(), ex.getMessage());
        }
    }

    /**
     * Takes id, name and pin pattern from the response and uses an empty m_date when the response
     * has none. These go to setUserPassword together with the stored userPIN.
     */
    private void updateUserDetail(PayloadDeviceValidateOTPRes resValidateOtpPayload) {
        String custId = resValidateOtpPayload.getCust_id();
        String custName = resValidateOtpPayload.getCust_name();
        String custPin = resValidateOtpPayload.getPin_pattern();
        String mDate = "";
        try {
            if (resValidateOtpPayload.getM_date() != null) {
                mDate = resValidateOtpPayload.getM_date();
            }
        } catch (Exception ex) {
            CustomLogger.error(getActivity(), ex.getMessage());
        }


        setUserPassword(custId, custName, custPin, mDate, userPIN);
    }

    /**
     * Opens ResetPassword with request code 1 for the newly registered customer. Both success
     * callbacks save the user with both flags true: the four-argument one stores the returned
     * appPassword, and the three-argument one stores userPIN. updateFail only logs, so no record
     * is saved.
     */
    private void setUserPassword(final String custId, final String custName, final String custPin, final String mDate, final String userPIN) {
        boolean isMPINSet = true;
        boolean isPasswordSet = false;
        new ResetPassword(custId, 1, getActivity().getString(R.string.set_password), getActivity(), new UpdateDetailImplementr_new() {
            @Override
            public void updated(final String message, final String appPin, boolean islogout, final String appPassword) {
                navigateToLoginAndStore(custId, custName, custPin, true, true, mDate, appPassword);
            }

            @Override
            public void updated(String message, String value, boolean islogout) {
                navigateToLoginAndStore(custId, custName, custPin, true, true, mDate, userPIN);
            }


            @Override
            public void updateFail(String message) {
                CustomLogger.error(getActivity(), "Error " + message);
            }

        });

    }

    /**
     * Forgot-PIN path: updates the existing user record through updateUser, then takes the same
     * steps as navigateToLoginAndStore.
     */
    private void navigateToLogin(String custId, String custName, String custPin, boolean appPwd, boolean appPin, String mDate, String userPIN) {
        Log.e("ForgotPinDetails:\n", "CustId: " + custId+"\nCustName: "+ custName);
        getDbHelper().updateUser(getActivity(), custId, custName, custPin, appPwd, appPin, mDate, userPIN);
        LoginVO.USER_LOGIN_FIRST_TIME = true;
        Navigate.toActivity(getActivity(), Login.class, null);
    }

    /**
     * Registration path: creates the user record with saveUser instead of updating one.
     */
    private void navigateToLoginAndStore(String custId, String custName, String custPin, boolean appPwd, boolean appPin, String mDate, String userPIN) {
        getDbHelper().saveUser(getActivity(), custId, custName, custPin, appPwd, appPin, mDate, userPIN);
        // Static flag on LoginVO, set before Login opens so that screen can read it.
        LoginVO.USER_LOGIN_FIRST_TIME = true;
        Navigate.toActivity(getActivity(), Login.class, null);
    }


    /**
     * Forgot-PIN counterpart of registrationProcess: sends the OTP, reg_id and RSA-encrypted mpin
     * to SERVICE_DEVICE_FORGOT_MPIN_OTP. It has no try block of its own, so a null
     * payloadForgotPassOTPReq throws out to validateOTP's catch while the flag is already false.
     */
    void forgetPassword() {
        final HashMap<String, String> headers = new HashMap<String, String>();
        final PayloadForgotMPinOTPReq payload = new PayloadForgotMPinOTPReq();
        payload.setOtp_code(regStep2VO.gettxtViewOTP().getText().toString());
        payload.setReg_id(payloadForgotPassOTPReq.getReg_id());
        payload.setMpin(Utils.encryptRSA(getActivity(), payloadForgotPassOTPReq.getMpin()));
        userPIN = payloadForgotPassOTPReq.getMpin();

        String jsonData = GsonObject.toJson(payload);
        final String service = getServiceDetail().SERVICE_DEVICE_FORGOT_MPIN_OTP;
        CustomLogger.error(getActivity(), "value of " + service);
        getServiceRequest().setPayload(service, jsonData);
        getServiceRequest().callJSONObjService(service, getActivity(), true, new ServiceImplementor<PayloadForgotMPinOTPRes>() {
            @Override
            public void Success(final PayloadForgotMPinOTPRes resForgotPassOtpPayload, String message, int statusCode) {
                CustomLogger.error(getActivity(), message);
                if (message != null && !message.equals("")) {
                    try {
                        CustomLogger.error(getActivity(), " " + resForgotPassOtpPayload.getOtp_details().getAttempt());

                        // Only status 200 moves on to updateUserCredential.
                        if (statusCode != -1 && statusCode == 200) {
                            updateUserCredential(resForgotPassOtpPayload);
                        } else {
                            // As in fail, so the next submit stays in forgot-PIN mode.
                            PROCESS_FORGOT_PASSWORD = true;
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String message, int statusCode) {
                CustomLogger.error(getActivity(), "OTP validation " + statusCode + " " + message);

                try {
                    // The toast text is the service detail's error message for this service and
                    // status code, passed as a string.
                    CustomToast.message(getActivity(), getServiceDetail().getServiceErrorMessage(service, statusCode + ""));
                    PROCESS_FORGOT_PASSWORD = true;
                    // These codes go back to Login in a new task; unlike the registration path,
                    // 404 is not among them. 403 shows the R.string.invalid_opt toast and leaves
                    // the screen open for another try.
                    if (statusCode == 401 || statusCode == 402 || statusCode == 410 || statusCode == 500 || statusCode == 501) {
                        try {
                            Navigate.toNewTaskActivity(getActivity(), Login.class, "");
                        } catch (Exception ex) {
                            CustomLogger.error(ex.getMessage());
                        }
                    } else if (statusCode == 403) {
                        try {
                            Toast.makeText(RegistrationStep2.this, getString(R.string.invalid_opt), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            CustomLogger.error(e.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    CustomLogger.error(getActivity(), ex.getMessage());
                }
            }

        }, headers);
    }

    /**
     * Runs after a 200 forgot-PIN answer. The customer id comes from the shared-preferences key
     * forgotpinCustid, not from the response, and an empty value shows a not-registered dialog
     * instead. Statuses are then checked in order: mPin_status 0 calls setCredentials with code 0,
     * password_status 0 with code 1, and otherwise a success toast shows before
     * LoginViaRegistration opens. Example: mPin_status "1" and password_status "0" lead to
     * setCredentials with code 1 and an empty title.
     */
    private void updateUserCredential(final PayloadForgotMPinOTPRes resForgotPassOtpPayload) {
        try {
            String custId_Prefs = Utils.getDataFromSharedPrefs(getActivity(), "forgotpinCustid");
            if (custId_Prefs.length() > 0) {
                String custName = resForgotPassOtpPayload.getCust_name();
                String custPin = resForgotPassOtpPayload.getPin_pattern();

                String mDate = "";
                try {
                    if (resForgotPassOtpPayload.getM_date() != null){
                        mDate = resForgotPassOtpPayload.getM_date();
                    }
                    Log.e("MDate", " "+mDate);
                } catch (Exception ex) {
                    Log.e("Exception: ", " "+ex.getMessage());
                    CustomLogger.error(getActivity(), ex.getMessage());
                }

                // Integer.parseInt throws on a null or non-numeric status, and the outer catch
                // only logs it.
                if (Integer.parseInt(resForgotPassOtpPayload.getmPin_status()) == 0) {
                    setCredentials(custId_Prefs, custName, custPin, 0, getActivity().getString(R.string.set_pin), mDate);
                } else if (Integer.parseInt(resForgotPassOtpPayload.getPassword_status()) == 0) {
                    setCredentials(custId_Prefs, custName, custPin, 1, "", mDate);
                } else {
                    Toast.makeText(this, R.string.message_mpin_successfully_updated, Toast.LENGTH_SHORT).show();
                    Navigate.toActivity(getActivity(), LoginViaRegistration.class, null);
                }
            } else {
                // The dialog's updated callback opens LoginViaRegistration and finishes this
                // screen; updateFail does nothing, so the screen stays.
                new MessageDialog(this, new UpdateDetailImplementr() {
                    @Override
                    public void updated(String message, String custName, boolean islogout) {
                        Navigate.toActivity(getActivity(), LoginViaRegistration.class, message);
                        finish();
                    }

                    @Override
                    public void updateFail(String message) {
                    }
                }, getActivity().getString(R.string.title_user_not_registered), getActivity().getString(R.string.title_user_not_registered_msg));

            }
        } catch (Exception ex) {
            Log.e("Exception1: ", "" + ex.getMessage());
            ex.printStackTrace();
            CustomLogger.error(getActivity(), ex.getMessage());
        }
    }

    // requestCode 0 sets the mPIN, 1 sets the password
    private void setCredentials(final String custId, final String custName, final String custPin, final int requestCode, String title, final String mDate) {
        // For code 0 the success callbacks store their first two strings as the pin pattern and
        // m_date. For code 1 they keep the response's custPin and mDate.
        new ResetPassword(custId, requestCode, title, getActivity(), new UpdateDetailImplementr_new() {

            @Override
            public void updated(String s, String s1, boolean islogout, final String appPassword) {
                try {
                    if (requestCode == 0) {
                        navigateToLogin(custId, custName, s, true, true, s1, appPassword);
                    } else if (requestCode == 1) {
                        navigateToLogin(custId, custName, custPin, true, true, mDate, appPassword);
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    ex.printStackTrace();
                }
            }

            @Override
            public void updated(String s, String s1, boolean b) {
                try {
                    if (requestCode == 0) {
                        navigateToLogin(custId, custName, s, true, true, s1, userPIN);
                    } else if (requestCode == 1) {
                        navigateToLogin(custId, custName, custPin, true, true, mDate, userPIN);
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    ex.printStackTrace();
                }
            }

            @Override
            public void updateFail(String message) {
                try {
                    if (requestCode == 0) {
                        navigateToLogin(custId, custName, "", false, true, mDate, userPIN);
                    } else if (requestCode == 1) {
                        navigateToLogin(custId, custName, "", true, false, mDate, userPIN);
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * PROCESS_FORGOT_PASSWORD is cleared before the forgot-PIN call. forgetPassword sets it back to
     * true on a failure or a non-200 answer, so a retry goes down the same forgot-PIN path.
     * After a success the flag stays false, so the next screen defaults to registration.
     */
    public void validateOTP() {
        try {
            if (PROCESS_FORGOT_PASSWORD) {
                PROCESS_FORGOT_PASSWORD = false;
                forgetPassword();
            } else {
                // Registration mode leaves the flag unchanged; registrationProcess catches its own
                // exceptions.
                registrationProcess();
            }
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
        }
    }

    /**
     * This getter and the three below return fields inherited from BaseActivity.
     */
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
    public void onDestroyActivity() {
        regStep2VO.unbindView();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Callers get null here and from getBaseDao and getUbuntuTypeFace.
     */
    @Override
    public ApplicationClass getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

}
