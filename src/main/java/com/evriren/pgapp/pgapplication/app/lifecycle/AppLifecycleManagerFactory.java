/*
 * Builds AppLifecycleManager instances for injection. On every call, get pulls a PgAppHolder from
 * the injected provider and passes it to newInstance, so each call creates a new manager that
 * registers its own lifecycle callbacks. create only wraps the provider and does not call it.
 */
package com.evriren.pgapp.pgapplication.app.lifecycle;

import com.evriren.pgapp.pgapplication.app.PgAppHolder;

import javax.inject.Provider;

public final class AppLifecycleManagerFactory implements Provider<AppLifecycleManager> {
  private final Provider<PgAppHolder> appHolderProvider;

  public AppLifecycleManagerFactory(Provider<PgAppHolder> appHolderProvider) {
    this.appHolderProvider = appHolderProvider;
  }

  @Override
  public AppLifecycleManager get() {
    return newInstance(appHolderProvider.get());
  }

  public static AppLifecycleManagerFactory create(Provider<PgAppHolder> appHolderProvider) {
    return new AppLifecycleManagerFactory(appHolderProvider);
  }

  public static AppLifecycleManager newInstance(PgAppHolder appHolder) {
    return new AppLifecycleManager(appHolder);
  }
}
