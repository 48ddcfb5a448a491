/*
 * Declares the injection entry points of a singleton-scoped component built from
 * ApplicationModule: each inject method takes an already-constructed object and fills its injected
 * members from the module's shared instances. DaggerApplicationComponent implements every method
 * by passing the object to a matching MembersInjector, so a caller must build the component first
 * and call inject on an instance before that instance reads those members.
 */
package com.cyberix.mconnect.dagger;

import com.cyberix.mconnect.Utility.CheckConnectivity;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.SMSReceiver;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.ViewObjectImplementer;
import com.cyberix.mconnect.database.helper.Helper;
import com.cyberix.mconnect.dialog.DialogDaggerImpltr;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.fragments.viewobject.FragViewObjectImplementer;
import com.cyberix.mconnect.jobscheduling.DailyJob;
import com.cyberix.mconnect.jobscheduling.HourlyJob;
import com.cyberix.mconnect.jobscheduling.JobInitiator;
import com.cyberix.mconnect.jobscheduling.LocationJob;
import com.cyberix.mconnect.list.views.BaseList;
import com.cyberix.mconnect.navdrawer.LeftDrawer;
import com.cyberix.mconnect.navdrawer.RightDrawer;
import com.cyberix.mconnect.retrofit.RetrofitService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application Component for injecting classes which need dependency.
 */

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    // Each overload only fills the members marked for injection on the object passed in and
    // creates no object. Adding a target type means adding an overload here and a matching
    // injector in DaggerApplicationComponent.
    void inject(BaseActivity baseActivity);
    void inject(Helper helperList);
    void inject(BaseFragment baseFragment);
    void inject(CustomDialog customDialog);
    void inject(BaseList baseList);
    void inject(FragViewObjectImplementer fragViewObjectImplementer);
    void inject(LeftDrawer leftDrawer);
    void inject(RightDrawer rightDrawer);
    void inject(RetrofitService retrofitService);
    void inject(ViewObjectImplementer viewObjectImplementer);
    void inject(DialogDaggerImpltr dialogDaggerImpltr);
    void inject(CheckConnectivity checkConnectivity);
    void inject(SMSReceiver smsReceiver);
    void inject(DailyJob dailyJob);
    void inject(HourlyJob hourlyJob);
    void inject(JobInitiator jobInitiator);
    void inject(LocationJob locationJob);
}
