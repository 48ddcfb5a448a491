/*
 * Securities details fragment. It inflates fragment_securities_details under the securities header
 * and builds a SecurityInfoVo from the view and a position string taken from the pos argument. Any
 * exception during construction is printed and swallowed, which leaves securityInfoVo null;
 * onDestroyFragment tolerates that.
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
import com.cyberix.mconnect.fragments.viewobject.SecurityInfoVo;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class SecurityInfo extends BaseFragment {

      /**
       * Holds the last pos argument read; it stays null when no pos argument was given.
       */
      String lan;
      SecurityInfoVo securityInfoVo;
      String name="";
    public SecurityInfo() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("SecurityInfo");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_securities_details, getActivity().getString(R.string.header_securities));
    }

    @Override
    public void initialize(View view) {

        try {
            if (getArguments() != null) {
                // Missing arguments and a missing pos key both fall back to an empty string, so
                // the VO receives null only when pos is present but maps to null.
                if (getArguments().containsKey("pos")) {
                    lan = getArguments().getString("pos");
                    securityInfoVo = new SecurityInfoVo(getActivity(), view, lan);
                } else {
                    securityInfoVo = new SecurityInfoVo(getActivity(), view, "");
                }
            } else {
                securityInfoVo = new SecurityInfoVo(getActivity(), view, "");
            }

        }catch (Exception e){
            // The exception is printed and not rethrown, so the fragment still displays its
            // inflated layout.
            e.printStackTrace();
        }
    }

    @Override
    void onDestroyFragment() {
        // securityInfoVo is null when initialize could not build it.
        if (securityInfoVo != null) {
            securityInfoVo.unbindView();
        }
    }

    @Override
    void setFragName(String name) {
        this.name=name;
    }

    @Override
    String getFragName() {
        return name;
    }

    /**
     * Helper, service request and service detail are the base-class fields; context, DAO, nav
     * drawer and typeface are null.
     */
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
