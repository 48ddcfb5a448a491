/*
 * Sets up app-wide libraries once in onCreate and then serves them as shared state: the Dagger
 * component, a Volley queue built on first use, the Picasso singleton, analytics trackers and a
 * static context. Order in onCreate matters: mInstance must be set before the Dagger component is
 * built from getInstance(), and Google Analytics must be initialised before any tracker is
 * fetched. Other classes reach the application through getStaticInstance or getContext, and both
 * return null until onCreate has set them.
 */
package com.cyberix.mconnect.service;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.JobManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.firebase.client.Firebase;
import com.flurry.android.FlurryAgent;
import com.cyberix.mconnect.Bot.view.viewUtils.DimensionUtil;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AnalyticsUtils;
import com.cyberix.mconnect.Utility.CheckConnectivity;
import com.cyberix.mconnect.Utility.Device;
import com.cyberix.mconnect.analytics.GoogleAnalyticsTrackers;
import com.cyberix.mconnect.dagger.ApplicationComponent;
import com.cyberix.mconnect.dagger.ApplicationModule;
import com.cyberix.mconnect.dagger.DaggerApplicationComponent;
import com.cyberix.mconnect.database.model.Cache;
import com.cyberix.mconnect.database.model.Category;
import com.cyberix.mconnect.database.model.Config;
import com.cyberix.mconnect.database.model.SocialAuth;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.jobscheduling.CustomJobCreator;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.List;

public class ApplicationClass extends MultiDexApplication {
    /**
     * 300000 ms is five minutes.
     */
    public static final long TIMEOUT_IN_MS = 300000;
    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
    /**
     * Set in onCreate; getStaticInstance returns null until then.
     */
    static ApplicationClass singleton;
    /**
     * Points to the application object, not an activity, so holding it statically does not keep
     * any screen in memory.
     */
    public static Context context;
    public final String TAG = ApplicationClass.class.getSimpleName();
    /**
     * Static, so every caller of getAesKey gets the same value.
     */
    private static String mStrAesKey = "YOUR_AES_KEY";
    /**
     * Built by intiPicasso and also installed as Picasso's global instance.
     */
    Picasso built;
    private RequestQueue mRequestQueue;
    /**
     * Starts as false on each process start and changes only through setUserLoggedIn; this class
     * does not persist it.
     */
    boolean isUserLoggedIn = false;
    DimensionUtil dimensionUtil;
    private ApplicationComponent mComponent;
    /**
     * Same object as singleton but held in an instance field; getInstance returns it to the Dagger
     * module.
     */
    private ApplicationClass mInstance;


    public String getAesKey() {
        return mStrAesKey;
    }

    private void causeCrash() {
        throw new NullPointerException("Fake null pointer exception");
    }

    public static ApplicationClass getStaticInstance() {
        return singleton;
    }

