/*
 * Shows branch locations on a map. setMapLocation stores a city and state, and initialize hands
 * them, with the fragment itself, to a BranchLocatorMapViewVO. updateMapLocation forwards later
 * selections to that VO, and onDestroyFragment unbinds it. The header is the branch-locator string
 * as is, not upper-cased as in BranchLocator.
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
import com.cyberix.mconnect.fragments.viewobject.BranchLocatorMapViewVO;
import com.cyberix.mconnect.fragments.viewobject.ProCity;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class BranchLocatorMapView extends BaseFragment {

    String name = "";
    BranchLocatorMapViewVO branchLocatorMapViewVO;
    ProCity city;
    String state;
    String localCity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("BranchLocatorMapView");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_branch_locator_map,getActivity().getString(R.string.heading_branch_locator));
    }

    @Override
    public void initialize(View view) {
        // City and state are read here, so they must be set before the view is created; if unset
        // they are passed as null.
        branchLocatorMapViewVO = new BranchLocatorMapViewVO(getActivity(), view, getCity(), getState(), BranchLocatorMapView.this);
    }

    /**
     * Works only after initialize has built the VO; before that the call throws.
     */
    public void updateMapLocation(ProCity city,String state){
        branchLocatorMapViewVO.updateMapLocation(city, state);
    }

    @Override
    public void onResume() {
        // Adds nothing to BaseFragment.onResume, which reports the screen as
        // "BranchLocatorMapView".
        super.onResume();
    }

    public String getState() {
        return state;
    }

    public ProCity getCity() {
        return city;
    }

    /**
     * Only stores the values; a map already on screen is moved through updateMapLocation instead.
     */
    public void setMapLocation(ProCity lcity, String lstate) {
        city = lcity;
        state = lstate;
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
        // A failure here, such as a VO that was never built, is caught and logged by
        // BaseFragment.onDestroyView.
        branchLocatorMapViewVO.unbindView();
    }

    @Override
    public Context getApplicationClassContext(){
        return null;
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
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return this.serviceDetail;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }
}
