package com.cyberix.mconnect.Utility;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Session-recording wrapper. No recording SDK is linked, so every call is written to the log.
 */
public class AnalyticsUtils {

    private static final String TAG = "userexperior";
    private static AnalyticsUtils instance;

    private AnalyticsUtils() {
    }

    /**
     * synchronized keeps concurrent first calls from creating two instances.
     */
    public static synchronized AnalyticsUtils getInstance() {
        if (instance == null) {
            instance = new AnalyticsUtils();
        }
        return instance;
    }

    public void startRecording(Context context, String key) {
        CustomLogger.error(TAG + " startRecording " + key);
    }

    public void pauseRecording(Context context, String screen) {
        CustomLogger.error(TAG + " pauseRecording " + screen);
    }

    public void resumeRecording(Context context, String screen) {
        CustomLogger.error(TAG + " resumeRecording " + screen);
    }

    public void setCustomTag(Context context, String tag) {
        CustomLogger.error(TAG + " customTag " + tag);
    }

    public void setCustomTagMessage(Context context, String message) {
        CustomLogger.error(TAG + " customTagMessage " + message);
    }

    public void setCustomTagEvent(Activity activity, String event) {
        CustomLogger.error(activity, TAG + " customTagEvent " + event);
    }

    public void setUserIdentifier(String userId) {
        CustomLogger.error(TAG + " userIdentifier " + userId);
    }

    /**
     * Unlike the other methods, this one keeps the full stack trace.
     */
    public void sendException(Exception e, String message) {
        Log.e(TAG, message, e);
    }
}
