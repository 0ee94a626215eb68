/*
 * Supplies a ValueRevolutionVariantResolver for injection, built from a test group configuration
 * provider and a variant config provider. Each get call pulls one value from each held provider,
 * casts it and builds a new resolver through newInstance. create only stores the two providers.
 */
package com.evriren.pgapp.pgapplication.ui.valuerevolution;

import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupsConfigurationProvider;

import javax.inject.Provider;

public final class ValueRevolutionVariantResolverFactory implements Provider {
   private final Provider testGroupProvider;

   private final Provider revolutionProvider;

   public ValueRevolutionVariantResolverFactory(Provider testGroupProvider,
       Provider revolutionProvider) {
      this.testGroupProvider = testGroupProvider;
      this.revolutionProvider = revolutionProvider;
   }

   public static ValueRevolutionVariantResolverFactory create(Provider testGroupProvider,
       Provider revolutionProvider) {
      return new ValueRevolutionVariantResolverFactory(testGroupProvider, revolutionProvider);
   }

   public static ValueRevolutionVariantResolver newInstance(
       ValueTestGroupsConfigurationProvider testGroup,
       ValueRevolutionVariantConfigProvider configsProvider) {
      return new ValueRevolutionVariantResolver(testGroup, configsProvider);
   }

   @Override
   public ValueRevolutionVariantResolver get() {
      // Order matters: the first provider must yield the test group configuration and the second
      // the variant config, or the casts throw ClassCastException.
      return newInstance((ValueTestGroupsConfigurationProvider) testGroupProvider.get(), (ValueRevolutionVariantConfigProvider) revolutionProvider.get());
   }
}
