/*
 * Shows a payment confirmation dialog that closes itself after 90 seconds unless the user answers
 * first. The constructor starts a CounterTimer, builds the dialog and fills in the header and
 * subheading. When isSR is false, it also hides cancel and relabels confirm. Cancel or skip
 * dismisses the dialog and stops the timer. Confirm does the same and then calls updated("", "",
 * false) on the caller's UpdateDetailImplementr. If the timer runs out, the dialog is dismissed
 * without that call.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.concurrent.TimeUnit;

public class PaymentConfirmationDialog extends DialogDaggerImpltr {
    public final String SEND_EMAIL = "email";
    TextView txtPaymentSkip;
    TextView txtPaymentSubHeading;
    Button btnPaymentCancel;
    Button btnConfirm;
    TextView txtDialogHeader;
    Activity activity;
    private UpdateDetailImplementr updateDetailImplementr;
    private CustomDialog dialogConfirmation;
    /**
     * 90 * 1000 ms gives a 90-second run with a tick every 1000 ms. The timer starts in the
     * constructor, before the dialog is built or shown.
     */
    private CounterTimer counterTimer = new CounterTimer(90 * 1000, 1000);

    public PaymentConfirmationDialog(Activity activity, UpdateDetailImplementr updateDetailImplementr, String dailogHeading, String dailogSubHeading, boolean isSR) {

        super(activity);
        this.updateDetailImplementr = updateDetailImplementr;
        setActivity(activity);
        counterTimer.start();
        dialogConfirmation = new CustomDialog(getActivity(), R.layout.dialog_payment_confirmation, dailogHeading);
        ButterKnife.bind(this, dialogConfirmation);
        try {
            // An empty heading falls back to the place_request string in upper case.
            if (!dailogHeading.equals("")) {
                txtDialogHeader.setText(dailogHeading.toUpperCase());
            } else {
                txtDialogHeader.setText(getActivity().getString(R.string.place_request).toUpperCase());
            }

            // A null subheading throws here. The catch then skips the isSR step, but the dialog is
            // still shown below.
            if (!dailogSubHeading.equals("")) {
                txtPaymentSubHeading.setText(dailogSubHeading);
                txtPaymentSubHeading.setVisibility(View.VISIBLE);
            } else {
                // With an empty subheading only the text is set, and its visibility stays as the
                // layout defines it.
                txtPaymentSubHeading.setText(R.string.heading_send_email);
            }

            // When isSR is false, only skip and confirm remain, and confirm is relabelled with
            // create_sr.
            if (!isSR) {
                btnPaymentCancel.setVisibility(View.GONE);
                btnConfirm.setText(getActivity().getString(R.string.create_sr));
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

        dialogConfirmation.show();

    }

    void cancelUpdateContact(View view) {
        dialogConfirmation.dismiss();
        // Cancelling the timer stops onFinish from dismissing again later. updateDetailImplementr
        // is not notified on this path.
        counterTimer.cancel();

        Log.e(" CounterTimer ", "Canceled");
    }

    void confirmContact(View view) {
        dialogConfirmation.dismiss();
        counterTimer.cancel();

        Log.e(" CounterTimer ", "Stop");
        updateDetailImplementr.updated("", "", false);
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
     * This override and the four after it return null, so callers that reach them through the base
     * type get null. The two above return inherited fields.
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

    /**
     * The class is inner rather than static so that onFinish can reach the outer
     * dialogConfirmation.
     */
    public class CounterTimer extends CountDownTimer {

        CounterTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Formats the remaining time as hh:mm:ss for the log. For 75000 ms, hours are 0,
            // minutes are 1 - 0 = 1 and seconds are 75 - 60 = 15, giving "00:01:15".
            Log.e("Second: ", String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

        }

        @Override
        public void onFinish() {
            Log.e("TaskCompleted", "");
            // Runs only if neither button cancelled the timer within the 90 seconds.
            dialogConfirmation.dismiss();
        }

    }
}
