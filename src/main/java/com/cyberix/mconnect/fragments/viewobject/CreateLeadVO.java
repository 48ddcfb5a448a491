/*
 * Runs a lead-creation form for one offer. The constructor binds the views and requests the offer,
 * and setOfferDetails fills the spinners and text fields from the reply. Once both consents are
 * ticked, the send button requests an OTP for the entered mobile number. Confirming the OTP dialog
 * sends the form values with the OTP as a create-lead request; on success the lead status is
 * polled every five seconds until it is no longer PENDING, and a message dialog then reports the
 * result. payloadGetOfferRes, otpDialog, dialog and leadStatusTimer carry state between these
 * asynchronous steps, and unbindView stops the polling and releases the views.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.DialogViewClick;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.dialog.OfferLeadOTPDialog;
import com.cyberix.mconnect.list.adapter.SpinAdapter;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.CreateLeadReq;
import com.cyberix.mconnect.service.gson.CreateLeadRes;
import com.cyberix.mconnect.service.gson.GenericResponse;
import com.cyberix.mconnect.service.gson.HubbleStatusReq;
import com.cyberix.mconnect.service.gson.HubbleStatusRes;
import com.cyberix.mconnect.service.gson.OfferDetails;
import com.cyberix.mconnect.service.gson.OfferSendOtpReq;
import com.cyberix.mconnect.service.gson.OfferSendOtpRes;
import com.cyberix.mconnect.service.gson.PayloadGetOfferReq;
import com.cyberix.mconnect.service.gson.PayloadGetOfferRes;
import com.cyberix.mconnect.service.gson.SpinnerData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The base class FragViewObjectImplementer supplies the activity, serviceCall and serviceDetail
 * fields that the accessor overrides at the end of this class return.
 */
public class CreateLeadVO extends FragViewObjectImplementer {


    /**
     * These views are injected by ButterKnife.bind in the constructor. They are null before that
     * call and again after unbindView.
     */
    @Bind(R.id.txtCustName)
    EditText txtCustName;
    @Bind(R.id.txtPan)
    EditText txtPan;
    @Bind(R.id.txtEmail)
    EditText txtEmail;
    @Bind(R.id.txtPincode)
    EditText txtPincode;
    @Bind(R.id.txtLoanAmt)
    EditText txtLoanAmt;
    @Bind(R.id.cbConsent1)
    CheckBox cbConsent1;
    @Bind(R.id.cbConsent2)
    CheckBox cbConsent2;
    @Bind(R.id.txtAddressLine1)
    EditText txtAddressLine1;
    @Bind(R.id.txtAddressLine2)
    EditText txtAddressLine2;
    @Bind(R.id.txtAddressLine3)
    EditText txtAddressLine3;
    @Bind(R.id.txtLandMark)
    EditText txtLandMark;
    /**
     * Spinner fields keep a txt prefix. Their adapters are set only when the offer reply arrives,
     * and the no-argument getOfferDetails maps each selected position back to a code through those
     * adapters.
     */
    @Bind(R.id.txtResidenceType)
    Spinner txtResidenceType;
    @Bind(R.id.txtOfficeAddressLine1)
    EditText txtOfficeAddressLine1;
    @Bind(R.id.txtOfficeAddressLine2)
    EditText txtOfficeAddressLine2;
    @Bind(R.id.txtOfficeAddressLine3)
    EditText txtOfficeAddressLine3;
    @Bind(R.id.txtOfficePincode)
    EditText txtOfficePincode;
    @Bind(R.id.txtOfficeLandmark)
    EditText txtOfficeLandmark;
    @Bind(R.id.txtOfficeMobileNo)
    EditText txtOfficeMobileNo;
    @Bind(R.id.txtDesignation)
    Spinner txtDesignation;
    @Bind(R.id.txtNetMonthlyIncome)
    EditText txtNetMonthlyIncome;
    @Bind(R.id.txtMaritalStatus)
    Spinner txtMaritalStatus;
    @Bind(R.id.txtMobile)
    EditText txtMobile;
    @Bind(R.id.txtApplicantType)
    Spinner txtApplicantType;
    @Bind(R.id.txtOrgType)
    Spinner txtOrgType;
    @Bind(R.id.txtCity)
    EditText txtCity;
    @Bind(R.id.txtEmpType)
    Spinner txtEmpType;


