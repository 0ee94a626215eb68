/*
 * Serializable holder pairing a version string with a string data payload.
 */
package app.checks

import kotlinx.serialization.Serializable

@Serializable
data class SignedEnvelope(
    val version: String,
    val data: String,
)
