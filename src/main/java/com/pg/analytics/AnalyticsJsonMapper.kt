/*
 * Turns a nullable property map into a Segment JsonObject and drops entries whose value is null. A
 * null map yields an empty object. When a non-null screen_name entry is present, its text is also
 * stored through ScreenNameManager as the current screen.
 */
package com.pg.analytics

import com.segment.analytics.kotlin.core.utilities.toJsonElement
import javax.inject.Inject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class AnalyticsJsonMapper @Inject constructor(private val screenNameManager: ScreenNameManager) {

    fun toJsonObject(
        analyticsPropertyMap: HashMap<String, Any?>?
    ): JsonObject {
        analyticsPropertyMap?.let {
            val sanitisedMap = it.filterValues { value -> value != null }
            sanitisedMap["screen_name"]?.let { screenName ->
                screenNameManager.setScreenName(screenName.toString())
            }
            return JsonObject(sanitisedMap.toJsonElement().jsonObject)
        }
        return JsonObject(HashMap())
    }
}
