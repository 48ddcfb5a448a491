/*
 * Shows a Material dialog for changing the user's email or mobile contact, checks the entered
 * value, and posts it to an update-contact service. A successful reply carries an OTP id, which
 * opens an OTPDialog; the value confirmed there is posted to a second service. When that succeeds,
 * a MessageDialog is shown, and either of its callbacks requests the service-request history and
 * passes the new service-request id to the caller's UpdateDetailImplementr. contactType,
 * contactValue, the edit text found in the constructor, and otpDialog are shared across these
 * steps. The constructor must finish building the dialog before any handler runs, because
 * validation and submission read edtTxtUpdateContact.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadSRHistoryRes;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactOTPReq;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactOTPRes;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactReq;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactRes;

import java.util.HashMap;

/**
 * Requests go through the inherited serviceCalling and serviceDetail fields, which the getters
 * near the end return.
 */
public class UpdateContact extends DialogDaggerImpltr {

    /**
     * Set by the generated view binder from dialogUpdateContact, not from the Material dialog.
     */
    TextView txtDialogHeader;

    public static final String UPDATE_EMAIL = "email";
    public static final String UPDATE_MOBILE = "mobile";
    public final String CODE_EMAIL_SR_HISTORY = "349";
    public final String CODE_MOBILE_SR_HISTORY = "427";

    /**
     * errorTitle starts the "cannot be same" toast in validContact; both strings stay empty for an
     * unrecognised contactType.
     */
    String title = "", errorTitle = "";
    EditText edtTxtUpdateContact;
    /**
     * contactValue is the current value, and the text "--" stands for none.
     */
    String contactType = "", contactValue = "";
    Activity activity;
    UpdateDetailImplementr updateDetailImplementr;
    /**
     * Created in showOTPScreen and dismissed by the OTP response handlers.
     */
    OTPDialog otpDialog;
    CustomDialog dialogUpdateContact;

