package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import android.content.Context
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.pgapplication.app.PgApp
import com.google.android.exoplayer2.upstream.cache.a
import com.google.android.exoplayer2.upstream.cache.p
import com.google.android.exoplayer2.upstream.i
import com.google.android.exoplayer2.upstream.q_2
import javax.inject.Inject

class PromoVideoCacheProvider @Inject constructor(@ApplicationContext private val context: Context){

    val simpleCache: p = PgApp.getExoPlayerSimpleCache()
    /**
     * Reading this before createDataSourceFactory throws UninitializedPropertyAccessException.
     */
    lateinit var cacheDataSourceFactory: a.c

    fun createDataSourceFactory():i.a{
        // Built on the first call only; later calls return that same factory unchanged.
        if (::cacheDataSourceFactory.isInitialized) return cacheDataSourceFactory
        cacheDataSourceFactory = a.c()
            .d(simpleCache)
            .f(q_2.b())
            .e(2)
        return cacheDataSourceFactory
    }
}
