package com.cyberix.mconnect.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Fetches the push token and tells Splash through the local broadcast "registrationComplete".
 * "sentTokenToServer" records whether this token is the one the gateway already confirmed (pref
 * "token", written only on that confirmation).
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean sent = false;
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            sent = !TextUtils.isEmpty(token) && token.equals(prefs.getString("token", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs.edit().putBoolean("sentTokenToServer", sent).apply();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
