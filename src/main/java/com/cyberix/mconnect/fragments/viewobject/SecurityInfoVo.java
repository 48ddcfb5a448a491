/*
 * Shows the holdings behind a user's LAS loan accounts: a spinner lists the accounts, and a
 * recycler view lists each holding with its pledge folio rows for the chosen entry. The
 * constructor binds the spinner and then requests the LAN account info service. That response is
 * cached, fills the spinner and preselects the entry matching the lan argument. Each selection
 * reaches itemSelected through the binder's listener, and itemSelected calls getsanctiondeetails.
 * That method reads the cached account info and sends one security-details request per matching
 * LAS account. Every successful response appends its holdings to securitylistheader, and
 * setAdapter then redraws the list from it.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.security;
import com.cyberix.mconnect.database.model.securityheader;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.adapter.securityadapter;
import com.cyberix.mconnect.list.adapter.securityheaderadapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LanAccountInfoBean;
import com.cyberix.mconnect.list.views.LanAccountList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.cyberix.mconnect.service.gson.PayloadSecurityReq;
import com.cyberix.mconnect.service.gson.PayloadSecurityRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class SecurityInfoVo extends FragViewObjectImplementer {

    /**
     * Account the caller asked to show; intiateAccountList preselects the entry whose account
     * equals it, ignoring case, and an empty value picks the first regular entry.
     */
    String lan;

    /**
     * Package-private so the view binder in this package can assign it; it is null again after
     * unbindView.
     */
    Spinner spnLanAccount;

    /**
     * Looked up by id in the constructor rather than bound; setAdapter installs a new adapter on
     * it after each response.
     */
    RecyclerView recyclerViewheader;

    private static final String TAG = SecurityInfoVo.class.getSimpleName();
    /**
     * Scratch fields that hold one holding's or one folio's values while a response is mapped;
     * every null value from the response is stored as "--" instead.
     */
    String namesecurity,totalqty,isinsec,amountsecurity,dpidsec,clientidsec,pledgenosec,pledgeqty;
    private securityadapter adapter;

    private securityheaderadapter headeradapter;

    /**
     * Account info response; the getsanctionlaninfo callback sets it, and getsanctiondeetails
     * overwrites it with what getResponse returns for the same service key.
     */
    PayloadLanAccntInfoRes payloadLanAccntInfoRes;

    /**
     * Header rows shown in the recycler view; replaced by an empty list on each selection and
     * appended to by each security-details response.
     */
    private List<securityheader> securitylistheader;

    public Spinner sanctionlas;
    Context context;
    public SecurityInfoVo(Activity activity, View view, String lan2) {
        super(activity);
        // Binding comes first so the spinner field and its selection listener exist before the
        // account info response fills the spinner.
        ButterKnife.bind(this, view);
        this.lan = lan2;
        recyclerViewheader= view.findViewById(R.id.recycler_views);
        // The lan field is already set here, so intiateAccountList can match against it when this
        // request's response is handled.
        getsanctionlaninfo();



    }
    /**
     * Rebuilds the holdings list for the current spinner entry. It reads the account info through
     * getResponse under SERVICE_LAN_ACC_INFO, the key that getsanctionlaninfo stores its response
     * under before it fills the spinner.
     */
    private void getsanctiondeetails() {
        String lansectionid = spnLanAccount.getSelectedItem().toString();
        int lanindx = spnLanAccount.getSelectedItemPosition();
        // Reset before any request goes out, so the responses for this selection start from an
        // empty list.
        securitylistheader = new ArrayList<>();
        // The first entry sends one request per LAS account; a later entry sends only its own
        // account's, or every account's when it is an all-LAS entry. The fail statuses that get a
        // toast are 404 and 405 here, only 405 in the second branch.
        if (lanindx < 1) {
            try {
                AccountInfoObj accountInfoObj = new AccountInfoObj();
                // A null cached response or a null account array throws here, and the catch at the
                // end of this branch ends it with no request sent.
                payloadLanAccntInfoRes = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_ACC_INFO, PayloadLanAccntInfoRes.class);
                for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {
                    AccountInfoObj accountInfoObj1 = (AccountInfoObj) payloadLanAccntInfoRes.getAccountInfoObj()[i];
                    // Only accounts whose product_used_for is exactly "LAS" get a request; equals
                    // is case-sensitive.
                    if (accountInfoObj1.getProduct_used_for().equals("LAS")) {
                        // This local list shadows the lan field and holds one sanction reference,
                        // so the inner loop sends exactly one request per LAS account.
                        ArrayList<String> lan = new ArrayList<>();
                        final String serviceSecurity = getServiceDetail().SERVICE_SECURITY_DETAILS;
                        lan.add(accountInfoObj1.getFlexi_specic().getSanction_ref_no());
                        for (int j = 0; j < lan.size(); j++) {
                            PayloadSecurityReq payloadSecurityReq = new PayloadSecurityReq();
                            // The request body carries the account's sanction reference number,
                            // not its LAN.
                            payloadSecurityReq.setLan(lan.get(j));

                            String payload = GsonObject.toJson(payloadSecurityReq);
                            HashMap<String, String> get = new HashMap();
                            // callJSONObjService is given only the service name, so the body is
                            // stored under that name just before each call.
                            getServiceRequest().setPayload(serviceSecurity, payload);
                            getServiceRequest().callJSONObjService(serviceSecurity, getActivity(), true, new ServiceImplementor<PayloadSecurityRes>() {
                                @Override
                                public void Success(PayloadSecurityRes payloadSecurityRes, String response, int statusCode) throws JSONException {
                                    Log.d(TAG, "Success: " + payloadSecurityRes);
                                    // The raw response is written through CustomLogger.error even
                                    // on success.
                                    CustomLogger.error(getActivity(), serviceSecurity + " " + response);

                                    try {
                                        // A null or empty body leaves both the list and the view
                                        // unchanged.
                                        if (response != null && !response.equals("")) {

                                            // Every account's response is put under the same
                                            // security service key.
                                            getServiceRequest().getResponseList().put(serviceSecurity, payloadSecurityRes);

                                            // The list is reset once per selection, and each
                                            // response appends its holdings to it.
                                            for (int m = 0; m < payloadSecurityRes.getNonpPOApledgeHoldingData().size(); m++) {
                                                // Each of the four header fields falls back to "--"
                                                // when null, so a holding with no name still gets a
                                                // row.
                                                if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getScripName() != null) {
                                                    namesecurity = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getScripName();
                                                } else {
                                                    namesecurity = "--";
                                                }

                                                if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getTotalQty() != null) {
                                                    totalqty = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getTotalQty();
                                                } else {
                                                    totalqty = "--";
                                                }

                                                if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getISINAMFI() != null) {
                                                    isinsec = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getISINAMFI();
                                                } else {
                                                    isinsec = "--";
                                                }

                                                if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getDPofSecurity() != null) {
                                                    amountsecurity = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getDPofSecurity();
                                                } else {
                                                    amountsecurity = "--";
                                                }


                                                // A new folio list for each holding; a holding with
                                                // no folio details still yields a header, just with
                                                // no child rows.
                                                List<security> securityList = new ArrayList<>();
                                                for (int n = 0; n < payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().size(); n++) {
                                                    if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getDPID() != null) {
                                                        dpidsec = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getDPID();
                                                    } else {
                                                        dpidsec = "--";
                                                    }
                                                    if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getClientID() != null) {
                                                        clientidsec = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getClientID();
                                                    } else {
                                                        clientidsec = "--";
                                                    }
                                                    if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getPledgeFolioNo() != null) {
                                                        pledgenosec = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getPledgeFolioNo();
                                                    } else {
                                                        pledgenosec = "--";
                                                    }
                                                    if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getPledgeQty() != null) {
                                                        pledgeqty = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getPledgeQty();
                                                    } else {
                                                        pledgeqty = "--";
                                                    }
                                                    // The row takes the current values of the scratch
                                                    // fields, so each folio row keeps its own strings
                                                    // even though the fields are reused for the next
                                                    // folio.
                                                    securityList.add(new security(dpidsec, clientidsec, pledgenosec, pledgeqty));

                                                }
                                                securityheader securityheader = new securityheader(namesecurity, totalqty, isinsec, amountsecurity, securityList);
                                                // Appends to the list made for this selection; for
                                                // example, two LAS accounts returning 3 and 2
                                                // holdings bring it to 5 headers.
                                                securitylistheader.add(securityheader);

                                            }

                                            // Rebuilds the adapter after every response, so the
                                            // view shows the rows gathered so far: 3 after the
                                            // first response in that example, 5 after the second.
                                            setAdapter();
                                        }
                                    } catch (Exception e) {
                                        // Any exception while mapping ends this response without a
                                        // message; headers already appended stay in the list, but
                                        // setAdapter is skipped for this response.
                                        e.getMessage();

                                    }
                                }

                                @Override
                                public void fail(String response, int statusCode) {
                                    Log.d(TAG, "FailedErrorResponse: " + response);
                                    try {
                                        // 404 is shown as no data found; other statuses besides
                                        // 405 only reach the log.
                                        if (statusCode == 404) {
                                            Toast.makeText(getActivity(), "No data Found", Toast.LENGTH_LONG).show();
                                        }
                                        if(statusCode == 405){
                                            Toast.makeText(getActivity(), R.string.processfailed, Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception ex) {
                                        CustomLogger.error(getActivity(), ex.getMessage());
                                    }
                                }
                            }, get);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

            // The position is read again and checked on its own rather than with an else; a
            // position of 0 was handled above, and any position of 1 or more is handled here.
            if (spnLanAccount.getSelectedItemPosition() >= 1) {
                try {
                    AccountInfoObj accountInfoObj = new AccountInfoObj();
                    // The selected entry is cast to LanAccountInfoBean, and its account is
                    // compared with the all-LAS label string.
                    String selectedLan = ((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getLanAccount();
                    // An all-LAS entry matches every LAS account, so picking it sends the same
                    // requests as position 0.
                    boolean allLas = selectedLan.equals(getActivity().getResources().getString(R.string.alllas));
                    payloadLanAccntInfoRes = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_ACC_INFO, PayloadLanAccntInfoRes.class);
                    for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {
                        AccountInfoObj accountInfoObj1 = (AccountInfoObj) payloadLanAccntInfoRes.getAccountInfoObj()[i];
                        // For example, with LAS accounts L1 and L2, picking the L2 entry sends one
                        // request, for L2's sanction reference; picking either all-LAS entry sends
                        // two.
                        if (accountInfoObj1.getProduct_used_for().equals("LAS") && (allLas || selectedLan.equals(accountInfoObj1.getLan()))) {
                            final String serviceSecurity = getServiceDetail().SERVICE_SECURITY_DETAILS;

                            PayloadSecurityReq payloadSecurityReq = new PayloadSecurityReq();
                            // As in the first branch, the body carries the sanction reference,
                            // while the match above compared the entry with getLan.
                            payloadSecurityReq.setLan(accountInfoObj1.getFlexi_specic().getSanction_ref_no());

                            String payload = GsonObject.toJson(payloadSecurityReq);
                            HashMap<String, String> get = new HashMap();
                            getServiceRequest().setPayload(serviceSecurity, payload);
                            getServiceRequest().callJSONObjService(serviceSecurity, getActivity(), true, new ServiceImplementor<PayloadSecurityRes>() {
                                @Override
                                public void Success(PayloadSecurityRes payloadSecurityRes, String response, int statusCode) throws JSONException {
                                    Log.d(TAG, "Success: " + payloadSecurityRes);
                                    CustomLogger.error(getActivity(), serviceSecurity + " " + response);

                                    try {
                                        if (response != null && !response.equals("")) {

                                            getServiceRequest().getResponseList().put(serviceSecurity, payloadSecurityRes);
                                            // Same mapping as the first branch: null fields become
                                            // "--", folios become child rows, and each holding is
                                            // appended before setAdapter refreshes the view.
                                            for (int m = 0; m < payloadSecurityRes.getNonpPOApledgeHoldingData().size(); m++) {
                                                if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getScripName() != null) {
                                                    namesecurity = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getScripName();
                                                } else {
                                                    namesecurity = "--";
                                                }

                                                if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getTotalQty() != null) {
                                                    totalqty = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getTotalQty();
                                                } else {
                                                    totalqty = "--";
                                                }

                                                if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getISINAMFI() != null) {
                                                    isinsec = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getISINAMFI();
                                                } else {
                                                    isinsec = "--";
                                                }

                                                if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getDPofSecurity() != null) {
                                                    amountsecurity = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getDPofSecurity();
                                                } else {
                                                    amountsecurity = "--";
                                                }


                                                List<security> securityList = new ArrayList<>();
                                                for (int n = 0; n < payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().size(); n++) {
                                                    if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getDPID() != null) {
                                                        dpidsec = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getDPID();
                                                    } else {
                                                        dpidsec = "--";
                                                    }
                                                    if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getClientID() != null) {
                                                        clientidsec = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getClientID();
                                                    } else {
                                                        clientidsec = "--";
                                                    }
                                                    if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getPledgeFolioNo() != null) {
                                                        pledgenosec = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getPledgeFolioNo();
                                                    } else {
                                                        pledgenosec = "--";
                                                    }
                                                    if (payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getPledgeQty() != null) {
                                                        pledgeqty = payloadSecurityRes.getNonpPOApledgeHoldingData().get(m).getPledgeFolioDetails().get(n).getPledgeQty();
                                                    } else {
                                                        pledgeqty = "--";
                                                    }

                                                    securityList.add(new security(dpidsec, clientidsec, pledgenosec, pledgeqty));

                                                }
                                                securityheader securityheader = new securityheader(namesecurity, totalqty, isinsec, amountsecurity, securityList);
                                                securitylistheader.add(securityheader);

                                            }

                                            setAdapter();
                                        }
                                    } catch (Exception e) {
                                        // An exception here also ends this response silently, and
                                        // setAdapter is skipped for it.
                                        e.getMessage();

                                    }
                                }

                                @Override
                                public void fail(String response, int statusCode) {
                                    Log.d(TAG, "FailedErrorResponse: " + response);

                                    // Only 405 produces a toast in this branch; a 404 for a single
                                    // account is only logged.
                                    if (statusCode == 405) {
                                        try {
                                            Toast.makeText(getActivity(), R.string.processfailed, Toast.LENGTH_LONG).show();
                                        } catch (Exception ex) {
                                            CustomLogger.error(getActivity(), ex.getMessage());
                                        }
                                    }
                                }
                            }, get);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }


    /**
     * Fetches the account list that feeds the spinner. A 401 failure logs the user out; other
     * failures are only logged.
     */
    private void getsanctionlaninfo() {
        final String serviceLanInfo = getServiceDetail().SERVICE_LAN_ACC_INFO;
        getServiceRequest().callJSONObjService(serviceLanInfo, getActivity(), false,
                new ServiceImplementor<PayloadLanAccntInfoRes>() {
                    @Override
                    public void Success(PayloadLanAccntInfoRes lanAccntInfoRes, String response, int statusCode) {
                        try {
                            // Returns early when there is no activity, so neither the cache nor
                            // the spinner is touched.
                            if (getActivity() == null) {
                                return;
                            }
                            if (response != null && !response.equals("")) {
                                // Caching comes before intiateAccountList because filling and
                                // selecting the spinner leads to getsanctiondeetails, which reads
                                // this key back.
                                getServiceRequest().getResponseList().put(serviceLanInfo, lanAccntInfoRes);
                                payloadLanAccntInfoRes = lanAccntInfoRes;
                                intiateAccountList(payloadLanAccntInfoRes);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                    }

                    @Override
                    public void fail(String response, int statusCode) {
                        CustomLogger.error(getActivity(), response);
                        // Only 401 is handled beyond logging; it calls logout(true), whose failure
                        // is logged.
                        if (statusCode == 401) {
                            try {
                                getServiceRequest().logout(true);
                            } catch (Exception ex) {
                                CustomLogger.error(getActivity(), ex.getMessage());
                            }
                        }
                    }

                }, new HashMap<String, String>());
    }

    /**
     * Builds the spinner entries and selects one. Each LAS account adds two entries, an all-LAS
     * entry and one for its own LAN, so accounts L1 and L2 give [all LAS, L1, all LAS, L2].
     */
    private void intiateAccountList(PayloadLanAccntInfoRes payload) {
        // A null payload returns before any adapter is set or selection is made.
        if (payload == null) {
            return;
        }
        AccountInfoObj accountInfoObj = new AccountInfoObj();
        ArrayList<BaseListBean> objectList = new ArrayList<>();
        ArrayList<BaseListBean> accountInfoObjs = new ArrayList<>();
        accountInfoObjs.add(new LanAccountInfoBean("LAS", "LAS", 0, null, accountInfoObj, true));
        int selectedPosition = 0;

        int i = 0;
        for (i = 0; i < payload.getAccountInfoObj().length; i++) {
            accountInfoObj = payload.getAccountInfoObj()[i];

            payload.getFlexi_extended();
            if (accountInfoObj.getProduct_used_for().equals("LAS")) {
                // The all-LAS entry is built inside the loop with this account's app_ref and
                // object, so it appears once per LAS account.
                objectList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.alllas), getActivity().getResources().getString(R.string.alllas), i + 1, accountInfoObj.getApp_ref(), accountInfoObj));
                // The first argument is the bare LAN, which the matching below compares with lan;
                // the second adds the "LAS:" prefix.
                objectList.add(new LanAccountInfoBean(accountInfoObj.getLan(), "LAS" + ":" + accountInfoObj.getLan(), i + 1, accountInfoObj.getApp_ref(), accountInfoObj));
            } else {
                // non-LAS accounts add no entry
            }
            String key = LanAccountList.class.getName();

            ViewClickCallback clickCallback = new ViewClickCallback() {
                @Override
                public void clicked(View view, int position) {

                }
            };
            // The adapter is recreated and set on every pass over the same growing list, so the
            // spinner ends up showing every entry; a payload with no accounts sets no adapter at
            // all.
            ListAdapter productInfoListAdapter = new ListAdapter(key, getActivity(), objectList, clickCallback);
            spnLanAccount.setAdapter(productInfoListAdapter);
        }
        // An entry that equals lan, ignoring case, wins and stops the scan; the select-account,
        // GrihaShakti and Fullerton labels are never chosen; any other entry is remembered. With
        // lan "L2" and [all LAS, L1, all LAS, L2], the scan stops at 3; with lan "L9" it ends on
        // the last regular entry, also 3.
        for (int j = 0; j < objectList.size(); j++) {
            try {
                LanAccountInfoBean object = (LanAccountInfoBean) objectList.get(j).getBean();
                String lanAccountValue = ((LanAccountInfoBean) objectList.get(j).getBean()).getLanAccount();

                // If lan is null this throws for every entry, and the per-entry catch skips each
                // one, so selectedPosition stays 0.
                if (lan.equalsIgnoreCase(((LanAccountInfoBean) objectList.get(j).getBean()).getLanAccount())) {
                    selectedPosition = j;
                    break;
                } else if (lanAccountValue.equalsIgnoreCase(getActivity().getResources().getString(R.string.selectaccountlan))) {

                } else if (lanAccountValue.equalsIgnoreCase(getActivity().getResources().getString(R.string.GrihaShakti))) {

                } else if (lanAccountValue.equalsIgnoreCase(getActivity().getResources().getString(R.string.Fullerton))) {

                } else {
                    try {
                        if (TextUtils.isEmpty(lan)) {
                            // without a requested account the first regular entry is taken
                            selectedPosition = j;
                            break;
                        } else {
                            // While the requested lan is still unmatched the scan goes on, so an
                            // account that is not listed leaves the last regular entry selected.
                            selectedPosition = j;
                        }

                    } catch (Exception e) {

                    }

                }

            } catch (Exception e) {

            }
        }
        // A change in selection makes the spinner call the binder's listener, which runs
        // itemSelected and loads the holdings for this entry.
        spnLanAccount.setSelection(selectedPosition);
    }

    /**
     * Called through the binder's listener; it reloads the holdings for the spinner's current
     * entry and does not use the position argument.
     */
    void itemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedValue = ((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getLanAccountValue();
        getsanctiondeetails();
    }
    /**
     * Makes a new header adapter over securitylistheader and a one-column grid layout each time,
     * so the view shows the whole list as it now stands.
     */
    private void setAdapter() {
        headeradapter = new securityheaderadapter(activity, securitylistheader);
        RecyclerView.LayoutManager mParticipantLayoutManager1;
        mParticipantLayoutManager1 = new GridLayoutManager(activity, 1);
        recyclerViewheader.setLayoutManager(mParticipantLayoutManager1);
        recyclerViewheader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewheader.setAdapter(headeradapter);

    }
    @Override
    public void unbindView() {
        // Runs the binder's unbind, which sets spnLanAccount to null.
        ButterKnife.unbind(this);
    }

    /**
     * Returns the activity field from FragViewObjectImplementer; the callbacks above use it for
     * toasts, logging and string resources.
     */
    @Override
    Activity getActivity() {
        return activity;
    }

    /**
     * Returns null here, as getBaseDao and getUbuntuTypeFace also do.
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    /**
     * Returns the inherited service request object, which holds the payloads, the response cache
     * and the network calls this class uses.
     */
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
        return navDrawer;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }
}
