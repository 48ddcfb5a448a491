/*
 * Fills the serviceRequest and baseDao fields of an existing Helper from two Dagger providers,
 * following Dagger's MembersInjector contract; create builds the injector and injectMembers
 * performs the assignment.
 */
package com.cyberix.mconnect.database.helper;

import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.service.ServiceRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Helper_MembersInjector implements MembersInjector<Helper> {
  private final Provider<ServiceRequest> serviceRequestProvider;

  private final Provider<BaseDao> baseDaoProvider;

  public Helper_MembersInjector(
      Provider<ServiceRequest> serviceRequestProvider, Provider<BaseDao> baseDaoProvider) {
    this.serviceRequestProvider = serviceRequestProvider;
    this.baseDaoProvider = baseDaoProvider;
  }

  @Override
  public void injectMembers(Helper instance) {
    // A null target fails fast with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again, so whether two Helpers share the same instances depends
    // on how the providers are scoped.
    instance.serviceRequest = serviceRequestProvider.get();
    instance.baseDao = baseDaoProvider.get();
  }

  public static MembersInjector<Helper> create(
      Provider<ServiceRequest> serviceRequestProvider, Provider<BaseDao> baseDaoProvider) {
    return new Helper_MembersInjector(serviceRequestProvider, baseDaoProvider);
  }
}
