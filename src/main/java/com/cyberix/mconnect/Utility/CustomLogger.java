/*
 * Writes diagnostic messages to Logcat at error level, but only in non-release builds. In every
 * build, it forwards handled exceptions, with a description, to AnalyticsUtils.
 */
package com.cyberix.mconnect.Utility;

import android.app.Activity;
import android.util.Log;

import com.cyberix.mconnect.BuildConfig;

public class CustomLogger {

    public static void error(Activity activity, String message) {
        // A null activity logs nothing; otherwise the log tag is the activity's simple class name.
        if (activity != null) {
            if (!BuildConfig.IS_RELEASE) {
                Log.e("" + activity.getClass().getSimpleName(), "message " + message);
            }
        }
    }

    public static void error(String message) {
        if (!BuildConfig.IS_RELEASE)
            Log.e(" message ", "message " + message);
    }

    public static void handleException(String throwableMessage, Exception e) {
        AnalyticsUtils.getInstance()
                .sendException(e,throwableMessage);
    }
}
