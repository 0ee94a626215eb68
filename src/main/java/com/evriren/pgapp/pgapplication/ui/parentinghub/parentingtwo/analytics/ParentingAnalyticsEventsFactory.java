/*
 * Provider that builds ParentingAnalyticsEvents from three injected sources: deep-link flow data,
 * the parenting base view model and the recommended-article experiment. get() resolves all three
 * on every call and passes them to newInstance in that order. Each call therefore yields a new
 * events object built from whatever the providers return at that moment.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics;

import com.evriren.pgapp.pgapplication.deeplink.DeepLinkFlowData;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.base.ParentingBaseViewModel;
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended.RecommendedArticleExperiment;

import javax.inject.Provider;

public final class ParentingAnalyticsEventsFactory implements Provider {

    private final Provider deepLinkProvider;
    private final Provider baseProvider;
    private final Provider recommendedProvider;

    public ParentingAnalyticsEventsFactory(Provider deepLinkProvider, Provider baseProvider, Provider recommendedProvider) {
        this.deepLinkProvider = deepLinkProvider;
        this.baseProvider = baseProvider;
        this.recommendedProvider = recommendedProvider;
    }

    public static ParentingAnalyticsEventsFactory create(Provider deepLinkProvider, Provider baseProvider, Provider recommendedProvider) {
        return new ParentingAnalyticsEventsFactory(deepLinkProvider, baseProvider, recommendedProvider);
    }

    /**
     * Takes the three dependencies directly and bypasses the providers and casts.
     */
    public static ParentingAnalyticsEvents newInstance(DeepLinkFlowData deepLinkFlowData,
                                                       ParentingBaseViewModel baseViewModel,
                                                       RecommendedArticleExperiment recommendedArticleExperiment) {
        return new ParentingAnalyticsEvents(deepLinkFlowData, baseViewModel, recommendedArticleExperiment);
    }

    @Override
    public ParentingAnalyticsEvents get() {
        // Arguments are evaluated left to right, each get() immediately followed by its cast. A
        // provider returning the wrong type throws ClassCastException before the constructor runs,
        // and the providers after it are not called.
        return newInstance((DeepLinkFlowData) this.deepLinkProvider.get(),
                (ParentingBaseViewModel) this.baseProvider.get(),
                (RecommendedArticleExperiment) this.recommendedProvider.get());
    }
}
