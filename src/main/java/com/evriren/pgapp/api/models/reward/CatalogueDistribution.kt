/*
 * Describes a catalogue distribution; distributionId and distributionDetails have no defaults, so
 * callers must pass them, possibly as null.
 */
package com.evriren.pgapp.api.models.reward

data class CatalogueDistribution(
    val id: String? = "",
    val distributionId: Int?,
    val distributionDetails: String?,
    val outOfStock: Boolean = false
)
