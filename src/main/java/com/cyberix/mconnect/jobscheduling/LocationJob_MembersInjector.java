package com.cyberix.mconnect.jobscheduling;

import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.evernote.android.job.Job;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills LocationJob's serviceRequest, helper and serviceDetail fields.
 */
public final class LocationJob_MembersInjector implements MembersInjector<LocationJob> {
  private final MembersInjector<Job> supertypeInjector;
  private final Provider<ServiceRequest> serviceRequestProvider;
  private final Provider<HelperImplementation> helperProvider;
  private final Provider<ServiceDetail> serviceDetailProvider;

  public LocationJob_MembersInjector(MembersInjector<Job> supertypeInjector,
      Provider<ServiceRequest> serviceRequestProvider, Provider<HelperImplementation> helperProvider,
      Provider<ServiceDetail> serviceDetailProvider) {
    this.supertypeInjector = supertypeInjector;
    this.serviceRequestProvider = serviceRequestProvider;
    this.helperProvider = helperProvider;
    this.serviceDetailProvider = serviceDetailProvider;
  }

  @Override
  public void injectMembers(LocationJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.serviceRequest = serviceRequestProvider.get();
    instance.helper = helperProvider.get();
    instance.serviceDetail = serviceDetailProvider.get();
  }

  public static MembersInjector<LocationJob> create(MembersInjector<Job> supertypeInjector,
      Provider<ServiceRequest> serviceRequestProvider, Provider<HelperImplementation> helperProvider,
      Provider<ServiceDetail> serviceDetailProvider) {
    return new LocationJob_MembersInjector(supertypeInjector, serviceRequestProvider, helperProvider, serviceDetailProvider);
  }
}
