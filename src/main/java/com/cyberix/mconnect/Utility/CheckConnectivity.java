/*
 * On each broadcast, it injects ServiceRequest and then lets it choose online or offline mode from
 * its own connectivity check. Broadcasts that arrive while no activity is registered are ignored.
 */
package com.cyberix.mconnect.Utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceRequest;

import javax.inject.Inject;

/**
 * On a connectivity change, tells the current screen whether the app is now online or offline.
 */
public class CheckConnectivity extends BroadcastReceiver {

    @Inject
    ServiceRequest serviceCalling;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((ApplicationClass) context.getApplicationContext()).getComponent().inject(this);
        // With no screen registered in ServiceRequest, there is nothing to update.
        if (serviceCalling.getActivity() == null) {
            return;
        }
        // A failure while switching modes is logged instead of being thrown out of onReceive.
        try {
            if (serviceCalling.isConnectingToInternet(false)) {
                serviceCalling.setOnlineMode();
            } else {
                serviceCalling.setOfflineMode();
            }
        } catch (Exception e) {
            CustomLogger.error("CheckConnectivity " + e.getMessage());
        }
    }
}
