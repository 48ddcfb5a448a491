/*
 * Shows the service request history for a customer. onCreateView names the fragment and passes
 * fragment_my_sr, with the header_my_sr string, to the base class. initialize builds a
 * MyServiceRequestHistoryVO for a customer id taken from the arguments, and onDestroyFragment
 * unbinds it. Database, service request and service detail access come from the base fields
 * helper, serviceCall and serviceDetail. The context, DAO, navigation drawer and typeface getters
 * return null.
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
import com.cyberix.mconnect.fragments.viewobject.MyServiceRequestHistoryVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class MyServiceRequestHistory extends BaseFragment {

    String name = "";
    MyServiceRequestHistoryVO mySRViewObject;

    public MyServiceRequestHistory() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setFragName("MyServiceRequestHistory");


        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_my_sr, getActivity().getString(R.string.header_my_sr));
    }

    @Override
    public void initialize(View v) {
        //check for arguments
        if (getArguments() != null) {
            //if argument contains custId variable
            if (getArguments().containsKey("custID")) {
                mySRViewObject = new MyServiceRequestHistoryVO(getActivity(), v, getArguments().getString("custID"));
            } else {
                // A Bundle without "custID" gets the same empty id as a missing Bundle, so every
                // branch assigns mySRViewObject.
                mySRViewObject = new MyServiceRequestHistoryVO(getActivity(), v, "");
            }
        } else {
            //if no argument available, show empty customer id to show blank data
            mySRViewObject = new MyServiceRequestHistoryVO(getActivity(), v, "");
        }
    }

    @Override
    void setFragName(String name) {
        this.name = name;
    }

    @Override
    String getFragName() {
        return name;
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
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    void onDestroyFragment() {
        // Relies on initialize having assigned mySRViewObject, which each of its branches does.
        mySRViewObject.unbindView();
    }
}
