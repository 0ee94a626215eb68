/*
 * Holds account deletion settings, defaulting to disabled with no reasons.
 */
package com.evriren.pgapp.api.models

data class AccountDeletionConfiguration(
    var isFeatureEnabled: Boolean = false,
    var accountDeletionReasons: List<Reason> = emptyList(),
    var eventPropertySkip: String = ""
)
