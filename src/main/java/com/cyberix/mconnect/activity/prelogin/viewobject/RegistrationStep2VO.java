/*
 * Drives the step where the user enters a six-digit one-time code, for registration and for the
 * forgot-password flow flagged by RegistrationStep2.PROCESS_FORGOT_PASSWORD. The constructor binds
 * the widgets, shows a timer panel and swaps in the entry box once a code arrives, either through
 * the timer callback or through readOTPFromMessage. Digits are typed on an on-screen keypad that
 * appends to txtViewOTP, with delete and clear handlers. OTPValidation checks the length and hands
 * off to the activity's validateOTP. resendOTP requests a new code and keeps the server-reported
 * regeneratedAttempt to decide whether further resends are allowed.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.OTPCallback;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.ViewObjectImplementer;
import com.cyberix.mconnect.activity.prelogin.RegistrationStep2;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadGenOTPReq;
import com.cyberix.mconnect.service.gson.PayloadRegenerateOtpReq;
import com.cyberix.mconnect.service.gson.PayloadRegenerateOtpRes;

import java.util.HashMap;

public class RegistrationStep2VO extends ViewObjectImplementer {

    Button btnRegistration;
    TextView txtDeleteTxt;
    RelativeLayout rlOTPTimer;
    TextView txtTimer;
    RelativeLayout rlOTPEnterBox;
    TextView txtManualMode;
    TextView txtBackBtn;
    TextView txtViewOTP;

    TextView tvNo1;
    TextView tvNo2;
    TextView tvNo3;
    TextView tvNo4;
    TextView tvNo5;
    TextView tvNo6;
    TextView tvNo7;
    TextView tvNo8;
    TextView tvNo9;
    TextView tvNo0;
    TextView txtResendOTP;

    /**
     * Resend budget reported by the server. It starts at 1 so the first resend is allowed;
     * resendOTP calls the service only while it is at least 1, and each successful reply
     * overwrites it, so a reply of 0 both hides the resend link and turns later taps into no-ops.
     */
    public long regeneratedAttempt = 1;

    public RegistrationStep2VO(Activity activity, View view) {
        super(activity);
        // Binding must come first, because every widget field stays null until this call fills it.
        ButterKnife.bind(this, view);

        // The cast assumes this view object is only built for a RegistrationStep2 activity; any
        // other activity type throws ClassCastException here.
        RegistrationStep2 registrationStep2 = (RegistrationStep2) activity;
        // In the forgot-password flow the resend link is hidden and the submit button is
        // relabelled with the upper-cased confirm string.
        if (registrationStep2.PROCESS_FORGOT_PASSWORD) {
            txtResendOTP.setVisibility(View.GONE);
            btnRegistration.setText(getActivity().getString(R.string.confirm).toUpperCase());
        }

        // The soft keyboard is hidden because digits are entered through the tvNo keypad rather
        // than a system keyboard.
        Utils.hideSoftKeyboard(getActivity(), view);
        // The timer panel is shown first. The timer callback shows the entry box when an OTP
        // arrives.
        otpEditTextVisibility(false);

        Utils.otpTimer(txtTimer, txtManualMode, new OTPCallback() {
            @Override
            public void otpReceived() {
                // Performs the same panel swap as readOTPFromMessage but leaves the entered text
                // unchanged.
                otpEditTextVisibility(true);
            }
        });
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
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
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    @Override
    public void offlineMode() {
    }

    /*================================ Handled OTP Timer and Edit Text Visiblity ================================*/
    private void otpEditTextVisibility(boolean isVisible) {
        // Exactly one of the two panels is visible at a time: false shows the timer, true shows
        // the entry box. An exception, for example from a field already cleared, is logged instead
        // of propagating.
        try {
            if (isVisible) {
                rlOTPTimer.setVisibility(View.GONE);
                rlOTPEnterBox.setVisibility(View.VISIBLE);
            } else {
                rlOTPTimer.setVisibility(View.VISIBLE);
                rlOTPEnterBox.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            CustomLogger.error(getActivity(), ex.getMessage());
        }
    }

    public void readOTPFromMessage(String messageOTP) {
        // Shows the entry box, then replaces whatever was typed with messageOTP, so an arriving
        // code overwrites any partial keypad input.
        otpEditTextVisibility(true);
        txtViewOTP.setText(messageOTP);
    }

    void backPressed(View view) {
        Navigate.backActivity(getActivity());
    }

    public TextView gettxtViewOTP() {
        return txtViewOTP;
    }

    public Button getBtnRegistration() {
        return btnRegistration;
    }

    void resendOTP(View view) {
        try {
            ApplicationClass.getStaticInstance().trackEvent("Registration_step2_resend_otp", "Button_pressed", "Track_event");
            RegistrationStep2 registrationStep2 = (RegistrationStep2) getActivity();
            // Resends are skipped in the forgot-password flow and once the server has reported no
            // attempts left; before the first reply regeneratedAttempt is 1, so the first tap goes
            // through.
            if (!registrationStep2.PROCESS_FORGOT_PASSWORD
                    && regeneratedAttempt >= 1) {

                // The ids needed for regeneration come from the payload already stored under the
                // generate service name, so that payload must be set before a resend; any
                // exception raised along the way reaches the outer catch and is only logged.
                String serviceNameGen = getServiceDetail().SERVICE_OTP_GENERATE;
                PayloadGenOTPReq genOTPReq = GsonObject.getGsonObject(getActivity(),
                        getServiceRequest().getPayload(serviceNameGen),
                        PayloadGenOTPReq.class);

                String serviceName = getServiceDetail().SERVICE_OTP_REGENERATE;
                PayloadRegenerateOtpReq regenerateOtpReq = new PayloadRegenerateOtpReq();
                regenerateOtpReq.setCombi_id(genOTPReq.getCombi_id());
                regenerateOtpReq.setReg_id(genOTPReq.getReg_id());

                String payload = GsonObject.toJson(regenerateOtpReq);
                // The new payload is stored under the regenerate service name, which is the same
                // key passed to the call below.
                getServiceRequest().setPayload(serviceName, payload);
                getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadRegenerateOtpRes>() {
                    @Override
                    public void Success(PayloadRegenerateOtpRes response, String statusMessage, int key) {
                        try {
                            // The server reply replaces the local count: a reply of 2 keeps
                            // resends enabled, while 0 hides the link and makes the next tap do
                            // nothing.
                            regeneratedAttempt = response.getOtp_details().getRegenerate_attempt();
                            if (regeneratedAttempt == 0) {
                                txtResendOTP.setVisibility(View.GONE);
                            }

                            // An attempt value of -1 sends the user back to the previous screen,
                            // and the return ends the handler there.
                            if (response.getOtp_details().getAttempt() == -1) {
                                Navigate.backActivity(RegistrationStep2VO.this.getActivity());
                                return;
                            }

                        } catch (Exception exp) {
                            CustomLogger.error(RegistrationStep2VO.this.getActivity(), exp.getMessage());
                        }
                    }

                    @Override
                    public void fail(String response, int key) {

                    }
                }, new HashMap());
            }
        } catch (Exception ex) {
            CustomLogger.error(getActivity(), ex.getMessage());
        }
    }

    public void OTPValidation() {
        // The event is tracked on every tap, before validation, so taps that fail the check are
        // counted too.
        ApplicationClass.getStaticInstance().trackEvent("Registration_completion", "Button_pressed", "Track_event");
        if (validForm()) {
            RegistrationStep2 registrationStep2 = (RegistrationStep2) getActivity();
            // Only a code that passes validForm reaches the activity's validateOTP.
            registrationStep2.validateOTP();
        }
    }

    void deleteText(TextView view) {
        // Removes the last character, so "4821" becomes "482". On an empty field nothing happens,
        // which also keeps substring from getting an end index of -1.
        if (txtViewOTP.getText().length() > 0) {
            try {
                txtViewOTP.setText(txtViewOTP.getText().toString().substring(0, txtViewOTP.getText().toString().length() - 1));
            } catch (Exception exp) {
                exp.getMessage();
            }
        }
    }

    /**
     * A long press on the delete key empties the whole code. Returning false reports to Android
     * that the long press was not consumed.
     */
    boolean clearText(View view) {
        if (txtViewOTP.getText().length() > 0) {
            try {
                txtViewOTP.setText("");
            } catch (Exception exp) {
                exp.getMessage();
            }
        }
        return false;
    }

    public void customKeyBoard(TextView view) {
        // Appends the label of the key whose id matched; any other id falls to default and appends
        // nothing. Input is not capped here, and validForm checks the length on submit.
        switch (view.getId()) {
            case R.id.tvNo1:
                // Concatenating "" turns the CharSequence label into a String before it is
                // appended.
                txtViewOTP.append(tvNo1.getText() + "");
                break;
            case R.id.tvNo2:
                txtViewOTP.append(tvNo2.getText() + "");
                break;
            case R.id.tvNo3:
                txtViewOTP.append(tvNo3.getText() + "");
                break;
            case R.id.tvNo4:
                txtViewOTP.append(tvNo4.getText() + "");
                break;
            case R.id.tvNo5:
                txtViewOTP.append(tvNo5.getText() + "");
                break;
            case R.id.tvNo6:
                txtViewOTP.append(tvNo6.getText() + "");
                break;
            case R.id.tvNo7:
                txtViewOTP.append(tvNo7.getText() + "");
                break;
            case R.id.tvNo8:
                txtViewOTP.append(tvNo8.getText() + "");
                break;
            case R.id.tvNo9:
                txtViewOTP.append(tvNo9.getText() + "");
                break;
            case R.id.tvNo0:
                txtViewOTP.append(tvNo0.getText() + "");
                break;
            default:
                // do Nothing
                break;
        }

    }


    /**
     * Returns true only for exactly six characters. "" or "   " shows the empty-code toast,
     * "12345" shows the length toast and "123456" passes. The empty check trims but the length
     * check does not, so surrounding spaces count toward the six.
     */
    public boolean validForm() {
        boolean verify = false;
        try {

            if (txtViewOTP.getText() != null && !txtViewOTP.getText().toString().trim().equals("")) {
                if (txtViewOTP.getText().toString().length() == 6) {
                    verify = true;
                } else {
                    Toast.makeText(activity, getActivity().getString(R.string.message_otp_length), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, getActivity().getString(R.string.message_empty_otp), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            // Any exception leaves verify false, so the form is treated as invalid.
            ex.printStackTrace();
            ex.getMessage();
        }
        return verify;
    }
}
