/*
 * Adapts ApplicationModule.provideHelper to the Factory interface; get() calls the module on every
 * invocation, and DaggerApplicationComponent wraps this factory in a caching provider so the
 * helper is fetched once.
 */
package com.cyberix.mconnect.dagger;

import com.cyberix.mconnect.database.helper.HelperImplementation;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideHelperFactory implements Factory<HelperImplementation> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHelperFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public HelperImplementation get() {  
    HelperImplementation provided = module.provideHelper();
    // Turns a null from the module into an immediate exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HelperImplementation> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideHelperFactory(module);
  }
}
