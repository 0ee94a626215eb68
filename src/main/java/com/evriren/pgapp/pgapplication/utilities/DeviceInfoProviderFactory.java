/*
 * Supplies DeviceInfoProvider instances for injection through four raw providers. get casts their
 * values to a locale resolver, a device id provider, a translation store and a SplashState, in
 * that order.
 */
package com.evriren.pgapp.pgapplication.utilities;

import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashState;

import javax.inject.Provider;

/**
 * Builds a new DeviceInfoProvider on each get. The provider named advertisingIdProvider must
 * yield a SplashState.
 */
public final class DeviceInfoProviderFactory implements Provider {
   private final Provider localeProvider;

   private final Provider deviceIdProvider;

   private final Provider translatorProvider;

   private final Provider advertisingIdProvider;

   public DeviceInfoProviderFactory(Provider localeProvider,
       Provider deviceIdProvider, Provider translatorProvider,
       Provider advertisingIdProvider) {
      this.localeProvider = localeProvider;
      this.deviceIdProvider = deviceIdProvider;
      this.translatorProvider = translatorProvider;
      this.advertisingIdProvider = advertisingIdProvider;
   }

   /**
    * The arguments are positional and untyped, so swapping two of them still compiles and only
    * fails at get's casts.
    */
   public static DeviceInfoProviderFactory create(Provider localeProvider,
       Provider deviceIdProvider, Provider translatorProvider,
       Provider advertisingIdProvider) {
      return new DeviceInfoProviderFactory(localeProvider, deviceIdProvider, translatorProvider, advertisingIdProvider);
   }

   public static DeviceInfoProvider newInstance(AppLocaleResolver locale,
       DeviceIdProvider deviceIdentifier, TranslationStore translator,
       SplashState advertisingIdProvider) {
      return new DeviceInfoProvider(locale, deviceIdentifier, translator, advertisingIdProvider);
   }

   @Override
   public DeviceInfoProvider get() {
      // Each call fetches fresh values from all four providers, so the result reflects whatever
      // those providers return at that moment.
      return newInstance((AppLocaleResolver) localeProvider.get(), (DeviceIdProvider) deviceIdProvider.get(), (TranslationStore) translatorProvider.get(), (SplashState) advertisingIdProvider.get());
   }
}
