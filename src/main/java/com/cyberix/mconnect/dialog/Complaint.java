/*
 * Shows a dialog for raising a complaint against an existing service request and submits it to the
 * server. The constructor inflates the layout, binds the views, fills them from the request bean
 * and shows the dialog. The confirm button validates the comment, passes it to the caller through
 * UpdateDetailImplementr and posts a submit payload. The result comes back through the
 * ServiceImplementor callback: success closes the dialog and shows a toast, while failure handles
 * two codes and leaves the dialog open. The service objects come from fields that the base
 * constructor injects first.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.bean.MyServiceRequestBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadSRSubmitReq;
import com.cyberix.mconnect.service.gson.PayloadSRSubmitRes;

import java.util.HashMap;

public class Complaint extends DialogDaggerImpltr {

    TextView txtSkip;
    TextView txtSubHeading;
    Button btnCancel;
    Button btnConfirm;
    EditText edtTxtComment;
    TextView txtDialogHeader;
    public final String SEND_EMAIL = "email";
    TextView txtSrId;
    TextView txtDateRaised;
    TextView txtStatus;
    TextView txtSrInfo;

    Activity activity;
    UpdateDetailImplementr updateDetailImplementr;
    CustomDialog dialogSendEmail;
    MyServiceRequestBean myServiceRequestBean;

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null header throws out of the constructor because upper-casing happens before the try.
     * Inside the try, any exception, such as from a null sub-heading or status, is logged and
     * skips show(), so the dialog is built but never displayed.
     */
    public Complaint(Activity activity, UpdateDetailImplementr updateDetailImplementr, String header, String subHeading, MyServiceRequestBean myServiceRequestBean) {
        super(activity);
        this.updateDetailImplementr = updateDetailImplementr;
        this.myServiceRequestBean = myServiceRequestBean;
        // setActivity is overridden here, so the base constructor's call already stored the
        // activity in this class's field; this call repeats it.
        setActivity(activity);
        dialogSendEmail = new CustomDialog(getActivity(), R.layout.dialog_complaint, getClass().getName());
        ButterKnife.bind(this, dialogSendEmail);
        edtTxtComment.setTag("com.userexperior.dontmask");
        txtDialogHeader.setText(header.toUpperCase());
        try {
            // An empty sub-heading leaves whatever text the layout already holds.
            if (!subHeading.equals(""))
                txtSubHeading.setText(subHeading);
            edtTxtComment.setHint(R.string.enter_complaints_comments);
            txtSrId.setText(myServiceRequestBean.getRequestNumber());
            txtDateRaised.setText(myServiceRequestBean.getStartDate());
            txtStatus.setText(CheckString(myServiceRequestBean.getStatus()));
            txtSrInfo.setText(myServiceRequestBean.getRequestSubject());

            dialogSendEmail.show();
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

    }

    /**
     * Maps the status "In Progress" to the localized inprogress string and returns every other
     * status unchanged; for example, "Closed" stays "Closed". A null status makes the switch
     * throw.
     */
    private String CheckString(String status) {
        switch (status) {
            case "In Progress":
                return getActivity().getResources().getString(R.string.inprogress);
            default:
                return status;
        }
    }

    /**
     * The caller gets the comment before the network call starts, so it receives the text even if
     * the submission later fails.
     */
    void confirmContact(View view) {
        if (validComment()) {
            ApplicationClass.getStaticInstance().trackEvent("Complaint_confirm", "Button_pressed", "Track_event");
            updateDetailImplementr.updated(edtTxtComment.getText().toString(), "", false);
            createSRForComplaint();
        }
    }

    /**
     * Builds the submit payload from the bean and the typed text, registers it under the submit
     * URL with setPayload, then sends it. The request number goes in comment and the user's text
     * goes in comment1.
     */
    private void createSRForComplaint() {
        String url = getServiceDetail().SERVICE_SERVICE_REQUEST_SUBMIT;
        final PayloadSRSubmitReq payloadSRSubmitReq = new PayloadSRSubmitReq();
        payloadSRSubmitReq.setLan_id(myServiceRequestBean.getLan());
        payloadSRSubmitReq.setRequest_id(getActivity().getString(R.string.comp));
        payloadSRSubmitReq.setComment(myServiceRequestBean.getRequestNumber());
        payloadSRSubmitReq.setComment1(edtTxtComment.getText().toString());
        payloadSRSubmitReq.setOrigin("android");

        String jsonPayload = GsonObject.toJson(payloadSRSubmitReq);
        getServiceRequest().setPayload(url, jsonPayload);
        Log.e("CREATESERVICEREQ", "createSRForComplaint: " + jsonPayload);

        getServiceRequest().callJSONObjService(url, getActivity(), true, new ServiceImplementor<PayloadSRSubmitRes>() {
            @Override
            public void Success(PayloadSRSubmitRes successObject, String message, int responseCode) {
                Log.e("CREATESERVICERES ", "Success: " + message);
                try {
                    // When the activity is gone, this returns from Success at once and skips the
                    // dismiss, the reset and the toast.
                    if (getActivity() == null) return;
                    if (dialogSendEmail.isShowing()) dialogSendEmail.dismiss();
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                // Asks the request object to reset the response data it keeps under the
                // request-history service constant.
                getServiceRequest().resetResponseData(getServiceDetail().SERVICE_SERVICE_REQUEST_HISTORY);
                // The toast appears only when the response parsed into a non-null object; the
                // dialog has already been dismissed either way.
                if (successObject != null) {
                    CustomToast.message(getActivity(), getActivity().getString(R.string.message_complaint_reg_succesfuly));
                }
            }

            @Override
            public void fail(String message, int responseCode) {
                // Code 402 logs the user out and 405 reports the request as already raised. Any
                // other code shows nothing, and the dialog stays open because only Success
                // dismisses it.
                try {
                    if (responseCode == 402) {
                        getServiceRequest().logout(false);
                    } else if (responseCode == 405) {
                        CustomToast.message(getActivity(), getActivity().getString(R.string.error_req_already_raised));
                    }
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }
        }, new HashMap());
    }

    /**
     * Blank input is checked first, on the trimmed text; for example, "   " gets the enter-comment
     * message. Any other text goes to Utils.validComment untrimmed.
     */
    private boolean validComment() {
        if (edtTxtComment.getText().toString().trim().equals("")) {
            CustomToast.message(getActivity(), getActivity().getString(R.string.message_enter_comment));
            return false;
        } else if (!Utils.validComment(edtTxtComment.getText().toString())) {
            CustomToast.message(getActivity(), getActivity().getString(R.string.message_comments_valid));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Closes the dialog without notifying the caller, unlike confirmContact.
     */
    void cancelUpdateContact(View view) {
        ApplicationClass.getStaticInstance().trackEvent("Complaint", "Text_Clicked", "Track_event");
        dialogSendEmail.dismiss();
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCalling;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    /**
     * The dialog uses only the service request and the service detail; these other accessors
     * return null.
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
    public HelperImplementation getDbHelper() {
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
}
