/*
 * Activity shell for the registration-login screen. onCreate hands the layout to the base class,
 * and initialize builds a LoginViaRegistrationVO around the inflated view and the intent's
 * notification data. offlineMode and onDestroyActivity are forwarded to that view object. The
 * other overrides only return the collaborators inherited from BaseActivity, the application
 * context and the activity itself.
 */
package com.cyberix.mconnect.activity.prelogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.prelogin.viewobject.LoginViaRegistrationVO;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

/**
 * Login screen for a device with no registered user: it registers the device with the customer's
 * credentials or a social account. All view handling is in LoginViaRegistrationVO.
 */
public class LoginViaRegistration extends BaseActivity {
    /**
     * Created in initialize; offlineMode and onDestroyActivity dereference it, so they work only
     * after initialize has run.
     */
    LoginViaRegistrationVO loginViaRegistrationVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the layout id to the base class instead of calling setContentView here; no other
        // setup happens in this method.
        super.onCreateActivity(savedInstanceState, R.layout.activity_login_via_registration);
    }

    @Override
    public void initialize(View view) {
        // When the intent has no "notification_data" extra, getStringExtra returns null and that
        // null goes to the view object.
        loginViaRegistrationVO = new LoginViaRegistrationVO(getActivity(), view,
                getIntent().getStringExtra("notification_data"));
    }

    @Override
    public void setHeader() {
    }

    @Override
    public void offlineMode() {
        loginViaRegistrationVO.offlineMode();
    }

    @Override
    public void onDestroyActivity() {
        // Teardown is delegated entirely to the view object.
        loginViaRegistrationVO.unbindView();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helper;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public Context getApplicationClassContext() {
        // Unlike getActivity, this returns the application-wide context, which is not tied to this
        // screen's lifetime.
        return getApplicationContext();
    }

    @Override
    public BaseDao getBaseDao() {
        return baseDao;
    }
}
