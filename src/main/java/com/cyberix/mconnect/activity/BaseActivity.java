/*
 * Holds the injected services every screen shares and routes permission and activity results back
 * to the callers that asked for them. getLocation, checkAcntPermission, setPaymentLocationCallback
 * and startNewActivityForResult each take a callback. When the permission is already granted the
 * callback runs at once; otherwise it is kept in a field until onRequestPermissionsResult or
 * onActivityResult sees the matching request code. Each of these fields holds one caller, so a
 * second request before the answer replaces the first. ServiceRequest is pointed at this activity
 * on create and again on each resume, so it reports to the most recently resumed screen.
 */
package com.cyberix.mconnect.activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.LocaleManager;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.Utility.SocialAuthentication;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.BranchLocatorDialog;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.fragments.viewobject.PaymentVO;
import com.cyberix.mconnect.gps.GPSTracker;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.facebook.CallbackManager;

import javax.inject.Inject;

/**
 * Base of every screen. A subclass's onCreate calls onCreateActivity, which injects the shared
 * objects, sets the layout and then calls initialize(view) and setHeader().
 */
public abstract class BaseActivity extends AppCompatActivity implements DIImplementor {

    /**
     * These codes send each permission answer to its stored callback, so they must stay distinct.
     */
    private static final int REQUEST_LOCATION = 1105;
    private static final int REQUEST_PAYMENT_LOCATION = 1106;
    private static final int REQUEST_ACCOUNTS = 1107;

    @Inject
    public HelperImplementation helper;
    @Inject
    public NavDrawer navDrawer;
    @Inject
    public BaseDao baseDao;
    @Inject
    public ServiceRequest serviceCall;
    @Inject
    public ServiceDetail serviceDetail;
    @Inject
    public UbuntuTypeFace ubuntuTypeFace;

    public String fragmentStack = BaseFragment.FRAGMENT_STACK;
    /**
     * Created in onCreateActivity and given every activity result, so Facebook SDK logins started
     * from this screen complete.
     */
    public CallbackManager callbackManager;

    private BranchLocatorDialog.LocationCallback locationCallback;
    private PaymentVO.PaymentLocationCallback paymentLocationCallback;
    private SocialAuthentication.AccountPermissionCallback accountPermissionCallback;
    private SocialAuthentication.AccountPickerCallback accountPickerCallback;
    /**
     * -1 means no picker is pending, and it is reset to -1 after each match.
     */
    private int accountPickerRequestCode = -1;

    public abstract void initialize(View view);

    public abstract void setHeader();

    public abstract void offlineMode();

    public abstract void onDestroyActivity();

    public abstract Activity getActivity();

