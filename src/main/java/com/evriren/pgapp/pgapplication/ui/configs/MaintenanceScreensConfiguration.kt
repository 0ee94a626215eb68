/*
 * Holds a single maintenance flag, enabled by default, as mutable data.
 */
package com.evriren.pgapp.pgapplication.ui.configs

data class MaintenanceScreensConfiguration(
    var isMaintenanceVisIdEnabled: Boolean = true
)
