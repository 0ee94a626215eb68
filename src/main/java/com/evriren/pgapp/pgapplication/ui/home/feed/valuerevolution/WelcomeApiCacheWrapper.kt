package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import com.evriren.pgapp.api.responses.WelcomeApiResponse

/**
 * A value wrapper for caching a welcome API response, its timestamp, and the user balance.
 */
data class WelcomeApiCacheWrapper(
    var welcomeApiCacheResponse: WelcomeApiResponse? = null,
    var welcomeApiCacheTimeStamp:Long = 0L,
    var userBalanceCache:Double = 0.0
)
