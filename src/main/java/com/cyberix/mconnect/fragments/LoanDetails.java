/*
 * Shows the loan details screen. The loan_details string resource supplies both the fragment name
 * and the header, passed to the base class with the fragment_loan_details layout. initialize
 * builds an FCLoanDetailsVo from the activity and the view. The getters return the inherited
 * helper, serviceDetail and serviceCall fields, and null for the type face, application context,
 * nav drawer and DAO. onDestroyFragment is empty, so the view object is never unbound.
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
import com.cyberix.mconnect.fragments.viewobject.FCLoanDetailsVo;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class LoanDetails extends BaseFragment {
    String name = "";
    private FCLoanDetailsVo loanDetailsVo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The name is read through the fragment and the header through the activity, but both use
        // R.string.loan_details, so they hold the same text.
        setFragName(getString(R.string.loan_details));
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_loan_details, getActivity().getString(R.string.loan_details));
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
        // Each call stores a fresh view object in the private field, replacing any earlier one.
        loanDetailsVo = new FCLoanDetailsVo(getActivity(),view);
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
