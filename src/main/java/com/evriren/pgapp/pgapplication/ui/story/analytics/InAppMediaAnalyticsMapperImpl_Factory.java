/*
 * Dagger provider that builds a new InAppMediaAnalyticsMapperImpl on every get call, using the
 * RoundingHelper that its provider returns at that moment.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics;

import com.evriren.pgapp.pgapplication.ui.RoundingHelper;

import javax.inject.Provider;

public final class InAppMediaAnalyticsMapperImpl_Factory implements Provider {
   private final Provider<RoundingHelper> roundingHelperProvider;

   public InAppMediaAnalyticsMapperImpl_Factory(Provider<RoundingHelper> roundingHelperProvider) {
      this.roundingHelperProvider = roundingHelperProvider;
   }

   public static InAppMediaAnalyticsMapperImpl_Factory create(Provider<RoundingHelper> roundingHelperProvider) {
      return new InAppMediaAnalyticsMapperImpl_Factory(roundingHelperProvider);
   }

   /**
    * Lets a caller that already holds a RoundingHelper build the mapper without a provider; get
    * delegates here.
    */
   public static InAppMediaAnalyticsMapperImpl newInstance(RoundingHelper roundingHelper) {
      return new InAppMediaAnalyticsMapperImpl(roundingHelper);
   }

   @Override
   public InAppMediaAnalyticsMapperImpl get() {
      return newInstance((RoundingHelper)this.roundingHelperProvider.get());
   }
}
