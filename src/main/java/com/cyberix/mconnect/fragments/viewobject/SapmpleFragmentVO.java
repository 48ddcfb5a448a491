/*
 * A view object that binds a fragment's view with ButterKnife and hands back the activity,
 * database helper, service request, service detail, typeface and nav drawer kept in fields it
 * inherits. It declares no bound views or click handlers of its own.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class SapmpleFragmentVO extends FragViewObjectImplementer {

    public SapmpleFragmentVO(Activity activity, View view) {
        super(activity);
        // Runs after the base constructor has stored the activity, so anything reached during
        // binding finds the inherited fields already set.
        ButterKnife.bind(this, view);
    }

    @Override
    public void unbindView() {
        // Pairs with the bind in the constructor and releases the references the binder set.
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
        return ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
