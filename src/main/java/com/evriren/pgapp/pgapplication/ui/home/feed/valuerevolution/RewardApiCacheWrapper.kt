/*
 * Bundles a cached reward progress response with the time it was cached and a cached user balance,
 * all mutable.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse

data class RewardApiCacheWrapper(var rewardProgressCacheResponse: RewardProgressResponse? = null,
                                 var rewardProgressCacheTimeStamp: Long = 0,
                                 var userBalanceCache: Double = 0.0)
