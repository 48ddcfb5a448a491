/*
 * A minimal fragment. It records a fixed name and passes the fragment_sample layout with a literal
 * "sample header" to the base class. initialize and onDestroyFragment are empty, so no view object
 * is created or released. The getters return the inherited helper, serviceCall and serviceDetail
 * fields, and null for the type face, application context, nav drawer and DAO.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class FragmentSample extends BaseFragment {
    String name = "";

    @Override
    void setFragName(String name) {
        this.name = name;
    }

    @Override
    String getFragName() {
        return name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("FragmentSample");
        // The header is a string literal rather than a resource, so it stays the same in every
        // configuration.
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_sample, "sample header");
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
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    /**
     * Nothing is bound here, so the inflated view stays exactly as the layout defines it.
     */
    @Override
    public void initialize(View view) {

    }

    @Override
    void onDestroyFragment() {

    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
