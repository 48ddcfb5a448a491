/*
 * Lets a customer pick one of their loan accounts and a request type, then submits a service
 * request for that pair. The constructor binds the views, stores custID and starts the account
 * fetch. When the fetch succeeds, the account spinner is filled with grouped rows under header
 * rows, and the row matching custID is preselected. Picking an account fetches the request types
 * and rebuilds the request spinner; picking a request updates the comment label. The submit button
 * checks the pair, posts the request and shows a dialog that leads to the dashboard. Both
 * spinners' selected beans are state shared by most methods, and position 0 is a placeholder row
 * meaning nothing is chosen.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.fragments.DashboardContent;
import com.cyberix.mconnect.fragments.MyDocuments;
import com.cyberix.mconnect.fragments.MyServiceRequestHistory;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LanAccountInfoBean;
import com.cyberix.mconnect.list.bean.RequestTypeBean;
import com.cyberix.mconnect.list.views.LanAccountList;
import com.cyberix.mconnect.list.views.RequestTypeList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.Case;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.cyberix.mconnect.service.gson.PayloadSRHistoryRes;
import com.cyberix.mconnect.service.gson.PayloadSRSubmitReq;
import com.cyberix.mconnect.service.gson.PayloadSRSubmitRes;
import com.cyberix.mconnect.service.gson.PayloadSRTypeRes;
import com.cyberix.mconnect.service.gson.ServiceRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class is responsible for showing SR type for LAN
 */
public class CreateServiceRequestVO extends FragViewObjectImplementer {
    /**
     * Compared, ignoring case, with a request's type rather than its request id in addSRType, and
     * such requests are never listed.
     */
    static final String HIDDEN_REQUEST = "HIDDEN REQUEST";//This is ID for hidden service request
    public static final String COMPLAINT_REQUEST = "COMPLAINT";//This is ID  of complaint
    public static final String TWO_WHEELER_NOC = "TWO_WHEELER_NOC";//This is Id of Two wheeler
    private static final String TAG = CreateServiceRequestVO.class.getSimpleName();
    /**
     * Compared in addSRType with characters 4 to 6 of the selected account label, to choose which
     * of two filter rule sets applies to the request types.
     */
    final String CASE_NDL = "202";
    final String LAN = "LAN : ";
    final String NDL = "NDL";
    /**
     * Example: page_map "21" gives 21 % 10 = 1 and is shown, while "12" gives 2 and is skipped.
     */
    final int PAGE_MAP_NUM = 1;//Last digit of the page map for the requests shown on this page
    final String SELECT_LAN = "Select Loan Account Number";
    final String SELECT_REQUEST = "Select Request";
    final String OTHER_REQUEST = "OTHERS";
    /**
     * isRCDetailAvailable returns false only on an exact match with this value. A null or any
     * other value counts as available.
     */
    final String RC_DETAIL_NOT_AVAILABLE = "0";//If RC book details are not available
    /**
     * Matched case-sensitively against the request id to choose the foreclosure success dialog and
     * the foreclosure "already raised" toast.
     */
    final String SR_FORECLOSURE = "FORECLOSURE";
    /**
     * The six view fields are set by the binder during ButterKnife.bind and become null again
     * after unbindView.
     */
    Spinner spnLanAccount;
    Spinner spnSRRequest;
    EditText edtTxtComment;
    TextView txtRightHeader;//Show the my service request.
    TextView txtlblComments;//Show the comment change as per demand
    CheckBox flexiCreditCheckbox;
    String OPENLAN = "DISBURSED";
    /**
     * Last account response, kept so that a checkbox click can rebuild the account list without
     * another network call. It stays null until the first successful fetch, and intiateAccountList
     * returns at once while it is null.
     */
    PayloadLanAccntInfoRes payloadLanAccntInfoRes;
    /**
     * Compared case-insensitively with each account row's value so that the matching account is
     * preselected once the list is built.
     */
    String custID;

