/*
 * Fills the five injectable fields of a LeftDrawer from providers given at construction.
 * injectMembers rejects a null target, then asks each provider for a value and assigns it straight
 * to the matching field, so those fields must be reachable from this package. create is a static
 * shortcut for the constructor.
 */
package com.cyberix.mconnect.navdrawer;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftDrawer_MembersInjector implements MembersInjector<LeftDrawer> {
  /**
   * There is one provider per injected field. Each is queried on every injectMembers call, so
   * whether the same object comes back depends on that provider's scope.
   */
  private final Provider<ServiceRequest> serviceCallingProvider;
  private final Provider<UbuntuTypeFace> ubuntuTypeFaceProvider;
  private final Provider<HelperImplementation> helperImplementationProvider;
  private final Provider<ServiceDetail> serviceDetailProvider;
  private final Provider<NavDrawer> navDrawerProvider;

  public LeftDrawer_MembersInjector(Provider<ServiceRequest> serviceCallingProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider,
      Provider<HelperImplementation> helperImplementationProvider,
      Provider<ServiceDetail> serviceDetailProvider, Provider<NavDrawer> navDrawerProvider) {
    this.serviceCallingProvider = serviceCallingProvider;
    this.ubuntuTypeFaceProvider = ubuntuTypeFaceProvider;
    this.helperImplementationProvider = helperImplementationProvider;
    this.serviceDetailProvider = serviceDetailProvider;
    this.navDrawerProvider = navDrawerProvider;
  }

  @Override
  public void injectMembers(LeftDrawer instance) {
    // Checked first, so a null target fails with a clear message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceCalling = serviceCallingProvider.get();
    instance.ubuntuTypeFace = ubuntuTypeFaceProvider.get();
    instance.helperImplementation = helperImplementationProvider.get();
    instance.serviceDetail = serviceDetailProvider.get();
    instance.navDrawer = navDrawerProvider.get();
  }

  public static MembersInjector<LeftDrawer> create(
      Provider<ServiceRequest> serviceCallingProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider,
      Provider<HelperImplementation> helperImplementationProvider,
      Provider<ServiceDetail> serviceDetailProvider, Provider<NavDrawer> navDrawerProvider) {
    return new LeftDrawer_MembersInjector(
        serviceCallingProvider,
        ubuntuTypeFaceProvider,
        helperImplementationProvider,
        serviceDetailProvider,
        navDrawerProvider);
  }
}
