/*
 * Holds donation feature settings; every field has a default, so the no-argument form is disabled.
 */
package com.evriren.pgapp.api.models.donation

data class DonationFeatureConfigurationModel(
    val isFeatureEnabled: Boolean = false,
    val scanSuccessLearnMoreLink: String = "",
    val sideMenu: SideMenu = SideMenu(),
    val openScanSuccessLearnMoreExternal: Boolean = false
) {
    /**
     * Side menu settings, which also have defaults throughout and stay disabled unless values are
     * given.
     */
    data class SideMenu(
        val iconLink: String = "",
        val isEnabled: Boolean = false,
        val isExternal: Boolean = false,
        val link: String = ""
    )
}
