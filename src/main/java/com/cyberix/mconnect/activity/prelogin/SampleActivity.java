/*
 * Bare BaseActivity subclass that only shows R.layout.sample_layout; every other override is empty
 * or returns null.
 */
package com.cyberix.mconnect.activity.prelogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class SampleActivity extends BaseActivity {
    @Override
    public void initialize(View viewInstance) {



    }

    @Override
    public void offlineMode() {

    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public void setHeader() {

    }

    @Override
    public ServiceRequest getServiceRequest() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set through the base class's onCreateActivity, the same pattern
        // RegistrationStep2 uses.
        super.onCreateActivity(savedInstanceState, R.layout.sample_layout);

    }

    @Override
    public void onDestroyActivity() {
    }



    /**
     * Returns null rather than this, so any base-class call to getActivity gets no activity on
     * this screen.
     */
    @Override
    public Activity getActivity() {
        return null;
    }

    /**
     * Declared to return Context, whereas RegistrationStep2 declares ApplicationClass for the same
     * override.
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer(){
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
