/*
 * Fetches the parenting hub configuration from ParentingHubConfigProvider. On any Exception it
 * logs the error and returns a default ParentingHubConfiguration instead.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.base

import com.evriren.pgapp.api.models.parentinghub.ParentingHubConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider
import javax.inject.Inject

class ParentingHubConfigLoader @Inject constructor(
    private val parentingV3ConfigProvider: ParentingHubConfigProvider
) {

    fun loadConfiguration(): ParentingHubConfiguration {
        return try {
            parentingV3ConfigProvider.getConfiguration()
        } catch (e: Exception) {
            Logger.errorException("PnG",e, "returning new instance of ParentingHubV2Configuration as exception occurred")
            ParentingHubConfiguration()
        }
    }
}
