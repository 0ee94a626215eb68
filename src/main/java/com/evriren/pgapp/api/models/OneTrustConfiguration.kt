/*
 * Groups consent settings: a feature switch that defaults to off, plus non-null preset domain,
 * locale, group and version strings.
 */
package com.evriren.pgapp.api.models

data class OneTrustConfiguration(
    var featureEnabled: Boolean = false,
    var domainUrl: String = "cdn.cookielaw.org",
    var domainId: String = "YOUR_ONETRUST_DOMAIN_ID",
    var countryCode: String = "US",
    var language: String = "en",
    var groupId: String = "4",
    var versionName: String = "3.49.0"
)
