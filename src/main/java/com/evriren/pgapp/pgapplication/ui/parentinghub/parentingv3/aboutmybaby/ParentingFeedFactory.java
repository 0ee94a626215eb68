/*
 * Builds AboutMyBabyDataManager objects from seven injected providers. get() pulls one value from
 * each provider, in field order, and passes them to the static provideInstance, which calls the
 * manager's constructor. create() only wraps the providers in a new factory. Nothing is cached, so
 * every get() yields a new manager.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.ui.parentinghub.babymilestone.BabyMilestoneConfig;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationState;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingDiscoveryBannerConfigRepository;

import javax.inject.Provider;

public final class ParentingFeedFactory implements Provider<AboutMyBabyDataManager> {
  private final Provider<AppLocaleResolver> localeProvider;

  private final Provider<PgRepository> repositoryProvider;

  private final Provider<ParentingNavigationState> parentingProvider;

  private final Provider<BabyMilestoneConfig> babyMilestoneProvider;

  /**
   * Holds the SectionVisibilityTracker provider; SectionVisibilityTrackerFactory is one such
   * provider, and it builds a new tracker on each get().
   */
  private final Provider<SectionVisibilityTracker> sectionVisibilityProvider;

  private final Provider<ParentingDiscoveryBannerConfigRepository> bannerConfigProvider;

  private final Provider<ParentingBaseViewModel> baseViewModelProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get(); a failing
   * provider surfaces at get(), not here.
   */
  public ParentingFeedFactory(Provider<AppLocaleResolver> localeProvider,
      Provider<PgRepository> repositoryProvider,
      Provider<ParentingNavigationState> parentingProvider,
      Provider<BabyMilestoneConfig> babyMilestoneProvider,
      Provider<SectionVisibilityTracker> sectionVisibilityProvider,
      Provider<ParentingDiscoveryBannerConfigRepository> bannerConfigProvider,
      Provider<ParentingBaseViewModel> baseViewModelProvider) {
    this.localeProvider = localeProvider;
    this.repositoryProvider = repositoryProvider;
    this.parentingProvider = parentingProvider;
    this.babyMilestoneProvider = babyMilestoneProvider;
    this.sectionVisibilityProvider = sectionVisibilityProvider;
    this.bannerConfigProvider = bannerConfigProvider;
    this.baseViewModelProvider = baseViewModelProvider;
  }

  @Override
  public AboutMyBabyDataManager get() {
    // Each provider is called exactly once per call, left to right; if one throws, the later ones
    // are skipped and no manager is built.
    return provideInstance(localeProvider.get(), repositoryProvider.get(), parentingProvider.get(), babyMilestoneProvider.get(), sectionVisibilityProvider.get(), bannerConfigProvider.get(), baseViewModelProvider.get());
  }

  public static ParentingFeedFactory create(
      Provider<AppLocaleResolver> localeProvider, Provider<PgRepository> repositoryProvider,
      Provider<ParentingNavigationState> parentingProvider,
      Provider<BabyMilestoneConfig> babyMilestoneProvider,
      Provider<SectionVisibilityTracker> sectionVisibilityProvider,
      Provider<ParentingDiscoveryBannerConfigRepository> bannerConfigProvider,
      Provider<ParentingBaseViewModel> baseViewModelProvider) {
    return new ParentingFeedFactory(localeProvider, repositoryProvider, parentingProvider, babyMilestoneProvider, sectionVisibilityProvider, bannerConfigProvider, baseViewModelProvider);
  }

  /**
   * Lets callers that hold all seven objects build a manager without providers; get() goes through
   * here too, so both paths construct it the same way.
   */
  public static AboutMyBabyDataManager provideInstance(AppLocaleResolver localeResolver,
      PgRepository repository,
      ParentingNavigationState parentingState,
      BabyMilestoneConfig babyMilestoneConfig,
      SectionVisibilityTracker sectionVisibilityTracker,
      ParentingDiscoveryBannerConfigRepository bannerConfig,
      ParentingBaseViewModel baseViewModel) {
    return new AboutMyBabyDataManager(localeResolver, repository, parentingState, babyMilestoneConfig, sectionVisibilityTracker, bannerConfig, baseViewModel);
  }
}
