/*
 * Runs a drawdown request screen: the constructor binds the views and requests drawdown info, and
 * on success fills the limit, bank and charge fields and the tenure spinner, caching the payload
 * in the service request's response list. Each tenure pick, and each amount edit once a tenure is
 * picked, reruns setDrawdownData, which derives the EMI, first EMI date, charges and net disbursal
 * and leaves the EMI, total charge and business date in fields. The send-OTP button validates the
 * shown values and requests an OTP; on success showOTPScreen opens a dialog whose confirm button
 * calls submitOTPScreen. submitOTPScreen posts the drawdown using those fields and reports the
 * result in a dialog.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.DialogViewClick;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.dialog.OTPDialog;
import com.cyberix.mconnect.fragments.CreateServiceRequest;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadFCDrawdownInfoRes;
import com.cyberix.mconnect.service.gson.PayloadFCValidateOtpReq;
import com.cyberix.mconnect.service.gson.PayloadFCValidateOtpRes;
import com.cyberix.mconnect.service.gson.PayloadGenerateOTPResponse;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;

/**
 * Gets its activity, service request, service detail, helper and drawer from fields of
 * FragViewObjectImplementer, exposed through the getters at the end. The constructor does all of
 * the setup and registers every listener.
 */
public class FCDrawdownVO extends FragViewObjectImplementer {
    private static final String TAG = FCDrawdownVO.class.getSimpleName();
    /**
     * Public static flag that starts false and is set true when the drawdown submit request
     * returns success; nothing in this class sets it back to false.
     */
    public static boolean isFCDrawdownFragment=false;



    /**
     * The view fields below are filled by ButterKnife.bind in the constructor and cleared by
     * unbindView. They stay package-visible so the view binder can assign them.
     */
    @Bind(R.id.txtTotalLimit)
    TextView txtTotalLimit;

    @Bind(R.id.txtUnUtilizedLmtAvlbl)
    TextView txtUnUtilizedLmtAvlbl ;

    @Bind(R.id.txtCustomerBankAccNo)
    TextView txtCustomerBankAccNo;

    @Bind(R.id.txtCustomerBankName)
    TextView txtCustomerBankName;

    @Bind(R.id.edtRequestedAmt)
    EditText edtRequestedAmt;

    @Bind(R.id.spnreqTeure)
    Spinner spnreqTeure;

    @Bind(R.id.txtRateOfIntrest)
    TextView txtRateOfIntrest;


    @Bind(R.id.txtEMI)
    TextView txtEMI;

    @Bind(R.id.txtFirstEMIDate)
    TextView txtFirstEMIDate;

    @Bind(R.id.txtNetDisbursal)
    TextView txtNetDisbursal;

    @Bind(R.id.txtCharges)
    TextView txtCharges;

    @Bind(R.id.chk_flexi)
    CheckBox chkFlexiCredit;

    @Bind(R.id.btnSendOTP)
    Button btnSendOTP;

    @Bind(R.id.btnSubmitOTP)
    Button btnSubmitOTP;

    @Bind(R.id.txtTnC_drawdown)
    TextView txtTnC_drawdown;

    @Bind(R.id.txtIAgree)
    TextView txtIAgree;

    @Bind(R.id.edtEnterOPT)
    EditText edtEnterOPT;

    OTPDialog otpDialog;

    /**
     * Each setDrawdownData run first sets this to the payload charges rounded to a whole number,
     * then replaces it with the unrounded total charge. submitOTPScreen sends this field as the
     * charges.
     */
    String finalCharges="";
    String finalEmiValue="";

    int preEmiDays=0;
    /**
     * Business date as yyyy-MM-dd, the first ten characters of the payload's business date. It is
     * set only when setDrawdownData reaches its date block and is null before that.
     */
    String finalmifinBussinessDate=null;

    String finalEMI="";
    /**
     * Rounded EMI as text from the last successful calculation; the submit request carries this as
     * the EMI value.
     */
    String finalEMIvalue="";

    /**
     * Unrounded EMI from the last calculation. The date block of setDrawdownData declares a local
     * int with the same name for a day count, which hides this field there.
     */
    double emi;
    String firstEmiDate;

    /**
     * Drawdown info response, set in the info Success callback or loaded from the response list by
     * setDrawdownData. The send-OTP handler reads its charges without a null check, so that
     * response must have arrived first.
     */
    private PayloadFCDrawdownInfoRes fcDrawdownResPayload;
    /**
     * LAN account response read once at construction; it only decides whether the terms link is
     * shown.
     */
    private final PayloadLanAccntInfoRes lanInfo;

