/*
 * Shows the no-network message with OK and Cancel buttons. Only OK calls the DialogViewClick1
 * callback, and it passes the same text the dialog displays.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;

/**
 * Tells the user that there is no internet connection. OK goes on offline through the callback;
 * cancel just closes it.
 */
public class NoInternetConnection {

    public NoInternetConnection(Activity activity, final DialogViewClick1 click) {
        // Resolved once, so the dialog content and the text given to the callback are the same
        // string.
        final String message = activity.getString(R.string.message_internet_not_available);
        new MaterialDialog.Builder(activity)
                .title(R.string.no_network)
                .titleColor(activity.getResources().getColor(R.color.baseOrangeColor))
                .content(message)
                .typeface("omnes-regular-webfont.ttf", "omnes-regular-webfont.ttf")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel, back and an outside touch call nothing, so the caller gets no
                        // signal in those cases.
                        click.onClick(message);
                    }
                })
                .show();
    }
}
