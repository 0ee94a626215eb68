/*
 * Builds MyBabySectionCacheHelper instances from three providers. create wraps the providers, and
 * get() resolves each one and hands the results to newInstance, which calls the constructor.
 */
package com.evriren.pgapp.pgapplication.crossplatform.cacheHelper;

import android.content.Context;

import com.evriren.pgapp.common.EnvironmentConfigImpl;
import com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache;

import javax.inject.Provider;

public final class MyBabySectionCacheHelper_Factory implements Provider<MyBabySectionCacheHelper> {
  private final Provider<JsonFileCache> fileCacheProvider;

  private final Provider<EnvironmentConfigImpl> configProvider;

  private final Provider<Context> contextProvider;

  public MyBabySectionCacheHelper_Factory(Provider<JsonFileCache> fileCacheProvider,
      Provider<EnvironmentConfigImpl> configProvider, Provider<Context> contextProvider) {
    this.fileCacheProvider = fileCacheProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves all three providers on every call, in file cache, config, context order, so each call
   * returns a new helper.
   */
  @Override
  public MyBabySectionCacheHelper get() {
    return newInstance(fileCacheProvider.get(), configProvider.get(), contextProvider.get());
  }

  public static MyBabySectionCacheHelper_Factory create(
      Provider<JsonFileCache> fileCacheProvider, Provider<EnvironmentConfigImpl> configProvider,
      Provider<Context> contextProvider) {
    return new MyBabySectionCacheHelper_Factory(fileCacheProvider, configProvider, contextProvider);
  }

  /**
   * Builds the helper from values that are already resolved; its argument order matches the
   * helper's constructor.
   */
  public static MyBabySectionCacheHelper newInstance(JsonFileCache fileCache,
      EnvironmentConfigImpl config, Context context) {
    return new MyBabySectionCacheHelper(fileCache, config, context);
  }
}
