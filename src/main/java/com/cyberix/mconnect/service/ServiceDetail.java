/*
 * Resolves service names to endpoint details read from the bundled ServiceDetail.json asset. The
 * public string fields are the keys of that asset's top-level entries. Each lookup method reloads
 * and parses the whole asset, finds the entry for the name, and prefixes its "url" with
 * Constant.URL_BASE. object() also reads the entry's method, cache flag and code map into a
 * ServiceDetailBean. JSON lookup failures are logged and turned into "" or null instead of being
 * thrown, so callers must check the result.
 */
package com.cyberix.mconnect.service;

import android.content.Context;

import com.cyberix.mconnect.Utility.Constant;
import com.cyberix.mconnect.Utility.CustomLogger;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDetail {

    /**
     * These keys are non-final instance fields, so callers need a ServiceDetail instance to reach
     * them; SERVICE_VALIDATE_DRAWDOWN_OTP and Drawdown share the value "drawdwn" and therefore
     * resolve the same entry.
     */
    public String SERVICE_ORIGIN = "android";
    public String SERVICE_SOCIAL_LEAD = "sociallead";

    public String SERVICE_CUST_VALIDATE  = "reg1";
    public String SERVICE_OTP_GENERATE = "reg2";
    public String SERVICE_OTP_VALIDATE_DEVICE = "devicevalidateotp";

    public String SERVICE_NEAR_BY_BRANCH = "nearbybranch";
    public String SERVICE_OTP_REGENERATE = "regenerate";
    public String SERVICE_DEVICE_LOGIN = "devicelogin";
    public String SERVICE_LAN_USER_INFO ="lanuserinfo";
    public String SERVICE_LAN_ACC_INFO ="lanaccountinfo";
    public String LOAN_CLOSURE ="loan_closure";
    public String PART_PREPAYMENT ="part_prepayment";
    public String SERVICE_SERVICE_REQUEST_HISTORY ="servicerequesthistory";
    public String SERVICE_SERVICE_REQUEST_SUBMIT ="servicerequestsubmit";
    public String SERVICE_SERVICE_REQUEST_TYPE ="servicerequestlist";
    public String SERVICE_LOGOUT ="logout";
    public String SERVICE_UPDATE_CONTACT = "updatecontact";
    public String SERVICE_UPDATE_CONTACT_OTP = "updatecontactotp";
    public String SERVICE_VALIDATE_DRAWDOWN_OTP = "drawdwn";
    public String SERVICE_GENERIC_OFFERS = "genericoffers";
    public String SERVICE_SECURITY_DETAILS = "securityDetails";
    public String SERVICE_GENERIC_DOCS_LIST = "genericdocslist";
    public String SERVICE_HELPLINE_INFO = "helplineinfolist";
    public String SERVICE_BRANCH_LOCATOR = "branchlocator";
    public String SERVICE_PAYMENT_VALIDATE = "paymentvalidate";
    public String SERVICE_VALIDATE_LOGIN_ID = "validateloginid";
    public String SERVICE_DOCUMENT_REQUEST = "documentrequest";
    public String SERVICE_DOCUMENT_FILE = "documentfile";
    public String SERVICE_CHANGE_PASSWORD = "changepassword";
    public String SERVICE_DEVICE_CHANGE_MPIN = "devicechangempin";
    public String SERVICE_APPLY_OFFER = "applyoffer";
    public String SERVICE_FORGOT_PASSWORD = "forgotpassword";
    public String SERVICE_FORGOT_PASSWORD_OTP = "forgotpasswordotp";
    public String SERVICE_DEVICE_FORGOT_MPIN = "deviceforgotmpin";
    public String SERVICE_DEVICE_FORGOT_MPIN_OTP = "deviceforgotmpinotp";
    public String SERVICE_EMAIL_GENERIC_DOCS = "emailgenericdocs";
    public String SERVICE_CUSTOMER_OFFER_LIST = "customerofferlist";
    public String SERVICE_REGISTER_DEVICE = "registerdevice";
    public String SERVICE_DEVICE_SET_CREDENTIALS = "devicesetcredential";
    public String SERVICE_DEVICE_PAYMENT_TOKEN = "devicepaymenttoken";
    public String SERVICE_DEVICE_UPI_PAYMENT_TOKEN = "upiPayment";
    public String SERVICE_DEVICE_UPI_QUERY_PAYMENT_TOKEN = "upiQueryPayment";
    public String SERVICE_SOCIAL_SYNC = "socialsync";
    public String SERVICE_SOA_DOCUMENT = "soadocument";
    public String SERVICE_SOA_DOCUMENT_STATUS = "soadocumentstatus";
    public String SERVICE_SOA_DOCUMENT_DOWNLOAD = "soadocumentdownload";

    public String SERVICE_DEVICE_UPDATE_VERSION = "deviceupdateversion";
    public String SERVICE_SUBMIT_SURVEY = "submitsurvey";
    public String SERVICE_SAVE_ANALYTICS = "saveanalytics";
    public String ANALYTICS_SMS = "analytics_sms";
    public String ANALYTICS_LOC = "analytics_location";
    public String SERVICE_APPLICATION_DATA = "getApplicationInfo";
    public String Drawdown_Send_OTP = "drawdwn-send-otp";
    public String Drawdown = "drawdwn";
    public String ELIGIBLE_LIMIT = "eligible-limit";
    public String FLEXIAPPLY = "flexi-apply";
    public String FLEXIDECLINE = "flexi-decline";

    public String FLEXI_DASHBOARD_INFO = "flexiDashboardInfo";
    public String GET_DRAWDOWN_INFO = "getDrawdownInfo";
    public String GET_LOAN_INFO = "getLoanInfo";
    public String GET_RELATION_INFO = "getSecurityRelation";
    public String GET_PRODUCT_MAPPING = "getBranchLocatorMapping";
    public String PAYTM = "paytm";
    public String PAYTM_TXTSTATUS = "paytmUpdateStatus";
    public String DEVICE_PAYMENT_TOKEN = "devicePaymentToken";


    public String GET_OFFER_DETAILS = "getOfferDetails";
    public String OFFER_SEND_OTP = "offer-send-otp";

    public String CREATE_OFFER_LEAD = "createLead";
    public String GET_HUBBLE_ID_STATUS = "getHubbleIdStatus";
    public String FETCH_CUSTOMER_OFFERS = "fetchCustomerOffers";

    Context context;

    /**
     * Numeric codes that the asset's "method" field uses; object() compares each entry's value
     * against them.
     */
    int REQEUST_GET = 0;
    int REQEUST_POST = 1;

    public ServiceDetail(ApplicationClass applicationClass){
        // Only the application context is kept, and loadJSONFromAsset uses it to open the asset on
        // every lookup.
        this.context = applicationClass.getApplicationContext();
    }

    public String getServiceUrl(String serviceName){
        try {

            JSONObject jsonRootObject = new JSONObject(loadJSONFromAsset());
            // The returned value is discarded; the call acts as an existence check, so a name
            // missing from the asset throws JSONException and the method logs it and returns "".
            jsonRootObject.get(serviceName);

            JSONObject jsonObject = jsonRootObject.getJSONObject(serviceName);
            // For an entry whose url is "login", the result is URL_BASE followed directly by
            // "login", with no separator added here.
            String url = Constant.URL_BASE +  jsonObject.getString("url");
            CustomLogger.error("URL :"+url);
            return url;

        } catch (JSONException e) {
            CustomLogger.error(e.getMessage());
        }
        return "";
    }


    public ServiceDetailBean object(String serviceName){


        try {

            JSONObject jsonRootObject = new JSONObject(loadJSONFromAsset());
            jsonRootObject.get(serviceName);

            String url = "";
            // The five offer-related services, matched case-insensitively, get Constant.API
            // inserted between the base and the entry's path; every other service uses the base
            // alone.
            if(serviceName.equalsIgnoreCase(GET_OFFER_DETAILS) || serviceName.equalsIgnoreCase(OFFER_SEND_OTP) || serviceName.equalsIgnoreCase(CREATE_OFFER_LEAD) || serviceName.equalsIgnoreCase(GET_HUBBLE_ID_STATUS) || serviceName.equalsIgnoreCase(FETCH_CUSTOMER_OFFERS)){
                JSONObject jsonObject = jsonRootObject.getJSONObject(serviceName);
                url = Constant.URL_BASE + Constant.API + jsonObject.getString("url");
            }else {
                JSONObject jsonObject = jsonRootObject.getJSONObject(serviceName);
                url = Constant.URL_BASE + jsonObject.getString("url");
            }

            // getInt and getBoolean throw when "method" or "cache" is absent, so object() returns
            // null for any entry that lacks them.
            int method = jsonRootObject.getJSONObject(serviceName).getInt("method");
            boolean cache = jsonRootObject.getJSONObject(serviceName).getBoolean("cache");

            // 0 = GET, 1 = POST, anything else = -1
            if(method != -1){
                if(method == REQEUST_GET){
                    method = 0;
                }else if(method == REQEUST_POST){
                    method = 1;
                }else {
                    method = -1;
                }
            }

            // The entry must also contain a "code" object, or the whole lookup fails and null is
            // returned.
            JSONObject code = jsonRootObject.getJSONObject(serviceName).getJSONObject("code");
            ServiceDetailBean serviceDetailBean = new ServiceDetailBean(url,method,code,"",serviceName,cache);
            return serviceDetailBean;

        } catch (JSONException e) {
            CustomLogger.error(e.getMessage());
        }

        return null;

    }

    /**
     * Returns the same base-prefixed URL as getServiceUrl without logging it; the entry's "method"
     * field is not read.
     */
    public String getServiceMethod(String serviceName){
        try {

            JSONObject jsonRootObject = new JSONObject(loadJSONFromAsset());
            jsonRootObject.get(serviceName);

            JSONObject jsonObject = jsonRootObject.getJSONObject(serviceName);
            String url = Constant.URL_BASE +  jsonObject.getString("url");
            return url;

        } catch (JSONException e) {
            CustomLogger.error(e.getMessage());
        }
        return "";
    }

    /**
     * Looks up the text stored under the given response code inside the entry's "code" object; a
     * missing service, code map or code key gives "".
     */
    public String getServiceErrorMessage(String serviceName,String code){
        try {

            JSONObject jsonRootObject = new JSONObject(loadJSONFromAsset());
            jsonRootObject.get(serviceName);

            JSONObject jsonObject = jsonRootObject.getJSONObject(serviceName);
            JSONObject jsonObjectCode = jsonObject.getJSONObject("code");
            String error = jsonObjectCode.getString(code);
            return error;

        }  catch (JSONException e) {
            CustomLogger.error(e.getMessage());
        }
        return "";
    }

    /**
     * Nothing is cached, so every lookup method re-reads and re-decodes the whole asset on each
     * call.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = null;
            try {
                is = context.getAssets().open("ServiceDetail.json");
            } catch (IOException e) {
                is = null;
                e.printStackTrace();
            }

            // Sizes the buffer from available() and fills it with one read; the bytes are then
            // decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // A read or close failure makes the method return null instead of partial text.
            return null;
        }
        return json;
    }

}
