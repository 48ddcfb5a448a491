/*
 * Holds app-wide settings and string keys: server address parts, update and payment type codes,
 * preference and intent keys, date patterns, language codes and analytics type tags. Most fields
 * are public static and not final, so any code can change them at runtime and every reader sees
 * the change.
 */
package com.cyberix.mconnect.Utility;

import com.cyberix.mconnect.BuildConfig;

public class Constant {
    /**
     * Taken from the build configuration, so its value depends on the build variant being
     * compiled.
     */
    public static boolean IS_DEV_IP = BuildConfig.DEV;
    public static String URL_BASE = "https://online.lender.example/";
    public static String API = "api/";
    /** Public key of the server for Utils.encryptRSA; a setting, like URL_BASE. */
    public static String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3GfK1kpQgM2qcfiAdjLW1X1Q7Oy0cDkm1VFno3U8MsPETLUE/rFUU8ay/Oq+2rRmmsdXWksn2dl077G8jVCW8QkbA+FMG27DtkleF4KG8f17jgDs7zL5S2KwJlwtoXwhRhj8wj22Kwr0MSyYrRgqfp1c2OxXYpNN3jnveB7Z/g2GET6GpiX72BngDKkrgtQbO0G8DGZbI2oJGNt2456NCATrTbyEgTYpq9cbMuTqirt3hWPm4/QeYHbHF+eVf5VAoiodwn9rwSrtpRYmlql07UNT7iUYF6CvdOfPnYf82HzKd1zdMQShAzZGT867OBsK+Xi6gBt8bp3mepjX3joipQIDAQAB";
    /**
     * Starts empty and is mutable shared state rather than a fixed constant; whatever code last
     * assigns it determines what every other reader gets.
     */
    public static String spinnerval = "";
    public static String APP_UPDATE_DATE = "0";
    public static String APP_UPDATE_TYPE_FORCED = "forced";
    public static String APP_UPDATE_TYPE_NORMAL = "normal";
    public static String PLATFORM = "MOBILE";
    public static String PAYTM_MOB_FICCL = "PAYTM_MOB_FICCL";
    public static String PAYTM_MOB_HFC = "PAYTM_MOB_HFC";
    public static String BUTTON_SYDAVIK = "button_sydavik";
    public static String BUTTON_PAYTM = "button_paytm";
    public static final String NO_FINGERPRINT = "no_fingerprint";
    public static final String NOTIFICATION_DATA = "notification_data";
    public static final String NOTIFICATION_DEVICE_ID = "notification_device_id";
    public static final String SELECT_LANGAUAGE = "select_language";
    public static final String SELECT_LAN = "Select Loan Account Number";
    public static final String SELECT_PAYMENT_TYPE = "Select Payment Type";
    public static final String USER_EXIST = "user_exist";
    public static final String EMI = "EMI";
    public static final String LC = "LC";
    public static final String PP = "PP";
    public static final String BNP = "BNP";
    public static final String EBP = "EBP";
    /**
     * These are SimpleDateFormat-style patterns with day, abbreviated month and four-digit year
     * separated by dashes; the second pattern puts the year first and the day last.
     */
    public static final String DATE_FORAMAT_TO = "dd-MMM-yyyy";
    public static final String DATE_FORAMAT_TO_1 = "yyyy-MMM-dd";
    public static final String FAILED = "Failed";
    public static final String SUCCESS = "Success";
    public static final String ANDROID = "android";
    /**
     * These two are instance fields, not static, so reading them needs a Constant object.
     */
    public final String CONTACT_TYPE_MOBILE = "mobile";
    public final String CONTACT_TYPE_EMAIL = "email";
    public static final String OS_ANDROID = "AND";
    public static final String TYPE_PAYMENT_GATEWAY = "PAYMENT_AND";
    public static final String  TYPE_PAYMENT_UPI_GATEWAY = "UPI_MSITE";
    public static final String  TYPE_PAYMENT_HFC_GATEWAY = "PAYMENT_AND_HFC";
    public static final String  TYPE_PAYMENT_HFC_UPI_GATEWAY = "UPI_AND_HFC";
    public static final String  TYPE_PAYMENT_FICCL_UPI_GATEWAY = "UPI_AND";
    public static final String TOKEN = "token";
    public static final String SECRET_DATA = "secret_data";
    /**
     * Interface fields are implicitly public static final; the values are ISO 639-1 codes for
     * English, Hindi and Tamil.
     */
    public interface LANGUAGE {
        String ENGLISH = "en";
        String HINDI = "hi";
        String TAMIL = "ta";

    }

    /**
     * Interface for Analytics type
     */
    public interface AnalyticsType {
        String ANALYTICS_SMS = "ANALYTICS_SMS";
        /**
         * Code that matches on this tag must use the string value ANALYTICS_CONTACT, which differs
         * from the constant's name.
         */
        String ANALYTICS_CONTACTS = "ANALYTICS_CONTACT";
        String ANALYTICS_DOWNLOAD = "ANALYTICS_DOWNLOAD";
        String ANALYTICS_LOCATION = "ANALYTICS_LOCATION";
        String ANALYTICS_OTHERS = "ANALYTICS_OTHERS";
    }
}
