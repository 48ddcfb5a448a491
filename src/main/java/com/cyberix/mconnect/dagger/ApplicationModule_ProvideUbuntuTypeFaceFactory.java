/*
 * Turns ApplicationModule.provideUbuntuTypeFace into a Factory for the component; get() holds no
 * state beyond the module reference set in the constructor.
 */
package com.cyberix.mconnect.dagger;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideUbuntuTypeFaceFactory implements Factory<UbuntuTypeFace> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUbuntuTypeFaceFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public UbuntuTypeFace get() {  
    UbuntuTypeFace provided = module.provideUbuntuTypeFace();
    // Null is refused here so injected classes never receive an unset typeface.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UbuntuTypeFace> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideUbuntuTypeFaceFactory(module);
  }
}
