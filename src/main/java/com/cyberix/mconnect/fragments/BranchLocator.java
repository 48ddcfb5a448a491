/*
 * Hosts the branch-locator screen. During initialize it creates a BranchLocatorVO from the
 * activity, itself and the inflated view. It forwards onResume to that VO after BaseFragment's
 * screen tracking and unbinds the VO when the view is destroyed. Its header is the branch-locator
 * string in upper case.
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
import com.cyberix.mconnect.fragments.viewobject.BranchLocatorVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class BranchLocator extends BaseFragment {
    String name = "";

    BranchLocatorVO branchLocatorVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("BranchLocator");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_branch_locator,getActivity().getString(R.string.heading_branch_locator).toUpperCase());
    }

    @Override
    public void initialize(View view) {
        branchLocatorVO = new BranchLocatorVO(getActivity(), this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // onResume can run with a null VO if initialize never completed, so the call is
            // guarded and any exception it throws is discarded.
            if(branchLocatorVO != null)
                branchLocatorVO.onResume();
        } catch (Exception e){
            e.getMessage();
        }

    }

    @Override
    void setFragName(String fName) {
        this.name = fName;
    }

    @Override
    String getFragName() {
        return name;
    }

    @Override
    void onDestroyFragment() {
        // There is no null check here; if the VO was never built, BaseFragment.onDestroyView
        // catches and logs the exception.
        branchLocatorVO.unbindView();
    }

    @Override
    public Context getApplicationClassContext(){
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        // getDbHelper, getServiceRequest and getUbuntuTypeFace expose the injected fields, and the
        // other provider methods return null.
        return this.helper;
    }
    @Override
    public ServiceRequest getServiceRequest() {
        return this.serviceCall;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return this.ubuntuTypeFace;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }
}
