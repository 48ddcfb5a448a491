/*
 * Dagger members injector for BaseActivity. It holds one Provider per injectable field and, in
 * injectMembers, first runs the AppCompatActivity supertype injector and then assigns each field
 * the result of its provider's get(). The static create method builds the same object as the
 * constructor.
 */
package com.cyberix.mconnect.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Runs before any BaseActivity field is set, so superclass members are injected first.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<HelperImplementation> helperProvider;
  private final Provider<NavDrawer> navDrawerProvider;
  private final Provider<BaseDao> baseDaoProvider;
  private final Provider<ServiceRequest> serviceCallProvider;
  private final Provider<ServiceDetail> serviceDetailProvider;
  private final Provider<UbuntuTypeFace> ubuntuTypeFaceProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<HelperImplementation> helperProvider,
      Provider<NavDrawer> navDrawerProvider,
      Provider<BaseDao> baseDaoProvider,
      Provider<ServiceRequest> serviceCallProvider,
      Provider<ServiceDetail> serviceDetailProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.helperProvider = helperProvider;
    this.navDrawerProvider = navDrawerProvider;
    this.baseDaoProvider = baseDaoProvider;
    this.serviceCallProvider = serviceCallProvider;
    this.serviceDetailProvider = serviceDetailProvider;
    this.ubuntuTypeFaceProvider = ubuntuTypeFaceProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails right away with a message instead of a later NullPointerException on a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call to get() happens per injection, so whether activities share an instance is up to
    // the provider's binding scope.
    instance.helper = helperProvider.get();
    instance.navDrawer = navDrawerProvider.get();
    instance.baseDao = baseDaoProvider.get();
    instance.serviceCall = serviceCallProvider.get();
    instance.serviceDetail = serviceDetailProvider.get();
    instance.ubuntuTypeFace = ubuntuTypeFaceProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<HelperImplementation> helperProvider,
      Provider<NavDrawer> navDrawerProvider,
      Provider<BaseDao> baseDaoProvider,
      Provider<ServiceRequest> serviceCallProvider,
      Provider<ServiceDetail> serviceDetailProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    // Same as calling the constructor with the arguments in the same order.
    return new BaseActivity_MembersInjector(supertypeInjector, helperProvider, navDrawerProvider, baseDaoProvider, serviceCallProvider, serviceDetailProvider, ubuntuTypeFaceProvider);
  }
}
