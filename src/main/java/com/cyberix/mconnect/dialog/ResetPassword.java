/*
 * Shows a dialog for setting a PIN, setting a password, or changing an existing PIN, checks what
 * the user typed, and sends the result to the server. The constructor builds a MaterialDialog
 * whose OK button, like the bound btnConfirm, runs validPin and then either resetMpin (change-PIN
 * mode) or setCredentials (the other two modes). Each request RSA-encrypts the entered values,
 * stores the JSON under its service name with setPayload, and then calls callJSONObjService with
 * the same name. setCredentials reports both outcomes to updateDetailImplementr, while resetMpin
 * shows a MessageDialog on success and reports only failures. The identifier chosen at
 * construction decides which fields show, which checks run and which request is sent.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr_new;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadDeviceChangeMpinReq;
import com.cyberix.mconnect.service.gson.PayloadDeviceChangeMpinRes;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactOTPReq;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactOTPRes;
import com.cyberix.mconnect.service.gson.PayloadUpdateCredentialsReq;
import com.cyberix.mconnect.service.gson.PayloadUpdateCredentialsRes;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

/**
 * Holds two dialogs. dialogResetPassword is a CustomDialog into which ButterKnife binds the
 * header, subheader and buttons. The MaterialDialog built in the constructor supplies the three
 * edit fields. The request callbacks dismiss only dialogResetPassword.
 */
public class ResetPassword extends DialogDaggerImpltr {

    @Bind(R.id.txtSkip)
    TextView txtSkip;
    @Bind(R.id.btnCancel)
    Button btnCancel;
    @Bind(R.id.btnConfirm)
    Button btnConfirm;


    /**
     * These fields are looked up from the MaterialDialog instead of being bound. They stay null if
     * the constructor fails before that lookup, and validPin and the requests read them directly.
     */
    EditText edtTxtConfirmPin;
    EditText edtTxtPin;
    TextInputLayout txtOldPin;
    EditText edtTxtOldPin;
    Activity activity;
    @Bind(R.id.txtDialogHeader)
    TextView txtDialogHeader;
    @Bind(R.id.txtSubheader)
    TextView txtSubheader;


    CustomDialog dialogResetPassword;
    /**
     * Mode values passed as identifier. Any value other than PIN or RESET_PIN gets the password
     * layout, the password checks and the setCredentials request.
     */
    public final static int DIALOG_IDENTIFIER_PIN = 0;
    public final static int DIALOG_IDENTIFIER_PASSWORD = 1;
    public final static int DIALOG_IDENTIFIER_RESET_PIN = 2;

    public final static int CREDENTIAL_NOT_AVAILABLE = 0;
    String header;

