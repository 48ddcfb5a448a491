/*
 * Process-wide holder that creates one Google Analytics Tracker per Target value on first request
 * and caches it. Every tracker is built from the same tracking id. initialize must run before
 * getInstance, which otherwise throws IllegalStateException. Calling initialize again replaces the
 * holder together with its cache.
 */
package com.cyberix.mconnect.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * One Google Analytics tracker per target, created on first use.
 */
public final class GoogleAnalyticsTrackers {

    public enum Target {
        APP
    }

    private static final String APP_TRACKING_ID = "YOUR_GA_TRACKING_ID";
    private static GoogleAnalyticsTrackers sInstance;

    private final Map<Target, Tracker> mTrackers = new HashMap<>();
    private final Context mContext;

    private GoogleAnalyticsTrackers(Context context) {
        // Only the application context is kept, so an Activity passed in is not retained by this
        // singleton.
        mContext = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        sInstance = new GoogleAnalyticsTrackers(context);
    }

    public static synchronized GoogleAnalyticsTrackers getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return sInstance;
    }

    /**
     * Synchronized so that two threads asking for the same target cannot each create and store a
     * tracker.
     */
    public synchronized Tracker get(Target target) {
        Tracker tracker = mTrackers.get(target);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(mContext).newTracker(APP_TRACKING_ID);
            mTrackers.put(target, tracker);
        }
        return tracker;
    }
}
