/*
 * View object for the general-information screen. Tapping the privacy-policy or legal-disclaimer
 * entry opens a WebGeneralView fragment with a title and a web address, but only when the device
 * reports an internet connection. Otherwise a short toast appears. The DIImplementor getters hand
 * back the injected collaborators, except the application context and DAO, which this class leaves
 * null.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.fragments.WebGeneralView;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class GeneralInformationVO extends FragViewObjectImplementer {

    String contactType = "";

    /**
     * super() must run first so injection is done; binding then wires the three click listeners to
     * views found in frame_view.
     */
    public GeneralInformationVO(Activity activity, View frame_view) {
        super(activity);
        ButterKnife.bind(this, frame_view);
    }

    @OnClick({R.id.txtFAQ, R.id.txtPrivacyPolicy, R.id.txtLegalDisc})
    void editContact(View v) {
        String gnnrlInfo = getActivity().getString(R.string.fullerton_policies);
        String fullertonDisc = getActivity().getString(R.string.fullerton_legal_disclaimer);
        String mURL = "";
        switch (v.getId()) {
            case R.id.txtFAQ:
                break;
            case R.id.txtLegalDisc:
                // getActivity() must be a BaseActivity or this cast throws. The connectivity check
                // uses the activity's own ServiceRequest, not the injected serviceCall.
                if (((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)) {
                    WebGeneralView fragment = new WebGeneralView();
                    Bundle bundle = new Bundle();
                    // The title travels in the arguments bundle under key "title", while the
                    // address is passed through setmURL on the fragment instance.
                    bundle.putString("title", getActivity().getResources().getString(R.string.legal_disc));
                    fragment.setArguments(bundle);
                    mURL = "https://lender.example/legal-disclaimers.aspx";
                    fragment.setmURL(mURL);
                    // The fragment goes to Navigate with container R.id.fragContent and the tag
                    // "stack".
                    Navigate.toFragment(getActivity(), fragment, R.id.fragContent, "stack");
                } else {
                    // Offline taps open no fragment; they only show the short "feature not
                    // available" message.
                    Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtPrivacyPolicy:
                if (((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)) {
                    WebGeneralView fragment = new WebGeneralView();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getActivity().getResources().getString(R.string.policies));
                    fragment.setArguments(bundle);
                    mURL = "https://www.lender.example/policies/index.aspx";
                    fragment.setmURL(mURL);
                    Navigate.toFragment(getActivity(), fragment, R.id.fragContent, "stack");
                } else {
                    Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
                }

                break;
        }


    }

    /**
     * After this call, clicks on the bound views no longer reach this object.
     */
    public void unbindView() {
        ButterKnife.unbind(this);
    }


    @Override
    Activity getActivity() {
        return activity;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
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
    public UbuntuTypeFace getUbuntuTypeFace() {
        return this.ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return this.navDrawer;
    }

    /**
     * Callers asking this view object for an application context or a DAO get null from these two
     * getters.
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
