/*
 * Dagger members injector that fills the injectable field of a CheckConnectivity receiver. It
 * first runs the injector for the BroadcastReceiver supertype, then sets serviceCalling from its
 * provider. The static create factory builds instances from the two collaborators.
 */
package com.cyberix.mconnect.Utility;

import android.content.BroadcastReceiver;

import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckConnectivity_MembersInjector
    implements MembersInjector<CheckConnectivity> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<ServiceRequest> serviceCallingProvider;

  public CheckConnectivity_MembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<ServiceRequest> serviceCallingProvider) {
    this.supertypeInjector = supertypeInjector;
    this.serviceCallingProvider = serviceCallingProvider;
  }

  @Override
  public void injectMembers(CheckConnectivity instance) {
    // A null target is rejected with NullPointerException before either injector or provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, so each injected receiver gets whatever the binding
    // supplies at that moment.
    instance.serviceCalling = serviceCallingProvider.get();
  }

  public static MembersInjector<CheckConnectivity> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<ServiceRequest> serviceCallingProvider) {
    return new CheckConnectivity_MembersInjector(supertypeInjector, serviceCallingProvider);
  }
}