    public void onCreateActivity(Bundle savedInstanceState, int layoutRes) {
        // super.onCreate runs here, so this call takes the place of the subclass's own
        // super.onCreate.
        super.onCreate(savedInstanceState);
        ((ApplicationClass) getApplication()).getComponent().inject(this);
        helper.onCreate(this);
        serviceCall.setActivity(this);
        callbackManager = CallbackManager.Factory.create();
        // The locale is set before setContentView, so the layout is inflated in the saved
        // language; an empty value leaves the locale unchanged.
        LocaleManager.setLocale(this, SharedPrefsManager.getString("select_language", ""));
        setContentView(layoutRes);
        // The first child of the content frame is the root of the layout just set, which receives
        // the fonts and is passed to initialize.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // A nav drawer failure is logged and does not stop the binding and setup below.
        try {
            navDrawer.initializeNavDrawer(this);
        } catch (Exception e) {
            CustomLogger.error(this, "initializeNavDrawer " + e.getMessage());
        }
        // Binding comes before initialize, so bound views are ready there; an exception in any
        // step skips the steps after it, for example setHeader when initialize throws.
        try {
            ButterKnife.bind(this);
            ubuntuTypeFace.overrideFonts(this, rootView, "");
            initialize(rootView);
            setHeader();
        } catch (Exception e) {
            CustomLogger.error(this, "onCreateActivity " + e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // serviceCall stays null until onCreateActivity injects it.
        if (serviceCall != null) {
            serviceCall.setActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy has already run; a failure in the subclass's teardown is only logged.
        try {
            onDestroyActivity();
        } catch (Exception e) {
            CustomLogger.error("onDestroyActivity " + e.getMessage());
        }
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    /**
     * Called by SMSReceiver with the code of an OTP message; screens waiting for an OTP override it.
     */
    public void readOTPFromMessage(String otp) {
    }

    public boolean isDataNull(Object data) {
        return data == null;
    }

    /**
     * Subclasses can change the back behaviour by overriding either method; by default it finishes
     * the activity.
     */
    public void backPressBtn() {
        activityBackPressBtn();
    }

    public void activityBackPressBtn() {
        finish();
    }

    /**
     * When the permission is missing, the callback waits for the REQUEST_LOCATION answer in
     * onRequestPermissionsResult.
     */
    public void getLocation(BranchLocatorDialog.LocationCallback callback) {
        if (Utils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            deliverLocation(callback);
        } else {
            locationCallback = callback;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    private void deliverLocation(BranchLocatorDialog.LocationCallback callback) {
        GPSTracker gps = new GPSTracker(this);
        // When no location is available, the settings prompt is shown and the callback is not
        // called.
        if (gps.canGetLocation()) {
            callback.location(gps);
        } else {
            gps.showSettingsAlert();
        }
    }

    /**
     * PaymentVO asks for the location permission itself (request code 1106); the callback runs once
     * it is granted.
     */
    public void setPaymentLocationCallback(PaymentVO.PaymentLocationCallback callback) {
        // Replaces any payment callback still waiting.
        paymentLocationCallback = callback;
    }

    public void checkAcntPermission(SocialAuthentication.AccountPermissionCallback callback) {
        // Same flow as getLocation, but for the accounts permission.
        if (Utils.checkPermission(this, Manifest.permission.GET_ACCOUNTS)) {
            callback.account(getGoogleAccountName());
        } else {
            accountPermissionCallback = callback;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.GET_ACCOUNTS}, REQUEST_ACCOUNTS);
        }
    }

    private String getGoogleAccountName() {
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        // Takes the first Google account on the device, or an empty string when there is none.
        return accounts.length > 0 ? accounts[0].name : "";
    }

    public void startNewActivityForResult(Activity activity, Intent intent, int requestCode,
                                          SocialAuthentication.AccountPickerCallback callback) {
        // The callback is stored under requestCode, and onActivityResult of this activity matches
        // it.
        accountPickerCallback = callback;
        accountPickerRequestCode = requestCode;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook manager first, whether or not it belongs to the
        // picker.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == accountPickerRequestCode && accountPickerCallback != null) {
            // The fields are cleared before the callback runs, so a callback that starts another
            // picker keeps its new entry.
            SocialAuthentication.AccountPickerCallback callback = accountPickerCallback;
            accountPickerCallback = null;
            accountPickerRequestCode = -1;
            // RESULT_OK with data counts as success; a cancel or missing data calls fail with the
            // cancel message.
            if (resultCode == RESULT_OK && data != null) {
                callback.success(data);
            } else {
                callback.fail(getString(R.string.message_canceled_by_user));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each flow asks for one permission, so index 0 is its answer; an empty result array, as
        // with an interrupted request, counts as denied.
        boolean granted = grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Each branch runs its callback only when granted and clears it either way, so a denial
        // drops the callback without a call.
        if (requestCode == REQUEST_LOCATION && locationCallback != null) {
            if (granted) {
                deliverLocation(locationCallback);
            }
            locationCallback = null;
        } else if (requestCode == REQUEST_PAYMENT_LOCATION && paymentLocationCallback != null) {
            if (granted) {
                GPSTracker gps = new GPSTracker(this);
                // Builds "lat,lng" by string joining; for example, 12.97 and 77.59 give
                // "12.97,77.59".
                paymentLocationCallback.success(gps.getLatitude() + "," + gps.getLongitude());
            }
            paymentLocationCallback = null;
        } else if (requestCode == REQUEST_ACCOUNTS && accountPermissionCallback != null) {
            if (granted) {
                accountPermissionCallback.account(getGoogleAccountName());
            }
            accountPermissionCallback = null;
        }
    }

    /**
     * Opens the contacts app with the customer care contact filled in, for the user to save.
     */
    public void addFullertonContact() {
        // Opens the contact editor with only the name filled in from the cust_care string.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, getString(R.string.cust_care));
        try {
            // When no app handles the intent, the error is logged and nothing opens.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CustomLogger.error(this, "addFullertonContact " + e.getMessage());
        }
    }
}