    /**
     * Context.deleteDatabase reports failure only through its return value, which is dropped here,
     * so a database that does not exist is ignored without notice.
     */
    public void deleteAADatabase(String name) {
        deleteDatabase(name);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installing MultiDex here, before onCreate, makes classes in secondary dex files loadable
        // by the time the libraries below initialise.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Debug mode is set unconditionally rather than per build type.
        Fabric.with(new Fabric.Builder(this).kits(new Crashlytics()).debuggable(true) // Enables Crashlytics debugger
                .build());

        // Session recording starts before the rest of the setup, using a key read from string
        // resources.
        AnalyticsUtils.getInstance().startRecording(getApplicationContext(), getResources().getString(R.string.user_experior_version_key_testing));

        Log.d("userexperior", "Userexperinitiated");
        context = ApplicationClass.this;
        // Only these five model classes are registered; a new ActiveAndroid table model has to be
        // added here before initialize runs.
        Configuration dbConfiguration = new Configuration.Builder(this)
                .addModelClasses(Users.class, Cache.class, Category.class, Config.class, SocialAuth.class).create();
        Device.initialiseInstance(this);
        ActiveAndroid.initialize(dbConfiguration);

        Fresco.initialize(this);
        // From here on getStaticInstance is valid; the setup calls above it cannot rely on it.
        singleton = this;

        // Every inflated view goes through the Calligraphy interceptor, which applies this asset
        // font unless the view names another one through the fontPath attribute.
        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/omnes-regular-webfont.ttf").setFontAttrId(R.attr.fontPath).build())).build());

        // Jobs scheduled through JobManager are built by this creator, so it is registered during
        // application start.
        JobManager.create(this).addJobCreator(new CustomJobCreator(this));
        mInstance = this;

        this.dimensionUtil = new DimensionUtil(getApplicationContext());


        // Built after mInstance is set; if the two steps were swapped, getInstance() would pass
        // null to ApplicationModule.
        mComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(getInstance()))
                .build();
        // the manifest's CONNECTIVITY_CHANGE receiver is not delivered from API 24 on
        registerReceiver(new CheckConnectivity(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Must come before the APP tracker lookup below and before any call to trackScreenView,
        // trackException or getGoogleAnalyticsTracker.
        GoogleAnalyticsTrackers.initialize(this);

        // Initialize the app tracker
        GoogleAnalyticsTrackers.getInstance().get(GoogleAnalyticsTrackers.Target.APP);

        // Flurry, Picasso and Firebase are set up last; getPicassoBuilt can still rebuild Picasso
        // later if built is null.
        initFlury();
        intiPicasso();
        initFirebase();

    }

    public void initFirebase() {
        // Gives the context to the older com.firebase.client library, separately from the
        // FirebaseApp check below.
        Firebase.setAndroidContext(this);

        List<FirebaseApp> app = FirebaseApp.getApps(this);
        // FirebaseDatabase.getInstance needs an initialised app, so persistence is changed only
        // when one exists; setPersistenceEnabled must run before any other use of that database
        // instance, or the SDK throws.
        if (!app.isEmpty()) {
            FirebaseDatabase db = FirebaseDatabase.getInstance();
            db.setPersistenceEnabled(false);
        }
    }

    public DimensionUtil getDimensionUtil() {
        return this.dimensionUtil;
    }

    public static Context getContext() {
        return ApplicationClass.context;
    }


    private void intiPicasso() {
        Picasso.Builder builder = new Picasso.Builder(this);
        // A disk cache size of Integer.MAX_VALUE means the downloader's cache is not limited by
        // size in practice.
        builder.downloader(new OkHttpDownloader(this, Integer.MAX_VALUE));
        Picasso built = builder.build();
        // Request logging is turned on for every build.
        built.setLoggingEnabled(true);
        this.built = built;
        // Makes this configured instance the one returned by Picasso's static accessor, so the
        // whole app shares it.
        Picasso.setSingletonInstance(built);
    }

    public void initFlury() {

        // Starts Flurry with logging on, using FLURRY_API_KEY.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, FLURRY_API_KEY);

    }

    public ApplicationComponent getComponent() {
        return mComponent;
    }

    public ApplicationClass getInstance() {
        return mInstance;
    }

    public Picasso getPicassoBuilt() {
        // Builds Picasso on demand if onCreate's setup has not stored an instance yet.
        if (built == null) {
            intiPicasso();
        }
        return built;
    }

    public RequestQueue getRequestQueue() {
        // On first use, an in-memory CookieManager is set as the JVM-wide default before the queue
        // is created, so requests made through HttpURLConnection keep and resend cookies for the
        // life of the process.
        if (mRequestQueue == null) {
            CookieHandler.setDefault(new CookieManager());
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * Example: addToRequestQueue(req, "") and addToRequestQueue(req) both tag the request with the
     * class's simple name, so cancelPendingRequests(TAG) cancels both.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // If no request was ever queued, this does nothing and avoids creating the queue just to
        // cancel it.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public boolean isUserLoggedIn() {
        return isUserLoggedIn;
    }

    public void setUserLoggedIn(boolean userLoggedIn) {
        isUserLoggedIn = userLoggedIn;
    }


    /**
     * After sending, dispatchLocalHits pushes queued hits out right away instead of waiting for
     * the next periodic dispatch.
     */
    public void trackScreenView(String screenName) {
        Tracker t = getGoogleAnalyticsTracker();

        // Set screen name.
        t.setScreenName(screenName);

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());

        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    /**
     * Tracking exception
     *
     * @param e exception to be tracked
     */
    public void trackException(Exception e) {
        // A null exception is ignored; otherwise it goes out as a non-fatal hit on the same APP
        // tracker used for screen views.
        if (e != null) {

            Tracker t = getGoogleAnalyticsTracker();

            t.send(new HitBuilders.ExceptionBuilder()
                    .setDescription(
                            new StandardExceptionParser(this, null) // Context and optional collection of package names
                                    // to be used in reporting the exception.
                                    .getDescription(Thread.currentThread().getName(), // The name of the thread on which
                                            // the exception occurred.
                                            e)) // The exception.
                    .setFatal(false) // False indicates non-fatal exception.
                    .build());

        }

    }

    /**
     * Arguments come as event name, value, then key; the value is sent as the only bundle
     * parameter under that key. It uses the static context, so it depends on onCreate having run.
     */
    public void trackEvent(String sEventName, String sValue, String sKey){
        Bundle bundle = new Bundle();
        bundle.putString(sKey, sValue);
        FirebaseAnalytics mFireBaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFireBaseAnalytics.logEvent(sEventName, bundle);

    }


    /**
     * Gets the default {@link Tracker} for this application.
     *
     * @return tracker
     */
    synchronized public Tracker getGoogleAnalyticsTracker() {
        // Synchronized on the application object; returns the APP-target tracker from
        // GoogleAnalyticsTrackers, which onCreate initialises.
        GoogleAnalyticsTrackers analyticsTrackers = GoogleAnalyticsTrackers.getInstance();
        return analyticsTrackers.get(GoogleAnalyticsTrackers.Target.APP);

    }
}
