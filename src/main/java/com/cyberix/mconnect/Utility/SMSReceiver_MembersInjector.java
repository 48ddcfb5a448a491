/*
 * Fills SMSReceiver's injected field. injectMembers rejects a null target, runs the
 * BroadcastReceiver supertype injector first and then sets serviceCalling from its provider,
 * asking the provider on every call. The direct field write needs serviceCalling to stay
 * non-private and in this package. create is a static factory with the same effect as the
 * constructor.
 */
package com.cyberix.mconnect.Utility;

import android.content.BroadcastReceiver;

import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMSReceiver_MembersInjector implements MembersInjector<SMSReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<ServiceRequest> serviceCallingProvider;

  public SMSReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<ServiceRequest> serviceCallingProvider) {
    this.supertypeInjector = supertypeInjector;
    this.serviceCallingProvider = serviceCallingProvider;
  }

  @Override
  public void injectMembers(SMSReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.serviceCalling = serviceCallingProvider.get();
  }

  public static MembersInjector<SMSReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<ServiceRequest> serviceCallingProvider) {
    return new SMSReceiver_MembersInjector(supertypeInjector, serviceCallingProvider);
  }
}
