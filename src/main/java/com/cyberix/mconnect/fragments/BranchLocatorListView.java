/*
 * Shows branch locations as a list for a chosen city and state. A caller stores them with
 * setMapLocation and then creates the view, and initialize passes them to a
 * BranchLocatorListViewVO. Later changes go through updateLocationList, which forwards straight to
 * that VO, and the VO is unbound when the view is destroyed. The header text is empty.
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
import com.cyberix.mconnect.fragments.viewobject.BranchLocatorListViewVO;
import com.cyberix.mconnect.fragments.viewobject.ProCity;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class BranchLocatorListView extends BaseFragment {

    String name = "";
    BranchLocatorListViewVO branchLocatorListViewVO;
    ProCity city;
    String state;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("BranchLocatorListView");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_branch_locator_listview, "");
    }

    @Override
    public void initialize(View view) {
        // City and state are read when the view is created, so setMapLocation must be called
        // first; otherwise both reach the VO as null.
        branchLocatorListViewVO = new BranchLocatorListViewVO(getActivity(), view, getCity(), getState());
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
    public HelperImplementation getDbHelper() {
        return this.helper;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return this.serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return this.serviceDetail;
    }

    @Override
    void onDestroyFragment() {
        branchLocatorListViewVO.unbindView();
    }

    @Override
    public Context getApplicationClassContext(){
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    public String getState() {
        return state;
    }

    public ProCity getCity() {
        return city;
    }

    /**
     * Only stores the values and does not refresh a view that already exists; updateLocationList
     * does that.
     */
    public void setMapLocation(ProCity lcity, String lstate) {
        city = lcity;
        state = lstate;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    /**
     * Works only after the view is created, since the VO is built in initialize; an earlier call
     * throws on the null VO.
     */
    public void updateLocationList(ProCity city, String state){
        branchLocatorListViewVO.updateLocationList(city, state);
    }
}
