/*
 * Shows the details of one loan account, picked from a spinner that is filled with the user's
 * accounts. The constructor binds the views, keeps the requested LAN and asks the service for
 * account info. A successful reply is cached in the service's shared response map and kept in
 * payloadLanAccntInfoRes. intiateAccountList then groups the accounts into spinner rows and picks
 * a starting row. Each selection goes through itemSelected, which clears every field and then
 * calls selectLan; selectLan finds the matching account, shows or hides the layout groups for its
 * product type and fills each field. Clicking the checkbox rebuilds the rows from the stored reply
 * without asking the service again.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LanAccountInfoBean;
import com.cyberix.mconnect.list.views.LanAccountList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.History;
import com.cyberix.mconnect.service.gson.PayloadFCPostLoginRes;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The overrides at the end return the inherited fields activity, helperImplementation,
 * serviceCall, serviceDetail and navDrawer. Every service and resource call in this class reaches
 * them through those getters.
 */
public class AccountInfoVO extends FragViewObjectImplementer {

    private static final String TAG = AccountInfoVO.class.getSimpleName();

    /**
     * loan_status values equal to either of these codes, or to "C", make selectLan show the
     * R.string.close text. Any other status shows R.string.active.
     */
    interface status {
        String closed = "186";
        String closed1 = "185";

    }
    /**
     * When the checkbox is unchecked, an account is listed only if its loan_status equals this
     * code, "A" or the R.string.disbursed text.
     */
    interface activeLanStatus{
        String open = "44";
    }

    final String STATUS_ACCOUNT_ACTIVE = "Active";
    final String STATUS_ACCOUNT_CLOSED = "Closed";
    /**
     * Placeholder written to a field when its source value is null or blank. It is also written to
     * every LAS-only field when the selected account's product_used_for is not "LAS".
     */
    final String EMPTY_DATA = "--";
    final String SELECT_LAN = "Select Loan Account Number";
    final String LAN = "LAN : ";
    String CLOSEDLAN = "CLOSED";
    String OPENLAN = "DISBURSED";

    /**
     * setEmptyList writes its message here and makes this view the empty view of
     * lstTransactionList.
     */
    @Bind(R.id.emptyElement)
    TextView emptyElement;
    /**
     * The selected row's bean decides which account selectLan shows. intiateAccountList replaces
     * the adapter each time it runs.
     */
    @Bind(R.id.spnLanAccount)
    Spinner spnLanAccount;
    @Bind(R.id.txtLoanAmt)
    TextView txtLoanAmt;
    @Bind(R.id.txtLoanStartDate)
    TextView txtLoanStartDate;
    @Bind(R.id.txtLoanEndDate)
    TextView txtLoanEndDate;
    @Bind(R.id.txtLoanTenure)
    TextView txtLoanTenure;
    @Bind(R.id.txtLoanStatus)
    TextView txtLoanStatus;
    @Bind(R.id.txtEmiAmt)
    TextView txtEmiAmt;
    @Bind(R.id.txtEmiStartData)
    TextView txtEmiStartData;
    @Bind(R.id.txtEmiEndDate)
    TextView txtEmiEndDate;
    @Bind(R.id.txtEmiOverdueCount)
    TextView txtEmiOverdueCount;
    @Bind(R.id.txtLastEMIPaid)
    TextView txtLastEMIPaid;
    @Bind(R.id.txtNextEMIDue)
    TextView txtNextEMIDue;
    @Bind(R.id.txtInstlmntPaid)
    TextView txtInstlmntPaid;
    @Bind(R.id.txtProduct)
    TextView txtProduct;
    @Bind(R.id.txtTotalEmiAmt)
    TextView txtTotalEmiAmt;
    @Bind(R.id.txtBounceCharge)
    TextView txtBounceCharge;
    @Bind(R.id.txtChequeReturnNum)
    TextView txtChequeReturnNum;
    @Bind(R.id.txtOverDueAmt)
    TextView txtOverDueAmt;
    @Bind(R.id.txtFirstDisbursalDate)
    TextView txtFirstDisbursalDate;
    @Bind(R.id.txtLastDisbursalDate)
    TextView txtLastDisbursalDate;
    @Bind(R.id.txtPenelInterest)
    TextView txtPenelInterest;
    @Bind(R.id.txtPricipalOutstanding)
    TextView txtPricipalOutstanding;
    @Bind(R.id.txtTotalOutstanding)
    TextView txtTotalOutstanding;
    @Bind(R.id.lstTransactionList)
    ListView lstTransactionList;

    /**
     * The checked state decides which rule intiateAccountList uses to include accounts. While
     * checked, no status filter applies; while unchecked, only the statuses listed in
     * activeLanStatus and R.string.disbursed are shown.
     */
    @Bind(R.id.flexiCreditCheckbox)
    CheckBox flexiCreditCheckbox;
    /**
     * This container and those below are switched between VISIBLE and GONE by selectLan. There are
     * three cases: product_used_for containing "Flexi Credit", containing "LAS", or anything else.
     */
    @Bind(R.id.llFlexiCreditDetails)
    LinearLayout llFlexiCreditDetails;
    @Bind(R.id.llFlexiCreditDetailsHide)
    LinearLayout llFlexiCreditDetailsHide;
    @Bind(R.id.lineartherinfo)
    LinearLayout lineartherinfo;
    @Bind(R.id.lasotherinfo)
    LinearLayout lasotherinfo;
    @Bind(R.id.llChequeReturnNum)
    LinearLayout llChequeReturnNum;

    @Bind(R.id.llLastDisbursalDate)
    LinearLayout llLastDisbursalDate;

