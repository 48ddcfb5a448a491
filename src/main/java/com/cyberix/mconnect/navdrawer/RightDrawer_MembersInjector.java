/*
 * Fills the serviceDetail and serviceCalling fields of a RightDrawer from two providers held since
 * construction, so a RightDrawer has both services only after injectMembers has run on it. Each
 * call asks the providers anew, so whether instances are shared depends on how the providers were
 * bound.
 */
package com.cyberix.mconnect.navdrawer;

import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightDrawer_MembersInjector implements MembersInjector<RightDrawer> {
  private final Provider<ServiceDetail> serviceDetailProvider;

  private final Provider<ServiceRequest> serviceCallingProvider;

  public RightDrawer_MembersInjector(Provider<ServiceDetail> serviceDetailProvider,
      Provider<ServiceRequest> serviceCallingProvider) {
    this.serviceDetailProvider = serviceDetailProvider;
    this.serviceCallingProvider = serviceCallingProvider;
  }

  public static MembersInjector<RightDrawer> create(Provider<ServiceDetail> serviceDetailProvider,
      Provider<ServiceRequest> serviceCallingProvider) {
    return new RightDrawer_MembersInjector(serviceDetailProvider, serviceCallingProvider);
  }

  @Override
  public void injectMembers(RightDrawer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceDetail = serviceDetailProvider.get();
    instance.serviceCalling = serviceCallingProvider.get();
  }
}
