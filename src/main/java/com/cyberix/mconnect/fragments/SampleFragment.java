/*
 * Fragment that inflates sample_layout under the title "Sample fragment" and delegates the whole
 * view to a SapmpleFragmentVO, created in initialize and unbound in onDestroyFragment. The
 * database helper, service request and service detail come from base-class fields; the other
 * accessors return null.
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
import com.cyberix.mconnect.fragments.viewobject.SapmpleFragmentVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class SampleFragment extends BaseFragment {

      SapmpleFragmentVO sapmpleFragmentVO;
      String name="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("SampleFragment");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.sample_layout, "Sample fragment");
    }

    @Override
    void setFragName(String name) {
        this.name=name;
    }

    @Override
    String getFragName() {
        return name;
    }

    @Override
    public void initialize(View view) {
        // The VO is built from the host activity and the inflated view, and it stays null until
        // initialize runs.
        sapmpleFragmentVO = new SapmpleFragmentVO(getActivity(), view);
    }

    @Override
    void onDestroyFragment() {
        // Assumes initialize already ran; a null sapmpleFragmentVO makes this throw
        // NullPointerException.
        sapmpleFragmentVO.unbindView();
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
    public Context getApplicationClassContext() {
        // This fragment provides no application context, DAO, nav drawer or typeface.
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

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }
}
