/*
 * Holds an enable flag, three link-hiding flags and a menu list, all off or empty by default.
 */
package com.evriren.pgapp.api.models

data class LegalMentionConfiguration(
    var isEnabled: Boolean = false,
    var hideProcterAndGambleTncLink: Boolean = false,
    var hidePampersClubTncLink: Boolean = false,
    var hidePrivacyAndCookiePolicyLink: Boolean = false,
    var menus: List<MenuData> = emptyList()
)
