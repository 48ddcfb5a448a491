/*
 * Collects device and app identity and formats it into a user agent string and a readable summary.
 * It covers the app name, version name and code, Android ID, model, OS version and a notification
 * id. The single instance is built by initialiseInstance from a Context and later fetched with
 * getInstance, which throws until then. Several values live in static fields, so every caller
 * shares them for as long as the class stays loaded.
 */
package com.cyberix.mconnect.Utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.cyberix.mconnect.R;

import java.util.Locale;

public class Device {
    private static final String FORMAT_USER_AGENT = "%s/%s(%d) %s/%d/%s %s";
    private static final String TO_STRING = "App Name: %s\nVersion Name: %s (Version Code: %d)\nOS: %s(OS Version: %d)\nModel: %s\nLocale: %s";
    private static final String DEVICE_ANDROID = "ANDROID";
    private static Device ourInstance = null;
    private static String mAppName;
    private static String sModel = null;
    private static String mNotificationId;
    private static String sDeviceId = null;
    private String mVersionName;
    private Integer mVersionCode;

    private Device(Context context) {
        initAppName(context);
        initVersionName(context);
        initVersionCode(context);
        initDeviceId(context);
    }

    /**
     * Provide instance of the device
     *
     * @param context context
     * @return {@link Device} singleton instance
     */
    public static Device initialiseInstance(Context context) {
        // Only the first call builds the instance; contexts passed on later calls are ignored.
        if (ourInstance == null) {
            ourInstance = new Device(context);
        }
        return ourInstance;
    }

    public static Device getInstance() {
        if (ourInstance == null) {
            throw new RuntimeException("This is singleton instance, " +
                    "must be initialized using" +
                    "Device.initialInstance(context)");
        }
        return ourInstance;
    }

    public static String getModel() {
        // Built once and then cached. Manufacturer "unknown" yields just the model; otherwise, for
        // example, maker "m" and model "x1" give "m,x1".
        if (sModel == null) {
            String manufaturerOfDevice = Build.MANUFACTURER;
            String modelOfDevice = Build.MODEL;

            sModel = (manufaturerOfDevice.equals("unknown")) ? modelOfDevice :
                    manufaturerOfDevice +
                            "," + modelOfDevice;
        }
        return sModel;
    }

    public static String getOs() {
        return DEVICE_ANDROID;
    }

    public static String getOsVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getAppName() {
        return mAppName;
    }

    public String getmNotificationId() {
        return mNotificationId;
    }

    public void setmNotificationId(String mNotificationId) {
        // Writes the static field, so the value is shared by all callers and appears in
        // getUserAgent.
        Device.mNotificationId = mNotificationId;
    }

    public String getUserAgent() {
        // Locale.UK keeps the %d digits ASCII whatever the device locale is. With app "App",
        // version "1.2", code 12, SDK 30, model "m,x1" and default locale en_IN, the result is
        // "App/1.2(12) ANDROID/30/m,x1 en_IN".
        return String.format(Locale.UK, FORMAT_USER_AGENT, getAppName(),
                getVersionName(), getVersionCode(), DEVICE_ANDROID,
                Build.VERSION.SDK_INT, getModel(), Locale.getDefault(),getmNotificationId());
    }

    public String getVersionName() {
        return mVersionName;
    }

    public Integer getVersionCode() {
        return mVersionCode;
    }

    public String getDeviceId() {
        return sDeviceId;
    }

    private void initAppName(Context context) {
        mAppName =context.getString(R.string.app_name);

    }

    private void initVersionName(Context context) {
        try {
            mVersionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mVersionName = "N/A";
        }
    }

    private void initVersionCode(Context context) {
        try {
            mVersionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mVersionCode = -1;
        }
    }

    private void initDeviceId(Context context) {
        // The Android ID is read from secure settings only when the static field does not already
        // hold a non-empty value.
        if (sDeviceId == null || sDeviceId.equals("")) {
            sDeviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            sDeviceId = sDeviceId;
        }

    }

    @Override
    public String toString() {
        // Produces a multi-line summary with labelled fields, formatted under Locale.UK like the
        // user agent.
        return String.format(Locale.UK, TO_STRING,
                getAppName(),
                getVersionName(),
                getVersionCode(),
                DEVICE_ANDROID,
                Build.VERSION.SDK_INT,
                getModel(),
                Locale.getDefault(),getmNotificationId());
    }
}
