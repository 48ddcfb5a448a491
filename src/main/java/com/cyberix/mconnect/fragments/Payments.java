/*
 * Payments screen fragment. It inflates fragment_payments under the payments header and hands the
 * view to a PaymentVO, which then receives the fragment's onResume and unbind calls. The customer
 * id given to PaymentVO comes from the arguments when present and is otherwise an empty string.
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
import com.cyberix.mconnect.fragments.viewobject.PaymentVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class Payments extends BaseFragment {

    String fromPayment;
    String name = "";
    private PaymentVO paymentView;

    public Payments() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same localized header string serves as both fragment name and title; getActivity
        // must be non-null at this point.
        setFragName(getActivity().getString(R.string.header_payments));
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_payments, getActivity().getString(R.string.header_payments));
    }


    @Override
    public void initialize(View view) {
        if (getArguments() != null) {
            // Presence is tested with the literal key custID, while the value is read under the
            // key held in R.string.cst.
            if (getArguments().containsKey("custID")) {
                paymentView = new PaymentVO(getActivity(), view, getArguments().getString(getActivity().getResources().getString(R.string.cst)));
            } else {
                // Arguments exist without custID, so an empty id is passed rather than null.
                paymentView = new PaymentVO(getActivity(), view, "");
            }
        } else {
            paymentView = new PaymentVO(getActivity(), view, "");
        }
    }


    @Override
    void setFragName(String name) {
        this.name = name;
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
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // paymentView is only assigned in initialize, so that must have run before onResume and
        // onDestroyFragment, or these calls throw NullPointerException.
        paymentView.onResume(this);
    }

    @Override
    void onDestroyFragment() {
        paymentView.unbindView();
    }

}