    public CreateServiceRequestVO(final Activity activity, View view, String custID) {
        super(activity);
        // Binding must come before getAccountDetail and the listener setup below. The fetch
        // callback and the click listener use spnLanAccount and flexiCreditCheckbox, which are
        // null until bound.
        ButterKnife.bind(this, view);
        this.custID = custID;
        getAccountDetail();
        // A click rebuilds the account list from the cached response using the checkbox's new
        // state. Nothing is fetched again, so nothing happens if the first fetch has not succeeded
        // yet.
        flexiCreditCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ApplicationClass.getStaticInstance().trackEvent("Initiating_Account", "Button_pressed", "Track_event");
                intiateAccountList(payloadLanAccntInfoRes);
            }
        });
    }

    /**
     * To move my SR history page
     *
     * @param view
     */
    void toMySRFrag(View view) {
        Navigate.toFragmentAnimation(getActivity(), new MyServiceRequestHistory(), R.id.fragContent, "stack", 2);
    }

    /**
     * To submit SR request for LAN
     *
     * @param view
     */
    void submitSR(View view) {
        // Both checks reject placeholder row 0. The request type is checked first, so with neither
        // chosen the user sees the request-type message. An exception here is swallowed and
        // execution continues to the casts below.
        try {
            ApplicationClass.getStaticInstance().trackEvent("Create_Service_Request", "Button_pressed", "Track_event");
            if (spnSRRequest.getSelectedItemPosition() == 0) {
                Toast.makeText(activity, getActivity().getString(R.string.message_select_request_type), Toast.LENGTH_SHORT).show();
                return;
            }
            if (spnLanAccount.getSelectedItemPosition() == 0) {
                Toast.makeText(activity, getActivity().getString(R.string.message_select_lan), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            e.getMessage();
        }

        //Store the SR request object
        RequestTypeBean selectReqType = (RequestTypeBean) spnSRRequest.getSelectedItem();

        final String submitSR = getServiceDetail().SERVICE_DOCUMENT_REQUEST;
        AccountInfoObj submitSRLanAccountInfo = ((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getAccountInfo();
        Log.d(TAG, "submitSRLanAccountInfo: " + submitSRLanAccountInfo.getLan());
        LanAccountInfoBean LanItem = (LanAccountInfoBean) spnLanAccount.getSelectedItem();

        try {
            if (LanItem.getAccountInfo() == null) {
                CustomLogger.error(getActivity(), getActivity().getString(R.string.error_lan_info_empty));
                return;
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Group header rows carry a shared empty AccountInfoObj, so the null check above lets them
        // through. They are rejected here by their label, with the same "select account" message.
        if (LanItem.getLanAccount().equalsIgnoreCase(getActivity().getResources().getString(R.string.GrihaShakti)) || LanItem.getLanAccount().equalsIgnoreCase(getActivity().getResources().getString(R.string.Fullerton)) || LanItem.getLanAccount().equalsIgnoreCase(getActivity().getResources().getString(R.string.flexicredit))) {
            Toast.makeText(activity, getActivity().getString(R.string.message_select_lan), Toast.LENGTH_SHORT).show();
            return;
        }

        // os is -1.0 when no outstanding amount is given. Otherwise the commas are removed before
        // rounding and parsing, so "12,500" is passed on as "12500". This line is outside any try
        // block, so text that Double.valueOf cannot parse throws out of submitSR.
        double os = LanItem.getAccountInfo().getTotal_outstanding().equals("") ? -1.0
                : Double.valueOf(Utility.roundOfCalculationConversion(LanItem.getAccountInfo().getTotal_outstanding().replaceAll(",", "")));

        String caseId = ((RequestTypeBean) spnSRRequest.getSelectedItem()).getRequestId();
        try {
            // NDL and TWO_WHEELER_NOC, compared ignoring case, take the outstanding-amount branch
            // below. All other types are submitted without that check.
            if (!caseId.toLowerCase().equals(NDL.toLowerCase()) && !caseId.toLowerCase().equals(TWO_WHEELER_NOC.toLowerCase())) {

                // OTHERS and COMPLAINT need a non-empty comment that passes Utils.validComment.
                // The complaint flag only changes which success dialog is shown.
                if (selectReqType.getRequestId().toLowerCase().equals(OTHER_REQUEST.toLowerCase()) || selectReqType.getRequestId().toLowerCase().equals(COMPLAINT_REQUEST.toLowerCase())) {
                    //Prepare to submit all other SR comment.
                    if (edtTxtComment.getText() == null || edtTxtComment.getText().toString().equals("")) {
                        Toast.makeText(activity, getActivity().getString(R.string.message_enter_comment), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!Utils.validComment(edtTxtComment.getText().toString())) {
                        Toast.makeText(activity, getActivity().getString(R.string.message_comments_valid), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //Submit all SR means submit SR id as per selected.
                    if (selectReqType.getRequestId().toLowerCase().equals(COMPLAINT_REQUEST.toLowerCase())) {
                        validatedCreatedSR(null, true);
                    } else {
                        validatedCreatedSR(null, false);
                    }
                } else {
                    // Every other request type is submitted without a comment check; whatever text
                    // is in the comment box is still sent.
                    requestHistorySr();
                }


            } else {
                // Examples: outstanding "0" gives os 0 and is allowed; "1,000" gives 1000 and is
                // refused. An empty value gives os -1 but is refused by the first condition.
                if (!LanItem.getAccountInfo().getTotal_outstanding().equals("") && os <= 0) {//Allowed only when an outstanding amount is given and it is not positive.
                    // Two-wheeler NOC also needs RC book details. This test matches the request id
                    // exactly, unlike the case-insensitive test on the outer branch.
                    if (caseId.equals(TWO_WHEELER_NOC) && !isRCDetailAvailable()) {
                        Toast.makeText(activity, getActivity().getString(R.string.message_enter_rc_details), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    requestHistorySr();
                } else {
                    Toast.makeText(activity, getActivity().getString(R.string.message_cant_raise_req_), Toast.LENGTH_SHORT).show();

                }
            }

        } catch (Exception e) {
            e.getMessage();
        }


    }

    /**
     * For click handling of NoteLayout
     *
     * @param view
     */
    void onClickNote(View view) {
        ApplicationClass.getStaticInstance().trackEvent("Create_Document_service", "Text_clicked", "Track_event");
        MyDocuments myDocuments = new MyDocuments();
        Navigate.toFragment(getActivity(), myDocuments, R.id.fragContent, "stack");
    }

    /**
     * Shared submit path for request types that need no comment check. It always submits as a
     * non-complaint.
     */
    private void requestHistorySr() {
        validatedCreatedSR(null, false);//No SR history is passed, so the request is submitted without the duplicate check.
    }

    /**
     * For raising SR after validation.
     *
     * @param http_srHistory http response
     * @param isComplRequest
     */
    private void validatedCreatedSR(PayloadSRHistoryRes http_srHistory, final boolean isComplRequest) {


        // The same service key is used to attach the payload, to make the call and to cache the
        // response on success.
        final String submitSRService = getServiceDetail().SERVICE_SERVICE_REQUEST_SUBMIT;
        LanAccountInfoBean srSubmitLan = (LanAccountInfoBean) spnLanAccount.getSelectedItem();
        RequestTypeBean srSubmitRequest = (RequestTypeBean) spnSRRequest.getSelectedItem();

        // The duplicate scan runs only when a history is passed. A case counts as a duplicate when
        // its LAN equals the selected label, its three category ids joined equal the request's
        // category, sub_category and sub_category_1 joined (ignoring case), and its status is
        // exactly "In Progress". In that case the method returns and nothing is submitted or
        // shown. If the scan throws, the request is submitted anyway.
        if (http_srHistory != null) {
            try {
                boolean srValid = false;
                for (int length = http_srHistory.getCase().length, count = 0; count < length; count++) {
                    if (http_srHistory.getCase()[count].getLan().equals(srSubmitLan.getLanAccount())) {
                        // Request types with no sr object, such as the placeholder, can never
                        // match a history case.
                        if (srSubmitRequest.getSr() == null) {
                            continue;
                        }
                        StringBuilder srCatogory = new StringBuilder();
                        srCatogory.append(srSubmitRequest.getSr().getCategory()).append(srSubmitRequest.getSr().getSub_category()).append(srSubmitRequest.getSr().getSub_category_1());
                        Case listCase = http_srHistory.getCase()[count];
                        StringBuilder historyCatogory = new StringBuilder();
                        historyCatogory.append(listCase.getCategory_id()).append(listCase.getSub_category_id()).append(listCase.getSub_category_id1());
                        if (srCatogory.toString().toLowerCase().equals(historyCatogory.toString().toLowerCase()) && http_srHistory.getCase()[count].getStatus().equals("In Progress")) {
                            srValid = true;
                            break;
                        }
                    }
                }
                if (srValid) {//Same SR is already in progress for this LAN, so it is not raised again
                    return;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        PayloadSRSubmitReq payloadSRSubmitReq = new PayloadSRSubmitReq();
        String srSubmitLanNumber = srSubmitLan.getLanAccount();

        //Strip the product prefixes so that only the LAN number is sent
        try {
            // Each known product prefix is removed from the label. The HL and LAS tests look for
            // the bare text but remove it only with the colon. Example: "LAS:12345" becomes
            // "12345", while a label containing "HL" without a colon is left unchanged. Any
            // exception keeps the label as stripped so far.
            if (srSubmitLanNumber.contains(getActivity().getResources().getString(R.string.pl)))
                srSubmitLanNumber = srSubmitLanNumber.replace(getActivity().getResources().getString(R.string.pl), "");
            if (srSubmitLanNumber.contains(getActivity().getResources().getString(R.string.cv))) {
                srSubmitLanNumber = srSubmitLanNumber.replace(getActivity().getResources().getString(R.string.cv), "");
            }
            if (srSubmitLanNumber.contains(getActivity().getResources().getString(R.string.flexicredit))) {
                srSubmitLanNumber = srSubmitLanNumber.replace(getActivity().getResources().getString(R.string.flexicredit), "");
            }
            if (srSubmitLanNumber.contains(getActivity().getResources().getString(R.string.irrplus))) {
                srSubmitLanNumber = srSubmitLanNumber.replace(getActivity().getResources().getString(R.string.irrplus), "");
            }
            if (srSubmitLanNumber.contains(getActivity().getResources().getString(R.string.irrplus))) {
                srSubmitLanNumber = srSubmitLanNumber.replace(getActivity().getResources().getString(R.string.irrplus), "");
            }

            if (srSubmitLanNumber.contains("HL")) {
                srSubmitLanNumber = srSubmitLanNumber.replace("HL:", "");
            }

            if (srSubmitLanNumber.contains("LAS")) {
                srSubmitLanNumber = srSubmitLanNumber.replace("LAS:", "");
            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // All whitespace is removed after stripping, so "HL: 123 45" becomes "12345".
        payloadSRSubmitReq.setLan_id(srSubmitLanNumber.replaceAll("\\s+", ""));
        payloadSRSubmitReq.setRequest_id(srSubmitRequest.getRequestId());
        // The main comment field is always sent empty; the user's text goes in comment1.
        payloadSRSubmitReq.setComment("");
        payloadSRSubmitReq.setComment1(edtTxtComment.getText().toString());
        payloadSRSubmitReq.setOrigin("android");
        String submitSRRequest = GsonObject.toJson(payloadSRSubmitReq);
        // The JSON body is stored under the service key before callJSONObjService, which is given
        // that same key.
        getServiceRequest().setPayload(submitSRService, submitSRRequest);
        Log.e("", "validatedCreatedSR: " + submitSRRequest);
        getServiceRequest().callJSONObjService(submitSRService, getActivity(), true, new ServiceImplementor<PayloadSRSubmitRes>() {

            @Override
            public void Success(final PayloadSRSubmitRes payloadSRSubmitRes, final String s, int statusCode) {
                Log.e("", "validatedCreatedSRResponse: " + s);
                //List should reset to download latest data other wise it will show last entry
                getServiceRequest().resetResponseData(getServiceDetail().SERVICE_SERVICE_REQUEST_HISTORY);
                try {
                    if (payloadSRSubmitRes != null) {
                        // The success dialog is chosen in this order: complaint first, then a
                        // foreclosure request id, then the generic message. Closing any of the
                        // three leads to toDashboard.
                        if (isComplRequest) {
                            new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                                @Override
                                public void updated(String key, String value, boolean close) {
                                    toDashboard();
                                }

                                @Override
                                public void updateFail(String errorMessage) {

                                }

                            }, getActivity().getString(R.string.create_sr), getActivity().getString(R.string.message_complaint_reg_succesfuly));

                        } else if (SR_FORECLOSURE.equals(srSubmitRequest.getRequestId())) {
                            new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                                @Override
                                public void updated(String key, String value, boolean close) {
                                    toDashboard();
                                }

                                @Override
                                public void updateFail(String errorMessage) {
                                    Toast.makeText(getActivity(), getActivity().getString(R.string.create_sr_failed), Toast.LENGTH_LONG).show();
                                }

                            }, getActivity().getString(R.string.create_sr), getActivity().getString(R.string.message_sr_fore_closure_successfully_raised));
                        } else {
                            new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                                @Override
                                public void updated(String key, String value, boolean close) {
                                    toDashboard();
                                }

                                @Override
                                public void updateFail(String errorMessage) {

                                }

                            }, getActivity().getString(R.string.create_sr), getActivity().getString(R.string.message_sr_successfully_raised));
                        }
                        //To save the response in cache
                        getServiceRequest().getResponseList().put(submitSRService, payloadSRSubmitRes);

                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }


            @Override
            public void fail(String error, int statusCode) {
                Log.d(TAG, "fail1: " + error);
                try {
                    // 402 logs out with false; 405 means the request was already raised, with
                    // separate messages for foreclosure and other types. Any other status code
                    // shows nothing.
                    if (statusCode == 402) {
                        getServiceRequest().logout(false);
                    } else if (statusCode == 405) {
                        if (SR_FORECLOSURE.equals(srSubmitRequest.getRequestId())) {
                            Toast.makeText(activity, getActivity().getString(R.string.error_req_already_raised_fore_closure), Toast.LENGTH_SHORT).show();
                        } else {
                            CustomToast.message(getActivity(), getActivity().getString(R.string.error_req_already_raised));
                        }
                    }


                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }
        }, new HashMap<String, String>());
    }

    /**
     * @desc navigate to Dashboard
     */
    private void toDashboard() {
        // The current fragment is removed before the dashboard is added, so the form is not kept
        // under it.
        Navigate.removeFragFromStack(getActivity());
        DashboardContent dashboardContent = new DashboardContent();
        Navigate.toFragment(getActivity(), dashboardContent, R.id.fragContent, "stack");
    }

    /**
     * Fetches the LAN account detail of user.
     */
    public void getAccountDetail() {
        final String accountURL = getServiceDetail().SERVICE_LAN_ACC_INFO;
        getServiceRequest().callJSONObjService(accountURL, getActivity(), false, new ServiceImplementor<PayloadLanAccntInfoRes>() {
            @Override
            public void Success(PayloadLanAccntInfoRes payloadLanAccntInfoRes, String s, int statusCode) {
                try {
                    // The field is updated even when the body is empty. Only a non-empty body is
                    // cached and turned into the spinner list.
                    CreateServiceRequestVO.this.payloadLanAccntInfoRes = payloadLanAccntInfoRes;
                    if (s != null && !s.equals("")) {
                        getServiceRequest().getResponseList().put(accountURL, payloadLanAccntInfoRes);
                        intiateAccountList(payloadLanAccntInfoRes);
                    }
                } catch (Exception e) {
                    // Ignoring this
                }
            }

            @Override
            public void fail(String error, int statusCode) {
                CustomLogger.error(getActivity(), error);
                // Only 401 forces a logout, here with true. Other failures are only logged.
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

    /**
     * Sorts the accounts into two groups, each starting with a header row, and places them under a
     * top placeholder in the account spinner. A group appears only if it holds at least one
     * account. When the checkbox is ticked every account is listed; otherwise only accounts whose
     * loan_status equals R.string.disbursed, "44" or "A" are listed. Row positions are the
     * response index plus one, and the header rows use position 0.
     */
    private void intiateAccountList(PayloadLanAccntInfoRes payloadLanAccntInfoRes) {
        if (payloadLanAccntInfoRes == null) {
            return;
        }

        try {
            ArrayList<BaseListBean> listBeans = new ArrayList<>();
            ArrayList<BaseListBean> listFlexi = new ArrayList<>();
            // listBeans only ever holds this one placeholder and never reaches the spinner, but
            // its size of 1 makes the condition at the header check below true every time.
            listBeans.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectaccountlan), getActivity().getResources().getString(R.string.selectaccountlan), 0, null, null, true));

            ArrayList<BaseListBean> listsGrhShakti = new ArrayList<>();
            ArrayList<BaseListBean> listFullerton = new ArrayList<>();
            ArrayList<BaseListBean> finalLanList = new ArrayList<>();
            // One empty AccountInfoObj is shared by the three header rows. This gives them
            // non-null account info, which is why submitSR has to reject them by label.
            AccountInfoObj accountInfoObj = new AccountInfoObj();

            LanAccountInfoBean getGrihaShaktiObj = new LanAccountInfoBean(getActivity().getResources().getString(R.string.GrihaShakti), getActivity().getResources().getString(R.string.GrihaShakti), 0, null, accountInfoObj, true);
            listsGrhShakti.add(getGrihaShaktiObj);

            LanAccountInfoBean getFullertonObj = new LanAccountInfoBean(getActivity().getResources().getString(R.string.Fullerton), getActivity().getResources().getString(R.string.Fullerton), 0, null, accountInfoObj, true);
            listFullerton.add(getFullertonObj);

            LanAccountInfoBean getFlexiObj = new LanAccountInfoBean(getActivity().getResources().getString(R.string.flexicredit), getActivity().getResources().getString(R.string.flexicredit), 0, null, accountInfoObj, true);
            listFlexi.add(getFlexiObj);

            try {
                // Routing: a LAN starting with "6" goes to the GrihaShakti group. Otherwise,
                // product_used_for "LAS" gets a "LAS:" label in the Fullerton group. Any other
                // account also goes to the Fullerton group, labelled with the flexicredit text
                // when its product_used_for matches the flexi-extended product or its product code
                // is empty, and with the product code otherwise.
                for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {
                    AccountInfoObj accountInfoObj1 = payloadLanAccntInfoRes.getAccountInfoObj()[i];
                    if (flexiCreditCheckbox.isChecked()) {
                        if (accountInfoObj1.getLan().startsWith("6")) {
                            if (accountInfoObj1.getProduct_actual_code().equals(getActivity().getResources().getString(R.string.irrplus))) {
                                listsGrhShakti.add(new LanAccountInfoBean(accountInfoObj1.getLan(), accountInfoObj1.getProduct_actual_code() + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                            } else {
                                listsGrhShakti.add(new LanAccountInfoBean(accountInfoObj1.getLan(), accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                            }
                        } else if (accountInfoObj1.getProduct_used_for().equals("LAS")) {
                            listFullerton.add(new LanAccountInfoBean(accountInfoObj1.getLan(), "LAS:" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                        } else {
                            getFullertonObj.setParent(true);
                            if (!accountInfoObj1.getProduct_actual_code().equals("")) {
                                LanAccountInfoBean lanAccountInfoBean;
                                if (accountInfoObj1.getProduct_used_for().equals(payloadLanAccntInfoRes.getFlexi_extended().getProduct_flexi_credit())) {
                                    lanAccountInfoBean = (new LanAccountInfoBean(accountInfoObj1.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ": " + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                                    listFullerton.add(lanAccountInfoBean);
                                } else {
                                    lanAccountInfoBean = (new LanAccountInfoBean(accountInfoObj1.getLan(), accountInfoObj1.getProduct_actual_code() + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                                    listFullerton.add(lanAccountInfoBean);
                                }
                            } else {
                                listFullerton.add(new LanAccountInfoBean(accountInfoObj1.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                            }
                        }
                    } else if (accountInfoObj1.getLoan_status().equals(getActivity().getString(R.string.disbursed)) || (accountInfoObj1.getLoan_status().equals("44") || accountInfoObj1.getLoan_status().equals("A"))) {
                        if (accountInfoObj1.getLan().startsWith("6")) {
                            listsGrhShakti.add(new LanAccountInfoBean(accountInfoObj1.getProduct_actual_code() + ": " + accountInfoObj1.getLan(), accountInfoObj1.getProduct_actual_code() + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                        } else if (accountInfoObj1.getProduct_used_for().equals("LAS")) {
                            listFullerton.add(new LanAccountInfoBean(accountInfoObj1.getLan(), "LAS:" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                        } else {
                            getFullertonObj.setParent(true);
                            if (!accountInfoObj1.getProduct_actual_code().equals("")) {
                                if (accountInfoObj1.getProduct_used_for().equals(payloadLanAccntInfoRes.getFlexi_extended().getProduct_flexi_credit())) {
                                    listFullerton.add(new LanAccountInfoBean(accountInfoObj1.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                                } else {
                                    listFullerton.add(new LanAccountInfoBean(accountInfoObj1.getLan(), accountInfoObj1.getProduct_actual_code() + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                                }
                            } else {
                                listFullerton.add(new LanAccountInfoBean(accountInfoObj1.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Stop at the first faulty entry and show the accounts collected so far
            }

            // Because listBeans.size() is 1, this condition is true every time, so the "select
            // service account" row is always at position 0 of the final list.
            if (listsGrhShakti.size() != 1 || listFullerton.size() != 1
                    || (listFlexi.size() != 0) || listBeans.size() != 0) {
                finalLanList.clear();
                finalLanList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selservicelan), getActivity().getResources().getString(R.string.selservicelan), 0, null, null, true));
            }
            // A size above 1 means the group has accounts besides its header. Fullerton rows come
            // before GrihaShakti rows.
            if (listFullerton.size() > 1) {
                finalLanList.addAll(listFullerton);
            }
            if (listFlexi.size() > 1) {
                finalLanList.addAll(listFlexi);
            }

            if (listsGrhShakti.size() > 1) {
                finalLanList.addAll(listsGrhShakti);
            }
            String view = LanAccountList.class.getName();
            ListAdapter listAdapterBranch = new ListAdapter(view, getActivity(), finalLanList, new ViewClickCallback() {
                @Override
                public void clicked(View parentView, int position) {

                }
            });

            spnLanAccount.setAdapter(listAdapterBranch);

            // Preselection is only tried when custID is non-empty; setSelection repeats the same
            // check.
            if (!TextUtils.isEmpty(custID))
                this.setSelection(custID, spnLanAccount, finalLanList);


        } catch (Exception e) {
            // ignoring this
        }
    }

    /**
     * Scans the rows in order and selects the first one whose value matches custID ignoring case,
     * header rows included. When nothing matches, the current selection is kept. Changing the
     * selection makes the spinner report it to its item-selected listener, which loads the request
     * types for that account.
     */
    private void setSelection(String custID, Spinner spnLanAccount, ArrayList<BaseListBean> finalLanList) {
        if (TextUtils.isEmpty(custID)) {
            return;
        }
        for (int i = 0; i < finalLanList.size(); i++) {
            LanAccountInfoBean bean = (LanAccountInfoBean) finalLanList.get(i).getBean();
            if (bean.getLanAccountValue().equalsIgnoreCase(custID)) {
                spnLanAccount.setSelection(i);
                break;
            }
        }

    }


    /**
     * @param view
     */
    void onLanAccountSelection(View view) {
        // Every selection, including the placeholder, starts a request-type fetch. For position 0,
        // intiateServiceRequestList adds no types.
        getServiceRequestType();
    }

    /**
     * @desc This will return all the service request list based on loan status selection
     */
    public void getServiceRequestType() {
        final String accountURL = getServiceDetail().SERVICE_SERVICE_REQUEST_TYPE;
        // The request is sent with empty params, so the type list does not depend on the account;
        // filtering by account happens locally in addSRType.
        HashMap<String, String> params = new HashMap<>();

        getServiceRequest().callJSONObjService(accountURL, getActivity(), false, new ServiceImplementor<PayloadSRTypeRes>() {
            @Override
            public void Success(PayloadSRTypeRes payloadSRTypeRes, String s, int statusCode) {
                // The loop only logs each type and sub-type; a null response or service array
                // gives length 0.
                for (int length = (payloadSRTypeRes == null || payloadSRTypeRes.getService() == null) ? 0 : payloadSRTypeRes.getService().length, count = 0; count < length; count++) {
                    String serviceType = payloadSRTypeRes.getService()[count].getType();
                    String subService = payloadSRTypeRes.getService()[count].getSub_type();
                    Log.d(TAG, "ServiceType: " + serviceType);
                    Log.d(TAG, "subServiceType: " + subService);
                }
                Log.d(TAG, "PayloadSRTypeRes: " + payloadSRTypeRes);
                Log.d(TAG, "PayloadSRTypeRes: " + s);
                try {
                    // As with the account fetch, the response is cached and the list rebuilt only
                    // when the raw body is non-empty.
                    if (s != null && !s.equals("")) {
                        getServiceRequest().getResponseList().put(accountURL, payloadSRTypeRes);
                        intiateServiceRequestList(payloadSRTypeRes);
                    }
                } catch (Exception e) {
                    // ignoring this
                }
            }

            @Override
            public void fail(String error, int statusCode) {
                CustomLogger.error(getActivity(), error);
            }
        }, params);
    }

    /**
     * @desc For creating the service request list
     */
    private void intiateServiceRequestList(PayloadSRTypeRes payloadSRTypeRes) {
        try {
            ArrayList<BaseListBean> listBeans = new ArrayList<>();
            //Adding Select Request in list
            listBeans.add(new RequestTypeBean(getActivity().getResources().getString(R.string.selreq), "", null));

            LanAccountInfoBean selectLan = (LanAccountInfoBean) spnLanAccount.getSelectedItem();

            String view = RequestTypeList.class.getName();
            ViewClickCallback listClick = new ViewClickCallback() {
                @Override
                public void clicked(View parentView, int position) {

                }
            };

            ServiceRequest tempSRType = null;
            // With no usable response the spinner still gets the placeholder row, replacing any
            // list left from an earlier account.
            if (payloadSRTypeRes == null || payloadSRTypeRes.getService() == null) {
                ListAdapter listAdapterBranch = new ListAdapter(view, getActivity(), listBeans, listClick);
                spnSRRequest.setAdapter(listAdapterBranch);
                return;
            }

            for (int count = 0, listLength = payloadSRTypeRes.getService().length; count < listLength; count++) {
                // The break on the placeholder account leaves only the "select request" row.
                if (spnLanAccount.getSelectedItemPosition() == 0) {
                    break;
                }
                // addSRType returns the OTHERS request it has found so far, so the last OTHERS in
                // the response wins. That request is held back and appended after the loop, so it
                // is always the last entry.
                tempSRType = addSRType(selectLan, payloadSRTypeRes.getService()[count], listBeans, tempSRType);
            }

            if (tempSRType != null) {
                listBeans.add(new RequestTypeBean(tempSRType.getSubject(), tempSRType.getRequest_id(), tempSRType));
            }

            //To initiate the spinner for SR request.
            if (((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getLanAccountValue().contains("LAS")) {
                ArrayList<BaseListBean> listBean = new ArrayList<>();
                listBean.add(new RequestTypeBean(getActivity().getResources().getString(R.string.selreq), "", null));
                listBean.add(new RequestTypeBean(getActivity().getResources().getString(R.string.comp), COMPLAINT_REQUEST, tempSRType));
                listBean.add(new RequestTypeBean(getActivity().getResources().getString(R.string.others), OTHER_REQUEST, tempSRType));

                ListAdapter listAdapterBranch = new ListAdapter(view, getActivity(), listBean, listClick);
                spnSRRequest.setAdapter(listAdapterBranch);
            } else {
                ListAdapter listAdapterBranch = new ListAdapter(view, getActivity(), listBeans, listClick);
                spnSRRequest.setAdapter(listAdapterBranch);
            }
            Log.d(TAG, "intiateServiceRequestListforCreateServiceRequest: " + listBeans);



        } catch (Exception e) {
            // Ignoring this
        }
    }


    /**
     * Shows the RC-missing prompt as the comment label only when the selected request id is
     * exactly TWO_WHEELER_NOC and the account's rc_details is "0". Any other case, including an
     * exception, shows the normal comments label.
     */
    void onSRRequest(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (spnSRRequest.getSelectedItem() == null) {
                return;
            }
            if (spnLanAccount.getSelectedItem() == null) {
                return;
            }

            RequestTypeBean selectService = (RequestTypeBean) spnSRRequest.getSelectedItem();
            String selectedReq = selectService.getRequestId();
            if (!isRCDetailAvailable() && selectedReq.equals(TWO_WHEELER_NOC)) {
                txtlblComments.setText(R.string.comment_rc_detail_not_available);
            } else {
                txtlblComments.setText(getActivity().getString(R.string.comments));
            }

        } catch (Exception ex) {
            CustomLogger.error(getActivity(), ex.getMessage());
            txtlblComments.setText(getActivity().getString(R.string.comments));
        }
    }

    /**
     * for adding SR request cases
     *
     * @param mainLanInfoLanBean selected LAN
     * @param srReq              service request to add
     * @param listBeans          list the request is added to
     * @param caseObj            the "others" request found so far
     * @return the "others" request found so far
     */
    private ServiceRequest addSRType(LanAccountInfoBean mainLanInfoLanBean, ServiceRequest srReq, ArrayList<BaseListBean> listBeans, ServiceRequest caseObj) {
        try {
            String selectedLan = ((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getLanAccountValue();
            Log.d(TAG, "addSRType: " + selectedLan);
            // A non-numeric page_map throws NumberFormatException. The catch below then skips this
            // request and returns caseObj unchanged.
            int pageNo = Integer.parseInt(srReq.getPage_map()) % 10;
            if (pageNo == PAGE_MAP_NUM) {
                // substring(4, 7) throws for labels shorter than 7 characters, which skips the
                // request. "202" selects the second rule set below.
                if (!mainLanInfoLanBean.getLanAccount().substring(4, 7).equals(CASE_NDL)) {
                    // Rule set for other accounts: OTHERS is held back and returned, hidden and
                    // NDL requests are dropped, and on labels containing "Flexi" any subject
                    // containing R.string.two is dropped.
                    if (srReq.getRequest_id().toLowerCase().equals(OTHER_REQUEST.toLowerCase())) {
                        caseObj = srReq;
                        return caseObj;
                    } else if (srReq.getType().toLowerCase().equals(HIDDEN_REQUEST.toLowerCase()) || srReq.getRequest_id().toLowerCase().equals(NDL.toLowerCase()))//NDL and hidden request not included
                        return caseObj;

                    Log.d(TAG, "addSRTypeSubject: if " + srReq.getSubject());
                    if (selectedLan.contains("Flexi")) {
                        if (srReq.getSubject().contains(getActivity().getResources().getString(R.string.two))) {
                            return caseObj;
                        } else {
                            listBeans.add(new RequestTypeBean(checkString(srReq.getSubject()), srReq.getRequest_id(), srReq));
                        }
                    } else
                        listBeans.add(new RequestTypeBean(checkString(srReq.getSubject()), srReq.getRequest_id(), srReq));
                } else {
                    // Rule set for "202" accounts: OTHERS is held back and returned, hidden and
                    // two-wheeler NOC requests are dropped, and on labels containing
                    // R.string.flexi any subject containing R.string.twowheel is dropped.
                    if (srReq.getRequest_id().toLowerCase().equals(OTHER_REQUEST.toLowerCase())) {
                        caseObj = srReq;
                        return caseObj;
                    } else if (srReq.getType().toLowerCase().equals(HIDDEN_REQUEST.toLowerCase()) || srReq.getRequest_id().toLowerCase().equals(TWO_WHEELER_NOC.toLowerCase()))//Two wheeler NOC and hidden request not included
                        return caseObj;

                    if (selectedLan.contains(getActivity().getResources().getString(R.string.flexi))) {
                        if (srReq.getSubject().contains(getActivity().getResources().getString(R.string.twowheel))) {
                            return caseObj;
                        } else {
                            listBeans.add(new RequestTypeBean(checkString(srReq.getSubject()), srReq.getRequest_id(), srReq));
                        }
                    } else
                        listBeans.add(new RequestTypeBean(checkString(srReq.getSubject()), srReq.getRequest_id(), srReq));
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return caseObj;
    }

    /**
     * Maps known subjects, matched by upper-casing, to their string resources; any other subject
     * is returned unchanged. A null subject throws here, and addSRType's catch then skips that
     * request.
     */
    private String checkString(String name) {
        switch (name.toUpperCase()) {
            case "COMPLAINTS":
                return getActivity().getResources().getString(R.string.comp);
            case "EMI REFUND":
                return getActivity().getResources().getString(R.string.emirefund);
            case "FORECLOSURE":
                return getActivity().getResources().getString(R.string.fore);
            case "TWO WHEELER NOC":
                return getActivity().getResources().getString(R.string.two);
            case "OTHERS":
                return getActivity().getResources().getString(R.string.others);
            default:
                return name;

        }
    }

    @Override
    Activity getActivity() {
        return activity;
    }

    /**
     * The fully qualified type keeps the service-call class apart from the gson ServiceRequest
     * imported above.
     */
    @Override
    public com.cyberix.mconnect.service.ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public void unbindView() {
        // After this the six bound view fields are null.
        ButterKnife.unbind(this);
    }


    /**
     * To check the RC book detaile is available or not
     *
     * @return
     */
    public boolean isRCDetailAvailable() {
        // Returns true unless rc_details is exactly "0". A null value, and an exception such as
        // the top placeholder's null account info, both give true.
        try {
            String rcDetail = ((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getAccountInfo().getRc_details();
            if (rcDetail == null)
                rcDetail = "";
            if (rcDetail.equals(RC_DETAIL_NOT_AVAILABLE))
                return false;
        } catch (Exception ex) {
            //ignoring this.
        }
        return true;
    }


    /**
     * This hook and the four after it return null here.
     */
    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }
}
