package com.evriren.pgapp.pgapplication.ui.badges

import com.evriren.pgapp.api.responses.badges.BadgesResponse
import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore
import javax.inject.Inject

/**
 * Store for badges flow data (the badges response)
 */
class BadgesFlowDataStore @Inject constructor() : KeyValueStore() {

    companion object {
        private const val BADGES_FLOW_DATA = "badges_flow_data"
    }

    /**
     * Get the stored badges flow data
     * @return BadgesResponse or null if not set
     */
    fun getBadgesFlowData(): BadgesResponse? {
        return getValue(BADGES_FLOW_DATA) as BadgesResponse?
    }

    /**
     * Check if badges flow data is currently stored
     * @return true if data exists, false otherwise
     */
    fun hasBadgesFlowData(): Boolean {
        // Storing null through setBadgesFlowData also makes this false.
        return getBadgesFlowData() != null
    }

    /**
     * Set the badges flow data
     * @param badgesResponse The badges response to store
     */
    fun setBadgesFlowData(badgesResponse: BadgesResponse?) {
        // Accepts null, which callers then see as no data present.
        putValue(BADGES_FLOW_DATA, badgesResponse)
    }
}
