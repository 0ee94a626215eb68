/*
 * Writes and deletes JSON reward cache files whose names combine a CacheFileType with the current
 * environment name, so each environment keeps its own files. Writes go through JsonFileCache on
 * the caller's thread and swallow failures after logging them. Clearing runs in a background
 * coroutine.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.cacheHelper

import android.content.Context
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.common.EnvironmentConfigImpl
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore
import com.evriren.pgapp.pgapplication.utilities.fileCache.CacheFileType
import com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedemptionCacheHelper @Inject constructor(
    private val globalData: SplashState,
    private val fileUtils: CacheFileStore,
    private val cacheManager: JsonFileCache,
    private val configurator: EnvironmentConfigImpl,
    @ApplicationContext private val context: Context,
) {

    fun clearRewardCache() {
        // A new IO-dispatcher scope is launched and not kept, so this returns before the files are
        // gone, and the deletion cannot be awaited or cancelled. Only the REWARDS and
        // REWARD_PROGRESS files are removed; the GROUP_REWARDS file stays.
        CoroutineScope(Dispatchers.IO).launch {
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.REWARDS.formatFileName(configurator.getEnvironment().name),
            )
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.REWARD_PROGRESS.formatFileName(configurator.getEnvironment().name),
            )
        }
    }

    // region Rewards (Cached)

    fun saveGroupRewards(list: List<*>?) {
        // Any write error is logged and dropped, so a failed save leaves whatever file was there
        // before and the caller is not told.
        try {
            cacheManager.writeJson(
                list,
                CacheFileType.GROUP_REWARDS.formatFileName(configurator.getEnvironment().name),
            )
        } catch (ex :Exception) {
            Logger.errorException("PnG", ex, "error saveParentingApiCacheData")
        }
    }

    fun saveRewards(rewards: List<*>?) {
        try {
            cacheManager.writeJson(
                rewards,
                CacheFileType.REWARDS.formatFileName(configurator.getEnvironment().name),
            )
        }catch (ex:Exception) {
            Logger.errorException("PnG", ex, "error saveParentingApiCacheData")
        }
    }

}
