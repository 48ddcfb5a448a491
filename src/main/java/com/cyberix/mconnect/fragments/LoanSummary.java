/*
 * Shows the loan summary screen. onCreateView records the fragment name and passes
 * fragment_loan_summary_details, with a literal "Loan Summary" header, to the base class's
 * onCreateFragmentView. initialize builds a LoanSummaryVO over the view it is given. Every
 * dependency getter here returns null, so this screen exposes no database helper, service request,
 * navigation drawer or typeface of its own.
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
import com.cyberix.mconnect.fragments.viewobject.LoanSummaryVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class LoanSummary extends BaseFragment {


    LoanSummaryVO summaryVO;
    /**
     * Holds the name stored by setFragName; it stays empty until onCreateView runs.
     */
    String name = "";

    public LoanSummary() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setFragName("Loan Summary");

        // The header text is a literal here rather than a string resource, so it reads the same in
        // every locale.
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_loan_summary_details, "Loan Summary");

    }

    @Override
    public void initialize(View view) {

        // Each call builds a new view object and replaces whatever summaryVO held before.
        summaryVO = new LoanSummaryVO(getActivity(), view);
    }

    @Override
    void setFragName(String name) {
        this.name = name;
    }

    @Override
    String getFragName() {
        return name;
    }

    /**
     * Nothing is released here; summaryVO is not unbound when the fragment is destroyed.
     */
    @Override
    void onDestroyFragment() {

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
