package com.cyberix.mconnect.firebase;

/**
 * Plain string constants for push-notification setup; every reader shares these values.
 */
public class FCMContants {
    public static final String UNIQUE_ID = "uniqueid";
    public static final String REGISTER_URL = "http://192.168.94.1/firebasepushnotification/register.php";

    //we will store all the values on shared preferences
    public static final String SHARED_PREF = "notificationapp";
    public static final String REGISTERED = "registered";

    public static final String FIREBASE_APP = "YOUR FIREBASE URL";
}