    /**
     * These are the LAS account details. selectLan shows them only in its "LAS" branch and hides
     * them in the other two.
     */
    @Bind (R.id.lllasaccountDetails)
    LinearLayout lllasaccountDetails;

    @Bind (R.id.txtProductlas)
    TextView txtProductlas;

    @Bind (R.id.txtLoanAmtlas)
            TextView txtLoanAmtlas;
    @Bind (R.id.txtTotalEmiAmtlas)
            TextView txtTotalEmiAmtlas;
    @Bind (R.id.txtLoanStartDatelas)
            TextView txtLoanStartDatelas;
    @Bind (R.id.txtLoanEndDatelas)
            TextView txtLoanEndDatelas;
    @Bind (R.id.lasinstallmentinfo)
            LinearLayout lasinstallmentinfo;

    @Bind (R.id.txtEmiAmtlas)
            TextView txtEmiAmtlas;
    @Bind (R.id.txtutilizedlas)
            TextView txtutilizedlas;
    @Bind (R.id.txtinterestratelas)
            TextView txtinterestratelas;
    @Bind (R.id.txtbouncechargelas)
            TextView txtbouncechargelas;
    @Bind (R.id.txtoverduelas)
            TextView txtoverduelas;
    @Bind (R.id.txtpenalinterestlas)
            TextView txtpenalinterestlas;
    @Bind (R.id.txtlastdisbursallas)
            TextView txtlastdisbursallas;
    @Bind (R.id.txtfirstdisbursallas)
            TextView txtfirstdisbursallas;

    @Bind (R.id.installmentinfofexi)
    LinearLayout installmentinfofexi;

    /**
     * Only setEmptyList reads this list and this adapter. It clears the list and notifies the
     * adapter.
     */
    ArrayList<BaseListBean> listLastTransaction;
    private PayloadFCPostLoginRes fcPostLoginRes;

    ListAdapter adapterLastTransaction;
    /**
     * This is the LAN requested by the caller. intiateAccountList preselects the row whose LAN
     * matches it, ignoring case. An empty value selects the first real account instead.
     */
    String lan;
    /**
     * Holds the most recent successful reply and stays null until the first one arrives. Both the
     * checkbox handler and selectLan do nothing while it is null.
     */
    PayloadLanAccntInfoRes payloadLanAccntInfoRes;

