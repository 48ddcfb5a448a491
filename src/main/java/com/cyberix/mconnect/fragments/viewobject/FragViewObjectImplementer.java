/*
 * Base for view objects that drive a fragment's layout. The constructor fills five injected
 * collaborators from the application's component and then keeps the hosting activity, so
 * subclasses can use services and helpers as soon as super() returns. Subclasses supply
 * unbindView, getActivity and the DIImplementor getters.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import javax.inject.Inject;

public abstract class FragViewObjectImplementer implements DIImplementor {
    Activity activity;
    @Inject
    HelperImplementation helperImplementation;
    @Inject
    ServiceRequest serviceCall;
    @Inject
    NavDrawer navDrawer;
    @Inject
    ServiceDetail serviceDetail;
    @Inject
    UbuntuTypeFace ubuntuTypeFace;

    void setActivity(Activity activity) {
        this.activity = activity;
    }

    FragViewObjectImplementer(Activity context) {
        ((ApplicationClass) context.getApplication()).getComponent().inject(this);
        setActivity(context);
    }

    abstract void unbindView();

    abstract Activity getActivity();
}
