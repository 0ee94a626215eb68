/*
 * Loads the donation feature configuration as JSON from remote config under
 * "donationFeatureConfiguration" and parses it with the shared Gson instance. A null result and
 * any parse failure are both wrapped in DonationConfigurationException carrying the raw JSON.
 * getDonationConfig catches any Exception, logs it and falls back to a default-constructed model,
 * so callers always get a model.
 */
package com.evriren.pgapp.pgapplication.ui.donation.configs

import com.evriren.pgapp.api.models.donation.DonationFeatureConfigurationModel
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class DonationConfigLoader @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs
) {

    fun getDonationConfig(): DonationFeatureConfigurationModel = try {
        parseDonationConfig()
    } catch (exception: Exception) {
        Logger.errorException("PnG", exception, "returning new getDonationConfigurationModel instance of model as exception occurred")
        DonationFeatureConfigurationModel()
    }

    private fun parseDonationConfig(): DonationFeatureConfigurationModel {
        val json = remoteConfigs.getConfigString(
            "donationFeatureConfiguration",
        )
        try {
            return GsonHolder.getGson().fromJson(
                json,
                DonationFeatureConfigurationModel::class.java
            ) ?: throw DonationConfigurationException(
                "value for donationFeatureConfiguration is null json was $json",
                NullPointerException()
            )
        } catch (exception: Exception)
        {
            throw DonationConfigurationException(
                "Unable to parse donationFeatureConfiguration from remote config.json was $json",
                exception
            )
        }
    }
}
