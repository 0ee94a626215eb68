/*
 * Holds a user email and a flag that makes date of birth optional, which is off by default.
 */
package com.evriren.pgapp.api.models.registration

data class RegistrationDOBConfigs(
    val userEmail: String = "",
    val isDobOptional: Boolean = false
)
