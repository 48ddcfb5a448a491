/*
 * Wires click handling onto four views of the activity's layout as soon as a Footer is
 * constructed: one logs the user out, and three replace the screen in the fragContent container
 * with the branch locator, a customer care web page, or forms and documents. The last two first
 * ask the service request whether the device is online, and show a short toast when it is not.
 * Each screen handler compares the active fragment with its target type, so tapping the screen
 * already shown does not push it again.
 */
package com.cyberix.mconnect.navdrawer;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.fragments.BranchLocator;
import com.cyberix.mconnect.fragments.FormsAndDocuments;
import com.cyberix.mconnect.fragments.WebCustomView;
import com.cyberix.mconnect.navigation.Navigate;

/**
 * This Class contains all the click listener and their implementation
 */

public class Footer {
    Activity activity;
    /**
     * Tag of the last screen picked here. It starts empty and is written only by the click
     * handlers below.
     */
    String currentFrg = "";

    /**
     * Listeners are attached inside the constructor, so the activity's layout must already be set.
     * If a view id is missing, findViewById returns null and the call throws.
     */
    public Footer(Activity activity){
        this.activity = activity;
        implement();
    }

    public Activity getActivity() {
        return activity;
    }

    private void implement() {
        // The handler casts the activity to BaseActivity, so a tap fails with a ClassCastException
        // on any other activity type. logout is called with true.
        getActivity().findViewById(R.id.offlineHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getActivity()).getServiceRequest().logout(true);
            }
        });

        getActivity().findViewById(R.id.txtBranchLocator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(Navigate.getActiveFragment(getActivity()) instanceof BranchLocator)) {
                    BranchLocator branchLocator = new BranchLocator();
                    Navigate.toBranchLocatorFragment(getActivity(), branchLocator, R.id.fragContent, getActivity().getString(R.string.br));
                }
                // This is set outside the type check, so the tag is refreshed even when the branch
                // locator is already showing.
                currentFrg = getActivity().getString(R.string.br);
            }
        });

        getActivity().findViewById(R.id.txtViewCustomerCare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)) {
                    if (!(Navigate.getActiveFragment(getActivity()) instanceof WebCustomView)) {
                        WebCustomView customerCareFragment = new WebCustomView();
                        customerCareFragment.setmURL("https://support.example/contact.html");
                        Navigate.toFragment(getActivity(), customerCareFragment, R.id.fragContent, "customer_care");
                        // Unlike the other two handlers, this tag changes only when a new customer
                        // care page was pushed.
                        currentFrg = "customer_care";
                    }

                } else {
                    // When the device is offline, a toast is shown and the current screen and tag
                    // are left unchanged.
                    Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });

        getActivity().findViewById(R.id.txtFormsAndDocs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)) {
                    if (!(Navigate.getActiveFragment(getActivity()) instanceof FormsAndDocuments)) {
                        FormsAndDocuments formsAndDocuments = new FormsAndDocuments();
                        Navigate.toFragment(getActivity(), formsAndDocuments, R.id.fragContent, getActivity().getString(R.string.forms_documents));
                    }
                    currentFrg = getActivity().getString(R.string.forms_documents);
                } else {
                    Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
