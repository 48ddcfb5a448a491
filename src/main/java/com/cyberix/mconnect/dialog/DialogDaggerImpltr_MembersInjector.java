/*
 * Fills the three injected fields of a DialogDaggerImpltr from providers supplied at construction;
 * create is a static factory that calls the same constructor.
 */
package com.cyberix.mconnect.dialog;

import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogDaggerImpltr_MembersInjector implements MembersInjector<DialogDaggerImpltr> {
  private final Provider<ServiceRequest> serviceCallingProvider;
  private final Provider<HelperImplementation> helperImplementationProvider;
  private final Provider<ServiceDetail> serviceDetailProvider;

  public DialogDaggerImpltr_MembersInjector(Provider<ServiceRequest> serviceCallingProvider, Provider<HelperImplementation> helperImplementationProvider, Provider<ServiceDetail> serviceDetailProvider) {  
    this.serviceCallingProvider = serviceCallingProvider;
    this.helperImplementationProvider = helperImplementationProvider;
    this.serviceDetailProvider = serviceDetailProvider;
  }

  @Override
  public void injectMembers(DialogDaggerImpltr instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceCalling = serviceCallingProvider.get();
    instance.helperImplementation = helperImplementationProvider.get();
    instance.serviceDetail = serviceDetailProvider.get();
  }

  public static MembersInjector<DialogDaggerImpltr> create(Provider<ServiceRequest> serviceCallingProvider, Provider<HelperImplementation> helperImplementationProvider, Provider<ServiceDetail> serviceDetailProvider) {  
      return new DialogDaggerImpltr_MembersInjector(serviceCallingProvider, helperImplementationProvider, serviceDetailProvider);
  }
}