    /**
     * Building and showing happen entirely inside the constructor; type matching is
     * case-insensitive, so "EMAIL" and "email" both choose the email layout.
     */
    public UpdateContact(final Activity activity, String contactValue, String contactType, UpdateDetailImplementr updateDetailImplementr) {
        super(activity);
        this.updateDetailImplementr = updateDetailImplementr;
        this.contactType = contactType;
        // This must run before any getActivity call below, because getActivity only returns the
        // field set here.
        setActivity(activity);
        this.contactValue = contactValue;
        int layoutId = R.layout.dialog_update_contact;
        // This CustomDialog is the target of ButterKnife binding and of processContact's dismiss;
        // the Material dialog built below has its own listeners.
        dialogUpdateContact = new CustomDialog( getActivity(), R.layout.dialog_update_contact, getClass().getName() );
        ButterKnife.bind( this, dialogUpdateContact );

        try {
            // Email gets its own layout, Mobile keeps dialog_update_contact, and any other type
            // sets layoutId to 0 with both titles left empty.
            if (contactType.equalsIgnoreCase("Email")) {
                layoutId = R.layout.dialog_update_email;
                title = activity.getResources().getString( R.string.update_email );
                errorTitle = activity.getResources().getString(R.string.email);
            } else if (contactType.equalsIgnoreCase("Mobile")) {
                title = activity.getResources().getString( R.string.update_mobile );
                errorTitle = activity.getResources().getString(R.string.mobile);
            } else {
                layoutId = 0;
            }
        } catch (Exception exp) {
            exp.getMessage();
            exp.printStackTrace();
        }

        try {
            // autoDismiss(false) keeps the dialog open after a button press, so a failed check
            // leaves the input on screen; the callbacks cancel the dialog themselves, and the
            // positive one does so only after validContact passes.
            MaterialDialog.Builder builder = new MaterialDialog.Builder( activity )
                    .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                    .positiveText( activity.getResources().getString( R.string.confirm ) )
                    .title( title )
                    .cancelable(false)
                    .titleColor( activity.getResources().getColor( R.color.baseOrangeColor ) )
                    .customView( layoutId, false )
                    .autoDismiss( false )
                    .callback( new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {

                            if (validContact()) {
                                processContact();
                                dialog.cancel();
                                super.onPositive( dialog );
                            }
                        }

                        @Override
                        public void onNegative(MaterialDialog materialDialog) {
                            super.onNegative( materialDialog );
                            materialDialog.cancel();
                        }
                    } ).negativeText( activity.getResources().getString( R.string.cancel ) );
            // Views are looked up after build(). If a lookup returns null, the exception on first
            // use drops into the catch below, and show() is skipped.
            final MaterialDialog materialDialog = builder.build();
            edtTxtUpdateContact = (EditText) materialDialog.findViewById(R.id.edtTxtUpdateContact);
            edtTxtUpdateContact.setTag("com.userexperior.dontmask");
            Button btnCancel = (Button) materialDialog.findViewById(R.id.btnCancel);
            Button btnConfirm = (Button) materialDialog.findViewById(R.id.btnConfirm);

            // The layout's own confirm button repeats the positive-button path: log an event,
            // validate, submit, then cancel.
            btnConfirm.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ApplicationClass.getStaticInstance().trackEvent("Update_Contact", "Button_pressed", "Track_event");
                    if (validContact()) {
                        processContact();
                        materialDialog.cancel();
                    }
                }
            } );

            btnCancel.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ApplicationClass.getStaticInstance().trackEvent("update_cancel", "Button_pressed", "Track_event");
                    materialDialog.cancel();
                }
            } );

            // With the "--" placeholder the field is left empty for a fresh entry; any other
            // current value is prefilled.
            if (!contactValue.equals("--"))
                edtTxtUpdateContact.setText(contactValue);

            // Email allows up to 100 characters. Every other type, mobile included, is capped at
            // 10. Together with the minimum in validContact, a valid mobile number therefore has
            // exactly 10 characters.
            if (contactType.equalsIgnoreCase("Email")) {
                edtTxtUpdateContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                edtTxtUpdateContact.setHint(activity.getResources().getString(R.string.enter_email));
            } else {
                edtTxtUpdateContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                edtTxtUpdateContact.setHint(activity.getResources().getString(R.string.enter_mobile));
            }
            Utils.EditTextCursorPosition(edtTxtUpdateContact);
            materialDialog.show();
        } catch (Exception exp) {
            CustomLogger.error( "error is " + exp.getLocalizedMessage() + " \n" + exp.getStackTrace() );
            exp.printStackTrace();
        }
    }

    /**
     * Every toast, string lookup and service call in this class goes through this getter.
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

	/**
	 * The view binder wires this to btnConfirm on dialogUpdateContact. Unlike the Material
	 * dialog's handlers, it cancels no dialog itself and leaves closing to processContact.
	 */
	void confirmContact(View view) {
        ApplicationClass.getStaticInstance().trackEvent("Update_Contact", "Button_pressed", "Track_event");
        if (validContact()) {
			processContact();
		}
	}

    /**
     * Dismisses the bound CustomDialog, starts the update request with the current text, then
     * passes the same text to analytics as a custom tag.
     */
    public void processContact() {
        dialogUpdateContact.dismiss();
        updateContact( edtTxtUpdateContact.getText().toString(), contactType );
        AnalyticsUtils.getInstance().setCustomTag(getActivity(), edtTxtUpdateContact.getText().toString());
    }

    void cancelUpdateContact(View view) {
       // No action; cancellation is handled by the dialog's button listeners.
    }

    /**
     * Checks run in order and the first failure wins, each showing one toast. Example: current
     * mobile 9876543210 entered again gives the cannotbesame toast, 98765 gives the length toast,
     * and an empty field gives the empty toast. An unrecognised type fails with no toast.
     */
    private boolean validContact() {
        boolean valid = true;
        String errorMessage = errorTitle + " " + getActivity().getString(R.string.cannotbesame).toLowerCase();
        try {
            // The comparison is exact and case-sensitive, so the same email with different letter
            // case counts as a change.
            if (edtTxtUpdateContact.getText().toString().equals(contactValue)) {
                CustomToast.message(getActivity(), errorMessage );
                valid = false;
            } else if (contactType.equalsIgnoreCase("Email")) {
                if (!Utils.validEmail( edtTxtUpdateContact.getText().toString() )) {
                    CustomToast.message(getActivity(), getActivity().getString( R.string.message_valid_email ));
                    valid = false;
                }
            } else if (contactType.equalsIgnoreCase("Mobile")) {
                String mobile = edtTxtUpdateContact.getText().toString();
                if(mobile!=null && !mobile.equals("")){
                    // The 10-character filter caps the upper end, so this check turns away lengths
                    // 1 to 9.
                    if (mobile.length() < 10) {
                        CustomToast.message(getActivity(), getActivity().getString( R.string.message_mobile_num_length ));
                        valid = false;
                    }
                }else {
                    CustomToast.message(getActivity(), getActivity().getString( R.string.message_mobile_no_empty ));
                    valid=false;
                }
            } else {
                valid = false;
            }
        } catch (Exception exp) {
            exp.getMessage();
            // Any exception counts as invalid, so no request is sent.
            valid = false;
            Log.i( "android", "exception is " + exp.getLocalizedMessage() );
        }
        return valid;
    }

    /**
     * Sends the type and value, with the service origin, as JSON. The payload is stored under the
     * same service name that is then passed to callJSONObjService.
     */
    private void updateContact(String editTextValue, String key) {

        // The parameter map is empty because the data travels in the payload.
        HashMap<String, String> hashMap = new HashMap<>();
        PayloadUpdateContactReq payloadUpdateContactReq = new PayloadUpdateContactReq();
        payloadUpdateContactReq.setContact_type( key );
        payloadUpdateContactReq.setContact_value( editTextValue );
        payloadUpdateContactReq.setOrigin(getServiceDetail().SERVICE_ORIGIN);

        final String serviceName = getServiceDetail().SERVICE_UPDATE_CONTACT;
        String payloadUpdateContact = GsonObject.toJson( payloadUpdateContactReq );
        getServiceRequest().setPayload(serviceName, payloadUpdateContact);
        getServiceRequest().callJSONObjService(serviceName, getActivity(),true, new ServiceImplementor<PayloadUpdateContactRes>() {
            @Override
            public void Success(PayloadUpdateContactRes payloadUpdateContactRes, String successMessage, int statusCode) {
                try {

                    // Only a non-empty success message counts. The reply is then stored in the
                    // shared response list under the service name, and its otp_id opens the OTP
                    // step; otherwise nothing happens.
                    if (successMessage != null && !successMessage.equals("")) {
                        getServiceRequest().getResponseList().put( serviceName,payloadUpdateContactRes );
                        showOTPScreen( payloadUpdateContactRes.getOtp_id() );
                    }
                } catch (Exception exp) {
                    exp.getMessage();
                    exp.printStackTrace();
                }
            }

            @Override
            public void fail(String failMessage, int statusCode) {
                // Failure is only logged; both input dialogs were closed before the request was
                // sent.
                CustomLogger.error(getActivity(), "error" + failMessage );
            }
        },hashMap );
    }

    /**
     * An empty otp_id logs a message and stops. A null otp_id throws on equals, which is caught
     * here, and the OTP dialog is still created.
     */
    private void showOTPScreen(final String otpId) {
        try {
            if (otpId.equals("")) {
                CustomLogger.error(getActivity(), getActivity().getString( R.string.message_otp_id_empty ));
                return;
            }
        } catch (Exception exp) {
            exp.getMessage();
            exp.printStackTrace();
        }
         // Kept in otpDialog so the submit handlers can dismiss it. Only clicks on btnConfirmed
         // submit, passing the entered value together with the otp id captured here.
         otpDialog = new OTPDialog(getActivity(), contactType, new DialogViewClick() {
            @Override
            public void onClick(String value, View view) {
                if (view.getId() == R.id.btnConfirmed) {
                    submitOTPScreen( value, otpId );
                }
            }
        });
    }

    /**
     * Posts the OTP id and value with the origin. On a non-empty success message it closes the OTP
     * dialog, stores the reply, shows a toast, and opens a MessageDialog.
     */
    private void submitOTPScreen(String otpValue, final String otp_id) {
        HashMap<String, String> hashMap = new HashMap<>();

        final String serviceName = getServiceDetail().SERVICE_UPDATE_CONTACT_OTP;
        PayloadUpdateContactOTPReq payloadUpdateContactOTPReq = new PayloadUpdateContactOTPReq();
        payloadUpdateContactOTPReq.setOtp_id( otp_id );
        payloadUpdateContactOTPReq.setOtp_value( otpValue );
        payloadUpdateContactOTPReq.setOrigin(getServiceDetail().SERVICE_ORIGIN);
        String payload = GsonObject.toJson( payloadUpdateContactOTPReq );
        getServiceRequest().setPayload(serviceName, payload);
        getServiceRequest().callJSONObjService(serviceName, getActivity(),true, new ServiceImplementor<PayloadUpdateContactOTPRes>() {
            @Override
            public void Success(final PayloadUpdateContactOTPRes resPayloadUpdateContactOTP, String successMessage, int statusCode) {

                try {
                    if (successMessage != null && !successMessage.equals("")) {

                        try {
                            // Dismissal is skipped if there is no activity, and any error from it
                            // is swallowed, so the rest of the success path still runs.
                            if (getActivity() != null) {
                                otpDialog.dismissDialog();
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                        // Read before the reply is stored; the callbacks below read the id again
                        // from the same final reply object.
                        final String serviceReqid = resPayloadUpdateContactOTP.getSr_id();
                        getServiceRequest().getResponseList().put( serviceName,resPayloadUpdateContactOTP );
                        Toast.makeText( getActivity(), getActivity().getString( R.string.sr_created_successfully ), Toast.LENGTH_LONG ).show();
                        // Both callbacks behave the same: either one refreshes the history and
                        // reports the sr_id to the caller with an empty message and false.
                        MessageDialog messageDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                            @Override
                            public void updated(String serreferral_message, String msg, boolean result) {
                                updateServiceHistory();
                                updateDetailImplementr.updated( resPayloadUpdateContactOTP.getSr_id(), "", false );
                            }

                            @Override
                            public void updateFail(String msg) {
                                updateServiceHistory();
                                updateDetailImplementr.updated( resPayloadUpdateContactOTP.getSr_id(), "",false );
                            }
                        }, getActivity().getString( R.string.header_update_contact ), getActivity().getString( R.string.header_update_contact_msg ));
                    }
                } catch (Exception exp) {
                    exp.getMessage();
                    exp.printStackTrace();
                }
            }

            @Override
            public void fail(String failMessage, int statusCode) {
                // This toast shows for every failure status, before the status decides what
                // happens to the OTP dialog.
                Toast.makeText( getActivity(), getActivity().getString( R.string.sr_already_raised), Toast.LENGTH_LONG ).show();
                try {
                    // 401 logs out. Any status other than 404, 406 and 408, for example 500,
                    // closes the OTP dialog after the toast.
                    if (statusCode == 401) {
                        getServiceRequest().logout(true);
                    } else if (statusCode == 404 || statusCode == 406 || statusCode == 408) {
                        // Keep the OTP dialog open so the user can retry.
                    } else {
                        otpDialog.dismissDialog();
                    }
                } catch (Exception exp) {
                    CustomLogger.error(getActivity(), exp.getMessage() );
                }
            }
        }, hashMap );
    }

    /**
     * Requests the service-request history with no payload set here and an empty parameter map. On
     * success the reply is only null-checked and its case count read; a 401 failure logs out.
     */
    private void updateServiceHistory() {
       final String serviceName = getServiceDetail().SERVICE_SERVICE_REQUEST_HISTORY;
        HashMap<String, String> params = new HashMap<>();
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadSRHistoryRes>() {
            @Override
            public void Success(PayloadSRHistoryRes payloadSRHistoryRes, String successMessage, int statusCode) {
                if (payloadSRHistoryRes != null && payloadSRHistoryRes.getCase() != null) {
                    int total_Records = payloadSRHistoryRes.getCase().length;
                }
            }

            @Override
            public void fail(String failMessage, int statusCode) {
                try {
                    if (statusCode == 401) {
                        getServiceRequest().logout(true);
                    }
                } catch (Exception exp) {
                    CustomLogger.error(getActivity(), exp.getMessage() );
                }
            }
        },params);
    }

    /**
     * Returns the inherited serviceCalling, which every request and the shared response list go
     * through.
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
     * This dialog uses none of the typeface, drawer, database or context providers, so this
     * override and the ones after it return null and must not be dereferenced.
     */
    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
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
    public Context getApplicationClassContext() {
        return null;
    }
}
