/*
 * Holds a personal-info link with enabled and external flags, both false by default.
 */
package com.evriren.pgapp.api.models

data class PersonalInfoLinkConfiguration(
    var isEnabled: Boolean = false,
    var link: String = "https://www.brand.example/privacy/english/mobile_dns_notice.shtml",
    var isExternal: Boolean = false
)
