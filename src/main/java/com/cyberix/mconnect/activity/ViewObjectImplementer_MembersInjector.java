/*
 * Dagger members injector for ViewObjectImplementer that fills its five @Inject fields from the
 * Providers given to the constructor. Unlike the BaseActivity injector it takes no supertype
 * injector, because the class extends Object directly. ViewObjectImplementer's constructor reaches
 * it through the application component, and the static create method builds the same injector as
 * the constructor.
 */
package com.cyberix.mconnect.activity;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewObjectImplementer_MembersInjector implements MembersInjector<ViewObjectImplementer> {
  private final Provider<ServiceRequest> serviceCallProvider;
  private final Provider<HelperImplementation> helperProvider;
  private final Provider<NavDrawer> navDrawerProvider;
  private final Provider<ServiceDetail> serviceDetailProvider;
  private final Provider<UbuntuTypeFace> ubuntuTypeFaceProvider;

  public ViewObjectImplementer_MembersInjector(
      Provider<ServiceRequest> serviceCallProvider,
      Provider<HelperImplementation> helperProvider,
      Provider<NavDrawer> navDrawerProvider,
      Provider<ServiceDetail> serviceDetailProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    this.serviceCallProvider = serviceCallProvider;
    this.helperProvider = helperProvider;
    this.navDrawerProvider = navDrawerProvider;
    this.serviceDetailProvider = serviceDetailProvider;
    this.ubuntuTypeFaceProvider = ubuntuTypeFaceProvider;
  }

  @Override
  public void injectMembers(ViewObjectImplementer instance) {
    // Rejects a null target with an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity field is not injected; the constructor sets it after injection through
    // setActivity.
    instance.serviceCall = serviceCallProvider.get();
    instance.helper = helperProvider.get();
    instance.navDrawer = navDrawerProvider.get();
    instance.serviceDetail = serviceDetailProvider.get();
    instance.ubuntuTypeFace = ubuntuTypeFaceProvider.get();
  }

  public static MembersInjector<ViewObjectImplementer> create(
      Provider<ServiceRequest> serviceCallProvider,
      Provider<HelperImplementation> helperProvider,
      Provider<NavDrawer> navDrawerProvider,
      Provider<ServiceDetail> serviceDetailProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    // Same as calling the constructor with the arguments in the same order.
    return new ViewObjectImplementer_MembersInjector(serviceCallProvider, helperProvider, navDrawerProvider, serviceDetailProvider, ubuntuTypeFaceProvider);
  }
}
