/*
 * Fills the five injected fields of a FragViewObjectImplementer from providers given at
 * construction. Each injectMembers call asks every provider for one value, in field order, so
 * whether instances are shared depends only on how each provider is scoped. The class sits in the
 * same package because the target fields are package-private and are assigned directly.
 */
package com.cyberix.mconnect.fragments.viewobject;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragViewObjectImplementer_MembersInjector implements MembersInjector<FragViewObjectImplementer> {
  private final Provider<HelperImplementation> helperImplementationProvider;
  private final Provider<ServiceRequest> serviceCallProvider;
  private final Provider<NavDrawer> navDrawerProvider;
  private final Provider<ServiceDetail> serviceDetailProvider;
  private final Provider<UbuntuTypeFace> ubuntuTypeFaceProvider;

  public FragViewObjectImplementer_MembersInjector(Provider<HelperImplementation> helperImplementationProvider, Provider<ServiceRequest> serviceCallProvider, Provider<NavDrawer> navDrawerProvider, Provider<ServiceDetail> serviceDetailProvider, Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {  
    this.helperImplementationProvider = helperImplementationProvider;
    this.serviceCallProvider = serviceCallProvider;
    this.navDrawerProvider = navDrawerProvider;
    this.serviceDetailProvider = serviceDetailProvider;
    this.ubuntuTypeFaceProvider = ubuntuTypeFaceProvider;
  }

  @Override
  public void injectMembers(FragViewObjectImplementer instance) {
    // A null target fails fast with a clear message instead of a bare NullPointerException on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Any earlier value in these fields is overwritten, so injecting the same instance twice
    // replaces its collaborators with fresh provider results.
    instance.helperImplementation = helperImplementationProvider.get();
    instance.serviceCall = serviceCallProvider.get();
    instance.navDrawer = navDrawerProvider.get();
    instance.serviceDetail = serviceDetailProvider.get();
    instance.ubuntuTypeFace = ubuntuTypeFaceProvider.get();
  }

  /**
   * Static factory that just wraps the constructor, so callers can build an injector without
   * naming the concrete class.
   */
  public static MembersInjector<FragViewObjectImplementer> create(Provider<HelperImplementation> helperImplementationProvider, Provider<ServiceRequest> serviceCallProvider, Provider<NavDrawer> navDrawerProvider, Provider<ServiceDetail> serviceDetailProvider, Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {  
      return new FragViewObjectImplementer_MembersInjector(helperImplementationProvider, serviceCallProvider, navDrawerProvider, serviceDetailProvider, ubuntuTypeFaceProvider);
  }
}
