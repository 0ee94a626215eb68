/*
 * Builds a ParentPickViewModel from providers for the PgRepository, the locale resolver, the
 * parenting navigation state and an impression tracker. get() resolves all four providers and
 * passes the results to newInstance, while create() only wraps them.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingNavigationState;

import javax.inject.Provider;

public final class ParentPickViewModelFactory implements Provider<ParentPickViewModel> {
  private final Provider<PgRepository> repositoryProvider;

  private final Provider<AppLocaleResolver> localeProvider;

  private final Provider<ParentingNavigationState> parentingDataProvider;

  /**
   * Despite its name, this provider supplies the ParentPickImpressionTracker that reaches the view
   * model as impressionTracker.
   */
  private final Provider<ParentPickImpressionTracker> contentProvider;

  public ParentPickViewModelFactory(Provider<PgRepository> repositoryProvider,
      Provider<AppLocaleResolver> localeProvider,
      Provider<ParentingNavigationState> parentingDataProvider,
      Provider<ParentPickImpressionTracker> contentProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localeProvider = localeProvider;
    this.parentingDataProvider = parentingDataProvider;
    this.contentProvider = contentProvider;
  }

  @Override
  public ParentPickViewModel get() {
    // Resolves every provider on each call, so each result gets whatever instances the providers
    // return at that moment.
    return newInstance(repositoryProvider.get(), localeProvider.get(), parentingDataProvider.get(), contentProvider.get());
  }

  public static ParentPickViewModelFactory create(Provider<PgRepository> repositoryProvider,
      Provider<AppLocaleResolver> localeProvider,
      Provider<ParentingNavigationState> parentingDataProvider,
      Provider<ParentPickImpressionTracker> contentProvider) {
    return new ParentPickViewModelFactory(repositoryProvider, localeProvider, parentingDataProvider, contentProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model directly, without
   * any providers.
   */
  public static ParentPickViewModel newInstance(PgRepository dataRepo,
      AppLocaleResolver localeResolver, ParentingNavigationState parentingData,
      ParentPickImpressionTracker impressionTracker) {
    return new ParentPickViewModel(dataRepo, localeResolver, parentingData, impressionTracker);
  }
}
