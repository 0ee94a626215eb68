/*
 * Reads a boolean property of a Braze feature flag, always logging an impression of the flag
 * first, and returns the given default when the lookup yields null.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.braze.Braze
import javax.inject.Inject

class BrazeFeatureFlagHelper @Inject constructor(
    appBoyWrapper: BrazeFeedManager
) {

    val brazeLazy: Braze by lazy { appBoyWrapper.getBraze() }

    fun isFeatureFlagEnabled(flagId: String, property: String, default: Boolean): Boolean {
        brazeLazy.logFeatureFlagImpression(flagId)
        return brazeLazy.getFeatureFlag(flagId)?.getBooleanProperty(property) ?: default
    }
}
