/*
 * Watches incoming SMS broadcasts for one-time codes. Each raw PDU from the "pdus" extra is
 * decoded. When the sender address contains "FICCL", ignoring case, the first six characters of
 * the body are taken as the code. If Utils.validInteger accepts the code, it is passed to
 * readOTPFromMessage on the activity held by the injected ServiceRequest. All errors are logged or
 * dropped.
 */
package com.cyberix.mconnect.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceRequest;

import javax.inject.Inject;

public class SMSReceiver extends BroadcastReceiver {

    private static final String TAG = SMSReceiver.class.getSimpleName();
    @Inject
    ServiceRequest serviceCalling;

    /**
     * Injection through the application component happens first in onReceive, because
     * serviceCalling stays null until it does.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((ApplicationClass) context.getApplicationContext()).getComponent().inject(this);
        Bundle myBundle = intent.getExtras();
        SmsMessage[] messages;
        if (myBundle != null) {

            try {
                Object[] pdus = (Object[]) myBundle.get("pdus");
                if (pdus != null) {
                    messages = new SmsMessage[pdus.length];
                    // Each PDU is checked on its own, so in a multipart message only a part whose
                    // body starts with the code can match.
                    for (int i = 0; i < messages.length; i++) {
                        //Extracting Message Using  SmsMessage.createFromPdu
                        messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String fromNumber = messages[i].getDisplayOriginatingAddress();
                        String message = messages[i].getDisplayMessageBody();
                        Log.d(TAG, "onReceiveOTPMessage: " + message);
                        try {
                            if (fromNumber != null && fromNumber.toLowerCase().contains("FICCL".toLowerCase())) {
                                // A body shorter than six characters throws here. The catch below
                                // logs that, and the loop moves on to the next PDU.
                                String smsCode = message.substring(0, 6);
                                Log.d(TAG, "onReceiveOTP: " + smsCode);
                                try {
                                    if (Utils.validInteger(smsCode)) {
                                        ((BaseActivity) serviceCalling.getActivity()).readOTPFromMessage(smsCode);
                                    }
                                } catch (Exception e) {
                                    Log.d(TAG, "SMSReciever: " + e.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "SMSReciever error: "+e.getMessage());
                        }

                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
