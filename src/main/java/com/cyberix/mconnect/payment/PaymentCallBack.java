/*
 * Receives the payment result string from the payment SDK, checks its checksum, records the
 * outcome in PaymentVO and analytics, then returns the user to Dashboard. paymentStatus splits the
 * pipe-separated result, checkData compares the Utils.sha512Hash of the first four fields with the
 * fifth, and setPaymentStatus packs status, success flag and transaction id into a JSON string.
 * The class is Parcelable yet carries no state through a Parcel.
 */
package com.cyberix.mconnect.payment;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.sydavik.sdk.LibraryPaymentStatusProtocol;
import com.cyberix.mconnect.Utility.AnalyticsUtils;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.fragments.viewobject.PaymentVO;
import com.cyberix.mconnect.navigation.Navigate;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCallBack implements LibraryPaymentStatusProtocol, Parcelable {
    public static final String STATUS = "status";
    public static final String PAYMENT = "payment";
    public static final String TRANSACTION_ID = "transaction_id";

    /**
     * Rebuilds instances through the Parcel constructor, which reads nothing, so every unparcelled
     * callback is a fresh one.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        String TAG = "Callback --- Parcelable.Creator ::: > ";

        @Override
        public PaymentCallBack createFromParcel(Parcel in) {
            CustomLogger.error(TAG
                    + "CallBackActivity createFromParcel(Parcel in)....");
            return new PaymentCallBack(in);
        }

        @Override
        public Object[] newArray(int size) {
            CustomLogger.error(TAG + " Object[] newArray(int size)....");
            return new PaymentCallBack[size];
        }
    };

    String TAG = "Callback ::: > ";

    public PaymentCallBack() {
        CustomLogger.error(TAG + " CallBack()....");
    }

    public PaymentCallBack(Parcel in) {
        super();
        CustomLogger.error(TAG + "CallBack(Parcel in)....");
    }

    /**
     * Maps a response code to a message in two steps, code string to an index and index to text.
     * An unknown code leaves the index at -1 and yields "", and a null code makes the string
     * switch throw, which the catch also turns into "". For example "0399" gives index 2 and
     * "Invalid Authentication at Bank".
     */
    String getErrorMessage(String Error_Code) {
        String errorMessage = "";
        try {
            int eCode = -1;

            switch (Error_Code) {
                case ResponseErrorCode.Successful:
                    eCode = 1;
                    break;
                case ResponseErrorCode.Error_At_SydaVik:
                    eCode = 0;
                    break;
                case ResponseErrorCode.Invalid_Authentication:
                    eCode = 2;
                    break;
                case ResponseErrorCode.Invalid_Input:
                    eCode = 3;
                    break;
                case ResponseErrorCode.Timeout:
                    eCode = 4;
                    break;

            }
            switch (eCode) {
                case 0:
                    errorMessage = "Error at SydaVik";
                    break;
                case 1:
                    errorMessage = "Success";
                    break;
                case 2:
                    errorMessage = "Invalid Authentication at Bank";
                    break;
                case 3:
                    errorMessage = "Invalid Input in the Request Message";
                    break;
                case 4:
                    errorMessage = "SydaVik is waiting for Response from Bank";
                    break;

                default:
                    errorMessage = "";
            }
        } catch (Exception e) {
            CustomLogger.error(e.getMessage());
        }
        return errorMessage;
    }

    @Override
    public void paymentStatus(String status, Activity context) {
        CustomLogger.error(context, TAG
                + " paymentStatus(String status, Activity context)....::::status:::::"
                + status);
        String[] s = status.split(Pattern.quote("|"));
        for (int i = 0; i < s.length; i++) {
        }

        String[] FormMap = status.split(Pattern.quote("|"));

        // The checksum covers the first four fields of the response
        boolean isValid = false;
        // Fewer than five fields means there is no checksum to test, so the result counts as
        // invalid. For "A|B|0|Done|H" the hash of "A|B|0|Done" must equal "H".
        if (FormMap.length >= 5) {
            String ChecksumString = FormMap[0] + "|" + FormMap[1] + "|" + FormMap[2] + "|" + FormMap[3];
            String SydaVik_Provided_Checksum = FormMap[4];
            isValid = checkData(ChecksumString, SydaVik_Provided_Checksum);
        }
        if (isValid) {
            // The fourth field is the status text passed on to Dashboard, and a third field of "0"
            // takes the success path; this branch runs only when at least five fields exist, so
            // s[2] and s[3] are in range.
            String transactionStatus = s[3];
            boolean isPayment = false;
            String temp;
            if (s[2].equals("0")) {
                isPayment = true;
                temp = setPaymentStatus(transactionStatus, context, isPayment, s[0]);
                AnalyticsUtils.getInstance().setCustomTagMessage(context, "Sucess:" + transactionStatus);
                AnalyticsUtils.getInstance().resumeRecording(context, "Payment");
            } else {
                isPayment = false;
                temp = setPaymentStatus(transactionStatus, context, isPayment, s[0]);
                AnalyticsUtils.getInstance().setCustomTagMessage(context, "Failure" + transactionStatus);
                AnalyticsUtils.getInstance().resumeRecording(context, "Payment");
            }
            // The JSON from setPaymentStatus is stored with flags true, false, while the invalid
            // branch stores a plain message with false, true.
            PaymentVO.setPaymentStatus(temp, true, false);
            Navigate.toActivityReorderToFront(context, Dashboard.class,
                    transactionStatus);
            context.finish();
        } else {
            // s[0] always exists because split returns at least one element, so a result with no
            // pipes still reaches this message; the whole raw string goes to Dashboard as DATA.
            String paymentStatus = "Technical error occur. Your transaction reference number " + s[0] + ". Contact Customer Care. ";
            PaymentVO.setPaymentStatus(paymentStatus, false, true);
            AnalyticsUtils.getInstance().resumeRecording(context, "Payment");
            Navigate.toActivityReorderToFront(context, Dashboard.class,
                    status);
            context.finish();
        }
    }

    /**
     * Compares the Utils.sha512Hash of the first four fields with the supplied checksum using
     * case-sensitive String.equals.
     */
    private boolean checkData(String checksumString, String sydaVikProvidedChecksum) {
        boolean status = false;

        String secureID = Utils.sha512Hash(checksumString);

        if (secureID.equals(sydaVikProvidedChecksum)) {
            status = true;
        }
        return status;
    }

    /**
     * accumulate on a fresh JSONObject stores single values, so ("Done", ctx, true, "T1") gives
     * status "Done", payment true and transaction_id "T1". It also tags analytics with the status
     * and id, and returns "" if JSONException is thrown.
     */
    public String setPaymentStatus(String status, Activity context, boolean isPayment, String transactionId) {
        JSONObject obj = new JSONObject();
        String temp = "";
        try {
            obj.accumulate(STATUS, status);
            obj.accumulate(PAYMENT, isPayment);
            obj.accumulate(TRANSACTION_ID, transactionId);
            temp = obj.toString();
            AnalyticsUtils.getInstance().setCustomTagMessage(context, status);
            AnalyticsUtils.getInstance().setCustomTag(context, transactionId);
        } catch (JSONException e) {
            CustomLogger.error(context, e.getMessage());
        }
        return temp;
    }

    @Override
    public int describeContents() {
        CustomLogger.error(TAG + "describeContents()....");
        return 0;
    }

    /**
     * Writes nothing, matching the Parcel constructor that reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CustomLogger.error(TAG + "writeToParcel(Parcel dest, int flags)....");

    }

    /**
     * Response codes read by getErrorMessage; Successful "0" and Error_At_SydaVik "0001" are
     * distinct strings, so each hits its own case.
     */
    interface ResponseErrorCode {

        String Successful = "0";
        String Error_At_SydaVik = "0001";
        String Invalid_Authentication = "0399";
        String Invalid_Input = "NA";
        String Timeout = "0002";

    }
}
