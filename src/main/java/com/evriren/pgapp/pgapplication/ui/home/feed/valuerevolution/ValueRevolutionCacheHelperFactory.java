/*
 * Builds ValueRevolutionCacheHelper instances from six javax.inject Providers held in final
 * fields. get() pulls one object from each provider, casts it to the matching constructor
 * parameter type, and passes them by position to newInstance, which just calls the constructor.
 * Every get() creates a new helper; whether its dependencies are shared depends on the providers
 * supplied. create is equivalent to the public constructor.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution;

import android.content.Context;

import com.evriren.pgapp.common.EnvironmentConfigImpl;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache;

import javax.inject.Provider;

public final class ValueRevolutionCacheHelperFactory implements Provider {

    /**
     * Supplies the SplashState. The other fields map by position: utilities to CacheFileStore,
     * fileCache to JsonFileCache, common to EnvironmentConfigImpl, feed to HomeFeedConfigReader,
     * and context to Context.
     */
    private final Provider splashStateProvider;
    private final Provider utilitiesProvider;
    private final Provider fileCacheProvider;
    private final Provider commonProvider;
    private final Provider feedProvider;
    private final Provider contextProvider;

    public ValueRevolutionCacheHelperFactory(Provider splashStateProvider, Provider utilitiesProvider,
        Provider fileCacheProvider, Provider commonProvider,
        Provider feedProvider, Provider contextProvider) {
        this.splashStateProvider = splashStateProvider;
        this.utilitiesProvider = utilitiesProvider;
        this.fileCacheProvider = fileCacheProvider;
        this.commonProvider = commonProvider;
        this.feedProvider = feedProvider;
        this.contextProvider = contextProvider;
    }

    public static ValueRevolutionCacheHelperFactory create(Provider splashStateProvider, Provider utilitiesProvider,
        Provider fileCacheProvider, Provider commonProvider,
        Provider feedProvider, Provider contextProvider) {
        return new ValueRevolutionCacheHelperFactory(splashStateProvider, utilitiesProvider, fileCacheProvider, commonProvider, feedProvider, contextProvider);
    }

    public static ValueRevolutionCacheHelper newInstance(SplashState splashState, CacheFileStore cacheFileStore, JsonFileCache jsonFileCache, EnvironmentConfigImpl environmentConfigImpl, HomeFeedConfigReader homeFeedConfigReader, Context context) {
        return new ValueRevolutionCacheHelper(splashState, cacheFileStore, jsonFileCache, environmentConfigImpl, homeFeedConfigReader, context);
    }

    /**
     * The providers are raw, so one that yields the wrong type fails here with ClassCastException,
     * not when the factory is built.
     */
    @Override
    public ValueRevolutionCacheHelper get() {
        return newInstance((SplashState) this.splashStateProvider.get(),
            (CacheFileStore) this.utilitiesProvider.get(),
            (JsonFileCache) this.fileCacheProvider.get(),
            (EnvironmentConfigImpl) this.commonProvider.get(),
            (HomeFeedConfigReader) this.feedProvider.get(),
            (Context) this.contextProvider.get());
    }
}
