/*
 * Serializable settings: a version plus optional lists of package names, permission groups, hashes
 * and whitelisted installation sources.
 */
package app.checks

import kotlinx.serialization.Serializable

/**
 * With null defaults, kotlinx decoding accepts input lacking any list field.
 */
@Serializable
data class IntegrityConfig(
    val version: String,
    val packageNames: List<String>? = null,
    val permissions: List<List<String>>? = null,
    val hashes: List<String>? = null,
    val installationSourcesWhitelist: List<String>? = null
)
