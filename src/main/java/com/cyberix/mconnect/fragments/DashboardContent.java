/*
 * Builds the dashboard screen and holds a private routine that sends a change-password request.
 * onCreateView records the name and passes the fragment_dashboard_content layout and the dashboard
 * header to the base class. initialize creates a DashboardContentVO from the activity, the view
 * and the "notification_data" argument, or an empty string. changePassword finds the change-MPIN
 * service URL through getServiceDetail, turns a PayloadChangePasswordReq into JSON with Gson,
 * stores it as that service's payload and calls the JSON service with a callback.
 * onDestroyFragment unbinds the view object created in initialize.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.fragments.viewobject.DashboardContentVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadChangePasswordReq;
import com.google.gson.Gson;

import java.util.HashMap;

public class DashboardContent extends BaseFragment {
    String name = "";
    DashboardContentVO dashboardContentVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("DashboardContent");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_dashboard_content, getActivity().getString(R.string.header_dashboard));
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
        Log.i("android","initialize DashboardContent");
        // The inner else belongs to the braced inner if, and the outer else handles missing
        // arguments. The notification data is used only when the key is present and no view object
        // exists yet. On a later call with a view object already set, the inner else replaces it
        // with one built from an empty string.
        if (getArguments() != null)
            if (getArguments().containsKey("notification_data") && dashboardContentVO == null) {
                dashboardContentVO = new DashboardContentVO(getActivity(), view, getArguments().getString("notification_data"));
            } else {
                dashboardContentVO = new DashboardContentVO(getActivity(), view, "");
            }
        else {
            dashboardContentVO = new DashboardContentVO(getActivity(), view, "");
        }
    }

    private void changePassword() {
        PayloadChangePasswordReq req = new PayloadChangePasswordReq();
        req.setCurrentPass("PLACEHOLDER_PASSWORD");
        req.setNewPass("PLACEHOLDER_PASSWORD");
        // This one service name is used for the URL lookup, the payload and the call itself.
        String serviceName = getServiceDetail().SERVICE_DEVICE_CHANGE_MPIN;
        String url = getServiceDetail().getServiceUrl(serviceName);
        // An empty URL ends the method before anything is sent. A null URL makes equals throw; the
        // catch absorbs that and the request still goes ahead.
        try {
            if (url.equals(""))
                return;
        } catch (Exception exp) {
            exp.getMessage();
        }
        Gson gson = new Gson();
        String json = gson.toJson(req);
        // An empty map is passed as the last argument of callJSONObjService.
        HashMap<String, String> urlStrings = new HashMap<>();
        // The payload is registered under the same service name before the call is made.
        getServiceRequest().setPayload(serviceName, json);
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<String>() {
            @Override
            public void Success(String success, String txnId, int code) {
                // txnId is checked for null before equals is called on it, so a missing id never
                // throws here.
                if (txnId != null) {
                    try {
                        if (!txnId.equals("")) {
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }

            @Override
            public void fail(String errorString, int errorCode) {
                // Failures are logged with the activity and the error text; errorCode is ignored.
                CustomLogger.error(getActivity(), errorString);
            }
        }, urlStrings);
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
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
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
    void onDestroyFragment() {
        // This depends on initialize having run; otherwise dashboardContentVO is null and the call
        // throws.
        dashboardContentVO.unbindView();
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
