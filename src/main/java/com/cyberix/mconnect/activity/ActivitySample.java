/*
 * A minimal BaseActivity subclass that hands the activity_sample layout to the base class's
 * onCreateActivity and leaves every lifecycle and setup hook empty. Its getters return the helper,
 * serviceCall, serviceDetail and navDrawer fields that BaseActivity_MembersInjector fills in. The
 * context, DAO and typeface getters return null instead.
 */
package com.cyberix.mconnect.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class ActivitySample extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState, R.layout.activity_sample);
    }

    @Override
    public void initialize(View view) {

    }

    @Override
    public void offlineMode() {

    }

    @Override
    public HelperImplementation getDbHelper() {
        return helper;
    }

    @Override
    public void onDestroyActivity() {

    }

    @Override
    public void setHeader() {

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
    public Activity getActivity() {
        // Qualified this refers to the activity instance itself, which base-class code receives
        // whenever it calls getActivity.
        return ActivitySample.this;
    }

    @Override
    public Context getApplicationClassContext() {
        // Always null here, so any caller of getApplicationClassContext, getBaseDao or
        // getUbuntuTypeFace on this class must not dereference the result.
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }
}
