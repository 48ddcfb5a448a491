package com.cyberix.mconnect.service;

import android.content.pm.Signature;

import org.robolectric.Shadows;

/**
 * The app's own ApplicationClass on the Robolectric host, which gives the package neither the native
 * library folder (Fresco's SoLoader needs one) nor the signing certificate that a device gives it.
 * Each test is a new start of the app in the same JVM, so Picasso's and android-job's process-wide singletons are cleared.
 */
public class HostApplication extends ApplicationClass {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getDir("lib", MODE_PRIVATE).getPath();
        Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("30820001".getBytes())};
        try {
            java.lang.reflect.Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            picasso.set(null, null);
            java.lang.reflect.Field jobs = com.evernote.android.job.JobManager.class.getDeclaredField("instance");
            jobs.setAccessible(true);
            jobs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
