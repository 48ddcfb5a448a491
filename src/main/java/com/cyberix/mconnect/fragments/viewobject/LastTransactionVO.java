/*
 * View object for the last-transactions screen. The constructor binds the views and requests LAN
 * account info. A successful response is cached in the ServiceRequest response map, stored here,
 * and turned into spinner rows, one per account. Each spinner selection calls selectLan, which
 * copies that account's History entries into a list shared with a single adapter, or shows the
 * empty-list message. A 401 failure logs the user out.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LanAccountInfoBean;
import com.cyberix.mconnect.list.bean.LastTransactionBean;
import com.cyberix.mconnect.list.views.LanAccountList;
import com.cyberix.mconnect.list.views.LastTransactionList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.History;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;

import java.util.ArrayList;
import java.util.HashMap;

public class LastTransactionVO extends FragViewObjectImplementer {

    /**
     * Null until a successful response arrives, so selectLan treats null as "no transactions".
     */
    PayloadLanAccntInfoRes payloadLanAccntInfoRes;
    /**
     * The adapter keeps a reference to this list, so it is cleared and refilled rather than
     * replaced.
     */
    ArrayList<BaseListBean> listLastTransaction;
    ListAdapter adapterLastTransaction;
    final String LAN = "LAN : ";
    @Bind(R.id.spnLanAccount) Spinner spnLanAccount;
    @Bind(R.id.lstTransactionList) ListView lstTransactionList;
    @Bind(R.id.emptyElement) TextView emptyElement;

    /**
     * Views must be bound before the request, because its callback fills the spinner and may set
     * the empty message.
     */
    public LastTransactionVO(Activity activity, View frame_view) {
        super(activity);
        ButterKnife.bind(this, frame_view);
        getAccountDetail();
    }

    public void getAccountDetail() {

        // The service name doubles as the key under which the parsed response is cached.
        final String serviceLanInfo = getServiceDetail().SERVICE_LAN_ACC_INFO;
        getServiceRequest().callJSONObjService(serviceLanInfo, getActivity(), false, new ServiceImplementor<PayloadLanAccntInfoRes>() {
            @Override
            public void Success(PayloadLanAccntInfoRes responseObj, String response, int statusCode) {
                try {

                    // A null or empty raw response stores nothing and fills no spinner, so the
                    // screen stays without rows and without a message.
                    if (response != null && !response.equals("")) {
                        getServiceRequest().getResponseList().put(serviceLanInfo, responseObj);
                        payloadLanAccntInfoRes = responseObj;
                        intiateAccountList(responseObj);
                    }

                } catch (Exception e) {
                    // Any exception while building the spinner rows leaves the list showing the
                    // empty message.
                    CustomLogger.error(getActivity(), e.getMessage());
                    setEmptyList(getActivity().getString(R.string.last_trxn_list_empty));
                }
            }

            @Override
            public void fail(String error, int statusCode) {
                CustomLogger.error(getActivity(), error);
                // Only status 401 triggers logout; every other failure is logged and nothing is
                // shown to the user.
                if (statusCode == 401)
                    try {
                        getServiceRequest().logout(true);
                    } catch (Exception e) {
                        CustomLogger.error(getActivity(), e.getMessage());
                    }
            }
        }, new HashMap<String, String>());
    }


    private void intiateAccountList(PayloadLanAccntInfoRes payloadLanAccntInfoRes) {
        if (payloadLanAccntInfoRes == null) return;
        ArrayList<BaseListBean> listLanAccount = new ArrayList<BaseListBean>();
        // A null account array throws here, and that exception is caught in Success. Row i holds
        // account index i, which lets selectLan use the spinner position directly as an array
        // index.
        for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {
            AccountInfoObj item = payloadLanAccntInfoRes.getAccountInfoObj()[i];
            // Each row's label is the R.string.lan text followed by the account's LAN. The bean
            // also keeps the index, app_ref and the full AccountInfoObj.
            listLanAccount.add(new LanAccountInfoBean(item.getLan(), getActivity().getResources().getString(R.string.lan) + item.getLan(), i, item.getApp_ref(), item));
        }
        Spinner spinner = spnLanAccount;
        ViewClickCallback viewClickCallback = (view, position) -> {
        };
        com.cyberix.mconnect.list.adapter.ListAdapter listAdapter = new com.cyberix.mconnect.list.adapter.ListAdapter(LanAccountList.class.getName(), getActivity(), listLanAccount, viewClickCallback);
        // Setting the adapter makes the spinner's rows available; selection handling comes from
        // the bound listener.
        spinner.setAdapter(listAdapter);
    }

    @OnItemSelected(R.id.spnLanAccount)
    void itemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is used as the index into the response's account array.
        selectLan(position);
    }

    /**
     * Test helper, not called on selection. It gives each account five History entries built from the indexes,
     * replacing any history already set, then shows the selected account. Example: account 1,
     * entry 2 gets amount "14,308.0021" and status "021". payloadLanAccntInfoRes must already be
     * loaded, or this throws.
     */
    private void setHistory(int position) { //for testing purpose
        for (int j = 0; j < payloadLanAccntInfoRes.getAccountInfoObj().length; j++) {
            History[] history_obj = new History[5];
            for (int i = 0; i < 5; i++) {
                History history_item = new History();
                history_item.setAmount("14,308.00" + i + j);
                history_item.setDate("15-Jan-2016" + i + j);
                history_item.setParticulars("dummy_data" + i + j);
                history_item.setStatus("0" + i + j);
                history_obj[i] = history_item;
            }
            payloadLanAccntInfoRes.getAccountInfoObj()[j].setHistory(history_obj);
        }
        selectLan(position);
    }

    private void selectLan(int position) {
        try {
            // An out-of-range position throws inside this try and is caught below. Example: with 2
            // accounts, position 2 raises ArrayIndexOutOfBoundsException, which is logged and
            // shows the empty message.
            if (payloadLanAccntInfoRes == null || payloadLanAccntInfoRes.getAccountInfoObj() == null || payloadLanAccntInfoRes.getAccountInfoObj().length == 0 || payloadLanAccntInfoRes.getAccountInfoObj()[position].getHistory() == null) {
                setEmptyList(getActivity().getString(R.string.last_trxn_list_empty));
                return;
            }
        } catch (Exception error) {
            CustomLogger.error(getActivity(), error.getMessage());
            setEmptyList(getActivity().getString(R.string.last_trxn_list_empty));
            return;
        }

        History[] lan = payloadLanAccntInfoRes.getAccountInfoObj()[position].getHistory();
        if (lan != null && !GsonObject.toJson(lan).equals("") && lan.length != 0) {
            int size = lan.length;
            // The list is created on the first non-empty selection and cleared on later ones, so
            // the adapter built below keeps pointing at it.
            if (listLastTransaction == null)
                listLastTransaction = new ArrayList<BaseListBean>();
            else
                listLastTransaction.clear();
            String lanNumber = ((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getLanAccount();
            for (int i = 0; i < size; i++) {
                // Each History entry becomes one row holding amount, status, particulars and date,
                // in array order.
                listLastTransaction.add(new LastTransactionBean(lan[i].getAmount(), lan[i].getStatus(), lan[i].getParticulars(),
                        lan[i].getDate()));
            }
            if (listLastTransaction.size() == 0) {
                setEmptyList(getActivity().getString(R.string.last_trxn_list_empty));
                return;
            }
            // The adapter and click listeners are created only once. Later selections just refresh
            // the same adapter after the list was refilled.
            if (adapterLastTransaction == null) {
                ListView listView = lstTransactionList;
                ViewClickCallback viewClickCallback = new ViewClickCallback() {
                    @Override
                    public void clicked(View view, int position) {

                    }

                };
                adapterLastTransaction = new ListAdapter(LastTransactionList.class.getName(), getActivity(), listLastTransaction, viewClickCallback);
                listView.setAdapter(adapterLastTransaction);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });
            } else
                adapterLastTransaction.notifyDataSetChanged();
        } else if (lan == null || lan.length == 0 || GsonObject.toJson(lan).equals("")) {
            setEmptyList(getActivity().getString(R.string.last_trxn_list_empty));
        }
    }

    private void setEmptyList(String message) {
        try {
            // ListView shows this view in place of rows only while its adapter is absent or empty.
            emptyElement.setText(message);
            lstTransactionList.setEmptyView(emptyElement);
        } catch (Exception e) {
            // If the views were already unbound, the resulting exception is logged instead of
            // crashing a late service callback.
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }

    public void unbindView() {
        // This nulls the three bound fields, so later calls to setEmptyList end up in its catch
        // block.
        ButterKnife.unbind(this);
    }

    @Override
    Activity getActivity() {
        return activity;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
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
        return this.ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return this.navDrawer;
    }

    @Override
    public Context getApplicationClassContext() {
        // Callers asking this view object for an application context or a DAO get null from these
        // two getters.
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
