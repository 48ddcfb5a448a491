/*
 * Shows the drawdown screen. The drawdown string resource serves as both the fragment name and the
 * header, and the fragment_drawdown layout is passed to the base class. initialize builds an
 * FCDrawdownVO from the activity and the view. Every getter this class overrides returns null,
 * including getDbHelper and getServiceRequest, and onDestroyFragment is empty.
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
import com.cyberix.mconnect.fragments.viewobject.FCDrawdownVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class FCDrawdown extends BaseFragment {

    String name = "";
    FCDrawdownVO drawdownVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName(getActivity().getString(R.string.drawdown));
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_drawdown, getActivity().getString(R.string.drawdown));
    }

    @Override
    public void initialize(View view) {
        // The view object gets only the activity and the inflated view, not this fragment.
        drawdownVO = new FCDrawdownVO(getActivity(),view);
    }

    @Override
    void setFragName(String name) {
        this.name =name;
    }

    @Override
    String getFragName() {
        return name;
    }

    /**
     * Returns null rather than the inherited helper, so callers that use this fragment's getters
     * receive no helper or request object.
     */
    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public Context getApplicationClassContext() {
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
