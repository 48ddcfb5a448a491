/*
 * Shows the offer leads of one customer in a ListView. The constructor binds lstOfferList through
 * ButterKnife, then immediately requests FETCH_CUSTOMER_OFFERS with the customer id as a JSON
 * payload. On success the offer detail list is copied into BaseListBean items and handed to a
 * ListAdapter that draws rows with MyLeadsList. Failures are reported by toast or logout, and some
 * of them close the screen.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.views.MyLeadsList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadOfferLeadDetailsReq;
import com.cyberix.mconnect.service.gson.PayloadOfferLeadDetailsRes;

import java.util.ArrayList;

public class MyLeadsHistoryVO extends FragViewObjectImplementer {

    /**
     * Filled by MyLeadsHistoryVO$$ViewBinder during ButterKnife.bind in the constructor; the field
     * is package-visible so that binder can assign it.
     */
    @Bind(R.id.lstmyleadsList) ListView lstOfferList;
    private ArrayList<BaseListBean> listServiceRequest;
    private ListAdapter adapterServiceRequest;
    String custId;

    public MyLeadsHistoryVO(Activity activity, View view, String custId) {
        super(activity);
        // Binding must come before the fetch, because the success callback writes the adapter into
        // lstOfferList.
        ButterKnife.bind(this, view);
        this.custId = custId;
        fetchCustomerOffers(custId);
    }

    public void fetchCustomerOffers(String custId)
    {
        PayloadOfferLeadDetailsReq payloadOfferLeadDetailsReq = new PayloadOfferLeadDetailsReq();
        payloadOfferLeadDetailsReq.setCustId(custId);
        // The request object carries only the customer id and is sent as JSON.
        String payload = GsonObject.toJson(payloadOfferLeadDetailsReq);

        final String serviceSubmitSR = getServiceDetail().FETCH_CUSTOMER_OFFERS;
        // The payload is registered under the service name before the call that uses the same
        // name.
        getServiceRequest().setPayload(serviceSubmitSR, payload);
        getServiceRequest().callJSONObjService(serviceSubmitSR, getActivity(), true, new ServiceImplementor<PayloadOfferLeadDetailsRes>() {

            @Override
            public void Success(PayloadOfferLeadDetailsRes payloadOfferLeadDetailsRes, String response, int statusCode) {

                // A null response is ignored silently, with no list and no toast.
                if (payloadOfferLeadDetailsRes != null) {                          // checking response
                    try {

                        // Cached under the service name in the service request's response list.
                        getServiceRequest().getResponseList().put(serviceSubmitSR, payloadOfferLeadDetailsRes);

                        Log.d("RoundedDrawable", "payloadOfferLeadDetailsRes: " + payloadOfferLeadDetailsRes);
                        Log.d("RoundedDrawable", "payloadOfferLeadDetailsRes raw: " + response);

                        // lets load list
                        listServiceRequest = new ArrayList<BaseListBean>();
                        // The offer details are copied into a fresh list each time, so a repeated
                        // fetch replaces the shown rows; a null offer list throws and is only
                        // printed by the catch below.
                        listServiceRequest.addAll(payloadOfferLeadDetailsRes.getOfferDetailList());

                        String listClassName = MyLeadsList.class.getName();
                        // The adapter is given the row view class by name, and the last argument
                        // is null.
                        adapterServiceRequest = new ListAdapter(listClassName, getActivity(), listServiceRequest, null);

                        lstOfferList.setAdapter(adapterServiceRequest);

                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void fail(String message, int statusCode) {

                try {
                    // A 402 logs out with logout(false), and a 405 shows the already-raised
                    // message. Any other code shows the server message, or that same fallback when
                    // the message is empty, and then leaves the screen through onBackPressed.
                    if (statusCode == 402) {
                        getServiceRequest().logout(false);
                    }else if (statusCode == 405) {
                        Toast.makeText(activity, getActivity().getString(R.string.error_req_already_raised), Toast.LENGTH_SHORT).show();
                    } else {
                        if (message.isEmpty()) {
                            Toast.makeText(activity, getActivity().getString(R.string.error_req_already_raised), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                        activity.onBackPressed();
                    }

                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }
        });
    }

    @Override
    Activity getActivity() {
        return activity;
    }

    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    /**
     * Each accessor from here on returns null, so this view offers no application context, DAO,
     * database helper, nav drawer or typeface.
     */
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
