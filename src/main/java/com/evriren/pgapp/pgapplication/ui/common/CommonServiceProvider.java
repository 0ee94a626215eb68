/*
 * Provider for CommonService. create returns one shared provider, built once in a lazily loaded
 * holder class, while get and createCommonService build a new CommonService on every call.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import javax.inject.Provider;

public final class CommonServiceProvider implements Provider<CommonService> {
  @Override
  public CommonService get() {
    return createCommonService();
  }

  public static CommonServiceProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static CommonService createCommonService() {
    return new CommonService();
  }

  private static abstract class SingletonHolder {
    private static final CommonServiceProvider INSTANCE = new CommonServiceProvider();
  }
}
