/*
 * Provider that creates a ParentingAnalyticsReporter from an AnalyticsTracker and an
 * AnalyticsEventBuilder. Each is fetched from its own provider and cast on every get(), so each
 * call returns a new reporter.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics;

import com.pg.analytics.AnalyticsEventBuilder;
import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class ParentingAnalyticsReporterFactory implements Provider {
    private final Provider analyticsProvider;
    private final Provider trackerProvider;

    public ParentingAnalyticsReporterFactory(Provider analyticsProvider, Provider trackerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * The second parameter is named builderProvider here but stored as trackerProvider. It must
     * supply an AnalyticsEventBuilder, because get() casts its value to that type.
     */
    public static ParentingAnalyticsReporterFactory create(Provider analyticsProvider, Provider builderProvider) {
        return new ParentingAnalyticsReporterFactory(analyticsProvider, builderProvider);
    }

    public static ParentingAnalyticsReporter newInstance(AnalyticsTracker analyticsTracker, AnalyticsEventBuilder trackerBuilder) {
        return new ParentingAnalyticsReporter(analyticsTracker, trackerBuilder);
    }

    @Override
    public ParentingAnalyticsReporter get() {
        return newInstance((AnalyticsTracker) this.analyticsProvider.get(), (AnalyticsEventBuilder) this.trackerProvider.get());
    }
}
