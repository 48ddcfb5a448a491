/*
 * Builds one instance of each shared application object when the module is constructed, and every
 * @Provides method returns that same stored instance. As a result, all injected classes see one
 * ServiceRequest, helper, DAO, drawer, ServiceDetail, typeface and context per module, even apart
 * from the component's caching.
 */
package com.cyberix.mconnect.dagger;

import android.content.Context;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application Module class which exposes the context and the shared application objects to dependent classes.
 */
@Module
public class ApplicationModule {

    /**
     * These fields are set once in the constructor and only read afterwards; the application
     * context is kept here rather than the ApplicationClass object.
     */
    private Context context;
    private HelperImplementation helperImplementation;
    private ServiceRequest serviceCall;
    private UbuntuTypeFace ubuntuTypeFace;
    private BaseDao baseDao;
    private NavDrawer navDrawer;
    private ServiceDetail serviceDetail;

    /**
     * All objects are created eagerly here, before any injection runs, so a failure in one of
     * these constructors shows up when the module is built.
     */
    public ApplicationModule(ApplicationClass applicationClass) {
        this.context = applicationClass.getApplicationContext();
        this.helperImplementation = new HelperImplementation();
        this.baseDao = new BaseDao();
        this.serviceDetail= new ServiceDetail(applicationClass);
        this.serviceCall = new ServiceRequest(applicationClass);
        this.ubuntuTypeFace = new UbuntuTypeFace(applicationClass.getApplicationContext());
        this.navDrawer = new NavDrawer();
        // Gives the ServiceRequest the same helper instance that provideHelper returns, so service
        // calls and injected classes share one database helper.
        this.serviceCall.setHelperImplementation(helperImplementation);
    }

    @Provides
    @Singleton
    NavDrawer provideNavDrawer() {
        return navDrawer;
    }

    @Provides
    @Singleton
    BaseDao provideBaseDao() {
        return baseDao;
    }

    @Provides
    @Singleton
    HelperImplementation provideHelper() {
        return helperImplementation;
    }

    @Provides
    @Singleton
    ServiceRequest provideServiceImpl() {
        return serviceCall;
    }

    @Provides
    @Singleton
    ServiceDetail provideServiceDetail() {
        return serviceDetail;
    }

    @Provides
    @Singleton
    UbuntuTypeFace provideUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }


}
