/*
 * Builds an ExoPlayer data source factory that reads promo video through the app-wide SimpleCache
 * and fetches over HTTP on a cache miss. The factory is built on the first call and then reused,
 * so callers share one instance and one cache.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import android.content.Context
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.pgapplication.app.PgApp
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import javax.inject.Inject

class PromoVideoCacheProvider @Inject constructor(@ApplicationContext private val context: Context){

    /**
     * This cache is shared with everything else that uses PgApp.simpleCache.
     */
    val simpleCache: SimpleCache = PgApp.simpleCache
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    fun createDataSourceFactory():DataSource.Factory{
        // Without this check, each call would replace the shared factory with a new one.
        if (::cacheDataSourceFactory.isInitialized) return cacheDataSourceFactory
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return cacheDataSourceFactory
    }
}
