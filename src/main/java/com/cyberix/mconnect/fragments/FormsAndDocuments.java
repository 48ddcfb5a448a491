/*
 * Shows the forms and documents screen. It passes the fragment_forms_docs layout and the
 * upper-cased forms-and-documents heading to the base class, and builds a FormsAndDocumentsVO that
 * also receives this fragment. onDestroyFragment unbinds that view object. The getters return the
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
import com.cyberix.mconnect.fragments.viewobject.FormsAndDocumentsVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class FormsAndDocuments extends BaseFragment {

    String name = "";
    FormsAndDocumentsVO formsAndDocumentsVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getFragName will return "Feedback", the same value the Feedback fragment records, so the
        // name alone does not tell the two screens apart.
        setFragName("Feedback");
        // The header is upper-cased with the default locale's rules before it reaches the base
        // class.
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_forms_docs, getActivity().getString(R.string.heading_forms_documents).toUpperCase());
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
        // The fragment passes itself in, along with the activity and the view.
        formsAndDocumentsVO = new FormsAndDocumentsVO(getActivity(), this, view);
    }

    @Override
    void onDestroyFragment() {
        // This needs initialize to have run first, because formsAndDocumentsVO is assigned only
        // there.
        formsAndDocumentsVO.unbindView();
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
