/*
 * Shows a one-time-password entry dialog with its own digit keypad and passes the entered code to
 * a caller-supplied callback. The constructor builds the dialog, binds its views, registers itself
 * with a Dashboard host through setOTPDialogInstance, and starts a countdown with Utils.otpTimer.
 * Two panels alternate: a timer panel while waiting and an entry panel for input, and email
 * delivery opens on the entry panel. Keypad taps append digits, delete removes the last one, a
 * long press clears the field, and confirm checks for six characters before calling back.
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
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.service.ApplicationClass;

import java.util.regex.Pattern;

public class OTPDialog {

    public Pattern p = Pattern.compile("(|^)\\d{6}");
    CustomDialog dialogUpdateContact;
    DialogViewClick callback;
    Activity activity;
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
    TextView txtSkip;
    private ComposeFooterFragment composeFooterFragment;

    /**
     * Switches to the entry panel and places the whole string in the field unchanged. Confirm
     * later accepts it only if it is exactly six characters long.
     */
    public void readOTPFromMessage(String messageBody) {
        otpEditTextVisibility(true);
        txtViewOTP.setText(messageBody);
    }

    /**
     * otpSendTo is compared with "Email" ignoring case. Any other value opens on the timer panel
     * until the timer callback or readOTPFromMessage switches panels.
     */
    public OTPDialog(Activity activity, final String otpSendTo, DialogViewClick callback) {
        this.callback = callback;
        setActivity(activity);
        if (getActivity() != null) {
            dialogUpdateContact = new CustomDialog(getActivity(), R.layout.dialog_otp_screen, true, getClass().getName());
            ButterKnife.bind(this, dialogUpdateContact);
            dialogUpdateContact.show();
            // Mark the OTP field and keypad as secure views so they are masked in session recordings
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
            if (getActivity() instanceof Dashboard) {
                ((Dashboard) getActivity()).setOTPDialogInstance(this);
            }
        }
        // The OTP field has no click handler. Its text changes only through the keypad methods and
        // readOTPFromMessage.
        txtViewOTP.setOnClickListener(null);
        if (otpSendTo.equalsIgnoreCase("Email")) {
            otpEditTextVisibility(true);
        } else {
            otpEditTextVisibility(false);
        }
        // The timer utility receives txtTimer and txtManualMode to update. When it reports through
        // OTPCallback, the dialog moves to the entry panel.
        Utils.otpTimer(txtTimer, txtManualMode, new OTPCallback() {
            @Override
            public void otpReceived() {
                otpEditTextVisibility(true);
            }
        });
    }

    /**
     * Exactly one of the two panels is visible after each call: true shows the entry box, false
     * shows the timer.
     */
    private void otpEditTextVisibility(boolean manualMode) {
        if (manualMode) {
            rlOTPTimer.setVisibility(View.GONE);
            rlOTPEnterBox.setVisibility(View.VISIBLE);
        } else {
            rlOTPTimer.setVisibility(View.VISIBLE);
            rlOTPEnterBox.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception raised while dismissing is printed and swallowed, so callers never see the
     * failure.
     */
    public void dismissDialog() {
        try {
            if (getActivity() == null)
                return;
            if (dialogUpdateContact.isShowing()) {
                dialogUpdateContact.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void closeOTPScreen(View v) {
        try {
            if (getActivity() == null)
                return;
            if (dialogUpdateContact.isShowing()) {
                dialogUpdateContact.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The tracking event is sent on every press, including presses that fail validation. The
     * callback receives the raw field text and the pressed view only when validForm passes.
     */
    public void OTPValidation(View v) {
        ApplicationClass.getStaticInstance().trackEvent("Otp_Screen", "Button_pressed", "Track_event");
        if (validForm()) {
            callback.onClick(txtViewOTP.getText().toString(), v);
        }
    }

    /**
     * Returning false leaves the long press unconsumed, as the binder's listener passes this value
     * straight through.
     */
    public boolean clearText(View v) {
        if (txtViewOTP.getText().length() > 0) {
            txtViewOTP.setText("");
        }
        return false;
    }

    /**
     * The parameter is ignored, and the method always trims txtViewOTP. For example, "1234"
     * becomes "123", and an empty field stays empty.
     */
    public void deleteText(TextView txtDeleteTxt) {
        if (txtViewOTP.getText().length() > 0) {
            txtViewOTP.setText(txtViewOTP.getText().toString().substring(0, txtViewOTP.getText().toString().length() - 1));
        }
    }

    /**
     * Whitespace-only text counts as empty. The length test uses the untrimmed text and only
     * counts characters: "12345" shows the length message, while "123456" returns true. A failure
     * shows a toast and returns false; an exception is printed and also gives false.
     */
    public boolean validForm() {
        try {
            if (txtViewOTP.getText() == null || txtViewOTP.getText().toString().trim().equals("")) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_empty_otp));
            } else if (txtViewOTP.getText().toString().length() != 6) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_otp_length));
            } else {
                return true;
            }

        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Appends the tapped key's label, not a constant, so the keys' layout text decides what is
     * entered. Ids outside the switch are ignored. Nothing caps the length, so a seventh tap gives
     * "1234567", which validForm then rejects.
     */
    public void customKeyBoard(TextView textview) {
        switch (textview.getId()) {
            case R.id.tvNo0:
                txtViewOTP.append(tvNo0.getText() + "");
                break;
            case R.id.tvNo1:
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
        }
    }


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
