/*
 * Builds RedemptionCacheHelper instances from five injected providers, one per constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. Each get() call pulls one value from every provider and casts it to the concrete
 * type that newInstance expects. It then passes those values through, so a new helper is built on
 * each call rather than reused.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper;

import android.content.Context;

import com.evriren.pgapp.common.EnvironmentConfigImpl;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;
import com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache;

import javax.inject.Provider;

public final class RedemptionCacheHelperFactory implements Provider {
    private final Provider splashState;

    private final Provider cacheFileStore;

    private final Provider jsonFileCache;

    private final Provider environmentConfig;

    private final Provider context;

    public RedemptionCacheHelperFactory(Provider splashState, Provider cacheFileStore, Provider jsonFileCache,
            Provider environmentConfig, Provider context) {
        this.splashState = splashState;
        this.cacheFileStore = cacheFileStore;
        this.jsonFileCache = jsonFileCache;
        this.environmentConfig = environmentConfig;
        this.context = context;
    }

    public static RedemptionCacheHelperFactory create(Provider splashState, Provider cacheFileStore,
            Provider jsonFileCache, Provider environmentConfig, Provider context) {
        return new RedemptionCacheHelperFactory(splashState, cacheFileStore, jsonFileCache, environmentConfig, context);
    }

    public static RedemptionCacheHelper newInstance(SplashState splashState, CacheFileStore cacheFileStore,
            JsonFileCache jsonFileCache, EnvironmentConfigImpl environmentConfig, Context context) {
        return new RedemptionCacheHelper(splashState, cacheFileStore, jsonFileCache, environmentConfig, context);
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried in order from
     * splashState to context. A provider that yields the wrong type makes its cast throw
     * ClassCastException here, before newInstance runs.
     */
    @Override
    public RedemptionCacheHelper get() {
        return newInstance((SplashState) splashState.get(), (CacheFileStore) cacheFileStore.get(),
                (JsonFileCache) jsonFileCache.get(), (EnvironmentConfigImpl) environmentConfig.get(),
                (Context) context.get());
    }
}
