/*
 * Shows a lead-creation OTP dialog with an on-screen digit pad and passes the entered code to a
 * caller's callback. The constructor builds and shows the dialog, binds its views, and then shows
 * either a timer panel or the entry box depending on mode. Later, the timer callback or
 * readOTPFromMessage switches to the entry box. Digit keys append to txtViewOTP, and the delete
 * control removes one character on a tap or all of them on a long press. The confirm button runs
 * validForm before calling callback.onClick with the text. When activity is null, the constructor
 * creates no dialog and returns early, and dismissDialog does nothing.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.Bot.Fragment.ComposeFooterFragment;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.OTPCallback;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.service.ApplicationClass;

import java.util.regex.Pattern;

public class OfferLeadOTPDialog {
    /**
     * The first group has an empty alternative, so it can match at any position, and find()
     * accepts any run of six digits inside a longer string, such as "code 123456 sent".
     */
    public Pattern p = Pattern.compile("(|^)\\d{6}");
    Button btnConfirmed;
    TextView txtDeleteTxt;
    TextView txtViewOTP;
    RelativeLayout rlOTPTimer;
    TextView txtTimer;
    RelativeLayout rlOTPEnterBox;
    TextView txtManualMode;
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

    TextView txtDialogHeader;
    TextView txtClose;
    DialogViewClick callback;
    CustomDialog dialogUpdateContact;
    Activity activity;
    private ComposeFooterFragment composeFooterFragment;

    /**
     * mode must not be null, because it is compared with equalsIgnoreCase once the activity check
     * passes.
     */
    public OfferLeadOTPDialog(Activity activity, String mode, DialogViewClick callback) {
        this.callback = callback;
        setActivity(activity);
        if (getActivity() != null) {
            dialogUpdateContact = new CustomDialog(getActivity(), R.layout.dialog_lead_otp, true, this.getClass().getName());
            ButterKnife.bind(this, dialogUpdateContact);
            txtDialogHeader.setText(getActivity().getString(R.string.create_lead).toUpperCase());
            txtClose.setVisibility(View.GONE);
            dialogUpdateContact.show();

            // Mark the OTP views as secure for UserExperior session recording
            txtViewOTP.setTag("com.userexperior.ueSecureView");
            tvNo1.setTag("com.userexperior.ueSecureView");
            tvNo2.setTag("com.userexperior.ueSecureView");
            tvNo3.setTag("com.userexperior.ueSecureView");
            tvNo4.setTag("com.userexperior.ueSecureView");
            tvNo5.setTag("com.userexperior.ueSecureView");
            tvNo6.setTag("com.userexperior.ueSecureView");
            tvNo7.setTag("com.userexperior.ueSecureView");
            tvNo8.setTag("com.userexperior.ueSecureView");
            tvNo9.setTag("com.userexperior.ueSecureView");
            tvNo0.setTag("com.userexperior.ueSecureView");
        }

        // Without an activity the views were never bound and are still null, so returning here
        // keeps the lines below from touching them.
        if (getActivity() == null)
            return;

        txtViewOTP.setOnClickListener(null);
        // Email shows the entry box at once. Other modes show the timer panel first.
        if (mode.equalsIgnoreCase("Email")) {

            otpEditTextVisibility(true);
        } else {

            otpEditTextVisibility(false);
        }
        // When the timer reports an OTP, it shows the entry box.
        Utils.otpTimer(txtTimer, txtManualMode, new OTPCallback() {
            @Override
            public void otpReceived() {
                otpEditTextVisibility(true);
            }
        });
    }


    /**
     * Shows the entry box and replaces any typed digits with otp. Its length is not checked until
     * the user confirms.
     */
    public void readOTPFromMessage(String otp) {
        otpEditTextVisibility(true);
        txtViewOTP.setText(otp);
    }

    /**
     * true hides the timer panel and shows the entry box, and false does the reverse, so exactly
     * one of the two is visible.
     */
    private void otpEditTextVisibility(boolean isVisible) {
        if (isVisible) {
            rlOTPTimer.setVisibility(View.GONE);
            rlOTPEnterBox.setVisibility(View.VISIBLE);
        } else {
            rlOTPTimer.setVisibility(View.VISIBLE);
            rlOTPEnterBox.setVisibility(View.GONE);
        }
    }

    public void dismissDialog() {
        try {
            // A null activity means dialogUpdateContact was never created, so this check also
            // guards the isShowing call below.
            if (getActivity() == null)
                return;

            if (dialogUpdateContact.isShowing()) {

                dialogUpdateContact.dismiss();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void OTPValidation(View view) {
        // The event is recorded on every press, before validation, so rejected attempts are
        // counted too.
        ApplicationClass.getStaticInstance().trackEvent("Otp_Screen", "Button_pressed", "Track_event");
        if (validForm()) {
            callback.onClick(txtViewOTP.getText().toString(), view);
        }
    }

    public void deleteText(TextView tvTxtView) {
        // The length check stops substring(0, -1) from throwing on empty text. For example, "1234"
        // becomes "123".
        if (txtViewOTP.getText().length() > 0)
            txtViewOTP.setText(txtViewOTP.getText().toString().substring(0, txtViewOTP.getText().toString().length() - 1));

    }

    public boolean clearText(View view) {
        if (txtViewOTP.getText().length() > 0)
            txtViewOTP.setText("");

        // Returning false leaves the long press unconsumed.
        return false;
    }


    public boolean validForm() {
        try {
            // Text made only of whitespace counts as empty. Otherwise, any length other than six,
            // such as "12345" or "1234567", shows the length message, and only exactly six
            // characters reach return true.
            if (txtViewOTP.getText() == null || txtViewOTP.getText().toString().trim().equals("")) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_empty_otp));

            } else if (txtViewOTP.getText().toString().length() != 6) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_otp_length));

            } else {
                return true;

            }
        } catch (Exception e) {
            // After an exception the method falls through to return false, so OTPValidation does
            // not call the callback.
            e.getMessage();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each case appends the label of the key that was pressed, so a key showing "5" turns "12"
     * into "125". Nothing caps the length here, and an unmatched id appends nothing.
     */
    public void customKeyBoard(TextView view) {
        switch (view.getId()) {
            case R.id.tvNo1:
                txtViewOTP.append(tvNo1.getText() + "");
                break;
            case R.id.tvNo2:
                txtViewOTP.append("" + tvNo2.getText());
                break;
            case R.id.tvNo3:
                txtViewOTP.append("" + tvNo3.getText());
                break;
            case R.id.tvNo4:
                txtViewOTP.append("" + tvNo4.getText());
                break;
            case R.id.tvNo5:
                txtViewOTP.append("" + tvNo5.getText());
                break;
            case R.id.tvNo6:
                txtViewOTP.append("" + tvNo6.getText());
                break;
            case R.id.tvNo7:
                txtViewOTP.append("" + tvNo7.getText());
                break;
            case R.id.tvNo8:
                txtViewOTP.append("" + tvNo8.getText());
                break;
            case R.id.tvNo9:
                txtViewOTP.append("" + tvNo9.getText());
                break;
            case R.id.tvNo0:
                txtViewOTP.append("" + tvNo0.getText());
                break;

        }
    }

    /**
     * The constructor and dismissDialog check this value to decide whether the dialog exists.
     */
    public Activity getActivity() {

        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
