/*
 * Builds ParentLifeExploreVisibility objects from a ParentingHubConfigLoader provider and a
 * RecommendedArticleExperiment provider. create and the constructor only store both providers. get
 * resolves both on every call and hands them to newInstance, which constructs a new visibility
 * object.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.explore;

import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended.RecommendedArticleExperiment;

import javax.inject.Provider;

public final class ParentLifeExploreVisibilityFactory implements Provider<ParentLifeExploreVisibility> {

  private final Provider<ParentingHubConfigLoader> baseProvider;
  private final Provider<RecommendedArticleExperiment> recommendedProvider;

  public ParentLifeExploreVisibilityFactory(
          Provider<ParentingHubConfigLoader> baseProvider,
          Provider<RecommendedArticleExperiment> recommendedProvider
  ) {
    this.baseProvider=baseProvider;
    this.recommendedProvider=recommendedProvider;
  }

  public static ParentLifeExploreVisibilityFactory create(
          Provider<ParentingHubConfigLoader> baseProvider,
          Provider<RecommendedArticleExperiment> recommendedProvider
  ) {
    return new ParentLifeExploreVisibilityFactory(baseProvider,recommendedProvider);
  }

  /**
   * Takes ready objects and bypasses both providers, forwarding them in the same order.
   */
  public static ParentLifeExploreVisibility newInstance(ParentingHubConfigLoader base, RecommendedArticleExperiment recommendedViewBuilder) {
    return new ParentLifeExploreVisibility(base,recommendedViewBuilder);
  }

  /**
   * Resolves the base provider before the recommended one, because Java evaluates arguments left
   * to right; if the first throws, the second is never asked.
   */
  @Override
  public ParentLifeExploreVisibility get() {
    return newInstance(baseProvider.get(),recommendedProvider.get());
  }
}
