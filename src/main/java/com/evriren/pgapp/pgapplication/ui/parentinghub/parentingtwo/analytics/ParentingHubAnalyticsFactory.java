/*
 * Builds ParentingHubAnalytics objects for dependency injection. Seven raw providers are stored
 * when the factory is built. Each get() reads every provider, casts each value to the type
 * newInstance expects, and passes them on in the same order. newInstance can also be called
 * directly with ready-made dependencies, skipping the providers entirely.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader;
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ExploreCardConfigProvider;
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config.ParentingHubConfigProvider;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

/**
 * Implements the raw Provider interface, so a caller holding it as Provider gets an Object from
 * get(). Only a reference typed as this class sees the narrower ParentingHubAnalytics return type.
 */
public final class ParentingHubAnalyticsFactory implements Provider {
    /**
     * The final fields are set once in the constructor, and the factory keeps no other state. What
     * get() returns therefore depends only on what these providers yield at call time.
     */
    private final Provider translationsProvider;
    private final Provider analyticsProvider;
    private final Provider sessionProvider;
    private final Provider baseProvider;
    private final Provider configProvider;
    private final Provider feedProvider;
    private final Provider textProvider;

    /**
     * Providers are bound by position, not by name. The third must supply a
     * ParentingAnalyticsReporter, the fourth a ParentingHubConfigLoader, the fifth a
     * ParentingHubConfigProvider, the sixth ParentingAnalyticsEvents and the seventh an
     * ExploreCardConfigProvider.
     */
    public ParentingHubAnalyticsFactory(Provider translationsProvider, Provider analyticsProvider,
                                  Provider sessionProvider, Provider baseProvider,
                                  Provider configProvider, Provider feedProvider, Provider textProvider) {
        // Each provider is stored as given with no null check. A null provider surfaces only
        // later, as a NullPointerException when get() calls it.
        this.translationsProvider = translationsProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.baseProvider = baseProvider;
        this.configProvider = configProvider;
        this.feedProvider = feedProvider;
        this.textProvider = textProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor and simply forwards them, so
     * either way of building the factory gives the same result.
     */
    public static ParentingHubAnalyticsFactory create(Provider translationsProvider, Provider analyticsProvider,
                                                Provider sessionProvider, Provider baseProvider,
                                                Provider configProvider, Provider feedProvider,
                                                Provider textProvider) {
        return new ParentingHubAnalyticsFactory(translationsProvider, analyticsProvider,
                sessionProvider, baseProvider, configProvider, feedProvider, textProvider);
    }

    /**
     * Parameter order must match both the ParentingHubAnalytics constructor and the cast order in
     * get().
     */
    public static ParentingHubAnalytics newInstance(TranslationStore translationStore,
                                                    AnalyticsTracker analyticsTracker,
                                                    ParentingAnalyticsReporter analyticsReporter,
                                                    ParentingHubConfigLoader configLoader,
                                                    ParentingHubConfigProvider configProvider,
                                                    ParentingAnalyticsEvents analyticsEvents,
                                                    ExploreCardConfigProvider exploreCardConfigProvider) {
        // Every argument goes straight to the constructor with nothing checked or defaulted, so a
        // null dependency reaches ParentingHubAnalytics unchanged.
        return new ParentingHubAnalytics(translationStore, analyticsTracker, analyticsReporter,
                configLoader, configProvider, analyticsEvents, exploreCardConfigProvider);
    }

    @Override
    public ParentingHubAnalytics get() {
        // Every provider is queried on each call, so each call builds a new ParentingHubAnalytics.
        // Because the fields are raw Provider, a provider yielding the wrong type fails here with
        // ClassCastException.
        return newInstance((TranslationStore) this.translationsProvider.get(),
                (AnalyticsTracker) this.analyticsProvider.get(),
                (ParentingAnalyticsReporter) this.sessionProvider.get(),
                (ParentingHubConfigLoader) this.baseProvider.get(),
                (ParentingHubConfigProvider) this.configProvider.get(),
                (ParentingAnalyticsEvents) this.feedProvider.get(),
                (ExploreCardConfigProvider) this.textProvider.get());
    }
}
