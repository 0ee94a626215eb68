/*
 * Holds three authentication switches, each off unless set otherwise.
 */
package com.evriren.pgapp.api.models

data class OktaAuthenticationConfig(
    var isAccountLimitEnabled: Boolean = false,
    var canHideProgressBar: Boolean = false,
    var isOktaLogoutEnabled: Boolean = false
)
