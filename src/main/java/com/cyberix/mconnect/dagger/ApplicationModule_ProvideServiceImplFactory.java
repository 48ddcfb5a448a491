/*
 * Exposes the module's ServiceRequest through Factory.get(), which delegates to provideServiceImpl
 * each time; this is the provider behind most injectors in the component.
 */
package com.cyberix.mconnect.dagger;

import com.cyberix.mconnect.service.ServiceRequest;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideServiceImplFactory implements Factory<ServiceRequest> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideServiceImplFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public ServiceRequest get() {  
    ServiceRequest provided = module.provideServiceImpl();
    // The exception message names the broken rule: a non-@Nullable provider method returned null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ServiceRequest> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideServiceImplFactory(module);
  }
}
