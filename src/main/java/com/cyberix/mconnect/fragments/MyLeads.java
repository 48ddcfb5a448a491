/*
 * Shows the leads history for a customer. onCreateView names the fragment and hands
 * fragment_myleads, with the my_leads header, to the base class. initialize builds a
 * MyLeadsHistoryVO for the chosen customer id, and onDestroyFragment unbinds it. The offer helpers
 * follow one pattern: read a service key from getServiceDetail, optionally store a Gson or empty
 * payload under that key, and call callJSONObjService. The list calls then cache the typed reply
 * in getServiceRequest().getResponseList() under the same key. helper, serviceCall and
 * serviceDetail come from the base class; the remaining getters return null.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.fragments.viewobject.MyLeadsHistoryVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadApplyOfferReq;
import com.cyberix.mconnect.service.gson.PayloadCustomerOffersRes;
import com.cyberix.mconnect.service.gson.PayloadGenericOffersRes;
import com.google.gson.Gson;

import java.util.HashMap;

public class MyLeads extends BaseFragment {


    /**
     * Empty until onCreateView calls setFragName.
     */
    String name = "";
    MyLeadsHistoryVO myLeadsHistoryVO;

    public MyLeads() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setFragName("MyLeads");


        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_myleads, getActivity().getString(R.string.my_leads));
    }

    @Override
    public void initialize(View view) {
        //check for arguments
        if (getArguments() != null) {
            //if argument contains custId variable
            if (getArguments().containsKey("custID")) {
                myLeadsHistoryVO = new MyLeadsHistoryVO(getActivity(), view, getArguments().getString("custID"));
            }
        } else {
            //if no argument, pick current user customer id
            String customerId = ((Users) getDbHelper().getUser(getActivity()).get(0)).getCustId();
            // The customer id above is read from the first element returned by
            // getDbHelper().getUser, cast to Users. This branch therefore needs getDbHelper to
            // return the base helper and at least one stored user; on an empty list, get(0)
            // throws.
            myLeadsHistoryVO = new MyLeadsHistoryVO(getActivity(), view, customerId);
        }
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
    void onDestroyFragment() {
        // myLeadsHistoryVO is unset when the arguments lack "custID".
        if (myLeadsHistoryVO != null) {
            myLeadsHistoryVO.unbindView();
        }
    }

    /**
     * Serialises a PayloadApplyOfferReq with Gson and registers it under SERVICE_APPLY_OFFER
     * before the call. Only an empty URL returns early. A null URL throws inside the try, is
     * caught, and the request proceeds.
     */
    private void applyOffer() {

        PayloadApplyOfferReq payloadApplyOfferReq = new PayloadApplyOfferReq();

        payloadApplyOfferReq.setOffer_id("1");
        payloadApplyOfferReq.setInterested("y");

        final String serviceApplyOffer = getServiceDetail().SERVICE_APPLY_OFFER;

        String url = getServiceDetail().getServiceUrl(serviceApplyOffer);
        try {
            if (url.equals("")) {
                return;
            }
        } catch (Exception e) {
            e.getMessage();
        }

        String payload = new Gson().toJson(payloadApplyOfferReq);


        HashMap<String, String> params = new HashMap<>();

        getServiceRequest().setPayload(serviceApplyOffer, payload);

        // Unlike the two list calls below, Success here stores nothing in the response list.
        getServiceRequest().callJSONObjService(serviceApplyOffer, getActivity(), true, new ServiceImplementor<String>() {

            @Override
            public void Success(String objectRequest, String jsonString, int id) {
                String json = jsonString;
                try {
                    if (json != null) {
                        if (!json.equals("")) {
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void fail(String message, int errorId) {
                CustomLogger.error(getActivity(), message);
            }

        }, params);

    }

    /**
     * Fetches the customer's offers without registering a payload for the key. It passes false as
     * the third argument, where the other calls pass true.
     */
    public void getCustomerOffersList() {

        final String serviceCustomerOffers = getServiceDetail().SERVICE_CUSTOMER_OFFER_LIST;


        HashMap<String, String> params = new HashMap<>();


        getServiceRequest().callJSONObjService(serviceCustomerOffers, getActivity(), false, new ServiceImplementor<PayloadCustomerOffersRes>() {

            @Override
            public void Success(PayloadCustomerOffersRes objectRequest, String jsonString, int id) {
                String json = jsonString;

                try {
                    if (json != null && !json.equals("")) {

                        // Caches the parsed PayloadCustomerOffersRes under the service key. A null
                        // or empty reply skips the put and leaves any earlier cached value.
                        getServiceRequest().getResponseList().put(serviceCustomerOffers, objectRequest);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void fail(String message, int errorId) {
                CustomLogger.error(getActivity(), message);

                // An error id of 401 calls logout(true). Any exception from logout is caught and
                // logged, so the failure callback itself does not throw.
                if (errorId == 401) {
                    try {
                        getServiceRequest().logout(true);
                    } catch (Exception e) {
                        CustomLogger.error(getActivity(), e.getMessage());
                    }
                }

            }
        }, params);
    }

    /**
     * Registers an empty payload under SERVICE_GENERIC_OFFERS before the call, then caches a
     * non-empty PayloadGenericOffersRes reply under the same key.
     */
    public void getGenericOffers() {

        final String serviceGenericOffers = getServiceDetail().SERVICE_GENERIC_OFFERS;


        HashMap<String, String> params = new HashMap<>();

        getServiceRequest().setPayload(serviceGenericOffers, "");

        getServiceRequest().callJSONObjService(serviceGenericOffers, getActivity(), true, new ServiceImplementor<PayloadGenericOffersRes>() {

            @Override
            public void Success(PayloadGenericOffersRes objectRequest, String jsonString, int id) {
                String json = jsonString;
                try {
                    if (json != null && !json.equals("")) {
                        getServiceRequest().getResponseList().put(serviceGenericOffers, objectRequest);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }

            @Override
            public void fail(String message, int errorId) {
                // Failures are only logged here, with no 401 logout as in getCustomerOffersList.
                CustomLogger.error(getActivity(), message);
            }

        }, params);

    }

    @Override
    public HelperImplementation getDbHelper() {
        // initialize uses this when no arguments are given, since the current user's customer id
        // is read through it.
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
