package com.evriren.pgapp.api.bereinvention.provider

import com.evriren.pgapp.api.bereinvention.BeConfigResp
import com.evriren.pgapp.api.bereinvention.EndPointConfig
import com.evriren.pgapp.app.di.annotations.scope.ApplicationScoped
import javax.inject.Inject

@ApplicationScoped
class MpfBeConfigProvider @Inject constructor(
    private val beConfigFirebaseProvider: MpfBeConfigFirebaseProvider
) {

    // Gets the base URL from the config
    private fun getBaseURL() = beConfigFirebaseProvider.getMpfBeConfigResp()?.beriBaseURL ?: ""


    // Adds a parameter to the URL
    fun addParamToUrl(endpoint: String, param: String, value: String): String {
        // Every occurrence of param is replaced. A missing placeholder leaves the endpoint as it
        // is.
        return endpoint.replace(param, value)
    }

    // Gets the subscription key from the config
    fun getSubscriptionKey() =
        beConfigFirebaseProvider.getMpfBeConfigResp()?.beriSubscriptionKey ?: ""


    // Checks if the config is enabled for the provided endpoint config
    fun isEnabled(config: EndPointConfig?): Boolean =
        config?.isEnabled ?: false

    fun getBeConfig(): BeConfigResp {
        // Falls back to a default BeConfigResp rather than returning null.
        return beConfigFirebaseProvider.getMpfBeConfigResp() ?: BeConfigResp()
    }

    /**
     * Base "b/", module "m", endpoint "/x" gives "b/m/api/x". No slash is inserted, and an empty
     * base leaves a relative path.
     */
    fun   getUrl(module: String, endpoint: String) = "${getBaseURL()}$module/api$endpoint"
}
