/*
 * Dagger MembersInjector for BaseList. injectMembers fills the package-private fields context and
 * ubuntuTypeFace with one get from each provider, context first. A null instance is rejected with
 * a NullPointerException before either provider is called. The static create builds an injector
 * from the two providers, passed in the same order as the constructor takes them.
 */
package com.cyberix.mconnect.list.views;

import android.content.Context;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseList_MembersInjector implements MembersInjector<BaseList> {
  private final Provider<Context> contextProvider;

  private final Provider<UbuntuTypeFace> ubuntuTypeFaceProvider;

  public BaseList_MembersInjector(
      Provider<Context> contextProvider, Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    this.contextProvider = contextProvider;
    this.ubuntuTypeFaceProvider = ubuntuTypeFaceProvider;
  }

  @Override
  public void injectMembers(BaseList instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.ubuntuTypeFace = ubuntuTypeFaceProvider.get();
  }

  public static MembersInjector<BaseList> create(
      Provider<Context> contextProvider, Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    return new BaseList_MembersInjector(contextProvider, ubuntuTypeFaceProvider);
  }
}
