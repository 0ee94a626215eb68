/*
 * Holds two nullable settings that stay null unless given, unlike empty-string defaults.
 */
package com.evriren.pgapp.api.models.threatmetrix

data class ThreatMetrixConfiguration(
    val orgId: String? = null,
    val fpServer: String? = null
)
