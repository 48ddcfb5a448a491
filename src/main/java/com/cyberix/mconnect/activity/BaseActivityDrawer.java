/*
 * Base for drawer activities that tracks login state in static fields and runs a five-minute
 * session timeout across all of them. onPause starts a shared CountDownTimer when ServiceRequest
 * reports a logged-in user, and its onFinish only raises hasTimeout. The next onResume sees the
 * flag, clears the login state, shows a session-expired toast and calls serviceCall.logout.
 * Otherwise onResume cancels the pending timer. onStart sends anyone ServiceRequest does not see
 * as logged in to Splash, and back presses pop fragments before the activity handles them.
 */
package com.cyberix.mconnect.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.activity.prelogin.Splash;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceRequest;

/**
 * It is a generic class used for activity which contains nav drawer. Other
 * drawer activity must extend this class, in order to display a common UI
 * component. It also stores the logged in user state.
 */
public abstract class BaseActivityDrawer extends BaseActivity {
    /**
     * Static, so it is shared by every drawer activity; onStart and onPause consult
     * ServiceRequest.isUserLogin() instead, and onResume clears this flag on timeout.
     */
    static boolean isUserLogin = false;
    /**
     * Raised only by the timer's onFinish and cleared in onResume, so the logout happens at the
     * next resume rather than when the timer fires.
     */
    public static boolean hasTimeout = false;
    /**
     * The most recently created timeout timer, shared by all drawer activities because
     * timeoutTimer and resetSessionTimeoutTimer both replace this one static reference.
     */
    private static CountDownTimer timer;

    public static boolean isUserLogin() {
        return isUserLogin;
    }

    public static void setIsUserLogin(boolean isUserLogin) {
        BaseActivityDrawer.isUserLogin = isUserLogin;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Creates the drawer activity with the given layout resource.
     *
     * @param savedInstanceState saved state of the activity
     * @param _resource          layout resource to display
     */
    public void onCreateDrawerActivity(Bundle savedInstanceState, int _resource) {
        super.onCreateActivity(savedInstanceState, _resource);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The login check uses ServiceRequest's state, not this class's isUserLogin flag.
        if (!ServiceRequest.isUserLogin()) {
            try {
                Toast.makeText(this,
                        getActivity().getString(R.string.message_user_loggedin), Toast.LENGTH_SHORT)
                        .show();
                CustomToast.message(getActivity(),
                        getActivity().getString(R.string.message_user_loggedin));
                // Navigation runs after both the platform toast and the CustomToast show the same
                // message; any exception in the three calls is only logged.
                Navigate.toActivity(BaseActivityDrawer.this, Splash.class, "");
            } catch (Exception e) {
                CustomLogger.error(e.getMessage());
            }

        }
    }

    /**
     * Delegates the back press to the fragment back stack or the activity.
     */
    @Override
    public void onBackPressed() {
        backPressBtn();
    }

    @Override
    public void backPressBtn() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        try {
            // Pops only while more than one entry remains, so the first fragment stays: with 2
            // entries one is popped, and with 1 or 0 the activity's own back handling runs.
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStackImmediate();
            } else {
                activityBackPressBtn();
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown starts only for a logged-in user, so pausing while logged out never leads
        // to a timeout logout.
        if (ServiceRequest.isUserLogin()) {
            timeoutTimer();
        }
    }

    /**
     * display ProgessDialog .
     */
    public void showIndicator() {
        // Progress display is delegated to whatever NavDrawer the subclass returns from
        // getNavDrawer.
        getNavDrawer().showIndicator();
    }

    /**
     * dismiss recently displayed progressdialog.
     */
    public void hideIndicator() {
        getNavDrawer().hideIndicator();

    }

    public void downloadingInProgress() {
        // Both update callbacks are empty, so the dialog only carries the heading and downloading
        // message text.
        MessageDialog messageDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
            @Override
            public void updated(String versionCode, String apkPath, boolean isMandatoryUpdate) {

            }

            @Override
            public void updateFail(String message) {

            }
        }, getActivity().getString(R.string.heading_soa), getActivity().getString(R.string.message_downloading_in_progress));
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // True only if a timer started in onPause reached onFinish before this resume.
            if (BaseActivityDrawer.hasTimeout) {
                CustomLogger.error(getActivity(), "onResume onResume ");
                BaseActivityDrawer.hasTimeout = false;
                try {
                    ((ApplicationClass) getActivity().getApplication())
                            .setUserLoggedIn(false);
                    // Clears both the application's logged-in state and this class's static flag
                    // before logging out.
                    BaseActivityDrawer.setIsUserLogin(false);

                    Toast.makeText(this,
                            getString(R.string.message_session_expired), Toast.LENGTH_SHORT)
                            .show();
                } catch (Exception e) {
                    CustomLogger.error(e.getMessage());
                }
                // logout receives false when the connectivity check fails and true when it passes.
                if (!getServiceRequest().isConnectingToInternet(false)) {
                    serviceCall.logout(false);
                } else {
                    serviceCall.logout(true);
                }
            } else {
                try {
                    resetSessionTimeoutTimer();
                } catch (Exception e) {
                    CustomLogger.error(e.getMessage());
                }
            }
        } catch (Exception e) {
            CustomLogger.error(e.getMessage());

        }
    }

    public void resetSessionTimeoutTimer() {
        CustomLogger.error(" resetSessionTimeoutTimer ");
        try {
            // Nothing happens when no timer exists. Cancelling stops a pending countdown from
            // setting hasTimeout, and the replacement is created with empty callbacks and not
            // started, so a new countdown begins only on the next onPause.
            if (timer != null) {
                timer.cancel();
                timer = new CountDownTimer(300000L, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                    }
                };

            }
        } catch (Exception e1) {
            e1.getMessage();
            e1.printStackTrace();
        }
    }

    /**
     * Starts a five minute countdown; when it finishes the session is marked
     * as timed out and the user is logged out on the next resume.
     */
    private static void timeoutTimer() {
        // 300000 ms is five minutes, ticking every 1000 ms (300 ticks), and onTick ignores them.
        timer = new CountDownTimer(300000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Static and without an activity reference, so it can only set the flag that
                // onResume acts on.
                hasTimeout = true;
                CustomLogger.error("System logout ");
            }
        };

        timer.start();
    }

}