    /**
     * These adapters are created in setOfferDetails. The no-argument getOfferDetails reads item
     * codes from them, so they must exist before an OTP is confirmed.
     */
    SpinAdapter resTypeAdapter;
    SpinAdapter desAdapter;
    SpinAdapter maritalAdapter;
    SpinAdapter applicantTypeAdapter;
    SpinAdapter orgTypeAdapter;
    SpinAdapter empTypeAdapter;
    /**
     * Employment types are built locally, not taken from the reply's master details. empType is
     * only a scratch reference while the list is filled.
     */
    List<SpinnerData> empTypeList;
    SpinnerData empType;
    /**
     * These ids are passed to the constructor and copied into the offer, create-lead and status
     * requests. They hold empty strings only until the constructor assigns them.
     */
    String custId = "", lanId = "", accountId = "", offerId = "";

    /**
     * Progress dialog shown from the create-lead success until the status poll reaches a final
     * status or fails.
     */
    ProgressDialog dialog;
    /**
     * Offer reply stored by setOfferDetails. The no-argument getOfferDetails starts from its
     * OfferDetails, so a submission needs this field set first.
     */
    PayloadGetOfferRes payloadGetOfferRes;
    /**
     * Holds the most recently started poll timer, so unbindView can cancel whichever wait is
     * pending.
     */
    private CountDownTimer leadStatusTimer;
    /**
     * Set only by unbindView. checkLeadStatus returns at once when it is true, which ends a poll
     * chain even if a status reply arrives after unbinding.
     */
    private boolean leadStatusStopped = false;
    private final String LOAN_AMOUNT = "leanAmount";
    String loanAmount = "";
    private final String TAG = "OFFERS";
    /**
     * Kept so the create-lead callbacks can dismiss the OTP dialog on success or on failure.
     */
    private OfferLeadOTPDialog otpDialog;
    private boolean firstCheck = true;
    private Date soaTimerStartDate;
    private final String LAN_HEADING = "LAN: ";
    private int SOA_TIMEOUT = 5; // in sec

    @OnClick(R.id.btnSendOfferOtp)
    void sendOfferOtpClicked() {
        // Both consent boxes must be ticked. With either one unticked, only a toast appears and no
        // request is made.
        boolean isChecked = cbConsent1.isChecked();
        boolean isChecked2 = cbConsent2.isChecked();
        if (isChecked && isChecked2) {
            sendOtp();
        }
        else {
            CustomToast.message(activity,"Please check consent");
        }

    }

    /**
     * Views are bound first because the setEnabled calls below touch bound fields. The ids are
     * stored before the fetch because later requests read them from the fields.
     */
    public CreateLeadVO(Activity activity, View view, String offerId, String accountId, String lanId, String custId) {
        super(activity);
        ButterKnife.bind(this, view);
        this.offerId = offerId;
        this.accountId = accountId;
        this.lanId = lanId;
        this.custId = custId;
        // Applicant type and city are shown from the offer but locked, so the no-argument
        // getOfferDetails sends back their fetched values unchanged.
        txtApplicantType.setEnabled(false);
        txtCity.setEnabled(false);

        // The form stays empty until this asynchronous reply reaches setOfferDetails.
        getOfferDetails(offerId, accountId, lanId);
    }


