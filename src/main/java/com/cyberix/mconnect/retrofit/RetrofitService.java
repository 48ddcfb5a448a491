/*
 * Exposes an injected ServiceRequest through the DIImplementor interface. Only getServiceRequest
 * returns a real object; all the other getters return null. The field is filled only when the
 * ApplicationClass constructor is used, which passes this object to the application's Dagger
 * component.
 */
package com.cyberix.mconnect.retrofit;

import android.content.Context;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import javax.inject.Inject;

public class RetrofitService implements DIImplementor {

    @Inject
    ServiceRequest serviceCalling;

    /**
     * Performs no injection, so getServiceRequest returns null on objects made with this
     * constructor.
     */
    public RetrofitService() {
    }

    /**
     * Needs ApplicationClass.onCreate to have built the component first; before that getComponent
     * returns null and this line throws.
     */
    public RetrofitService(ApplicationClass daggerInstance) {
        daggerInstance.getComponent().inject(this);
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCalling;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

}
