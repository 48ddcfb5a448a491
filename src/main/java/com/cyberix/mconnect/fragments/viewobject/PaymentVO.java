/*
 * Runs a loan payment form. It loads the customer profile, loan accounts and gateway settings from
 * backend services, fills the account, payment-type and payment-mode spinners, and pre-fills the
 * amount from the chosen account's dues. Selection drives the chain: onLanAccountSelection
 * rebuilds the payment types, onPaymentTypeSelection sets the amount and its limit, and doPayment
 * runs formValidation before validatePayment requests a token. The token then goes to the
 * PaymentOptions activity, to the PaytmPayment activity, or to a UPI flow polled every ten seconds
 * under a five-minute CounterTimer. Static fields hold the gateway flags, the timer, the UPI
 * dialog and the payment status that setPaymentStatus stores for onResume.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sydavik.sdk.PaymentOptions;
import com.cyberix.mconnect.Bot.utils.NetworkUtility;
import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AnalyticsUtils;
import com.cyberix.mconnect.Utility.Constant;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.postlogin.PaytmPayment;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LanAccountInfoBean;
import com.cyberix.mconnect.list.bean.PaymentsBean;
import com.cyberix.mconnect.list.views.LanAccountList;
import com.cyberix.mconnect.list.views.PaymentsList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.notifcation.DeviceDetails;
import com.cyberix.mconnect.payment.PaymentCallBack;
import com.cyberix.mconnect.payment.paytm.Payload_PaytmDetails;
import com.cyberix.mconnect.payment.paytm.PaytmDetail;
import com.cyberix.mconnect.payment.paytm.PaytmDeviceDetailRequest;
import com.cyberix.mconnect.payment.paytm.PaytmRequest;
import com.cyberix.mconnect.payment.paytm.PaytmResponse;
import com.cyberix.mconnect.payment.paytm.PaytmResponseData;
import com.cyberix.mconnect.payment.paytm.PaytmServiceReq;
import com.cyberix.mconnect.payment.paytm.PaytmUpdateTransactionRequest;
import com.cyberix.mconnect.payment.paytm.PaytmUpdateTransactionResponse;
import com.cyberix.mconnect.payment.paytm.UpdateTransactionData;
import com.cyberix.mconnect.retrofit.ApiClient;
import com.cyberix.mconnect.retrofit.ApiInterface;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.cyberix.mconnect.service.gson.PayloadDevicePaymentTokenReq;
import com.cyberix.mconnect.service.gson.PayloadDevicePaymentTokenRes;
import com.cyberix.mconnect.service.gson.PayloadDeviceUPIPaymentTokenReq;
import com.cyberix.mconnect.service.gson.PayloadDeviceUPIPaymentTokenRes;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;
import com.cyberix.mconnect.service.gson.PayloadLoanClosureReq;
import com.cyberix.mconnect.service.gson.PayloadLoanClosureresponse;
import com.cyberix.mconnect.service.gson.PayloadUPIQueryPaymentResponse;
import com.cyberix.mconnect.service.gson.PayloadUpiQueryRequest;
import com.cyberix.mconnect.service.gson.PaytmtxnStatus;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works on a view that is already inflated and passed in, binding its widgets with ButterKnife.
 * The getters at the end return the activity, service request, service detail and helper objects
 * kept by FragViewObjectImplementer.
 */
public class PaymentVO extends FragViewObjectImplementer {

	/**
	 * Holds a whole-number amount. onPaymentTypeSelection writes rounded values here, and
	 * formValidation refuses any text containing a dot.
	 */
	@Bind(R.id.edtTxtAmount)
	EditText edtTxtAmount;

	/**
	 * Payment-type spinner of PaymentsBean rows, rebuilt by intiatePaymentTypeList. Other code
	 * reads both its position (4 and 5 in onPaymentTypeSelection) and the selected bean's
	 * identifier, content and pay type.
	 */
	@Bind(R.id.spnPayments)
	Spinner spnPayments;
	@Bind(R.id.btnPayNow)
	Button btnPayNow;
	/**
	 * Shown only when paytmService has reported the gateway for the selected account's group and
	 * the UPI mode is not chosen. Its listener in the constructor calls doPayment with type
	 * "paytm".
	 */
	@Bind(R.id.btnPayNowPaytm)
	Button btnPayNowPaytm;
	@Bind(R.id.edtTxtCustName)
	TextView txtCustName;
	@Bind(R.id.edtTxtEmailId)
	EditText edtTxtEmailId;
	@Bind(R.id.edtTxtMobileNum)
	EditText edtTxtMobileNum;
	@Bind(R.id.edtTxtRemarks)
	EditText edtTxtRemarks;
	/**
	 * Payment-mode spinner filled by getTransactionType with three rows. Index 0 is the prompt,
	 * which formValidation refuses, and index 2 is the UPI row, which formValidation checks
	 * against the 1,00,000 cap.
	 */
	@Bind(R.id.spnVPA)
	Spinner spnVPA;
	/**
	 * The visibility of this field is the switch for UPI: validatePayment treats a visible field
	 * as a UPI payment, so the mode spinner's listener must keep the two in step.
	 */
	@Bind(R.id.edtTxtVPA)
	EditText edtTxtVPA;
	/**
	 * Account spinner built by initiateAccountList. Position 0 is the prompt and group header rows
	 * sit among the account rows, so several checks compare the selected label with the header
	 * strings.
	 */
	@Bind(R.id.spnLanAccount)
	Spinner spnLanAccount;
	/**
	 * Only one of layoutSuccess and scrlViewContent is visible at a time. paymentTransactionScreen
	 * shows the result layout, while onResume and intiateNewPaymentUI switch back to the form.
	 */
	@Bind(R.id.layout_success)
	View layoutSuccess;
	@Bind(R.id.scrlViewContent)
	ScrollView scrlViewContent;
	@Bind(R.id.txtStatus)
	TextView txtStatus;
	@Bind(R.id.txtTransactionID)
	TextView txtTransactionID;
	@Bind(R.id.txtNarration)
	TextView txtNarration;
	@Bind(R.id.txtEmail)
	TextView txtEmail;
	@Bind(R.id.txtPhoneNumber)
	TextView txtPhoneNumber;
	@Bind(R.id.txtAmount)
	TextView txtAmount;
	@Bind(R.id.txtPaymentType)
	TextView txtPaymentType;
	@Bind(R.id.txtLanNumber)
	TextView txtLanNumber;
	@Bind(R.id.txtPaymentResponseScreenMsg)
	TextView txtPaymentResponseScreenMsg;
	@Bind(R.id.txtPaymentSuccessCustomerName)
	TextView txtPaymentSuccessCustomerName;
	@Bind(R.id.txt_repay_interest)
	TextView txtinterestamt;
	@Bind(R.id.txt_repay_principal)
	TextView txtprincipalout;
	@Bind(R.id.txt_repay_bounce)
	TextView txtbouncecharges;
	@Bind(R.id.txt_repay_total_overdue)
	TextView txttotaloverdue;
	/**
	 * Holds the overdue breakdown texts. intiatePaymentTypeList shows it only for a "LAS:" account
	 * and hides it in every other branch that touches it.
	 */
	@Bind(R.id.lasotherdeatils)
	LinearLayout lasotherinfopay;

	/**
	 * Total shown during part prepayment. Case 5 of onPaymentTypeSelection fills it with the
	 * rounded closure amount, and formValidation reads it back as the upper limit for the
	 * part-payment amount.
	 */
	@Bind(R.id.edt_lan_amount_futher_pay)
	EditText edtTotalLoanAmount;
	/**
	 * Its selection is sent as reduce in the token request only when the position is above 0.
	 */
	@Bind(R.id.spnReduceType)
	Spinner spnReduceType;
	/**
	 * When checked, initiateAccountList lists accounts of any loan status instead of only the
	 * disbursed ones. Its click listener rebuilds the list from the cached account response.
	 */
	@Bind(R.id.cb_flexi_credit)
	CheckBox flexiCreditCheckbox;

	String mobile_no, callback_url;
	private static final String TAG = PaymentVO.class.getSimpleName();
	/**
	 * Static and replaced by each new PaymentVO, so dialogDismiss and the UPI callbacks act on the
	 * timer of the latest instance.
	 */
	public static CounterTimer timer;
	/**
	 * The last account response given to initiateAccountList. It is kept so that the checkbox can
	 * rebuild the list without a new request, and it stays null until a response arrives.
	 */
	PayloadLanAccntInfoRes LanAccntInfoRes;
	/**
	 * These are working amounts. lasamt is the repayment outstanding, emiAmt is the EMI plus
	 * overdue EMIs, fcAmt is the closure amount that caps LOAN CLOSURE payments, and ppAmt is the
	 * part-prepayment limit, which formValidation reloads from the total field.
	 */
	double lasamt;
	double emiAmt;
	double fcAmt;
	double ppAmt;
	/**
	 * Static dialog reused for the UPI processing message. The constructor creates it,
	 * UPIQueryPayment fills and shows it, and the status branches, dialogDismiss and
	 * CounterTimer.onFinish dismiss it.
	 */
	public static Dialog upiDialog;
	ProgressDialog mProgress;
	/**
	 * validatePayment replaces this with a new Dialog for each UPI confirmation.
	 * CounterTimer.onFinish and the 500 branch of the UPI query failure dismiss whichever instance
	 * is current.
	 */
	public Dialog dialog = new Dialog(getActivity());
	ListAdapter adapterPaymentType;
	ProgressDialog progressDialog;
	/**
	 * Raised just before control leaves for the PaymentOptions activity and again when a UPI
	 * status reply arrives. It is public and static, so it can be read from outside this object.
	 */
	public static boolean isPaymentFragment = false;

	private ArrayList<BaseListBean> dataList = null;
	ArrayList<BaseListBean> dataListPaymentType;

	/**
	 * Shared across instances. validatePayment resets and sets isUPIPayment, isForUPIPayment lets
	 * CounterTimer poll once the first UPI query has gone out, and paytmService records in the two
	 * Paytm flags which gateway types it found.
	 */
	private static boolean isUPIPayment = false, isSuccess = false, isForUPIPayment = false, isPAYTM_MOB_HFC = false, isPAYTM_MOB = false;

	AlertDialog.Builder alertDialog;
	boolean isAlertUPIPayment = true;
	boolean isForUPIQueryPayment = true;
	/**
	 * Set true by onResume when a success screen is shown, and when a completed UPI payment is
	 * acknowledged.
	 */
	public static boolean  isFragmentPayment=false;


