/*
 * Dagger members injector for CustomDialog. After rejecting a null target and running the Dialog
 * supertype injector, it sets the dialog's context and ubuntuTypeFace fields from their providers.
 * The static create factory builds it from the supertype injector and the two providers.
 */
package com.cyberix.mconnect.Utility;

import android.app.Dialog;
import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomDialog_MembersInjector implements MembersInjector<CustomDialog> {
  private final MembersInjector<Dialog> supertypeInjector;
  private final Provider<Context> contextProvider;
  private final Provider<UbuntuTypeFace> ubuntuTypeFaceProvider;

  public CustomDialog_MembersInjector(
      MembersInjector<Dialog> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.contextProvider = contextProvider;
    this.ubuntuTypeFaceProvider = ubuntuTypeFaceProvider;
  }

  @Override
  public void injectMembers(CustomDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so Dialog's own members are handled before this class's
    // fields are set; both providers are queried again on every call.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
    instance.ubuntuTypeFace = ubuntuTypeFaceProvider.get();
  }

  public static MembersInjector<CustomDialog> create(
      MembersInjector<Dialog> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<UbuntuTypeFace> ubuntuTypeFaceProvider) {
    return new CustomDialog_MembersInjector(supertypeInjector, contextProvider, ubuntuTypeFaceProvider);
  }
}
