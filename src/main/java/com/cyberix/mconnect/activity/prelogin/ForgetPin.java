/*
 * Activity that inflates the activity_forget_pin layout through the base class's onCreateActivity
 * and hands its view handling to a ForgetPinVO built in initialize. setHeader and
 * onDestroyActivity then forward to that same object. The database, service, typeface, drawer and
 * application-context getters each return null here.
 */
package com.cyberix.mconnect.activity.prelogin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.prelogin.viewobject.ForgetPinVO;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class ForgetPin extends BaseActivity {
    /**
     * Assigned in initialize; setHeader and onDestroyActivity dereference it, so both rely on
     * initialize having run first.
     */
    ForgetPinVO forgetPasswordVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateActivity(savedInstanceState, R.layout.activity_forget_pin);
    }

    @Override
    public void initialize(View view) {
        forgetPasswordVO = new ForgetPinVO(getActivity(), view);
    }

    @Override
    public void setHeader() {
        forgetPasswordVO.setHeader();
    }

    @Override
    public void offlineMode() {

    }

    @Override
    public void onDestroyActivity() {
        forgetPasswordVO.unbindView();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity itself, which initialize passes to the view object.
        return this;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }
}
