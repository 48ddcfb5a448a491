/*
 * Asks the user for an email address in a dialog and passes a valid one to an
 * UpdateDetailImplementr callback. Each constructor builds two dialogs from the same layout: a
 * CustomDialog that ButterKnife binds to confirmContact and cancelUpdateContact, and a
 * MaterialDialog that this class shows and whose edit text becomes edtTxtUpdateContact. Confirming
 * runs validEmail, which checks the typed text with Utils.validEmail and shows a toast when the
 * check fails. Only a passing address closes the dialog and reaches updated(email, "", false). The
 * remaining overrides supply values to the base class, and several of them return null.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class SendEmail extends DialogDaggerImpltr {

    /**
     * Held here and returned by getActivity; both constructors set it right after the superclass
     * constructor returns.
     */
    Activity activity;
    /**
     * Receives the validated address through updated(email, "", false), from either the
     * MaterialDialog's positive button or confirmContact.
     */
    UpdateDetailImplementr updateDetailImplementr;
    /**
     * Taken from the MaterialDialog, not the CustomDialog, so validEmail and both confirm paths
     * read the field of the dialog that is shown.
     */
    EditText edtTxtUpdateContact;
    /**
     * ButterKnife binds this dialog to the confirm, cancel and skip views, and confirmContact and
     * cancelUpdateContact dismiss this one, not the MaterialDialog.
     */
    CustomDialog dialogSendEmail;
    EditText edittext;
    public final String SEND_EMAIL = "email";

    public SendEmail(final Activity activity, final UpdateDetailImplementr updateDetailImplementr, final String heading, String subHeading) {
        super(activity);
        this.updateDetailImplementr = updateDetailImplementr;
        setActivity(activity);
        dialogSendEmail = new CustomDialog(getActivity(), R.layout.dialog_update_email1, getClass().getName());
        // Must come after dialogSendEmail is created, since the generated binder looks up
        // btnConfirm, btnCancel and txtSkip inside it and findRequiredView fails if any of them is
        // absent.
        ButterKnife.bind(this, dialogSendEmail);
        final MaterialDialog dialogSkipReportQuestion = new MaterialDialog.Builder(activity)
                .positiveText(activity.getResources().getString(R.string.confirm))
                .negativeText(activity.getResources().getString(R.string.cancel))
                .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                .title(heading)
                .autoDismiss(false)
                .customView(R.layout.dialog_update_email1, false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        try {
                            // An invalid address only triggers the toast inside validEmail, and
                            // the dialog stays open for another try.
                            if (validEmail()) {
                                dialog.dismiss();
                                updateDetailImplementr.updated(edtTxtUpdateContact.getText().toString(), "", false);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }

                }).build();

        // Looked up after build(), once the custom layout has been inflated into the
        // MaterialDialog.
        edtTxtUpdateContact = (EditText) dialogSkipReportQuestion.findViewById(R.id.edtTxtUpdateContact);
        edtTxtUpdateContact.setTag("com.userexperior.dontmask");
        TextView textView = (TextView) dialogSkipReportQuestion.findViewById(R.id.txtSubHeading);
        edtTxtUpdateContact.setHint(R.string.enter_email);
        edtTxtUpdateContact.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        try {
            // A null subHeading throws here and is caught, which leaves the layout's own sub
            // heading text; an empty string falls back to heading_send_email.
            if (!subHeading.equals(""))
                textView.setText(subHeading);
            else
                textView.setText(R.string.heading_send_email);
            // Repeats the hint and input type already set just above the try block.
            edtTxtUpdateContact.setHint(R.string.enter_email);
            edtTxtUpdateContact.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

        dialogSkipReportQuestion.show();
    }

    /**
     * Builds the same dialog as the other constructor, plus bIsTwo. When bIsTwo is true the sub
     * heading is shown, and when it is false the sub heading is hidden with GONE so it takes no
     * space. The hint and input type are also set after the try, so they still apply when a null
     * subHeading aborts it.
     */
    public SendEmail(final Activity activity, final UpdateDetailImplementr updateDetailImplementr, final String heading, String subHeading, boolean bIsTwo) {
        super(activity);
        this.updateDetailImplementr = updateDetailImplementr;
        setActivity(activity);
        dialogSendEmail = new CustomDialog(getActivity(), R.layout.dialog_update_email1, getClass().getName());
        ButterKnife.bind(this, dialogSendEmail);
        final MaterialDialog dialogSkipReportQuestion = new MaterialDialog.Builder(activity)
                .positiveText(activity.getResources().getString(R.string.confirm))
                .negativeText(activity.getResources().getString(R.string.cancel))
                .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                .title(heading)
                .autoDismiss(false)
                .customView(R.layout.dialog_update_email1, false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        try {
                            if (validEmail()) {
                                dialog.dismiss();
                                updateDetailImplementr.updated(edtTxtUpdateContact.getText().toString(), "", false);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }

                }).build();

        edtTxtUpdateContact = (EditText) dialogSkipReportQuestion.findViewById(R.id.edtTxtUpdateContact);
        TextView textView = (TextView) dialogSkipReportQuestion.findViewById(R.id.txtSubHeading);
        try {
            if (!subHeading.equals(""))
                textView.setText(subHeading);
            else
                textView.setText(R.string.heading_send_email);
            if (bIsTwo) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            edtTxtUpdateContact.setHint(R.string.enter_email);
            edtTxtUpdateContact.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        edtTxtUpdateContact.setHint(R.string.enter_email);
        edtTxtUpdateContact.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);


        dialogSkipReportQuestion.show();
    }

    @Override
    public Context getApplicationClassContext() {
        // Returns null, as do getBaseDao, getUbuntuTypeFace, getDbHelper and getNavDrawer in this
        // class.
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        // Returns the inherited serviceCalling field; getServiceDetail likewise returns the
        // inherited serviceDetail.
        return serviceCalling;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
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
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    //Normal Update Request for Email
    void confirmContact(View view) {
        // Reads the address from the MaterialDialog's field but dismisses dialogSendEmail, then
        // passes the address on just as onPositive does.
        try {
            if (validEmail()) {
                dialogSendEmail.dismiss();
                updateDetailImplementr.updated(edtTxtUpdateContact.getText().toString(), "", false);
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Returns the Utils.validEmail result for the current text unchanged; if showing the toast
     * throws, the exception is caught and false is still returned.
     */
    private boolean validEmail() {
        boolean value = Utils.validEmail(edtTxtUpdateContact.getText().toString());
        if (!value) {
            try {
                CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_email));
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Shared target of btnCancel and txtSkip; it only closes the CustomDialog and never calls the
     * callback.
     */
    void cancelUpdateContact(View view) {
        dialogSendEmail.dismiss();
    }

}
