/*
 * Provider that builds a BrazeManager from four injected providers: application context,
 * notification factory, lifecycle service and remote configs. get resolves all four on every call,
 * in constructor order, and creates a new manager. create only stores the providers, and
 * newInstance builds a manager from values that are already resolved. Because the factory is in
 * the same package, it can call BrazeManager's package-private constructor.
 */
package com.evriren.pgapp.pgapplication.braze;

import android.content.Context;

import com.evriren.pgapp.pgapplication.app.lifecycle.AppLifecycleService;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.pushnotification.PgBrazeNotificationFactory;

import javax.inject.Provider;

public final class BrazeManagerFactory implements Provider<BrazeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PgBrazeNotificationFactory> pushNotificationFactoryProvider;

  private final Provider<AppLifecycleService> lifecycleServiceProvider;

  private final Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider;

  public BrazeManagerFactory(Provider<Context> contextProvider,
      Provider<PgBrazeNotificationFactory> pushNotificationFactoryProvider,
      Provider<AppLifecycleService> lifecycleServiceProvider,
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    this.contextProvider = contextProvider;
    this.pushNotificationFactoryProvider = pushNotificationFactoryProvider;
    this.lifecycleServiceProvider = lifecycleServiceProvider;
    this.remoteConfigsProvider = remoteConfigsProvider;
  }

  @Override
  public BrazeManager get() {
    // Each provider is queried exactly once per call, so whether these dependencies are shared is
    // decided by the providers, not by this factory.
    return newInstance(contextProvider.get(), pushNotificationFactoryProvider.get(), lifecycleServiceProvider.get(), remoteConfigsProvider.get());
  }

  public static BrazeManagerFactory create(Provider<Context> contextProvider,
      Provider<PgBrazeNotificationFactory> pushNotificationFactoryProvider,
      Provider<AppLifecycleService> lifecycleServiceProvider,
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    return new BrazeManagerFactory(contextProvider, pushNotificationFactoryProvider, lifecycleServiceProvider, remoteConfigsProvider);
  }

  /**
   * Arguments pass straight through in the constructor's order: context, notification factory,
   * lifecycle service, remote configs.
   */
  public static BrazeManager newInstance(Context context,
      PgBrazeNotificationFactory pushNotificationFactory, AppLifecycleService lifecycleService,
      PgFirebaseRemoteConfigs remoteConfigs) {
    return new BrazeManager(context, pushNotificationFactory, lifecycleService, remoteConfigs);
  }
}
