/*
 * Fills a BaseFragment's injected fields. The constructor, or the static create, stores one
 * Provider per field plus an injector for the Fragment supertype. injectMembers runs that
 * supertype injector first, then assigns helper, serviceCall, serviceDetail and ubuntuTypeFace
 * from their providers. BaseFragment.onCreateFragmentView reaches this through the application
 * component.
 */
package com.cyberix.mconnect.fragments;

import androidx.fragment.app.Fragment;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<HelperImplementation> helperProvider;

  private final Provider<ServiceRequest> serviceCallProvider;

  private final Provider<ServiceDetail> serviceDetailProvider;

  private final Provider<UbuntuTypeFace> ubuntuTypeFaceProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<HelperImplementation> helperProvider,
      Provider<ServiceRequest> serviceCallProvider,
      Provider<ServiceDetail> serviceDetailProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.helperProvider = helperProvider;
    this.serviceCallProvider = serviceCallProvider;
    this.serviceDetailProvider = serviceDetailProvider;
    this.ubuntuTypeFaceProvider = ubuntuTypeFaceProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null target is rejected with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks every provider again, so whether fragments share instances depends on
    // how the providers are bound.
    instance.helper = helperProvider.get();
    instance.serviceCall = serviceCallProvider.get();
    instance.serviceDetail = serviceDetailProvider.get();
    instance.ubuntuTypeFace = ubuntuTypeFaceProvider.get();
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor.
   */
  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<HelperImplementation> helperProvider,
      Provider<ServiceRequest> serviceCallProvider,
      Provider<ServiceDetail> serviceDetailProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    return new BaseFragment_MembersInjector(
        supertypeInjector,
        helperProvider,
        serviceCallProvider,
        serviceDetailProvider,
        ubuntuTypeFaceProvider);
  }
}
