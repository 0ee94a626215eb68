/*
 * Caches home feed data on local storage in two ways. Welcome and reward progress responses are
 * stored in wrapper files through CacheFileStore. Each wrapper also records when it was written
 * and the user balance at that time, so needsWelcomeRefresh and needsRewardProgressRefresh can ask
 * for a new request when the cache is stale. The other feed responses are stored as plain JSON
 * through JsonFileCache, one file per CacheFileType, with names built from the current environment
 * name. Readers return null (or 0) on IOException and writers log every exception, so a cache
 * failure never reaches the feed.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import com.evriren.pgapp.api.responses.ActionCard
import android.content.Context
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse
import com.evriren.pgapp.api.responses.WelcomeApiResponse
import com.evriren.pgapp.api.responses.diapersizetracker.DiaperSurveyEligibilityResponse
import com.evriren.pgapp.api.responses.preemies.PreemiesDonationServiceResponse
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.common.EnvironmentConfigImpl
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedConfigReader
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingCardData
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore
import com.evriren.pgapp.pgapplication.utilities.fileCache.CacheFileType
import com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every JsonFileCache file name is built the same way, from a CacheFileType and
 * configurator.environment.name, so readers, writers and clearAllCache all point at the same file
 * for a given type.
 */
class ValueRevolutionCacheHelper @Inject constructor(
    private val globalData: SplashState,
    private val fileUtils: CacheFileStore,
    private val cacheManager: JsonFileCache,
    private val configurator: EnvironmentConfigImpl,
    private val homeFeedConfigurationProvider: HomeFeedConfigReader,
    @ApplicationContext private val context: Context
) {
    /**
     * Returns true when the welcome wrapper file is missing, holds no response, was saved under a
     * different balance, or is older than the configured timeout.
     */
    fun needsWelcomeRefresh(): Boolean {
        val cacheDataModel = getWelcomeFromFile()
        // The null check runs first and || stops early, so needsRefresh only runs when a wrapper
        // with a response was read.
        return cacheDataModel?.welcomeApiCacheResponse == null ||
            needsRefresh(
                cacheDataModel.userBalanceCache,
                false
            )
    }

    /**
     * Same test as needsWelcomeRefresh, applied to the reward progress wrapper file; the true flag
     * makes the expiry check use that file's timestamp.
     */
    fun needsRewardProgressRefresh(): Boolean {
        val cacheDataModel = getRewardProgressFromFile()
        return cacheDataModel?.rewardProgressCacheResponse == null ||
            needsRefresh(
                cacheDataModel.userBalanceCache,
                true
            )
    }

    private fun needsRefresh(
        usBalaneCache: Double,
        isRewardProgress: Boolean
    ): Boolean {
        // A changed balance is enough on its own: the expiry check runs only when the balance
        // still matches.
        return hasBalanceChanged(usBalaneCache) || isCacheExpired(isRewardProgress)
    }

    /**
     * Reads the wrapper file a second time instead of taking it from the caller, so the !! below
     * relies on the caller having just read a non-null wrapper from the same file.
     */
    private fun isCacheExpired(isRewardProgress: Boolean): Boolean {
        val calendarCurrent = Calendar.getInstance()
        calendarCurrent.timeInMillis = System.currentTimeMillis()
        val calendarCache = Calendar.getInstance()
        if (isRewardProgress) {
            val rewardApiCache = getRewardProgressFromFile()!!
            calendarCache.timeInMillis = rewardApiCache.rewardProgressCacheTimeStamp
        } else {
            val welcomeCacheResponseData = getWelcomeFromFile()!!
            calendarCache.timeInMillis = welcomeCacheResponseData.welcomeApiCacheTimeStamp
        }
        // Elapsed time is taken in milliseconds and then truncated to whole seconds. Example: a
        // timestamp 610500 ms ago gives 610 seconds; with a timeout of 600 that is expired, and
        // with 610 it is not, because the test is strictly greater than. A timestamp in the future
        // gives a negative difference.
        val diffInSeconds =
            TimeUnit.MILLISECONDS.toSeconds(calendarCurrent.timeInMillis - calendarCache.timeInMillis)
        // The timeout is read in seconds from the home feed configuration, and the !! throws if
        // that configuration has no value.
        return diffInSeconds > homeFeedConfigurationProvider.valueRevolutionCacheTimeout!!
    }

    /**
     * The cached balance is compared with the current profile balance. With no profile the left
     * side is null, which never equals a Double, so a missing profile always counts as changed and
     * forces a refresh.
     */
    private fun hasBalanceChanged(usBalanceCache: Double): Boolean {
        return globalData.profile?.userBalance != usBalanceCache
    }

    /**
     * Returns null only for IOException; the path is relative to whatever directory CacheFileStore
     * resolves.
     */
    fun getWelcomeFromFile(): WelcomeApiCacheWrapper? {
        return try {
            fileUtils.readValueRevolutionFeed("/us_value_welcome_api.json")
        } catch (e: IOException) {
            null
        }
    }

    fun getRewardProgressFromFile(): RewardApiCacheWrapper? {
        return try {
            fileUtils.readValueRevolutionProgress("/us_value_reward_progress_api.json")
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Each JsonFileCache reader builds a Gson TypeToken so that generic types such as
     * List<FeedPromoCard> keep their element type, then casts the result to the nullable type. A
     * missing file or a stored null both return null.
     */
    fun getWelcomeApiFromCacheData(): WelcomeApiResponse? {
        return try {
            val type = object : TypeToken<WelcomeApiResponse>() {}.type
            cacheManager.readJson(
                fileName = CacheFileType.WELCOME.formatFileName(configurator.environment.name),
                type = type
            ) as WelcomeApiResponse?
        } catch (e: IOException) {
            null
        }
    }

    fun getRewardsProgressCacheData(): RewardProgressResponse? {
        return try {
            val type = object : TypeToken<RewardProgressResponse>() {}.type
            cacheManager.readJson(
                fileName = CacheFileType.REWARD_PROGRESS.formatFileName(configurator.environment.name),
                type = type
            ) as RewardProgressResponse?
        } catch (e: IOException) {
            null
        }
    }

    fun getParentingApiCacheData(): HomeFeedParentingCardData? {
        return try {
            val type = object : TypeToken<HomeFeedParentingCardData>() {}.type
            cacheManager.readJson(
                fileName = CacheFileType.HOME_FEED_PARENTING.formatFileName(configurator.environment.name),
                type = type
            ) as HomeFeedParentingCardData?
        } catch (e: IOException) {
            null
        }
    }

    fun getInAppMediaCacheData(): List<FeedPromoCard>? {
        return try {
            val type = object : TypeToken<List<FeedPromoCard>>() {}.type
            cacheManager.readJson(
                fileName = CacheFileType.HOME_FEED_IN_APP_MEDIA.formatFileName(configurator.environment.name),
                type = type
            ) as List<FeedPromoCard>?
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Unlike the other readers this never returns null: a missing value, a stored null or an
     * IOException all give 0. The value is read from the ORDERS_COUNT file.
     */
    fun getRewardsCountCacheData(): Int {
        return try {
            val type = object : TypeToken<Int>() {}.type
            cacheManager.readJson(
                fileName = CacheFileType.ORDERS_COUNT.formatFileName(configurator.environment.name),
                type = type
            ) as Int? ?: 0
        } catch (e: IOException) {
            0
        }
    }

    fun getPreemiesDonationServiceCacheData(): PreemiesDonationServiceResponse? {
        return try {
            val type = object : TypeToken<PreemiesDonationServiceResponse>() {}.type
            cacheManager.readJson(
                fileName = CacheFileType.PREEMIES.formatFileName(configurator.environment.name),
                type = type
            ) as PreemiesDonationServiceResponse?
        } catch (e: IOException) {
            null
        }
    }

    /**
     * The writer for this file accepts List<Any>, so this reader turns whatever JSON was stored
     * into ActionCard objects.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSizeBonusFeedCardCacheData(): List<ActionCard>? {
        return try {
            val type = object : TypeToken<List<ActionCard>>() {}.type
            cacheManager.readJson(
                fileName = CacheFileType.SIZE_BONUS_FEED_CARD.formatFileName(configurator.environment.name),
                type = type
            ) as List<ActionCard>?
        } catch (e: IOException) {
            null
        }
    }

    fun getDiaperSurveyEligibilityCacheData(): DiaperSurveyEligibilityResponse? {
        return try {
            val type = object : TypeToken<DiaperSurveyEligibilityResponse>() {}.type
            cacheManager.readJson(
                fileName = CacheFileType.DIAPER_SURVEY_ELIGIBILITY.formatFileName(configurator.environment.name),
                type = type
            ) as DiaperSurveyEligibilityResponse?
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Loads the existing wrapper, or starts a new one, replaces its response and stamps it with
     * the current time and balance. A later needsWelcomeRefresh call measures expiry and balance
     * changes from this moment.
     */
    fun saveUsValueWelcomeApi(cacheData: WelcomeApiResponse) {
        try {
            var usValueCacheData = getWelcomeFromFile()
            usValueCacheData = usValueCacheData ?: WelcomeApiCacheWrapper()
            usValueCacheData.welcomeApiCacheResponse = cacheData
            usValueCacheData.welcomeApiCacheTimeStamp = System.currentTimeMillis()
            // With no profile this throws. The catch below logs it and the file is not written, so
            // any cached wrapper stays as it was.
            usValueCacheData.userBalanceCache = globalData.profile!!.userBalance
            fileUtils.writeValueRevolutionFeed(usValueCacheData, "/us_value_welcome_api.json")
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error saveCacheDataUSValueWelcomeApi"
            )
        }
    }

    /**
     * Works like saveUsValueWelcomeApi on the reward progress wrapper: the response, timestamp and
     * balance are all replaced, and a missing profile leaves the file unwritten.
     */
    fun saveUsValueRewardProgress(cacheData: RewardProgressResponse) {
        try {
            var usValueRewardProgress = getRewardProgressFromFile()
            usValueRewardProgress = usValueRewardProgress ?: RewardApiCacheWrapper()
            usValueRewardProgress.rewardProgressCacheResponse = cacheData
            usValueRewardProgress.rewardProgressCacheTimeStamp = System.currentTimeMillis()
            usValueRewardProgress.userBalanceCache = globalData.profile!!.userBalance
            fileUtils.writeValueRevolutionProgress(usValueRewardProgress, "/us_value_reward_progress_api.json")
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error saveCacheDataUSValueRewardProgress"
            )
        }
    }

    /**
     * This and the other JsonFileCache writers pass their argument through as is, nulls included,
     * and log any exception instead of throwing it.
     */
    fun saveInAppMediaCache(cards: List<FeedPromoCard>?) {
        try {
            cacheManager.writeJson(
                cards,
                fileName = CacheFileType.HOME_FEED_IN_APP_MEDIA.formatFileName(configurator.environment.name)
            )
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error saveInAppMediaCardCacheData"
            )
        }
    }

    fun savePreemiesDonationServiceCache(apiResponse: PreemiesDonationServiceResponse?) {
        try {
            cacheManager.writeJson(
                apiResponse,
                fileName = CacheFileType.PREEMIES.formatFileName(configurator.environment.name)
            )
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error savePreemiesDonationServiceCacheData"
            )
        }
    }

    fun saveParentingApiCache(cardData: HomeFeedParentingCardData?) {
        try {
            cacheManager.writeJson(
                cardData,
                fileName = CacheFileType.HOME_FEED_PARENTING.formatFileName(configurator.environment.name)
            )
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error saveParentingApiCacheData"
            )
        }
    }

    fun saveDiaperSurveyEligibilityCache(apiResponse: DiaperSurveyEligibilityResponse?) {
        try {
            cacheManager.writeJson(
                apiResponse,
                fileName = CacheFileType.DIAPER_SURVEY_ELIGIBILITY.formatFileName(configurator.environment.name)
            )
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error saveDiaperSurveyEligibilityCacheData"
            )
        }
    }

    /**
     * Writes the value read back by getRewardsCountCacheData.
     */
    fun saveOrdersCountCache(apiResponse: Int?) {
        try {
            cacheManager.writeJson(
                apiResponse,
                fileName = CacheFileType.ORDERS_COUNT.formatFileName(configurator.environment.name)
            )
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error saveSizeBonusFeedCardData"
            )
        }
    }

    /**
     * Elements are typed as Any here but read back as List<ActionCard> by
     * getSizeBonusFeedCardCacheData, so callers must store items that serialize to the ActionCard
     * shape.
     */
    fun saveSizeBonusFeedCardCache(eligibleOrders: List<Any>?) {
        try {
            cacheManager.writeJson(
                eligibleOrders,
                fileName = CacheFileType.SIZE_BONUS_FEED_CARD.formatFileName(configurator.environment.name)
            )
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error saveSizeBonusFeedCardData"
            )
        }
    }

    /**
     * Writes to the JsonFileCache REWARD_PROGRESS file, not the wrapper file checked by
     * needsRewardProgressRefresh, so it does not reset that check's timestamp or balance.
     */
    fun saveRewardsProgressCache(cacheData: RewardProgressResponse?) {
        try {
            cacheManager.writeJson(
                cacheData,
                fileName = CacheFileType.REWARD_PROGRESS.formatFileName(configurator.environment.name)
            )
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error saveRewardsProgressCacheData"
            )
        }
    }

    /**
     * Writes to the JsonFileCache WELCOME file, not the wrapper file checked by
     * needsWelcomeRefresh, so it does not affect that check.
     */
    fun saveWelcomeApiCache(cacheData: WelcomeApiResponse?) {
        try {
            cacheManager.writeJson(
                cacheData,
                fileName = CacheFileType.WELCOME.formatFileName(configurator.environment.name)
            )
        } catch (e: Exception) {
            Logger.errorException(
                "AppLog",
                e,
                "error saveWelcomeApiToCacheData"
            )
        }
    }

    /**
     * Deletes only the two wrapper files, on the caller's thread. Afterwards both needs...Refresh
     * methods return true until new data is saved.
     */
    fun deleteUsValueFiles() {
        CacheFileStore.deleteCacheFile(
            context,
            "/us_value_welcome_api.json"
        )
        CacheFileStore.deleteCacheFile(
            context,
            "/us_value_reward_progress_api.json"
        )
    }

    fun isHomeFeedConfigEnabled(): Boolean =
        homeFeedConfigurationProvider.isLtvFeatureEnabled
    /**
     * Removes both wrapper files and the JsonFileCache file for each of the eight CacheFileType
     * values this class reads and writes.
     */
    fun clearAllCache() {
        // The work runs on a new IO-dispatcher scope and no Job is returned. The method comes back
        // before any file is deleted, so a read or write straight after it may run before or after
        // the deletions.
        CoroutineScope(Dispatchers.IO).launch {
            deleteUsValueFiles()
            // The environment name is read inside the coroutine, so the names used are those of
            // the environment current when the coroutine runs.
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.WELCOME.formatFileName(configurator.environment.name)
            )
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.HOME_FEED_PARENTING.formatFileName(configurator.environment.name)
            )
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.HOME_FEED_IN_APP_MEDIA.formatFileName(configurator.environment.name)
            )
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.REWARD_PROGRESS.formatFileName(configurator.environment.name)
            )
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.PREEMIES.formatFileName(configurator.environment.name)
            )
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.DIAPER_SURVEY_ELIGIBILITY.formatFileName(configurator.environment.name)
            )
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.SIZE_BONUS_FEED_CARD.formatFileName(configurator.environment.name)
            )
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.ORDERS_COUNT.formatFileName(configurator.environment.name)
            )
        }
    }

    companion object
}
