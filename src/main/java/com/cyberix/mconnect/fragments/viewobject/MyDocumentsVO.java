/*
 * Drives a documents screen: it loads the customer's loan accounts into a spinner, and each
 * selection fetches request types and lists the document entries for that account. Clicks on an
 * entry view or email the document, or raise a service request when the user places one or a
 * document call fails. The statement-of-account path differs: it asks for generation, then polls a
 * status service about every 15 seconds for up to SOA_TIMEOUT minutes before downloading. The
 * spinner selection, listServiceRequest and isSOAServicePending are the shared state, and
 * listServiceRequest is shared with the document adapter, so it is refilled in place. Each request
 * body goes to getServiceRequest() through setPayload, keyed by URL, before the call that sends
 * it.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.PDFIntent;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.BaseActivityDrawer;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.ConfirmationDialog;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.dialog.SendEmail;
import com.cyberix.mconnect.fragments.DashboardContent;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LanAccountInfoBean;
import com.cyberix.mconnect.list.bean.MyDocumentDetailBean;
import com.cyberix.mconnect.list.views.LanAccountList;
import com.cyberix.mconnect.list.views.MyDocumentList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.PayloadDeviceLoginRes;
import com.cyberix.mconnect.service.gson.PayloadDocumentRequestReq;
import com.cyberix.mconnect.service.gson.PayloadDocumentRequestRes;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;
import com.cyberix.mconnect.service.gson.PayloadSOADocumentReq;
import com.cyberix.mconnect.service.gson.PayloadSOADocumentRes;
import com.cyberix.mconnect.service.gson.PayloadSOADocumentStatusReq;
import com.cyberix.mconnect.service.gson.PayloadSOADocumentStatusRes;
import com.cyberix.mconnect.service.gson.PayloadSRHistoryRes;
import com.cyberix.mconnect.service.gson.PayloadSRSubmitReq;
import com.cyberix.mconnect.service.gson.PayloadSRSubmitRes;
import com.cyberix.mconnect.service.gson.PayloadSRTypeRes;
import com.cyberix.mconnect.service.gson.ServiceRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MyDocumentsVO extends FragViewObjectImplementer {
    private static final String TAG = MyDocumentsVO.class.getSimpleName();
    Spinner spnLanAccount;
    ListView lstDocumentsDetail;
    RelativeLayout rlTop;
    CheckBox flexiCreditCheckbox;
    TextView txtMoratInfo;
    /**
     * Document entries shown by adapterServiceRequest. The adapter keeps this same list object, so
     * intiateServiceRequestList clears and refills it rather than replacing it, and click
     * positions index into it.
     */
    ArrayList<BaseListBean> listServiceRequest;
    ArrayList<BaseListBean> laslistServiceRequest;
    /**
     * Last account response, kept so toggling flexiCreditCheckbox can rebuild the spinner without
     * another call; null until the first successful load.
     */
    PayloadLanAccntInfoRes payloadLanAccntInfo;
    private final String ACTION_VIEW = "view";
    private final String ACTION_EMAIL = "email";
    final String LAN = "LAN : ";
    String OPENLAN = "DISBURSED";
    private final String INTEREST_CERTIFICATE = "INTEREST_CERTIFICATE";
    /**
     * A service type is listed only when its page_map divided by 10 (integer division) equals
     * this, so page_map values 10 through 19 qualify.
     */
    private final int PAGE_MAP_NUM = 1;
    private final String REPAYMENT_SCHEDULE = "REPAYMENT_SCHEDULE";
    private final String LOAN_AGRMENT_COPY = "LOAN AGREEMENT COPY/WELCOME LETTER";
    private final String SOA = "SOA";
    private final String NDL = "ndl";
    private final String ECS_MANDATE = "Payment Mandate";
    /**
     * Set to true when a statement view request succeeds; soaStatusThread uses it to start the
     * timeout clock once per request.
     */
    private boolean firstCheck = true;
    private final String LAN_HEADING = "LAN: ";

    /**
     * Upper bound, in whole minutes, on statement status polling, measured from soaTimerStartDate.
     */
    private int SOA_TIMEOUT = 5;  //minutes
    /**
     * Set on the first PENDING result of a request; each timer finish measures elapsed time
     * against it.
     */
    private Date soaTimerStartDate;
    /**
     * Value to preselect in the spinner, matched ignoring case against each bean's
     * getLanAccountValue; empty or null skips preselection.
     */
    String custID;

    /**
     * Created on the first document list and recreated for placeholder and LAS selections;
     * otherwise reused with notifyDataSetChanged.
     */
    ListAdapter adapterServiceRequest = null;
    /**
     * True while a statement is being generated; a further view request then only shows the
     * in-progress notice instead of starting another generation.
     */
    Boolean isSOAServicePending = false;


    /**
     * Binding must come first because it fills the view fields used below. rlTop stays hidden
     * until the account call answers, and custID is stored before that call so its success path
     * can preselect the account.
     */
    public MyDocumentsVO(Activity activity, final View view, String custID) {
        super(activity);

        ButterKnife.bind(this, view);
        rlTop.setVisibility(View.GONE);
        this.custID = custID;
        getAccountInfo();
        // Toggling the box rebuilds the spinner from the cached response; before the first
        // successful load that response is null and nothing changes.
        flexiCreditCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intiateAccountList(payloadLanAccntInfo);
            }
        });
        setUpMoratNote();
    }

    /**
     * Shows txtMoratInfo with the login response's note text when its isNote flag is "1", and
     * hides it for any other value. With no stored login response the view keeps its layout
     * visibility. A parse failure or a null flag is caught and logged.
     */
    private void setUpMoratNote() {
        try {
            if (getServiceRequest() != null && getServiceRequest().getPayload("loginResponse") != null) {
                PayloadDeviceLoginRes payloadDeviceLoginRes =  GsonObject.getGsonObject(activity, getServiceRequest().getPayload("loginResponse"), PayloadDeviceLoginRes.class);
                if (payloadDeviceLoginRes.getIsNote().equals("1")) {
                    txtMoratInfo.setVisibility(View.VISIBLE);
                    txtMoratInfo.setText(payloadDeviceLoginRes.getNoteText());
                } else {
                    txtMoratInfo.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception Dashboard : ", e.getLocalizedMessage());
        }
    }

    /**
     * Requests the account list with no extra parameters. A non-null response builds the spinner;
     * a failure only reveals rlTop, leaving the spinner without an adapter.
     */
    private void getAccountInfo() {

        final String serviceUrl = getServiceDetail().SERVICE_LAN_ACC_INFO;

        getServiceRequest().callJSONObjService(serviceUrl, getActivity(), false, new ServiceImplementor<PayloadLanAccntInfoRes>() {
            @Override
            public void Success(PayloadLanAccntInfoRes response,
                                String responseWithoutModification, int statusCode) {
                try {
                    if (response != null) {
                        intiateAccountList(response);
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void fail(String errorResponse, int statusCode) {
                rlTop.setVisibility(View.VISIBLE);
            }

        }, new HashMap<String, String>());

    }

    /**
     * Sorts accounts into group lists that each start with a header bean, then joins the groups
     * that hold accounts after a select placeholder to form the spinner list. Account beans carry
     * their response position plus one, so index 0 stays with the placeholder and headers.
     */
    private void intiateAccountList(PayloadLanAccntInfoRes response) {
        if(response==null)
        {
            return;
        }
        payloadLanAccntInfo = response;
        ArrayList<BaseListBean> listAccount = null;
        ArrayList<BaseListBean> listAccountForFlexiCredit = null;
        ArrayList<BaseListBean> listAccountgrishaktiOnly = null;
        ArrayList<BaseListBean> listAccountFullertonOnly = null;
        ArrayList<BaseListBean> listAccountLASOnly = null;

        listAccount = new ArrayList<>();
        listAccountForFlexiCredit = new ArrayList<>();

        // The placeholder has null account info and null app_ref; the click callback and
        // documentRequest both refuse to act on it.
        listAccount.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectlan), getActivity().getResources().getString(R.string.selectlan), 0, null, null, true));



        // rlTop is shown once a response arrives, even if no account qualifies.
        rlTop.setVisibility(View.VISIBLE);

        listAccountgrishaktiOnly = new ArrayList<>();
        listAccountFullertonOnly = new ArrayList<>();
        listAccountLASOnly = new ArrayList<>();


        // One empty AccountInfoObj is shared by all group headers, so header beans have non-null
        // account info while the placeholder has none.
        AccountInfoObj accountInfoObj = new AccountInfoObj();
        listAccountgrishaktiOnly.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.GrihaShakti), getActivity().getResources().getString(R.string.GrihaShakti), 0, null, accountInfoObj, true));
        LanAccountInfoBean fullertonBean = new LanAccountInfoBean(getActivity().getResources().getString(R.string.Fullerton), getActivity().getResources().getString(R.string.Fullerton), 0, null, accountInfoObj, true);
        listAccountFullertonOnly.add(fullertonBean);


        listAccountForFlexiCredit.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.flexicredit), getActivity().getResources().getString(R.string.flexicredit), 0, null, accountInfoObj, true));
        listAccountLASOnly.add(new LanAccountInfoBean("LAS", "LAS", 0, null, accountInfoObj, true));

        // An exception for one account, such as a null field, is swallowed inside the loop, so
        // only that account is left out.
        for (int i = 0; i < response.getAccountInfoObj().length; i++) {
            AccountInfoObj accountInfo = response.getAccountInfoObj()[i];

            try {

                // Unchecked: only accounts whose loan status equals the disbursed string, "44" or
                // "A", or whose product is LAS, are listed. Example: status "A" with product "LAS"
                // goes to the LAS group; status "A" with a LAN starting "6" and another product
                // goes to the listAccountgrishaktiOnly group.
                if (flexiCreditCheckbox.isChecked() == false) {


                    if ((accountInfo.getLoan_status().equals(getActivity().getResources().getString(R.string.disbursed)) ||
                            accountInfo.getLoan_status().equals("44")) || (accountInfo.getLoan_status().equals("A") || (accountInfo.getProduct_used_for().equals("LAS")))) {



                        // That group's label is the product code, a colon and a space, then the
                        // LAN.
                        if (accountInfo.getLan().startsWith("6") && !accountInfo.getProduct_used_for().equals("LAS")) {

                            listAccountgrishaktiOnly.add(new LanAccountInfoBean(accountInfo.getProduct_actual_code() + ": " + accountInfo.getLan(), accountInfo.getProduct_actual_code() + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
                        }
                        else {
                            if (accountInfo.getProduct_used_for().equals("LAS")) {
                                listAccountLASOnly.add(new LanAccountInfoBean(accountInfo.getLan(), accountInfo.getProduct_actual_code() + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));

                            } else {

                                // Marks the header bean as a parent once at least one account sits
                                // beneath it.
                                fullertonBean.setParent(true);
                                // An empty product code, or a product equal to the response's
                                // flexi credit product, gets the flexicredit string as the prefix
                                // of the second label; any other account gets its product code.
                                if (accountInfo.getProduct_actual_code().equals("") || accountInfo.getProduct_used_for().equals("LAS")) {
                                    listAccountFullertonOnly.add(new LanAccountInfoBean(accountInfo.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
                                } else {
                                    if (accountInfo.getProduct_used_for().equals(response.getFlexi_extended().getProduct_flexi_credit())) {
                                        listAccountFullertonOnly.add(new LanAccountInfoBean(accountInfo.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
                                    } else {
                                        listAccountFullertonOnly.add(new LanAccountInfoBean(accountInfo.getLan(), accountInfo.getProduct_actual_code() + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
                                    }
                                }
                            }

                        }
                    }
                }
                else if (flexiCreditCheckbox.isChecked()){
                    if (accountInfo.getLan().startsWith("6")) {
                        listAccountgrishaktiOnly.add(new LanAccountInfoBean(accountInfo.getLan(), accountInfo.getProduct_actual_code() + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
                    } else {

                        fullertonBean.setParent(true);
                        if (accountInfo.getProduct_actual_code().equals("")) {
                            listAccountFullertonOnly.add(new LanAccountInfoBean(accountInfo.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
                        } else {
                            if (accountInfo.getProduct_used_for().equals(response.getFlexi_extended().getProduct_flexi_credit())) {
                                listAccountFullertonOnly.add(new LanAccountInfoBean(accountInfo.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
                            } else {
                                listAccountFullertonOnly.add(new LanAccountInfoBean(accountInfo.getLan(), accountInfo.getProduct_actual_code() + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
                            }
                        }

                    }
                }


            } catch (Exception e) {
                e.getMessage();
            }
        }


        if(listAccountgrishaktiOnly.size()==1 && listAccountFullertonOnly.size()==1 && listAccountForFlexiCredit.size()==0)
        {
        }
        else
        {
            // Resets listAccount to just the placeholder so the groups appended below follow it.
            listAccount.clear();
            listAccount.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectlan), getActivity().getResources().getString(R.string.selectlan), 0, null, null, true));
        }


        // A group is added only if it holds an account besides its header (size above 1). Spinner
        // order: header group, flexicredit group, listAccountgrishaktiOnly group, LAS group.
        if (listAccountFullertonOnly.size() > 1) {
            listAccount.addAll(listAccountFullertonOnly);
        }


        if (listAccountForFlexiCredit.size() > 1) {
            listAccount.addAll(listAccountForFlexiCredit);
        }

        if (listAccountgrishaktiOnly.size() > 1) {
            listAccount.addAll(listAccountgrishaktiOnly);
        }

        if (listAccountLASOnly.size() > 1) {
            listAccount.addAll(listAccountLASOnly);
        }

        String nameList = LanAccountList.class.getName();

        // Clicks inside spinner rows do nothing here; selection is handled by the listener set in
        // the view binder.
        ViewClickCallback clickCallback = new ViewClickCallback() {
            @Override
            public void clicked(final View view, final int position) {


            }
        };

        ListAdapter lanAdapter = new ListAdapter(nameList, getActivity(),
                listAccount, clickCallback);
        // Setting a new adapter replaces the previous list, which is how the checkbox toggle
        // redraws the spinner.
        spnLanAccount.setAdapter(lanAdapter);
        // Moving the selection to another position fires the spinner's selection listener, which
        // loads the documents for that account.
        if (!TextUtils.isEmpty(custID)) {
            setSelection(custID, spnLanAccount, listAccount);
        }
    }

    /**
     * Selects the first bean whose getLanAccountValue equals custID ignoring case; with no match
     * the spinner keeps its current item. Every item must wrap a LanAccountInfoBean or the cast
     * throws.
     */
    private void setSelection(String custID, Spinner spnLanAccount, ArrayList<BaseListBean> listAccount) {
        if (TextUtils.isEmpty(custID))
            return;
        for (int i = 0; i < listAccount.size(); i++) {
            LanAccountInfoBean lanAccountInfoBean = (LanAccountInfoBean) listAccount.get(i).getBean();
            if (lanAccountInfoBean.getLanAccountValue().equalsIgnoreCase(custID)) {
                spnLanAccount.setSelection(i);
                break;
            }
        }
    }

    /**
     * Called on every spinner selection. Only a non-empty raw response is cached under its URL in
     * the shared response list and rendered; a failure is only logged.
     */
    public void getServiceRequestType() {
        final String serviceUrl = getServiceDetail().SERVICE_SERVICE_REQUEST_TYPE;
        HashMap<String, String> nameValue = new HashMap<>();

        getServiceRequest().callJSONObjService(serviceUrl, getActivity(), false, new ServiceImplementor<PayloadSRTypeRes>() {

            @Override
            public void Success(PayloadSRTypeRes response,
                                String responseWithoutModification, int statusCode) {
                try {
                    if (responseWithoutModification != null
                            && !responseWithoutModification.equals("")) {
                        getServiceRequest().getResponseList().put(serviceUrl,
                                response);
                        intiateServiceRequestList(response);
                    }

                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void fail(String errorResponse, int statusCode) {
                CustomLogger.error(getActivity(), errorResponse);
            }

        }, nameValue);
    }

    /**
     * Rebuilds listServiceRequest for the selected account from the request-type response, then
     * attaches or refreshes the document adapter. The response's service array is read before any
     * guard, so it must not be null.
     */
    private void intiateServiceRequestList(PayloadSRTypeRes response) {

        int length = response.getService().length;

        try {
            if (listServiceRequest == null) {
                listServiceRequest = new ArrayList<>();
            } else {
                listServiceRequest.clear();
            }
            if (laslistServiceRequest == null)
                laslistServiceRequest = new ArrayList<>();
            else
                laslistServiceRequest.clear();

        } catch (Exception e) {
            e.getMessage();
        }

        // The selection is read when the response arrives, so a selection changed while the call
        // was running is the one used.
        LanAccountInfoBean selectedLanAccnt = (LanAccountInfoBean) spnLanAccount
                .getSelectedItem();

        // selectedLanForMyDocuments has the pl, cv, flexicredit and irrplus strings and "LAS"
        // removed and is stored in each entry. selectedFromPref keeps the raw value for the
        // flexicredit, placeholder and LAS tests below.
        String selectedLanForMyDocuments = selectedLanAccnt.getLanAccountValue();
        String selectedFromPref = selectedLanAccnt.getLanAccountValue();

        Log.d(TAG, "intiateServiceRequestList: " + selectedFromPref);

        if (selectedLanForMyDocuments.contains(getActivity().getResources().getString(R.string.pl)))
            selectedLanForMyDocuments = selectedLanForMyDocuments.replace(getActivity().getResources().getString(R.string.pl), "");

        if (selectedLanForMyDocuments.contains(getActivity().getResources().getString(R.string.cv)))
            selectedLanForMyDocuments = selectedLanForMyDocuments.replace(getActivity().getResources().getString(R.string.cv), "");

        if (selectedLanForMyDocuments.contains(getActivity().getResources().getString(R.string.flexicredit)))
            selectedLanForMyDocuments = selectedLanForMyDocuments.replace(getActivity().getResources().getString(R.string.flexicredit), "");

        if (selectedLanForMyDocuments.contains(getActivity().getResources().getString(R.string.irrplus)))
            selectedLanForMyDocuments = selectedLanForMyDocuments.replace(getActivity().getResources().getString(R.string.irrplus), "");

        if (selectedLanForMyDocuments.contains("LAS"))
            selectedLanForMyDocuments = selectedLanForMyDocuments.replace("LAS", "");

        for (int i = 0; i < length; i++) {

            Log.d(TAG, "SelectedLanForMyDocuments: "+ selectedLanAccnt.getLanAccount());

            ServiceRequest service = response.getService()[i];
            try {
                // Integer division: page_map "15" gives 1 and is listed, while "23" gives 2 and
                // "9" gives 0, so both are skipped. A non-numeric page_map throws, is logged, and
                // only that entry is dropped.
                if ((Integer.parseInt(service.getPage_map()) / 10) == PAGE_MAP_NUM) {

                    // Types equal to "HIDDEN REQUEST", compared ignoring case, are never listed.
                    if (!service.getType().toLowerCase().equals("HIDDEN REQUEST".toLowerCase())) {

                        // Interest certificate and repayment schedule entries get false as the
                        // last bean argument, as does every entry when the raw value starts with
                        // the flexicredit string; all others get true.
                        if (service.getRequest_id().toLowerCase().equals(INTEREST_CERTIFICATE.toLowerCase()) || service.getRequest_id().toLowerCase().equals(REPAYMENT_SCHEDULE.toLowerCase())  || selectedFromPref.startsWith(getActivity().getResources().getString(R.string.flexicredit))) {

                            listServiceRequest.add(new MyDocumentDetailBean(checkstring(service.getSubject()), service.getSub_type(), service.getRequest_id(), selectedLanForMyDocuments, false));
                        } else {

                            listServiceRequest.add(new MyDocumentDetailBean(checkstring(service.getSubject()), service.getSub_type(), service.getRequest_id(), selectedLanForMyDocuments, true));

                        }


                    }
                }
            } catch (Exception e) {
                CustomLogger.error(getActivity(), e.getMessage() + "");
            }

        }


        // An existing adapter already points at listServiceRequest, so for an ordinary account
        // notifying it is enough. The placeholder or an LAS value takes the else branch, which
        // builds a new adapter and click callback.
        if (adapterServiceRequest != null && !selectedFromPref.contains("Select LAN")&& !selectedFromPref.contains("LAS")) {
            adapterServiceRequest.notifyDataSetChanged();
        } else {
            String nameList = MyDocumentList.class.getName();

            ViewClickCallback clickCallback = new ViewClickCallback() {
                @Override
                public void clicked(final View view, final int position) {
                    final int id = view.getId();
                    // The callback reads the spinner again at click time, so it acts on the
                    // current selection rather than the one that built the list.
                    LanAccountInfoBean selectedLanAccnt = (LanAccountInfoBean) spnLanAccount.getSelectedItem();
                    final String lanAccount = selectedLanAccnt.getLanAccount();

                    // While the placeholder or a group header is selected, any
                    // click only shows a toast.
                    if (lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.selectlan))
                            || lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.Fullerton))
                            || lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.GrihaShakti))
                            || lanAccount.equalsIgnoreCase("LAS"))
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.selectlan), Toast.LENGTH_LONG).show();
                    else {
                        switch (id) {

                            case R.id.txtPlaceRequest:
                                // Uses the cached user-info response. With a stored email the user
                                // only confirms and that email is used; otherwise SendEmail asks
                                // for one. Either way processPlacedRequest submits the request for
                                // this position.
                                CustomLogger.error(getActivity(), "Position Clicked " + position);

                                PayloadLanUserInfoRes accntInfoRes = getServiceRequest()
                                        .getResponse(getServiceDetail().SERVICE_LAN_USER_INFO,
                                                PayloadLanUserInfoRes.class);

                                String email = "";
                                // A missing cached response makes getEmail throw; the catch leaves
                                // email empty, which routes the flow to the SendEmail dialog.
                                try {

                                    email = accntInfoRes.getEmail();
                                } catch (Exception e) {
                                    CustomLogger.error(getActivity(), e.getMessage());
                                }

                                if (accntInfoRes != null && email != null && !email.equals("")) {
                                    final String finalEmail = email;
                                    ConfirmationDialog confirmationDialog = new ConfirmationDialog(getActivity(), new UpdateDetailImplementr() {
                                                                                                       @Override
                                                                                                       public void updated(String sendEmailId, String mob, boolean isEmail) {
                                                                                                           processPlacedRequest(position, finalEmail, false);
                                                                                                       }

                                                                                                       @Override
                                                                                                       public void updateFail(String errorResponse) {

                                                                                                       }
                                                                                                   }, getActivity().getString(R.string.place_request),
                                            getActivity().getString(R.string.mydoc_place_req_confirmation), true);
                                } else {
                                    final SendEmail sendEmail = new SendEmail(getActivity(), new UpdateDetailImplementr() {
                                                                                  @Override
                                                                                  public void updated(String sendEmailId, String mob, boolean isEmail) {
                                                                                      processPlacedRequest(position, sendEmailId, false);
                                                                                  }

                                                                                  @Override
                                                                                  public void updateFail(String errorResponse) {

                                                                                  }

                                                                              }, getActivity().getString(R.string.heading_send_email),
                                            getActivity().getString(R.string.mydoc_place_request_send_email), true);
                                }
                                break;
                            case R.id.txtViewDoc:
                                ApplicationClass.getStaticInstance().trackEvent("Document_viewed", "Text_clicked", "Track_event");
                                // Entries whose request id is SOA, ignoring case, go through
                                // generation and polling; any other entry goes straight to
                                // documentRequest.
                                if (((MyDocumentDetailBean) listServiceRequest.get(position)).getRequestId().toLowerCase().equals(SOA.toLowerCase())) {
                                    soaDocumentRequest(position, getActivity().getResources().getString(R.string.view), "", "", "");
                                } else {
                                    documentRequest(position, getActivity().getResources().getString(R.string.view), "", "", "");
                                }
                                break;
                            case R.id.txtEmailDoc:
                                final PayloadLanUserInfoRes accntInfoRes1 = getServiceRequest()
                                        .getResponse(getServiceDetail().SERVICE_LAN_USER_INFO,
                                                PayloadLanUserInfoRes.class);

                                String email1 = "";
                                try {

                                    email1 = accntInfoRes1.getEmail();
                                } catch (Exception e) {
                                    CustomLogger.error(getActivity(), e.getMessage());
                                }
                                // With a stored email the request is sent at once, using the
                                // cached name and date of birth; otherwise SendEmail provides the
                                // address. Statement requests get no name or dob.
                                if (accntInfoRes1 != null && email1 != null && !email1.equals("")) {
                                    final String name = accntInfoRes1.getCustomer_name();
                                    final String dob = accntInfoRes1.getDob();

                                    if (((MyDocumentDetailBean) listServiceRequest.get(position)).getRequestId().toLowerCase().equals(SOA.toLowerCase())) {
                                        soaDocumentRequest(position, getActivity().getResources().getString(R.string.email), email1, "", "");
                                    } else {
                                        documentRequest(position, getActivity().getResources().getString(R.string.email), email1, name, dob);
                                    }
                                } else {

                                    final SendEmail sendEmail = new SendEmail(getActivity(), new UpdateDetailImplementr() {
                                                                                  @Override
                                                                                  public void updated(String sendEmailId, String mob, boolean isEmail) {
                                                                                      String name = "";
                                                                                      String dob = "";
                                                                                      // accntInfoRes1 may be null here, so name and dob
                                                                                      // then stay empty and documentRequest turns the
                                                                                      // email request down.
                                                                                      if (accntInfoRes1 != null) {
                                                                                          name = accntInfoRes1.getCustomer_name();
                                                                                          dob = accntInfoRes1.getDob();
                                                                                      }
                                                                                      if (((MyDocumentDetailBean) listServiceRequest.get(position)).getRequestId().toLowerCase().equals(SOA.toLowerCase())) {
                                                                                          soaDocumentRequest(position, getActivity().getResources().getString(R.string.email), sendEmailId, "", "");
                                                                                      } else {
                                                                                          documentRequest(position, getActivity().getResources().getString(R.string.email), sendEmailId, name, dob);
                                                                                      }
                                                                                  }

                                                                                  @Override
                                                                                  public void updateFail(String errorResponse) {

                                                                                  }

                                                                              }, "Send email".toUpperCase(), "");
                                }

                                break;
                        }
                    }

                }
            };

            // For an LAS value the fetched entries are dropped and replaced by three fixed ones:
            // interest certificate, welcome letter and statement of account, each with false as
            // the last argument.
            if (selectedFromPref.contains("LAS")) {

                listServiceRequest.clear();
                listServiceRequest.add(new MyDocumentDetailBean(getActivity().getResources().getString(R.string.interestcertificate), "DOCUMENT REQUEST", "INTEREST CERTIFICATE", selectedLanForMyDocuments, false));
                listServiceRequest.add(new MyDocumentDetailBean(getActivity().getResources().getString(R.string.loanwelcome), "DOCUMENT REQUEST", "LOAN_AGRMENT_COPY", selectedLanForMyDocuments, false));
                listServiceRequest.add(new MyDocumentDetailBean(getActivity().getResources().getString(R.string.statementofacc), "DOCUMENT REQUEST", "SOA", selectedLanForMyDocuments, false));
                adapterServiceRequest = new ListAdapter(nameList, getActivity(),
                        listServiceRequest, clickCallback);

            } else {
                adapterServiceRequest = new ListAdapter(nameList, getActivity(),
                        listServiceRequest, clickCallback);

            }


            lstDocumentsDetail.setAdapter(adapterServiceRequest);
            // Row clicks do nothing; actions come only from the views inside each row, through
            // clickCallback.
            lstDocumentsDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }
    }

    /**
     * Maps a subject, compared in upper case, to its localized string; an unmatched subject is
     * returned as given. Example: "Repayment Schedule" becomes "REPAYMENT SCHEDULE" and returns
     * the repayment string. A null subject throws, and the caller's catch then drops that entry.
     */
    private String checkstring(String subject) {

        switch (subject.toUpperCase()) {
            case "PAYMENT MANDATE":
                return getActivity().getResources().getString(R.string.paymentmandate);
            case "INTEREST CERTIFICATE":
                return getActivity().getResources().getString(R.string.interestcertificate);
            case "LOAN AGREEMENT COPY / WELCOME LETTER":
                return getActivity().getResources().getString(R.string.loanwelcome);
            case "NO DUE LETTER":
                return getActivity().getResources().getString(R.string.nodueletter);
            case "REPAYMENT SCHEDULE":
                return getActivity().getResources().getString(R.string.repayment);
            case "STATEMENT OF ACCOUNT":
                return getActivity().getResources().getString(R.string.statementofacc);
        }
        return subject;

    }


    /**
     * Starts statement generation for the selected account, using getLanAccount with the pl, cv,
     * flexicredit and irrplus strings removed; name and dob are ignored. An email action needs a
     * valid address, or it ends with a toast.
     */
    private void soaDocumentRequest(int srListClickedPosition, final String action,
                                    final String email, String name, String dob) {
        HashMap<String, String> nameValue = new HashMap<>();

        final String serviceUrl = getServiceDetail().SERVICE_SOA_DOCUMENT;

        LanAccountInfoBean selectedLanAccnt = (LanAccountInfoBean) spnLanAccount.getSelectedItem();

        String selectedLanForMyDocument = selectedLanAccnt.getLanAccount();

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.pl)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.pl), "");

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.cv)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.cv), "");

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.flexicredit)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.flexicredit), "");

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.irrplus)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.irrplus), "");

        if (selectedLanForMyDocument == null) {
            CustomLogger.error(getActivity(), getActivity().getString(R.string.error_lan_info_empty));
            return;
        }

        final PayloadSOADocumentReq payload = new PayloadSOADocumentReq();
        payload.setLan_id(selectedLanForMyDocument);
        if (action.equals(getActivity().getResources().getString(R.string.email))) {
            if (!Utils.validEmail(email)) {
                Toast.makeText(activity, getActivity().getString(R.string.message_update_email), Toast.LENGTH_SHORT).show();
                return;
            }

            payload.setEmail(email);
        }
        payload.setDelivery_mode(action);

        String payloadJson = GsonObject.toJson(payload);

        // The JSON body is handed to the service layer under the URL key before the call that
        // sends it.
        getServiceRequest().setPayload(serviceUrl, payloadJson);
        CustomLogger.error(getActivity(), "value of " + serviceUrl + " " + payloadJson);
        // A view request starts only when no statement is pending; an email request always goes
        // out. A view while pending only shows the activity's in-progress notice.
        if ((action.equals(getActivity().getResources().getString(R.string.view)) && !isSOAServicePending)
                || action.equals(getActivity().getResources().getString(R.string.email))) {
            getServiceRequest().callJSONObjService(serviceUrl, getActivity(), true, new ServiceImplementor<PayloadSOADocumentRes>() {
                        @Override
                        public void Success(PayloadSOADocumentRes response,
                                            String responseWithoutModification, int statusCode) {

                            CustomLogger.error(getActivity(), "Sucess1 " + responseWithoutModification);
                            CustomLogger.error(getActivity(), "Sucess11 " + response);
                            try {
                                if (responseWithoutModification != null && !responseWithoutModification.equals("")) {
                                    CustomLogger.error(getActivity(), "Sucess2 " + responseWithoutModification);
                                    getServiceRequest().getResponseList().put(serviceUrl,
                                            response);
                                    // Email success ends with a toast. View success shows the
                                    // indicator, sets firstCheck so the timeout counts from this
                                    // request, and starts polling with the returned transaction
                                    // id.
                                    if (action.equals("email")) {
                                        Toast.makeText(getActivity(), getActivity().getString(R.string.sr_initiated), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(getActivity(), getActivity().getString(R.string.sr_request_initiated), Toast.LENGTH_LONG).show();
                                        showHeaderLoadingIndicator();
                                        firstCheck = true;
                                        checkSOADocumentStatus(response);

                                    }
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }

                        }

                        @Override
                        public void fail(String errorResponse, int statusCode) {
                            Log.e("MyDocumentErrorCode", statusCode + "");
                            CustomLogger.error(getActivity(), "error" + errorResponse);

                            // A 401 logs the session out; any other failure is only logged.
                            if (statusCode == 401) {
                                getServiceRequest().logout(false);
                            }
                        }
                    }

                    , nameValue);
        } else if (action.equals(getActivity().getResources().getString(R.string.view)) && isSOAServicePending) {
            ((BaseActivityDrawer) getActivity()).downloadingInProgress();
        }
    }

    /**
     * Both indicator helpers cast the host activity, so this screen must run inside a
     * BaseActivityDrawer.
     */
    private void showHeaderLoadingIndicator() {
        ((BaseActivityDrawer) getActivity()).showIndicator();
    }

    private void hideHeaderLoadingIndicator() {
        ((BaseActivityDrawer) getActivity()).hideIndicator();
    }


    /**
     * Checks generation status by transaction id. STATEMENTGENERATED clears the pending flag and
     * downloads. PENDING sets the flag and schedules another check. Any other status shows the
     * failure dialog and clears the flag.
     */
    private void checkSOADocumentStatus(final PayloadSOADocumentRes payloadSOADocumentRes) {

        final String serviceUrl = getServiceDetail().SERVICE_SOA_DOCUMENT_STATUS;

        final PayloadSOADocumentStatusReq reqPayload = new PayloadSOADocumentStatusReq();

        // Each poll sends the transaction id from the first generation response; the payload is
        // set again because every call reads it by URL.
        reqPayload.setTransaction_id(payloadSOADocumentRes.getTransaction_id());
        String payloadJson = GsonObject.toJson(reqPayload);
        getServiceRequest().setPayload(serviceUrl, payloadJson);

        getServiceRequest()
                .callBackgroundService(getActivity(), serviceUrl, new ServiceImplementor<PayloadSOADocumentStatusRes>() {
                    @Override
                    public void Success(PayloadSOADocumentStatusRes response, String responseWithoutModification, int statuCode) {
                        try {
                            if (response.getStatus().equals("STATEMENTGENERATED")) {
                                // The flag is cleared and the indicator hidden before the document
                                // opens, so a new view request is accepted at once.
                                setSOAServicePending(false);
                                hideHeaderLoadingIndicator();
                                downloadSOADocument(payloadSOADocumentRes.getTransaction_id());
                            } else if (response.getStatus().equals("PENDING")) {
                                // PENDING keeps further view requests blocked and schedules the
                                // next timed check.
                                setSOAServicePending(true);
                                soaStatusThread(payloadSOADocumentRes);
                            } else {
                                // An unknown status shows the failure dialog and clears the flag.
                                // An exception while reading the response, such as a null status,
                                // shows the dialog too but leaves the flag as it was.
                                soaDownloadError(true);
                                setSOAServicePending(false);
                            }
                        } catch (Exception e) {
                            CustomLogger.error("Background PayloadSOADocumentStatusRes service " + e.getMessage());
                            soaDownloadError(true);
                        }
                    }

                    @Override
                    public void fail(String errorResponse, int statusCode) {
                        // A 401 logs out; any other failure hides the indicator without a dialog.
                        try {
                            if (statusCode == 401)
                                getServiceRequest().logout(true);
                            else
                                soaDownloadError(false);
                        } catch (Exception e) {
                            CustomLogger.error(getActivity(), e.getMessage());
                        }
                    }
                }, new HashMap<>());

    }

    /**
     * Always hides the indicator; the dialog appears only when display is true, and closing it has
     * no follow-up action.
     */
    private void soaDownloadError(boolean display) {
        hideHeaderLoadingIndicator();
        if (display) {
            new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                @Override
                public void updated(String sendEmailId, String mob, boolean isEmail) {
                }

                @Override
                public void updateFail(String errorResponse) {

                }
            }, getActivity().getString(R.string.heading_soa), getActivity().getString(R.string.message_process_failed));

        }

    }

    /**
     * Set by the status handler and by the timeout, and read before a new view request starts.
     */
    public void setSOAServicePending(Boolean SOAServicePending) {
        this.isSOAServicePending = SOAServicePending;
    }

    /**
     * The start time and indicator are set on the first poll only. firstCheck is set back when a
     * new view request starts, so the timeout counts from the first poll of that request.
     */
    private void soaStatusThread(final PayloadSOADocumentRes payloadSOADocumentRes) {
        if (firstCheck) {
            showHeaderLoadingIndicator();
            soaTimerStartDate = new Date();
            firstCheck = false;

        }

        // Waits 15 seconds, with no work per tick, then checks the elapsed time. Example: with the
        // clock started at the first PENDING result, checks run about every 15 seconds plus
        // request time until 5 minutes have passed, about 20 polls in all.
        new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {

                Date todayDate = new Date();
                long diff = todayDate.getTime() - soaTimerStartDate.getTime();
                CustomLogger.error("TIME Difference " + TimeUnit.MILLISECONDS.toMinutes(diff));
                // toMinutes truncates, so 4 min 59 s counts as 4 and polling continues, while 5
                // min 0 s stops it. Stopping hides the indicator and clears the pending flag.
                if (TimeUnit.MILLISECONDS.toMinutes(diff) < SOA_TIMEOUT) {
                    checkSOADocumentStatus(payloadSOADocumentRes);
                } else {
                    setSOAServicePending(false);
                    hideHeaderLoadingIndicator();
                }
            }
        }.start();

    }

    /**
     * Appends the transaction id as the link query parameter, without encoding: id T1 gives the
     * download URL plus "?link=T1". PDFIntent then opens it, so the activity must be a
     * BaseActivity.
     */
    private void downloadSOADocument(String transId) {

        final String serviceUrl = getServiceDetail().getServiceUrl(getServiceDetail().SERVICE_SOA_DOCUMENT_DOWNLOAD);
        String completeURL = serviceUrl;
        try {
            completeURL = serviceUrl + "?link=" + transId;

        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }

        new PDFIntent((BaseActivity) getActivity(), completeURL, transId);
    }

    /**
     * Offers a service request after a document call failed. A stored email leads to a
     * confirmation; otherwise SendEmail asks for one. Both paths end in processPlacedRequest for
     * the same position.
     */
    void raiseSR(final int position) {
        CustomLogger.error(getActivity(), "Position Clicked " + position);

        PayloadLanUserInfoRes accntInfoRes = getServiceRequest()
                .getResponse(getServiceDetail().SERVICE_LAN_USER_INFO,
                        PayloadLanUserInfoRes.class);

        String email = "";
        try {

            email = accntInfoRes.getEmail();
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }

        if (accntInfoRes != null && email != null && !email.equals("")) {
            final String finalEmail = email;
            final ConfirmationDialog confirmationDialog = new ConfirmationDialog(getActivity(), new UpdateDetailImplementr() {
                                                                                     @Override
                                                                                     public void updated(String sendEmailId, String mob, boolean isEmail) {
                                                                                         processPlacedRequest(position, finalEmail, false);

                                                                                     }

                                                                                     @Override
                                                                                     public void updateFail(String errorResponse) {

                                                                                     }

                                                                                 }, getActivity().getString(R.string.doc_not_avail),
                    getActivity().getString(R.string.raise_sr_doc_avail), false);
        } else {
            final SendEmail sendEmail = new SendEmail(getActivity(), new UpdateDetailImplementr() {
                                                          @Override
                                                          public void updated(String sendEmailId, String mob, boolean isEmail) {
                                                              processPlacedRequest(position, sendEmailId, false);
                                                          }

                                                          @Override
                                                          public void updateFail(String errorResponse) {

                                                          }

                                                      }, getActivity().getString(R.string.doc_not_avail),
                    getActivity().getString(R.string.raise_sr_doc_not_avail_send_email), true);
        }
    }


    /**
     * Passes no history, so the duplicate check is skipped; with isAPiFailed true nothing is
     * submitted.
     */
    private void processPlacedRequest(final int position, final String email, boolean isAPiFailed) {
        validatedCreatedSR(null, position, email, isAPiFailed);
    }


    /**
     * Works out the account and entry, blocks a duplicate when history is given, then submits. The
     * entry is read from lstDocumentsDetail at position, so the list must be unchanged since the
     * click.
     */
    private void validatedCreatedSR(PayloadSRHistoryRes payloadSRHistoryRes,
                                    final int position, String email, boolean isAPiFailed) {
        LanAccountInfoBean selectedLanAccnt = (LanAccountInfoBean) spnLanAccount.getSelectedItem();

        String selectedLanForMyDocument = selectedLanAccnt.getLanAccount();

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.pl)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.pl), "");

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.cv)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.cv), "");

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.flexicredit)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.flexicredit), "");

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.irrplus)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.irrplus), "");

        if (selectedLanForMyDocument.contains("LAS"))
            selectedLanForMyDocument = selectedLanForMyDocument.replace("LAS", "");


        MyDocumentDetailBean srRequest = (MyDocumentDetailBean) lstDocumentsDetail.getItemAtPosition(position);
        String requestId = srRequest.getRequestId();
        boolean isButton = true;

        // A case blocks submission when its LAN matches, its category, sub category and sub
        // category 1 joined equal the request id ignoring case, and its status equals the
        // in-progress string. Example: parts "DOC", "_" and "NDL" join to "DOC_NDL", which matches
        // request id "doc_ndl".
        if (payloadSRHistoryRes != null) {
            //validation of existing request
            for (int i = 0; i < payloadSRHistoryRes.getCase().length; i++) {
                if (payloadSRHistoryRes.getCase()[i].getLan().equals(selectedLanForMyDocument)) {
                    String existingRequest = requestId;

                    String requestIdCaseResponse = payloadSRHistoryRes.getCase()[i]
                            .getCategory_id()
                            + payloadSRHistoryRes.getCase()[i]
                            .getSub_category_id()
                            + payloadSRHistoryRes.getCase()[i]
                            .getSub_category_id1();

                    if (existingRequest.toLowerCase().equals(requestIdCaseResponse.toLowerCase())) {
                        if (payloadSRHistoryRes.getCase()[i].getStatus().equals(getActivity().getResources().getString(R.string.in_progress)))
                            isButton = false;
                    }
                }

            }
            if (!isButton) {
                return;
            }

        }

        if (!isAPiFailed)
            submitRequest(selectedLanAccnt, srRequest, email, selectedLanForMyDocument);

    }

    /**
     * Sends the entry's request id for the stripped LAN, with the email in comment1, an empty
     * comment, and origin set to android.
     */
    private void submitRequest(final LanAccountInfoBean selectedLanAccnt,
                               final MyDocumentDetailBean srRequest, final String email, String selectedLanForMyDocuments) {

        final String serviceSubmitSR = getServiceDetail().SERVICE_SERVICE_REQUEST_SUBMIT;

        final PayloadSRSubmitReq payload = new PayloadSRSubmitReq();
        payload.setLan_id(selectedLanForMyDocuments);

        payload.setRequest_id(srRequest.getRequestId());

        payload.setComment("");
        payload.setComment1(email);
        payload.setOrigin("android");

        String payloadJson = GsonObject.toJson(payload);
        getServiceRequest().setPayload(serviceSubmitSR, payloadJson);
        Log.d(TAG, "submitRequest: "+serviceSubmitSR);
        Log.d(TAG, "submitRequestPayload: "+payloadJson);

        getServiceRequest()
                .callJSONObjService(serviceSubmitSR, getActivity(), true,

                        new ServiceImplementor<PayloadSRSubmitRes>() {
                            @Override
                            public void Success(PayloadSRSubmitRes response,
                                                String responseWithoutModification, int statuCode) {
                                Log.d(TAG, "Success: "+response);

                                CustomLogger.error(getActivity(), serviceSubmitSR + " " + responseWithoutModification);
                                // A non-null response is cached and confirmed with a dialog;
                                // confirming it replaces this screen with the dashboard.
                                if (response != null) {
                                    try {
                                        getServiceRequest()
                                                .getResponseList()
                                                .put(serviceSubmitSR, response);

                                        new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                                            @Override
                                            public void updated(String sendEmailId, String mob, boolean isEmail) {
                                                //change fragment to dashboard
                                                toDashboard();
                                            }

                                            @Override
                                            public void updateFail(String errorResponse) {

                                            }
                                        }, getActivity().getString(R.string.header_mydoc), getActivity().getString(R.string.sr_successfully_raised));
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }

                                }
                            }

                            @Override
                            public void fail(String errorResponse, int statusCode) {
                                Log.d(TAG, "FailedErrorResponse: "+errorResponse);

                                try {
                                    // 402 logs out and 405 reports the request as already raised;
                                    // other codes are ignored.
                                    if (statusCode == 402)
                                        getServiceRequest().logout(false);
                                    else if (statusCode == 405) {
                                        Toast.makeText(getActivity(), R.string.error_req_already_raised, Toast.LENGTH_LONG).show();

                                    }
                                } catch (Exception e) {
                                    CustomLogger.error(getActivity(), e.getMessage());
                                }
                            }
                        }, new HashMap<String, String>());

    }


    /**
     * Pops the current fragment first, then pushes a new dashboard into fragContent under the
     * "stack" tag; in the other order the pop would remove the dashboard.
     */
    private void toDashboard() {
        ///go to home page
        Navigate.removeFragFromStack(getActivity());
        DashboardContent fragLanAccntV3 = new DashboardContent();
        Navigate.toFragment(getActivity(), fragLanAccntV3, R.id.fragContent,
                "stack");
    }

    /**
     * Views or emails a non-statement document for the selected account. It works out the stripped
     * LAN and the outstanding amount, refuses the no-dues letter while money is owed, then calls
     * the document service; a 403 or 404 can turn into a service request.
     */
    private void documentRequest(final int srListClickedPosition, final String action,
                                 final String email, String name, String dob) {

        final String serviceUrl = getServiceDetail().SERVICE_DOCUMENT_REQUEST;

        HashMap<String, String> nameValue = new HashMap<>();

        final LanAccountInfoBean selectedLanAccnt = (LanAccountInfoBean) spnLanAccount.getSelectedItem();

        String selectedLanForMyDocument = selectedLanAccnt.getLanAccount();

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.pl)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.pl), "");

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.flexicredit)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.flexicredit), "");

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.cv)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.cv), "");

        if (selectedLanForMyDocument.contains(getActivity().getResources().getString(R.string.irrplus)))
            selectedLanForMyDocument = selectedLanForMyDocument.replace(getActivity().getResources().getString(R.string.irrplus), "");


        // The placeholder has no account info, so a request for it stops here with a log entry.
        if (selectedLanAccnt.getAccountInfo() == null) {
            CustomLogger.error(getActivity(), getActivity().getString(R.string.error_lan_info_empty));
            return;
        }


        try {
            // Commas are removed before conversion: "12,500.75" becomes "12500.75", which Utility
            // rounds before it is parsed. An empty amount becomes -1.0; a null or unparsable one
            // throws into the outer catch, which shows the failure message.
            String despatch_address = selectedLanAccnt.getAccountInfo().getTotal_outstanding().replaceAll(",", "");
            final Double total_outstanding = selectedLanAccnt.getAccountInfo().getTotal_outstanding().equals("") ? -1.0 : Double.valueOf(Utility.roundOfCalculationConversion(despatch_address)).doubleValue();

            final PayloadDocumentRequestReq payload = new PayloadDocumentRequestReq();
            // The entry comes from adapterServiceRequest at the clicked position, so it is the row
            // the user clicked.
            final MyDocumentDetailBean srRequest = (MyDocumentDetailBean) adapterServiceRequest.getItem(srListClickedPosition);
            String requestId = srRequest.getRequestId();
            boolean rightToProceed = true;

            // Only a no-dues letter with a non-empty amount above zero is refused: "0" or "" goes
            // ahead, while "2,500" shows the unavailable dialog and sends nothing.
            if (requestId.toLowerCase().equals(NDL.toLowerCase()) && !selectedLanAccnt.getAccountInfo().getTotal_outstanding().equals("") && !(total_outstanding <= 0.0)) {
                rightToProceed = false;

                new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                    @Override
                    public void updated(String sendEmailId, String mob, boolean isEmail) {

                    }

                    @Override
                    public void updateFail(String errorResponse) {

                    }
                }, getActivity().getString(R.string.header_mydoc), getActivity().getString(R.string.message_request_doc_unavail));
            }
            if (rightToProceed) {
                payload.setLan_id(selectedLanForMyDocument);

                if (action.equals("email")) {
                    // An email needs a name, a date of birth and a valid address. A null name or
                    // dob throws, and the outer catch ends the request with a failure message.
                    if (name.equals("") || dob.equals("")) {
                        CustomLogger.error(getActivity(), getActivity().getResources().getString(R.string.emailcust));
                        return;
                    }
                    if (!Utils.validEmail(email)) {
                        Toast.makeText(activity, getActivity().getString(R.string.message_update_email), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    payload.setEmail(email);
                    payload.setName(name);
                    payload.setDob(dob);
                } else {
                    payload.setEmail(email);
                    payload.setName(name);
                    payload.setDob(dob);
                }

                payload.setAction(action);

                payload.setDoc_type(requestId);
                // app_ref comes from the bean, which took it from the account response when the
                // spinner was built.
                payload.setApp_ref(selectedLanAccnt.getAppRef());

                String payloadJson = GsonObject.toJson(payload);

                Log.e("REQUESTDOCUMENTS: ", " " + payloadJson);
                getServiceRequest().setPayload(serviceUrl, payloadJson);


                getServiceRequest().callJSONObjService(serviceUrl, getActivity(), true, new ServiceImplementor<PayloadDocumentRequestRes>() {
                            @Override
                            public void Success(PayloadDocumentRequestRes response,
                                                String responseWithoutModification, int statusCode) {
                                try {
                                    if (responseWithoutModification != null && !responseWithoutModification.equals("")) {
                                        getServiceRequest().getResponseList().put(serviceUrl,
                                                response);
                                        // Email success ends with a toast; view success opens the
                                        // returned document.
                                        if (action.equals("email")) {
                                            Toast.makeText(getActivity(), R.string.message_doc_req_sent, Toast.LENGTH_LONG).show();
                                        } else {
                                            downloadDocument(response);
                                        }
                                    }

                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void fail(String errorResponse, int statusCode) {
                                CustomLogger.error(getActivity(), "error" + errorResponse);

                                if (statusCode == 401) {
                                    getServiceRequest().logout(false);
                                } else if (statusCode == 403 || statusCode == 404) {

                                    if (srRequest.getRequestId().equals(NDL) || srRequest.getRequestId().equals("TWO_WHEELER_NOC")) {

                                        if (selectedLanAccnt.getAccountInfo().getTotal_outstanding().equals("") || (total_outstanding <= 0.0)) {
                                            processPlacedRequest(srListClickedPosition, "", true);
                                            raiseSR(srListClickedPosition);
                                        } else
                                            Toast.makeText(getActivity(), getActivity().getString(R.string.sr_request_initiated), Toast.LENGTH_LONG).show();
                                    } else raiseSR(srListClickedPosition);
                                }


                            }
                        },
                        nameValue);
            }
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage() + "");
            Toast.makeText(getActivity(), getActivity().getString(R.string.message_process_failed), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the document by appending its doc_id as the link query parameter, the same way
     * downloadSOADocument uses the transaction id.
     */
    private void downloadDocument(PayloadDocumentRequestRes response) {
        final String serviceUrl = getServiceDetail().getServiceUrl(getServiceDetail().SERVICE_DOCUMENT_FILE);

        final String docId = response.getDoc_id();
        String completeURL = serviceUrl;
        try {
            completeURL = serviceUrl + "?link=" + docId;

        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }

        new PDFIntent((BaseActivity) getActivity(), completeURL, docId);

    }

    /**
     * Bound to the spinner by the view binder. The arguments are unused because
     * intiateServiceRequestList reads the selection itself when the response arrives.
     */
    void lanAccountSelected(final AdapterView<?> parent, View view,
                            final int position, long id) {
        getServiceRequestType();
    }

    @Override
    Activity getActivity() {
        return activity;
    }

    @Override
    public com.cyberix.mconnect.service.ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    /**
     * Runs the binder's unbind, which nulls the view fields; callbacks that touch views must not
     * run after this.
     */
    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    /**
     * This and the four overrides after it return null, so this object supplies no context, DAO,
     * helper, drawer or typeface.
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
