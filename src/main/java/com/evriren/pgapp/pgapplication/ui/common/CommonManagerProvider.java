/*
 * Provider for CommonManager. create returns one shared provider, built once in a lazily loaded
 * holder class, while get and createCommonManager build a new CommonManager on every call.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import javax.inject.Provider;

public final class CommonManagerProvider implements Provider<CommonManager> {
  @Override
  public CommonManager get() {
    return createCommonManager();
  }

  public static CommonManagerProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static CommonManager createCommonManager() {
    return new CommonManager();
  }

  private static abstract class SingletonHolder {
    private static final CommonManagerProvider INSTANCE = new CommonManagerProvider();
  }
}
