/*
 * Parses the explore card's remote config JSON with Gson into a HomeFeedParentingConfig and
 * exposes its A/B test group and name; both accessors parse again on every call and turn failures
 * into fallbacks.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.config

import com.evriren.pgapp.api.models.parentinghub.HomeFeedParentingConfig
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.abtesting.AbTestGroup
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingV3ConfigException
import javax.inject.Inject

class ExploreCardConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs,
) {
    fun fetchExploreCardConfig(): HomeFeedParentingConfig {
        val configJson = pgFirebaseRemoteConfigs.getConfigString("explore_card_info")

        // A null Gson result yields a default config; parse errors are rethrown wrapped, with the
        // raw JSON in the message.
        return try {
            GsonHolder.getGson()
                .fromJson(configJson, HomeFeedParentingConfig::class.java)
                ?: HomeFeedParentingConfig()
        } catch (cause: Exception) {
            throw ParentingV3ConfigException("Unable to parse parenting v3 remote config json value $configJson", cause)
        }
    }

    fun getAbTestGroup(): AbTestGroup {
        return try {
            // An unknown variant name makes valueOf throw, so it falls back to CONTROL_GROUP just
            // like a parse failure does.
            AbTestGroup.valueOf(fetchExploreCardConfig().abTestVariant)
        } catch (exception: Exception) {
            AbTestGroup.CONTROL_GROUP
        }
    }

    fun getAbTestName(): String = try {
        fetchExploreCardConfig().abTestName
    } catch (exception: Exception) {
        String()
    }
}