    public FCDrawdownVO(Activity activity, View view){
        super(activity);

        // Must run before any field access below, because every view field is null until bound.
        ButterKnife.bind(this,view);

        edtRequestedAmt.setTag("com.userexperior.dontmask");
        txtCustomerBankAccNo.setTag("com.userexperior.ueSecureView");
        txtCustomerBankName.setTag("com.userexperior.ueSecureView");



        // Reads the first stored user, so at least one user must be in the database or get(0)
        // throws here.
        Log.d(TAG, "CustomerName: " + ((Users) getDbHelper().getUser(getActivity()).get(0)).getCustName());

        // Fetched with getResponse under the LAN account key, the same lookup setDrawdownData uses
        // for the drawdown info.
        lanInfo = getServiceRequest().getResponse(getServiceDetail().SERVICE_LAN_ACC_INFO, PayloadLanAccntInfoRes.class);

        try{
            // Each pass overwrites the visibility, so only the last account decides it: hidden for
            // a null, empty or "NA0" LAN, shown otherwise. A null lanInfo ends the loop in the
            // catch.
            for(int i=0;i<lanInfo.getAccountInfoObj().length;i++){
                if(lanInfo.getAccountInfoObj()[i].getLan() ==null||lanInfo.getAccountInfoObj()[i].getLan().equals("")||lanInfo.getAccountInfoObj()[i].getLan().equals("NA0")){
                    if(txtTnC_drawdown.getVisibility()==View.VISIBLE){
                        txtTnC_drawdown.setVisibility(View.GONE);
                    }

                }else {
                    if (txtTnC_drawdown.getVisibility()==View.GONE) {
                        txtTnC_drawdown.setVisibility(View.VISIBLE);
                    }
                }
            }
        }catch (Exception e){

            String errorMsg = e.getMessage();
            e.printStackTrace();

        }

        Log.d(TAG, "FCDrawdownVO: "+lanInfo);

        final String GET_DRAWDOWN_INFO = getServiceDetail().GET_DRAWDOWN_INFO;

        // Empty map: the drawdown info call passes no parameters.
        HashMap<String, String> params = new HashMap<>();


        /**
         *click functionality
         */
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                CreateServiceRequest createServiceRequest = new CreateServiceRequest();
                Navigate.toFragment(getActivity(),createServiceRequest,R.id.fragContent,"stack");


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };

