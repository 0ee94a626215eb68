/*
 * Builds a ParentingRouteMapper from three providers: one for an AboutMyBabyDataManager and one
 * for each of the ParentLife and ParentPick view models. get() resolves the three providers and
 * passes the results to newInstance, which calls the mapper constructor.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby.AboutMyBabyDataManager;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentPick.ParentPickViewModel;

import javax.inject.Provider;

public final class ParentingRouteMapperFactory implements Provider<ParentingRouteMapper> {
  private final Provider<AboutMyBabyDataManager> ambassadorProvider;

  private final Provider<ParentLifeViewModel> parentLifeProvider;

  private final Provider<ParentPickViewModel> parentPickProvider;

  public ParentingRouteMapperFactory(Provider<AboutMyBabyDataManager> ambassadorProvider,
      Provider<ParentLifeViewModel> parentLifeProvider,
      Provider<ParentPickViewModel> parentPickProvider) {
    this.ambassadorProvider = ambassadorProvider;
    this.parentLifeProvider = parentLifeProvider;
    this.parentPickProvider = parentPickProvider;
  }

  @Override
  public ParentingRouteMapper get() {
    // Resolves both view model providers at call time, so the mapper holds whatever
    // ParentLifeViewModel and ParentPickViewModel instances those providers return at that moment.
    return newInstance(ambassadorProvider.get(), parentLifeProvider.get(), parentPickProvider.get());
  }

  public static ParentingRouteMapperFactory create(Provider<AboutMyBabyDataManager> ambassadorProvider,
      Provider<ParentLifeViewModel> parentLifeProvider,
      Provider<ParentPickViewModel> parentPickProvider) {
    return new ParentingRouteMapperFactory(ambassadorProvider, parentLifeProvider, parentPickProvider);
  }

  /**
   * Argument order follows the ParentingRouteMapper constructor: the data manager first, then
   * ParentLife, then ParentPick.
   */
  public static ParentingRouteMapper newInstance(AboutMyBabyDataManager ambassador,
      ParentLifeViewModel parentLife, ParentPickViewModel parentPick) {
    return new ParentingRouteMapper(ambassador, parentLife, parentPick);
  }
}