    /**
     * Sends the offer, account and LAN ids as JSON to the get-offer service. The payload is
     * registered under the same service name that callJSONObjService is then given.
     */
    private void getOfferDetails(String offerId, String accountId, String lanId) {
        PayloadGetOfferReq req = new PayloadGetOfferReq();
        req.setOfferId(offerId);
        req.setAccountId(accountId);
        req.setLanId(lanId);
        String jsonReq = GsonObject.toJson(req);
        Log.d(TAG, "GetOffer Request: " + jsonReq);
        final String serviceSubmitSR = getServiceDetail().GET_OFFER_DETAILS;
        getServiceRequest().setPayload(serviceSubmitSR, jsonReq);
        getServiceRequest().callJSONObjService(serviceSubmitSR, getActivity(), true, new ServiceImplementor<PayloadGetOfferRes>() {
            @Override
            public void Success(PayloadGetOfferRes payloadGetOfferRes, String jsonObject, int responseCode) {
                try {
                    if (payloadGetOfferRes != null) {
                        // Caches the reply in the request object's response list, keyed by service
                        // name.
                        getServiceRequest().getResponseList().put(serviceSubmitSR, payloadGetOfferRes);
                        Log.d(TAG, "PayloadGetOfferRes: " + payloadGetOfferRes);
                        Log.d(TAG, "PayloadGetOfferRes raw: " + jsonObject);
                        CustomToast.message(getActivity(), "Offer Details fetch successfully");
                        setOfferDetails(payloadGetOfferRes);

                    } else {
                        // A null reply, or any exception while filling the form, closes the screen
                        // through the activity's back action.
                        getActivity().onBackPressed();
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void fail(String errorMsg, int responseCode) {
                try {
                    // A 402 logs the user out, and a 405 shows the already-raised message without
                    // leaving the screen. Any other code shows the server message, or that same
                    // message when the server text is empty, and then goes back.
                    if (responseCode == 402) {
                        getServiceRequest().logout(false);
                    } else if (responseCode == 405) {
                        Toast.makeText(activity, getActivity().getString(R.string.error_req_already_raised), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!errorMsg.isEmpty()) {
                            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, getActivity().getString(R.string.error_req_already_raised), Toast.LENGTH_SHORT).show();
                        }
                        activity.onBackPressed();
                    }
                } catch (Exception ex) {
                    CustomLogger.error(getActivity(), ex.getMessage());
                }
            }
        });
    }


    /**
     * Requests an OTP for the mobile number now in the form. setOfferDetails prefilled it, but the
     * user may have edited it.
     */
    private void sendOtp() {

        OfferSendOtpReq req = new OfferSendOtpReq();
        req.setMobileNo(txtMobile.getText().toString().trim());
        String jsonReq = GsonObject.toJson(req);

        final String sendOptServiceName = getServiceDetail().OFFER_SEND_OTP;
        getServiceRequest().setPayload(sendOptServiceName, jsonReq);
        getServiceRequest().callJSONObjService(sendOptServiceName, getActivity(), true, new ServiceImplementor<OfferSendOtpRes>() {
            @Override
            public void Success(OfferSendOtpRes offerSendOtpRes, String jsonObject, int responseCode) {
                Log.d("offerSendOtpRes - Raw", jsonObject);
                Log.d("offerSendOtpRes", offerSendOtpRes.toString());
                CustomToast.message(getActivity(), "OTP send successfully on registered mobile number.");
                // The OTP id from this reply is what later pairs the typed OTP with this request
                // in the create-lead call.
                showOTPScreen(offerSendOtpRes.getOtpId());
            }

            @Override
            public void fail(String errorMsg, int responseCode) {
                try {
                    // Only 402 and 405 get a response here. Other failure codes leave the screen
                    // unchanged and show no message.
                    if (responseCode == 402) {
                        getServiceRequest().logout(false);
                    } else if (responseCode == 405) {
                        Toast.makeText(activity, getActivity().getString(R.string.error_req_already_raised), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    CustomLogger.error(getActivity(), ex.getMessage());
                }
            }
        });
    }


    /**
     * Adapters are attached before any setSelection call, because a selection index only means
     * something against the list the spinner already holds.
     */
    void setOfferDetails(PayloadGetOfferRes payloadGetOfferRes) {
        this.payloadGetOfferRes = payloadGetOfferRes;

        // The employment types are fixed: id 1 with code K for Salaried, and id 2 with code L for
        // Self Employed. They are matched by code against the offer's employment type below.
        empTypeList = new ArrayList<>();
        empType = new SpinnerData();
        empType.setId(1);
        empType.setCode("K");
        empType.setValue("Salaried");
        empTypeList.add(empType);
        empType = new SpinnerData();
        empType.setId(2);
        empType.setCode("L");
        empType.setValue("Self Employed");
        empTypeList.add(empType);

        resTypeAdapter = new SpinAdapter(activity, android.R.layout.simple_spinner_item, payloadGetOfferRes.getMasterDetails().getResidenceType());
        desAdapter = new SpinAdapter(activity, android.R.layout.simple_spinner_item, payloadGetOfferRes.getMasterDetails().getDesignation());
        maritalAdapter = new SpinAdapter(activity, android.R.layout.simple_spinner_item, payloadGetOfferRes.getMasterDetails().getMaritialStatus());
        applicantTypeAdapter = new SpinAdapter(activity, android.R.layout.simple_spinner_item, payloadGetOfferRes.getMasterDetails().getApplicantType());
        orgTypeAdapter = new SpinAdapter(activity, android.R.layout.simple_spinner_item, payloadGetOfferRes.getMasterDetails().getOrganizationType());
        empTypeAdapter = new SpinAdapter(activity, android.R.layout.simple_spinner_item, empTypeList);

        txtResidenceType.setAdapter(resTypeAdapter);
        txtDesignation.setAdapter(desAdapter);
        txtMaritalStatus.setAdapter(maritalAdapter);
        txtApplicantType.setAdapter(applicantTypeAdapter);
        txtOrgType.setAdapter(orgTypeAdapter);
        txtEmpType.setAdapter(empTypeAdapter);

        // getSpinnerText turns each stored code into a list position. An unmatched code leaves the
        // first entry selected.
        txtApplicantType.setSelection(getSpinnerText(payloadGetOfferRes.getMasterDetails().getApplicantType(), payloadGetOfferRes.getOfferDetails().getL_Applicant_Type()));
        txtOrgType.setSelection(getSpinnerText(payloadGetOfferRes.getMasterDetails().getOrganizationType(), payloadGetOfferRes.getOfferDetails().getL_OrganizationType()));
        txtEmpType.setSelection(getSpinnerText(empTypeList, payloadGetOfferRes.getOfferDetails().getL_Emp_Type()));

        // The full name joins first and last name with one space. This field is not read back when
        // the lead is submitted.
        txtCustName.setText(payloadGetOfferRes.getOfferDetails().getFirstName() + " " + payloadGetOfferRes.getOfferDetails().getLastName());
        txtEmail.setText(payloadGetOfferRes.getOfferDetails().getEmail());
        txtAddressLine1.setText(payloadGetOfferRes.getOfferDetails().getFieldID_67());
        txtAddressLine2.setText(payloadGetOfferRes.getOfferDetails().getFieldID_68());
        txtAddressLine3.setText(payloadGetOfferRes.getOfferDetails().getFieldID_69());
        txtLandMark.setText(payloadGetOfferRes.getOfferDetails().getL_Current_Landmark());
        txtCity.setText(payloadGetOfferRes.getOfferDetails().getL_City_productwise());
        txtResidenceType.setSelection(getSpinnerText(payloadGetOfferRes.getMasterDetails().getResidenceType(), payloadGetOfferRes.getOfferDetails().getL_Type_Current_Res()));
        txtPincode.setText(payloadGetOfferRes.getOfferDetails().getL_Currentpincode());
        txtOfficeAddressLine1.setText(payloadGetOfferRes.getOfferDetails().getL_Office_Address1());
        txtOfficeAddressLine2.setText(payloadGetOfferRes.getOfferDetails().getL_Office_Address2());
        txtOfficeAddressLine3.setText(payloadGetOfferRes.getOfferDetails().getL_Office_Address3());
        txtOfficePincode.setText(payloadGetOfferRes.getOfferDetails().getL_OfficePincode());
        txtOfficeLandmark.setText(payloadGetOfferRes.getOfferDetails().getL_Office_Landmark());
        txtOfficeMobileNo.setText(payloadGetOfferRes.getOfferDetails().getL_Office_Mobile_No());
        txtDesignation.setSelection(getSpinnerText(payloadGetOfferRes.getMasterDetails().getDesignation(), payloadGetOfferRes.getOfferDetails().getL_Designation()));
        txtNetMonthlyIncome.setText(payloadGetOfferRes.getOfferDetails().getL_Gross_Monthly_Income());
        txtMaritalStatus.setSelection(getSpinnerText(payloadGetOfferRes.getMasterDetails().getMaritialStatus(), payloadGetOfferRes.getOfferDetails().getL_MaritalStatus()));
        txtLoanAmt.setText(payloadGetOfferRes.getOfferDetails().getL_Loan_Amount_Applied());
        txtMobile.setText(payloadGetOfferRes.getOfferDetails().getMobilePhone());
        txtPan.setText(payloadGetOfferRes.getOfferDetails().getL_PAN());

    }

    /**
     * Returns the position of the first entry whose code equals text, ignoring case, or 0 when
     * none matches. Example: with the employment list above, text l returns 1, K returns 0, and X
     * also returns 0, so a miss looks the same as a match on the first entry. A null text never
     * matches, because equalsIgnoreCase returns false for null.
     */
    private int getSpinnerText(List<SpinnerData> list, String text) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCode().equalsIgnoreCase(text)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * An empty OTP id is logged as an error and no dialog appears, so this OTP request cannot be
     * completed.
     */
    private void showOTPScreen(String otp_id) {
        if (otp_id.equals("")) {
            CustomLogger.error(getActivity(), getActivity().getString(R.string.message_otp_id_empty));
            return;
        }

        // The dialog reports clicks through DialogViewClick. Only the confirm button submits,
        // passing the typed OTP and the id captured from the send-OTP reply. Other buttons are
        // ignored here.
        otpDialog = new OfferLeadOTPDialog(getActivity(), "", new DialogViewClick() {
            @Override
            public void onClick(String OTP_VALUE, View v) {
                switch (v.getId()) {
                    case R.id.btnConfirmed:
                        submitOTPScreen(OTP_VALUE, otp_id);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Writes the current form values over the OfferDetails taken from the stored offer reply.
     * Fields the form does not show keep their fetched values. Spinner fields are stored as the
     * code of the selected item, not its label.
     */
    private OfferDetails getOfferDetails() {
        OfferDetails offerDetails = payloadGetOfferRes.getOfferDetails();
        offerDetails.setEmail(txtEmail.getText().toString().trim());
        offerDetails.setFieldID_67(txtAddressLine1.getText().toString().trim());
        offerDetails.setFieldID_68(txtAddressLine2.getText().toString().trim());
        offerDetails.setFieldID_69(txtAddressLine3.getText().toString().trim());
        offerDetails.setL_Current_Landmark(txtLandMark.getText().toString().trim());
        offerDetails.setL_Currentpincode(txtPincode.getText().toString().trim());
        offerDetails.setL_Office_Address1(txtOfficeAddressLine1.getText().toString().trim());
        offerDetails.setL_Office_Address2(txtOfficeAddressLine2.getText().toString().trim());
        offerDetails.setL_Office_Address3(txtOfficeAddressLine3.getText().toString().trim());
        offerDetails.setL_OfficePincode(txtOfficePincode.getText().toString().trim());
        offerDetails.setL_Office_Landmark(txtOfficeLandmark.getText().toString().trim());
        offerDetails.setL_Office_Mobile_No(txtOfficeMobileNo.getText().toString().trim());

        offerDetails.setL_Office_Mobile_No(txtOfficeMobileNo.getText().toString().trim());
        offerDetails.setL_Gross_Monthly_Income(txtNetMonthlyIncome.getText().toString().trim());
        offerDetails.setL_Loan_Amount_Applied(txtLoanAmt.getText().toString().trim());
        offerDetails.setMobilePhone(txtMobile.getText().toString().trim());
        offerDetails.setL_PAN(txtPan.getText().toString().trim());
        offerDetails.setL_City_productwise(txtCity.getText().toString().trim());
        // Each spinner's selected position indexes the adapter it was given in setOfferDetails, so
        // the stored code comes from the same master list that was shown.
        offerDetails.setL_Type_Current_Res(resTypeAdapter.getItem(txtResidenceType.getSelectedItemPosition()).getCode());
        offerDetails.setL_Designation(desAdapter.getItem(txtDesignation.getSelectedItemPosition()).getCode());
        offerDetails.setL_MaritalStatus(maritalAdapter.getItem(txtMaritalStatus.getSelectedItemPosition()).getCode());
        offerDetails.setL_Applicant_Type(applicantTypeAdapter.getItem(txtApplicantType.getSelectedItemPosition()).getCode());
        offerDetails.setL_OrganizationType(orgTypeAdapter.getItem(txtOrgType.getSelectedItemPosition()).getCode());
        offerDetails.setL_Emp_Type(empTypeAdapter.getItem(txtEmpType.getSelectedItemPosition()).getCode());

        // Every lead sent from here carries this fixed source text and the LAN id given to the
        // constructor.
        offerDetails.setL_Lead_Source("Mobile App Sourcing");
        offerDetails.setSelectedLanId(lanId);
        return offerDetails;
    }

    /**
     * Sends the OTP id and value, the offer, account, LAN and customer ids, and the form data to
     * the create-lead service.
     */
    private void submitOTPScreen(String otp, String otp_id) {
        final String serviceName = getServiceDetail().CREATE_OFFER_LEAD;

        CreateLeadReq createLeadReq = new CreateLeadReq();
        createLeadReq.setOtpId(otp_id);
        createLeadReq.setOtpValue(otp);
        createLeadReq.setAccountId(accountId);
        createLeadReq.setOfferId(offerId);
        createLeadReq.setLanId(lanId);
        createLeadReq.setCustId(custId);
        createLeadReq.setHubbleData(getOfferDetails());

        String jsonReq = GsonObject.toJson(createLeadReq);
        Log.d(TAG, "createLeadReq: " + jsonReq);
        getServiceRequest().setPayload(serviceName, jsonReq);
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<CreateLeadRes>() {
            @Override
            public void Success(CreateLeadRes createLeadRes, String jsonObject, int responseCode) {
                if (createLeadRes != null) {
                    try {
                        getServiceRequest().getResponseList().put(serviceName, createLeadRes);
                        Log.d(TAG, "createLeadRes: " + createLeadRes);
                        Log.d(TAG, "createLeadRes raw: " + jsonObject);
                        // The OTP dialog closes only after a non-null reply. A null reply leaves
                        // it open and starts no polling.
                        otpDialog.dismissDialog();
                        // The raw JSON is parsed again as GenericResponse to get a description for
                        // the progress dialog, which stays up while polling runs.
                        GenericResponse gsonObject = new Gson().fromJson(jsonObject, GenericResponse.class);
                        dialog = ProgressDialog.show(getActivity(), "", gsonObject.getDescription(), true);
                        // poll the lead status after a short delay
                        leadStatusTimer = new CountDownTimer(5000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                // nothing to do
                            }

                            public void onFinish() {
                                checkLeadStatus(createLeadRes);
                            }
                        }.start();
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String errorMsg, int responseCode) {
                try {

                    // Every failure dismisses the OTP dialog first, so trying again means tapping
                    // send for a new OTP.
                    otpDialog.dismissDialog();
                    // Codes are handled as in the offer fetch, except that the empty-message
                    // fallback is the generic error text and the screen stays open.
                    if (responseCode == 402) {
                        getServiceRequest().logout(false);
                    } else if (responseCode == 405) {
                        Toast.makeText(activity, getActivity().getString(R.string.error_req_already_raised), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!errorMsg.isEmpty()) {
                            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, getActivity().getString(R.string.someerror), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    CustomLogger.error(getActivity(), ex.getMessage());
                }
            }
        });
    }


    /**
     * Makes one status check for the created lead. Each PENDING reply schedules the next check 5
     * seconds later. The chain goes on until another status comes back, a call fails, or
     * unbindView sets the stop flag.
     */
    private void checkLeadStatus(CreateLeadRes createLeadRes) {
        if (leadStatusStopped) {
            return;
        }

        final String serviceName = getServiceDetail().GET_HUBBLE_ID_STATUS;
        HubbleStatusReq req = new HubbleStatusReq();
        req.setHubbleId(createLeadRes.getHubbleId());
        req.setOfferId(offerId);
        req.setLeadSourceId("18");
        String jsonReq = GsonObject.toJson(req);
        getServiceRequest().setPayload(serviceName, jsonReq);
        getServiceRequest().callJSONObjService(serviceName, getActivity(), false, new ServiceImplementor<HubbleStatusRes>() {

            @Override
            public void Success(HubbleStatusRes hubbleStatusRes, String jsonObject, int responseCode) {
                Log.d("hubbleStatusRes-Raw", jsonObject);
                final GenericResponse baseResponse = new Gson().fromJson(jsonObject, GenericResponse.class);
                try {
                    // The description decides the outcome: PENDING, in any letter case, keeps
                    // polling, and any other value ends it.
                    if (baseResponse.getDescription().equalsIgnoreCase("PENDING")) {
                        // Replaces leadStatusTimer with the new wait, so the cancel in unbindView
                        // reaches the pending one.
                        leadStatusTimer = new CountDownTimer(5000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                // nothing to do
                            }

                            public void onFinish() {
                                checkLeadStatus(createLeadRes);
                            }
                        }.start();
                    } else {
                        // The status has reached a final value, so the progress dialog closes
                        // before the result message appears.
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        String dispMsg = baseResponse.getDescription();
                        // Example: a description of "Service Request 123 created" becomes "Service
                        // Request 123 created. Please check My Leads for lead status."
                        if (dispMsg.contains("Service Request")) {
                            dispMsg = dispMsg.concat(". ").concat("Please check My Leads for lead status.");

                        }
                        new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                            @Override
                            public void updated(String first, String second, boolean flag) {
                                // The screen closes after the message only for Service Request
                                // outcomes. The check reads the original description, because
                                // dispMsg has had text appended.
                                if (baseResponse.getDescription().contains("Service Request")) {
                                    getActivity().onBackPressed();
                                }
                            }

                            @Override
                            public void updateFail(String message) {

                            }
                        }, "LEAD", dispMsg);
                    }
                } catch (Exception e) {
                    // An exception while handling the reply, such as a null description, closes
                    // the progress dialog and shows a generic error, which ends the chain.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    CustomLogger.error(getActivity(), e.getMessage());
                    Toast.makeText(activity, getActivity().getString(R.string.someerror), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String errorMsg, int responseCode) {
                try {
                    // A failed status call closes the progress dialog and ends polling. Only 402
                    // and 405 get a further response.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (responseCode == 402) {
                        getServiceRequest().logout(false);
                    } else if (responseCode == 405) {
                        Toast.makeText(activity, getActivity().getString(R.string.error_req_already_raised), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    CustomLogger.error(getActivity(), ex.getMessage());
                }
            }
        });
    }

    private void soaStatusThread(final CreateLeadRes createLeadRes) {
        if (firstCheck) {
            soaTimerStartDate = new Date();
            firstCheck = false;
        }
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                // nothing to do
            }

            public void onFinish() {
                checkLeadStatus(createLeadRes);
                Date currentDate = new Date();
                long timeDiff = currentDate.getTime() - soaTimerStartDate.getTime();
                Log.e("TIME Difference ", "TIME Difference " + TimeUnit.MILLISECONDS.toSeconds(timeDiff));
                if (TimeUnit.MILLISECONDS.toSeconds(timeDiff) < SOA_TIMEOUT) {
                    checkLeadStatus(createLeadRes);
                }
            }
        }.start();
    }

    /**
     * The first three accessors return the base-class fields that every request in this class
     * uses.
     */
    @Override
    Activity getActivity() {
        return activity;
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
     * This view object has no nav drawer, database helper, application context, DAO or typeface to
     * provide, so these accessors return null.
     */
    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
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
    public void unbindView() {
        // The stop flag is set before cancelling, so a status reply already in flight, which could
        // start a new timer, is halted at the next checkLeadStatus call. ButterKnife.unbind then
        // nulls the bound views through the generated binder.
        leadStatusStopped = true;
        if (leadStatusTimer != null) {
            leadStatusTimer.cancel();
        }
        ButterKnife.unbind(this);
    }

}
