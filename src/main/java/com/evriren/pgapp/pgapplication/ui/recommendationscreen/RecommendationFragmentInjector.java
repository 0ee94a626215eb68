/*
 * Writes the supplied view-model factory into a RecommendationScreenFragment's
 * recommendationViewModelFactory field, so injection code can fill that dependency without a
 * constructor argument.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen;

public abstract class RecommendationFragmentInjector {
    public static void injectRecommendationViewModelFactory(
            final RecommendationScreenFragment recommendationScreenFragment,
            final RecommendationViewModelFactory recommendationViewModelFactory) {
        recommendationScreenFragment.recommendationViewModelFactory = recommendationViewModelFactory;
    }
}