	/**
	 * Binds the views first, because every later step touches them. It then prepares the timer and
	 * UPI dialog, tags the input views, and starts loading the gateway settings, profile, accounts
	 * and payment modes. The listeners are attached at the end.
	 */
	public PaymentVO(Activity activity, View view, String custId) {
		super(activity);
		ButterKnife.bind(this, view);
		// 5 × 60 × 1000 = 300000 ms with a tick every 1000 ms, so a UPI payment gets a five-minute
		// window and CounterTimer.onTick runs about 300 times.
		timer = new CounterTimer(5 * 60 * 1000, 1000);
		dataListPaymentType= new ArrayList<>();
		this.custID = custId;
		// Tags these views with a marker string. setTag keeps a single value, so the second tag
		// set on edtTxtRemarks below replaces this one.
		txtCustName.setTag("com.userexperior.dontmask");
		edtTxtAmount.setTag("com.userexperior.dontmask");
		edtTxtMobileNum.setTag("com.userexperior.dontmask");
		edtTxtEmailId.setTag("com.userexperior.dontmask");
		edtTxtRemarks.setTag("com.userexperior.dontmask");
		txtinterestamt.setTag("com.userexperior.dontmask");
		txtbouncecharges.setTag("com.userexperior.dontmask");
		txttotaloverdue.setTag("com.userexperior.dontmask");
		txtprincipalout.setTag("com.userexperior.dontmask");
		edtTxtVPA.setTag("com.userexperior.dontmask");
		edtTxtRemarks.setTag("com.userexperior.ueSecureView");
		// Created per instance but stored statically, so the latest PaymentVO owns the dialog used
		// by the UPI status flow.
		upiDialog = new Dialog(getActivity());
		Utils.setMobileEditText(getEdtTxtMobileNum());
		// These calls start independent requests. paytmService fills the gateway flags
		// asynchronously, so the Paytm button reflects whatever the flags hold when a selection
		// handler runs. getlanUserInfo also resets the payment modes and, on success, calls
		// getAccountDetail again, so the account list can be built twice.
		paytmService();
		getlanUserInfo();
		getAccountDetail();
		getTransactionType();

		// Rebuilds the account list from the cached response, switching between disbursed-only and
		// all-status accounts. If no response has arrived, initiateAccountList returns on the null
		// value and the list stays as it is.
		flexiCreditCheckbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initiateAccountList(LanAccntInfoRes);
			}
		});
		// Paytm path: the same validation chain as payNow, but with type "paytm". That type makes
		// validatePayment pick a PAYTM gateway and merchant id, and makes makePayment open the
		// PaytmPayment activity.
		btnPayNowPaytm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApplicationClass.getStaticInstance().trackEvent("Payment_via_paytm", "Button_pressed", "Track_event");
				doPayment("paytm");
			}
		});
	}


	/**
	 * Default path with type "sydavik", which makes makePayment open the PaymentOptions activity.
	 * A visible VPA field still turns the request into UPI inside validatePayment, whatever the
	 * type.
	 */
	@OnClick(R.id.btnPayNow)
	void payNow() {
		ApplicationClass.getStaticInstance().trackEvent("Payment_via_sydavik", "Button_pressed", "Track_event");
		doPayment("sydavik");
	}

	/**
	 * Selects the first row whose getLanAccountValue equals LanAccount, ignoring case. An empty
	 * LanAccount returns at once, and no match leaves the selection as it was. Every row is cast
	 * to LanAccountInfoBean, so the list must hold only those.
	 */
	private void setSelection(String LanAccount, Spinner spnLanAccount, ArrayList<BaseListBean> dataList_lan) {
		if (TextUtils.isEmpty(LanAccount)) {
			return;
		}
		for (int i = 0; i < dataList_lan.size(); i++) {
			LanAccountInfoBean bean = (LanAccountInfoBean) dataList_lan.get(i).getBean();
			String lanValue = bean.getLanAccountValue();
			if (lanValue.equalsIgnoreCase(LanAccount)) {
				spnLanAccount.setSelection(i);
				break;
			}
		}
	}

	/**
	 * Refills the reduce spinner. With isEMIselect it gets only the EMI row; otherwise it gets the
	 * selreduce prompt followed by EMI and tenure. Both branches disable the spinner, so its
	 * position stays 0 unless code moves it, and validatePayment then sends an empty reduce.
	 */
	private void setReduceType(boolean isEMIselect) {
		dataList = new ArrayList<>();
		if (isEMIselect) {
			dataList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.emi), getActivity().getResources().getString(R.string.emi), 0, "", null, false));
			spnReduceType.setEnabled(false);
			spnReduceType.setFocusable(false);
		} else {
			spnReduceType.setEnabled(false);
			spnReduceType.setFocusable(false);
			dataList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selreduce), getActivity().getResources().getString(R.string.selreduce), 0, "", null, true));
			dataList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.emi), getActivity().getResources().getString(R.string.emi), 0, "", null, false));
			dataList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.tenure), getActivity().getResources().getString(R.string.tenure), 0, "", null, false));
		}

		// If the adapter cannot be built the error is swallowed and the spinner keeps its previous
		// adapter. The new list is assigned to the shared dataList field, while adapters built
		// earlier keep their own lists.
		try {
			String name = LanAccountList.class.getName();

			ViewClickCallback clickcallback = new ViewClickCallback() {
				@Override
				public void clicked(View view, int positon) {
				}

			};
			ListAdapter adapter = new ListAdapter(name, getActivity(), dataList, clickcallback);
			spnReduceType.setAdapter(adapter);
		} catch (Exception e) {

		}

	}
	/**
	 * Registers the continuation with BaseActivity: when it reports a location through success,
	 * the payment resumes at validatePayment with the same type. The lat/long string is not passed
	 * on.
	 */
	private void setPaymentLocationCallback(final String type){
		((BaseActivity)getActivity()).setPaymentLocationCallback(new PaymentLocationCallback(){
			@Override
			public void success(String latlong){
				validatePayment(type);
			}
		});
	}

	/**
	 * Entry point for both pay buttons. With no network it only shows a toast. Otherwise
	 * formValidation must pass, and the fine-location permission then decides whether
	 * validatePayment runs now or after BaseActivity calls back.
	 */
	private void doPayment(String type){
		if (NetworkUtility.isNetworkConnectionAvailable(getActivity())) {
			if (formValidation()) {

				try {
					if (Utils.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {

						mProgress = new ProgressDialog(getActivity());
						mProgress.setMessage(getActivity().getResources().getString(R.string.pleasewait));
						mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
						mProgress.setIndeterminate(true);
						validatePayment(type);

					} else {

						// The callback is registered before the permission request so that the
						// result can continue the payment. 1106 is the request code passed with
						// the rationale text.
						setPaymentLocationCallback(type);
						Utils.requestPermission((BaseActivity) getActivity(), getActivity().getString(R.string.message_sydavik_location), 1106, Manifest.permission.ACCESS_FINE_LOCATION);

					}

				} catch (Exception e) {
				}
			}
		}else{
			CustomToast.message(getActivity(), getActivity().getResources().getString(R.string.no_network));
		}

	}
	/**
	 * Returns false at the first failing check, after a toast for it. The checks run in this
	 * order: header rows, empty amount, the UPI cap, the limit for the payment type,
	 * part-prepayment bounds, the closure response, then decimals, spinners, mobile, email, VPA
	 * and remarks. A parse failure in an early block skips that check instead of failing the form,
	 * and an exception in the last block still returns true.
	 */
	private boolean formValidation() {


		// The three header labels built by initiateAccountList are selectable rows, so choosing
		// one is refused here before anything else.
		String lanAccount = ((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getLanAccount();
		if (lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.GrihaShakti)) || lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.Fullerton)) || lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.flexicredit))) {
			Toast.makeText(activity,getActivity().getString(R.string.message_select_lan),Toast.LENGTH_SHORT).show();
			return false;
		}
		//Check amount value entered by customer is not empty
		String enteredAmount = getEdtTxtAmount().getText().toString();

		//Check amount greater than 1,00,000 for UPI payment
		try {
			// An empty amount is refused before parsing. Text such as "150.5" throws in
			// Long.parseLong and skips the UPI cap, and the decimal check further down refuses it.
			if (TextUtils.isEmpty(String.valueOf(enteredAmount)) || enteredAmount.equals("")) {
				Toast.makeText(activity, getActivity().getString(R.string.amountempty), Toast.LENGTH_LONG).show();
				return false;
			}
			Long UPIAmount = Long.parseLong(enteredAmount);
			spnVPA.getSelectedItem().toString();
			// Position 2 is the UPI row from getTransactionType. With UPI chosen, 100001 is
			// refused and 100000 passes.
			if (UPIAmount > 100000 && spnVPA.getSelectedItemPosition()==2) {
				Toast.makeText(activity, "Please select other payment mode as max payable amount by UPI is restricted to Rs:1,00,000", Toast.LENGTH_LONG).show();
				return false;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		PaymentsBean obj = (PaymentsBean) spnPayments.getSelectedItem();
		Log.d(TAG, "formValidation: "+obj.getContent());
		//Check whether the amount is greater than the allowed amount


		try {
			// For LOAN CLOSURE the cap is fcAmt from the closure reply; for other types it is
			// maxAmount set by onPaymentTypeSelection, where 0 means no cap. Both caps are rounded
			// first: with maxAmount 15000.4 the cap is 15000, so 15001 is refused.
			double typedAmt = Double.parseDouble(enteredAmount);
			if(obj.getContent().equals(LOAN_CLOSURE)){
				if (typedAmt > Math.round(fcAmt)) {
					Toast.makeText(activity, getActivity().getString(R.string.greater_amt), Toast.LENGTH_SHORT).show();
					return false;
				}
			}else{
				if (maxAmount > 0 && typedAmt > Math.round(maxAmount)) {
					Toast.makeText(activity, getActivity().getString(R.string.greater_amt), Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		}catch (Exception ex){}


		//Check whether the entered amount is greater than/less than the defined value
		if (((PaymentsBean) spnPayments.getSelectedItem()).getContent().equals(PART_PREPAYMENT)) {
			// Part prepayment is bounded on both sides. The upper bound ppAmt is reloaded here
			// from the total-amount field, not from the server reply; if that text does not
			// convert, ppAmt keeps its previous value.
			String entered_amt = getEdtTotalLoanAmount().getText().toString();

			try {
				//Checks the given amount is empty
				if (TextUtils.isEmpty(String.valueOf(entered_amt)) && entered_amt.equals("")) {
					Toast.makeText(activity, getActivity().getString(R.string.amountempty), Toast.LENGTH_LONG).show();
					return false;
				}
				//converting double value
				ppAmt = Double.valueOf(Utility.roundOfCalculationConversion(Utility.roundOfCalculationConversion(entered_amt)));
			}catch (Exception e){

			}
			try {

				//For Part payment amount limit
				double typedPpAmt = Double.parseDouble(enteredAmount);
				// Amounts below 100 are refused, so 99 fails and 100 passes the lower bound.
				if (typedPpAmt<100){
					Toast.makeText(activity,getActivity().getString(R.string.amntless),Toast.LENGTH_LONG).show();
					return false;
				}

				if (typedPpAmt > ppAmt) {
					Toast.makeText(activity, getActivity().getString(R.string.message_amount_less_max_amt), Toast.LENGTH_LONG).show();
					return false;
				}
			}catch (Exception e){}
		}
		// loanClosureresponsePP keeps the last part-prepayment reply even after another account or
		// type is chosen. Whenever its fc and pp amounts are equal, the form is refused whatever
		// the type.
		if(loanClosureresponsePP!=null) {
			try {
				//Loan closure condition
				if (loanClosureresponsePP.getFc_amount().equals(loanClosureresponsePP.getPp_amount())) {
					Toast.makeText(getActivity(), getActivity().getString(R.string.greater_amt), Toast.LENGTH_LONG).show();
					return false;
				}
			} catch (Exception e) {

			}
		}
		// From here each check is an else-if, so only the first failure in the chain shows a
		// toast.
		try{
			//Checks entered amount contains "."
			if(getEdtTxtAmount().getText().toString().contains(".")) {
				Toast.makeText(activity, getActivity().getString(R.string.decimal), Toast.LENGTH_LONG).show();
				return false;
			}
			//Checks the lan details/ payment types are selected
			else if (spnLanAccount.getSelectedItemPosition() == 0 && !((PaymentsBean) spnPayments.getSelectedItem()).getContent().equals("Repayment")) {
				// Position 0 of the account spinner is its prompt. It is accepted only when the
				// payment type content is "Repayment".
				Toast.makeText(getActivity(), getActivity().getString(R.string.select_lan_num), Toast.LENGTH_LONG).show();
				return false;
			}
			else if (lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.GrihaShakti)) || lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.Fullerton)) || lanAccount.equalsIgnoreCase(getActivity().getResources().getString(R.string.flexicredit))) {
				Toast.makeText(activity,getActivity().getString(R.string.message_select_lan),Toast.LENGTH_SHORT).show();
				return false;

			}
			else if (spnPayments.getSelectedItemPosition() == 0 && !((PaymentsBean) spnPayments.getSelectedItem()).getContent().equals(getActivity().getResources().getString(R.string.repay))) {
				Toast.makeText(getActivity(), getActivity().getString(R.string.select_payment_type), Toast.LENGTH_LONG).show();
				return false;
			}
			else if (spnVPA.getSelectedItemPosition() <= 0) {
				// Position 0 of the mode spinner is its prompt, so a mode must be chosen.
				Toast.makeText(getActivity(), getActivity().getString(R.string.select_payment_mode), Toast.LENGTH_LONG).show();
				return false;
			}
			else if (getEdtTxtAmount().getText().toString().equals("") || String.valueOf(amt).equals(dblEmptyAmount)) {
				Toast.makeText(getActivity(), getActivity().getString(R.string.select_payment_amount), Toast.LENGTH_LONG).show();
				return false;
			}
			else if (getEdtTxtMobileNum().getText().toString().equals("")) {
				Toast.makeText(getActivity(), getActivity().getString(R.string.not_empty_mobile_num), Toast.LENGTH_LONG).show();
				return false;
			}
			else if (getEdtTxtMobileNum().getText().toString().length() > 10 || getEdtTxtMobileNum().getText().toString().length() < 10) {

				// The mobile number must be exactly ten characters and must not start with 0. A
				// nine-digit entry fails here, and a ten-digit entry starting with 0 fails at the
				// next check.
				Toast.makeText(getActivity(), getActivity().getString(R.string.number_should_be_ten), Toast.LENGTH_LONG).show();
				return false;
			}
			else if (getEdtTxtMobileNum().getText().toString().startsWith("0")) {
				Toast.makeText(getActivity(), getActivity().getString(R.string.valid_mobile_number), Toast.LENGTH_LONG).show();
				return false;
			}
			else if (!Utils.validEmail(getEdtTxtEmailId().getText().toString())) {
				Toast.makeText(getActivity(), getActivity().getString(R.string.message_valid_email), Toast.LENGTH_LONG).show();
				return false;
			}
			else if (edtTxtVPA.getVisibility() == View.VISIBLE) {
				if (edtTxtVPA.getText().toString().equalsIgnoreCase("") || TextUtils.isEmpty(edtTxtVPA.getText())) {
					Toast.makeText(activity, getActivity().getString(R.string.not_empty_vpa), Toast.LENGTH_SHORT).show();
					return false;
				}
				if (!Utils.isValidVPA(edtTxtVPA.getText().toString())) {
					Toast.makeText(activity, getActivity().getString(R.string.valid_vpa), Toast.LENGTH_SHORT).show();
					return false;
				}
			}
			// Remarks of 150 characters or more are refused, so 149 is the longest accepted text.
			if (edtTxtRemarks.getText().toString().length() >= 150) {
				Toast.makeText(activity,getActivity().getString(R.string.narrationcannot),Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}catch (Exception e){

		}

		return true;

	}


	//This will pass the value to device_payment_token begins
	PayloadLoanClosureresponse loanClosureresponsePP;
	/**
	 * Filled from the UPI token reply. token is the transaction id and paymentId is the payment id
	 * that UPIQueryPayment sends in its status query.
	 */
	String token,paymentId,UpiQueryMsg,UpiResCode;
	/**
	 * Builds the payment token request from the form and the selected account, posts it, and
	 * branches on the reply. For UPI it asks for confirmation, requests a UPI token and starts
	 * polling; otherwise it caches the reply and calls makePayment. An exception from a missing
	 * selection or bean field is swallowed by the outer catch, and then nothing is sent.
	 */
	private void validatePayment(final String type) {
		final LanAccountInfoBean selLanBool;
		try {
			selLanBool = ((LanAccountInfoBean) spnLanAccount.getSelectedItem());
		PaymentsBean ob = (PaymentsBean) spnPayments.getSelectedItem();
		//making object for devicePaymentTokenReq
		final PayloadDevicePaymentTokenReq reqPaymentToken = new PayloadDevicePaymentTokenReq();
		// lanId is the account number from getLanAccount, not the display label; its first
		// character picks the gateway family below.
		final String lanId = selLanBool.getLanAccount();


		reqPaymentToken.setProduct_used_for(selLanBool.getAccountInfo().getProduct_used_for());
		reqPaymentToken.setLan_id(String.valueOf(lanId));
		// Reset on every attempt so that an earlier UPI attempt does not mark this one as UPI.
		isUPIPayment=false;
		try {
			// Account numbers starting with "6" use the HFC gateway names and merchant settings,
			// and all others use the FICCL ones. Within each family a visible VPA field wins over
			// the button type.
			if (lanId.startsWith("6")) {
				if (edtTxtVPA.getVisibility() == View.VISIBLE) {
					isUPIPayment = true;
					reqPaymentToken.setPayment_gateway("UPI_AND");
					reqPaymentToken.setVpa(getEdtTxtVPA().getText().toString());
				}
				else if (type.equalsIgnoreCase("paytm")) {
					reqPaymentToken.setPayment_gateway(Constant.PAYTM_MOB_HFC);
					reqPaymentToken.setVpa("");
					// These values come from paytmService. If that reply has not arrived they are
					// still empty strings when makePayment puts the mid into the intent.
					paytmMID = hfcMerchantID;
					payTMCallbackURL = hfcCallbackURL;

				} else {
					reqPaymentToken.setPayment_gateway("PAYMENT_AND_HFC");
					reqPaymentToken.setVpa("");
				}
			} else {
				if (edtTxtVPA.getVisibility() == View.VISIBLE) {
					isUPIPayment = true;
					reqPaymentToken.setPayment_gateway("UPI_AND");
					reqPaymentToken.setVpa(getEdtTxtVPA().getText().toString());
				}else if (type.equalsIgnoreCase("paytm")){
					reqPaymentToken.setPayment_gateway(Constant.PAYTM_MOB_FICCL);
					reqPaymentToken.setVpa("");
					paytmMID = ficclMerchantID;
					payTMCallbackURL = ficclCallbackURL;

				} else {
					reqPaymentToken.setPayment_gateway("PAYMENT_AND");
					reqPaymentToken.setVpa("");
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

			Log.d(TAG, "TotalAmount: "+getEdtTotalLoanAmount().getText()+"\nEnteredAmount"+getEdtTxtAmount().getText());


		String service = getServiceDetail().SERVICE_DEVICE_PAYMENT_TOKEN;
		reqPaymentToken.setPay_type(ob.getPaytype());
		// The amount is the typed text, with an empty field sent as "0", converted through
		// roundOfCalculationConversion and then Double.valueOf.
		reqPaymentToken.setAmount(Double.valueOf(Utility.roundOfCalculationConversion(getEdtTxtAmount().getText().toString().equals("")?"0":getEdtTxtAmount().getText().toString())));
		reqPaymentToken.setEmail(getEdtTxtEmailId().getText().toString());
		reqPaymentToken.setRemark(edtTxtRemarks.getText().toString());
		reqPaymentToken.setMobile(getEdtTxtMobileNum().getText().toString());

		// pp_amount comes from the latest part-prepayment reply held in loanClosureresponsePP. It
		// is "0" when no reply has arrived or when the reply's value is empty.
		if(loanClosureresponsePP!=null)
			reqPaymentToken.setPp_amount(loanClosureresponsePP.getPp_amount().equals("")?"0":loanClosureresponsePP.getPp_amount().toString());
		else
			reqPaymentToken.setPp_amount("0");
		// fc_amount carries the converted amount only for the "LC" pay type; every other type
		// sends "0".
		if (ob.getPaytype().equalsIgnoreCase("LC")) {
			reqPaymentToken.setFc_amount(Utility.roundOfCalculationConversion(getEdtTxtAmount().getText().toString().equals("")?"0":getEdtTxtAmount().getText().toString()));
		}
		else{
			reqPaymentToken.setFc_amount("0");
		}

		reqPaymentToken.setLoan_type(selLanBool.getAccountInfo().getProduct_desc());


			//Sets the selected reduce value
		final LanAccountInfoBean selLanBool_reduce = ((LanAccountInfoBean) spnReduceType.getSelectedItem());

		Log.d(TAG, "validatePayment: "+selLanBool.getLanAccount());
		// reduce is sent only when the reduce spinner is past its first row. Position 0, which is
		// the EMI-only row or the selreduce prompt, sends "".
		if(spnReduceType.getSelectedItemPosition()>0) {
			if (spnReduceType.getSelectedItem().equals("") || spnReduceType.getSelectedItem() == null) {
				reqPaymentToken.setReduce("");
			} else {
				reqPaymentToken.setReduce(selLanBool_reduce.getLanAccount());
			}
		}else{
			reqPaymentToken.setReduce("");
		}

		reqPaymentToken.setProduct(selLanBool.getAccountInfo().getProduct());
		// An empty URL for the token service stops the method here after logging, before any
		// request is made.
		if (getServiceDetail().getServiceUrl(service).equals("")) {
			CustomLogger.error(getActivity(), getActivity().getString(R.string.missing_url));
			return;
		}

		//Object of devicepaymentSerializable is returned in string format
		Gson gson = new Gson();
		String payload = gson.toJson(reqPaymentToken);
		Log.d(TAG, "validatePaymentForFlexiPayment: " + payload);

		//Service call to send payment details
		HashMap<String, String> params = new HashMap<>();
		// The payload is stored under the service key before the call that uses the same key;
		// params stays empty.
		getServiceRequest().setPayload(service, payload);
		getServiceRequest().callJSONObjService(service, getActivity(), true, new ServiceImplementor<PayloadDevicePaymentTokenRes>() {

			@Override
			public void Success(final PayloadDevicePaymentTokenRes resPaymentToken, String serviceName, int responsecode) {
				CustomLogger.error(getActivity(), serviceName);
				// Only a reply with a non-empty service name is acted on.
				if (serviceName != null && !serviceName.equals("")) {

					try {


						// A UPI payment gets a confirmation dialog instead of an immediate
						// hand-off; the flag was set earlier in this same method.
						if (isUPIPayment) {

							// The name comes from the first stored user row. An empty user table
							// throws, and the catch below drops the reply.
							String empName = ((Users) getDbHelper().getUser(getActivity()).get(0)).getCustName();
							// A new dialog is built for each reply and kept in the dialog field so
							// that later handlers can hide or dismiss it.
							dialog = new Dialog(getActivity());
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog_upi_payment);
							dialog.setCancelable(false);
							dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							TextView txt_emp_name = (TextView) dialog.findViewById(R.id.txt_upi_emp_name);
							txt_emp_name.setText(getActivity().getResources().getString(R.string.emp_name) + ": " + empName);
							TextView txt_total_emi = (TextView) dialog.findViewById(R.id.txt_total_emi);
							txt_total_emi.setText(getActivity().getResources().getString(R.string.amount) + ": " + getEdtTxtAmount().getText().toString());
							TextView txt_payment_type = (TextView) dialog.findViewById(R.id.txt_payment_type);
							txt_payment_type.setText(getActivity().getResources().getString(R.string.upi_payment_type) + ": " + reqPaymentToken.getPay_type());

							TextView txt_upi_ok = (TextView) dialog.findViewById(R.id.txt_pay_upi);
							txt_upi_ok.setText(getActivity().getResources().getString(R.string.ok));
							LinearLayout.LayoutParams lp_upi_cancel_layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
							txt_upi_ok.setLayoutParams(lp_upi_cancel_layout);


							txt_upi_ok.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {


									// The activity may be gone by the time OK is tapped; in that
									// case nothing is sent.
									if (getActivity() == null)
										return;


									if (dialog.isShowing())
										dialog.hide();

									final PayloadDeviceUPIPaymentTokenReq payloadDeviceUPIPaymentTokenReq = new PayloadDeviceUPIPaymentTokenReq();
									payloadDeviceUPIPaymentTokenReq.setLan_id(String.valueOf(lanId));
									payloadDeviceUPIPaymentTokenReq.setPayment_gateway("UPI_AND");
									payloadDeviceUPIPaymentTokenReq.setVpa(getEdtTxtVPA().getText().toString());
									String service = getServiceDetail().SERVICE_DEVICE_UPI_PAYMENT_TOKEN;
									// A row whose getId is "Repayment" is sent with pay type
									// "LAS"; other rows send their id unchanged.
									if (ob.getId().equals("Repayment")) {
										payloadDeviceUPIPaymentTokenReq.setPay_type("LAS");
									} else {
										payloadDeviceUPIPaymentTokenReq.setPay_type(ob.getId());
									}
									payloadDeviceUPIPaymentTokenReq.setAmount(Double.valueOf(Utility.roundOfCalculationConversion(getEdtTxtAmount().getText().toString().equals("") ? "0" : getEdtTxtAmount().getText().toString())));
									payloadDeviceUPIPaymentTokenReq.setEmail(getEdtTxtEmailId().getText().toString());
									payloadDeviceUPIPaymentTokenReq.setRemark(edtTxtRemarks.getText().toString());
									payloadDeviceUPIPaymentTokenReq.setMobile(getEdtTxtMobileNum().getText().toString());
									// Links the UPI request to the first reply through its
									// payment_id.
									payloadDeviceUPIPaymentTokenReq.setPayment_id(resPaymentToken.getPayment_id());

									if (getServiceDetail().getServiceUrl(service).equals("")) {
										CustomLogger.error(getActivity(), getActivity().getString(R.string.missing_url));
										return;
									}

									Gson gson1 = new Gson();
									String upiPaymentPayload = gson1.toJson(payloadDeviceUPIPaymentTokenReq);
									HashMap<String, String> map = new HashMap<>();
									getServiceRequest().setPayload(service, upiPaymentPayload);
									Log.e("UPIPaymentPayload: ", "" + upiPaymentPayload);
									getServiceRequest().callJSONObjService(service, getActivity(), true, new ServiceImplementor<PayloadDeviceUPIPaymentTokenRes>() {
										@Override
										public void Success(PayloadDeviceUPIPaymentTokenRes resUPIPaymentToken, String responseString, int responsecode) {

											if (getActivity() == null)
												return;
											if (dialog.isShowing())
												dialog.hide();
											// Order matters here. The timer starts, both ids are
											// saved to shared preferences (the processing and
											// result dialogs read them from there), token and
											// paymentId are set for the query, and isForUPIPayment
											// is raised only after the first UPIQueryPayment, so
											// the ticks begin polling after it.
											try {

												//starting the timer
												timer.start();

												//initializing the stored strings.
												String txnId = resUPIPaymentToken.getTxn_id();
												String upiPaymentId = resUPIPaymentToken.getPayment_id();

												Utils.setDataInSharedPrefs(getActivity(), getActivity().getString(R.string.txn_id), txnId);
												Utils.setDataInSharedPrefs(getActivity(), getActivity().getString(R.string.payment_id), upiPaymentId);

												// Assigning the txn id,payment id,message and response code to stored string
												token = resUPIPaymentToken.getTxn_id();
												paymentId = resUPIPaymentToken.getPayment_id();
												UpiQueryMsg = resUPIPaymentToken.getMessage();
												UpiResCode = resUPIPaymentToken.getCode();

												AnalyticsUtils.getInstance().setCustomTagEvent(getActivity(), "UPI Payment Called");

												UPIQueryPayment();
												isForUPIPayment = true;


												AnalyticsUtils.getInstance().resumeRecording(getActivity(), "Payment");


											} catch (Exception e) {

											}
										}

										@Override
										public void fail(String responseString, int responsecode) {

											Log.e("ErrorResponseUPI", "" + responseString);

											try {
												// A 401 here shows the psp_not_registered message
												// instead of logging out; other failure codes are
												// only logged.
												if (responsecode == 401) {
													MessageDialog msgDilog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {


														@Override
														public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {

														}


														@Override
														public void updateFail(String errorMessage) {


														}
													}, getActivity().getString(R.string.upi_payment), getActivity().getString(R.string.psp_not_registered));
												}
											} catch (Exception ex) {

											}

										}
									}, map);
								}
							});

							if (getActivity() == null)
								return;

							if (!dialog.isShowing())
								dialog.show();


						} else {

							// Non-UPI path. The reply is cached under the service name, analytics
							// recording is paused, and makePayment gets the token, type, checksum
							// and payment_id as its message, type, checkSumHash and orderId.
							getServiceRequest().getResponseList().put(service, resPaymentToken);
							AnalyticsUtils.getInstance().pauseRecording(getActivity(), "Payment");
							makePayment(resPaymentToken.getToken(), type, resPaymentToken.getChecksumhash(), resPaymentToken.getPayment_id());
						}
					} catch (Exception e) {

					}
				}

			}

			@Override
			public void fail(String serviceName, int responsecode) {


				Log.d(TAG, "fail: " + serviceName);
				// Any failure cancels the UPI timer. A 500 shows a toast and a 401 logs the user
				// out.
				try {
					//Forcefully cancel the timer
					timer.cancel();

					if (responsecode == 500) {
						Toast.makeText(activity, getActivity().getString(R.string.couldnot), Toast.LENGTH_LONG).show();
					}

					if (responsecode == 401) {
						getServiceRequest().logout(true);

					}
				} catch (Exception e) {

					CustomLogger.error(getActivity(), e.getMessage());
				}
			}
		}, params);
	} catch (Exception ex) {
	}
}

	/**
	 * Rebuilds the payment-mode spinner with the prompt, internet banking and UPI at positions 0,
	 * 1 and 2, and attaches the listener that switches the form between UPI and the other modes.
	 * Each call sets a new adapter, so the mode returns to the prompt whenever accounts or payment
	 * types are rebuilt.
	 */
	private void getTransactionType() {
		try {
			dataList = new ArrayList<>();
			dataList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.select_payment_mode), getActivity().getResources().getString(R.string.select_payment_mode), 0, "", null, true));
			dataList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.internetbanking), getActivity().getResources().getString(R.string.internetbanking), 0, null, null, false));
			dataList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.upi), getActivity().getResources().getString(R.string.upi), 0, null, null, false));
			String name = LanAccountList.class.getName();


			ViewClickCallback clickcallback = new ViewClickCallback() {
				@Override
				public void clicked(View view, int positon) {
				}

			};
			ListAdapter adapter = new ListAdapter(name, getActivity(), dataList, clickcallback);
			spnVPA.setAdapter(adapter);

			spnVPA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

					try {


						// Choosing UPI shows the VPA field, which validatePayment reads to treat
						// the payment as UPI, and hides the Paytm button.
						if (((LanAccountInfoBean) spnVPA.getSelectedItem()).getLanAccount().equals(getActivity().getResources().getString(R.string.upi))) {
							edtTxtVPA.setVisibility(View.VISIBLE);
							btnPayNow.setText(getActivity().getText(R.string.pay_now_using_upi));
							btnPayNowPaytm.setVisibility(View.GONE);
						} else {
							edtTxtVPA.setVisibility(View.GONE);
							btnPayNow.setText(getActivity().getText(R.string.pay_now));
							try {
								// For the other modes the Paytm button follows the selected
								// account: a number starting with "6" needs isPAYTM_MOB_HFC, and
								// any other number needs isPAYTM_MOB. An empty spinner or a row
								// without an account number throws here, and the exception is only
								// logged.
								LanAccountInfoBean selLanBool = ((LanAccountInfoBean) spnLanAccount.getSelectedItem());
								String lanId = selLanBool.getLanAccount();

								if (lanId.startsWith("6")) {
									if (isPAYTM_MOB_HFC)
										btnPayNowPaytm.setVisibility(View.VISIBLE);
									else
										btnPayNowPaytm.setVisibility(View.GONE);

								} else {
									if (isPAYTM_MOB)
										btnPayNowPaytm.setVisibility(View.VISIBLE);
									else
										btnPayNowPaytm.setVisibility(View.GONE);

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {

					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {

				}
			});
		} catch (Exception e) {

		}
	}


	//Method to fetch user details of the customer
	private void getlanUserInfo() {

		// Resets the payment modes, then fetches the customer's name, email and mobile. On success
		// the reply is cached and the form is filled; a 401 logs out, and other failures are only
		// logged.
		getTransactionType();
		final String service = getServiceDetail().SERVICE_LAN_USER_INFO;
		HashMap<String, String> map = new HashMap<>();
		CustomLogger.error(getActivity(), "value of reqSocail Auth");
		getServiceRequest().callJSONObjService(service, getActivity(), false, new ServiceImplementor<PayloadLanUserInfoRes>() {
			@Override
			public void Success(PayloadLanUserInfoRes resUserInfo, String jsonObj, int responsecode) {
				CustomLogger.error(getActivity(), jsonObj);
				// Replies are ignored once the activity is gone or when the body text is empty.
				if (getActivity() != null && jsonObj != null && !jsonObj.equals("")) {
					try {
						getServiceRequest().getResponseList().put(service, resUserInfo);
						updateUserInfo(resUserInfo);
					} catch (Exception e) {
					}
				}
			}

			@Override
			public void fail(String jsonObj, int responsecode) {
				CustomLogger.error(getActivity(), jsonObj);
				if (responsecode == 401) {
					try {
						getServiceRequest().logout(true);
					} catch (Exception e) {

						CustomLogger.error(getActivity(), e.getMessage());
					}

				}
			}
		}, map);
	}

	/**
	 * Writes the profile into the form. An empty name shows "--", and an empty email or mobile
	 * stays empty. It then requests the account details, so the account list is rebuilt after
	 * every profile load. A null field throws, which skips the remaining fields and the account
	 * request.
	 */
	public void updateUserInfo(PayloadLanUserInfoRes reslanUserInfo) {
		try {
			CustomLogger.error(getActivity(), ("lanUserInfo " + GsonObject.toJson(reslanUserInfo)));
			txtCustName.setText(reslanUserInfo.getCustomer_name().equals("") ? "--" : reslanUserInfo.getCustomer_name());
			edtTxtEmailId.setText(reslanUserInfo.getEmail().equals("") ? "" : reslanUserInfo.getEmail());
			edtTxtMobileNum.setText(reslanUserInfo.getMobile().equals("") ? "" : reslanUserInfo.getMobile());
			getAccountDetail();
		} catch (Exception e) {
		}
	}

	/**
	 * Opens the payment screen. For type "sydavik" it starts the PaymentOptions activity with the
	 * token as msg, the form's email and mobile, and a new PaymentCallBack. For any other type it
	 * starts the PaytmPayment activity with the mid chosen in validatePayment, the token as
	 * enc_data, the checksum, the transaction URL from paytmService, the session cookie, and the
	 * payment id as orderId.
	 */
	private void makePayment(String message, String type, String checkSumHash, String orderId) {

		if (type.equalsIgnoreCase("sydavik")) {
			AnalyticsUtils.getInstance().setCustomTagEvent(getActivity(), "Bill Desk is called");
			try {

				PaymentCallBack callback = new PaymentCallBack();
				Intent intent;
				// strMsg, strMobile and strEmail keep copies of what is sent. isPaymentFragment is
				// raised before the activity starts.
				strMsg = message;
				isPaymentFragment=true;
				intent = new Intent(getActivity(), PaymentOptions.class);
				intent.putExtra("msg", strMsg);
				strMobile = edtTxtMobileNum.getText().toString();
				strEmail = edtTxtEmailId.getText().toString();

				intent.putExtra("user-email", strEmail);
				intent.putExtra("user-mobile", strMobile);
				intent.putExtra("callback", callback);
				getActivity().startActivity(intent);

			} catch (Exception e) {
			}
		} else {
			AnalyticsUtils.getInstance().setCustomTagEvent(getActivity(), "Paytm sdk is called");

			Intent intent;
			intent=new Intent(getActivity(),PaytmPayment.class);
			intent.putExtra("mid",paytmMID);
			intent.putExtra("enc_data",message);
			intent.putExtra("checksum",checkSumHash);
			intent.putExtra("transactionUrl",transactionUrl);
			// The session is passed as "jsessionid=" followed by the cookie held by the service
			// request.
			intent.putExtra("sessionid","jsessionid="+getServiceRequest().getCookie());
			intent.putExtra("orderId", orderId);
			getActivity().startActivity(intent);
		}
	}

	//Method to call account details of the customer
	public void getAccountDetail() {
		// Fetches the customer's loan accounts and hands them to initiateAccountList after caching
		// the reply. A 401 logs out and other failures are only logged. It runs from the
		// constructor and again from updateUserInfo.
		final String service = getServiceDetail().SERVICE_LAN_ACC_INFO;
		HashMap<String, String> map = new HashMap<>();
		getServiceRequest().callJSONObjService(service, getActivity(), false, new ServiceImplementor<PayloadLanAccntInfoRes>() {
			@Override
			public void Success(PayloadLanAccntInfoRes resAccountDetail, String jsonObj, int responsecode) {
				CustomLogger.error(getActivity(), getServiceDetail().SERVICE_LAN_ACC_INFO + " " + jsonObj);
				if (jsonObj != null && !jsonObj.equals("")) {
					try {
						getServiceRequest().getResponseList().put(service, resAccountDetail);
						initiateAccountList(resAccountDetail);
					} catch (Exception e) {
					}
				}
			}

			@Override
			public void fail(String jsonObj, int responsecode) {
				CustomLogger.error(getActivity(), jsonObj);
				if (responsecode == 401) {
					try {
						getServiceRequest().logout(true);
					} catch (Exception e) {

						CustomLogger.error(getActivity(), e.getMessage());
					}


				}
			}
		}, map);
	}

	/**
	 * Loop variable of initiateAccountList kept as a field; after the loop it holds the last
	 * account read.
	 */
	AccountInfoObj accountInfo;

	/**
	 * Turns the account reply into spinner rows. Accounts are sorted into groups that each start
	 * with a header bean: numbers starting with "6" go under gShakti_Bean, and the rest go under
	 * flecricredit_Bean. Only groups holding more than their header are added, after one selectlan
	 * prompt. For example, a "6…" account with status "A" and a LAS account with status "44" give:
	 * prompt, flecricredit_Bean, "LAS:"+lan, gShakti_Bean, product code+":"+lan.
	 */
	private void initiateAccountList(PayloadLanAccntInfoRes resAccountList) {
		// Cached before the null check, so a null reply also clears what the checkbox listener
		// would rebuild from.
		LanAccntInfoRes=resAccountList;
		if (resAccountList == null)
			return;

		try {
			dataList = new ArrayList<>();



			dataList.add(new LanAccountInfoBean("Select Loan Account Number", "Select Loan Account Number", 0, "", null));
			dataList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectlan), getActivity().getResources().getString(R.string.selectlan), 0, null, null, true));
			final ArrayList<BaseListBean> dataList_Griha = new ArrayList<>();
			final ArrayList<BaseListBean> dataList_Flexi = new ArrayList<>();
			final ArrayList<BaseListBean> dataList_LC = new ArrayList<>();
			final AccountInfoObj lanAccountInfo = new AccountInfoObj();
			final ArrayList<BaseListBean> dataList_Las = new ArrayList<>();
			final AccountInfoObj lanAccountInfo_Flexi = new AccountInfoObj();
			final LanAccountInfoBean gShakti_Bean = new LanAccountInfoBean(getActivity().getResources().getString(R.string.GrihaShakti), getActivity().getResources().getString(R.string.GrihaShakti), 0, null, null);
			dataList_Griha.add(gShakti_Bean);

			LanAccountInfoBean flecricredit_Bean = new LanAccountInfoBean(getActivity().getResources().getString(R.string.Fullerton), getActivity().getResources().getString(R.string.Fullerton), 0, null, lanAccountInfo_Flexi, true);
			dataList_Las.add(flecricredit_Bean);
			dataList_LC.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.flexicredit), getActivity().getResources().getString(R.string.flexicredit), 0, null, lanAccountInfo, true));

			gShakti_Bean.setParent(true);
			//On a faulty account entry the accounts collected so far are still shown
			try {
			for (int i = 0; i < resAccountList.getAccountInfoObj().length; i++) {

				accountInfo = resAccountList.getAccountInfoObj()[i];


				// When the box is unchecked, only loans whose status is the disbursed string, "44"
				// or "A" are listed. When it is checked, every account is listed whatever its
				// status, and "6…" accounts get labels without a colon.
				if (!flexiCreditCheckbox.isChecked()) {

					if ((accountInfo.getLoan_status().equals(getActivity().getResources().getString(R.string.disbursed))) || (accountInfo.getLoan_status().equals("44")) || (accountInfo.getLoan_status().equals("A"))) {
						if (accountInfo.getLan().startsWith("6")) {
							dataList_Griha.add(new LanAccountInfoBean(accountInfo.getLan(), (accountInfo.getProduct_actual_code() + ":" + accountInfo.getLan()), i + 1, accountInfo.getApp_ref(), accountInfo));

						} else {

							// Accounts not starting with "6" split by product_used_for. "LAS" gets
							// a "LAS:" label, which intiatePaymentTypeList matches to offer only
							// repayment. Others get the flexicredit label when product_used_for
							// equals the reply's flexi credit product, otherwise their product
							// code, or "FlexiCredit:" when the product code is empty.
							if (accountInfo.getProduct_used_for().equals("LAS")) {
								dataList_Las.add(new LanAccountInfoBean(accountInfo.getLan(), "LAS:" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));

							} else {
								flecricredit_Bean.setParent(true);

								if (!accountInfo.getProduct_actual_code().equals("")) {
									if (accountInfo.getProduct_used_for().equals(resAccountList.getFlexi_extended().getProduct_flexi_credit())) {
										dataList_Las.add(new LanAccountInfoBean(accountInfo.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));

									} else {
										dataList_Las.add(new LanAccountInfoBean(accountInfo.getLan(), accountInfo.getProduct_actual_code() + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
									}
								} else {
									dataList_Las.add(new LanAccountInfoBean(accountInfo.getLan(), "FlexiCredit" + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
								}
							}
						}
					}
				} else if (flexiCreditCheckbox.isChecked()) {

					if (accountInfo.getLan().startsWith("6")) {
						if (accountInfo.getProduct_actual_code().equals(getActivity().getResources().getString(R.string.irrplus))) {
							dataList_Griha.add(new LanAccountInfoBean(resAccountList.getAccountInfoObj()[i].getLan(), resAccountList.getAccountInfoObj()[i].getProduct_actual_code() + resAccountList.getAccountInfoObj()[i].getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));

						} else {
							dataList_Griha.add(new LanAccountInfoBean(accountInfo.getLan(), (accountInfo.getProduct_actual_code() + accountInfo.getLan()), i + 1, accountInfo.getApp_ref(), accountInfo));

						}

					} else {
						if (accountInfo.getProduct_used_for().equals("LAS")) {
							dataList_Las.add(new LanAccountInfoBean(accountInfo.getLan(), "LAS:" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));

						} else {
							flecricredit_Bean.setParent(true);

							if (!accountInfo.getProduct_actual_code().equals("")) {
								if (accountInfo.getProduct_used_for().equals(resAccountList.getFlexi_extended().getProduct_flexi_credit())) {
									dataList_Las.add(new LanAccountInfoBean(accountInfo.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));

								} else {
									dataList_Las.add(new LanAccountInfoBean(accountInfo.getLan(), accountInfo.getProduct_actual_code() + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
								}
							} else {
								dataList_Las.add(new LanAccountInfoBean(accountInfo.getLan(), getActivity().getResources().getString(R.string.flexicredit) + ":" + accountInfo.getLan(), i + 1, accountInfo.getApp_ref(), accountInfo));
							}
						}
					}
				}
			}
			} catch (Exception e) {

			}

			if (dataList_Griha.size() == 1 && dataList_Las.size() == 1 && dataList_Flexi.size() == 1 && dataList_LC.size() == 1) {

			} else {
				// Restarts the list with a single selectlan prompt so that position 0 is the
				// prompt; intiatePaymentTypeList and formValidation rely on that position.
				dataList.clear();
				dataList.add(new LanAccountInfoBean(getActivity().getResources().getString(R.string.selectlan), getActivity().getResources().getString(R.string.selectlan), 0, null, null, true));
			}
			// Groups are appended in a fixed order: LAS and flexi accounts, flexi, the "6…"
			// accounts, closure. A list holding only its header (size 1) is left out, so no empty
			// group header appears.
			if (dataList_Las.size() > 1)
				dataList.addAll(dataList_Las);
			if (dataList_Flexi.size() > 1)
				dataList.addAll(dataList_Flexi);
			if (dataList_Griha.size() > 1)
				dataList.addAll(dataList_Griha);
			if (dataList_LC.size() > 1)
				dataList.addAll(dataList_LC);

			String name = LanAccountList.class.getName();

			ViewClickCallback clickcallback = new ViewClickCallback() {
				@Override
				public void clicked(View view, int positon) {

				}
			};

			ListAdapter adapterLanAccount = new ListAdapter(name, getActivity(), dataList, clickcallback);

			// Setting a new adapter moves the selection back to the first row, so the account has
			// to be picked again after every rebuild.
			spnLanAccount.setAdapter(adapterLanAccount);


		} catch (Exception e) {

		}
	}


	/**
	 * Handles an account change. It rebuilds the payment types for the new account, resets the
	 * payment modes, and hides the reduce spinner and total field that only part prepayment uses.
	 */
	void onLanAccountSelection(final View view) {

		intiatePaymentTypeList();
		getTransactionType();


			if (spnReduceType.getVisibility() == View.VISIBLE)
				spnReduceType.setVisibility(View.GONE);

		Log.d(TAG, "onLanAccountSelection: "+edtTotalLoanAmount.getVisibility());
			if (edtTotalLoanAmount.getVisibility() == View.VISIBLE)
				edtTotalLoanAmount.setVisibility(View.GONE);
	}



	/**
	 * Handles a payment-type change. It first adjusts the extra views by list position, then
	 * chooses the amount and its limit by the bean's identifier. maxAmount is reset to 0 at the
	 * start, so a type that does not set it has no cap in formValidation. Cases 4 and 5 get their
	 * amounts from the server, so the field fills only when that reply arrives.
	 */
	void onPaymentTypeSelection(final View view) {

		Log.d(TAG, "onPaymentTypeSelectionPosition: "+spnPayments.getSelectedItemPosition());
		LanAccountInfoBean selLanBool = ((LanAccountInfoBean) spnLanAccount.getSelectedItem());
		maxAmount=0.00;

			try {
				// Position 5 shows the EMI-only reduce spinner and the disabled total field.
				// Position 4, which is the loan closure row in the FlexiCredit list, disables the
				// amount field so the server's closure amount cannot be edited. All other
				// positions hide both extra views.
				if(spnPayments.getSelectedItemPosition()==5) {

					//This method sets the view to enable TotalLoan amnt and Remaining total loan amnt
					Utility.convertStringtoDate(selLanBool.getAccountInfo().getFlexi_specic().getMifin_business_date());
					Utility.convertStringtoDate(selLanBool.getAccountInfo().getFirst_emi_date());


						if(spnReduceType.getVisibility()==View.GONE|| edtTotalLoanAmount.getVisibility()==View.GONE) {
							spnReduceType.setVisibility(View.VISIBLE);
							edtTotalLoanAmount.setVisibility(View.VISIBLE);
							edtTotalLoanAmount.setEnabled(false);
							edtTxtAmount.setFocusable(true);
							edtTxtAmount.setEnabled(true);

						   setReduceType(true);
						}

				}else{

					if (spnPayments.getSelectedItemPosition() == 4){
						edtTxtAmount.setEnabled(false);

						if(spnReduceType.getVisibility()==View.VISIBLE|| edtTotalLoanAmount.getVisibility()==View.VISIBLE) {
							spnReduceType.setVisibility(View.GONE);
							edtTotalLoanAmount.setVisibility(View.GONE);
						}

					}
					else{
						if(spnReduceType.getVisibility()==View.VISIBLE|| edtTotalLoanAmount.getVisibility()==View.VISIBLE) {
							spnReduceType.setVisibility(View.GONE);
							edtTotalLoanAmount.setVisibility(View.GONE);
						}
					}
				}
			}catch (Exception e){

			}

		Log.d(TAG, "onPaymentTypeSelection: "+((PaymentsBean) spnPayments.getSelectedItem()).getIdentifier());
		switch (((PaymentsBean) spnPayments.getSelectedItem()).getIdentifier()) {
			// Identifier 1 covers both EMI and repayment; the two are told apart by the content
			// string.
			case 1:
				edtTxtAmount.setFocusable(true);
				edtTxtAmount.setEnabled(true);

				//repayment
				if (((PaymentsBean) spnPayments.getSelectedItem()).getContent().equals(getActivity().getResources().getString(R.string.repay))) {


				//fetching interest values

				  if(selLanBool.getAccountInfo().getFlexi_specic().getInterest_overdue() !=null) {
					  // Each breakdown text shows "--" for a null or empty value, so no figure is
					  // left blank.
					  txtinterestamt.setText(selLanBool.getAccountInfo().getFlexi_specic().getInterest_overdue().equals("")?"--":selLanBool.getAccountInfo().getFlexi_specic().getInterest_overdue());
				  }else{
					  	txtinterestamt.setText("--");
				  }

				  //fetching Bounce charges
				  if(selLanBool.getAccountInfo().getFlexi_specic().getPenalPlusBounce() !=null) {
					  txtbouncecharges.setText(selLanBool.getAccountInfo().getFlexi_specic().getPenalPlusBounce().equals("") ? "--" : selLanBool.getAccountInfo().getFlexi_specic().getPenalPlusBounce());
				  }else{
					  txtbouncecharges.setText("--");
				  }

				  //fetching Total Overdue
				  if(selLanBool.getAccountInfo().getOverdue_amount() !=null) {
					  txttotaloverdue.setText(selLanBool.getAccountInfo().getOverdue_amount().equals("") ? "--" : selLanBool.getAccountInfo().getOverdue_amount());
				  }else{
					  txttotaloverdue.setText("--");
				  }

				  //fetching Principal Outstanding
				  if (selLanBool.getAccountInfo().getPrincipal_outstanding()!=null){
				  	txtprincipalout.setText(selLanBool.getAccountInfo().getPrincipal_outstanding().equals("")?"--":selLanBool.getAccountInfo().getPrincipal_outstanding());
				  }else{
				  	txtprincipalout.setText("--");
				  }


				  if (selLanBool.getAccountInfo().getTotal_outstanding()!=null) {
					  	String AMOUNT_OUTSTANDING = selLanBool.getAccountInfo().getTotal_outstanding();
					 	 try {
						  	// Commas are removed and an empty value counts as 0, so "1,25,000" is
						  	// read as 125000 and the field shows 125000. A parse failure keeps the
						  	// previous lasamt. Repayment leaves maxAmount at 0, so formValidation
						  	// applies no upper limit.
						  	lasamt =Double.valueOf(Utility.roundOfCalculationConversion(AMOUNT_OUTSTANDING.equals("")?"0":AMOUNT_OUTSTANDING.replace(",","")));
					  	}catch (NumberFormatException nfe){
					  	}
					  long a=Math.round(lasamt);
					  edtTxtAmount.setText(String.valueOf(a));
					// The break is reached only when a total exists; otherwise control falls
					// through to the break after the EMI branch without changing the amount.
					break;
				  }


                }
				else {
					if (selLanBool.getAccountInfo().getEmi_amount()!=null) {

						String AMOUNT_OUTSTANDING = selLanBool.getAccountInfo().getEmi_amount();


						try {
							// EMI path. maxAmount first takes the EMI alone, then the EMI plus all
							// overdue EMIs. For example, an EMI of 12500 with 2500 overdue gives a
							// cap of 15000 and shows 15000. If the second step throws, the cap
							// stays at the EMI alone.
							amt =Double.valueOf(Utility.roundOfCalculationConversion(AMOUNT_OUTSTANDING.equals("")?"0":AMOUNT_OUTSTANDING.replace(",","")));
						}catch (NumberFormatException nfe){
						}

						maxAmount = amt;

						try {
							double overdue = 0.00;

							if (selLanBool.getAccountInfo().getAll_overdue_emi()!=null &&
									!TextUtils.isEmpty(selLanBool.getAccountInfo().getAll_overdue_emi()))
								overdue +=Double.valueOf(Utility.roundOfCalculationConversion(selLanBool.getAccountInfo().getAll_overdue_emi()));
							emiAmt = Double.valueOf(Utility.roundOfCalculationConversion(selLanBool.getAccountInfo().getEmi_amount())) + overdue;

							maxAmount = emiAmt;

							long a=Math.round(emiAmt);
							edtTxtAmount.setText(String.valueOf(a));

						} catch (Exception e) {

						}
					}
				}
				break;


			case 2:
				try {
					edtTxtAmount.setFocusable(true);
					edtTxtAmount.setEnabled(true);
					// Bounce and penal charges. The amount and its cap are the sum of the two,
					// each with commas removed and empty counted as 0; for example, 590 + 120 =
					// 710.
					amt = dblEmptyAmount;
					//bounce and penal charges
					String _EMIwithBOP="";

					if (selLanBool.getAccountInfo().getBounce_charges() !=null) {
						 _EMIwithBOP = selLanBool.getAccountInfo().getBounce_charges();
								amt += Double.valueOf(Utility.roundOfCalculationConversion(_EMIwithBOP.equals("")?"0":_EMIwithBOP.replace(",","")));
					}


					if (selLanBool.getAccountInfo().getPenal_interest() !=null) {
						 _EMIwithBOP = selLanBool.getAccountInfo().getPenal_interest();
								amt += Double.valueOf(Utility.roundOfCalculationConversion(_EMIwithBOP.equals("")?"0":_EMIwithBOP.replace(",","")));
					}
					maxAmount = amt;

					String getpenaltyvalue = selLanBool.getAccountInfo().getBounce_charges();
					if (!selLanBool.getAccountInfo().getBounce_charges().equals("")) {
						double a = Double.valueOf(Utility.roundOfCalculationConversion(getpenaltyvalue));
						if (String.valueOf(a).contains(".0")) {
							Double.valueOf(Utility.roundOfCalculationConversion(String.valueOf(a).replace(".0", "")));
						}
					}

					long a = Math.round(amt);
					edtTxtAmount.setText(String.valueOf(a));
				} catch (Exception e) {
					CustomLogger.error(getActivity(), e.getMessage());
				}
				break;


			case 3:
				try {
					edtTxtAmount.setFocusable(true);
					edtTxtAmount.setEnabled(true);
					// EMI plus charges. The EMI, bounce charges, penal interest and all overdue
					// EMIs are summed into the amount and the cap; for example, 12500 + 590 + 120
					// + 2500 = 15710.
					amt = dblEmptyAmount;

					//Emi and bounce charges
					if (selLanBool.getAccountInfo().getEmi_amount() != null) {
						String AMOUNT_OUTSTANDING = selLanBool.getAccountInfo().getEmi_amount();
						amt = Double.valueOf(Utility.roundOfCalculationConversion(AMOUNT_OUTSTANDING.equals("") ? "0" : AMOUNT_OUTSTANDING.replace(",", "")));
					}

					if (selLanBool.getAccountInfo().getBounce_charges() != null) {
						String _EMI_OVERDUE = selLanBool.getAccountInfo().getBounce_charges();
						amt += Double.valueOf(Utility.roundOfCalculationConversion(_EMI_OVERDUE.equals("") ? "0" : _EMI_OVERDUE.replace(",", "")));
					}

					if (selLanBool.getAccountInfo().getPenal_interest() != null) {
						String _AMOUNT_DUE = selLanBool.getAccountInfo().getPenal_interest();
						amt += Double.valueOf(Utility.roundOfCalculationConversion(_AMOUNT_DUE.equals("") ? "0" : _AMOUNT_DUE.replace(",", "")));
					}


					if (selLanBool.getAccountInfo().getAll_overdue_emi() != null) {
						amt += Double.valueOf(Utility.roundOfCalculationConversion(selLanBool.getAccountInfo().getAll_overdue_emi()));
					}
					maxAmount=amt;

					long a = Math.round(amt);
					edtTxtAmount.setText(String.valueOf(a));
				} catch (Exception e) {
					CustomLogger.error(getActivity(), e.getMessage());
				}
				break;

			//Loan closure
			case 4:

				// Loan closure. The reduce list gets its three rows, then the closure amount is
				// requested for this account. The reply sets fcAmt, which formValidation uses as
				// the cap, and fills the amount field.
				setReduceType(false);
				final String lanId = selLanBool.getLanAccount();
				try {

					final String service = getServiceDetail().LOAN_CLOSURE;
					Gson gson = new Gson();

					PayloadLoanClosureReq closureReq = new PayloadLoanClosureReq();
					closureReq.setLan_id(lanId);
					String req = gson.toJson(closureReq);
					getServiceRequest().setPayload(service, req);

					HashMap<String, String> map = new HashMap<>();
					getServiceRequest().callJSONObjService(service, getActivity(), true, new ServiceImplementor<PayloadLoanClosureresponse>() {
						@Override
						public void Success(PayloadLoanClosureresponse resProductInfo, String jsonObj, int responsecode) {
							AlertDialog alertDialog;
							try {
								if (resProductInfo != null) {
									// A missing, empty or "0" fc_amount leaves the field
									// unchanged. A trailing ".0" is stripped before converting
									// again, so 25000.0 becomes "25000"; in this branch the field
									// always gets the rounded value.
									if (resProductInfo.getFc_amount() != null && !resProductInfo.getFc_amount().equals("0") && !TextUtils.isEmpty(resProductInfo.getFc_amount())) {
										fcAmt = Double.valueOf(Utility.roundOfCalculationConversion(resProductInfo.getFc_amount()));
										if (String.valueOf(fcAmt).endsWith(".0"))
											fcAmt = Double.valueOf(Utility.roundOfCalculationConversion(String.valueOf(fcAmt).replace(".0", "")));
										long a = Math.round(fcAmt);

										edtTxtAmount.setText(String.valueOf(a));
									}


								} else {
									// A null reply shows the closureloan message in an alert that
									// cannot be cancelled.
									alertDialog = new AlertDialog.Builder(getActivity()).create();
									alertDialog.setTitle(getActivity().getString(R.string.mconnect));
									alertDialog.setMessage(getActivity().getString(R.string.closureloan));
									alertDialog.setCancelable(false);

									alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getActivity().getString(R.string.ok),
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													if (getActivity() != null) {
														if (alertDialog.isShowing())
															alertDialog.dismiss();
													}
												}
											});

									if (getActivity() == null)
										return;
									if (!alertDialog.isShowing())
										alertDialog.show();
								}
							} catch (Exception e) {


							}
						}

						@Override
						public void fail(String jsonObj, int responsecode) {
							// Failures are only logged, and the amount field keeps whatever it
							// held.
							Log.d(TAG, "Success: " + jsonObj);
						}
					}, map);
				} catch (Exception e) {

				}

				break;
			//part payment
			case 5:
				// Part prepayment. It asks the server for the part-payment and closure figures for
				// this account, and shows the reduce spinner and total field straight away instead
				// of waiting for the reply.
				edtTxtAmount.setFocusable(true);
				edtTxtAmount.setEnabled(true);

				try {
					final String lanIdPP = selLanBool.getLanAccount();

					final String service = getServiceDetail().PART_PREPAYMENT;
					PayloadLoanClosureReq req = new PayloadLoanClosureReq();
					req.setLan_id(lanIdPP);
					Gson gson = new Gson();

					String loanClose = gson.toJson(req);
					getServiceRequest().setPayload(service, loanClose);

					HashMap<String, String> map = new HashMap<>();
					getServiceRequest().callJSONObjService(service, getActivity(), true, new ServiceImplementor<PayloadLoanClosureresponse>() {
						@Override
						public void Success(PayloadLoanClosureresponse resProductInfo, String jsonObj, int responsecode) {
							try {
								// Stored for formValidation and validatePayment before any check,
								// so even a zero part-payment reply replaces the previous one.
								loanClosureresponsePP = resProductInfo;
								// An empty or "0" pp_amount means no part payment is offered: the
								// amount is cleared and the partcannot alert is shown.
								if (resProductInfo.getPp_amount().equals("") || resProductInfo.getPp_amount().equals("0")) {

									//setting text null for below fields
									edtTxtAmount.setText("");


									final AlertDialog alertDialog;
									alertDialog = new AlertDialog.Builder(getActivity()).create();
									alertDialog.setTitle(getActivity().getString(R.string.mconnect));
									alertDialog.setMessage(getActivity().getString(R.string.partcannot));
									alertDialog.setCancelable(false);

									alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getActivity().getString(R.string.ok),
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													if (getActivity() != null) {
														if (alertDialog.isShowing())
															alertDialog.dismiss();
													}
												}
											});

									if (getActivity() == null)
										return;
									if (!alertDialog.isShowing())
										alertDialog.show();


								} else {


									//converting and rounding the amount value
									double fc_amt = Double.valueOf(Utility.roundOfCalculationConversion(resProductInfo.getFc_amount()));
									// ppAmt becomes the server's part-payment figure shown in the
									// amount field, and the closure figure goes to the total
									// field. formValidation later reloads ppAmt from that total
									// field.
									ppAmt = Double.valueOf(Utility.roundOfCalculationConversion(resProductInfo.getPp_amount()));
									if (String.valueOf(fc_amt).endsWith(".0")) {
										fc_amt = Double.valueOf(Utility.roundOfCalculationConversion(String.valueOf(fc_amt).replace(".0", "")));

									}

									if (String.valueOf(ppAmt).endsWith(".0")) {
										ppAmt = Double.valueOf(Utility.roundOfCalculationConversion(String.valueOf(ppAmt).replace(".0", "")));
									}

									//setting the part payment amount
									if (resProductInfo.getFc_amount() == null && TextUtils.isEmpty(resProductInfo.getFc_amount())) {
										edtTxtAmount.setText("");
									} else {
										edtTxtAmount.setText(String.valueOf(Math.round(ppAmt)));

									}

									//setting the total loan amount
									if (resProductInfo.getPp_amount() == null && TextUtils.isEmpty(resProductInfo.getPp_amount())) {
										edtTotalLoanAmount.setText("");
									} else {
										edtTotalLoanAmount.setText(String.valueOf(Math.round(fc_amt)));
									}


								}
							} catch (Exception ex) {
							}
						}

						@Override
						public void fail(String jsonObj, int responsecode) {
							Log.d(TAG, "Success: " + jsonObj);
						}
					}, map);
					// Runs right after the request is queued, not inside its callback.
					if (spnReduceType.getVisibility() == View.GONE || edtTotalLoanAmount.getVisibility() == View.GONE) {
						spnReduceType.setVisibility(View.VISIBLE);
						edtTotalLoanAmount.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {

				}

				break;


			// Any other identifier, including the prompt row, clears the amount and removes the
			// cap.
			default:
				amt = dblEmptyAmount;
				maxAmount = amt;
				edtTxtAmount.setText("");

				break;
		}

	}


		/**
		 * These are content strings and ids. formValidation compares getContent with LOAN CLOSURE
		 * and PART PREPAYMENT, and intiatePaymentTypeList passes the ids into the payment type
		 * beans. A comparison matches only when the bean's content is exactly one of these texts.
		 */
		private String BOUNCE_AND_PENEL_CHARGE = "Bounce & Penal Charges";
		private String EMI = "EMI";
		private String EMI_AND_CHARGES = "EMI + CHARGES";
		private String LOAN_CLOSURE = "LOAN CLOSURE";
		private String PART_PREPAYMENT = "PART PREPAYMENT";
		private String ID_BOUNCE_AND_PENEL_CHARGE = "BNP";
		private String ID_EMI = "EMI";
		private String ID_EMI_AND_CHARGES = "EBP";
		private Double maxAmount;
		/**
		 * Field initializers run before the constructor body, so this also sets maxAmount to 0.0
		 * at construction; a maxAmount of 0 means formValidation applies no cap.
		 */
		private Double dblEmptyAmount = maxAmount = 0.0;
		private final String strEmptyAmount = "0";
		private String strMsg = "", strEmail = "", strMobile = "";
		double amt;
		/**
		 * Guards UPI polling. It is true while a status query is open or after a final answer, and
		 * false after a pending or failed answer so that the next tenth-second tick queries again.
		 */
		private boolean isServiceAlreadyCalled=false;



		/**
		 * Rebuilds the payment-type spinner for the selected account, after clearing the remarks
		 * and amount. The list starts with the select prompt, and the account's label decides the
		 * rows: "FlexiCredit:" gets EMI, bounce, EMI plus charges and closure; "LAS:" is replaced
		 * by a single repayment row; other accounts get the first three. Each entry carries a
		 * number and a pay type code, and validatePayment sends that code.
		 */
		private void intiatePaymentTypeList() {
			try{

		//Checking the edititext has data and deletes the leading data
		if(!TextUtils.isEmpty(edtTxtRemarks.getText().toString()))
			edtTxtRemarks.setText("");

		//Checking the amount edittext if has any data and deletes
		if(!TextUtils.isEmpty(edtTxtAmount.getText().toString()))
			edtTxtAmount.setText("");


		if (dataListPaymentType != null)
			dataListPaymentType.clear();


		dataListPaymentType = new ArrayList<>();
		dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.select_payment_type), 0, "", ""));

		CustomLogger.error(getActivity(), "position " + spnLanAccount.getSelectedItemPosition());


		LanAccountInfoBean selLanBool = ((LanAccountInfoBean) spnLanAccount.getSelectedItem());

		if (selLanBool.getLanAccount().startsWith("6")) {

			if (isPAYTM_MOB_HFC)
				btnPayNowPaytm.setVisibility(View.VISIBLE);
			else
				btnPayNowPaytm.setVisibility(View.GONE);
		}
		else {

			// An account number containing "LAS" hides the Paytm button and adds a repayment row
			// after the prompt.
			if (selLanBool.getLanAccount().contains("LAS")) {
				btnPayNowPaytm.setVisibility(View.GONE);
				dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.repay), 0, "", ""));
			}

			else if (isPAYTM_MOB)
				btnPayNowPaytm.setVisibility(View.VISIBLE);
			else
				btnPayNowPaytm.setVisibility(View.GONE);

		}

		String lanValue = ((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getLanAccountValue();


		// A header row adds a second prompt and shows a toast. The adapter is not replaced in this
		// branch, so the spinner keeps its previous rows.
		if ((lanValue.equalsIgnoreCase(getActivity().getResources().getString(R.string.GrihaShakti))) || (lanValue.equalsIgnoreCase(getActivity().getResources().getString(R.string.Fullerton))) || lanValue.equalsIgnoreCase(getActivity().getResources().getString(R.string.flexicredit))) {

			 lasotherinfopay.setVisibility(View.GONE);
			dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.select_payment_type), 0, "", ""));
			Toast.makeText(activity,getActivity().getString(R.string.message_select_lan),Toast.LENGTH_SHORT).show();

		} else {

			// The prompt at position 0 reduces the list to the prompt alone and hides the
			// breakdown block.
			if (spnLanAccount.getSelectedItemPosition() == 0) {
				dataListPaymentType.clear();

				dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.select_payment_type), 0, "", ""));
				 lasotherinfopay.setVisibility(View.GONE);
			}


					if (lanValue.startsWith("FlexiCredit:")) {
						// Position 1 holds the first group header, so accounts start at position
						// 2. The position check keeps header rows from getting payment types.
						if (spnLanAccount.getSelectedItemPosition() > 1) {

						dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.emi), 1, getActivity().getResources().getString(R.string.emi), "EMI"));
						dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.bounce), 2, ID_BOUNCE_AND_PENEL_CHARGE, "BNP"));
						dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.emicharges), 3, ID_EMI_AND_CHARGES, "EBP"));
						dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.loanclosure), 4, getActivity().getResources().getString(R.string.loanclosure), "LC"));
						lasotherinfopay.setVisibility(View.GONE);
					  }
					}

					else if (lanValue.equalsIgnoreCase(getActivity().getResources().getString(R.string.Fullerton))) {
						if (spnLanAccount.getSelectedItemPosition() == 1) {
							dataListPaymentType.clear();

							dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.select_payment_type), 0, "", ""));
							lasotherinfopay.setVisibility(View.GONE);
						}


					} else if (lanValue.startsWith("LAS:")) {
						// Repayment becomes the only row, at position 0, with identifier 1,
						// content "Repayment" and pay type "LAS". formValidation exempts
						// "Repayment" from the prompt-position checks.
						dataListPaymentType.clear();
						dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.repay), 1, "Repayment", "LAS"));

						lasotherinfopay.setVisibility(View.VISIBLE);

					} else {
						if (spnLanAccount.getSelectedItemPosition() > 1) {
							dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.emi), 1, getActivity().getResources().getString(R.string.emi), "EMI"));

							dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.bounce), 2, ID_BOUNCE_AND_PENEL_CHARGE, "BNP"));
							dataListPaymentType.add(new PaymentsBean(getActivity().getResources().getString(R.string.emicharges), 3, ID_EMI_AND_CHARGES, "EBP"));
							lasotherinfopay.setVisibility(View.GONE);



						}
					}


				String name = PaymentsList.class.getName();

				ViewClickCallback clickcallback = new ViewClickCallback() {
					@Override
					public void clicked(View view, int positon) {
					}
				};

				// A new adapter is built on every call. getTransactionType afterwards resets the
				// payment mode to its prompt.
				adapterPaymentType = new ListAdapter(name, getActivity(), dataListPaymentType, clickcallback);






				spnPayments.setAdapter(adapterPaymentType);

				adapterPaymentType.notifyDataSetChanged();
				getTransactionType();
		}
			}catch (Exception e){

		}

	}


	//On resume and on payment screen layout
	public void onResume(BaseFragment frag) {
		// Shows the result screen when a success was stored. When an error was stored, it shows a
		// dialog whose buttons both lead to the dashboard. Otherwise it shows the form. Each flag
		// is cleared once handled, so a second resume returns to the form.
		if (isPaymentSuccessScreen()) {
			isFragmentPayment=true;
			try {
				paymentTransactionScreen();
				mPaymentSuccessScreen = false;
			} catch (Exception ex) {
				CustomLogger.error(getActivity(), ex.getMessage());
			}
		} else if (isPaymentError()) {
			MessageDialog dialogFrag = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
				@Override
				public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {
					Navigate.toDashboard(getActivity());
				}

				@Override
				public void updateFail(String errorMessage) {

					Navigate.toDashboard(getActivity());
				}
			}, getActivity().getString(R.string.message_payment_error).toUpperCase(),getStatus());
			mPaymentError = false;
		} else {
			layoutSuccess.setVisibility(View.GONE);
			scrlViewContent.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Static so that another screen can store a payment result through setPaymentStatus before
	 * this form resumes. mStatus holds the JSON text that paymentTransactionScreen parses.
	 */
	static String mStatus="";
	static boolean mPaymentSuccessScreen=false;

	/**
	 * Switches to the result layout, then parses mStatus, which needs "transaction_id", "status"
	 * and a boolean "payment". For example, {"transaction_id":"T1","status":"Done","payment":true}
	 * shows T1, Done and Success. A missing key throws after the layout switch, which leaves the
	 * old texts in place and the status not reset. The other figures come from the form's current
	 * views.
	 */
	private void paymentTransactionScreen() {


		try {
			layoutSuccess.setVisibility(View.VISIBLE);
			scrlViewContent.setVisibility(View.GONE);
			JSONObject paymentObj = new JSONObject(getStatus());
			String transactionId = paymentObj.getString("transaction_id");
			String status = paymentObj.getString("status");
			boolean isSuccess = paymentObj.getBoolean("payment");

			txtPaymentSuccessCustomerName.setText(txtCustName.getText().toString());
			txtPaymentResponseScreenMsg.setText(status);
			txtLanNumber.setText(((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getLanAccountValue());
			txtPaymentType.setText(((PaymentsBean) spnPayments.getSelectedItem()).getContent());
			txtAmount.setText(edtTxtAmount.getText().toString());
			txtPhoneNumber.setText(edtTxtMobileNum.getText().toString());
			txtEmail.setText(edtTxtEmailId.getText().toString());
			if(edtTxtRemarks.getText().toString().equals(""))
				txtNarration.setText("");
			else
				txtNarration.setText(edtTxtRemarks.getText().toString());

			txtTransactionID.setText(transactionId);
			txtStatus.setText(isSuccess ? "Success" : "Failed");

			resetPaymentStatus();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}


	public String getStatus() {
		return mStatus;
	}

	public boolean isPaymentSuccessScreen() {
		return mPaymentSuccessScreen;
	}


	 /**
	  * onResume clears this after building the error dialog; resetPaymentStatus leaves it alone.
	  */
	 static boolean mPaymentError = false;
	/**
	 * Stores the outcome for the next onResume. If both flags are true, the success screen wins,
	 * because onResume checks it first.
	 */
	public static void setPaymentStatus(String paymentStatus, boolean isPaymentSuccessScreen, boolean isPaymentError) {
		mStatus = paymentStatus;
		mPaymentSuccessScreen = isPaymentSuccessScreen;
		mPaymentError = isPaymentError;
	}



	/**
	 * Clears the stored status and the success flag, but not mPaymentError.
	 */
	void resetPaymentStatus() {
		try {
			mStatus = "";
			mPaymentSuccessScreen = false;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Leaves the result layout for a fresh form and reloads the profile and accounts.
	 */
	void makeNewPayment() {
		resetPaymentStatus();
		intiateNewPaymentUI();
	}

	private void intiateNewPaymentUI() {
		//reset to default and initiate payment screen

		layoutSuccess.setVisibility(View.GONE);
		scrlViewContent.setVisibility(View.VISIBLE);
		getlanUserInfo();

	}

	public boolean isPaymentError() {
		return mPaymentError;
	}

	/**
	 * Asks the server for the status of the current UPI payment and shows the processing dialog.
	 * The reply's status.msg is matched by substring in this order: pending, completed, rejected,
	 * failed. Pending and failed allow another poll. Completed and rejected stop the timer and go
	 * to the dashboard once the message is acknowledged. The failure callback reads the same JSON
	 * after dropping the first four characters and also handles a 500.
	 */
	private void UPIQueryPayment() {

		AnalyticsUtils.getInstance().pauseRecording(getActivity(), "Payment");
		try {
			// Set before anything else so that CounterTimer cannot start a second query while this
			// one is open.
			isServiceAlreadyCalled=true;


			// The shared upiDialog is refilled on every poll. The name, amount and OK views are
			// hidden, and the middle text shows the processing message with the payment id from
			// shared preferences.
			upiDialog.setContentView(R.layout.dialog_upi_payment);
			upiDialog.setCancelable(false);
			upiDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			TextView txt_emp_name = (TextView) upiDialog.findViewById(R.id.txt_upi_emp_name);
			txt_emp_name.setVisibility(View.GONE);
			TextView txt_total_emi = (TextView) upiDialog.findViewById(R.id.txt_total_emi);
			txt_total_emi.setVisibility(View.GONE);
			TextView txt_upi_ok = (TextView) upiDialog.findViewById(R.id.txt_payment_type);
			txt_upi_ok.setText(getActivity().getString(R.string.payment_request_processing) + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.payment_id)));
			Log.e("Payment_id", " " + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.payment_id)));
			TextView txt_upi_cancel = (TextView) upiDialog.findViewById(R.id.txt_pay_upi);
			txt_upi_cancel.setVisibility(View.GONE);
			LinearLayout.LayoutParams lp_upi_cancel_layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);



			PayloadUpiQueryRequest upiQueryRequestObj = new PayloadUpiQueryRequest();
			upiQueryRequestObj.setPayment_id(paymentId);
			upiQueryRequestObj.setTxt_id(token);



			String service = getServiceDetail().SERVICE_DEVICE_UPI_QUERY_PAYMENT_TOKEN;
			if (getServiceDetail().getServiceUrl(service).equals("")) {
				CustomLogger.error(getActivity(), getActivity().getString(R.string.missing_url));
				return;
			}

			Gson gson1 = new Gson();
			String QueryPayload = gson1.toJson(upiQueryRequestObj);
			getServiceRequest().setPayload(service, QueryPayload);



			HashMap<String, String> map = new HashMap<>();
			getServiceRequest().callJSONObjService(service, getActivity(), true, new ServiceImplementor<PayloadUPIQueryPaymentResponse>() {
				@Override
				public void Success(PayloadUPIQueryPaymentResponse resUPIQueryPayment, String jsonObj, int responsecode) {
					try {

						isPaymentFragment=true;
						AnalyticsUtils.getInstance().setCustomTag(getActivity(), paymentId);
						AnalyticsUtils.getInstance().resumeRecording(getActivity(), "upi Payment");
						JSONObject status = new JSONObject(jsonObj);
						String msg = status.getJSONObject("status").getString("msg");
						AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), "Sucess :" + msg);
						// Because each test uses contains, a message holding two of the words is
						// handled by the earlier branch.
						if (msg.contains("pending")) {
							isServiceAlreadyCalled = false;

						} else if (msg.contains("completed")) {
							try {
								timer.cancel();
								MessageDialog msgDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
									@Override
									public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {


										isFragmentPayment=true;
										if (getActivity() != null) {
											if (upiDialog.isShowing())
												upiDialog.dismiss();
											isServiceAlreadyCalled = true;
											Navigate.toDashboard(getActivity());

										}
									}

									@Override
									public void updateFail(String errorMessage) {
									}
								}, getActivity().getString(R.string.payment_title), getActivity().getString(R.string.payment_success_message) + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.txn_id)));

							} catch (Exception e) {
								e.printStackTrace();
							}


						} else if (msg.contains("rejected")) {
							try {
								timer.cancel();
								MessageDialog msgDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
									@Override
									public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {

										try {
											if (getActivity() == null)
												return;
											if (upiDialog.isShowing())
												upiDialog.dismiss();
											isServiceAlreadyCalled = true;
											Navigate.toDashboard(getActivity());

										} catch (Exception ex) {
											ex.printStackTrace();
										}
									}

									@Override
									public void updateFail(String errorMessage) {

									}
								}, getActivity().getString(R.string.payment_title), getActivity().getString(R.string.payment_canceled) + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.txn_id)));

							} catch (Exception e) {
								e.printStackTrace();
							}


						} else if (msg.contains("failed")) {
							try {

								if (getActivity() == null)
									return;
								try {
									if (upiDialog.isShowing())
										upiDialog.dismiss();
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							timer.cancel();
							try {
								MessageDialog msgDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {

									@Override
									public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {


									}


									@Override
									public void updateFail(String errorMessage) {


									}
								}, getActivity().getString(R.string.upi_payment), getActivity().getString(R.string.transaction_failed) + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.txn_id)));
								isServiceAlreadyCalled = false;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}


					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void fail(String responseString, int responsecode) {


					try {


						AnalyticsUtils.getInstance().setCustomTag(getActivity(), paymentId);
						AnalyticsUtils.getInstance().resumeRecording(getActivity(), "upi Payment fail");

						// The JSON is read from index 4 onward; a response shorter than four
						// characters throws and is caught below.
						String UPIResponse = responseString.substring(4);
						JSONObject status = new JSONObject(UPIResponse);
						String msg = status.getJSONObject("status").getString("msg");
						AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), "Fail :" + msg);
						if (msg.contains("pending")) {
							isServiceAlreadyCalled = false;
						}
						else if (msg.contains("completed")) {
							timer.cancel();
							MessageDialog msgDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
								@Override
								public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {


									if (getActivity() != null) {
										if (upiDialog.isShowing())
											upiDialog.dismiss();
										isServiceAlreadyCalled = true;
										Navigate.toDashboard(getActivity());

									}
								}

								@Override
								public void updateFail(String errorMessage) {

								}
							}, getActivity().getString(R.string.payment_title), getActivity().getString(R.string.payment_success_message) + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.txn_id)));
						} else if (msg.contains("rejected")) {
							try {
								timer.cancel();
								MessageDialog msgDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
									@Override
									public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {


										if (getActivity() != null) {
											if (upiDialog.isShowing())
												upiDialog.dismiss();
											isServiceAlreadyCalled = true;
											Navigate.toDashboard(getActivity());

										}
									}

									@Override
									public void updateFail(String errorMessage) {

									}
								}, getActivity().getString(R.string.payment_title), getActivity().getString(R.string.payment_canceled) + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.txn_id)));

							} catch (Exception e) {
								e.printStackTrace();
							}


						} else if (msg.contains("failed")) {
							try {
								timer.cancel();

								if (getActivity() == null)
									return;
								try {
									if (upiDialog.isShowing())
										upiDialog.dismiss();
								} catch (Exception ex) {
									ex.printStackTrace();
								}
								MessageDialog msgDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {

									@Override
									public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {


									}


									@Override
									public void updateFail(String errorMessage) {


									}
								}, getActivity().getString(R.string.upi_payment), getActivity().getString(R.string.transaction_failed) + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.txn_id)));
								isServiceAlreadyCalled = false;
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (responsecode == 500) {

							// Reached only when status.msg holds none of the four words, so a 500
							// with a known message takes the earlier branch. Acknowledging the
							// message closes both dialogs and goes to the dashboard.
							try {

								timer.cancel();
								MessageDialog msgDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
									@Override
									public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {


										if (getActivity() != null) {
											try {
												if (dialog.isShowing())
													dialog.dismiss();
											} catch (Exception ex) {
												ex.printStackTrace();
											}
											if (getActivity() != null) {
												try {
													if (upiDialog.isShowing())
														upiDialog.dismiss();
												} catch (Exception ex) {
													ex.printStackTrace();
												}
												Navigate.toDashboard(getActivity());


											}
										}
									}

									@Override
									public void updateFail(String errorMessage) {

									}
								}, getActivity().getString(R.string.upi_payment), getActivity().getString(R.string.transaction_failed) + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.txn_id)));
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

					} catch (Throwable responseThrowable) {
						responseThrowable.printStackTrace();
					}
				}
			}, map);

			// The dialog is shown after the request is queued, and only while the activity exists.
			if (getActivity() == null)
				return;

			try {
				if (!upiDialog.isShowing())
					upiDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}


		} catch (Exception e) {
			e.printStackTrace();
		}


	}


	/**
	 * The five-minute UPI window created in the constructor. Each tick may start a status query,
	 * and the finish dismisses both dialogs and reports a timeout with the payment id. As an inner
	 * class it uses the outer instance's activity, dialogs and flags.
	 */
	public class CounterTimer extends CountDownTimer {
		CounterTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
					TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toSeconds(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
					TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
			Log.e("Second: ", String.valueOf(millisUntilFinished));

			//Polls the UPI payment status every ten seconds
			if ((millisUntilFinished / 1000) % 10 == 0 && (isForUPIPayment == true) && (!isServiceAlreadyCalled)) {
				// The condition above holds when the whole seconds left are a multiple of ten
				// (290000 ms gives 290), the first UPI query has gone out, and no query is open.
				// UPIQueryPayment then sets isServiceAlreadyCalled, so later ticks wait for a
				// pending or failed answer.
				AnalyticsUtils.getInstance().setCustomTagEvent(getActivity(), "UPI Payment Called");

				UPIQueryPayment();

			}

		}

		/**
		 * If the activity is gone, nothing is dismissed or shown.
		 */
		@Override
		public void onFinish() {

			try {
				if (getActivity() == null)
					return;
				if (dialog.isShowing())
					dialog.dismiss();
				if (upiDialog.isShowing())
					upiDialog.dismiss();

				timer.cancel();
				MessageDialog msgDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
					@Override
					public void updated(String updatedResponse, String oldEmail, boolean sendEmail) {
					}

					@Override
					public void updateFail(String errorMessage) {

					}
				}, getActivity().getString(R.string.upi_payment), getActivity().getString(R.string.transaction_time_out) + Utils.getDataFromSharedPrefs(getActivity(), getActivity().getString(R.string.payment_id)));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Static hook that closes the UPI processing dialog and stops polling. When the dialog is not
	 * showing, the timer keeps running.
	 */
	public static void dialogDismiss() {
		if (upiDialog.isShowing()) {
			upiDialog.dismiss();
			timer.cancel();

		}

	}

	public EditText getEdtTxtAmount() {
		return edtTxtAmount;
	}

	public TextView getEdtTxtCustName() {
		return txtCustName;
	}

	public EditText getEdtTxtMobileNum() {
		return edtTxtMobileNum;
	}

	public EditText getEdtTxtVPA() {
		return edtTxtVPA;
	}

	public EditText getEdtTxtEmailId() {
		return edtTxtEmailId;
	}

	public EditText getEdtTotalLoanAmount() {
		return edtTotalLoanAmount;
	}

	public void setEdtTotalLoanAmount(EditText edtTotalLoanAmount) {
		this.edtTotalLoanAmount = edtTotalLoanAmount;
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
		return ubuntuTypeFace;
	}

	@Override
	public Context getApplicationClassContext() {
		return null;
	}


	/**
	 * ButterKnife.unbind resets the bound view fields, so no handler here should run after this.
	 */
	@Override
	public void unbindView() {
		ButterKnife.unbind(this);
	}

	@Override
	public NavDrawer getNavDrawer() {
		return null;
	}

	@Override
	public BaseDao getBaseDao() {
		return null;
	}

	/**
	 * Report the device maker and model from android.os.Build.
	 */
	public static String getManufacturer() {
		return Build.MANUFACTURER.toString();
	}

	public static String getDeviceModel() {
		return Build.MODEL.toString();
	}

	public static String getDeviceId(Context mContext) {
		return "124567";
	}


	/*    Paytm Implementation    */


	String transactionUrl = "";
	/**
	 * validatePayment sets these from the FICCL or HFC values that paytmService found; makePayment
	 * passes paytmMID to the Paytm activity as mid.
	 */
	String paytmMID = "";
	String payTMCallbackURL = "";

	/**
	 * Lets BaseActivity resume a payment after the location permission prompt;
	 * setPaymentLocationCallback supplies an implementation that calls validatePayment.
	 */
	public interface PaymentLocationCallback{
		void success(String latlong);
	}

	String txnAmount, mId;
	String orderId, industryTypeId, website, channelId, checkSumHash, custID, merchantKey;

	/**
	 * Filled by paytmService for each gateway type it finds; they stay empty until that reply
	 * arrives.
	 */
	String ficclCallbackURL = "", ficclMerchantID = "", hfcCallbackURL = "", hfcMerchantID = "";
	String OPENLAN = "DISBURSED";


	/**
	 * A second Paytm flow. It asks a Retrofit endpoint for order parameters and passes them to
	 * onPaytmStartTransaction. The request carries the stored customer id (empty if there is no
	 * user row), the form amount, email, mobile and account label, application id "2" and the
	 * device details. A non-success status shows a generic error toast, and a network failure only
	 * closes the progress dialog.
	 */
	public void paytm() {
		// A progress dialog is created when none exists yet, or when the dialog field is not
		// showing. Both Retrofit callbacks dismiss it.
		if (progressDialog == null)
			progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.loading), true);
		else if (!dialog.isShowing())
			progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.loading), true);

		// Base URL of the Retrofit client used for both the Paytm order and the update calls.
		ApiInterface api = ApiClient.getClient("https://payments.example/paytmInt/paytm/").create(ApiInterface.class);
		PaytmRequest paytmRequest = new PaytmRequest();
		try {
			paytmRequest.setCustId(((Users) getDbHelper().getUser(getActivity()).get(0)).getCustId());
		} catch (Exception e) {
			e.printStackTrace();
			paytmRequest.setCustId("");
		}

		paytmRequest.setTxnAmount(edtTxtAmount.getText().toString());
		paytmRequest.setEmail(edtTxtEmailId.getText().toString());
		paytmRequest.setMobileNo(edtTxtMobileNum.getText().toString());
		paytmRequest.setLan(((LanAccountInfoBean) spnLanAccount.getSelectedItem()).getLanAccountValue());
		paytmRequest.setLatlng("");
		paytmRequest.setApplicationId("2");

		PaytmDeviceDetailRequest deviceDetail = new PaytmDeviceDetailRequest();
		DeviceDetails deviceDetails = Utils.getDevicDetails();
		deviceDetail.setDeviceId(deviceDetails.getDeviceSecureId());
		deviceDetail.setDeviceManufacturer(deviceDetails.getDeviceManufacturer());
		deviceDetail.setDeviceName(deviceDetails.getDeviceName());
		deviceDetail.setImei(deviceDetails.getImei());
		deviceDetail.setDeviceSecureId(deviceDetails.getDeviceSecureId());
		deviceDetail.setMobile(deviceDetails.getMobile());
		deviceDetail.setOs(deviceDetails.getOs());

		paytmRequest.setDevice(deviceDetail);

		Gson gson = new Gson();
		String req = gson.toJson(paytmRequest);


		Call<PaytmResponse> call = api.paytmCall(paytmRequest);

		call.enqueue(new Callback<PaytmResponse>() {
			@Override
			public void onResponse(Call<PaytmResponse> call, Response<PaytmResponse> response) {
				progressDialog.dismiss();
				PaytmResponse paytmResponse = response.body();
				if (paytmResponse != null) {
					String status = paytmResponse.getStatus();
					try {
						if (status.equalsIgnoreCase("Success")) {
							// Copies the server fields into a new PaytmResponseData, which
							// replaces the reply's data and supplies the SDK order.
							PaytmResponseData data = new PaytmResponseData();
							data.setCallbackUrl(paytmResponse.getData().getCallbackUrl());
							data.setCustId(paytmResponse.getData().getCustId());
							data.setTxnAmount(paytmResponse.getData().getTxnAmount());
							data.setIndustryTypeId(paytmResponse.getData().getIndustryTypeId());
							data.setMId(paytmResponse.getData().getMId());
							data.setWebsite(paytmResponse.getData().getWebsite());
							data.setOrderId(paytmResponse.getData().getOrderId());
							data.setChannelId(paytmResponse.getData().getChannelId());
							data.setCheckSumHash(paytmResponse.getData().getCheckSumHash());
							data.setChannelId(paytmResponse.getData().getChannelId());
							data.setMerchantKey(paytmResponse.getData().getMerchantKey());

							paytmResponse.setData(data);
							onPaytmStartTransaction(data);
						} else {
							CustomToast.message(getActivity(), getActivity().getResources().getString(R.string.someerror));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Call<PaytmResponse> call, Throwable t) {
				progressDialog.dismiss();
			}
		});
	}


	/**
	 * Starts a Paytm SDK transaction from explicit arguments and builds the order map itself.
	 * CALLBACK_URL gets the order id appended, so callbackurl X with order 42 gives X?ORDER_ID=42.
	 * Every SDK outcome records str_responseType and asks paytmgetTransactionStatus about the
	 * order; only onTransactionResponse passes the returned CHECKSUMHASH, and the others pass "".
	 * A missing user row throws before the SDK starts.
	 */
	public void startPayment(final String mid, String callbackurl, String amount, String chaeckHash, final String orderid) {
		orderId = orderid;

		PaytmPGService Service = PaytmPGService.getStagingService();
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("MID", mid);
		paramMap.put("ORDER_ID", orderid);
		paramMap.put("CUST_ID", ((Users) getDbHelper().getUser(getActivity()).get(0)).getCustId());
		paramMap.put("INDUSTRY_TYPE_ID", "Retail");
		paramMap.put("CHANNEL_ID", "WAP");
		paramMap.put("TXN_AMOUNT", edtTxtAmount.getText().toString());
		paramMap.put("WEBSITE", "APPSTAGING");
		paramMap.put("CALLBACK_URL", callbackurl + "?ORDER_ID=" + orderid);
		paramMap.put("CHECKSUMHASH", chaeckHash);

		paramMap.put("EMAIL", edtTxtEmailId.getText().toString());
		paramMap.put("MOBILE_NO", edtTxtMobileNum.getText().toString());
		paramMap.put("PROMO_CODE", "TESTFULL");

		PaytmOrder Order = new PaytmOrder(paramMap);
		Service.initialize(Order, null);


		Service.startPaymentTransaction(getActivity(), true, true,
				new PaytmPaymentTransactionCallback() {
					@Override
					public void someUIErrorOccurred(String inErrorMessage) {
						str_responseType = "someUIErrorOccurred";

						str_message = inErrorMessage;
						CustomLogger.error(getActivity(), "someerroroccured   " + inErrorMessage);

						paytmgetTransactionStatus(mid, orderid, "");
					}

					@Override
					public void onTransactionResponse(Bundle inResponse) {
						str_responseType = "onTransactionResponse";

						String CHECKSUMHASH = inResponse.getString("CHECKSUMHASH");

						paytmgetTransactionStatus(mid, orderid, CHECKSUMHASH);


					}

					@Override
					public void networkNotAvailable() {
						str_responseType = "networkNotAvailable";
						str_message = "networkNotAvailable";

						// No network also reports to the update endpoint before the status query.
						paytmUpdateTransaction();
						paytmgetTransactionStatus(mid, orderid, "");

					}

					@Override
					public void clientAuthenticationFailed(String inErrorMessage) {
						str_responseType = "clientAuthenticationFailed";

						str_message = inErrorMessage;
						CustomLogger.error(getActivity(), "clientAuthenticati  " + inErrorMessage);
						paytmgetTransactionStatus(mid, orderid, "");

					}

					@Override
					public void onErrorLoadingWebPage(int iniErrorCode,
													  String inErrorMessage, String inFailingUrl) {
						str_responseType = "onErrorLoadingWebPage";
						str_message = inErrorMessage;

						CustomLogger.error(getActivity(), "onErrorLoadingWebPage  " + inErrorMessage);
						paytmgetTransactionStatus(mid, orderid, "");

					}

					@Override
					public void onBackPressedCancelTransaction() {
						str_responseType = "onBackPressedCancelTransaction";
						str_message = "Back pressed. Transaction cancelled";

						paytmgetTransactionStatus(mid, orderid, "");
					}

					@Override
					public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {

						str_responseType = "onTransactionCancel";
						str_message = inErrorMessage;
						paytmgetTransactionStatus(mid, orderid, "");

						CustomLogger.error(getActivity(), "onTransactionCancel  " + inResponse);
						CustomLogger.error(getActivity(), "Payment Transaction Failed  " + inErrorMessage);
					}

				});
	}

	/**
	 * Starts the Paytm SDK with the order built from the server reply in paytm(), plus the form's
	 * email and mobile. Every error or cancel outcome records its type and message and reports
	 * them through paytmUpdateTransaction at once. A transaction response instead shows an alert
	 * and reports only when that alert's OK is pressed.
	 */
	public void onPaytmStartTransaction(PaytmResponseData data) {
		orderId = data.getOrderId();

		PaytmPGService Service = PaytmPGService.getStagingService();
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("CALLBACK_URL", data.getCallbackUrl());
		paramMap.put("CHANNEL_ID", data.getChannelId());
		paramMap.put("CHECKSUMHASH", data.getCheckSumHash());
		paramMap.put("CUST_ID", data.getCustId());
		paramMap.put("INDUSTRY_TYPE_ID", data.getIndustryTypeId());
		paramMap.put("MID", data.getMId());
		paramMap.put("ORDER_ID", data.getOrderId());
		paramMap.put("TXN_AMOUNT", data.getTxnAmount());
		paramMap.put("WEBSITE", data.getWebsite());
		paramMap.put("PROMO_CODE", "TESTFULL");
		paramMap.put("EMAIL", edtTxtEmailId.getText().toString());
		paramMap.put("MOBILE_NO", edtTxtMobileNum.getText().toString());

		PaytmOrder Order = new PaytmOrder(paramMap);
		Service.initialize(Order, null);

		Service.startPaymentTransaction(getActivity(), true, true, new PaytmPaymentTransactionCallback() {
			@Override
			public void someUIErrorOccurred(String inErrorMessage) {
				str_responseType = "someUIErrorOccurred";
				str_message = inErrorMessage;
				CustomLogger.error(getActivity(), "someerroroccured   " + inErrorMessage);
				paytmUpdateTransaction();
			}

			@Override
			public void onTransactionResponse(Bundle result_params) {

				str_responseType = "onTransactionResponse";
				str_message = result_params.getString("RESPMSG");
				str_responseCode = result_params.getString("RESPCODE");
				// RESPCODE "01" is shown as a success and any other code as a failure. A missing
				// RESPCODE throws here, before any alert.
				if (str_responseCode.equalsIgnoreCase("01")) {
					showAlert("Payment Sucess", getActivity());
				} else {
					showAlert("Payment Failed", getActivity());
				}

				CustomLogger.error(getActivity(), "Payment Transaction is successful   " + result_params);

			}

			@Override
			public void networkNotAvailable() {
				str_responseType = "networkNotAvailable";
				str_message = "networkNotAvailable";

				paytmUpdateTransaction();
			}

			@Override
			public void clientAuthenticationFailed(String inErrorMessage) {
				str_responseType = "clientAuthenticationFailed";
				str_message = inErrorMessage;

				CustomLogger.error(getActivity(), "clientAuthenticati  " + inErrorMessage);

				paytmUpdateTransaction();
			}

			@Override
			public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
				str_responseType = "onErrorLoadingWebPage";
				str_message = inErrorMessage;
				CustomLogger.error(getActivity(), "onErrorLoadingWebPage  " + inErrorMessage);
				paytmUpdateTransaction();
			}

			@Override
			public void onBackPressedCancelTransaction() {
				str_responseType = "onBackPressedCancelTransaction";
				str_message = "Back pressed. Transaction cancelled";

				paytmUpdateTransaction();
			}

			@Override
			public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
				str_responseType = "onTransactionCancel";
				str_message = inErrorMessage;
				CustomLogger.error(getActivity(), "onTransactionCancel  " + inResponse);
				CustomLogger.error(getActivity(), "Payment Transaction Failed  " + inErrorMessage);

				paytmUpdateTransaction();

			}
		});

	}

	/**
	 * Shows msg in a themed dialog. Pressing OK closes it and sends the stored response type,
	 * message and code to the update endpoint, so the report for a transaction response waits for
	 * the user.
	 */
	private void showAlert(String msg, Context mContext) {
		new MaterialDialog.Builder(mContext)
				.titleColor(mContext.getResources().getColor(R.color.colorPrimary))
				.backgroundColor(mContext.getResources().getColor(R.color.white))
				.contentColor(mContext.getResources().getColor(R.color.colorPrimary))
				.positiveColor(mContext.getResources().getColor(R.color.colorPrimary))
				.positiveText(R.string.ok)
				.title(getActivity().getResources().getString(R.string.app_name))
				.content(msg)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						super.onPositive(dialog);
						dialog.cancel();
						paytmUpdateTransaction();
					}
				})
				.show();
	}

	/**
	 * The last Paytm outcome, written by the SDK callbacks and read by paytmUpdateTransaction.
	 * str_responseCode is set only by onTransactionResponse, so other outcomes send whatever code
	 * the field already holds.
	 */
	String str_responseType = "", str_message = "", str_responseCode = "";

	/**
	 * Posts the stored outcome, with orderId, to the update endpoint. A reply with status Success
	 * has its data read. A null body throws and is only logged, and a network failure is ignored.
	 */
	private void paytmUpdateTransaction() {
		ApiInterface api = ApiClient.getClient("https://payments.example/paytmInt/paytm/").create(ApiInterface.class);
		PaytmUpdateTransactionRequest paytmRequest = new PaytmUpdateTransactionRequest();
		paytmRequest.setMessage(str_message);
		paytmRequest.setResponseCode(str_responseCode);
		paytmRequest.setOrderId(orderId);
		paytmRequest.setResponseType(str_responseType);

		Call<PaytmUpdateTransactionResponse> response = api.paytmUpdateTransaction(paytmRequest);

		response.enqueue(new Callback<PaytmUpdateTransactionResponse>() {
			@Override
			public void onResponse(Call<PaytmUpdateTransactionResponse> call, Response<PaytmUpdateTransactionResponse> response) {
				if (response != null) {
					PaytmUpdateTransactionResponse paytmUpdateTransactionResponse = response.body();
					try {
						if (paytmUpdateTransactionResponse.getStatus().equalsIgnoreCase("Success")) {
							UpdateTransactionData data = paytmUpdateTransactionResponse.getData();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

			@Override
			public void onFailure(Call<PaytmUpdateTransactionResponse> call, Throwable t) {

			}


		});

	}

	/**
	 * Posts MID, ORDERID and CHECKSUMHASH to the transaction status service and logs the reply;
	 * nothing on screen changes. An empty service URL stops it before the request.
	 */
	public void paytmgetTransactionStatus(String mid, String orderid, String CheckSum) {


		final String serviceName = getServiceDetail().PAYTM_TXTSTATUS;
		final String service = getServiceDetail().PAYTM_TXTSTATUS;


		if (getServiceDetail().getServiceUrl(service).equals("")) {
			CustomLogger.error(getActivity(), getActivity().getString(R.string.missing_url));
			return;
		}

		PaytmtxnStatus txnStatus = new PaytmtxnStatus();
		txnStatus.setMID(mid);
		txnStatus.setORDERID(orderid);
		txnStatus.setCHECKSUMHASH(CheckSum);

		String res = GsonObject.toJson(txnStatus);

		getServiceRequest().setPayload(service, res);
		getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<String>() {
			@Override
			public void Success(String res, String jsonObj, int responsecode) {


				try {
					Log.e("Response", "" + jsonObj);
				} catch (Exception e) {
					CustomLogger.error(getActivity(), e.getMessage());
				}
			}

			@Override
			public void fail(String jsonObj, int responsecode) {
				CustomLogger.error(getActivity(), "fail " + jsonObj);
			}
		}, new HashMap<String, String>());

	}


	/**
	 * Loads the gateway settings at construction. An entry of type PAYTM_MOB_FICCL sets
	 * isPAYTM_MOB with its callback URL and merchant id, and an entry of type PAYTM_MOB_HFC sets
	 * isPAYTM_MOB_HFC with its own. The flags are static and are only ever set to true here, so
	 * they stay on for later instances.
	 */
	public void paytmService() {
		final String serviceName = getServiceDetail().PAYTM;
		final String service = getServiceDetail().PAYTM;


		if (getServiceDetail().getServiceUrl(service).equals("")) {
			CustomLogger.error(getActivity(), getActivity().getString(R.string.missing_url));
			return;
		}

		PaytmServiceReq paytmServiceReq = new PaytmServiceReq();
		paytmServiceReq.setPlatform(Constant.PLATFORM);
		String res = GsonObject.toJson(paytmServiceReq);

		getServiceRequest().setPayload(service, res);
		getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<Payload_PaytmDetails>() {
			@Override
			public void Success(Payload_PaytmDetails resBankDetail, String jsonObj, int responsecode) {


				try {

					Log.e("Response", "" + jsonObj);
					Payload_PaytmDetails payloadPaytmDetails = new Payload_PaytmDetails();
					if (getActivity() == null)
						return;

					// A reply that arrives after the activity is gone, or that has an empty body,
					// is dropped before caching.
					if (jsonObj == null || jsonObj.equals(""))
						return;
					getServiceRequest().getResponseList().put(service, resBankDetail);
					List<PaytmDetail> paytmDetails = new ArrayList<>();
					paytmDetails = resBankDetail.getPaytmDetails();
					for (int i = 0; i < paytmDetails.size(); i++) {

						String gatewayType = paytmDetails.get(i).getGatewayType();

						// transactionUrl is overwritten by every entry, so makePayment sends the
						// last entry's URL.
						transactionUrl = paytmDetails.get(i).getTransactionUrl();

						Log.e("Gatewaytype ", "" + gatewayType);

						if (gatewayType.equalsIgnoreCase(Constant.PAYTM_MOB_FICCL)) {

							isPAYTM_MOB = true;
							ficclCallbackURL = paytmDetails.get(i).getCallbackUrl();
							ficclMerchantID = paytmDetails.get(i).getMerchantId();
						} else if (gatewayType.equalsIgnoreCase(Constant.PAYTM_MOB_HFC)) {

							isPAYTM_MOB_HFC = true;
							hfcCallbackURL = paytmDetails.get(i).getCallbackUrl();
							hfcMerchantID = paytmDetails.get(i).getMerchantId();
						}


					}


				} catch (Exception e) {
					CustomLogger.error(getActivity(), e.getMessage());
				}
			}

			@Override
			public void fail(String jsonObj, int responsecode) {
				CustomLogger.error(getActivity(), "fail " + jsonObj);
			}
		}, new HashMap<String, String>());

	}

}
