/*
 * Shows the post-login dashboard inside the drawer base activity. onCreate passes the dashboard
 * layout to the base drawer setup, and the initialize override binds a DashboardVO to the given
 * view and pushes a DashboardContent fragment into fragContent. Offline-mode display and view
 * teardown are handed to that view object. Incoming SMS text is forwarded to whichever OTP dialog
 * last registered through setOTPDialogInstance.
 */
package com.cyberix.mconnect.activity.postlogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.BaseActivityDrawer;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.OTPDialog;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.fragments.DashboardContent;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class Dashboard extends BaseActivityDrawer {


    /**
     * Created only in initialize, so offlineMode and onDestroyActivity depend on initialize having
     * run first; before that they would hit null.
     */
    DashboardVO dashboardVO;
    /**
     * Stays null until a dialog registers itself; while null, readOTPFromMessage does nothing.
     */
    private OTPDialog otpDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Goes through the base class's drawer setup with the dashboard layout rather than calling
        // setContentView directly.
        super.onCreateDrawerActivity(savedInstanceState, R.layout.activity_dashboard);
    }

    @Override
    public void initialize(View view) {
        dashboardVO = new DashboardVO(getActivity(), view);
        addFragment();
    }

    private void addFragment() {
        BaseFragment fragment = new DashboardContent();
        // When the launching intent has "notification_data", the value is copied into the
        // fragment's arguments so DashboardContent can read it; a null value becomes an empty
        // string through the default passed to getString.
        if (getIntent().hasExtra("notification_data")) {
            Bundle args = new Bundle();
            args.putString("notification_data", getIntent().getExtras().getString("notification_data",""));
            fragment.setArguments(args);
            Navigate.addFragment(getActivity(), fragment, R.id.fragContent, fragmentStack);
        } else {
            Navigate.addFragment(getActivity(), fragment, R.id.fragContent, fragmentStack);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setHeader() {

    }

    @Override
    public void onDestroyActivity() {
        // Clears the ButterKnife-bound view fields held by the view object.
        dashboardVO.unbindView();
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public ApplicationClass getApplicationClassContext() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        // Hands out instances kept by the base class; helper, serviceCall, serviceDetail and
        // navDrawer are not declared here.
        return helper;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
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
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }

    @Override
    public Activity getActivity() {
        // Returns this activity itself, which is the context given to the view object and to
        // Navigate in addFragment.
        return Dashboard.this;
    }

    @Override
    public void offlineMode() {
        dashboardVO.offlineMode();
    }

    /**
     * A later call replaces the earlier dialog, so only the most recently registered dialog
     * receives messages.
     */
    public void setOTPDialogInstance(OTPDialog dialog) {
        this.otpDialog = dialog;
    }

    @Override
    public void readOTPFromMessage(String message) {
        // Any exception thrown while the dialog reads the message is logged and not propagated, so
        // a malformed message does not crash the activity.
        try {
            if (otpDialog != null) {
                otpDialog.readOTPFromMessage(message);
            }
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }
}
