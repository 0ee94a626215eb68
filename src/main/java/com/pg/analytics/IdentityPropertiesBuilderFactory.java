/*
 * Stateless provider that returns a new IdentityPropertiesBuilder on every get(). Because it has
 * no dependencies, create hands out one shared factory held in a nested holder class, which the
 * JVM initializes on first access.
 */
package com.pg.analytics;

import javax.inject.Provider;

public final class IdentityPropertiesBuilderFactory implements Provider<IdentityPropertiesBuilder> {
  private abstract static class Holder {
    private static final IdentityPropertiesBuilderFactory INSTANCE = new IdentityPropertiesBuilderFactory();

    static IdentityPropertiesBuilderFactory instance() {
      return INSTANCE;
    }
  }

  @Override
  public IdentityPropertiesBuilder get() {
    return createItem();
  }

  public static IdentityPropertiesBuilderFactory create() {
    return Holder.instance();
  }

  public static IdentityPropertiesBuilder createItem() {
    return new IdentityPropertiesBuilder();
  }
}
