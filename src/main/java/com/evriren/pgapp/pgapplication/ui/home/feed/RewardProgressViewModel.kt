/*
 * Loads and tracks a user's reward progress for the home and bonus screens. getRewardProgress
 * first publishes any in-memory cached response, then maps the result of fetchRewardProgress into
 * a success flag while publishing the fetched response to rewardProgressLiveData. Fetching calls
 * the API unless the variant-B cache is enabled and reports no refresh needed; in that case the
 * file cache is read on the serial executor. Successful API results are written to both caches on
 * that same executor. The remaining methods send analytics events, some of them reading screenTag
 * or the latest progress value.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressRequest
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse
import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.CommonUtils
import com.evriren.pgapp.common.EnvironmentConfig
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.common.utilities.AppExecutors
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ValueRevolutionCacheHelper
import com.evriren.pgapp.pgapplication.ui.scanning.abbyy.AbbyySdkConfigProvider
import com.evriren.pgapp.pgapplication.utilities.DeviceInfoProvider
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import javax.inject.Inject

class RewardProgressViewModel @Inject constructor(
    private val repository: PgRepository,
    private val segmentApiManager: AnalyticsTracker,
    private val apiUtils: DeviceInfoProvider,
    private val cacheHelper: ValueRevolutionCacheHelper,
    private val configuration: EnvironmentConfig,
    private val homeFeedConfigurationProvider: HomeFeedConfigReader,
    private val appExecutors: AppExecutors,
    private val abbyySdkConfigurationProvider: AbbyySdkConfigProvider,
    private val globalData: SplashState,
    private val environmentToMarketMapper: RegionChecker
) {

    /**
     * Holds the latest response. It is filled from the cache immediately and then again from the
     * fetch, so observers may see two values.
     */
    val rewardProgressLiveData = MutableLiveData<RewardProgressResponse>()
    /**
     * Default screen tag for CTA tracking; callers may overwrite it to attribute clicks to another
     * screen.
     */
    var screenTag = HOME

    fun isEnvironmentSupported() = environmentToMarketMapper.isEuropeOrJapan

    fun getRewardProgress(userId: Double): LiveData<Boolean> {
        val cachedResponse = cacheHelper.getRewardsProgressCacheData()
        if (cachedResponse != null) {
            rewardProgressLiveData.value = cachedResponse
        }
        // The returned LiveData emits true when a response arrived and was published, and false
        // when the fetch yielded null; on false the cached value set above stays in place.
        return LiveDataTransformations.map(fetchRewardProgress(userId)) { rewardProgressResponse ->
            if (rewardProgressResponse != null) {
                rewardProgressLiveData.value = rewardProgressResponse
                return@map true
            }
            false
        }
    }

    private fun fetchRewardProgress(userId: Double): LiveData<RewardProgressResponse?> {
        // Because && binds tighter than ||, this means: fetch when the cache is disabled, or when
        // it is enabled and needs a refresh. For example, with the cache on and no refresh needed,
        // the file-cache branch runs.
        return if (isRewardProgressCacheEnabled() && cacheHelper.needsRewardProgressRefresh() ||
            !isRewardProgressCacheEnabled()
        ) {
            LiveDataTransformations.map(
                repository.getRewardProgress(
                    RewardProgressRequest(
                        userId,
                        apiUtils.getLocale()
                    )
                )
            ) { apiResponse ->
                val response = apiResponse as ApiResponse<*>
                // Failed calls and successful calls with null data both map to null, which
                // getRewardProgress turns into false.
                if (isSuccessfulResponse(response)) {
                    if (isRewardProgressCacheEnabled()) {
                        cacheRewardProgress(response.data as RewardProgressResponse)
                    }
                    return@map response.data as RewardProgressResponse
                }
                null
            }
        } else {
            // Serve the cached reward progress instead of calling the API
            val result = MutableLiveData<RewardProgressResponse?>()
            // The file read runs off the calling thread, so postValue delivers the result later; a
            // null cache emits null, which getRewardProgress reports as false.
            appExecutors.serialExecutor.execute {
                val rewardProgressCache = cacheHelper.getRewardProgressFromFile()
                result.postValue(rewardProgressCache?.rewardProgressCacheResponse)
            }
            result
        }
    }

    private fun isRewardProgressCacheEnabled() = homeFeedConfigurationProvider.isVariantBLayout

    private fun cacheRewardProgress(rewardProgressResponse: RewardProgressResponse) {
        // Both saves run on the serial executor, so they stay in order with the file read used by
        // the cached branch.
        appExecutors.serialExecutor.execute {
            cacheHelper.saveUsValueRewardProgress(rewardProgressResponse)
            cacheHelper.saveRewardsProgressCache(rewardProgressResponse)
        }
    }

    fun saveSelectedReward(rewardName: String) {
        val profile = globalData.getProfile()
        // Nothing is recorded when no profile is loaded.
        profile?.let { segmentApiManager.setProductName(it.id, rewardName) }
    }

    /**
     * Only exactly 100 counts as complete; 99, or any value above 100, does not.
     */
    fun isProgressComplete(progress: Int) = progress == 100

    fun isSuccessfulResponse(rewardProgressResponse: ApiResponse<*>): Boolean {
        return rewardProgressResponse.isSuccessful() && rewardProgressResponse.data != null
    }

    fun trackCtaClicked(screenName: String, cta: String) {
        val segmentParams = EventPropertyMap().apply {
            setProperty("screen_name", screenName)
            setProperty("CTA", cta)
        }
        segmentApiManager.trackWithScreenViewedCheck(CTA_CLICKED, segmentParams)
    }

    fun trackRedeemNowClicked() {
        segmentApiManager.trackCtaTwo(
            screenTag,
            "pampers_product_tracker_redeem_now"
        )
    }

    fun trackScanNowClicked() {
        segmentApiManager.trackCtaTwo(screenTag, "pampers_product_tracker_scan_now")
    }

    fun trackScreenViewed(screenName: String, variation: String, appSection: String) {
        val segmentParams = EventPropertyMap().apply {
            setProperty("screen_name", screenName)
            setProperty("variation", variation)
            setProperty("app_section", appSection)
        }
        segmentApiManager.trackWithScreenViewedCheck(SCREEN_VIEWED, segmentParams)
    }

    fun trackPointsProgress(
        screenName: String,
        productName: String,
        pointEarned: String,
        pointsGoal: String
    ) {
        segmentApiManager.trackTrackerImpression(
            screenName,
            productName,
            pointEarned,
            pointsGoal
        )
    }

    /**
     * Returns false without tracking when there is no response or no rewardProgress yet. For
     * example, HOME with a percentage of 100 sends home_rewards_tracker_completed, while 60 sends
     * home_rewards_tracker. Points are passed through CommonUtils.formatAmount.
     */
    fun trackRewardProgressScreen(screen: TrackingScreen): Boolean {
        return rewardProgressLiveData.value?.rewardProgress?.let {
            trackPointsProgress(
                screenName = if (isProgressComplete(it.percentage)) screen.completedEventName else screen.viewedEventName,
                productName = it.productName.nullToEmpty(),
                pointEarned = CommonUtils.formatAmount(it.userPoints),
                pointsGoal = CommonUtils.formatAmount(it.productPoints)
            )

            return true
        } ?: false
    }

    /**
     * Pairs each screen with the event names sent for a completed tracker and for an in-progress
     * one.
     */
    enum class TrackingScreen(val completedEventName: String, val viewedEventName: String) {
        HOME(
            "home_rewards_tracker_completed",
            "home_rewards_tracker"
        ),
        BONUS_SUCCESS(
            "success_screen_tracker_completed",
            "success_screen_tracker"
        )
    }

    companion object {
        private const val SCREEN_VIEWED = "Screen Viewed"
        private const val CTA_CLICKED = "CTA Clicked"

        const val HOME = "home"
    }
}
