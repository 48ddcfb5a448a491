/*
 * Shows the flexi dashboard. The flexi_dashboard string resource is both the fragment name and the
 * header, passed to the base class with the fragment_f_dashboard layout. initialize builds a
 * FlexiDashboardVO from the activity and the view, and onDestroyFragment unbinds it. The getters
 * return the inherited helper, serviceCall, serviceDetail and ubuntuTypeFace fields, and null for
 * the application context, nav drawer and DAO.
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
import com.cyberix.mconnect.fragments.viewobject.FlexiDashboardVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class FlexiDashboard extends BaseFragment{
    String name = "";
    FlexiDashboardVO flexiDashboardVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName(getActivity().getString(R.string.flexi_dashboard));
        // getActivity() must be non-null at this point, or resolving the header string throws.
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_f_dashboard, getActivity().getString(R.string.flexi_dashboard));
    }

    @Override
    public void initialize(View view) {
        // Each call replaces the field with a fresh view object bound to the given view.
        flexiDashboardVO = new FlexiDashboardVO(getActivity(),view);
    }

    @Override
    void onDestroyFragment() {
        // This depends on initialize having run; flexiDashboardVO is null until then.
        flexiDashboardVO.unbindView();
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
    void setFragName(String name) {
        this.name = name;
    }

    @Override
    String getFragName() {
        return name;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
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
