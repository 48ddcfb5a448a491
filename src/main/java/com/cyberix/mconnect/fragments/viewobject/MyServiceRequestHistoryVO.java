/*
 * Shows a customer's service-request history, filtered by a loan account chosen in a spinner. The
 * constructor binds the views and requests the account list; its response fills the spinner
 * through intiateAccountList. Each spinner selection, or each toggle of the active or completed
 * filter, calls getServiceRequestHistory, whose response goes through intiateServiceRequestList
 * and setServiceRequestData into a list that is reused across calls. The last account payload is
 * kept so the flexi-credit checkbox can rebuild the spinner without a new request. Both responses
 * are cached in the service request's response map under their service keys, and a 401 on either
 * call logs the user out.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.Complaint;
import com.cyberix.mconnect.fragments.CreateServiceRequest;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LanAccountInfoBean;
import com.cyberix.mconnect.list.bean.MyServiceRequestBean;
import com.cyberix.mconnect.list.views.LanAccountList;
import com.cyberix.mconnect.list.views.MyServiceRequestList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.Case;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.cyberix.mconnect.service.gson.PayloadSRHistoryRes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MyServiceRequestHistoryVO extends FragViewObjectImplementer {

    /**
     * This is compared exactly against each case's status. It decides whether a case counts as
     * active or completed in setServiceRequestData, and it is the one status CheckStr translates.
     */
    public static final String STATUS_IN_PROGRESS = "In Progress";
    public static final String LAN_ACCOUNT_OTHER = "Others";
    private static final String TAG = MyServiceRequestHistoryVO.class.getSimpleName();
    @Bind(R.id.spnLanAccount)
    Spinner spnLanAccount;
    @Bind(R.id.lstSRList)
    ListView lstSRList;
    @Bind(R.id.txtIconActive)
    TextView txtIconActive;
    @Bind(R.id.txtIconClose)
    TextView txtIconClose;
    @Bind(R.id.txtLeftheader)
    TextView txtLeftheader;
    @Bind(R.id.emptyElement)
    TextView emptyElement;
    @Bind(R.id.flexiCreditCheckbox)
    CheckBox flexiCreditCheckbox;
    /**
     * Read again from the first stored user on every spinner rebuild. It becomes part of the
     * customer-ID row's text.
     */
    String cust_id;
    final String LAN = "LAN : ";
    String OPENLAN = "DISBURSED";
    /**
     * Both filters start on and are flipped by the icon or label taps. setServiceRequestData reads
     * them for each case, so a case is shown only when its side of the filter is on.
     */
    boolean showActive = true;
    boolean showCompleted = true;
    /**
     * When not empty, the spinner preselects the row whose value equals this string, ignoring
     * case. Otherwise index 1 is selected.
     */
    String custID;
    /**
     * Created on the first non-empty history response and only cleared on later ones. The adapter
     * below is built on this same instance.
     */
    private ArrayList<BaseListBean> listServiceRequest;
    /**
     * Created once, on the first history with cases. Later responses refill listServiceRequest and
     * call notifyDataSetChanged on it instead of making a new adapter.
     */
    private ListAdapter adapterServiceRequest;
    /**
     * The last account payload given to intiateAccountList. Checkbox clicks rebuild the spinner
     * from it without another network call.
     */
    private PayloadLanAccntInfoRes payloadLanAccntInfo;

    /**
     * ButterKnife.bind must run first: the account request's callback and the checkbox listener
     * both use the bound views. Note that the request starts before custID is assigned.
     */
    public MyServiceRequestHistoryVO(Activity activity, View view, String custID) {
        super(activity);
        ButterKnife.bind(this, view);
        getAccountDetail();
        this.custID = custID;
        // This click listener is set after binding. It rebuilds the spinner from the stored
        // payload, and the rebuild reads isChecked to choose between active-only accounts and all
        // accounts.
        flexiCreditCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intiateAccountList(payloadLanAccntInfo);
            }
        });
    }

    @OnClick(R.id.txtLeftheader)
    void toMySRFrag(View view) {
        Navigate.toFragmentAnimation(getActivity(),
                new CreateServiceRequest(), R.id.fragContent, "stack", 1);
    }

    @OnClick({R.id.txtIconActive, R.id.txtActive})
    void activeSRList(View view) {
        if (showActive) {
            showActive = false;
            txtIconActive.setText(R.string.icon_square_blank);
        } else {
            showActive = true;
            txtIconActive.setText(R.string.icon_square_checkbox);
        }
        getServiceRequestHistory();
    }

    @OnClick({R.id.txtIconClose, R.id.txtClose})
    void closeSRList(View view) {
        if (showCompleted) {
            showCompleted = false;
            txtIconClose.setText(R.string.icon_square_blank);
        } else {
            showCompleted = true;
            txtIconClose.setText(R.string.icon_square_checkbox);
        }
        getServiceRequestHistory();
    }

    @OnItemSelected(R.id.spnLanAccount)
    void lanAccountSelected() {
        getServiceRequestHistory();
    }

    /**
     * Requests the account list with no parameters. A success is used only when its message is
     * non-empty; the payload is then cached and turned into spinner rows, and any exception is
     * printed and swallowed. Failures other than 401 leave the spinner as it is.
     */
    public void getAccountDetail() {
        final String serviceLanInfo = getServiceDetail().SERVICE_LAN_ACC_INFO;
        getServiceRequest().callJSONObjService(
                serviceLanInfo, getActivity(), false, new ServiceImplementor<PayloadLanAccntInfoRes>() {
                    @Override
                    public void Success(PayloadLanAccntInfoRes response, String message, int statusCode) {
                        try {
                            if (message != null && !message.equals("")) {
                                getServiceRequest().getResponseList().put(serviceLanInfo, response);
                                intiateAccountList(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(String message, int statusCode) {
                        // Only a 401 is acted on. It forces a logout, and any error raised by the
                        // logout itself is ignored.
                        if (statusCode == 401) {
                            try {
                                getServiceRequest().logout(true);
                            } catch (Exception e) {
                            }
                        }
                    }
                }, new HashMap<String, String>());

    }

    @OnClick(R.id.flexiCreditCheckbox)
    void chkEnableClosedLan() {
        flexiCreditCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    intiateAccountList(payloadLanAccntInfo);
                } else {
                    intiateAccountList(payloadLanAccntInfo);
                }
            }
        });
    }

    /**
     * Builds the spinner rows from the account payload. Accounts are sorted into three groups,
     * each led by a header row, and the groups are appended after a customer-ID row and a
     * please-select row. The checkbox decides whether only active loans or all loans are included.
     * Any exception prints a stack trace and leaves the spinner unchanged.
     */
    private void intiateAccountList(PayloadLanAccntInfoRes payloadLanAccntInfo) {
        ArrayList<BaseListBean> list;
        ArrayList<BaseListBean> listFlexiCredit;
        ArrayList<BaseListBean> list6Lan;
        LanAccountInfoBean lanAccountInfoBean;
        AccountInfoObj accountInfoObj;
        ArrayList<BaseListBean> listFrontEnd;
        ListAdapter adapter;

        try {

            // The payload is stored before the null check. A null payload therefore also replaces
            // the stored one, and later checkbox rebuilds return early.
            this.payloadLanAccntInfo = payloadLanAccntInfo;
            // The customer ID comes from the first user row in the database. An empty user table
            // throws here; the outer catch handles it, and the spinner is not touched.
            cust_id = ((Users) getDbHelper().getUser(getActivity()).get(0)).getCustId();
            if (payloadLanAccntInfo == null) {
                return;
            }

            // Starts with a select-LAN placeholder. It stays the only row unless the regrouping
            // step further down replaces it.
            list = new ArrayList<>();
            listFlexiCredit = new ArrayList<>();
            list.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectlan),
                    getActivity().getResources().getString(R.string.selectlan), 0, null, null, true));

            //fixing the position of flexi,pl ,grihsakti loan
            list6Lan = new ArrayList<>();
            // One empty AccountInfoObj is shared by all the header and customer rows, which have
            // no loan behind them.
            accountInfoObj = new AccountInfoObj();
            listFrontEnd = new ArrayList<>();
            // Each group list is seeded with its header. A size of 1 therefore means the group has
            // no accounts, which the size checks below rely on.
            list6Lan.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.GrihaShakti),
                    getActivity().getResources().getString(R.string.GrihaShakti), 0, null, accountInfoObj, true));
            lanAccountInfoBean = new LanAccountInfoBean(getActivity().getResources().getString(R.string.Fullerton),
                    getActivity().getResources().getString(R.string.Fullerton), 0, null, accountInfoObj, true);
            listFrontEnd.add(lanAccountInfoBean);
            listFlexiCredit.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.flexicredit),
                    getActivity().getResources().getString(R.string.flexicredit), 0, null, accountInfoObj, true));


            for (int i = 0; i < payloadLanAccntInfo.getAccountInfoObj().length;
                 i++) {
                // A per-account try means one malformed account, for example one with a null
                // status or LAN, is skipped and does not abort the whole spinner.
                try {
                    final AccountInfoObj loanObj = payloadLanAccntInfo.getAccountInfoObj()[i];
                    payloadLanAccntInfo.getFlexi_extended();
                    // With the checkbox off, only loans whose status equals the disbursed string,
                    // "44" or "A" are included.
                    if (!flexiCreditCheckbox.isChecked()) {// only active accounts

                        if (loanObj.getLoan_status().equals(getActivity().getResources().getString(R.string.disbursed)) ||
                                loanObj.getLoan_status().equals("44") || loanObj.getLoan_status().equals("A")) {
                            // LANs starting with "6" go into the GrihaShakti group. All other LANs
                            // go under the Fullerton header, which is marked as a parent as soon
                            // as one such loan is found.
                            if (loanObj.getLan().startsWith("6")) {
                                list6Lan.add(new LanAccountInfoBean(loanObj.getProduct_actual_code() + ": " +
                                        loanObj.getLan(), loanObj.getProduct_actual_code() + ":" + loanObj.getLan(), i + 1, loanObj.getApp_ref(), loanObj));
                            } else {
                                lanAccountInfoBean.setParent(true);
                                // The second text is the flexi-credit string joined directly to
                                // the LAN when the product code is empty or the product matches
                                // the payload's flexi product. Otherwise it is code:LAN; for
                                // example, code "ABC" with LAN "123" gives "ABC:123".
                                if (!loanObj.getProduct_actual_code().equals("")) {
                                    if (loanObj.getProduct_used_for().equals(payloadLanAccntInfo.getFlexi_extended().getProduct_flexi_credit())) {
                                        listFrontEnd.add(new LanAccountInfoBean(loanObj.getLan(), getActivity().
                                                getResources().getString(R.string.flexicredit) + loanObj.getLan(), i + 1, loanObj.getApp_ref(), loanObj));
                                    } else {
                                        listFrontEnd.add(new LanAccountInfoBean(loanObj.getLan(), loanObj.getProduct_actual_code() +
                                                ":" + loanObj.getLan(), i + 1, loanObj.getApp_ref(), loanObj));
                                    }
                                } else {
                                    listFrontEnd.add(new LanAccountInfoBean(loanObj.getLan(), getActivity().
                                            getResources().getString(R.string.flexicredit) + loanObj.getLan(), i + 1, loanObj.getApp_ref(), loanObj));
                                }
                            }

                        }
                    } else {
                        // With the checkbox on, every account is included whatever its status. "6"
                        // LANs get the product code as a prefix only when that code equals the
                        // irrplus string, and flexi-credit entries get ": " between the prefix and
                        // the LAN.
                        if (flexiCreditCheckbox.isChecked()) {

                            if (loanObj.getLan().startsWith("6")) {
                                if (loanObj.getProduct_actual_code().equals(getActivity().
                                        getResources().getString(R.string.irrplus))) {
                                    list6Lan.add(new LanAccountInfoBean(loanObj.getLan(),
                                            loanObj.getProduct_actual_code() + loanObj.getLan(), i + 1, loanObj.getApp_ref(), loanObj));
                                } else {
                                    list6Lan.add(new LanAccountInfoBean(loanObj.getLan(),
                                            loanObj.getLan(), i + 1, loanObj.getApp_ref(), loanObj));
                                }
                            } else {
                                lanAccountInfoBean.setParent(true);
                                if (!loanObj.getProduct_actual_code().equals("")) {
                                    if (loanObj.getProduct_used_for().equals(payloadLanAccntInfo.getFlexi_extended().getProduct_flexi_credit())) {
                                        listFrontEnd.add(new LanAccountInfoBean(loanObj.getLan(), getActivity().
                                                getResources().getString(R.string.flexicredit) + ": " + loanObj.getLan(), i + 1, loanObj.getApp_ref(), loanObj));
                                    } else {
                                        listFrontEnd.add(new LanAccountInfoBean(loanObj.getLan(), loanObj.getProduct_actual_code()
                                                + ":" + loanObj.getLan(), i + 1, loanObj.getApp_ref(), loanObj));
                                    }
                                } else {
                                    listFrontEnd.add(new LanAccountInfoBean(loanObj.getLan(), getActivity().
                                            getResources().getString(R.string.flexicredit) + loanObj.getLan(), i + 1, loanObj.getApp_ref(), loanObj));
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // When this holds, the select placeholder is dropped. Index 0 becomes the customer-ID
            // row, whose last flag is false unlike the other rows, and index 1 becomes a
            // please-select row.
            if (list6Lan.size() != 1 || listFrontEnd.size() != 1 || listFlexiCredit.size() != 0) {
                list.clear();
                list.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.cust) + cust_id,
                        getActivity().getResources().getString(R.string.cust) + cust_id, 0, null, accountInfoObj, false));
                list.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.plssellan),
                        getActivity().getResources().getString(R.string.plssellan), 0, null, null, true));
            }

            // A group is appended only when it holds its header plus at least one account. The
            // order is the Fullerton group, then flexi-credit, then the "6" group.
            if (listFrontEnd.size() > 1) {
                list.addAll(listFrontEnd);
            }

            if (listFlexiCredit.size() > 1) {
                list.addAll(listFlexiCredit);
            }

            if (list6Lan.size() > 1) {
                list.addAll(list6Lan);
            }

            // Rows use the LanAccountList view type, and row clicks are ignored; selection events
            // reach the code only through the spinner's own listener.
            adapter = new ListAdapter(LanAccountList.class.getName(), getActivity(), list,
                    new ViewClickCallback() {
                        @Override
                        public void clicked(View view, int position) {

                        }
                    });
            spnLanAccount.setAdapter(adapter);
            // Setting the adapter and the selection fires lanAccountSelected, which requests the
            // history for the chosen row. When there is no custID, index 1 is picked, which is the
            // please-select row once the customer rows are in place.
            if (!TextUtils.isEmpty(custID)) {
                setSelection(custID, spnLanAccount, list);

            } else {
                spnLanAccount.setSelection(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scans the rows in order and selects the first one whose value equals appRef, ignoring case.
     * If no row matches, the spinner keeps its current position. Each row's bean must be a
     * LanAccountInfoBean, or the cast throws.
     */
    private void setSelection(String appRef, Spinner spnLoan, ArrayList<BaseListBean> list) {
        if (TextUtils.isEmpty(appRef)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            LanAccountInfoBean bean = (LanAccountInfoBean) list.get(i).getBean();
            if (bean.getLanAccountValue().equalsIgnoreCase(appRef)) {
                spnLoan.setSelection(i);
                break;
            }
        }
    }

    /**
     * Sends a new request with an empty parameter map every time it is called, so a filter toggle
     * always waits for a fresh server response.
     */
    public void getServiceRequestHistory() {

        final String serviceReqeustHistory = getServiceDetail().SERVICE_SERVICE_REQUEST_HISTORY;
        HashMap<String, String> map = new HashMap<>();

        CustomLogger.error(getActivity(), "value of " + serviceReqeustHistory + " ");
        getServiceRequest().callJSONObjService(serviceReqeustHistory, getActivity(), false, new ServiceImplementor<PayloadSRHistoryRes>() {
            @Override
            public void Success(PayloadSRHistoryRes serRes, String message, int statusCode) {

                Log.d("ServiceHistory", serRes.toString());
                try {
                    if (message != null && !message.equals("")) {
                        // The response is cached and then rendered. -1 is passed as the status
                        // code because it is only read when the record is null.
                        getServiceRequest().getResponseList().put(serviceReqeustHistory, serRes);
                        intiateServiceRequestList(serRes, -1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String message, int statusCode) {
                CustomLogger.error(getActivity(), message);
                try {
                    // A null record makes intiateServiceRequestList show the error text for this
                    // status code. Only after that does a 401 force a logout.
                    intiateServiceRequestList(null, statusCode);
                    if (statusCode == 401) {
                        getServiceRequest().logout(true);
                    }
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }
        }, map);

    }

    /**
     * Refills listServiceRequest with the cases that belong to the selected spinner row and passes
     * each one through the active and completed filters. An absent or empty response shows a
     * message in the empty view instead.
     */
    private void intiateServiceRequestList(PayloadSRHistoryRes serviceRecord, int statusCode) {
        String status;
        try {
            // A record counts as usable only if it is not null, serialises to a non-empty JSON
            // string and has at least one case. Anything else goes to the message branch at the
            // end.
            if (serviceRecord != null &&
                    !GsonObject.toJson(serviceRecord).equals("") &&
                    serviceRecord.getCase() != null && serviceRecord.getCase().length != 0) {
                int totalSRHistory = serviceRecord.getCase().length;

                if (listServiceRequest == null) {
                    listServiceRequest = new ArrayList<>();
                } else {
                    listServiceRequest.clear();
                }

                // The selected row's label is reduced to a bare LAN by removing the pl, cv,
                // flexicredit and irrplus strings. For example, a label built in
                // intiateAccountList as the flexi-credit string plus "123" becomes "123", which
                // can then be compared with the LAN on each case.
                String lanAccount = ((LanAccountInfoBean)
                        spnLanAccount.getSelectedItem()).getLanAccount();
                if (lanAccount.contains(getActivity().getResources().getString(R.string.pl))) {
                    lanAccount = lanAccount.replace(getActivity().getResources().getString(R.string.pl), "");
                }
                if (lanAccount.contains(getActivity().getResources().getString(R.string.cv))) {
                    lanAccount = lanAccount.replace(getActivity().getResources().getString(R.string.cv), "");
                }
                if (lanAccount.contains(getActivity().getResources().getString(R.string.flexicredit))) {
                    lanAccount = lanAccount.replace(getActivity().getResources().getString(R.string.flexicredit), "");
                }
                if (lanAccount.contains(getActivity().getResources().getString(R.string.irrplus))) {
                    lanAccount = lanAccount.replace(getActivity().getResources().getString(R.string.irrplus), "");
                }


                for (int i = 0; i < totalSRHistory; i++) {
                    Case cases = serviceRecord.getCase()[i];

                    status = cases.getStatus();
                    // A case matches when its LAN equals the stripped label and its first
                    // sub-category is not "417". Otherwise, when the selected row is the "oth"
                    // row, a case with a blank LAN matches.
                    if (lanAccount.equals(cases.getLan()) &&
                            !cases.getSub_category_id1().equals("417")) {
                        setServiceRequestData(cases, listServiceRequest);

                    } else if (lanAccount.equals(getActivity().getResources().getString(R.string.oth)) &&
                            cases.getLan().trim().equals("")) {

                        setServiceRequestData(cases, listServiceRequest);
                    }
                }

                // When nothing matched and a real account row is selected, the list, already
                // cleared above, stays empty. The adapter is notified so that old rows disappear,
                // and the message is shown. At position 0 the code falls back to cases with an
                // empty LAN, provided the label contains "Cust ID".
                if (listServiceRequest.size() == 0) {//when service history is not available on selected LAN account

                    if (spnLanAccount.getSelectedItemPosition() != 0) {
                        setEmptyList(getActivity().getString(R.string.sr_history_list_empty));
                        if (adapterServiceRequest != null) {
                            adapterServiceRequest.notifyDataSetChanged();
                        }
                        return;
                    } else {//when selected option is customer id
                        for (int i = 0; i < totalSRHistory; i++) {
                            Case cases = serviceRecord.getCase()[i];

                            if ((!lanAccount.equals(cases.getLan()) || cases.getSub_category_id1().equals("417"))
                                    && lanAccount.contains("Cust ID") && cases.getLan().equals("")) {
                                setServiceRequestData(cases, listServiceRequest);
                            }
                        }
                    }
                }


                // The adapter and the list click handler are set up only once. Later calls reach
                // the else branch and just notify the adapter that the shared list has changed.
                if (adapterServiceRequest == null) {
                    adapterServiceRequest = new ListAdapter(MyServiceRequestList.class.getName(), getActivity(), listServiceRequest,
                            new ViewClickCallback() {
                                @Override
                                public void clicked(View view, int position) {
                                    // Only taps on a row's complaint view do anything. They open
                                    // the Complaint dialog for that row's bean, and both dialog
                                    // callbacks are left empty.
                                    if (view.getId() == R.id.txtComplaint) {
                                        try {
                                            MyServiceRequestBean myServiceRequestBean =
                                                    (MyServiceRequestBean) adapterServiceRequest.getItem(position);
                                            new Complaint(getActivity(), new UpdateDetailImplementr() {
                                                @Override
                                                public void updateFail(String message) {

                                                }

                                                @Override
                                                public void updated(String email, String mobile, boolean texAndVoice) {

                                                }
                                            }, getActivity().getString(R.string.complaint_comment).toUpperCase(), "", myServiceRequestBean);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            });
                    lstSRList.setAdapter(adapterServiceRequest);
                    lstSRList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        }
                    });
                } else {//update list view
                    adapterServiceRequest.notifyDataSetChanged();
                }
            } else {
                // Chooses the empty-view text. The generic empty-history message is the default.
                try {

                    String msg = getActivity().getString(R.string.sr_history_list_empty);

                    if (serviceRecord == null) {
                        // With no record, the service-specific error text for this status code is
                        // used, for example for the -1 or 401 passed in from the failure path. It
                        // falls back to the generic message when that text is empty.
                        msg = getServiceDetail().getServiceErrorMessage(getServiceDetail().SERVICE_SERVICE_REQUEST_HISTORY, statusCode + "");
                        if (msg.equals(""))
                            msg = getActivity().getString(R.string.sr_history_list_empty);
                    } else {
                        if (GsonObject.toJson(serviceRecord).equals("") ||
                                serviceRecord.getCase() == null ||
                                serviceRecord.getCase().length == 0) {
                            msg = getActivity().getString(R.string.sr_history_list_empty);
                        }
                    }
                    setEmptyList(msg);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the message and makes it the list's empty view, so ListView shows it whenever the
     * adapter has no rows. Errors are only logged.
     */
    private void setEmptyList(String msg) {
        try {
            emptyElement.setText(msg);
            lstSRList.setEmptyView(emptyElement);
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }


    /**
     * Adds one display bean for a case, or nothing, depending on the case's status and the two
     * filter flags. Any exception, such as a null status or an SLA that is not a number, is
     * printed and drops only that case.
     */
    private void setServiceRequestData(Case cases, ArrayList<BaseListBean> listServiceRequest) {
        String status = "";
        String serviceRequestNo = "";
        String typeOfService = "";
        String subCategoryChange = "";
        String lastDateForClosure = "";
        String serviceRequestInitiate = "";
        String dateOfSR = "";
        String lanAccountsome = "";
        try {

            status = cases.getStatus();
            // In-progress cases are shown only while the active filter is on and their origin is
            // not hidden. Their third field is the subject translated by checkStrings, and the
            // closure date is computed rather than taken from the case.
            if (status.equals(STATUS_IN_PROGRESS) && showActive) {
                if (!isHiddenOriginData(cases)) {
                    serviceRequestNo = cases.getSr_no();
                    typeOfService = cases.getType();
                    subCategoryChange = cases.getSubject();
                    String dataClosed = cases.getDate_closed();

                    lastDateForClosure = getExpectedClosureDate(cases);
                    serviceRequestInitiate = getOriginName(cases.getOrigin_id());
                    dateOfSR = cases.getDate_raised();
                    lanAccountsome = cases.getLan();

                    listServiceRequest.add(new MyServiceRequestBean(serviceRequestNo,
                            typeOfService, checkStrings(subCategoryChange),
                            lastDateForClosure, serviceRequestInitiate,
                            dateOfSR, CheckStr(status),
                            lanAccountsome)
                    );
                }
            } else if (!status.equals(STATUS_IN_PROGRESS) && showCompleted) {

                serviceRequestNo = cases.getSr_no();
                typeOfService = cases.getType();

                subCategoryChange = cases.getCategory();
                lastDateForClosure = cases.getDate_closed();
                serviceRequestInitiate = getOriginName(cases.getOrigin_id());
                lanAccountsome = cases.getLan();
                dateOfSR = cases.getDate_raised();
                listServiceRequest.add(new MyServiceRequestBean(serviceRequestNo,
                        typeOfService, CheckString(subCategoryChange),
                        lastDateForClosure, serviceRequestInitiate,
                        dateOfSR, CheckStr(status),
                        lanAccountsome)
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the known English subjects to localised strings and returns any other subject
     * unchanged. A null subject throws in the switch, and the caller catches it.
     */
    private String checkStrings(String sourceCountry) {
        String targetCountry = sourceCountry;
        switch (sourceCountry) {
            case "Change Mobile Number":
                targetCountry = getActivity().getResources().getString(R.string.changemob);
                break;
            case "Two Wheeler NOC":
                targetCountry = getActivity().getResources().getString(R.string.two);
                break;
            case "Change Email Id":
                targetCountry = getActivity().getResources().getString(R.string.changeemail);
                break;
            case "Complaints":
                targetCountry = getActivity().getResources().getString(R.string.comp);
                break;
            case "Interest Certificate":
                targetCountry = getActivity().getResources().getString(R.string.interestcertificate);
                break;
            case "Repayment Schedule":
                targetCountry = getActivity().getResources().getString(R.string.repayment);
                break;
            case "Payment Mandate":
                targetCountry = getActivity().getResources().getString(R.string.paymentmandate);
                break;
        }
        return targetCountry;
    }

    /**
     * Only "In Progress" is translated. Every other status is returned as it is.
     */
    private String CheckStr(String status) {
        String translate = status;
        switch (status) {
            case "In Progress":
                translate = getActivity().getResources().getString(R.string.inprogress);
                break;
        }
        return translate;
    }

    /**
     * Maps the known category names to localised strings and leaves unknown ones unchanged. A null
     * category throws in the switch.
     */
    private String CheckString(String diffStatus) {
        String translateStatus = diffStatus;
        switch (diffStatus) {
            case "Request":
                translateStatus = getActivity().getResources().getString(R.string.req);
                break;
            case "Complaint":
                translateStatus = getActivity().getResources().getString(R.string.comp);
                break;
            case "Others":
                translateStatus = getActivity().getResources().getString(R.string.others);
                break;
            case "Change Mobile Number":
                translateStatus = getActivity().getResources().getString(R.string.changemob);
                break;
            case "Change Email Id":
                translateStatus = getActivity().getResources().getString(R.string.changeemail);
                break;
        }
        return translateStatus;
    }

    /**
     * Returns true for origin ids 8, 14, 15, 16 and 17. Only in-progress cases are tested, so
     * completed cases from these origins still appear. A null origin throws.
     */
    private boolean isHiddenOriginData(Case cases) {
        if (cases.getOrigin_id().equals("8") || cases.getOrigin_id().equals("14") || cases.getOrigin_id().equals("15") ||
                cases.getOrigin_id().equals("16") || cases.getOrigin_id().equals("17"))
            return true;
        return false;
    }

    /**
     * Adds the external SLA, multiplied by 60,000, to the raised date. It then moves the result
     * forward in four-day steps until it is no longer before the case's current date. Returns "--"
     * when either date cannot be parsed.
     */
    private String getExpectedClosureDate(Case cases) {
        String lastDateForClosure = "--";
        Date expectedClosureDate = null;
        // A null or non-numeric SLA makes parseLong throw before any date is read.
        // setServiceRequestData catches this and skips the case.
        long externalSLA = Long.parseLong(cases.getExternal_SLA());
        Date dateOfSR = Utils.getDate(cases.getDate_raised());
        Date runningDate = Utils.getDate(cases.getCurrent_date());
        if (runningDate != null && dateOfSR != null) {
            long mins = Utils.getDateTime(dateOfSR);
            expectedClosureDate = Utils.getDate(mins + (externalSLA * 60 * 1000));
            // For example: raised on day 0, an SLA of 1440 (one day at 60,000 per unit) and a
            // current date of day 6 give day 1, then day 5, then day 9. Day 9 is not before day 6,
            // so the loop stops there.
            while (expectedClosureDate != null && runningDate.after(expectedClosureDate)) {//if closure date less then
                // running date change closuredate
                expectedClosureDate = Utils.getDate(Utils.getDateTime(expectedClosureDate) + (4 * 24 * 60 * 60 * 1000));
            }

            if (expectedClosureDate != null) {
                lastDateForClosure = Utils.getFormatedDate(expectedClosureDate);
            }
        }

        return lastDateForClosure;
    }

    /**
     * Maps an origin id to a channel label; ids that are not listed give "--". A null id throws
     * inside the try, so "" is returned.
     */
    private String getOriginName(String cases) {
        String origin = "";
        try {
            String sr_originID = cases;
            if (sr_originID.equals("1") || sr_originID.equals("3")) {
                origin = getActivity().getResources().getString(R.string.namaste);
            } else if (sr_originID.equals("7")) {

                origin = getActivity().getResources().getString(R.string.br);
            } else if (sr_originID.equals("2") || sr_originID.equals("6") ||
                    sr_originID.equals("12")) {

                origin = getActivity().getResources().getString(R.string.phone);
            } else if (sr_originID.equals("4") || sr_originID.equals("5")) {

                origin = "CCRC";
            } else if (sr_originID.equals("10") || sr_originID.equals("13")) {

                origin = getActivity().getResources().getString(R.string.serviceconnect);
            } else if (sr_originID.equals("18")) {

                origin = getActivity().getResources().getString(R.string.mobapp);
            } else {

                origin = "--";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return origin;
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
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
