/*
 * Wires the module's shared objects into every class listed in ApplicationComponent. Construction
 * goes through Builder, which requires an ApplicationModule; initialize then wraps each module
 * factory in a caching provider and builds one MembersInjector per target type from those
 * providers. Each inject call hands its argument to the matching injector, which assigns the
 * shared instances to the object's members. Because the providers cache, all injected classes and
 * all repeated inject calls share one ServiceRequest, HelperImplementation, BaseDao, NavDrawer,
 * ServiceDetail, UbuntuTypeFace and Context per component.
 */
package com.cyberix.mconnect.dagger;

import android.content.Context;

import com.cyberix.mconnect.Utility.CheckConnectivity;
import com.cyberix.mconnect.Utility.CheckConnectivity_MembersInjector;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomDialog_MembersInjector;
import com.cyberix.mconnect.Utility.SMSReceiver;
import com.cyberix.mconnect.Utility.SMSReceiver_MembersInjector;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.BaseActivity_MembersInjector;
import com.cyberix.mconnect.activity.ViewObjectImplementer;
import com.cyberix.mconnect.activity.ViewObjectImplementer_MembersInjector;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.Helper;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.helper.Helper_MembersInjector;
import com.cyberix.mconnect.dialog.DialogDaggerImpltr;
import com.cyberix.mconnect.dialog.DialogDaggerImpltr_MembersInjector;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.fragments.BaseFragment_MembersInjector;
import com.cyberix.mconnect.fragments.viewobject.FragViewObjectImplementer;
import com.cyberix.mconnect.fragments.viewobject.FragViewObjectImplementer_MembersInjector;
import com.cyberix.mconnect.jobscheduling.DailyJob;
import com.cyberix.mconnect.jobscheduling.DailyJob_MembersInjector;
import com.cyberix.mconnect.jobscheduling.HourlyJob;
import com.cyberix.mconnect.jobscheduling.HourlyJob_MembersInjector;
import com.cyberix.mconnect.jobscheduling.JobInitiator;
import com.cyberix.mconnect.jobscheduling.JobInitiator_MembersInjector;
import com.cyberix.mconnect.jobscheduling.LocationJob;
import com.cyberix.mconnect.jobscheduling.LocationJob_MembersInjector;
import com.cyberix.mconnect.list.views.BaseList;
import com.cyberix.mconnect.list.views.BaseList_MembersInjector;
import com.cyberix.mconnect.navdrawer.LeftDrawer;
import com.cyberix.mconnect.navdrawer.LeftDrawer_MembersInjector;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navdrawer.RightDrawer;
import com.cyberix.mconnect.navdrawer.RightDrawer_MembersInjector;
import com.cyberix.mconnect.retrofit.RetrofitService;
import com.cyberix.mconnect.retrofit.RetrofitService_MembersInjector;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * One injector per inject overload; each is built once in initialize and reused for every later
   * call.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<Helper> helperMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  /**
   * Each Provider field is a caching wrapper around a module factory, so every injector that
   * shares it receives the same object.
   */
  private Provider<Context> provideContextProvider;
  private MembersInjector<CustomDialog> customDialogMembersInjector;
  private MembersInjector<BaseList> baseListMembersInjector;
  private MembersInjector<FragViewObjectImplementer> fragViewObjectImplementerMembersInjector;
  private Provider<HelperImplementation> provideHelperProvider;
  private Provider<ServiceRequest> provideServiceImplProvider;
  private Provider<NavDrawer> provideNavDrawerProvider;
  private Provider<ServiceDetail> provideServiceDetailProvider;
  private Provider<UbuntuTypeFace> provideUbuntuTypeFaceProvider;
  private MembersInjector<LeftDrawer> leftDrawerMembersInjector;
  private MembersInjector<RightDrawer> rightDrawerMembersInjector;
  private MembersInjector<RetrofitService> retrofitServiceMembersInjector;
  private MembersInjector<ViewObjectImplementer> viewObjectImplementerMembersInjector;
  private Provider<BaseDao> provideBaseDaoProvider;
  private MembersInjector<DialogDaggerImpltr> dialogDaggerImpltrMembersInjector;
  private MembersInjector<CheckConnectivity> checkConnectivityMembersInjector;
  private MembersInjector<SMSReceiver> sMSReceiverMembersInjector;
  private MembersInjector<DailyJob> dailyJobMembersInjector;
  private MembersInjector<HourlyJob> hourlyJobMembersInjector;
  private MembersInjector<JobInitiator> jobInitiatorMembersInjector;
  private MembersInjector<LocationJob> locationJobMembersInjector;

  /**
   * The constructor is private, so the only way in is builder().build(), which guarantees a module
   * is present before initialize reads it.
   */
  private DaggerApplicationComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Usage: builder().applicationModule(new ApplicationModule(app)).build() returns the component.
   * Two components built from separate modules hold separate shared objects; built from the same
   * module, they end up with the same ones.
   */
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Order matters here: every provider field must be assigned before any injector that takes it is
   * created. Moving an injector line above its provider would pass the still-null field to create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // ScopedProvider.create wraps the factory so its get() runs once and later calls return the
    // cached instance; combined with the module's fixed fields, this yields one shared object per
    // component.
    this.provideHelperProvider = ScopedProvider.create(ApplicationModule_ProvideHelperFactory.create(builder.applicationModule));
    this.provideNavDrawerProvider = ScopedProvider.create(ApplicationModule_ProvideNavDrawerFactory.create(builder.applicationModule));
    this.provideBaseDaoProvider = ScopedProvider.create(ApplicationModule_ProvideBaseDaoFactory.create(builder.applicationModule));
    this.provideServiceImplProvider = ScopedProvider.create(ApplicationModule_ProvideServiceImplFactory.create(builder.applicationModule));
    this.provideServiceDetailProvider = ScopedProvider.create(ApplicationModule_ProvideServiceDetailFactory.create(builder.applicationModule));
    this.provideUbuntuTypeFaceProvider = ScopedProvider.create(ApplicationModule_ProvideUbuntuTypeFaceFactory.create(builder.applicationModule));
    // noOp() passes an injector that does nothing as the first argument; the remaining providers
    // supply BaseActivity's members, with the six shared types covered except Context.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), provideHelperProvider, provideNavDrawerProvider, provideBaseDaoProvider, provideServiceImplProvider, provideServiceDetailProvider, provideUbuntuTypeFaceProvider);
    // Helper receives only the ServiceRequest and BaseDao providers and takes no leading no-op
    // injector.
    this.helperMembersInjector = Helper_MembersInjector.create(provideServiceImplProvider, provideBaseDaoProvider);
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), provideHelperProvider, provideServiceImplProvider, provideServiceDetailProvider, provideUbuntuTypeFaceProvider);
    // The context provider is created this late, but still before its first user, the CustomDialog
    // injector on the next line; none of the injectors built above take it.
    this.provideContextProvider = ScopedProvider.create(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.customDialogMembersInjector = CustomDialog_MembersInjector.create(MembersInjectors.noOp(), provideContextProvider, provideUbuntuTypeFaceProvider);
    // BaseList receives only context and typeface, so it never sees the service or database
    // objects.
    this.baseListMembersInjector = BaseList_MembersInjector.create(provideContextProvider, provideUbuntuTypeFaceProvider);
    this.fragViewObjectImplementerMembersInjector = FragViewObjectImplementer_MembersInjector.create(provideHelperProvider, provideServiceImplProvider, provideNavDrawerProvider, provideServiceDetailProvider, provideUbuntuTypeFaceProvider);
    this.leftDrawerMembersInjector = LeftDrawer_MembersInjector.create(provideServiceImplProvider, provideUbuntuTypeFaceProvider, provideHelperProvider, provideServiceDetailProvider, provideNavDrawerProvider);
    // RightDrawer and RetrofitService take far fewer providers than LeftDrawer; RetrofitService
    // gets the ServiceRequest alone.
    this.rightDrawerMembersInjector = RightDrawer_MembersInjector.create(provideServiceDetailProvider, provideServiceImplProvider);
    this.retrofitServiceMembersInjector = RetrofitService_MembersInjector.create(provideServiceImplProvider);
    this.viewObjectImplementerMembersInjector = ViewObjectImplementer_MembersInjector.create(provideServiceImplProvider, provideHelperProvider, provideNavDrawerProvider, provideServiceDetailProvider, provideUbuntuTypeFaceProvider);
    this.dialogDaggerImpltrMembersInjector = DialogDaggerImpltr_MembersInjector.create(provideServiceImplProvider, provideHelperProvider, provideServiceDetailProvider);
    // CheckConnectivity and SMSReceiver both draw from the one cached ServiceRequest provider, so
    // they operate on the same request object.
    this.checkConnectivityMembersInjector = CheckConnectivity_MembersInjector.create(MembersInjectors.noOp(), provideServiceImplProvider);
    this.sMSReceiverMembersInjector = SMSReceiver_MembersInjector.create(MembersInjectors.noOp(), provideServiceImplProvider);
    // The four job injectors take the same three providers, so DailyJob, HourlyJob, JobInitiator
    // and LocationJob all see one ServiceRequest, helper and ServiceDetail.
    this.dailyJobMembersInjector = DailyJob_MembersInjector.create(MembersInjectors.noOp(), provideServiceImplProvider, provideHelperProvider, provideServiceDetailProvider);
    this.hourlyJobMembersInjector = HourlyJob_MembersInjector.create(MembersInjectors.noOp(), provideServiceImplProvider, provideHelperProvider, provideServiceDetailProvider);
    this.jobInitiatorMembersInjector = JobInitiator_MembersInjector.create(MembersInjectors.noOp(), provideServiceImplProvider, provideHelperProvider, provideServiceDetailProvider);
    this.locationJobMembersInjector = LocationJob_MembersInjector.create(MembersInjectors.noOp(), provideServiceImplProvider, provideHelperProvider, provideServiceDetailProvider);
  }

  /**
   * Each inject delegates to the injector built in initialize. Calling it twice on the same object
   * assigns the same cached instances again.
   */
  @Override
  public void inject(BaseActivity baseActivity) {  
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(Helper helperList) {  
    helperMembersInjector.injectMembers(helperList);
  }

  @Override
  public void inject(BaseFragment baseFragment) {  
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(CustomDialog customDialog) {  
    customDialogMembersInjector.injectMembers(customDialog);
  }

  @Override
  public void inject(BaseList baseList) {  
    baseListMembersInjector.injectMembers(baseList);
  }

  @Override
  public void inject(FragViewObjectImplementer fragViewObjectImplementer) {  
    fragViewObjectImplementerMembersInjector.injectMembers(fragViewObjectImplementer);
  }

  @Override
  public void inject(LeftDrawer leftDrawer) {  
    leftDrawerMembersInjector.injectMembers(leftDrawer);
  }

  @Override
  public void inject(RightDrawer rightDrawer) {  
    rightDrawerMembersInjector.injectMembers(rightDrawer);
  }

  @Override
  public void inject(RetrofitService retrofitService) {  
    retrofitServiceMembersInjector.injectMembers(retrofitService);
  }

  @Override
  public void inject(ViewObjectImplementer viewObjectImplementer) {  
    viewObjectImplementerMembersInjector.injectMembers(viewObjectImplementer);
  }

  @Override
  public void inject(DialogDaggerImpltr dialogDaggerImpltr) {  
    dialogDaggerImpltrMembersInjector.injectMembers(dialogDaggerImpltr);
  }

  @Override
  public void inject(CheckConnectivity checkConnectivity) {  
    checkConnectivityMembersInjector.injectMembers(checkConnectivity);
  }

  @Override
  public void inject(SMSReceiver smsReceiver) {  
    sMSReceiverMembersInjector.injectMembers(smsReceiver);
  }

  @Override
  public void inject(DailyJob dailyJob) {  
    dailyJobMembersInjector.injectMembers(dailyJob);
  }

  @Override
  public void inject(HourlyJob hourlyJob) {  
    hourlyJobMembersInjector.injectMembers(hourlyJob);
  }

  @Override
  public void inject(JobInitiator jobInitiator) {  
    jobInitiatorMembersInjector.injectMembers(jobInitiator);
  }

  @Override
  public void inject(LocationJob locationJob) {  
    locationJobMembersInjector.injectMembers(locationJob);
  }

  /**
   * Collects the single required module. The setter rejects null and build refuses to run without
   * a module, so initialize never reads a null module.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {  
    }
  
    public ApplicationComponent build() {  
      // For example, builder().build() without applicationModule(...) throws IllegalStateException
      // here, rather than a NullPointerException from inside initialize.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * Returns this so calls can chain; calling it again replaces the earlier module, and build
     * uses only the last one set.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
