/*
 * Presents a confirm-or-cancel prompt and tells the caller through UpdateDetailImplementr when the
 * user confirms. The constructor binds a custom layout and fills its header, sub-heading and
 * button labels from the arguments. It then copies those texts into a MaterialDialog and shows it.
 * Confirming from either dialog calls updated with two empty strings and false, while cancelling
 * only closes.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class ConfirmationDialog extends DialogDaggerImpltr {

    TextView txtSkip;
    TextView txtSubHeading;
    Button btnCancel;
    Button btnConfirm;
    TextView txtDialogHeader;
    public final String SEND_EMAIL = "email";

    Activity activity;
    UpdateDetailImplementr updateDetailImplementr;
    CustomDialog dialogConfirmation;

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Inside the try, an empty header or sub-heading falls back to a resource string; a null one
     * throws, is caught, and leaves the remaining views unfilled.
     */
    public ConfirmationDialog(Activity activity, final UpdateDetailImplementr updateDetailImplementr, String header, String subHeading, boolean cancel) {
        super(activity);
        this.updateDetailImplementr = updateDetailImplementr;
        setActivity(activity);
        // The header is also the third argument here, where Complaint passes its class name
        // instead.
        dialogConfirmation = new CustomDialog(getActivity(), R.layout.dialog_confirmation, header);
        ButterKnife.bind(this, dialogConfirmation);
        try {
            // With no activity, none of the views are filled here.
            if (getActivity() != null) {
                if (!header.equals("")) {
                    txtDialogHeader.setText(header.toUpperCase());
                } else {
                    txtDialogHeader.setText(getActivity().getString(R.string.place_request).toUpperCase());
                }
                if (!subHeading.equals("")) {
                    txtSubHeading.setText(subHeading);
                    txtSubHeading.setVisibility(View.VISIBLE);
                } else {
                    txtSubHeading.setText(R.string.heading_send_email);
                }
                // With cancel false the cancel button is hidden and confirm reads create_sr. The
                // MaterialDialog then gets no negative button either.
                if (!cancel) {
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setText(getActivity().getString(R.string.create_sr));
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

        // The builder reads the texts the views hold at this point, so the title, content and
        // positive label match what the code above set. For example, an empty header with cancel
        // false gives the upper-cased place_request title and the create_sr button.
        new MaterialDialog.Builder(activity)
                .title(txtDialogHeader.getText())
                .content(txtSubHeading.getText())
                .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                .positiveText(btnConfirm.getText().toString())
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    // autoDismiss is off, so each callback closes the dialog itself with cancel();
                    // the positive one then notifies the caller.
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.cancel();
                        updateDetailImplementr.updated("", "", false);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }

                }).negativeText(cancel ? btnCancel.getText().toString() : null)
                .show();

    }

    /**
     * Confirm on the bound layout closes it and sends the same empty update as the
     * MaterialDialog's positive button.
     */
    void confirmContact(View view) {
        dialogConfirmation.dismiss();
        updateDetailImplementr.updated("", "", false);
    }

    void cancelUpdateContact(View view) {
        dialogConfirmation.dismiss();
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
     * Like Complaint, this dialog supplies no context, database, drawer or typeface; these
     * accessors return null.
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
