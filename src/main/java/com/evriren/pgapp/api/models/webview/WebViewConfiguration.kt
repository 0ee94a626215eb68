/*
 * Holds a mutable list of domains and a query-parameter string, both empty by default.
 */
package com.evriren.pgapp.api.models.webview

data class WebViewConfiguration(
    var domains: List<String> = emptyList(),
    var queryParamsToAdd: String = ""
)
