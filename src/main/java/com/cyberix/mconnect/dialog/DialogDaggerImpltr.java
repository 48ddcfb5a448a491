/*
 * Base for dialogs that need injected services. Its constructor stores the activity and asks the
 * application's component to fill the service detail, database helper and service request fields.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;

import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import javax.inject.Inject;

public abstract class DialogDaggerImpltr implements DIImplementor {

    @Inject
    ServiceDetail serviceDetail;
    Activity activity;

    @Inject
    HelperImplementation helperImplementation;

    @Inject
    ServiceRequest serviceCalling;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * If the activity is null or its application is not an ApplicationClass, the exception is
     * logged and the injected fields stay null.
     */
    public DialogDaggerImpltr(Activity activity) {
        try {
            setActivity(activity);
            ApplicationClass application = (ApplicationClass) activity.getApplication();
            application.getComponent().inject(this);
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the argument is null.
     */
    public boolean isDataNull(Object object) {
        boolean isNull = false;
        if (object == null) {
            isNull = true;
        }
        return isNull;
    }
}
