/*
 * Shows the feedback screen. onCreateView names it "Feedback" and passes the fragment_feedback
 * layout with the feedback string, in upper case, as the header. initialize builds a FeedbackVO
 * that also receives this fragment, and onDestroyFragment unbinds it. The getters return the
 * inherited helper, serviceCall and ubuntuTypeFace fields, and null for the application context,
 * nav drawer and DAO.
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
import com.cyberix.mconnect.fragments.viewobject.FeedbackVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class Feedback extends BaseFragment {

    String name = "";
    FeedbackVO feedbackVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("Feedback");
        // toUpperCase() with no argument applies the default locale's casing rules to the header.
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_feedback, getActivity().getString(R.string.feedback).toUpperCase());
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
        // Passing this gives the view object a reference to the fragment itself as well as the
        // activity and the view.
        feedbackVO = new FeedbackVO(getActivity(), this, view);
    }

    @Override
    void onDestroyFragment() {
        // This depends on initialize having assigned feedbackVO; otherwise the call throws
        // NullPointerException.
        feedbackVO.unbindView();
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
