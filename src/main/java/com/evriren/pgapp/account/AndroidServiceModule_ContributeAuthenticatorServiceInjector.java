/*
 * Declares a subcomponent that injects AuthenticatorService and binds its factory as the
 * AndroidInjector.Factory for that service type.
 */
package com.evriren.pgapp.account;

import dagger.android.AndroidInjector;

public abstract class AndroidServiceModule_ContributeAuthenticatorServiceInjector {
  /**
   * Private constructor, so the class is never instantiated.
   */
  private AndroidServiceModule_ContributeAuthenticatorServiceInjector() {}

  abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthenticatorServiceSubcomponent.Factory builder);

  public interface AuthenticatorServiceSubcomponent
      extends AndroidInjector<AuthenticatorService> {
    interface Factory extends AndroidInjector.Factory<AuthenticatorService> {}
  }
}
