/*
 * Shows a one-button dialog built from the given title and message and reports the outcome to an
 * UpdateDetailImplementr. Both callbacks receive the message that was shown, and updated also
 * receives the title.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;

/**
 * Shows a titled message at once. OK reports updated(title, message, true); closing it any other
 * way reports updateFail(message).
 */
public class MessageDialog {

    public MessageDialog(Activity activity, final UpdateDetailImplementr callback,
                         final String title, final String message) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                .content(message)
                .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the OK button reaches updated, and the flag passed is always true.
                        callback.updated(title, message, true);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or a touch outside cancels the dialog and lands here. OK dismisses
                        // without cancelling, so only one of the two callbacks runs.
                        callback.updateFail(message);
                    }
                })
                .show();
    }
}
