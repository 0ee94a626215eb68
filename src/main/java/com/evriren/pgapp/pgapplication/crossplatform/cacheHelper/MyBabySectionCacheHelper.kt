/*
 * Saves, reads and deletes one JSON cache file of eligibility-for-map data. The file name comes
 * from the ELIGIBILITY_FOR_MAP cache type formatted with the current environment's name, so each
 * environment keeps its own file. Reads and writes go through JsonFileCache, and deletion goes
 * through CacheFileStore on an IO coroutine.
 */
package com.evriren.pgapp.pgapplication.crossplatform.cacheHelper

import android.content.Context
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.common.EnvironmentConfigImpl
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore
import com.evriren.pgapp.pgapplication.utilities.fileCache.CacheFileType
import com.evriren.pgapp.pgapplication.utilities.fileCache.JsonFileCache
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import javax.inject.Inject

class MyBabySectionCacheHelper @Inject constructor(
    private val cacheManager: JsonFileCache,
    private val configurator: EnvironmentConfigImpl,
    @param:ApplicationContext private val context: Context
) {
    /**
     * Any exception from the write is logged and swallowed, so callers cannot tell whether the
     * save succeeded.
     */
    fun saveEligibilityForMapApiCacheData(map: Map<*, *>?) {
        try {
            cacheManager.writeJson(
                data = map,
                fileName = CacheFileType.ELIGIBILITY_FOR_MAP.formatFileName(configurator.getEnvironment().name)
            )
        } catch (e: Exception) {
            Logger.errorException("PnG", e, "error saveEligibilityForMapApiCacheData")
        }
    }

    fun getEligibilityForMapApiCacheData(): Map<*, *>? {
        return try {
            // The TypeToken keeps the generic Map<String, Any> type for deserialization; only
            // IOException is turned into null, so any other failure, including a failed cast,
            // reaches the caller.
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val data: Map<*, *>? = cacheManager.readJson(
                fileName = CacheFileType.ELIGIBILITY_FOR_MAP.formatFileName(configurator.getEnvironment().name),
                type = type
            ) as Map<*, *>?
            data
        } catch (_: IOException) { // File not found or read error
            null
        }
    }

    fun clearEligibilityForMap() {
        // The cache file is deleted in the background
        CoroutineScope(Dispatchers.IO).launch {
            CacheFileStore.deleteCacheFile(
                context,
                CacheFileType.ELIGIBILITY_FOR_MAP.formatFileName(configurator.getEnvironment().name)
            )
        }
    }
}
