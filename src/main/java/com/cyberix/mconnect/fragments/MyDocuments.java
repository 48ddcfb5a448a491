/*
 * Shows the user's documents screen. onCreateView names the fragment and passes
 * fragment_mydocuments, with the header_mydoc string, to the base class. initialize builds a
 * MyDocumentsVO for a customer id taken from the arguments, and onDestroyFragment unbinds it. The
 * service helpers share one pattern: read a service key from getServiceDetail, optionally register
 * a Gson payload under that key with setPayload, then call callJSONObjService with an anonymous
 * ServiceImplementor whose Success and fail callbacks handle the reply. Database, service request
 * and service detail access come from the base fields helper, serviceCall and serviceDetail.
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
import com.cyberix.mconnect.fragments.viewobject.MyDocumentsVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadDocumentRequestRes;
import com.cyberix.mconnect.service.gson.PayloadEmailGenericDocsReq;
import com.google.gson.Gson;

import java.util.HashMap;

public class MyDocuments extends BaseFragment {


    String name = "";
    /**
     * Created in initialize and unbound in onDestroyFragment without a null check, so destroy
     * relies on initialize having run first.
     */
    MyDocumentsVO myDocuments;

    public MyDocuments() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setFragName("MyDocuments");
        return super.onCreateFragmentView(inflater, container,
                savedInstanceState, R.layout.fragment_mydocuments,
                getActivity().getString(R.string.header_mydoc));

    }

    @Override
    public void initialize(View view) {
        // A missing arguments Bundle and a Bundle without "custID" both fall back to an empty
        // customer id, so every branch creates the view object.
        if (getArguments() != null) {
            if (getArguments().containsKey("custID")) {
                myDocuments = new MyDocumentsVO(getActivity(), view, getArguments().getString("custID"));
            } else {
                myDocuments = new MyDocumentsVO(getActivity(), view, "");
            }
        } else {
            myDocuments = new MyDocumentsVO(getActivity(), view, "");
        }
    }

    @Override
    void onDestroyFragment() {
        myDocuments.unbindView();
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
     * Serialises a PayloadEmailGenericDocsReq with Gson and stores it with setPayload under the
     * SERVICE_EMAIL_GENERIC_DOCS key before the call, so the payload and the request share one
     * key.
     */
    private void emailGenericDocs() {

        final PayloadEmailGenericDocsReq payloadEmailGenericDocsReq = new PayloadEmailGenericDocsReq();

        payloadEmailGenericDocsReq.setDoc_id("1");
        payloadEmailGenericDocsReq.setEmail_id("user@mail.example");

        final String serviceEmailGenericDoc = getServiceDetail().SERVICE_EMAIL_GENERIC_DOCS;


        String payload = new Gson().toJson(payloadEmailGenericDocsReq);


        HashMap<String, String> params = new HashMap<>();

        getServiceRequest().setPayload(serviceEmailGenericDoc, payload);

        getServiceRequest().callJSONObjService(serviceEmailGenericDoc, getActivity(), true, new ServiceImplementor<PayloadEmailGenericDocsReq>() {

            @Override
            public void Success(PayloadEmailGenericDocsReq objectRequest, String jsonString, int id) {
                String json = jsonString;
                try {
                    if (json != null && !json.equals("")) {


                        // A non-empty reply is cached in the shared response list under the
                        // service key. A null or empty reply skips the put, which leaves any
                        // earlier entry for that key in place.
                        getServiceRequest().getResponseList().put(serviceEmailGenericDoc, objectRequest);

                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void fail(String message, int errorId) {
                // Failures are only logged here; no 401 check or logout is done for this call.
                CustomLogger.error(getActivity(), message);
            }

        }, params);

    }

    /**
     * Checks that a URL is configured for SERVICE_GENERIC_DOCS_LIST before calling it. An empty
     * URL logs missing_url and returns without a request. A null URL makes equals throw inside the
     * try; that exception is caught, so the request still goes ahead.
     */
    public void getGenericDocumentList() {
        String  serviceGenericDocs = getServiceDetail().SERVICE_GENERIC_DOCS_LIST;

        final String serviceURL = getServiceDetail().getServiceUrl(serviceGenericDocs);
        try {
            if (serviceURL.equals("")) {
                CustomLogger.error(getActivity(), getString(R.string.missing_url));
                return;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        HashMap<String, String> params = new HashMap<>();


        // No payload is registered under this key before the call, unlike the email request above.
        getServiceRequest().callJSONObjService(serviceGenericDocs, getActivity(), true, new ServiceImplementor<String>() {

            @Override
            public void Success(String objectRequest, String jsonString, int id) {
                String json = jsonString;

                if (json != null) {

                    try {
                        if (!json.equals("")) {


                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }

            @Override
            public void fail(String message, int errorId) {
                CustomLogger.error(getActivity(), message);
            }

        }, params);
    }

    private void downloadDocument(final PayloadDocumentRequestRes payloadDocumentRequest) {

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
        // Returns the base class's helper, while getApplicationClassContext and getBaseDao return
        // null here.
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
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }


}
