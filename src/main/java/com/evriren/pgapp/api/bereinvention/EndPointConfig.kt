/*
 * A single on/off flag for one endpoint group, with no default.
 */
package com.evriren.pgapp.api.bereinvention

data class EndPointConfig(
    val isEnabled: Boolean,
)
