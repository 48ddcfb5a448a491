/*
 * Builds the create-service-request screen. onCreateView records the fragment's name and passes
 * the fragment_create_sr layout and its header text to the base class. initialize wraps the view
 * in a CreateServiceRequestVO, and onDestroyFragment later unbinds it. The getters return the
 * inherited helper, serviceCall and serviceDetail fields, and null for the type face, application
 * context, nav drawer and DAO.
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
import com.cyberix.mconnect.fragments.viewobject.CreateServiceRequestVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class CreateServiceRequest extends BaseFragment{
    String name = "";
    CreateServiceRequestVO createServiceRequest;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The name is recorded before delegating, so getFragName returns "CreateServiceRequest"
        // from then on.
        setFragName("CreateServiceRequest");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_create_sr, getActivity().getString(R.string.header_create_sr));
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
        // There are three cases. If the arguments hold "custID", that value is passed on, and it
        // can itself be null if a null was stored under the key. Arguments without the key, or no
        // arguments at all, both pass an empty string.
        if(getArguments()!=null){
            if(getArguments().containsKey("custID"))
                createServiceRequest = new CreateServiceRequestVO(getActivity(),view,getArguments().getString("custID"));
            else
                createServiceRequest = new CreateServiceRequestVO(getActivity(),view, "");

        }
        else{
            createServiceRequest = new CreateServiceRequestVO(getActivity(),view,"");
        }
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
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helper;
    }

    @Override
    void onDestroyFragment() {
        // This depends on initialize having run, because createServiceRequest is only assigned
        // there; otherwise it throws NullPointerException.
        createServiceRequest.unbindView();

    }

}
