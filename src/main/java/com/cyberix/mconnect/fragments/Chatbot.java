/*
 * A stub screen whose hooks do nothing and whose getters all return null. It does not override
 * onCreateView, so onCreateFragmentView never runs. As a result there is no injection and no
 * initialize call, and BaseFragment.onResume reports a null screen name.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.view.View;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class Chatbot extends BaseFragment {
    @Override
    public void initialize(View view) {
    }

    @Override
    String getFragName() {
        // Returns null because setFragName stores nothing, and trackScreenView receives this value
        // on resume.
        return null;
    }

    @Override
    void setFragName(String fName) {

    }

    @Override
    void onDestroyFragment() {

    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return null;
    }

    @Override
    public Context getApplicationClassContext() {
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

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }


}
