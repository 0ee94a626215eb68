/*
 * A configuration record with a base URL, a key, optional per-area toggles and an overall flag;
 * every field has a default, so it can be built empty.
 */
package com.evriren.pgapp.api.bereinvention

data class BeConfigResp(
    val beriBaseURL: String = "",
    val beriSubscriptionKey: String = "",
    var catalogue: EndPointConfig? = null,
    var auth: EndPointConfig? = null,
    var donation: EndPointConfig? = null,
    var mpf: EndPointConfig? = null,
    var alwaysOnScan: EndPointConfig? = null,
    var version: String = "",
    var module: String = "",
    var isEnabled: Boolean = false
)
