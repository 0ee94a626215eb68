/*
 * Holds a list of default locales plus one fallback locale string.
 */
package com.evriren.pgapp.api.models

class MarketAvailableLocaleConfiguration(
    var defaultLocale: List<String> = emptyList(),
    var fallbackLocale : String = ""
)
