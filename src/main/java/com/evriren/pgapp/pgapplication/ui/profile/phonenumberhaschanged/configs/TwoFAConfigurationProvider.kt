/*
 * Reads the two-factor settings from a remote-config string and parses it as JSON into
 * TwoFAConfiguration with the shared Gson instance. The private parser throws on bad or missing
 * data. The public getter catches that, logs it and substitutes a default-constructed model, so
 * callers always get a usable object.
 */
package com.evriren.pgapp.pgapplication.ui.profile.phonenumberhaschanged.configs

import com.evriren.pgapp.api.models.phonenumberhaschanged.TwoFAConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class TwoFAConfigurationProvider @Inject constructor(private val pgFireBaseRemoteConfigs: PgFirebaseRemoteConfigs){

    private fun parseTwoFAConfiguration(): TwoFAConfiguration {
        val remoteConfigValue = pgFireBaseRemoteConfigs.getStringValue(TWO_FA_CONFIGURATION)
        // Any failure here, including the null check below, leaves as TwoFAConfigurationException,
        // with the raw remote value in the message for diagnosis.
        try {
            val twoFAConfiguration =
                GsonHolder.getGson().fromJson(remoteConfigValue, TwoFAConfiguration::class.java) as TwoFAConfiguration?
            if (twoFAConfiguration != null) {
                return twoFAConfiguration
            }
            throw TwoFAConfigurationException("value for $TWO_FA_CONFIGURATION is null json was $remoteConfigValue", NullPointerException())
        }catch (e: Exception){
            throw TwoFAConfigurationException("Unable to parse $TWO_FA_CONFIGURATION from remote config.json was $remoteConfigValue", e)
        }
    }

    fun getTwoFAConfiguration(): TwoFAConfiguration {
        return try {
            parseTwoFAConfiguration()
        }catch (e: Exception){
            Logger.errorException("PnG",e,"returning new twoFAConfiguration instance of model as exception occurred")
            // The fallback holds whatever defaults the TwoFAConfiguration constructor sets, so
            // callers never see the parse failure.
            TwoFAConfiguration()
        }
    }

    private companion object {
        private const val TWO_FA_CONFIGURATION = "twoFAConfiguration"
    }
}
