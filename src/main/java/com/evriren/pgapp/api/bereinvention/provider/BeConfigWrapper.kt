/*
 * Wraps one module's BeConfigResp to build request URLs and expose its key, version and enabled
 * state.
 */
package com.evriren.pgapp.api.bereinvention.provider

import com.evriren.pgapp.api.bereinvention.BeConfigResp
import com.evriren.pgapp.api.bereinvention.Module

data class BeConfigWrapper(
    val appModule: Module,
    val beConfigResp: BeConfigResp
) {

    private fun getBaseURL() = beConfigResp.beriBaseURL

    fun addParamToUrl(endpoint: String, param: String, value: String): String =
        endpoint.replace(param, value)

    val subscriptionKey: String
        get() = beConfigResp.beriSubscriptionKey

    val version: String
        get() = beConfigResp.version

    /**
     * With base "b/", module "m" and endpoint "/e" the result is "b/m/api/e"; no separators are
     * added between the parts.
     */
    fun getUrl(endpoint: String) = "${getBaseURL()}${appModule.module}/api$endpoint"

    /**
     * True only when the base URL and subscription key are non-empty and the config's own flag is
     * set.
     */
    val isEnabled: Boolean
        get() = getBaseURL().isNotEmpty() && subscriptionKey.isNotEmpty() && beConfigResp.isEnabled
}
