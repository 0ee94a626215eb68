package com.evriren.pgapp.pgapplication.ui.profile.dependent

import com.evriren.pgapp.common.logger.Logger

/**
 * Analytics of the add-baby flow that are reached without an injected tracker: the screen name of
 * an add-baby request is written to the analytics log.
 */
object DependentAnalytics {
    fun addBabyAnalytics(screenName: String) {
        Logger.debug("ANALYTICS", "add baby", screenName)
    }
}