        /**
         *click functionality
         */
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                CreateServiceRequest createServiceRequest = new CreateServiceRequest();
                Navigate.toFragment(getActivity(),createServiceRequest,R.id.fragContent,"stack");


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };

        SpannableString link = new SpannableString(getActivity().getString(R.string.TnC_drawdown));

        // The span covers characters 59 to 74 of the TnC_drawdown string. That string must
        // therefore be at least 74 characters long in every locale, or setSpan throws.
        link.setSpan(clickableSpan1, 59, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtTnC_drawdown.setText(link);


        /**
         * Enables clicking of the links
         * */
        txtTnC_drawdown.setMovementMethod(LinkMovementMethod.getInstance());



        // Builds HTML with the terms string wrapped in a blue font tag between two plain strings,
        // and Html.fromHtml renders the colour. The whole TextView, not just the blue part, opens
        // the terms dialog set below.
        String i_Agree = getActivity().getResources().getString(R.string.iunderstand)+ " "+
                "<ul>"+ "<font color='blue'>"+"</ul>"+
                getActivity().getResources().getString(R.string.terms)+"</font>"
                +
                getActivity().getResources().getString(R.string.above);

        txtIAgree.setText(Html.fromHtml(i_Agree), TextView.BufferType.SPANNABLE);


        // Requests the drawdown info. The callback fills the screen and the tenure spinner, so the
        // spinner has no items until it returns.
        getServiceRequest().callJSONObjService(GET_DRAWDOWN_INFO, getActivity(), true, new ServiceImplementor<PayloadFCDrawdownInfoRes>() {
            @Override
            public void Success(PayloadFCDrawdownInfoRes fcDrawdownRes, String response, int statusCode) throws JSONException {
                // Parses the raw response again with Gson and uses that object, not the one passed
                // in.
                PayloadFCDrawdownInfoRes drawdownInfo = new Gson().fromJson(response, PayloadFCDrawdownInfoRes.class);


                Log.d(TAG, "Success fcDrawdownRes: "+drawdownInfo);
                Log.d(TAG, "Success Response: "+response);

                fcDrawdownResPayload = drawdownInfo;

                // Stores the payload under GET_DRAWDOWN_INFO so the spinner listener and
                // setDrawdownData can fetch it with getResponse.
                getServiceRequest().getResponseList().put(GET_DRAWDOWN_INFO, fcDrawdownResPayload);
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);


                // Limits are rounded to whole numbers, then formatted with US grouping: 150000.6
                // becomes 150001 and is shown as 150,001. The send-OTP handler strips those commas
                // before comparing.
                String totalLimit=String.valueOf(Math.round(Double.parseDouble(fcDrawdownResPayload.getTotalLimit())));

                String unUtilizedLmtAvlbl= String.valueOf(Math.round(Double.parseDouble(fcDrawdownResPayload.getUnutilzedLimit())));

                txtTotalLimit.setText(nf.format(Double.valueOf(Math.round(Double.parseDouble(totalLimit)))));
                txtUnUtilizedLmtAvlbl.setText(nf.format(Double.valueOf(Math.round(Double.parseDouble(unUtilizedLmtAvlbl)))));
                txtCustomerBankAccNo.setText(drawdownInfo.getAccountNo());
                txtCustomerBankName.setText(drawdownInfo.getBankName());
                edtRequestedAmt.setText("");
                txtRateOfIntrest.setText("");
                txtEMI.setText("");

                // Shows 0 when charges are "0", null or contain "0.0", otherwise the raw server
                // value. setDrawdownData later overwrites this display.
                if (drawdownInfo.getCharges().equals("0") || drawdownInfo.getCharges()==null||drawdownInfo.getCharges().contains("0.0")) {
                    txtCharges.setText("0");
                } else {
                    txtCharges.setText(drawdownInfo.getCharges());
                }

                // Fills the spinner from the same payload. Its first entry is the placeholder that
                // every position check treats as no tenure.
                setTenureData(drawdownInfo);
            }

            @Override
            public void fail(String response, int statusCode) {
                // Only logs, leaving the fields blank and the spinner without an adapter.
                Log.d(TAG, "failResponse: "+response);
            }
        }, params);

        /**
         *  This Method triggered when the "Drawdown Mount" is changed .
         */
      edtRequestedAmt.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
              if(spnreqTeure.getSelectedItemPosition()!=0){
                  setDrawdownData();

              }
          }

          @Override
          public void afterTextChanged(Editable s) {

          }
      });


       txtNetDisbursal.setText("");


       /*
       * Shows the terms and conditions in a dialog
       * */

        txtIAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new dialog whose WebView, with JavaScript and file-URL access
                // enabled, loads TnC.html from the app assets.
                final Dialog dialog=new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_drawdown_terms_n_condition);

                WebView webView=(WebView)dialog.findViewById(R.id.flexi_drawdown_webView);

                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
                webView.loadUrl("file:///android_asset/TnC.html");

                dialog.show();

            }
        });

        /**
         * Validates the drawdown details, requests an OTP and then opens the
         * OTP dialog whose confirm button submits the drawdown request
         */

        btnSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.getDataFromSharedPrefs(getActivity(), "selectLan");

                // Reads the values as shown on screen, set by setDrawdownData and the spinner
                // listener, so validation checks what the user sees.
                final String drawdown_amt=  edtRequestedAmt.getText().toString();
                final String tenure=    spnreqTeure.getSelectedItem().toString();
                final String roi=   txtRateOfIntrest.getText().toString();
                final String emi_value=   txtEMI.getText().toString();
                String finalEmi_value;
                // Removes grouping commas, e.g. 1,066 becomes 1066.
                if(emi_value.contains(",")){
                    finalEmi_value=emi_value.replace(",","");
                }else {
                    finalEmi_value=emi_value;
                }



                final String first_emi_date=txtFirstEMIDate.getText().toString();
                final String net_disb=  txtNetDisbursal.getText().toString();
                // Charges come from the drawdown payload, not from txtCharges; validateDrawdown
                // rejects zero.
                final float charges=Float.parseFloat(fcDrawdownResPayload.getCharges());
                final String unutilizedLimit=  txtUnUtilizedLmtAvlbl.getText().toString();
                String finalValiadationPayloadFCDrawdownInfo;
                if(unutilizedLimit.contains(",")){
                    finalValiadationPayloadFCDrawdownInfo=unutilizedLimit.replace(",","");
                }else {
                    finalValiadationPayloadFCDrawdownInfo=unutilizedLimit;
                }

                Log.d(TAG, "onClick: "+first_emi_date);
                // The OTP request goes out only when every check passes; a failed check shows its
                // own toast.
                if (validateDrawdown(drawdown_amt,tenure,roi,finalEmi_value,first_emi_date,net_disb,charges,finalValiadationPayloadFCDrawdownInfo)){

                    // Relabels the button before the request, so a later tap sends a new OTP.
                    btnSendOTP.setText(getActivity().getString(R.string.re_send_otp));

                    String send_OTP_Drawdown_URL=getServiceDetail().Drawdown_Send_OTP;

                    HashMap<String, String> params = new HashMap<>();

                    // Sends the OTP request with no parameters; Success reads the otp_id and opens
                    // the OTP dialog.
                    getServiceRequest().callJSONObjService(send_OTP_Drawdown_URL, getActivity(), false, new ServiceImplementor<PayloadGenerateOTPResponse>() {
                        @Override
                        public void Success(PayloadGenerateOTPResponse succesResponse, String response, int statusCode) throws JSONException {

                            JsonParser jsonParser = new JsonParser();
                            JsonElement payloadJsonElement = jsonParser.parse(response);

                            Gson genericGson = new Gson();
                            PayloadGenerateOTPResponse.Payload data = new PayloadGenerateOTPResponse.Payload();

                            // The empty Payload built above is replaced by the parsed one.
                            data = genericGson.fromJson(payloadJsonElement, PayloadGenerateOTPResponse.Payload.class);
                            Log.d(TAG, "PayloadGenerateOTPResponse: "+data);


                            // Keeps the OTP id in shared preferences under otp_id and also passes
                            // it on to showOTPScreen.
                            Utils.setDataInSharedPrefs(getActivity(), "otp_id", data.getOtp_id());


                            // This local hides the field; the field's yyyy-MM-dd value is
                            // converted into it as MM/dd/yyyy for the submit request.
                            String finalmifinBussinessDate=null ;

                            String first_EDate;



                            try {
                                finalmifinBussinessDate= Utility.oneDateStrToOther(FCDrawdownVO.this.finalmifinBussinessDate,"yyyy-MM-dd","MM/dd/yyyy");

                                // Day, month and year come from the displayed first EMI date;
                                // the time of day is now.
                                Date date = new Date();
                                String firstEMI_date=txtFirstEMIDate.getText().toString();
                                Date first_emi_Date= Utility.convertStringtoDate(firstEMI_date,"dd-MMM-yyyy");
                                // Moving to day 1 before changing year and month keeps Date from
                                // rolling over when today's day number does not exist in the
                                // target month, e.g. day 31 set into a 30-day month. The real day
                                // is set last.
                                date.setDate(1);
                                date.setYear(first_emi_Date.getYear());
                                date.setMonth(first_emi_Date.getMonth());
                                date.setDate((first_emi_Date.getDate()) );
                                 first_EDate=Utility.parseDateToString(date,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");


                                Log.d(TAG, "Success:   2 "+finalmifinBussinessDate);

                            }catch (Exception e){

                                Log.e(TAG, "Exception: "+e);
                                // On any parse or conversion failure no OTP dialog opens, even
                                // though the OTP request already succeeded.
                                return;
                            }

                            showOTPScreen(data.getOtp_id(), drawdown_amt, tenure, roi, finalEmi_value, first_EDate, net_disb,charges, finalmifinBussinessDate);

                        }

                        @Override
                        public void fail(String response, int statusCode) {
                            // Only status 403 is shown to the user; other failures are silent.
                            if(statusCode == 403) {
                                Toast.makeText(getActivity(), getActivity().getString(R.string.otp_generation_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, params);
                }

            }
        });



        spnreqTeure.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Re-reads the cached drawdown payload; this local hides the field.
                PayloadFCDrawdownInfoRes fcDrawdownResPayload = getServiceRequest().getResponse(getServiceDetail().GET_DRAWDOWN_INFO, PayloadFCDrawdownInfoRes.class);

              Log.d(TAG, "onItemSelected: "+fcDrawdownResPayload);

                try {
                    // Position 0 is the placeholder, so the ROI is cleared. A real tenure shows
                    // the payload ROI followed by the percentage string, or blank if the payload
                    // has none.
                    if (spnreqTeure.getSelectedItemPosition()<=0) {
                        txtRateOfIntrest.setText("");
                   }
                    if (spnreqTeure.getSelectedItemPosition()>0) {
                        if (fcDrawdownResPayload.getRoiValue() != null && !TextUtils.isEmpty(fcDrawdownResPayload.getRoiValue())) {
                            txtRateOfIntrest.setText(fcDrawdownResPayload.getRoiValue() + getActivity().getString(R.string.ROIpercentage));
                        } else {
                            txtRateOfIntrest.setText("");
                        }
                    }
                }catch (Exception e){

                    String errorMsg = e.getMessage();
                    e.printStackTrace();

                }

                // Runs after the ROI is set, even for the placeholder, so the dependent fields
                // refresh on every selection.
                setDrawdownData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Recomputes EMI, first EMI date, charges and net disbursal from the payload, the amount field
     * and the tenure. It is called from the spinner listener and the amount watcher. The EMI and
     * date stages sit in separate try blocks, so unparseable input leaves that stage's fields as
     * they were.
     */
    private void setDrawdownData() {
        if(fcDrawdownResPayload==null){
            fcDrawdownResPayload = getServiceRequest().getResponse(getServiceDetail().GET_DRAWDOWN_INFO, PayloadFCDrawdownInfoRes.class);

        }
        // With no payload in the field or the cache, a toast tells the user there is no drawdown
        // and the screen goes to the dashboard.
        if(fcDrawdownResPayload==null) {
            Toast.makeText(activity, getActivity().getString(R.string.nodrawdown), Toast.LENGTH_LONG).show();
            Navigate.toDashboard(getActivity());
        }else {

            Log.d(TAG, "setDrawdownData: "+fcDrawdownResPayload);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

            sdf.format(new Date());
            new Date();
            sdf.format(new Date());

            // The placeholder tenure clears the first EMI date.
            if(spnreqTeure.getSelectedItemPosition()==0){
                txtFirstEMIDate.setText("");
            }


                // finalCharges gets the payload charges rounded. The unrounded string charges is
                // used below as a rate multiplied by the amount.
                String charges=fcDrawdownResPayload.getCharges();
                finalCharges= String.valueOf(Math.round(Double.parseDouble(charges)));

            // The calculation runs only for a real tenure, past the placeholder at position 0.
            if (spnreqTeure.getSelectedItemPosition()!=0&&edtRequestedAmt.getText().toString()!=null&&txtRateOfIntrest.getText().toString()!=null&&txtRateOfIntrest.getText().toString()!=null) {
                 if(txtEMI.getText().toString()==null){
                     txtEMI.setText("0");
                 }else if (txtFirstEMIDate.getText().toString() != null) {

                     double rateOfIntrest = 0;
                     double charges1 = 0;
                     String charges2 = "";
                     String netDisb2 = "";


                     if (spnreqTeure.getSelectedItemPosition() <= 0) {
                         txtNetDisbursal.setText(" ");
                     } else {

                         // ROI rounded to a whole percent and used only for pre-EMI interest. The
                         // EMI uses the unrounded value: 11.5 gives 12 here but stays 11.5 in the
                         // EMI.
                         rateOfIntrest = Double.valueOf(Math.round(Double.parseDouble(fcDrawdownResPayload.getRoiValue())));
                         String rOIValue = fcDrawdownResPayload.getRoiValue();

                         double rate1 = 0;
                         double rate = 0;
                         double interestRate;
                         double principal = 0;
                         double periodsLeft = 0;


                         try {

                             // An empty or non-numeric amount throws here, and the catch leaves
                             // the previous EMI shown. The amount is rounded, so 12000.4 counts as
                             // 12000.
                             String val = String.valueOf(Math.round(Double.parseDouble(edtRequestedAmt.getText().toString())));
                             principal = Double.parseDouble(val);
                             // The tenure text must be numeric, since it is used as the number of
                             // monthly periods.
                             periodsLeft = Math.round(Double.parseDouble(spnreqTeure.getSelectedItem().toString()));
                             // Monthly rate is the annual ROI percent divided by 100 and by 12,
                             // e.g. 12 gives 0.01.
                             rate1 = Double.parseDouble(rOIValue) / 100 / 12;

                             Log.d(TAG, "rate1 :::: " + rate1);
                             rate = 1 + rate1;

                             Log.d(TAG, "rate :::: " + rate);
                             interestRate = Math.pow(rate, periodsLeft);

                             Log.d(TAG, "interestRate :::: " + interestRate);

                             // Annuity payment P·r·(1+r)^n / ((1+r)^n − 1). Example: P 12000, r
                             // 0.01, n 12 gives (1.01)^12 ≈ 1.126825, so EMI ≈ 12000 × 0.01 ×
                             // 1.126825 / 0.126825 ≈ 1066.19, shown and stored as 1066.
                             emi = principal * rate1 * interestRate / (interestRate - 1);
                             Log.d(TAG, "emi :::: " + emi);
                             finalEMIvalue = String.valueOf(Math.round(emi));

                             Log.d(TAG, "setDrawdownData: ");

                             NumberFormat fmt = NumberFormat.getInstance();
                             fmt.setMaximumFractionDigits(1);

                             txtEMI.setText(String.valueOf(Math.round(emi)));
                         } catch (Exception e) {
                             e.printStackTrace();

                         }
                         try {
                             SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                             // Keeps only the first ten characters (yyyy-MM-dd) of the payload
                             // business date. A string shorter than ten characters throws, and the
                             // date stage is skipped.
                             StringBuilder mifinDate = new StringBuilder(fcDrawdownResPayload.getMifinBusinessDate());

                             mifinDate.delete(10, 21);

                             String fDate = String.valueOf(mifinDate);

                             SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                             Date mifinBussinessDate = df.parse(fDate);
                             Log.d(TAG, "setDrawdownData mifin BussinessDate: " + mifinBussinessDate);

                             SimpleDateFormat dateS = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                             Date mifinBD = dateS.parse(fDate);
                               // Stored for the OTP step, which converts it to MM/dd/yyyy.
                               finalmifinBussinessDate = fDate;
                               Log.d(TAG, "setDrawdownData: aa "+fcDrawdownResPayload.getEmi_cycle_date());
                             String emi_cycle_date = fcDrawdownResPayload.getEmi_cycle_date();

                             // The EMI cycle date must parse as an integer day of month; mifinBD
                             // becomes the business date moved to that day.
                             int emiC_date=Integer.parseInt(emi_cycle_date);
                             mifinBD.setDate(emiC_date);

                             // number of days until the first EMI date
                             int emi;
                             // If the business day is before the cycle day, the first EMI falls on
                             // the cycle day of the next month and the day count is the gap:
                             // business day 10 with cycle day 15 gives next month's 15th and 5
                             // days. Otherwise the first EMI is two months on, and the count runs
                             // to the cycle day of the next month.
                             if (mifinBussinessDate.getDate() < emiC_date) {
                                 mifinBD.setMonth(mifinBussinessDate.getMonth() + 1);
                                   Log.d(TAG, "setDrawdownData: "+mifinBussinessDate.getMonth());
                                  emi = (emiC_date - mifinBussinessDate.getDate());


                             } else {

                                 // Date setters normalize, so a month past 11 rolls into the next
                                 // year.
                                 mifinBD.setMonth(mifinBussinessDate.getMonth() + 2);
                                 SimpleDateFormat dateS2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                 Date mifinBDTemp = dateS2.parse(fDate);
                                 mifinBDTemp.setDate(emiC_date);
                                 mifinBDTemp.setMonth(mifinBussinessDate.getMonth() + 1);
                                 Date mifinDateMinusOne = new Date(mifinBDTemp.getTime());

                                 // Whole days from the business date to the cycle day of the next
                                 // month, then adjusted by daysInMonth for the length of the
                                 // business month.
                                 long diff = Math.abs(mifinDateMinusOne.getTime() - mifinBussinessDate.getTime());
                                 int days1 = (int) Math.ceil(diff / (long) (1000 * 60 * 60 * 24));
                                 emi = daysInMonth(mifinBussinessDate.getMonth() + 1, mifinBussinessDate.getYear(), days1, mifinBussinessDate);
                                 Log.d(TAG, "setDrawdownData: EMI " + emi);

                             }

                             // When the trimmed business date matches the fixed value checked
                             // here, the first EMI date is blanked. validateDrawdown then rejects
                             // the request with the empty first EMI message.
                             if (fDate.contains("1900-01-01")) {
                                 txtFirstEMIDate.setText("");

                             } else {
                                 Log.d(TAG, "setDrawdownData: Date " + mifinBD);
                                 String expiry_Date = sdf2.format(mifinBD);
                                 txtFirstEMIDate.setText(expiry_Date);
                             }
                             // Pre-EMI interest is amount × days × rounded ROI / 100 / 360; 10000
                             // over 15 days at 12 gives 50. An empty amount throws, and the outer
                             // catch leaves charges and net disbursal unchanged.
                             Float req_Amt=Float.parseFloat(edtRequestedAmt.getText().toString());
                             double prsidingChrgs = req_Amt * emi * (rateOfIntrest / 100) / 360;

                             // The total charge adds the amount times the payload charges,
                             // rounded: charges 0.02 on 10000 adds 200, for 250 in all.
                             charges1 = prsidingChrgs+Math.round(req_Amt*Double.parseDouble(charges));
                             try {
                                 charges2 = String.valueOf(Math.round(charges1));
                                 // finalCharges keeps the unrounded total, e.g. 250.0, while the
                                 // screen shows 250.
                                 finalCharges=String.valueOf(charges1);
                                 txtCharges.setText(charges2);

                                 // Net disbursal is the amount less the rounded total charge, e.g.
                                 // 10000 − 250 = 9750. A zero or negative amount shows 0.
                                 double reqAmount = Float.parseFloat(edtRequestedAmt.getText().toString()) - Math.round(charges1);

                                 if (req_Amt <= 0) {
                                         netDisb2 = "0";
                                         txtNetDisbursal.setText(netDisb2);
                                 } else {

                                     netDisb2 = String.valueOf(Math.round(reqAmount));
                                     txtNetDisbursal.setText(netDisb2);
                                 }

                             } catch (Exception e) {
                                 e.printStackTrace();

                             }


                         } catch (Exception e) {
                             e.printStackTrace();
                         }

                     }


                 }

            }
        }


    }


    /**
     * Adjusts a whole-day count by the length of the business month. A 31-day month takes one day
     * off, a 28-day month adds two and a 29-day month adds one, each unless the business day is
     * that month's last day; other lengths are unchanged. Example: business day 20 of a 31-day
     * month with cycle day 5 gives 16 days, returned as 15.
     */
    private int daysInMonth(int month, int year, int days, Date mifinBussinessDate) {

        // Day 0 normalizes to the last day of the previous month. With month passed as the
        // business month plus one and the year as years since 1900, getDate gives the business
        // month's length, e.g. 28 or 29 for February.
        Date date = new Date(year,month,0);

        int days1 = date.getDate();

        switch(days1){

            case 31:
                if(mifinBussinessDate.getDate()==31){
                }else {
                    days = days - 1;
                }
                break;
            case 28:
                if(mifinBussinessDate.getDate()==28){
                }else {
                    days =days + 2;
                }
                break;
                case 29:
                if(mifinBussinessDate.getDate()==29){
                }else {
                    days =days + 1;
                }
                break;
        }


        return days;
    }

    /**
     * Puts the tenure placeholder first, then each flexi tenure. The adapter is rebuilt on each
     * pass and ends holding the full list. With no tenures the loop never runs and no adapter is
     * set.
     */
    private void setTenureData(PayloadFCDrawdownInfoRes fcDrawdownRes) {
        ArrayList<String> tenureList = new ArrayList<>();
        tenureList.add(getActivity().getResources().getString(R.string.select_tenure));

        for (int i = 0; i < fcDrawdownRes.getFlexiTenure().length; i++) {
            try {
                tenureList.add( fcDrawdownRes.getFlexiTenure()[i].getTenure());
                spnreqTeure.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, tenureList));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Rejects an empty OTP with a toast; any non-empty text passes.
     */
    private boolean validateOTP(String edtOPTNo ){

        if (TextUtils.isEmpty(edtOPTNo)) {
            Toast.makeText(getActivity(), getActivity().getString(R.string.enterotp), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false. The
     * order is: decimal point, placeholder tenure, unchecked terms box, empty amount, amount above
     * the comma-free unutilized limit, then the amount bounds, empty display fields and zero
     * charges.
     */
    private boolean validateDrawdown(String drawdownAmt,String tenure,String roi,String emiValue,String firstEmidate,String netDisb,float charges,String unutilizedLimit){

        try {
            if (drawdownAmt.contains(".")) {
                Toast.makeText(activity, getActivity().getString(R.string.decimal), Toast.LENGTH_LONG).show();
                return false;
            }

            if (spnreqTeure.getSelectedItemPosition()<=0) {
                Toast.makeText(getActivity(),getActivity().getString(R.string.select_tenure), Toast.LENGTH_LONG).show();
                return false;
            }
            if (!chkFlexiCredit.isChecked()) {
                Toast.makeText(getActivity(),getActivity().getString(R.string.select_terms_and_condition), Toast.LENGTH_LONG).show();
                return false;
            }


          if (TextUtils.isEmpty(drawdownAmt)) {
                Toast.makeText(activity, getActivity().getString(R.string.empty_requested_amt), Toast.LENGTH_LONG).show();
                return false;
            }  if (Double.valueOf(Math.round(Double.parseDouble(drawdownAmt))) > Double.valueOf(Math.round(Double.parseDouble(unutilizedLimit)))) {
                Toast.makeText(activity, getActivity().getString(R.string.less_unUtilized_limit), Toast.LENGTH_SHORT).show();
                return false;
          }if (drawdownAmt.length()<4||Double.valueOf(Math.round(Double.parseDouble(drawdownAmt))) < 2000){
                Toast.makeText(activity, getActivity().getString(R.string.less_requested_amt), Toast.LENGTH_LONG).show();
                return false;
          }if (drawdownAmt.length()>7||Double.valueOf(Math.round(Double.parseDouble(drawdownAmt))) > 1000000){
                Toast.makeText(activity, getActivity().getString(R.string.less_requested_twoK), Toast.LENGTH_LONG).show();
                return false;
          }if (TextUtils.isEmpty(tenure)) {
                Toast.makeText(activity, getActivity().getString(R.string.select_tenure), Toast.LENGTH_LONG).show();
                return false;
          }if (TextUtils.isEmpty(roi)) {
                Toast.makeText(activity, getActivity().getString(R.string.empty_rate_of_intrest), Toast.LENGTH_LONG).show();
                return false;
          }if (TextUtils.isEmpty(emiValue)) {
                Toast.makeText(activity, getActivity().getString(R.string.empty_emi_value), Toast.LENGTH_LONG).show();
                return false;
          }if (TextUtils.isEmpty(firstEmidate)) {
                Toast.makeText(activity, getActivity().getString(R.string.empty_first_emi), Toast.LENGTH_LONG).show();
                return false;
          }if (TextUtils.isEmpty(netDisb)) {
                Toast.makeText(activity, getActivity().getString(R.string.empty_net_disbursal), Toast.LENGTH_LONG).show();
                return false;
          }if (charges==0||charges==0.0) {
                Toast.makeText(activity, getActivity().getString(R.string.empty_charges), Toast.LENGTH_LONG).show();
                return false;
        }


        }catch (Exception e){

            String errorMsg = e.getMessage();
            e.printStackTrace();

        }
        return true;

    }

    /**
     * An empty otp_id logs an error and opens nothing. Otherwise it builds the OTP dialog, whose
     * btnConfirmed button passes the entered text and the captured values to submitOTPScreen;
     * other buttons do nothing here.
     */
    private void showOTPScreen(final String otp_id, final String drawdown_amt, final String tenure, final String roi, final String emi_value, final String first_emi_date, final String net_disb, final float charges, final String mifinBussinessDate) {
        try {
            if (otp_id.equals("")) {
                CustomLogger.error(getActivity(), getActivity().getString(R.string.message_otp_id_empty));
                return;
            }


            otpDialog = new OTPDialog(getActivity(), "", new DialogViewClick() {
                @Override
                public void onClick(String messge, View view) {
                    switch (view.getId()) {
                        case R.id.btnConfirmed: {
                            submitOTPScreen(messge, otp_id, drawdown_amt, tenure, roi, finalEmiValue, first_emi_date, net_disb, charges, mifinBussinessDate);
                        }
                        break;
                    }
                }
            });

        } catch (Exception e) {
            String errorMsg = e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Posts the drawdown with the OTP only if validateOTP accepts the text. otp_location is the
     * entered OTP, and otp_id is the id from the OTP request.
     */
    private void submitOTPScreen(final String otp_location, final String otp_id, final String drawdown_amt, final String tenure, final String roi, final String emi_value, final String first_emi_date, final String net_disb, final float charges,final String mifinBussinessDate) {
        Log.d(TAG, "submitOTPScreen1: ");
         if(validateOTP(otp_location)){
            String send_OTP_Drawdown_URL=getServiceDetail().Drawdown;

            HashMap<String, String> params = new HashMap<>();

            PayloadFCValidateOtpReq payloadFCValidateOtpRequest = new PayloadFCValidateOtpReq();
            PayloadFCValidateOtpReq.Otp_info payloadFCValidateOtpRequest_Otp_info = new PayloadFCValidateOtpReq.Otp_info();

            payloadFCValidateOtpRequest_Otp_info.setOtp_id(otp_id);
            payloadFCValidateOtpRequest_Otp_info.setOtp_value(otp_location);

            payloadFCValidateOtpRequest.setOtp_info(payloadFCValidateOtpRequest_Otp_info);
            // The EMI and charges sent are the fields finalEMIvalue and finalCharges from the last
            // setDrawdownData run, not the emi_value and charges arguments.
            payloadFCValidateOtpRequest.setDrawndown_amount(drawdown_amt);
            payloadFCValidateOtpRequest.setEmi_value(finalEMIvalue);
            // Removes any percent sign from the displayed ROI.
            payloadFCValidateOtpRequest.setRoi(roi.replace("%", ""));
            payloadFCValidateOtpRequest.setTenure(tenure);
            // mifinBussinessDate is MM/dd/yyyy, and first_emi_date is the
            // yyyy-MM-dd'T'HH:mm:ss.SSS'Z' text built in the OTP Success handler.
            payloadFCValidateOtpRequest.setMifinBusinessDate(mifinBussinessDate );
            payloadFCValidateOtpRequest.setFirst_emi_date(first_emi_date);
            payloadFCValidateOtpRequest.setNet_disb(net_disb);
            payloadFCValidateOtpRequest.setCharges(finalCharges);


            String jsonString = new Gson().toJson(payloadFCValidateOtpRequest);

            Log.d(TAG, "ValidateOPTRequest");



            // The JSON body is set for the drawdown URL before the call to that same URL.
            getServiceRequest().setPayload(send_OTP_Drawdown_URL, jsonString);
            getServiceRequest().callJSONObjService(send_OTP_Drawdown_URL, getActivity(),
                    true, new ServiceImplementor<PayloadFCValidateOtpRes>() {
                        @Override
                        public void Success(PayloadFCValidateOtpRes payloadValidateOTP, String response, int statusCode) throws JSONException {
                            // Set on any successful response, before the status is checked.
                            isFCDrawdownFragment=true;

                            if (response != null) {
                                if(!response.equals("")){

                                    try {

                                        // Status S shows a success message with the prospect id.
                                        // Any other status shows a decline naming the customer and
                                        // the LAN saved in shared preferences. In both dialogs,
                                        // updated opens Dashboard through toNewTaskActivity and
                                        // updateFail goes through toDashboard.
                                        if (payloadValidateOTP.getSTATUS().equals("S")){

                                            MessageDialog messageDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                                                @Override
                                                public void updated(String errorNumber, String errorMessage, boolean isSuccess) {
                                                    Navigate.toNewTaskActivity(getActivity(), Dashboard.class, null);
                                                }

                                                @Override
                                                public void updateFail(String errorMessage) {
                                                    Navigate.toDashboard(getActivity());

                                                }
                                            },getActivity().getString(R.string.drawdown),getActivity().getResources().getString(R.string.drawdownsucess) +payloadValidateOTP.getPROSPECTID());

                                        }else{


                                            MessageDialog messageDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                                                @Override
                                                public void updated(String errorNumber, String errorMessage, boolean isSuccess) {
                                                    Navigate.toNewTaskActivity(getActivity(), Dashboard.class, null);
                                                }

                                                @Override
                                                public void updateFail(String errorMessage) {

                                                    Navigate.toDashboard(getActivity());
                                                }
                                            },getActivity().getString(R.string.drawdown),getActivity().getResources().getString(R.string.daer) + ((Users) getDbHelper().getUser(getActivity()).get(0)).getCustName()+", "+getActivity().getResources().getString(R.string.weregret) +Utils.getDataFromSharedPrefs(getActivity(), getActivity().getResources().getString(R.string.selectedLan))+
                                                     getActivity().getResources().getString(R.string.hasdeclined));


                                        }


                                    }catch (Exception e){
                                        String errorMsg = e.getMessage();
                                        e.printStackTrace();

                                    }
                                }
                            }


                        }

                        @Override
                        public void fail(String response, int statusCode) {
                            // Each known status gets its own message: 408 and 600 show toasts, 500
                            // a server error toast, and 404 an invalid OTP dialog whose callbacks
                            // do nothing. Other codes show nothing.
                            if (statusCode==408){
                                Toast.makeText(activity, getActivity().getString(R.string.invalidemi), Toast.LENGTH_SHORT).show();
                            }
                            if (statusCode==500) {
                                Toast.makeText(activity, getActivity().getString(R.string.servererror), Toast.LENGTH_LONG).show();

                            }
                            if (statusCode == 404) {
                            MessageDialog messageDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                            @Override
                            public void updated(String errorNumber, String errorMessage, boolean isSuccess) {

                                }

                            @Override
                            public void updateFail(String errorMessage) {

                            }
                        },getActivity().getString(R.string.drawdown),getActivity().getString(R.string.invalid_opt));

                             }
                            if (statusCode==600){
                                Toast.makeText(activity, getActivity().getString(R.string.invalid_request), Toast.LENGTH_LONG).show();

                            }
                        }
                    }, params);
        }


    }



    /**
     * Clears the bound view fields, which must not be used after this.
     */
    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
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

    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns null, as does getBaseDao below, so callers get no context or DAO from this object.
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