    /**
     * The steps must run in this order. The views have to be bound before getAccountDetail,
     * because its success path writes to the spinner. The LAN has to be stored before that path
     * reads it to choose the starting row.
     */
    public AccountInfoVO(Activity activity, View mFragView, String selectedLan) {
        super(activity);
        ButterKnife.bind(this, mFragView);
        this.lan = selectedLan;
        // The reply comes back through the ServiceImplementor callbacks. Nothing is shown until
        // Success runs with a non-empty message.
        getAccountDetail();

        try {
            if(flexiCreditCheckbox!=null) {
                flexiCreditCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // A click only regroups the reply already received. Before the first
                        // successful reply it does nothing.
                        if (payloadLanAccntInfoRes != null) {
                            intiateAccountList(payloadLanAccntInfoRes);
                        }
                    }
                });
            }
        } catch(Exception e){
            e.getMessage();
        }
    }

    /*
    * Fetches the loan account details and fills the account list with them
    * */
    public void getAccountDetail() {

        // One service name is used both as the request name and as the key under which the reply
        // is cached in getResponseList().
        final String serviceLanInfo = getServiceDetail().SERVICE_LAN_ACC_INFO;
        getServiceRequest()
                .callJSONObjService(serviceLanInfo,
                        getActivity(),
                        false,
                        new ServiceImplementor<PayloadLanAccntInfoRes>() {
                            @Override
                            public void Success(PayloadLanAccntInfoRes PayloadLanAccntInfoRes,
                                                String message, int status) {
                                try {
                                    // This stops a reply that arrives after the inherited activity
                                    // is gone from touching resources or views.
                                    if (getActivity() == null)
                                        return;
                                    // A null or empty message discards the reply completely. It is
                                    // neither cached nor stored, and the spinner keeps its
                                    // previous contents.
                                    if (message != null && !message.equals("")) {
                                        getServiceRequest().getResponseList().put(serviceLanInfo,
                                                PayloadLanAccntInfoRes);
                                        payloadLanAccntInfoRes = PayloadLanAccntInfoRes;
                                            // Passing the field rather than the callback parameter
                                            // means the checkbox handler later regroups this same
                                            // reply.
                                            intiateAccountList(payloadLanAccntInfoRes);
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }


                            @Override
                            public void fail(final String message, int status) {
                                // Every failure is logged. Only status 401 also triggers a logout,
                                // and an error thrown by the logout is logged rather than passed
                                // on.
                                CustomLogger.error(getActivity(), message);
                                if (status == 401) {
                                    try {
                                        getServiceRequest().logout(true);
                                    } catch (Exception e) {
                                        CustomLogger.error(getActivity(), e.getMessage());
                                    }
                                }
                            }
                        }, new HashMap<>());

    }

    /**
     * Initiate the account list
     */
    private void intiateAccountList(PayloadLanAccntInfoRes payloadLanAccntInfoRes) {
        // A null reply leaves the spinner unchanged.
        if (payloadLanAccntInfoRes == null)
            return;
        // list becomes the adapter's content. Each of the three group lists starts with one header
        // bean, so a group size of 1 means no account has been added to that group yet.
        ArrayList<BaseListBean> list = new ArrayList<>();
        ArrayList<BaseListBean> listOther = new ArrayList<>();
        ArrayList<BaseListBean> listflexicredit = new ArrayList<>();
        // The select placeholder takes position 0 and has no AccountInfoObj. itemSelected
        // recognises it by its text and only clears the fields.
        list.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectaccountlan), getActivity().getResources().getString(R.string.selectaccountlan), 0, null, null, true));
        ArrayList<BaseListBean> listGriha = new ArrayList<>();
        // One empty AccountInfoObj is shared by the group header beans, so selecting a header
        // never matches a real account.
        AccountInfoObj accountInfoObj = new AccountInfoObj();
        listGriha.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.GrihaShakti), getActivity().getResources().getString(R.string.GrihaShakti), 0, null, accountInfoObj, true));
        // This header is kept in a variable so that setParent(true) can be called on it once any
        // account falls into the general group.
        LanAccountInfoBean lanAccountBeanSub = new LanAccountInfoBean(getActivity().getResources().getString(R.string.Fullerton), getActivity().getResources().getString(R.string.Fullerton), 0, null, accountInfoObj, true);
        listOther.add(lanAccountBeanSub);
        listflexicredit.add (new LanAccountInfoBean (getActivity ().getResources ().getString (R.string.flexicredit),getActivity ().getResources ().getString (R.string.flexicredit),0,null,accountInfoObj,true));

        // Each account bean stores i + 1 as its index, because 0 is used by the header beans.
        for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {
            AccountInfoObj accountInfoObj1 = payloadLanAccntInfoRes.getAccountInfoObj()[i];

            try {
                // Unchecked mode has a status filter. For example, an account with status "A" and
                // LAN "61234" goes into listGriha labelled as its product code, ":" and "61234".
                if (!flexiCreditCheckbox.isChecked()) {
                    if (accountInfoObj1.getLoan_status().equals(getActivity().getResources().getString(R.string.disbursed))||accountInfoObj1.getLoan_status().equals(activeLanStatus.open)||accountInfoObj1.getLoan_status().equals("A")) {
                        // A LAN starting with "6" goes to listGriha, whatever its product.
                        if (accountInfoObj1.getLan().startsWith("6")) {
                            listGriha.add(new LanAccountInfoBean(accountInfoObj1.getLan(), accountInfoObj1.getProduct_actual_code() + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                        } else if (accountInfoObj1.getProduct_used_for().equals("LAS")) {
                            listOther.add(new LanAccountInfoBean(accountInfoObj1.getLan(), "LAS" + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                        } else {
                            lanAccountBeanSub.setParent(true);
                            if (!accountInfoObj1.getProduct_actual_code().equals("")) {
                                // product_used_for is compared with the flexi product name sent in
                                // the same reply, getFlexi_extended().getProduct_flexi_credit().
                                // If flexi_extended is null, this throws and the account is
                                // skipped.
                                if (accountInfoObj1.getProduct_used_for().equals(payloadLanAccntInfoRes.getFlexi_extended().getProduct_flexi_credit())) {
                                    listOther.add(new LanAccountInfoBean(accountInfoObj1.getLan(), "FlexiCredit" + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                                    // This copies loan_end_date into emi_end_date and
                                    // first_emi_date into emi_start_date on the shared response
                                    // object. selectLan's EMI date fields then show these values
                                    // for such accounts.
                                    accountInfoObj1.setEmi_end_date(accountInfoObj1.getLoan_end_date());
                                    accountInfoObj1.setEmi_start_date(accountInfoObj1.getFirst_emi_date());
                                    accountInfoObj1.setLast_emi_paid(accountInfoObj1.getLast_emi_paid());
                                    accountInfoObj1.setFirst_disbursal_loan_date(accountInfoObj1.getFirst_disbursal_loan_date());

                                } else {
                                    listOther.add(new LanAccountInfoBean(accountInfoObj1.getLan(), accountInfoObj1.getProduct_actual_code() + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                                }
                            } else {
                                // An empty product code is also labelled "FlexiCredit:" followed
                                // by the LAN.
                                listOther.add(new LanAccountInfoBean(accountInfoObj1.getLan(), "FlexiCredit" + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                            }
                        }
                    }
                }
            }catch (Exception e ){
                // Any exception, such as a null loan_status, LAN or product_used_for, skips the
                // rest of this iteration. That includes the list rebuild below, so the adapter is
                // not refreshed for this account.
                continue;
            }
            try {
                // Checked mode has no status filter, so closed accounts are listed as well. The
                // labels also differ here: a LAN starting with "6" shows the product code without
                // ":" only for the R.string.irrplus code, and the LAN alone otherwise.
                if(flexiCreditCheckbox.isChecked())
                {
                    if(accountInfoObj1.getLan().startsWith("6")){
                        if (accountInfoObj1.getProduct_actual_code().equals(getActivity().getResources().getString(R.string.irrplus))) {
                            listGriha.add(new LanAccountInfoBean(accountInfoObj1.getLan(), accountInfoObj1.getProduct_actual_code() + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                        } else {
                            listGriha.add(new LanAccountInfoBean(accountInfoObj1.getLan(), accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                        }
                    }
                    else if (accountInfoObj1.getProduct_used_for().equals("LAS"))
                    {
                        listOther.add(new LanAccountInfoBean(accountInfoObj1.getLan(), "LAS" + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));

                    }
                    else {
                        lanAccountBeanSub.setParent(true);
                        // When the product code is empty, the label uses the R.string.flexicredit
                        // text instead of the literal "FlexiCredit".
                        if (accountInfoObj1.getProduct_actual_code().equals(""))
                            listOther.add(new LanAccountInfoBean(accountInfoObj1.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                        else {
                            if (accountInfoObj1.getProduct_used_for().equals(payloadLanAccntInfoRes.getFlexi_extended().getProduct_flexi_credit())) {
                                listOther.add(new LanAccountInfoBean(accountInfoObj1.getLan(), "FlexiCredit" + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                                accountInfoObj1.setEmi_end_date(accountInfoObj1.getLoan_end_date());
                                accountInfoObj1.setEmi_start_date(accountInfoObj1.getFirst_emi_date());
                                accountInfoObj1.setLast_emi_paid(accountInfoObj1.getLast_emi_paid());
                                accountInfoObj1.setFirst_disbursal_loan_date(accountInfoObj1.getFirst_disbursal_loan_date());

                            } else {
                                listOther.add(new LanAccountInfoBean(accountInfoObj1.getLan(), accountInfoObj1.getProduct_actual_code() + ":" + accountInfoObj1.getLan(), i + 1, accountInfoObj1.getApp_ref(), accountInfoObj1));
                            }
                        }
                    }
                }
            }catch (Exception e ){
                continue;
            }
            // If there are more accounts selection for Fullerton + Griha Shakti have to be shown
            try {
                // After each account, list goes back to just the select placeholder as soon as any
                // group holds more than its header. The groups are then appended below, so the
                // final list reflects the groups after the last account. For example, a single
                // "LAS" account gives [select, general header, LAS:LAN].
                if (listGriha.size() != 1 || listOther.size() != 1 || listflexicredit.size()!=1) {
                    list.clear();
                    LanAccountInfoBean lanAccountBean = new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectaccountlan), getActivity().getResources().getString(R.string.selectaccountlan), 0, null, null, true);
                    list.add(lanAccountBean);
                }
            } catch (Exception e ){
                continue;
            }
            try {
                // The groups are appended in a fixed order: general, then flexicredit, then the
                // "6" group. A group that holds only its header is left out.
                if (listOther.size() > 1) {
                    list.addAll(listOther);
                }
                if (listflexicredit.size()>1)
                {
                    list.addAll (listflexicredit);
                }
                if (listGriha.size() > 1) {
                    list.addAll(listGriha);
                }

                // The adapter builds its rows using LanAccountList's class name. The click
                // callback is empty because selection is handled by the spinner's listener
                // instead.
                String className = LanAccountList.class.getName();
                ViewClickCallback clickListener = new ViewClickCallback() {

                    @Override
                    public void clicked(View v, int pos) {
                    }
                };
                ListAdapter listAdapter = new ListAdapter(className, getActivity(), list, clickListener);
                // A new adapter is set after every account. If the account array is empty, the
                // loop never runs and the spinner keeps its previous adapter.
                spnLanAccount.setAdapter(listAdapter);

            }catch (Exception e ){

            }
        }
        // The preselection rule works like this. A case-insensitive match on lan wins at once, and
        // header rows are skipped. With an empty lan the first real row wins. Otherwise each real
        // row overwrites selectedPos, so the last one is chosen. For example, with rows [select,
        // header, A1, A2]: lan "A2" gives 3, lan "X" gives 3, and lan "" gives 2.
        int selectedPos = 0;
        for (int i = 0; i < list.size(); i++) {
            try {
                LanAccountInfoBean lanAccountInfoBean = (LanAccountInfoBean) list.get(i).getBean();
                String lanAccount = lanAccountInfoBean.getLanAccount();
                // If lan is null, this call throws on every row. The catch below absorbs each one,
                // so selectedPos stays 0.
                if (lan.equalsIgnoreCase(lanAccountInfoBean.getLanAccount())) {
                    selectedPos = i;
                    break;
                } else if (lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.selectaccountlan))
                        || lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.GrihaShakti))
                        || lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.Fullerton))) {
                    continue;
                } else {
                    try {
                        // Without a preselected LAN the first real account is chosen
                        if (TextUtils.isEmpty(lan)) {
                            selectedPos = i;
                            break;
                        }
                    } catch (Exception e) {

                    }

                    selectedPos = i;

                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // The chosen row is shown through the spinner. When the spinner reports the selection,
        // itemSelected fills the fields.
        spnLanAccount.setSelection(selectedPos);

    }

    /**
     * The callback's arguments are not used. The row is read from spnLanAccount.getSelectedItem(),
     * and getLanAccountValue holds the label text built in intiateAccountList.
     */
    @OnItemSelected(R.id.spnLanAccount)
    void itemSelected(AdapterView<?> spn, View view, int position, final long id) {
        LanAccountInfoBean lanAccountInfoBean = (LanAccountInfoBean) spnLanAccount.getSelectedItem();
        String lan = lanAccountInfoBean.getLanAccountValue();
        // Header rows are recognised by substrings of their label. For a header, the fields are
        // cleared and no account is shown.
        if (lan.contains("Select ") || lan.contains("Fullerton") || lan.contains("Griha")) {
            resetAccountData();
            return;
        }
        // Clearing before selectLan matters: any field whose try block fails in selectLan then
        // stays blank instead of showing the previously selected account.
        resetAccountData();
        selectLan(position);

    }

    // Clear existing account data
    private void resetAccountData() {
        // Both the standard layout's fields and the LAS fields are cleared here.
        txtProduct.setText("");
        txtLoanAmt.setText("");
        txtEmiAmt.setText("");
        txtLoanStartDate.setText("");
        txtLoanEndDate.setText("");
        txtLoanTenure.setText("");
        txtLoanStatus.setText("");
        txtTotalEmiAmt.setText("");
        txtEmiStartData.setText("");
        txtEmiEndDate.setText("");
        txtEmiOverdueCount.setText("");
        txtLastEMIPaid.setText("");
        txtNextEMIDue.setText("");
        txtInstlmntPaid.setText("");
        txtBounceCharge.setText("");
        txtChequeReturnNum.setText("");
        txtOverDueAmt.setText("");
        txtFirstDisbursalDate.setText("");
        txtLastDisbursalDate.setText("");
        txtPenelInterest.setText("");
        txtPricipalOutstanding.setText("");
        txtTotalOutstanding.setText("");
        txtProductlas.setText("");
        txtLoanAmtlas.setText("");
        txtTotalEmiAmtlas.setText("");
        txtLoanStartDatelas.setText("");
        txtLoanEndDatelas.setText("");
        txtEmiAmtlas.setText("");
        txtutilizedlas.setText("");
        txtinterestratelas.setText("");
        txtbouncechargelas.setText("");
        txtoverduelas.setText("");
        txtpenalinterestlas.setText("");
        txtlastdisbursallas.setText("");
        txtfirstdisbursallas.setText("");
    }

    private void resetAccountLasData () {
    }


    private void setHistory(int value) {
        for (int j = 0; j < payloadLanAccntInfoRes.getAccountInfoObj().length; j++) {
            //Setting History
            History[] historys1 = new History[5];
            for (int i = 0; i < 5; i++) {
                History history = new History();
                history.setAmount("14,308.00" + i + j);
                history.setDate("15-Jan-2016" + i + j);
                history.setParticulars("dummy_data" + i + j);
                history.setStatus("0" + i + j);
                historys1[i] = history;
            }
            payloadLanAccntInfoRes.getAccountInfoObj()[j].setHistory(historys1);
        }
        selectLan(value);


    }

    /**
     * The position argument is not used to find the account. The LAN of the selected bean is
     * matched against the stored reply, and the last match wins. If nothing matches, an empty
     * AccountInfoObj is used.
     */
    private void selectLan(int position) {
        if (payloadLanAccntInfoRes == null)
            return;

        try {
            LanAccountInfoBean lanAccountInfoBean = (LanAccountInfoBean) spnLanAccount.getSelectedItem();
            AccountInfoObj accountInfoObj = new AccountInfoObj();
            for (int i = 0; i < payloadLanAccntInfoRes.getAccountInfoObj().length; i++) {
                if (lanAccountInfoBean.getLanAccount().equals(payloadLanAccntInfoRes.getAccountInfoObj()[i].getLan())) {
                    accountInfoObj = payloadLanAccntInfoRes.getAccountInfoObj()[i];
                }
            }
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
            try {
                // The three layout cases are: product_used_for containing "Flexi Credit",
                // containing "LAS", or anything else. A null product_used_for throws and the catch
                // leaves the visibility unchanged.
                if(accountInfoObj.getProduct_used_for().contains("Flexi Credit"))
                {
                    if(llFlexiCreditDetails.getVisibility()==View.GONE)
                    {
                        llFlexiCreditDetails.setVisibility(View.VISIBLE);
                    }

                    if (llLastDisbursalDate.getVisibility()==View.VISIBLE)
                    {
                        llLastDisbursalDate.setVisibility (View.GONE);

                    }
                    if (llChequeReturnNum.getVisibility()==View.VISIBLE)
                    {
                        llChequeReturnNum.setVisibility (View.GONE);
                    }
                    lasotherinfo.setVisibility (View.GONE);
                    lasinstallmentinfo.setVisibility (View.GONE);
                    lllasaccountDetails.setVisibility (View.GONE);
                    lineartherinfo.setVisibility (View.VISIBLE);
                    installmentinfofexi.setVisibility (View.VISIBLE);

                }
                else if (accountInfoObj.getProduct_used_for().contains("LAS"))
                {
                    // In the "LAS" case, the LAS detail, installment and other-info groups are
                    // shown, and the flexi, general other-info and last-disbursal rows are hidden.
                    llFlexiCreditDetails.setVisibility (View.GONE);
                    lllasaccountDetails.setVisibility (View.VISIBLE);
                    installmentinfofexi.setVisibility (View.GONE);
                    lasinstallmentinfo.setVisibility (View.VISIBLE);
                    lasotherinfo.setVisibility (View.VISIBLE);
                    lineartherinfo.setVisibility (View.GONE);
                    llLastDisbursalDate.setVisibility (View.GONE);

                }
                else{
                    // In the general case, the cheque-return and last-disbursal rows are shown
                    // again and the LAS groups are hidden.
                    if(llChequeReturnNum.getVisibility()==View.GONE)
                    {
                        llChequeReturnNum.setVisibility(View.VISIBLE);
                    }
                    if (llLastDisbursalDate.getVisibility()==View.GONE)
                    {
                        llLastDisbursalDate.setVisibility (View.VISIBLE);
                    }
                    lineartherinfo.setVisibility (View.VISIBLE);
                    lasotherinfo.setVisibility (View.GONE);
                    llFlexiCreditDetails.setVisibility(View.VISIBLE);
                    lllasaccountDetails.setVisibility (View.GONE);
                    installmentinfofexi.setVisibility (View.VISIBLE);
                    lasinstallmentinfo.setVisibility (View.GONE);

                }
            }catch (Exception e ){

            }
            // From here on, each field has its own try block. One bad value leaves only that field
            // as resetAccountData left it, and the others are still filled.
            try {


                if (accountInfoObj.getProduct_desc() != null) {
                    // checkstring swaps known product descriptions for resource strings, so the
                    // shown text can differ from the raw description.
                    txtProduct.setText(checkstring(accountInfoObj.getProduct_desc()));
                } else {
                    txtProduct.setText(EMPTY_DATA);
                }
                // Each LAS-only field repeats this test: a null or non-"LAS" product_used_for
                // writes EMPTY_DATA, and "LAS" writes the account's value.
                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtProductlas.setText(EMPTY_DATA);
                }
                else
                {
                    txtProductlas.setText (accountInfoObj.getProduct_desc ());
                }
            }catch (Exception e ){

            }
            try {
                if (accountInfoObj.getLoan_amount() == null || accountInfoObj.getLoan_amount().equals("")) {
                    txtLoanAmt.setText(EMPTY_DATA);
                } else {
                    // Amounts go through Utility.roundOfConversion before display, and a null or
                    // empty amount shows EMPTY_DATA instead.
                    txtLoanAmt.setText(Utility.roundOfConversion(accountInfoObj.getLoan_amount()));
                }

                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtLoanAmtlas.setText(EMPTY_DATA);
                }
                else
                {
                    // A null flexi_specic throws here and leaves this LAS field blank.
                    txtLoanAmtlas.setText (accountInfoObj.getFlexi_specic().getSanction_limit());
                }
            }catch (Exception e ){

            }
            try {
                // TextUtils.isEmpty covers both null and "", so either one gives EMPTY_DATA.
                if (!TextUtils.isEmpty(accountInfoObj.getEmi_amount())) {
                    txtEmiAmt.setText(Utility.roundOfConversion(accountInfoObj.getEmi_amount()));
                } else {
                    txtEmiAmt.setText(EMPTY_DATA);
                }
            }catch (Exception e ){

            }
            try {

                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtTotalEmiAmtlas.setText(EMPTY_DATA);
                }
                else
                {
                    txtTotalEmiAmtlas.setText (accountInfoObj.getFlexi_specic().getUtilized_limit());
                }
            }catch (Exception e ){

            }


            try {

                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtLoanStartDatelas.setText(EMPTY_DATA);
                }
                else
                {
                    // In the LAS layout, the start-date field shows flexi_specic's expiry_date,
                    // and the end-date field below shows original_tenure.
                    txtLoanStartDatelas.setText (accountInfoObj.getFlexi_specic().getExpiry_date());
                }
            }catch (Exception e ){

            }

            try {


                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtLoanEndDatelas.setText(EMPTY_DATA);
                }
                else
                {
                    txtLoanEndDatelas.setText (accountInfoObj.getOriginal_tenure());
                }

            }catch (Exception e ){

            }
            try {
                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtEmiAmtlas.setText(EMPTY_DATA);
                }
                else
                {
                    txtEmiAmtlas.setText (accountInfoObj.getFlexi_specic().getSanction_limit());

                }
            }catch (Exception e ){

            }

            try {
                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtutilizedlas.setText(EMPTY_DATA);
                }
                else
                {
                    txtutilizedlas.setText (accountInfoObj.getFlexi_specic().getUtilized_limit());

                }
            }catch (Exception e ){

            }

            try {
                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtinterestratelas.setText(EMPTY_DATA);
                }
                else
                {
                    txtinterestratelas.setText (accountInfoObj.getFlexi_specic().getRoi());

                }
            }catch (Exception e ){

            }

            try {
                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtbouncechargelas.setText(EMPTY_DATA);
                }
                else
                {
                    txtbouncechargelas.setText(accountInfoObj.getBounce_charges());

                }
            }catch (Exception e ){

            }
            try {
                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtoverduelas.setText(EMPTY_DATA);
                }
                else
                {
                    txtoverduelas.setText (accountInfoObj.getOverdue_amount());
                }
            }catch (Exception e ){

            }
            try {

                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtpenalinterestlas.setText(EMPTY_DATA);
                }
                else
                {
                    txtpenalinterestlas.setText (accountInfoObj.getFlexi_specic().getPenal_charge_due());


                }
            }catch (Exception e ){

            }
            try {


                if(accountInfoObj.getProduct_used_for()==null || !accountInfoObj.getProduct_used_for().equals("LAS")) {
                    txtfirstdisbursallas.setText(EMPTY_DATA);
                }
                else
                {
                    // Dates are reformatted by Utility.oneDateStrToOther into the dd-MMM-yyyy
                    // pattern before display.
                    String value3 = Utility.oneDateStrToOther(accountInfoObj.getFirst_disbursal_loan_date(), "dd-MMM-yyyy");
                    txtfirstdisbursallas.setText(value3);

                }
            }catch (Exception e ){

            }

            try {
                // For the general layout, a null or empty first disbursal date shows EMPTY_DATA;
                // otherwise it is reformatted to dd-MMM-yyyy.
                if(accountInfoObj.getFirst_disbursal_loan_date()==null || accountInfoObj.getFirst_disbursal_loan_date().equals("")){
                    txtFirstDisbursalDate.setText(EMPTY_DATA);
                }else {
                    String value = Utility.oneDateStrToOther(accountInfoObj.getFirst_disbursal_loan_date(), "dd-MMM-yyyy");
                    txtFirstDisbursalDate.setText(value);
                }


            }catch (Exception e ){

            }

            try {
                // The conversion runs before the checks, so if it throws, the catch leaves the
                // field blank. When the checks pass, the raw string is shown rather than value1.
                // The literal text "null" counts as missing.
                String value1 = Utility.oneDateStrToOther(accountInfoObj.getLast_disbursal_loan_date(), "dd-MMM-yyyy");

                if(accountInfoObj.getLast_disbursal_loan_date().equals("null")
                        || accountInfoObj.getLast_disbursal_loan_date().equals("")
                        || accountInfoObj.getLast_disbursal_loan_date()==null) {
                    txtLastDisbursalDate.setText(EMPTY_DATA);
                } else {
                    txtLastDisbursalDate.setText(accountInfoObj.getLast_disbursal_loan_date());
                }

            }catch (Exception e ){

            }

            // This line is not inside its own try block. A null loan_status throws to the outer
            // catch, which logs the error and skips every field after this one.
            if (accountInfoObj.getLoan_status().equals(status.closed)||accountInfoObj.getLoan_status().equals(status.closed1)||accountInfoObj.getLoan_status().equals("C")) {
                txtLoanStatus.setText(getActivity().getResources().getString(R.string.close));
            }
            else {
                txtLoanStatus.setText(getActivity().getResources().getString (R.string.active));
            }
            try {
                if(accountInfoObj.getEmi_amount()==null || accountInfoObj.getEmi_amount().equals(""))
                {
                    txtTotalEmiAmt.setText(EMPTY_DATA);
                }
                else
                    txtTotalEmiAmt.setText(Utility.roundOfConversion(accountInfoObj.getEmi_amount()));
            }catch (Exception e ){

            }
            try {

                // A count that contains "." goes through roundOfConversion, while a whole number
                // is shown as sent. For example, "3.0" is converted and "3" is not.
                if(accountInfoObj.getEmi_overdue_count()==null || accountInfoObj.getEmi_overdue_count().equals(""))
                {
                    txtEmiOverdueCount.setText(EMPTY_DATA);
                }
                else if (accountInfoObj.getEmi_overdue_count().contains("."))
                {
                    txtEmiOverdueCount.setText (Utility.roundOfConversion (accountInfoObj.getEmi_overdue_count ()));
                }

                else
                    txtEmiOverdueCount.setText(accountInfoObj.getEmi_overdue_count());
            }catch (Exception e ){

            }
            try {
                if(accountInfoObj.getOriginal_tenure()==null || accountInfoObj.getOriginal_tenure().equals(""))
                {
                    txtLoanTenure.setText(EMPTY_DATA);
                }
                else
                txtLoanTenure.setText(accountInfoObj.getOriginal_tenure());
            }catch (Exception e ){

            }
            try {
                if(accountInfoObj.getLoan_end_date()==null || accountInfoObj.getLoan_end_date().equals(""))
                {
                    txtLoanEndDate.setText(EMPTY_DATA);
                }
                else
                    txtLoanEndDate.setText(accountInfoObj.getLoan_end_date());
            }catch (Exception e ){

            }
            try {
                if(accountInfoObj.getLoan_start_date()==null || accountInfoObj.getLoan_start_date().equals(""))
                {
                    txtLoanStartDate.setText(EMPTY_DATA);
                }
                else
                    txtLoanStartDate.setText(accountInfoObj.getLoan_start_date());
            }catch (Exception e ){

            }
            try {
                // The empty check runs first, so a null date throws there and the catch leaves the
                // field blank. A literal "null" shows EMPTY_DATA.
                if(accountInfoObj.getEmi_start_date().equals("") || accountInfoObj.getEmi_start_date()==null
                        || accountInfoObj.getEmi_start_date().equals("null"))
                {
                    txtEmiStartData.setText(EMPTY_DATA);
                }
                else
                    txtEmiStartData.setText(Utility.oneDateStrToOther(accountInfoObj.getEmi_start_date(), "dd-MMM-yyyy"));
            }catch (Exception e ){

            }
            try {
                if(accountInfoObj.getEmi_end_date().equals("")||accountInfoObj.getEmi_end_date()==null
                        || accountInfoObj.getEmi_end_date().equals("null"))
                {
                    txtEmiEndDate.setText(EMPTY_DATA);
                }
                else
                    txtEmiEndDate.setText(Utility.oneDateStrToOther(accountInfoObj.getEmi_end_date(), "dd-MMM-yyyy"));
            }catch (Exception e ){

            }

            // This conversion is outside any try block, so a failure here goes to the outer catch
            // and skips all later fields. A result of "01-Jan-1900" is treated as no date and
            // shown blank.
            String ValueLastPaid = Utility.oneDateStrToOther(accountInfoObj.getLast_emi_paid(), "dd-MMM-yyyy");

            if(ValueLastPaid.equals("01-Jan-1900"))
                ValueLastPaid = "";

            // Starting from "" means a failed conversion leaves the next-due field blank, and the
            // same sentinel date is also shown blank.
            String ValueNextDue = "";
            try {

                ValueNextDue = Utility.oneDateStrToOther(accountInfoObj.getNext_emi_duedate(), "dd-MMM-yyyy");
            }catch (Exception e)
            {

            }


            if(ValueNextDue.equals("01-Jan-1900"))
                txtNextEMIDue.setText("");
            else
                txtNextEMIDue.setText(ValueNextDue);

            if(ValueLastPaid.equals("01-Jan-1900"))
                txtLastEMIPaid.setText("");
            else
                txtLastEMIPaid.setText(ValueLastPaid);
            try{
                // As with the EMI dates, the empty check runs first, so a null count throws and
                // the field stays blank.
                if(accountInfoObj.getInstallments_paid_tilldate().equals("")||accountInfoObj.getInstallments_paid_tilldate()==null
                ||accountInfoObj.getInstallments_paid_tilldate().equals(""))
                {
                    txtInstlmntPaid.setText(EMPTY_DATA);
                }
                else
                    txtInstlmntPaid.setText(accountInfoObj.getInstallments_paid_tilldate());
            }catch (Exception e ){

            }
            try {
                if(accountInfoObj.getBounce_charges()==null || accountInfoObj.getBounce_charges().equals(""))
                {
                    txtBounceCharge.setText(EMPTY_DATA);
                }else if (accountInfoObj.getBounce_charges().contains(".")) {
                      txtBounceCharge.setText (Utility.roundOfConversion (accountInfoObj.getBounce_charges ()));
                }
                else
                    txtBounceCharge.setText(accountInfoObj.getBounce_charges());
            }catch (Exception e ){

            }
            try {
                // Only "" and the literal "null" show EMPTY_DATA. A real null throws and leaves
                // the field blank.
                if(accountInfoObj.getCheque_return_count().equals("")||
                        accountInfoObj.getCheque_return_count().equals("null"))
                {
                    txtChequeReturnNum.setText(EMPTY_DATA);
                }
                else
                    txtChequeReturnNum.setText(accountInfoObj.getCheque_return_count());
            }catch (Exception e ){

            }
            // The remaining amount fields follow one rule: null or empty shows EMPTY_DATA, a value
            // containing "." goes through roundOfConversion, and anything else is shown unchanged.
            try {
                if(accountInfoObj.getOverdue_amount()==null || accountInfoObj.getOverdue_amount().equals(""))
                {
                    txtOverDueAmt.setText(EMPTY_DATA);
                } else if (accountInfoObj.getOverdue_amount().contains(".")) {
                    txtOverDueAmt.setText (Utility.roundOfConversion (accountInfoObj.getOverdue_amount ()));
                }

                else
                    txtOverDueAmt.setText(accountInfoObj.getOverdue_amount());
            }catch (Exception e ){

            }
            try {
                if(accountInfoObj.getPenal_interest()==null || accountInfoObj.getPenal_interest().equals(""))
                {
                    txtPenelInterest.setText(EMPTY_DATA);
                } else if (accountInfoObj.getPenal_interest().contains(".")) {
                    txtPenelInterest.setText (Utility.roundOfConversion (accountInfoObj.getPenal_interest ()));
                }

                else
                    txtPenelInterest.setText(accountInfoObj.getPenal_interest());
            }catch (Exception e ){

            }
            try {
                if(accountInfoObj.getPrincipal_outstanding()==null || accountInfoObj.getPrincipal_outstanding().equals(""))
                {
                    txtPricipalOutstanding.setText(EMPTY_DATA);
                } else if (accountInfoObj.getPrincipal_outstanding().contains(".")) {
                    txtPricipalOutstanding.setText (Utility.roundOfConversion (accountInfoObj.getPrincipal_outstanding ()));
                }

                else
                    txtPricipalOutstanding.setText(accountInfoObj.getPrincipal_outstanding());
            }catch (Exception e){

            }
            try {
                if(accountInfoObj.getTotal_outstanding()==null || accountInfoObj.getTotal_outstanding().equals(""))
                    txtTotalOutstanding.setText(EMPTY_DATA);
                else if (accountInfoObj.getTotal_outstanding().contains(".")) {
                    txtTotalOutstanding.setText (Utility.roundOfConversion (accountInfoObj.getTotal_outstanding ()));
                }

                else
                    txtTotalOutstanding.setText (accountInfoObj.getTotal_outstanding());
            }catch (Exception e ){

            }

            String className = LanAccountList.class.getName();
            ViewClickCallback clickListener = new ViewClickCallback() {

                @Override
                public void clicked(View v, int pos) {
                }
            };
        } catch (Exception e) {
            // This is reached only by a failure outside the per-field try blocks. It logs the
            // message, and any field not yet written stays blank.
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }

    /**
     * Four exact descriptions map to resource strings; any other description is returned as is.
     * The string switch needs a non-null argument, which the caller checks before calling.
     */
    private String checkstring(String product_descr) {
        switch (product_descr) {
            case "Personal Loan":
                return  getActivity().getResources().getString (R.string.personal);
            case "Flexi Credit - Salaried":
                return getActivity().getResources().getString (R.string.fsal);
            case "Home Loan":
                return getActivity().getResources().getString (R.string.homeloan);
            case "Personal Loan/Business Loan":
                return getActivity().getResources().getString (R.string.businesspersonal);
            default:
                return product_descr;
        }


    }

    /**
     * Shows the empty view with message
     */
    private void setEmptyList(String msg) {
        // This clears the backing list, sets msg on emptyElement and makes it the ListView's empty
        // view before notifying the adapter. Any failure is logged, not thrown.
        try {
            if (listLastTransaction != null) {
                listLastTransaction.clear();
            }

            emptyElement.setText(msg);
            lstTransactionList.setEmptyView(emptyElement);
            adapterLastTransaction.notifyDataSetChanged();
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }

    /**
     * Gives callers the bound spinner. It returns null after unbindView.
     */
    public Spinner getSpnLanAccount() {
        return spnLanAccount;
    }

    @Override
    public void unbindView() {
        // After this call all bound fields are null. Callbacks that run later and reach
        // intiateAccountList or selectLan will find null views.
        ButterKnife.unbind(this);
    }

    /**
     * Returns the inherited activity field. The Success callback checks this for null before doing
     * anything.
     */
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
        return navDrawer;
    }

    /**
     * This object supplies no application context. It returns null, as do getBaseDao and
     * getUbuntuTypeFace below.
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
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }
}
