/*
 * Parses the maintenanceScreensConfig remote-config string with Gson into a
 * MaintenanceScreensConfiguration again on every read of the property, with nothing cached. A null
 * result, which Gson gives for empty input, or any exception during fetch or parse falls back to a
 * default-constructed configuration.
 */
package com.evriren.pgapp.pgapplication.ui

import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.ui.configs.MaintenanceScreensConfiguration
import javax.inject.Inject

class MaintenanceScreensConfigProvider @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs,
) {
    val maintenanceScreensConfiguration: MaintenanceScreensConfiguration
        get() = try {
            GsonHolder.getGson().fromJson(
                remoteConfigs.getConfigString("maintenanceScreensConfig"),
                MaintenanceScreensConfiguration::class.java,
            ) ?: MaintenanceScreensConfiguration()
        } catch (ex: Exception) {
            MaintenanceScreensConfiguration()
        }
}
