/*
 * Carries one discovery banner whose fields may each be null; implementing Serializable permits
 * standard Java serialization of it.
 */
package com.evriren.pgapp.api.responses

import java.io.Serializable

data class DiscoveryBanner(
    val variant: String?,
    val headline: String?,
    val image: String?,
    val ctaButtonText: String?,
    val id: String?
): Serializable
