/*
 * Provider for CommonUseCase. create returns one shared provider, built once in a lazily loaded
 * holder class, while get and createCommonUseCase build a new CommonUseCase on every call.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import javax.inject.Provider;

public final class CommonUseCaseProvider implements Provider<CommonUseCase> {
  @Override
  public CommonUseCase get() {
    return createCommonUseCase();
  }

  public static CommonUseCaseProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static CommonUseCase createCommonUseCase() {
    return new CommonUseCase();
  }

  private static abstract class SingletonHolder {
    private static final CommonUseCaseProvider INSTANCE = new CommonUseCaseProvider();
  }
}
