/*
 * Builds the web view configuration from a remote config string parsed as JSON with Gson, and
 * answers whether a domain appears in its domains list.
 */
package com.evriren.pgapp.pgapplication.ui.common.providers

import com.evriren.pgapp.api.models.webview.WebViewConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class WebViewConfigProvider
    @Inject
    constructor(private val pgFirebaseRemoteConfigs: PgFirebaseRemoteConfigs) {

    // Reads and parses the remote value on each call, so nothing is cached; the non-null assertion
    // sends a null parse result to the default as well.
    fun loadWebViewConfiguration(): WebViewConfiguration {
        val configString = pgFirebaseRemoteConfigs.getConfigString("webViewConfiguration")
        return try {
            GsonHolder.getGson().fromJson(configString, WebViewConfiguration::class.java)!!
        } catch (e: Exception) {
            // A missing or malformed remote value falls back to a default configuration
            Logger.errorException("AppLog", e, "returning new instance of WebView Configuration as exception occurred")
            WebViewConfiguration()
        }
    }

    fun isDomainAllowed(urlDomain: String): Boolean {
        return loadWebViewConfiguration().domains.contains(urlDomain)
    }

}
