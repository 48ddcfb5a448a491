/*
 * Decides which drawer parts an activity gets and forwards later calls to the header.
 * initializeNavDrawer must run first, after the activity's layout is set.
 */
package com.cyberix.mconnect.navdrawer;

import android.app.Activity;

import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.activity.BaseActivityDrawer;
import com.cyberix.mconnect.activity.postlogin.BotChatActivity;
import com.cyberix.mconnect.activity.prelogin.Splash;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;

/**
 * This class sets up the drawer header and the footer for an activity
 */

public class NavDrawer {
    Activity activity;
    Header header;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void initializeNavDrawer(Activity activity) {
        setActivity(activity);
        // Only drawer activities get a Header. The Footer goes on every activity except Splash and
        // BotChatActivity, and no reference to it is kept because its work is done in its
        // constructor.
        if (activity instanceof BaseActivityDrawer) {
            header = new Header(activity);
        }
        if (!(activity instanceof Splash) && !(activity instanceof BotChatActivity)) {

            new Footer(activity);
        }
    }

    /**
     * These two forward without a null check, so they need an activity that received a header.
     */
    public void updateUserInfo(PayloadLanUserInfoRes payloadUserInfoRes) {
        header.updateUserInfo(payloadUserInfoRes);
    }

    public void closeDrawer(int drawer) {
        header.closeDrawer(drawer);
    }

    /**
     * Returns quietly when no header exists, and logs any exception from the indicator instead of
     * rethrowing it.
     */
    public void hideIndicator() {
        try {
            if (header == null)
                return;
            header.hideIndicator();
        } catch (Exception ex) {
            CustomLogger.error("Hide indicator " + ex.getMessage());
        }
    }


    public void showIndicator() {
        try {
            if (header == null)
                return;
            header.showIndicator();
        } catch (Exception ex) {
            CustomLogger.error("Show indicator " + ex.getMessage());
        }
    }
}
