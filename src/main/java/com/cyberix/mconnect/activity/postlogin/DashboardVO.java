/*
 * Holds the dashboard's header and footer views, which ButterKnife injects in the constructor.
 * offlineMode switches the header between an offline banner and an internet-available banner. The
 * remaining getters return either state inherited from ViewObjectImplementer or null.
 */
package com.cyberix.mconnect.activity.postlogin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.ViewObjectImplementer;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class DashboardVO extends ViewObjectImplementer {

    @Bind(R.id.offlineHeader)
    View offlineHeader;
    @Bind(R.id.llFooterContent)
    View llFooterContent;
    @Bind(R.id.txtHeaderContent)
    TextView txtHeaderContent;

    public DashboardVO(Activity viewContext, View view) {
        super(viewContext);
        // Binding must happen here, before offlineMode touches the fields; after unbindView the
        // binder has set them back to null.
        ButterKnife.bind(this, view);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    @Override
    public void offlineMode() {
        // When the service request reports no connection, the header is shown, the footer is
        // hidden, and the grey colour and offline text are applied.
        if (!getServiceRequest().isConnectingToInternet(false)) {
            offlineHeader.setVisibility(View.VISIBLE);
            llFooterContent.setVisibility(View.GONE);
            offlineHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_internet_not_available));
            txtHeaderContent.setText(R.string.offline_mode_postlogin);
        } else {
            // Only the colour and text change here; visibility is left untouched. A header shown
            // while offline therefore stays visible with the available message, and the footer
            // stays hidden until something else restores it.
            offlineHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.blue_internet_available));
            txtHeaderContent.setText(R.string.offine_mode_internet_available);
        }
    }

    @Override
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }
}
