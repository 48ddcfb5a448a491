/*
 * Binds one label and, during construction, sends a request whose payload carries only the name
 * "sampleuser" to the branch-locator service. It stores that payload under the service name and
 * then issues the call twice, with callbacks that ignore both success and failure, so the
 * responses leave the screen unchanged. Its accessors hand out the inherited service objects and
 * database helper, and return null for the context, DAO and navigation drawer.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.ViewObjectImplementer;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadGenericOffersRes;
import com.cyberix.mconnect.service.gson.PayloadValidateCustomerReq1;

import java.util.HashMap;

public class SampleActivityVO extends ViewObjectImplementer {

    TextView txtSampleText;

    /**
     * The constructor is protected, so only subclasses and classes in this package can create the
     * object. ButterKnife.bind runs first so that txtSampleText is set before anything else
     * happens.
     */
    protected SampleActivityVO(Activity activity, View view) {
        super(activity);
        ButterKnife.bind(this, view);

        String serviceName = getServiceDetail().SERVICE_BRANCH_LOCATOR;
        PayloadValidateCustomerReq1 customerReq1 = new PayloadValidateCustomerReq1();
        customerReq1.setName("sampleuser");
        String payload = GsonObject.toJson(customerReq1);
        // The payload is stored under serviceName, the same key that both calls below pass.
        getServiceRequest().setPayload(serviceName,payload);
        getServiceRequest().callJSONObjService(serviceName, activity, true, new ServiceImplementor<PayloadGenericOffersRes>() {
            @Override
            public void Success(PayloadGenericOffersRes response, String statusMessage, int key) {

            }

            @Override
            public void fail(String response, int key) {

            }
        }, new HashMap());

        // A second call with the same service name, stored payload and empty callbacks as the
        // first.
        getServiceRequest().callJSONObjService(serviceName, activity, true, new ServiceImplementor<PayloadGenericOffersRes>() {
            @Override
            public void Success(PayloadGenericOffersRes response, String statusMessage, int key) {

            }

            @Override
            public void fail(String response, int key) {

            }
        }, new HashMap());
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        // Unlike RegistrationStep2VO, this returns the inherited helper rather than null.
        return helper;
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
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    @Override
    public void offlineMode() {
    }

    void onSampleClick(TextView view) {
        // Reads the clicked label's text and discards it, so a click has no visible effect.
        view.getText().toString();
    }

}
