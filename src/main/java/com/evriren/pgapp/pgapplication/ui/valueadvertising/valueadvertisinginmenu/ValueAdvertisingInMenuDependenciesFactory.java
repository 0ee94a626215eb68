/*
 * Supplies ValueAdvertisingInMenuDependencies for injection. Each get call pulls one value from
 * each of the five held providers, casts it to the expected type and builds a new bundle through
 * newInstance. create only wraps the providers, while newInstance builds a bundle from ready
 * values without any provider.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsPresenter;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class ValueAdvertisingInMenuDependenciesFactory implements Provider {
   private final Provider repositoryProvider;

   private final Provider analyticsProvider;

   private final Provider localeResolverProvider;

   private final Provider menuHelperProvider;

   private final Provider presenterProvider;

   /**
    * The providers are raw, so passing them in the wrong order still compiles. The mismatch only
    * shows up as a ClassCastException when get casts the values.
    */
   public ValueAdvertisingInMenuDependenciesFactory(Provider repositoryProvider,
       Provider analyticsProvider, Provider localeResolverProvider,
       Provider menuHelperProvider, Provider presenterProvider) {
      this.repositoryProvider = repositoryProvider;
      this.analyticsProvider = analyticsProvider;
      this.localeResolverProvider = localeResolverProvider;
      this.menuHelperProvider = menuHelperProvider;
      this.presenterProvider = presenterProvider;
   }

   public static ValueAdvertisingInMenuDependenciesFactory create(
       Provider repositoryProvider, Provider analyticsProvider,
       Provider localeResolverProvider, Provider menuHelperProvider,
       Provider presenterProvider) {
      return new ValueAdvertisingInMenuDependenciesFactory(repositoryProvider, analyticsProvider, localeResolverProvider, menuHelperProvider, presenterProvider);
   }

   public static ValueAdvertisingInMenuDependencies newInstance(PgRepository repository,
       AnalyticsTracker analytics, AppLocaleResolver localeResolver,
       ValueAdvertisingMenuHelper menuHelper, ClubDetailsPresenter presenter) {
      return new ValueAdvertisingInMenuDependencies(repository, analytics, localeResolver, menuHelper, presenter);
   }

   @Override
   public ValueAdvertisingInMenuDependencies get() {
      // Nothing is cached here, so two get calls yield two separate bundles. Whether their
      // contents are shared depends on what the providers return.
      return newInstance((PgRepository) repositoryProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (AppLocaleResolver) localeResolverProvider.get(), (ValueAdvertisingMenuHelper) menuHelperProvider.get(), (ClubDetailsPresenter) presenterProvider.get());
   }
}
