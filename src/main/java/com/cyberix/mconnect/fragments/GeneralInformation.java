/*
 * Shows a general-information screen. It records the name "GeneralInformation" and passes the
 * fragment_general_info layout to the base class, with the header taken from the terms_of_use
 * string. initialize builds a GeneralInformationVO from the activity and the view, and
 * onDestroyFragment unbinds it. The getters return the inherited helper, serviceCall and
 * ubuntuTypeFace fields, and null for the application context, nav drawer and DAO.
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
import com.cyberix.mconnect.fragments.viewobject.GeneralInformationVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class GeneralInformation extends BaseFragment{
    String name = "";
    GeneralInformationVO generalInformationVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("GeneralInformation");
        // The name is a fixed literal, while the header comes from R.string.terms_of_use, so the
        // two can differ.
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_general_info, getActivity().getString(R.string.terms_of_use));
    }

    @Override
    public void initialize(View view) {
        // A new view object is built on each call, replacing the one held before.
        generalInformationVO = new GeneralInformationVO(getActivity(),view);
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
    void onDestroyFragment() {
        // This depends on initialize having assigned generalInformationVO; otherwise it throws
        // NullPointerException.
        generalInformationVO.unbindView();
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
