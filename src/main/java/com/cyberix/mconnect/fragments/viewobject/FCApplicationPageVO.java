/*
 * Runs the loan application screen. It fills the applicant's profile and bank details from two
 * stored service responses and lets the user unlock and edit the bank fields. On submit it
 * validates those fields and posts an eligibility request built from the offer whose code is saved
 * in shared preferences. A successful reply opens a dialog showing the eligible amount. Accepting
 * it, with the dialog's consent box ticked, posts an apply request and then shows a message dialog
 * that returns to the dashboard. All wiring happens in the constructor, which binds the views
 * first, and every listener shares the bound widgets and the offers response captured there.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.FCFlexiApplyReq;
import com.cyberix.mconnect.service.gson.FCFlexiApplyRes;
import com.cyberix.mconnect.service.gson.PayloadCustomerOffersRes;
import com.cyberix.mconnect.service.gson.PayloadFCEligibleLimitReq;
import com.cyberix.mconnect.service.gson.PayloadFCEligibleLimitRes;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * The overrides hand back the activity, database helper, typeface and service objects held by the
 * base class. getNavDrawer, getApplicationClassContext and getBaseDao return null for this page.
 */
public class FCApplicationPageVO extends FragViewObjectImplementer {

    /**
     * Tag for the debug lines that log the offer code and the two stored responses.
     */
    private static final String TAG = FCApplicationPageVO.class.getSimpleName();

    /**
     * These are written by FCApplicationPageVO$$ViewBinder, which is why they are package-visible.
     * They stay null until ButterKnife.bind runs in the constructor.
     */
    TextView txtUserName;
    TextView txtCutomerID;
    TextView txtUserPanNo;
    TextView txtMobileno;
    TextView txtUserAddress;
    /**
     * The five bank fields start disabled, and either of the two edit controls unlocks all of them
     * together.
     */
    EditText edtUserBankName;
    AppCompatEditText edtUserAccNumber;
    EditText edtUserIFSC;
    EditText edtUserMICR;
    EditText edtAccHldrName;
    ImageView imgEditBankDetails;
    RelativeLayout rrEditBankDetails;
    Button btnApplicationSubmit;
    Button btnAppDiffPrflDetails;
    Button btnAppNotIntrested;
    CheckBox chkCibilTrigger;
    TextView txtTermsAndCondition;
    LinearLayout llCreditLimit;
    /**
     * Of these, only strBankName, strUserBankAccNumber, UserBankIFSC, UserBankMICR and
     * bankAccHldrName are assigned in this class, from the bank fields when submit passes
     * validation.
     */
    private String strUserName, strCustomerID, strUserPan, strMobileNo, strUserAdd, strBankName, strUserBankAccNumber,
            UserBankIFSC, UserBankMICR, bankAccHldrName;
    /**
     * Tracks the page checkbox: it is set once at construction and then by the change listener.
     * validateBankDetails reads the checkbox itself, not this flag.
     */
    boolean isChkCibilTrigger = false;

    /**
     * view must be the root of a layout holding every id the binder requires, otherwise binding
     * throws before any listener is set.
     */
    public FCApplicationPageVO(Activity activity, View view) {
        super(activity);
        // Must come before any widget access below, since every widget field is null until this
        // call.
        ButterKnife.bind(this, view);
        // The checkbox state is read here. The listener below keeps the credit-limit panel in step
        // when the box is ticked later.
        if (chkCibilTrigger.isChecked()) {
            isChkCibilTrigger = true;
        }
        if (isChkCibilTrigger) {
            llCreditLimit.setVisibility(View.VISIBLE);
        } else {
            llCreditLimit.setVisibility(View.GONE);
        }
        chkCibilTrigger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener updates the flag as well as the panel, so both follow every later
                // tick or untick.
                isChkCibilTrigger = isChecked;
                llCreditLimit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // Takes the stored offers-list response once. Being final, it is captured by the submit
        // and accept listeners, which all work from this one snapshot rather than fetching the
        // response again.
        final PayloadCustomerOffersRes finalApplicationDataRes = (PayloadCustomerOffersRes) getServiceRequest().getResponse(getServiceDetail().SERVICE_CUSTOMER_OFFER_LIST, PayloadCustomerOffersRes.class);
        // Both stored responses are cast from getResponse, so they must have been stored as these
        // two classes.
        setApplicationPageData(finalApplicationDataRes, (PayloadLanUserInfoRes) getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_USER_INFO, PayloadLanUserInfoRes.class));
        // The bank fields start read-only. Only a click on rrEditBankDetails or imgEditBankDetails
        // enables them.
        edtUserBankName.setEnabled(false);
        edtUserAccNumber.setEnabled(false);
        edtUserIFSC.setEnabled(false);
        edtUserMICR.setEnabled(false);
        edtAccHldrName.setEnabled(false);

        rrEditBankDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking event is sent before the fields unlock. The image click below
                // unlocks the same fields without sending it.
                ApplicationClass.getStaticInstance().trackEvent("edit_bank_details", "Text_clicked", "Track_event");
                edtUserBankName.setEnabled(true);
                edtUserIFSC.setEnabled(true);
                edtUserAccNumber.setEnabled(true);
                edtUserMICR.setEnabled(true);
                // The account number field is made focusable and asked for focus. The second
                // requestFocus call below repeats the request, and if it returns true the window
                // is set to always show the soft keyboard.
                edtUserAccNumber.setFocusable(true);
                edtUserAccNumber.requestFocus();
                edtAccHldrName.setEnabled(true);

                if(edtUserAccNumber.requestFocus()) {
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }

            }
        });
        // Does the same unlocking as the panel click, but without the tracking event. The final
        // requestFocus is the call whose result decides the keyboard mode.
        imgEditBankDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtUserBankName.setEnabled(true);
                edtUserAccNumber.setFocusable(true);
                edtUserAccNumber.requestFocus();
                edtUserAccNumber.setEnabled(true);
                edtUserIFSC.setEnabled(true);
                edtUserMICR.setEnabled(true);
                edtAccHldrName.setEnabled(true);

                if(edtUserAccNumber.requestFocus()) {
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }

            }
        });
        // Both exit buttons only show a toast and go to the dashboard; they send nothing to the
        // service.
        btnAppDiffPrflDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.have), Toast.LENGTH_LONG).show();
                Navigate.toDashboard(getActivity());
            }
        });

        btnAppNotIntrested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the button above, differing only in the toast text.
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.notinterested), Toast.LENGTH_LONG).show();
                Navigate.toDashboard(getActivity());

            }
        });
        btnApplicationSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracked on every tap before validation runs, so rejected attempts are counted
                // too.
                ApplicationClass.getStaticInstance().trackEvent("Application_submit", "Button_clicked", "Track_event");
            // Nothing is sent unless validation passes. On failure, validateBankDetails has
            // already shown the toast for the first problem it found.
            if (validateBankDetails()) {

                // The payload is stored under this endpoint key and the call is made with the same
                // key, so both steps must use this one value.
                final String eligibleLimitUrl = getServiceDetail().ELIGIBLE_LIMIT;
                // Copies the current text of the five bank fields into the member strings.
                strBankName = edtUserBankName.getText().toString();
                strUserBankAccNumber = edtUserAccNumber.getText().toString();
                UserBankIFSC = edtUserIFSC.getText().toString();
                UserBankMICR = edtUserMICR.getText().toString();
                bankAccHldrName = edtAccHldrName.getText().toString();


                // The top-level request carries the offer's metadata. Its nested
                // Flexi_specific_offer carries the applicant and bank attributes, is filled in the
                // loop and is attached after it.
                PayloadFCEligibleLimitReq fcEligibleLimitReq = new PayloadFCEligibleLimitReq();

                PayloadFCEligibleLimitReq.Flexi_specific_offer offer = new PayloadFCEligibleLimitReq.Flexi_specific_offer();

                // equals is called on this value inside the loop, so it must be non-null whenever
                // the offers array has at least one entry.
                String offerCode1 = Utils.getDataFromSharedPrefs(getActivity(), "offerCode");

                // Only the offer whose code was chosen on the offers list is written onto the two
                // objects. With no such offer, the request carries an empty flexi object.
                for (int i = 0; i < finalApplicationDataRes.getOffer().length; i++) {
                    Log.d(TAG, "FCOfferCode: " + offerCode1);
                    // getOffer_code is called on each offer's flexi part, so every offer in the
                    // array must have one.
                    if (!offerCode1.equals(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getOffer_code())) {
                        continue;
                    }
                    // If several offers share the saved code, each match overwrites the previous
                    // values. For example, if offers 0 and 2 both match, the request ends up with
                    // the values from offer 2.
                    fcEligibleLimitReq.setOffer_title(finalApplicationDataRes.getOffer()[i].getOffer_title());
                    fcEligibleLimitReq.setOffer_desc(finalApplicationDataRes.getOffer()[i].getOffer_desc());
                    fcEligibleLimitReq.setCreated_on(finalApplicationDataRes.getOffer()[i].getCreated_on());
                    fcEligibleLimitReq.setAddress(finalApplicationDataRes.getOffer()[i].getAddress());
                    fcEligibleLimitReq.setCity(finalApplicationDataRes.getOffer()[i].getCity());
                    fcEligibleLimitReq.setAssigned_to_id(finalApplicationDataRes.getOffer()[i].getAssigned_to_id());
                    fcEligibleLimitReq.setRownumber(finalApplicationDataRes.getOffer()[i].getRownumber());
                    fcEligibleLimitReq.setProduct_name(finalApplicationDataRes.getOffer()[i].getProduct_name());
                    fcEligibleLimitReq.setValid_from(finalApplicationDataRes.getOffer()[i].getValid_from());
                    fcEligibleLimitReq.setValid_till(finalApplicationDataRes.getOffer()[i].getValid_till());
                    fcEligibleLimitReq.setAmount(finalApplicationDataRes.getOffer()[i].getAmount());
                    fcEligibleLimitReq.setContract_id(finalApplicationDataRes.getOffer()[i].getContract_id());
                    offer.setO_gender(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_gender());
                    offer.setO_prefix(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_prefix());
                    offer.setZipcode(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getZipcode());
                    offer.setComapny_name(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getComapny_name());
                    offer.setO_grossincome(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_grossincome());
                    offer.setO_net_monthly_income(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_net_monthly_income());
                    offer.setO_marital_status(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_marital_status());
                    offer.setO_yrs_at_current_add(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_yrs_at_current_add());
                    offer.setO_yrsbusiness(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_yrsbusiness());
                    offer.setO_qualification(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_qualification());
                    offer.setO_organization_type(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_organization_type());
                    offer.setO_loan_tenure(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_loan_tenure());
                    offer.setTier(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getTier());
                    offer.setPan(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getPan());
                    offer.setRiskgrade(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getRiskgrade());
                    offer.setCustomer_name(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getCustomer_name());
                    offer.setProductkey(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getProductkey());
                    offer.setProductname(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getProductname());
                    offer.setMicr(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getMicr());
                    offer.setIfsc(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getIfsc());
                    offer.setCustomeraccount_no(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getCustomeraccount_no());
                    offer.setCurrentownerid(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getCurrentownerid());
                    offer.setCurrentownername(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getCurrentownername());
                    offer.setO_customer_type(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_customer_type());
                    offer.setO_sanction_limit(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_sanction_limit());
                    offer.setO_bank_name(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_bank_name());
                    offer.setOffer_code(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getOffer_code());

                    offer.setProduct_id(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getProduct_id());
                    // The assigned-to name comes from the flexi part's current owner name, not
                    // from a top-level offer field.
                    fcEligibleLimitReq.setAssigned_to_name(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getCurrentownername());
                }
                fcEligibleLimitReq.setFlexi_specific_offer(offer);
                fcEligibleLimitReq.setToken("");
                // Serialised with the shared GsonObject helper and stored against the endpoint key
                // before callJSONObjService is made with that key.
                String json = GsonObject.toJson(fcEligibleLimitReq);
                getServiceRequest().setPayload(eligibleLimitUrl, json);
                // Success receives the parsed response and also its raw string, while fail
                // receives the raw string and a status code.
                getServiceRequest().callJSONObjService(eligibleLimitUrl, getActivity(), false, new ServiceImplementor<PayloadFCEligibleLimitRes>() {
                    @Override
                    public void Success(final PayloadFCEligibleLimitRes data, String string, int successCode) throws JSONException {

                        try {

                            // Once an eligibility reply arrives, the page's consent checkbox stops
                            // responding to taps, so it cannot be unticked afterwards, even if the
                            // dialog is later skipped or declined.
                            chkCibilTrigger.setClickable(false);

                            new PayloadFCEligibleLimitRes.Payload();
                            // The amount shown comes from a Payload parsed out of the raw string;
                            // data itself is only checked for null.
                            PayloadFCEligibleLimitRes.Payload payload = new Gson().fromJson(string, PayloadFCEligibleLimitRes.Payload.class);

                            // When the parsed response is null, no dialog appears and the page is
                            // left unchanged apart from the disabled checkbox.
                            if (data != null) {
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.setContentView(R.layout.dialog_eligible_limit);
                                ((TextView) dialog.findViewById(R.id.txtEnableForLoanLimit)).setText(getActivity().getResources().getString(R.string.eligible) + payload.getAmt() + getActivity().getResources().getString(R.string.acceptoffer));

                                // Not cancelable, so the back key and outside taps do not close
                                // it. Skip, Decline and an Accept that gets past the consent check
                                // are what dismiss it.
                                dialog.setCancelable(false);
                                Button btnAccept = (Button) dialog.findViewById(R.id.btnAccept);
                                Button btnDecline = (Button) dialog.findViewById(R.id.btnDecline);
                                final CheckBox checkFlexiElibleLimit = (CheckBox) dialog.findViewById(R.id.chk_terms_consition);
                                final EditText edtRequestedAmt = (EditText) dialog.findViewById(R.id.edtEnterAmount);

                                TextView txtTermsToggle = (TextView) dialog.findViewById(R.id.txtTermsandCondition);
                                TextView txtSkip = (TextView) dialog.findViewById(R.id.txtFlexiSkip);
                                final TextView txtFlexiTerms = (TextView) dialog.findViewById(R.id.txtFlexiTermsandCondition);

                                try {
                                    // The terms asset is read whole: available() is taken as the
                                    // full size, one read fills the buffer, and the bytes are
                                    // decoded with the platform default charset. An IOException is
                                    // rethrown unchecked and lands in the outer catch, so in that
                                    // case the dialog is never shown.
                                    InputStream inputStream = getActivity().getAssets().open("flexi_terms_n_condition.txt");

                                    int size = inputStream.available();
                                    byte[] buffer = new byte[size];
                                    inputStream.read(buffer);
                                    inputStream.close();
                                    String texts = new String(buffer);
                                    txtFlexiTerms.setText(texts);

                                } catch (IOException ex) {
                                    throw new RuntimeException(ex);
                                }
                                // The amount field is prefilled with the eligible amount, and
                                // whatever the user leaves there is what Accept sends.
                                edtRequestedAmt.setText(payload.getAmt());

                                final LinearLayout llFlexiTermsAndCondition = (LinearLayout) dialog.findViewById(R.id.txtFlexiTermdAndCondition);
                                // The terms panel starts hidden, and each tap on the toggle text
                                // switches it between GONE and VISIBLE.
                                llFlexiTermsAndCondition.setVisibility(View.GONE);

                                txtTermsToggle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        if (llFlexiTermsAndCondition.getVisibility() == View.VISIBLE) {
                                            llFlexiTermsAndCondition.setVisibility(View.GONE);
                                        } else {
                                            llFlexiTermsAndCondition.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });

                                txtSkip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Skip and Decline both only dismiss the dialog, leaving
                                        // the page as it was.
                                        dialog.dismiss();
                                    }
                                });


                                btnAccept.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The typed text goes through
                                        // Utility.roundOfCalculationConversion, then
                                        // Double.valueOf, intValue truncation and Math.round,
                                        // giving a whole-number string. For example, a converted
                                        // value of 50000.75 becomes "50000". Text that does not
                                        // convert to a number makes Double.valueOf throw before
                                        // the consent check runs.
                                        final String requestAmt =
                                                String.valueOf(Math.round(Double.valueOf(Utility.roundOfCalculationConversion(edtRequestedAmt.getText().toString())).intValue()));
                                        // Without the dialog's consent box ticked, only a toast
                                        // appears and the dialog stays open for another try.
                                        if (!(checkFlexiElibleLimit.isChecked())) {
                                            Toast.makeText(getActivity(), getActivity().getString(R.string.Please_Selecte_Consent_for_CIBIL_trigger), Toast.LENGTH_LONG).show();
                                        } else if (requestAmt != "") {
                                            // Stops when the activity is gone, before dismissing
                                            // the dialog or sending anything.
                                            if (getActivity() == null)
                                                return;
                                            try {
                                                // The dismiss is guarded and wrapped, so an
                                                // exception from it is printed and the apply request
                                                // still goes out.
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            // Uses the same store-then-call pattern as the
                                            // eligibility request, this time against the
                                            // FLEXIAPPLY endpoint.
                                            final String flexiDrawApply = getServiceDetail().FLEXIAPPLY;
                                            FCFlexiApplyReq fcFlexiApplyReq = new FCFlexiApplyReq();
                                            // This rounded amount is what gets sent, and the same
                                            // string appears in the success message.
                                            fcFlexiApplyReq.setReqAmt(requestAmt);
                                            // The contract id is taken from the last offer, the
                                            // same one the eligibility request used.
                                            fcFlexiApplyReq.setContract_id(finalApplicationDataRes.getOffer()[finalApplicationDataRes.getOffer().length - 1].getContract_id());
                                            fcFlexiApplyReq.setToken("");
                                            final String flexiDrawJson = GsonObject.toJson(fcFlexiApplyReq);
                                            getServiceRequest().setPayload(flexiDrawApply, flexiDrawJson);
                                            getServiceRequest().callJSONObjService(flexiDrawApply, getActivity(), false, new ServiceImplementor<FCFlexiApplyRes>() {
                                                @Override
                                                public void Success(FCFlexiApplyRes flexiData, String string1, int code) throws JSONException {
                                                    try {
                                                        // The item key shown in the message is read from the
                                                        // raw string parsed as FCFlexiApplyRes.Payload.
                                                        FCFlexiApplyRes.Payload finalPayload1 = new Gson().fromJson(string1, FCFlexiApplyRes.Payload.class);
                                                        // The message appears if either the parsed response
                                                        // or the raw string is non-null. Any exception while
                                                        // building it, for example a null finalPayload1, is
                                                        // only printed, and no message is shown.
                                                        if (flexiData != null || string1 != null) {
                                                            // The greeting uses the name from the first user row
                                                            // of the database helper. When the dialog reports
                                                            // updated, the app goes to the dashboard; updateFail
                                                            // does nothing.
                                                            new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                                                                @Override
                                                                public void updated(String title, String msg, boolean isFinish) {
                                                                    Navigate.toDashboard(getActivity());

                                                                }

                                                                @Override
                                                                public void updateFail(String msg) {

                                                                }
                                                            }, getActivity().getString(R.string.application_page), getActivity().getResources().getString(R.string.Congratulations) + (getDbHelper().getUser(getActivity()).get(0)).getCustName() + getActivity().getResources().getString(R.string.flexiinr) + requestAmt.toString() + getActivity().getResources().getString(R.string.hassucess) + finalPayload1.getItem_key());
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                // A failed apply call is ignored. The eligibility
                                                // dialog is already dismissed and no message is
                                                // shown.
                                                @Override
                                                public void fail(String string1, int code) {

                                                }
                                            }, new HashMap<String, String>());
                                        } else {
                                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.amteligible), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });

                                btnDecline.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                    }
                                });
                                // The dialog is shown only while an activity exists and only if it
                                // is not already showing.
                                if (getActivity() == null)
                                    return;
                                try {
                                    if (!dialog.isShowing())
                                        dialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(String string, int code) {
                        // Only status 406 gets a message dialog, whose callbacks do nothing. Any
                        // other failure code produces nothing visible, and the page checkbox stays
                        // clickable because setClickable(false) runs only on success.
                        if (code == 406) {
                            try {
                                new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                                    @Override
                                    public void updateFail(String msg) {

                                    }

                                    @Override
                                    public void updated(String title, String msg, boolean isFinish) {

                                    }
                                }, getActivity().getString(R.string.loan_eligibility), getActivity().getString(R.string.loan_eligiblity_failed));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new HashMap<String, String>());

            }
            }
        });

        txtTermsAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap builds a new non-cancelable terms dialog, and its OK button is the only
                // way to close it.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_app_terms_and_condition);
                dialog.setCancelable(false);
                Button btnok = (Button) dialog.findViewById(R.id.btnok);

                btnok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Dismisses only while the activity exists and the dialog is still
                        // showing.
                        if (getActivity() != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();

                            }
                        }
                    }
                });
                if (getActivity() != null) {
                    try {
                        if (!dialog.isShowing())
                            dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Name, PAN, mobile and address come from the user-info response, the customer id from the
     * last stored user row, and the bank fields from the offer matching the saved code. The first
     * exception, such as a null response or an empty user list, is printed, and every field after
     * that point stays unset. Nothing happens at all when there is no activity.
     */
    private void setApplicationPageData(PayloadCustomerOffersRes finalApplicationDataRes, PayloadLanUserInfoRes userInfoData) {
        if (getActivity() != null) {
            try {


                List<Users> list = getDbHelper().getUser(getActivity());

                // With no user rows this becomes list.get(-1), which throws and lands in the catch
                // before any field is filled.
                Users user = list.get(list.size() - 1);
                Log.d(TAG, "PayloadLanUserInfoRes: " + userInfoData);
                Log.d(TAG, "PayloadCustomerOffersRes: " + finalApplicationDataRes);
                // A null name and an empty name both display as empty text.
                if ((userInfoData.getCustomer_name() == null || userInfoData.getCustomer_name().equals(""))) {
                    txtUserName.setText("");

                } else {
                    txtUserName.setText(userInfoData.getCustomer_name());
                }

                txtCutomerID.setText(user.getCustId());

                // The bank fields show the bank details of the offer chosen on the offers list.
                String offerCode = Utils.getDataFromSharedPrefs(getActivity(), "offerCode");
                // If several offers match, the last one's values remain in the fields. If none
                // match, the bank fields are left unset and stay disabled until unlocked.
                for (int i = 0; i < finalApplicationDataRes.getOffer().length; i++) {
                    if (!offerCode.equals(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getOffer_code())) {
                        continue;
                    }

                    edtUserBankName.setText(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getO_bank_name());
                    edtUserAccNumber.setText(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getCustomeraccount_no());
                    edtUserIFSC.setText(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getIfsc());
                    edtUserMICR.setText(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getMicr());
                    edtAccHldrName.setText(finalApplicationDataRes.getOffer()[i].getFlexi_specific_offer().getCustomer_name());

                }
                // These three are set after the offer loop, so an exception inside the loop leaves
                // them unset too.
                txtUserPanNo.setText(userInfoData.getPan());
                txtMobileno.setText(userInfoData.getMobile());
                txtUserAddress.setText(userInfoData.getMailing_address());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast and
     * returns false. The order is: bank name empty, name too long, Utils name pattern, account
     * number empty or too long, IFSC too long, Utils IFSC pattern, IFSC empty, MICR empty, holder
     * name empty, and finally the page checkbox. Every length is counted in chars.
     */
    private boolean validateBankDetails() {
        if (getActivity() != null) {
            try {
                String strBankName = edtUserBankName.getText().toString();
                String strBankNumber = edtUserAccNumber.getText().toString();

                if (TextUtils.isEmpty(strBankName)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.app_bank_name), Toast.LENGTH_LONG).show();
                    return false;
                } else if (strBankName.length() >= 165) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.app_bank_acc_number_max_length), Toast.LENGTH_LONG).show();
                    return false;
                } else if (!Utils.validateApplicationBanName(strBankName)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.app_bank_name_bankName_alphanumneric), Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(strBankNumber)) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.app_bank_acc_number_max_length), Toast.LENGTH_LONG).show();
                    return false;
                } else if (strBankNumber.length() >= 20) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.app_bank_acc_number_max_length), Toast.LENGTH_LONG).show();
                    return false;
                } else if (edtUserIFSC.getText().toString().length() > 11) {
                    Toast.makeText(activity, getActivity().getString(R.string.ifsclength), Toast.LENGTH_LONG).show();
                    return false;
                } else if (!Utils.validateApplicationIFSC(edtUserIFSC.getText().toString())) {
                    Toast.makeText(activity, activity.getString(R.string.invalidIFSC), Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(edtUserIFSC.getText().toString())) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.app_bank_ifsc_code), Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(edtUserMICR.getText().toString())) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.app_bank_micr), Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(edtAccHldrName.getText().toString())) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.app_bank_acc_hldr_name), Toast.LENGTH_LONG).show();
                    return false;
                } else if (!chkCibilTrigger.isChecked()) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.cibil_trigger), Toast.LENGTH_LONG).show();
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    void unbindView() {

    }

    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
    }

    @Override
    Activity getActivity() {
        return activity;
    }

    /**
     * Returns null here, as do getApplicationClassContext and getBaseDao below.
     */
    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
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
    public BaseDao getBaseDao() {
        return null;
    }
}
