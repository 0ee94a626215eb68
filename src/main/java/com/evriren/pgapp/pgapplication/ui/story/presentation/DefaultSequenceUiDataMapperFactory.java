/*
 * Supplies DefaultSequenceUiDataMapper, which takes no dependencies. create returns one shared
 * factory instance, while get() and newInstance build a new mapper every time.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DefaultSequenceUiDataMapperFactory implements Provider<DefaultSequenceUiDataMapper> {
  public static DefaultSequenceUiDataMapperFactory create() {
    return Holder.getInstance();
  }

  public static DefaultSequenceUiDataMapper newInstance() {
    return new DefaultSequenceUiDataMapper();
  }

  @Override
  public DefaultSequenceUiDataMapper get() {
    return newInstance();
  }

  /**
   * The JVM initialises this nested class only when create first calls getInstance, so the single
   * factory is built lazily and once, under the class-initialisation lock.
   */
  private static abstract class Holder {
    private static final DefaultSequenceUiDataMapperFactory INSTANCE = new DefaultSequenceUiDataMapperFactory();

    static DefaultSequenceUiDataMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
