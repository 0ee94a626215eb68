/*
 * Reads the offers screen configuration as a JSON string from Firebase Remote Config and parses it
 * with the shared Gson instance into an OffersScreenConfiguration.
 */
package com.evriren.pgapp.pgapplication.ui.offers

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.ui.configs.OffersScreenConfiguration
import javax.inject.Inject

class OffersScreenConfigProvider @Inject constructor (
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
){


    fun getOffersScreenConfiguration(): OffersScreenConfiguration {
        return try {
            // A null parse result and any exception thrown while reading or parsing both fall back
            // to a default-constructed configuration, so callers never get null.
            GsonHolder.getGson().fromJson(pgFirebaseRemoteConfigs.getStringValue("offersScreenConfiguration"), OffersScreenConfiguration::class.java)?: OffersScreenConfiguration()
                        } catch (e: Exception) {

            OffersScreenConfiguration()
        }
    }



}
