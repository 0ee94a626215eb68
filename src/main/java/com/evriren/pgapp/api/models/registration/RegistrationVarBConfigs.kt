/*
 * Carries one mutable list of idfaConsentUsers strings, which starts as an empty ArrayList.
 */
package com.evriren.pgapp.api.models.registration

data class RegistrationVarBConfigs(
    var idfaConsentUsers: List<String> = ArrayList()
)
