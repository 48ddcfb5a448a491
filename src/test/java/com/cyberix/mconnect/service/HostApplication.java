package com.cyberix.mconnect.service;

/**
 * The app's own ApplicationClass on the Robolectric host, which gives the package no native library
 * folder as a device does; Fresco's SoLoader needs one to start.
 */
public class HostApplication extends ApplicationClass {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getDir("lib", MODE_PRIVATE).getPath();
        super.onCreate();
    }
}
