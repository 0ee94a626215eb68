/*
 * Dagger provider that builds a new MediaTimeTracker on every get call, taking a TimeProvider from
 * its provider each time.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

import com.evriren.pgapp.pgapplication.ui.TimeProvider;

import javax.inject.Provider;

public final class MediaTimeTracker_Factory implements Provider {
   private final Provider<TimeProvider> timeProviderProvider;

   public MediaTimeTracker_Factory(Provider<TimeProvider> timeProviderProvider) {
      this.timeProviderProvider = timeProviderProvider;
   }

   public static MediaTimeTracker_Factory create(Provider<TimeProvider> timeProviderProvider) {
      return new MediaTimeTracker_Factory(timeProviderProvider);
   }

   /**
    * Builds the tracker straight from a TimeProvider, without a provider; get delegates here after
    * resolving one.
    */
   public static MediaTimeTracker newInstance(TimeProvider timeProvider) {
      return new MediaTimeTracker(timeProvider);
   }

   @Override
   public MediaTimeTracker get() {
      return newInstance((TimeProvider)this.timeProviderProvider.get());
   }
}
