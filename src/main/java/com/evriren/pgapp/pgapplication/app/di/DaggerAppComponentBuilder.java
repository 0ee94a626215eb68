package com.evriren.pgapp.pgapplication.app.di;

import javax.inject.Provider;

/**
 * Root of the hand-written Dagger graph, written by build/gen_graph.py from the classes that compile:
 * every binding through the factory file of the tree where there is one, every injected field
 * through its injector file, and a factory in the DispatchingAndroidInjector for each Activity,
 * Fragment, Service and Receiver that has @Inject members. Application singletons, except view
 * models, views, fragments, dialogs and adapters. Regenerate it, don't edit it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponentBuilder implements PgAppComponent {
  private final AppModule appModule;
  private final java.util.Map<String, Provider<dagger.android.AndroidInjector.Factory<?>>> injectors = new java.util.HashMap<>();
  private final java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> viewModels = new java.util.LinkedHashMap<>();
  private final Provider p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19;
  private final Provider p20, p21, p22, p23, p24, p25, p26, p27, p28;

  private DaggerAppComponentBuilder(AppModule appModule) {
    this.appModule = appModule;
    p0 = singleton(() -> dagger.android.DispatchingAndroidInjector_Factory.newInstance(java.util.Collections.emptyMap(), injectors));
    p1 = AppContextFactory.create(appModule);
    p2 = singleton(() -> new com.evriren.pgapp.pgapplication.translation.TranslationStore((android.content.Context) p1.get()));
    p3 = singleton(() -> new com.evriren.pgapp.preferences.AppPreferences((android.content.Context) p1.get()));
    p4 = singleton(() -> com.pg.analytics.SettingsFactory.createSettings((com.evriren.pgapp.preferences.AppPreferences) p3.get()));
    p5 = singleton(() -> com.pg.analytics.PointsFactory.createPoints((com.pg.analytics.ScreenNameManager) p4.get()));
    p6 = singleton(() -> com.pg.analytics.TrackerFactory.createTracker((android.content.Context) p1.get(), (com.pg.analytics.AnalyticsJsonMapper) p5.get(), (com.pg.analytics.ScreenNameManager) p4.get()));
    p7 = singleton(() -> com.pg.analytics.ItemProvider.createItem());
    p8 = singleton(() -> new com.evriren.pgapp.common.EnvironmentResolver((android.content.Context) p1.get()));
    p9 = singleton(() -> com.evriren.pgapp.common.RegionChecker_Factory.newInstance((com.evriren.pgapp.common.EnvironmentResolver) p8.get()));
    p10 = singleton(() -> com.evriren.pgapp.common.EnvironmentConfigImpl_Factory.newInstance((com.evriren.pgapp.common.EnvironmentResolver) p8.get(), (com.evriren.pgapp.common.RegionChecker) p9.get()));
    p11 = p10;
    p12 = singleton(() -> com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigDefaultsProvider.createDefaults());
    p13 = singleton(() -> com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigInstanceProviderFactory.newProvider());
    p14 = singleton(() -> com.evriren.pgapp.pgapplication.jalvibex.JalvibexManagerImpl_Factory.newInstance((com.evriren.pgapp.common.EnvironmentConfig) p11.get(), (com.evriren.pgapp.preferences.AppPreferences) p3.get()));
    p15 = p14;
    p16 = singleton(() -> com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigsFactory.newInstance((com.evriren.pgapp.common.EnvironmentConfig) p11.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigDefaults) p12.get(), (com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigInstanceProvider) p13.get(), (com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager) p15.get()));
    p17 = singleton(() -> com.evriren.pgapp.pgapplication.firebase.remoteconfigs.TrackingConfigFactory.newInstance((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p16.get(), (com.evriren.pgapp.preferences.AppPreferences) p3.get()));
    p18 = p17;
    p19 = singleton(() -> com.pg.analytics.ContextInfoFactory.createInfo((android.content.Context) p1.get()));
    p20 = singleton(() -> com.pg.analytics.SessionTrackerFactory.createSessionTracker((com.pg.analytics.AppInfo) p18.get(), (com.evriren.pgapp.common.RegionChecker) p9.get(), (com.pg.analytics.DeviceOrientationProvider) p19.get()));
    p21 = singleton(() -> com.pg.analytics.ConfigFactory.createConfig((com.pg.analytics.SegmentAnalyticsWrapper) p6.get(), (com.evriren.pgapp.preferences.AppPreferences) p3.get(), (com.pg.analytics.IdentityPropertiesBuilder) p7.get(), (com.pg.analytics.AnalyticsEventBuilder) p20.get(), (com.pg.analytics.AppInfo) p18.get()));
    p22 = singleton(() -> com.evriren.pgapp.locale.LocaleFactory.newInstance((com.evriren.pgapp.common.EnvironmentConfig) p11.get()));
    p23 = unscoped(() -> com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModelFactory.newInstance());
    p24 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaLoopingProvider((com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs) p16.get()));
    p25 = singleton(() -> com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoContextFactory.newInstance((android.content.Context) p1.get()));
    p26 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PlaybackTimeFormatter());
    p27 = singleton(() -> new com.evriren.pgapp.pgapplication.ui.inappmedia.InAppViewModelDependencies((com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaLoopingProvider) p24.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoVideoCacheProvider) p25.get(), (com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PlaybackTimeFormatter) p26.get()));
    p28 = unscoped(() -> new com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaViewModel((com.evriren.pgapp.pgapplication.ui.inappmedia.InAppViewModelDependencies) p27.get()));
    viewModels.put(com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferViewModel.class, p23);
    viewModels.put(com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaViewModel.class, p28);
    injectors.put("com.evriren.pgapp.account.AuthenticatorService", () -> (com.evriren.pgapp.account.AndroidServiceModule_ContributeAuthenticatorServiceInjector.AuthenticatorServiceSubcomponent.Factory) instance -> (com.evriren.pgapp.account.AndroidServiceModule_ContributeAuthenticatorServiceInjector.AuthenticatorServiceSubcomponent) x -> injectAuthenticatorService((com.evriren.pgapp.account.AuthenticatorService) x));
  }

  public static Builder builder() {
    return new Builder();
  }

  private static Provider singleton(Provider provider) {
    return dagger.internal.DoubleCheck.provider(provider);
  }

  private static Provider unscoped(Provider provider) {
    return provider;
  }

  @Override
  public void inject(Object instance) {
    injectPgApp((com.evriren.pgapp.pgapplication.app.PgApp) instance);
  }

  private com.evriren.pgapp.account.AuthenticatorService injectAuthenticatorService(com.evriren.pgapp.account.AuthenticatorService instance) {
    return instance;
  }

  private com.evriren.pgapp.pgapplication.app.PgApp injectPgApp(com.evriren.pgapp.pgapplication.app.PgApp instance) {
    membersPgApp(instance);
    return instance;
  }

  private void membersPgApp(com.evriren.pgapp.pgapplication.app.PgApp instance) {
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectDispatchingInjector(instance, (dagger.android.DispatchingAndroidInjector) p0.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectTranslation(instance, (com.evriren.pgapp.pgapplication.translation.TranslationStore) p2.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectAnalytics(instance, (com.pg.analytics.AnalyticsTracker) p21.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectPreferences(instance, (com.evriren.pgapp.preferences.AppPreferences) p3.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectCommonComponent(instance, (com.evriren.pgapp.common.EnvironmentConfig) p11.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectJalvibexManager(instance, (com.evriren.pgapp.pgapplication.jalvibex.JalvibexManager) p15.get());
    com.evriren.pgapp.pgapplication.app.PgAppMembersInjector.injectLocaleManager(instance, (com.evriren.pgapp.locale.LocaleResolver) p22.get());
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public PgAppComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponentBuilder(appModule);
    }
  }
}
