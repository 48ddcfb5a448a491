/*
 * Wraps ApplicationModule.provideServiceDetail as a Factory; create is how the component obtains
 * it, and each get() re-asks the module for its stored ServiceDetail.
 */
package com.cyberix.mconnect.dagger;

import com.cyberix.mconnect.service.ServiceDetail;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideServiceDetailFactory implements Factory<ServiceDetail> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideServiceDetailFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public ServiceDetail get() {  
    ServiceDetail provided = module.provideServiceDetail();
    // Enforces the non-null contract of the @Provides method, failing at the first get() rather
    // than at a later use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ServiceDetail> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideServiceDetailFactory(module);
  }
}
