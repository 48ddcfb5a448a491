/*
 * Shows long or short toast messages and skips empty text. networkMessage keeps one shared toast,
 * so repeated calls while it is showing add nothing.
 */
package com.cyberix.mconnect.Utility;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class CustomToast {
    static Toast networkToast;

    public static void message(Activity activity, String message) {
        // TextUtils.isEmpty also accepts null, so only this overload ignores a null message; the
        // others call message.isEmpty() and throw NullPointerException on null.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void networkMessage(Activity activity, String message) {
        if (!message.isEmpty() && !message.equals("")) {
            // A new toast is made only when none exists yet, when its view is null, or when its
            // view is no longer shown.
            if (networkToast == null || networkToast.getView() == null || networkToast.getView().isShown() == false) {
                networkToast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                networkToast.show();
            }
        }
    }

    public static void shortMessage(Activity activity, String message) {
        if (!message.isEmpty() && !message.equals("")) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void message(Context activity, String message) {
        if (!message.isEmpty() && !message.equals("")) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

}
