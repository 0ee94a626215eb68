/*
 * Reads two JSON strings from remote config and turns them into model objects with the shared Gson
 * instance. The sign-up flow configuration is never absent: any read or parse failure is logged
 * and replaced with a default-constructed instance. The VPS configuration is nullable instead, and
 * a failure only leaves it null after the error is logged.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.signupflow

import com.evriren.pgapp.api.models.registration.SignUpFlowConfiguration
import com.evriren.pgapp.api.vps.VPSConfig
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class SignUpFlowConfigProvider @Inject constructor(
    private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs
) {

    private fun parseSignUpFlowConfiguration(): SignUpFlowConfiguration {
        val json = pgFirebaseRemoteConfigs.getConfigString("signUpFlowConfiguration")
        // Both a null result from Gson and any parsing error end in
        // SignUpFlowConfigurationException. The null case is thrown inside this try, so the catch
        // below wraps it once more as the cause.
        try {
            return GsonHolder.getGson().fromJson(json, SignUpFlowConfiguration::class.java)
                ?: throw SignUpFlowConfigurationException(
                    "signUpFlowConfiguration is null, json is $json",
                    NullPointerException()
                )
        } catch (e: Exception) {
            throw SignUpFlowConfigurationException(
                "Unable to parse signUpFlowConfiguration remote config json value $json",
                e
            )
        }
    }

    private fun defaultSignUpFlowConfiguration(): SignUpFlowConfiguration {
        return SignUpFlowConfiguration()
    }

    fun getSignUpFlowConfiguration(): SignUpFlowConfiguration {
        return try {
            parseSignUpFlowConfiguration()
        } catch (e: Exception) {
            Logger.errorException(
                "PnG",
                e,
                "returning new instance of SignUpFlowConfiguration as exception occurred"
            )
            defaultSignUpFlowConfiguration()
        }
    }

    fun getVpsConfig(): VPSConfig? {
        // Stays null if reading or parsing throws. Otherwise it holds whatever Gson returns, which
        // may itself be null.
        var vpsConfig: VPSConfig? = null
        try {
            val vpsConfigString = pgFirebaseRemoteConfigs.getConfigString("vpsConfig")
            vpsConfig = GsonHolder.getGson().fromJson(vpsConfigString, VPSConfig::class.java)
        } catch (e: Exception) {
            Logger.errorException(
                "PnG",
                e,
                "returning new instance of VPS configuration as exception occurred"
            )
        }

        return vpsConfig
    }
}
