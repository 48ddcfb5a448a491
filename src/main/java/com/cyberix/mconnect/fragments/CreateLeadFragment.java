/*
 * Hosts the create-lead form. initialize reads the offer, account id and lan values from the
 * fragment arguments and takes the customer id from the first stored user. It passes all of them
 * to a CreateLeadVO, which is unbound when the view is destroyed. The screen name "Create Lead" is
 * set before the base view setup.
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
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.fragments.viewobject.CreateLeadVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadGetOfferRes;

import java.util.List;

public class CreateLeadFragment extends BaseFragment {
    String name = "";
    CreateLeadVO createLeadVO;
    private PayloadGetOfferRes payloadGetOfferRes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setFragName("Create Lead");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_create_lead, getActivity().getString(R.string.create_lead));

    }

    @Override
    public void initialize(View view) {
        // Arguments are required; a missing bundle throws here, onCreateFragmentView logs it, and
        // createLeadVO stays null.
        Bundle accInfo = getArguments();
        String offer = accInfo.getString("offerId");
        // The "accountId" argument goes to the VO as subSource1 and "lan" as account, in that
        // order.
        String subSource1 = accInfo.getString("accountId");
        String account = accInfo.getString("lan");
        // getDbHelper works here because onCreateFragmentView injects helper before calling
        // initialize. An empty user list throws on get(0), and onCreateFragmentView logs the
        // error.
        List<?> usersList = getDbHelper().getUser(getActivity());
        Users user = (Users) usersList.get(0);
        String cutomerId = user.getCustId();
        createLeadVO = new CreateLeadVO(getActivity(), view, offer, subSource1,account,cutomerId);
    }

    @Override
    void setFragName(String fName) {
        this.name = fName;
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
    public HelperImplementation getDbHelper() {
        return this.helper;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return this.serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return this.serviceDetail;
    }


    @Override
    void onDestroyFragment() {
        // There is no null check here; if the VO is null, BaseFragment.onDestroyView catches and
        // logs the exception.
        createLeadVO.unbindView();
    }

    @Override
    public BaseDao getBaseDao() {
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

}
