/*
 * Exposes the home section of the actionCardsConfiguration remote-config JSON as separate
 * properties. Each public getter reads home, which reads configuration, which reads
 * configurationString, so every property read fetches and parses the JSON again.
 */
package com.evriren.pgapp.pgapplication.ui.actioncards

import com.evriren.pgapp.api.models.actioncards.ActionCardsConfiguration
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class ActionCardsConfigProvider @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs,
) {

    val isEnabled2: Boolean
        get() = home.isEnabled

    val variant2: String
        get() = home.variant

    val cardType2: String
        get() = home.cardType

    val autoRotateDuration2: Long
        get() = home.autoRotateDuration

    val isApiCallAllowed2: Boolean
        get() = home.isApiCallAllowed

    private val home: ActionCardsConfiguration.Home
        get() = configuration.home

    private val configuration: ActionCardsConfiguration
        get() {
            val configurationString = configurationString
            // Only a null parse result, as Gson gives for empty input, falls back to a default
            // ActionCardsConfiguration. There is no try here, so malformed JSON makes Gson throw
            // to the caller of any public property.
            val actionCardsConfig = GsonHolder.getGson().fromJson(
                configurationString,
                ActionCardsConfiguration::class.java,
            )
            return actionCardsConfig ?: ActionCardsConfiguration()
        }

    private val configurationString: String
        get() = remoteConfigs.getConfigString("actionCardsConfiguration")
}
