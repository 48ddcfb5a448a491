/*
 * Abstract base for view helper objects bound to an activity. Its constructor casts the activity's
 * Application to ApplicationClass and asks its component to fill the @Inject fields of this
 * object, then stores the activity. Subclasses supply unbindView, offlineMode and getActivity.
 */
package com.cyberix.mconnect.activity;

import android.app.Activity;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import javax.inject.Inject;

public abstract class ViewObjectImplementer implements DIImplementor {
    @Inject
    protected ServiceRequest serviceCall;
    @Inject
    protected HelperImplementation helper;
    @Inject
    protected NavDrawer navDrawer;
    @Inject
    protected ServiceDetail serviceDetail;
    @Inject
    protected UbuntuTypeFace ubuntuTypeFace;
    protected Activity activity;

    void setActivity(Activity _activity) {
        activity = _activity;
    }

    /**
     * The activity's Application must be an ApplicationClass, or the cast throws a
     * ClassCastException before any field is set.
     */
    protected ViewObjectImplementer(Activity _activity) {
        ((ApplicationClass) _activity.getApplication()).getComponent().inject(this);
        setActivity(_activity);
    }

    public abstract void unbindView();

    public abstract void offlineMode();

    public abstract Activity getActivity();

    public boolean isDataNull(Object data) {
        // True only for null; empty strings or collections count as data.
        return data == null ? true : false;
    }
}
