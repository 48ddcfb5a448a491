/*
 * Hosts the account-information screen. onCreateView records the screen name and hands the layout
 * and translated header to BaseFragment, which injects dependencies and then calls initialize.
 * initialize builds an AccountInfoVO from the optional "pos" argument, and onDestroyFragment
 * releases it when the view is torn down. lanAccntInfo wraps a JSON call to the LAN account-info
 * service; it parses a non-empty reply and logs out on a 401. The getters expose the injected
 * helper, service request and service detail, and the other provider methods return null.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.fragments.viewobject.AccountInfoVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadDeviceLoginRes;

import java.util.HashMap;

public class AccountInfo extends BaseFragment {
    String name = "";
    String lan;
    AccountInfoVO accountInfoVO;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The name is set before onCreateFragmentView so that it is ready when
        // BaseFragment.onResume reports the screen view.
        setFragName("AccountInfo");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_accnt_info, getActivity().getString(R.string.header_my_accnts));
    }

    @Override
    public void initialize(View view) {
        try {
            // A null bundle and a bundle without "pos" both give the VO an empty string in place
            // of the argument.
            if (getArguments() != null) {
                if (getArguments().containsKey("pos")) {
                    lan = getArguments().getString("pos");
                    accountInfoVO = new AccountInfoVO(getActivity(), view, lan);
                } else {
                    accountInfoVO = new AccountInfoVO(getActivity(), view, "");
                }
            } else {
                accountInfoVO = new AccountInfoVO(getActivity(), view, "");
            }
        } catch (Exception e){
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }

    private void lanAccntInfo() {
        // The endpoint comes from the injected ServiceDetail, so this must run after injection;
        // the request carries an empty parameter map.
        String serviceURL = getServiceDetail().SERVICE_LAN_ACC_INFO;
        HashMap<String, String> paramHashMap = new HashMap<>();

        getServiceRequest().callJSONObjService(serviceURL, getActivity(), false, new ServiceImplementor<PayloadDeviceLoginRes>() {
            @Override
            public void Success(PayloadDeviceLoginRes payloadDeviceRegRes,String response, int responseCode) {
                try {
                    // Null or empty bodies are skipped, and a body that fails to parse throws into
                    // the catch below.
                    if (response != null && !response.equals("")) {
                        PayloadDeviceLoginRes deviceloginresp = GsonObject.getGsonObject(getActivity(), response, PayloadDeviceLoginRes.class);

                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void fail(String response, int responseCode) {
                CustomLogger.error(getActivity(), response);
                // A 401 response forces a logout through the service request; any other code is
                // only logged.
                if(responseCode == 401){
                    try {
                        getServiceRequest().logout(true);
                    } catch (Exception e) {
                        CustomLogger.error(getActivity(), e.getMessage());
                    }
                }
            }
        }, paramHashMap);
    }

    @Override
    void onDestroyFragment() {
        // This check is needed because initialize may have thrown and left accountInfoVO null.
        if (accountInfoVO != null) {
            accountInfoVO.unbindView();
        }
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