    UpdateDetailImplementr_new updateDetailImplementr;
    /**
     * Used both as the input cap set through Utils.setMaxLength and as the minimum length in
     * validPin. A PIN typed into these fields therefore has exactly 6 characters.
     */
    public final int MAX_PIN_LENGTH = 6;
    String custId;
    int identifier;
    String AUTH_VALUE_MPIN = "MPIN";
    String AUTH_VALUE_PASSWORD = "PASSWORD";

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity act) {
        activity = act;
    }

    /**
     * Supplies the database helper. validPin uses it to check the old PIN, and updateUser uses it
     * to read and rewrite the stored user.
     */
    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
    }

    /**
     * Every request in this class sets its payload here under a service name, then calls the
     * service with that same name.
     */
    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCalling;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    /**
     * Returns null, as do the next three getters; nothing in this class calls them.
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    /**
     * This Dialog helps us to change the PIN or password
     *
     * @param custId       Customer id for which the pin or pass is to be changed
     * @param identifier   For PIN = {@link #DIALOG_IDENTIFIER_PIN }, for password = {@link #DIALOG_IDENTIFIER_PASSWORD}
     *                     and for resetting the PIN = {@link #DIALOG_IDENTIFIER_RESET_PIN}
     * @param header       Header name to be displayed on the dialog
     * @param activity     Current activity in which the context lies
     * @param updateDetail Interface to return the status with message
     */
    public ResetPassword(String custId, int identifier, String header, Activity activity, com.cyberix.mconnect.Utility.UpdateDetailImplementr_new updateDetail) {
        super(activity);
        // Any exception while building the dialogs is only printed. Fields assigned after the
        // failure, such as the edit texts, then stay null.
        try {
            this.AUTH_VALUE_MPIN = "MPIN";
            this.AUTH_VALUE_PASSWORD = "PASSWORD";
            this.header = "";
            this.updateDetailImplementr = updateDetail;
            this.header = header;
            dialogResetPassword = new CustomDialog(getActivity(), R.layout.dialog_reset_password, header);
            // Binds the annotated fields and the onConfirm and cancelUpdateContact click handlers
            // to the CustomDialog's views, not to the MaterialDialog's.
            ButterKnife.bind(this, dialogResetPassword);
            this.custId = custId;

            this.identifier = identifier;
            // cancelable(false) and autoDismiss(false) keep the dialog open after a button press.
            // onPositive therefore decides when it closes: only after validPin passes.
            final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                    .customView(R.layout.dialog_reset_password, false)
                    .positiveText(R.string.ok)
                    .title(header)
                    .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                    .cancelable(false)
                    .autoDismiss(false)
                    .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // On a failed check, validPin has already shown a toast and the dialog
                            // stays open for correction. On success the dialog is cancelled before
                            // the request reads the edit texts.
                            if (validPin()) {
                                dialog.cancel();
                                super.onPositive(dialog);
                                // Change-PIN mode sends the old and new PIN. Set-PIN and password
                                // modes both go through setCredentials.
                                if (identifier == DIALOG_IDENTIFIER_RESET_PIN) {
                                    resetMpin();
                                } else {
                                    setCredentials();
                                }
                            }
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            dialog.cancel();
                        }

                    })
                    .negativeText(R.string.cancel)
                    .build();

            edtTxtPin = (EditText) dialog.findViewById(R.id.edtTxtPin);
            edtTxtConfirmPin = (EditText) dialog.findViewById(R.id.edtTxtConfirmPin);

            edtTxtOldPin = (EditText) dialog.findViewById(R.id.edtTxtOldPin);
            txtOldPin = (TextInputLayout) dialog.findViewById(R.id.txtOldPin);

            // Tags the three input fields with a fixed marker string. A failure here is printed
            // and does not stop the rest of the setup.
            try {
                edtTxtOldPin.setTag("com.userexperior.ueSecureView");
                edtTxtPin.setTag("com.userexperior.ueSecureView");
                edtTxtConfirmPin.setTag("com.userexperior.ueSecureView");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // PIN mode hides the old-PIN field and caps both entries at MAX_PIN_LENGTH. Change-PIN
            // mode shows all three fields and caps each of them. Password mode keeps the old-PIN
            // field hidden, masks both entries as passwords and sets no cap.
            if (identifier == DIALOG_IDENTIFIER_PIN) {
                txtOldPin.setVisibility(View.GONE);
                dialog.setTitle(header.toUpperCase());
                edtTxtPin.setHint(getActivity().getString(R.string.set_pin));
                edtTxtConfirmPin.setHint(getActivity().getString(R.string.confirm_pin));
                Utils.setMaxLength(edtTxtPin, MAX_PIN_LENGTH);
                Utils.setMaxLength(edtTxtConfirmPin, MAX_PIN_LENGTH);

            } else if (identifier == DIALOG_IDENTIFIER_RESET_PIN) {
                txtOldPin.setVisibility(View.VISIBLE);
                edtTxtOldPin.setVisibility(View.VISIBLE);
                dialog.setTitle(header.toUpperCase());
                edtTxtOldPin.setHint(getActivity().getString(R.string.old_pin));
                edtTxtPin.setHint(getActivity().getString(R.string.enter_new_pin));
                edtTxtConfirmPin.setHint(getActivity().getString(R.string.confirm_pin));
                Utils.setMaxLength(edtTxtOldPin, MAX_PIN_LENGTH);
                Utils.setMaxLength(edtTxtPin, MAX_PIN_LENGTH);
                Utils.setMaxLength(edtTxtConfirmPin, MAX_PIN_LENGTH);

            } else {
                txtOldPin.setVisibility(View.GONE);
                dialog.setTitle(getActivity().getString(R.string.set_password).toUpperCase());
                edtTxtPin.setHint(getActivity().getString(R.string.enter_password));
                edtTxtConfirmPin.setHint(getActivity().getString(R.string.confirm_password));
                edtTxtPin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edtTxtConfirmPin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A second path to the same validation and request as the OK button, triggered by the bound
     * btnConfirm. It also records a tracking event before validating.
     */
    @OnClick(R.id.btnConfirm)
    void onConfirm(View view) {
        try {
            ApplicationClass.getStaticInstance().trackEvent("Reset_Password", "Button_pressed", "Track_event");
            if (validPin()) {
                if (identifier == DIALOG_IDENTIFIER_RESET_PIN) {
                    resetMpin();
                } else {
                    setCredentials();
                }
            }

        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Sends the change-PIN request with the current and new PIN both RSA-encrypted; fileParam is
     * passed empty. The confirmation field is not sent, since validPin already required it to
     * equal the new PIN.
     */
    private void resetMpin() {
        HashMap<String, String> fileParam = new HashMap<>();
        final String SERVICE_NAME_RESET_MPIN = getServiceDetail().SERVICE_DEVICE_CHANGE_MPIN;
        PayloadDeviceChangeMpinReq reqReset = new PayloadDeviceChangeMpinReq();
        reqReset.setCurrent_mPin(Utils.encryptRSA(getActivity(), edtTxtOldPin.getText().toString()));
        reqReset.setNew_mPin(Utils.encryptRSA(getActivity(), edtTxtPin.getText().toString()));
        String json = GsonObject.toJson(reqReset);
        getServiceRequest().setPayload(SERVICE_NAME_RESET_MPIN, json);
        getServiceRequest().callJSONObjService(SERVICE_NAME_RESET_MPIN, getActivity(), true, new ServiceImplementor<PayloadDeviceChangeMpinRes>() {
            @Override
            public void Success(final PayloadDeviceChangeMpinRes message, String message1, int statusCode) {
                try {
                    // The success message appears only for status 200. The user-row update and the
                    // dismissal below run for any status that reaches Success.
                    if (statusCode == 200) {
                        String msg = getActivity().getString(R.string.message_mpin_successfully_updated);
                        // The callback passed here ignores both outcomes, so the caller's
                        // updateDetailImplementr is not told of a successful change.
                        new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                            @Override
                            public void updated(String errorCode, String title, boolean show) {
                            }

                            @Override
                            public void updateFail(String message) {
                            }
                        }, header, msg);
                    }
                    try {
                        // A response carrying an m_date also updates the stored user. A failure
                        // there is logged and does not block dismissing the dialog.
                        if(message.getM_date()!= null) {
                            updateUser(message);
                        }
                    }catch (Exception e){
                        CustomLogger.error(ResetPassword.this.getActivity(), e.getMessage());
                    }
                    // Returning here when the activity is gone skips the dismissal.
                    if (getActivity() == null) {
                        return;
                    }
                    if (dialogResetPassword.isShowing()) {
                        dialogResetPassword.dismiss();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String error, int statusCode) {
                try {
                    // This return leaves fail itself, so when the activity is gone the updateFail
                    // call and the 401 logout are also skipped.
                    if (getActivity() == null) {
                        return;
                    }
                    if (dialogResetPassword.isShowing()) {
                        dialogResetPassword.dismiss();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                updateDetailImplementr.updateFail(error);

                // A 401 logs the user out after the caller has been told of the failure.
                if (statusCode == 401) {
                    try {
                        getServiceRequest().logout(true);
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                }

            }
        }, fileParam);
    }

    /**
     * Rewrites the first stored user row. It passes the row's getCustId() and getCustName() back
     * as accessToken and encryCustId, keeps its mPinExist and passwordExist flags, and stores the
     * response's pin pattern and m_date with the new PIN text as typed. get(0) throws if no user
     * is stored; that exception is caught by the caller's try in Success, not here.
     */
    private void updateUser(PayloadDeviceChangeMpinRes status) {
        Users user = getDbHelper().getUser(getActivity()).get(0);
        String accessToken = user.getCustId();
        String encryCustId = user.getCustName();
        String  oldMDate;        String oldPinPattern;
        try {
            // Both values fall back to an empty string when m_date is null. The pattern's fallback
            // also depends on m_date, not on the pattern itself.
            oldMDate =(status.getM_date()!=null)?status.getM_date():"";
            oldPinPattern = (status.getM_date()!=null)?status.getPin_pattern():"";
            getDbHelper().updateUser(getActivity(), accessToken, encryCustId, oldPinPattern, user.getmPinExist(), user.getPasswordExist(),oldMDate,   edtTxtPin.getText().toString());
        }catch (Exception e){
            CustomLogger.error(ResetPassword.this.getActivity(), e.getMessage());
        }
    }

    /**
     * Sends the set-credential request for custId. Only the new entry is sent, RSA-encrypted. type
     * is the mpin string resource in PIN mode and the pass resource otherwise.
     */
    private void setCredentials() {
        HashMap<String, String> fileParam = new HashMap<>();
        final String SERVICE_UPDATE_CREDENTIALS = getServiceDetail().SERVICE_DEVICE_SET_CREDENTIALS;
        PayloadUpdateCredentialsReq request = new PayloadUpdateCredentialsReq();
        request.setCust_id(custId);
        request.setPassword(Utils.encryptRSA(getActivity(), edtTxtPin.getText().toString()));
        request.setType((identifier == DIALOG_IDENTIFIER_PIN) ? this.getActivity().getResources().getString(R.string.mpin) : this.getActivity().getResources().getString(R.string.pass));
        String payload = GsonObject.toJson(request);
        getServiceRequest().setPayload(SERVICE_UPDATE_CREDENTIALS, payload);
        Log.e("SetCredentialRequest: ", "setCredentials: " + payload);
        getServiceRequest().callJSONObjService(SERVICE_UPDATE_CREDENTIALS, getActivity(), true, new ServiceImplementor<PayloadUpdateCredentialsRes>() {
            @Override
            public void Success(PayloadUpdateCredentialsRes status, String msg, int statusCode) {
                Log.e("SetCredentialResponse: ", "Success: " + msg);
                try {
                    if (getActivity() == null) {
                        return;
                    }
                    if (dialogResetPassword.isShowing()) {
                        dialogResetPassword.dismiss();
                    }
                    // The caller gets the response's pin pattern, its m_date (a null becomes an
                    // empty string), false, and the new PIN or password as typed, unencrypted.
                    if(status.getM_date()!= null && !status.equals("")) {

                        updateDetailImplementr.updated(status.getPin_pattern(), status.getM_date(), false,edtTxtPin.getText().toString());
                    } else {
                        updateDetailImplementr.updated(status.getPin_pattern(), "", false,edtTxtPin.getText().toString());
                    }

                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String error, int statusCode) {

                try {
                    // As in resetMpin, a missing activity returns before updateFail. No 401 logout
                    // is done on this path.
                    if (getActivity() == null) {
                        return;
                    }
                    if (dialogResetPassword.isShowing()) {
                        dialogResetPassword.dismiss();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                updateDetailImplementr.updateFail(error);

            }
        }, fileParam);
    }


    /**
     * Checks the entries for the current mode. On the first problem found it shows one toast and
     * returns false, and nothing is sent unless it returns true. For example, in PIN mode "1234"
     * fails the length check and shows message_pin_length before the match check runs.
     */
    private boolean validPin() {
        final String pin = edtTxtPin.getText().toString();
        final String cofirmPin = edtTxtConfirmPin.getText().toString();
        if (identifier == DIALOG_IDENTIFIER_PIN) {
            if (pin == null || pin.equals("")) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_pin));
                return false;
            } else if (pin.length() < MAX_PIN_LENGTH) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_pin_length));
                return false;
            } else if (!Utils.validPin(pin)) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_pin));
                return false;
            } else if (!pin.equals(cofirmPin)) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_pin_not_equal));
                return false;
            } else {
                return true;
            }
        } else if (identifier == DIALOG_IDENTIFIER_RESET_PIN) {
            final String oldPin = edtTxtOldPin.getText().toString();

            if (oldPin == null || oldPin.equals("")) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_old_pin));
                return false;
            } else if ((pin != null && cofirmPin != null && !pin.equals("") && !cofirmPin.equals(""))) {
                if (oldPin.length() < MAX_PIN_LENGTH) {
                    CustomToast.message(getActivity(), getActivity().getString(R.string.message_old_pin_length));
                    return false;
                } else if (!Utils.validPin(oldPin)) {
                    CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_old_pin));
                    return false;
                } else if (!getDbHelper().checkUserCredential(getActivity(), oldPin)) {
                    CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_old_pin));
                    return false;
                } else {

                    if (pin == null || pin.equals("")) {
                        CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_pin));
                        return false;
                    } else if (pin.length() < MAX_PIN_LENGTH) {
                        CustomToast.message(getActivity(), getActivity().getString(R.string.message_pin_length));
                        return false;
                    }else if(pin.equals(oldPin)){
                        CustomToast.message(getActivity(),getActivity().getString(R.string.message_old_pin_can_not_be_same));
                        return false;
                    }
                    else if (!Utils.validPin(pin)) {
                        CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_pin));
                        return false;
                    } else if (!pin.equals(cofirmPin)) {
                        CustomToast.message(getActivity(), getActivity().getString(R.string.message_pin_not_equal));
                        return false;
                    } else {
                        return true;
                    }

                }
            } else {
                CustomToast.message(getActivity(), getActivity().getString(R.string.pin_empty_error));
                return false;
            }
        } else {

            // Password mode needs at least 8 characters, then whatever Utils.validPassword
            // requires, then a matching confirmation. This class sets no upper length limit.
            if (pin == null || pin.equals("")) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_password));
                return false;
            } else if (pin.length() < 8) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_password_length_gr_8));
                return false;
            } else if (!Utils.validPassword(pin)) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_invalid_password));
                return false;
            } else if (!pin.equals(cofirmPin)) {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_password_not_equal));
                return false;
            } else {
                return true;
            }
        }

    }

    /**
     * Bound to both txtSkip and btnCancel. It dismisses only dialogResetPassword; the
     * MaterialDialog closes through its own negative button.
     */
    @OnClick({R.id.txtSkip, R.id.btnCancel})
    void cancelUpdateContact(View view) {
        dialogResetPassword.dismiss();
    }

    /**
     * Opens an OTPDialog for otp_id and submits the entered code only when the clicked view is
     * btnConfirmed. An empty otp_id is only logged, and a null one throws on equals, which is
     * caught and printed.
     */
    private void showOTPScreen(final String otp_id) {
        try {
            if (otp_id.equals("")) {
                CustomLogger.error(getActivity(), getActivity().getString(R.string.message_otp_id_empty));
            } else {
                new OTPDialog(getActivity(), "", new DialogViewClick() {
                    @Override
                    public void onClick(String selection, View view) {
                        if (view.getId() == R.id.btnConfirmed) {
                            submitOTPScreen(selection, otp_id);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Sends the entered OTP, otp_id and the service origin to the update-contact OTP service. It
     * follows the same setPayload-then-call order as the other requests.
     */
    private void submitOTPScreen(String otp, String otp_id) {
        HashMap<String, String> fileParam = new HashMap<>();
        final String SERVICE_NAME = getServiceDetail().SERVICE_UPDATE_CONTACT_OTP;
        PayloadUpdateContactOTPReq request = new PayloadUpdateContactOTPReq();
        request.setOtp_id(otp_id);
        request.setOtp_value(otp);
        request.setOrigin(getServiceDetail().SERVICE_ORIGIN);
        String payload_request = GsonObject.toJson(request);
        getServiceRequest().setPayload(SERVICE_NAME, payload_request);
        getServiceRequest().callJSONObjService(SERVICE_NAME, getActivity(), true, new ServiceImplementor<PayloadUpdateContactOTPRes>() {
            @Override
            public void Success(PayloadUpdateContactOTPRes status, String message, int statusCode) {
                try {
                    // A null or empty message is treated as no result, and nothing is reported.
                    // Otherwise the response is cached in the request's response list under the
                    // service name, and its sr_id goes to the three-argument updated.
                    if (message == null || message.equals("")) {
                    } else {
                        String otp_id = status.getSr_id();
                        getServiceRequest().getResponseList().put(SERVICE_NAME, status);
                        updateDetailImplementr.updated(status.getSr_id(), "", false);

                    }

                } catch (Exception e) {
                    e.getMessage();
                }

            }

            @Override
            public void fail(String message, int statusCode) {

                CustomLogger.error(getActivity(), "error" + message);
                try {
                    // A 401 logs out and a 403 shows the already-in-progress toast using the
                    // activity field. Other codes are only logged.
                    if (statusCode == 401) {
                        getServiceRequest().logout(true);
                    } else if (statusCode == 403) {
                        Toast.makeText(activity, getActivity().getResources().getString(R.string.message_sr_already_inprogress), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }
        }, fileParam);


    }
}
