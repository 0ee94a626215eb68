/*
 * Builds RecommendedArticleExperiment objects from a PgFirebaseRemoteConfigs provider. create and
 * the constructor only store that provider. Each get call resolves it and passes the result to
 * newInstance, so every call yields a new experiment.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Provider;

public final class RecommendedArticleExperimentFactory implements Provider<RecommendedArticleExperiment> {
  private final Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider;

  public RecommendedArticleExperimentFactory(Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    this.remoteConfigsProvider = remoteConfigsProvider;
  }

  public static RecommendedArticleExperimentFactory create(
      Provider<PgFirebaseRemoteConfigs> remoteConfigsProvider) {
    return new RecommendedArticleExperimentFactory(remoteConfigsProvider);
  }

  /**
   * Skips the provider, for callers that already hold the remote configs object.
   */
  public static RecommendedArticleExperiment newInstance(PgFirebaseRemoteConfigs remoteConfigs) {
    return new RecommendedArticleExperiment(remoteConfigs);
  }

  @Override
  public RecommendedArticleExperiment get() {
    return newInstance(remoteConfigsProvider.get());
  }
}
