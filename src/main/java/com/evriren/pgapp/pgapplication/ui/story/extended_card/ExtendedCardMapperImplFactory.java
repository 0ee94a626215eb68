/*
 * Supplies ExtendedCardMapperImpl objects, which need no dependencies, to a javax.inject graph.
 * create() always returns the one factory held by Holder, while get() and newInstance() construct
 * a new mapper on every call, so the factory is shared but the mappers are not.
 */
package com.evriren.pgapp.pgapplication.ui.story.extended_card;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ExtendedCardMapperImplFactory implements Provider<ExtendedCardMapperImpl> {
  public static ExtendedCardMapperImplFactory create() {
    return Holder.getInstance();
  }

  public static ExtendedCardMapperImpl newInstance() {
    return new ExtendedCardMapperImpl();
  }

  @Override
  public ExtendedCardMapperImpl get() {
    return newInstance();
  }

  /**
   * The class holder creates the single factory on the first create() call, without explicit
   * locking.
   */
  private static abstract class Holder {
    private static final ExtendedCardMapperImplFactory INSTANCE = new ExtendedCardMapperImplFactory();

    static ExtendedCardMapperImplFactory getInstance() {
      return INSTANCE;
    }
  }
}
