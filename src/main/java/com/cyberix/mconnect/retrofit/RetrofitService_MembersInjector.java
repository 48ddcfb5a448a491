/*
 * Dagger members injector for RetrofitService. It keeps a Provider and, in injectMembers, writes
 * the provider's value into the target's package-private serviceCalling field. create is a static
 * factory that wraps the given provider.
 */
package com.cyberix.mconnect.retrofit;

import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetrofitService_MembersInjector implements MembersInjector<RetrofitService> {
  private final Provider<ServiceRequest> serviceCallingProvider;

  public RetrofitService_MembersInjector(Provider<ServiceRequest> serviceCallingProvider) {
    this.serviceCallingProvider = serviceCallingProvider;
  }

  @Override
  public void injectMembers(RetrofitService instance) {
    if (instance == null) {
      // A null target fails right away with an explicit message instead of failing later on the
      // field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call gets a new or a shared ServiceRequest depends on the provider's scope; the
    // field must stay non-private for this assignment to compile.
    instance.serviceCalling = serviceCallingProvider.get();
  }

  public static MembersInjector<RetrofitService> create(Provider<ServiceRequest> serviceCallingProvider) {
    return new RetrofitService_MembersInjector(serviceCallingProvider);
  }
}
