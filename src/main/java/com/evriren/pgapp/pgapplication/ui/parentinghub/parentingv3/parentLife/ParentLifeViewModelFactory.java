/*
 * Assembles a ParentLifeViewModel from ten dependencies: the PgRepository, locale resolver,
 * navigation state, explore visibility, article helper, preferences, date formatter, discovery
 * banner config, a ParentingBaseViewModel and explore card config. The factory keeps one provider
 * for each dependency. get() resolves them all and passes the results to newInstance, which calls
 * the view model constructor. create() builds the factory from providers, and newInstance can be
 * called directly when the dependencies are already at hand.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ExploreCardConfigProvider;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ParentLifeArticleHelper;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.explore.ParentLifeExploreVisibility;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationState;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingDiscoveryBannerConfigRepository;
import com.evriren.pgapp.pgapplication.utilities.DateFormatter;
import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Provider;

public final class ParentLifeViewModelFactory implements Provider<ParentLifeViewModel> {
  /**
   * Each field holds one Provider per view model constructor parameter, in constructor order, so
   * get() can pass the resolved values by position.
   */
  private final Provider<PgRepository> repositoryProvider;

  private final Provider<AppLocaleResolver> localeProvider;

  private final Provider<ParentingNavigationState> parentingDataProvider;

  private final Provider<ParentLifeExploreVisibility> exploreProvider;

  private final Provider<ParentLifeArticleHelper> articleProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<DateFormatter> utilitiesProvider;

  private final Provider<ParentingDiscoveryBannerConfigRepository> configProvider;

  private final Provider<ParentingBaseViewModel> baseProvider;

  private final Provider<ExploreCardConfigProvider> homeFeedConfigProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs, so building the factory
   * creates none of the ten dependencies.
   */
  public ParentLifeViewModelFactory(Provider<PgRepository> repositoryProvider,
      Provider<AppLocaleResolver> localeProvider,
      Provider<ParentingNavigationState> parentingDataProvider,
      Provider<ParentLifeExploreVisibility> exploreProvider,
      Provider<ParentLifeArticleHelper> articleProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<DateFormatter> utilitiesProvider,
      Provider<ParentingDiscoveryBannerConfigRepository> configProvider,
      Provider<ParentingBaseViewModel> baseProvider,
      Provider<ExploreCardConfigProvider> homeFeedConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localeProvider = localeProvider;
    this.parentingDataProvider = parentingDataProvider;
    this.exploreProvider = exploreProvider;
    this.articleProvider = articleProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.configProvider = configProvider;
    this.baseProvider = baseProvider;
    this.homeFeedConfigProvider = homeFeedConfigProvider;
  }

  @Override
  public ParentLifeViewModel get() {
    // Resolves all ten providers on every call, so two calls give two view models; whether they
    // share a repository or a base view model depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), localeProvider.get(), parentingDataProvider.get(), exploreProvider.get(), articleProvider.get(), preferencesProvider.get(), utilitiesProvider.get(), configProvider.get(), baseProvider.get(), homeFeedConfigProvider.get());
  }

  public static ParentLifeViewModelFactory create(Provider<PgRepository> repositoryProvider,
      Provider<AppLocaleResolver> localeProvider,
      Provider<ParentingNavigationState> parentingDataProvider,
      Provider<ParentLifeExploreVisibility> exploreProvider,
      Provider<ParentLifeArticleHelper> articleProvider,
      Provider<AppPreferences> preferencesProvider, Provider<DateFormatter> utilitiesProvider,
      Provider<ParentingDiscoveryBannerConfigRepository> configProvider,
      Provider<ParentingBaseViewModel> baseProvider,
      Provider<ExploreCardConfigProvider> homeFeedConfigProvider) {
    // Takes the same ten providers in the same order as the constructor and adds no logic of its
    // own.
    return new ParentLifeViewModelFactory(repositoryProvider, localeProvider, parentingDataProvider, exploreProvider, articleProvider, preferencesProvider, utilitiesProvider, configProvider, baseProvider, homeFeedConfigProvider);
  }

  /**
   * Argument order follows the ParentLifeViewModel constructor. The ten parameter types are all
   * different, so a call with the arguments out of order fails to compile instead of putting a
   * dependency in the wrong slot.
   */
  public static ParentLifeViewModel newInstance(PgRepository dataRepo,
      AppLocaleResolver localeResolver, ParentingNavigationState parentingData,
      ParentLifeExploreVisibility exploreVisibility, ParentLifeArticleHelper articleHelper,
      AppPreferences preferences, DateFormatter utilities,
      ParentingDiscoveryBannerConfigRepository configRepository, ParentingBaseViewModel baseVm,
      ExploreCardConfigProvider homeFeedConfigProvider) {
    return new ParentLifeViewModel(dataRepo, localeResolver, parentingData, exploreVisibility, articleHelper, preferences, utilities, configRepository, baseVm, homeFeedConfigProvider);
  }
}
