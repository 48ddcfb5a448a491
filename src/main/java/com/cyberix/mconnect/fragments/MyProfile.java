/*
 * Shows the user information screen. onCreateView names the fragment and passes
 * fragment_user_info, with the user_info header, to the base class. initialize builds a
 * MyProfileVO over the given view, and onDestroyFragment unbinds it. Of the dependency getters,
 * only getServiceRequest and getUbuntuTypeFace return base fields, serviceCall and ubuntuTypeFace;
 * the rest return null.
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
import com.cyberix.mconnect.fragments.viewobject.MyProfileVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class MyProfile extends BaseFragment {

    String name = "";
    /**
     * Assigned in initialize. onDestroyFragment calls unbindView on it without a null check, so
     * initialize has to run first.
     */
    MyProfileVO myProfile;

    public MyProfile() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setFragName("MyProfile");

        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_user_info, getActivity().getString(R.string.user_info));
    }

    @Override
    public void initialize(View view) {
        myProfile = new MyProfileVO(getActivity(), view);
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
        return null;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        // Unlike the other screens shown, this one exposes the base typeface instead of null.
        return ubuntuTypeFace;
    }

    @Override
    void onDestroyFragment() {
        myProfile.unbindView();
    }
}
