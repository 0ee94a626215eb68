/*
 * Supplies a ValueTestGroupResolver for injection, built from the test group configuration and a
 * SplashState. get pulls both values from the held providers, casts them and returns a new
 * resolver on every call.
 */
package com.evriren.pgapp.pgapplication.ui.valuetestgroup;

import com.evriren.pgapp.pgapplication.ui.SplashState;

import javax.inject.Provider;

public final class ValueTestGroupResolverFactory implements Provider {
   private final Provider testGroupProvider;

   private final Provider settingsProvider;

   public ValueTestGroupResolverFactory(Provider testGroupProvider,
       Provider settingsProvider) {
      this.testGroupProvider = testGroupProvider;
      this.settingsProvider = settingsProvider;
   }

   public static ValueTestGroupResolverFactory create(Provider testGroupProvider,
       Provider settingsProvider) {
      return new ValueTestGroupResolverFactory(testGroupProvider, settingsProvider);
   }

   public static ValueTestGroupResolver newInstance(
       ValueTestGroupsConfigurationProvider testGroup, SplashState config) {
      return new ValueTestGroupResolver(testGroup, config);
   }

   @Override
   public ValueTestGroupResolver get() {
      // The provider named settingsProvider must yield a SplashState; any other type fails at this
      // cast.
      return newInstance((ValueTestGroupsConfigurationProvider) testGroupProvider.get(), (SplashState) settingsProvider.get());
   }
}
