/*
 * Fetches the loan-account info from the service layer as soon as it is constructed, keeps only
 * accounts whose product_used_for is "LAS", and shows them in a one-column RecyclerView. The
 * constructor only starts the request. The asynchronous Success callback turns each LAS account
 * into a loansummary row, then wraps all rows and the payload-level totals in a single
 * loansummarytotal before calling setAdapterData. The response is also cached in the service
 * request's response list under the service name and kept in payloadLanAccntInfoRes. Missing
 * values are shown as "--" instead of null.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.loansummary;
import com.cyberix.mconnect.database.model.loansummarytotal;
import com.cyberix.mconnect.list.adapter.loansummarytotaladapter;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoanSummaryVO extends FragViewObjectImplementer {

    private static final String TAG = LoanSummaryVO.class.getSimpleName();

    Context context;

    PayloadLanAccntInfoRes payloadLanAccntInfoRes;

    /**
     * Single RecyclerView for the whole screen; its adapter receives totalLoanSummary, which holds
     * one entry that nests all account rows.
     */
    private RecyclerView recyclerViewtotal;
    private List<loansummary> loansummaryList;
    private List<loansummarytotal> totalLoanSummary;
    private loansummarytotaladapter totaladapter;
    String lan;
    /**
     * Scratch values for the account being converted; each LAS iteration overwrites them before
     * building its row, and the three totals are carried to the loansummarytotal built after the
     * loop.
     */
    String lanid,
            sanctionid,
            sanctionamount,
            facilitystartdate,
            facilityenddate,
            interestrate,
            loanos,
            overdue,
            totalsanctionamt,
            totaloverdue,
            totalloans;

    public LoanSummaryVO(Activity activity, View view) {
        super(activity);
        // Binds the activity, not this object, as the target; the recycler view is looked up by id
        // on the next line rather than through an annotation.
        ButterKnife.bind(activity, view);

        recyclerViewtotal =view.findViewById(R.id.recycler_views);

        // Only issues the request; rows appear later, when the callback calls setAdapterData. The
        // blank values assigned below run after this call returns.
        getAccountDetail();
        lanid="";
        sanctionid = "";
        sanctionamount = "";
        facilitystartdate = "";
        facilityenddate = "";
        interestrate = "";
        loanos = "";
        overdue = "";
        totalsanctionamt = "";
        totaloverdue = "";
        totalloans="";
    }

    private void setAdapterData() {
        try {
            totaladapter = new loansummarytotaladapter(getActivity(), totalLoanSummary);
            // A span count of 1 makes the grid lay items out as a single vertical column.
            GridLayoutManager verticallayout = new GridLayoutManager(activity,1);
            recyclerViewtotal.setLayoutManager(verticallayout);
            recyclerViewtotal.setItemAnimator(new DefaultItemAnimator());
            // Failures while wiring the adapter are only printed, so the list simply stays empty.
            recyclerViewtotal.setAdapter(totaladapter);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    // get acc details
    private void getAccountDetail() {

        PayloadLanAccntInfoRes res = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_ACC_INFO, PayloadLanAccntInfoRes.class);
        final String serviceLanInfo = getServiceDetail().SERVICE_LAN_ACC_INFO;

        // The service name serves both as the request key and as the key under which a successful
        // response is cached; the HashMap passed last is empty.
        getServiceRequest().callJSONObjService(serviceLanInfo, getActivity(), false, new ServiceImplementor<PayloadLanAccntInfoRes>() {

            @Override
            public void Success(PayloadLanAccntInfoRes payloadLanAccntInfoRes, String message, int statusCode) {

                try {
                    // The screen may be gone by the time the response arrives, and then nothing is
                    // touched.
                    if (getActivity() == null) return;

                    // A null or empty message is treated as no data: nothing is cached and the
                    // list is never set up.
                    if (message != null && !message.equals("")) {
                        getServiceRequest().getResponseList().put(serviceLanInfo, payloadLanAccntInfoRes);
                        LoanSummaryVO.this.payloadLanAccntInfoRes = payloadLanAccntInfoRes;
                        AccountInfoObj accountInfoObj = new AccountInfoObj();
                        // Both lists are rebuilt on every successful response, so a repeated call
                        // replaces earlier rows rather than adding to them.
                        totalLoanSummary = new ArrayList<loansummarytotal>();
                        loansummaryList = new ArrayList<loansummary>();

                        for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {

                            accountInfoObj = payloadLanAccntInfoRes.getAccountInfoObj()[i];
                            // A null product_used_for skips the account; a null flexi_specic on an
                            // LAS account shows "--" for the fields it would supply.
                            if ("LAS".equals(accountInfoObj.getProduct_used_for())) {
                                loansummary l1;
                                if (accountInfoObj.getLan() != null) {
                                    lanid = accountInfoObj.getLan();
                                } else {
                                    lanid = "--";
                                }
                                if (accountInfoObj.getFlexi_specic() != null && accountInfoObj.getFlexi_specic().getSanction_ref_no() != null) {
                                    sanctionid = accountInfoObj.getFlexi_specic().getSanction_ref_no();
                                } else {
                                    sanctionid = "--";
                                }
                                if (accountInfoObj.getFlexi_specic() != null && accountInfoObj.getFlexi_specic().getSanction_limit() != null) {
                                    sanctionamount = accountInfoObj.getFlexi_specic().getSanction_limit();
                                } else {
                                    sanctionamount = "--";
                                }
                                // Utility.oneDateStrToOther reformats the raw date to the pattern
                                // dd-MMM-yyyy (day, short month name, four-digit year), and a null
                                // result becomes "--". The conversion runs twice, once to test and
                                // once to store.
                                if (Utility.oneDateStrToOther(accountInfoObj.getLoan_start_date(), "dd-MMM-yyyy") != null) {
                                    facilitystartdate = Utility.oneDateStrToOther(accountInfoObj.getLoan_start_date(), "dd-MMM-yyyy");
                                } else {
                                    facilitystartdate = "--";
                                }
                                if (Utility.oneDateStrToOther(accountInfoObj.getLoan_end_date(), "dd-MMM-yyyy") != null) {
                                    facilityenddate = Utility.oneDateStrToOther(accountInfoObj.getLoan_end_date(), "dd-MMM-yyyy");
                                } else {
                                    facilityenddate = "--";
                                }
                                if (accountInfoObj.getFlexi_specic() != null && accountInfoObj.getFlexi_specic().getRoi() != null) {
                                    interestrate = accountInfoObj.getFlexi_specic().getRoi();
                                } else {
                                    interestrate = "--";
                                }
                                if (accountInfoObj.getPrincipal_outstanding() != null) {
                                    loanos = accountInfoObj.getPrincipal_outstanding();
                                } else {
                                    loanos = "--";
                                }
                                if (accountInfoObj.getOverdue_amount() != null) {
                                    overdue = accountInfoObj.getOverdue_amount();
                                } else {
                                    overdue = "--";
                                }
                                // These totals come from the payload-level flexi_extended block,
                                // not from the account, so every LAS iteration reads the same
                                // values. They are set only here, so with no LAS account the
                                // wrapper gets the fields' earlier values.
                                if (payloadLanAccntInfoRes.getFlexi_extended().getSanctionTotal_Las() != null) {
                                    totalsanctionamt = payloadLanAccntInfoRes.getFlexi_extended().getSanctionTotal_Las();
                                } else {
                                    totalsanctionamt = "--";
                                }
                                if (payloadLanAccntInfoRes.getFlexi_extended().getOverdueTotal_Las() != null) {
                                    totaloverdue = payloadLanAccntInfoRes.getFlexi_extended().getOverdueTotal_Las();
                                } else {
                                    totaloverdue = "--";
                                }
                                if (payloadLanAccntInfoRes.getFlexi_extended().getPrincipalTotal_Las() != null) {
                                    totalloans = payloadLanAccntInfoRes.getFlexi_extended().getPrincipalTotal_Las();
                                } else {
                                    totalloans = "--";
                                }

                                // One row per LAS account, in the order lan, sanction reference,
                                // sanction limit, start date, end date, roi, principal
                                // outstanding, overdue.
                                l1 = new loansummary(lanid, sanctionid, sanctionamount, facilitystartdate, facilityenddate, interestrate, loanos, overdue);
                                loansummaryList.add(l1);

                            }

                        }
                        // Exactly one wrapper is added even when no account was LAS, in which case
                        // its row list is empty; the adapter therefore always sees a single item.
                        loansummarytotal l2 = new loansummarytotal(totalsanctionamt, totaloverdue, totalloans, loansummaryList);
                        totalLoanSummary.add(l2);



                        setAdapterData();

                    }
                }
                catch (Exception e){
                    // Any exception before setAdapterData, including a null array from
                    // getAccountInfoObj, abandons the whole list; it is only printed.
                    e.printStackTrace();
                    e.getMessage();
                }

            }

            @Override
            public void fail(String message, int statusCode) {

                // Every failure is logged, and only a 401 also triggers logout(true).
                CustomLogger.error(getActivity(), message);
                if (statusCode == 401) {
                    try {

                        getServiceRequest().logout(true);

                    } catch (Exception e) {
                        CustomLogger.error(getActivity(), e.getMessage());
                    }
                }
            }
        }, new HashMap<String, String>());
    }


    private void selectLan(int position) {

        if (payloadLanAccntInfoRes == null) return;

        try {
            AccountInfoObj accountInfoObj = new AccountInfoObj();
            for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {
                Log.d(TAG, "value" + payloadLanAccntInfoRes.getAccountInfoObj()[i].getFlexi_specic().getSanction_ref_no());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getActivity() {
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
        return ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }
    /**
     * Returns null here, as getBaseDao below does, so callers of either get no object from this
     * view.
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

}
