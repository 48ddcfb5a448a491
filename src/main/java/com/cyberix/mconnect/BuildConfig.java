package com.cyberix.mconnect;

/** Build flags (a Gradle build would generate this class). */
public final class BuildConfig {
    public static final boolean DEV = false;
    public static final boolean IS_RELEASE = false;
}
