/*
 * Holds change-email link settings, with both flags off by default and a preset link.
 */
package com.evriren.pgapp.api.models

data class ChangeEmailLinkConfiguration(
    var isEnabled: Boolean = false,
    var isExternal: Boolean = false,
    var link: String = "https://www.brand.example/privacy/english/mobile_dns_notice.shtml"
)
