/*
 * Supplies the module's NavDrawer through the Factory interface by calling provideNavDrawer on
 * each get(); the component, not this class, caches the result.
 */
package com.cyberix.mconnect.dagger;

import com.cyberix.mconnect.navdrawer.NavDrawer;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideNavDrawerFactory implements Factory<NavDrawer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNavDrawerFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public NavDrawer get() {  
    NavDrawer provided = module.provideNavDrawer();
    // A null drawer is rejected here so it never reaches LeftDrawer or the other injected fields.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NavDrawer> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideNavDrawerFactory(module);
  }
}
