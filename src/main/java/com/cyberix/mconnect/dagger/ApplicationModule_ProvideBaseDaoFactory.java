/*
 * Lets the component fetch the module's BaseDao through Factory.get(), which calls provideBaseDao
 * each time and adds only a null check.
 */
package com.cyberix.mconnect.dagger;

import com.cyberix.mconnect.database.dao.BaseDao;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideBaseDaoFactory implements Factory<BaseDao> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBaseDaoFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public BaseDao get() {  
    BaseDao provided = module.provideBaseDao();
    // Fails fast with a message instead of passing null into the BaseDao fields that the Helper
    // and BaseActivity injectors set.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseDao> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideBaseDaoFactory(module);
  }
}
