/*
 * Dagger provider that builds a new SegmentInAppMediaTracker on every get call from an
 * AnalyticsTracker and an InAppMediaAnalyticsPropertiesProvider. Both providers are stored at
 * construction but queried only inside get, so each tracker receives whatever the providers return
 * at that moment. newInstance takes the already resolved dependencies directly.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

import com.pg.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class SegmentInAppMediaTracker_Factory implements Provider {
   private final Provider<AnalyticsTracker> analyticsTrackerProvider;
   private final Provider<InAppMediaAnalyticsPropertiesProvider> propertiesProvider;

   public SegmentInAppMediaTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<InAppMediaAnalyticsPropertiesProvider> propertiesProvider) {
      this.analyticsTrackerProvider = analyticsTrackerProvider;
      this.propertiesProvider = propertiesProvider;
   }

   /**
    * Does nothing beyond calling the constructor, so both ways of creating the factory give the
    * same result.
    */
   public static SegmentInAppMediaTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<InAppMediaAnalyticsPropertiesProvider> propertiesProvider) {
      return new SegmentInAppMediaTracker_Factory(analyticsTrackerProvider, propertiesProvider);
   }

   public static SegmentInAppMediaTracker newInstance(AnalyticsTracker analyticsTracker, InAppMediaAnalyticsPropertiesProvider propertiesProvider) {
      return new SegmentInAppMediaTracker(analyticsTracker, propertiesProvider);
   }

   @Override
   public SegmentInAppMediaTracker get() {
      return newInstance((AnalyticsTracker)this.analyticsTrackerProvider.get(), (InAppMediaAnalyticsPropertiesProvider)this.propertiesProvider.get());
   }
}
