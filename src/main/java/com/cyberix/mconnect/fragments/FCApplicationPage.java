/*
 * Shows the application page. One string resource supplies both the fragment name and the header,
 * which are passed to the base class with the fragment_application_page layout. initialize wraps
 * the view in an FCApplicationPageVO. The getters return the inherited helper, serviceDetail and
 * serviceCall fields, and null for the type face, application context, nav drawer and DAO.
 * onDestroyFragment is empty, so nothing is released when the view object goes away.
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
import com.cyberix.mconnect.fragments.viewobject.FCApplicationPageVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class FCApplicationPage extends BaseFragment {
    String name = "";

    private FCApplicationPageVO fcApplicationPageVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The name is read from a string resource, so getFragName returns whatever text the
        // current configuration resolves for R.string.application_page.
        setFragName(getActivity().getString(R.string.application_page));
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_application_page, getActivity().getString(R.string.application_page));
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
    public void initialize(View view) {
        // Each call builds a new view object and replaces any earlier one held in the field.
        fcApplicationPageVO = new FCApplicationPageVO(getActivity(), view);
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helper;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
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
    void onDestroyFragment() {

    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
