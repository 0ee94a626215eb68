package com.evriren.pgapp.api.bereinvention.provider

import com.evriren.pgapp.api.bereinvention.BeConfigResp
import com.evriren.pgapp.api.bereinvention.EndPointConfig
import com.evriren.pgapp.app.di.annotations.scope.ApplicationScoped
import javax.inject.Inject

@ApplicationScoped
class CatalogueBeConfigProvider @Inject constructor(
    private val beConfigFirebaseProvider: CatalogueBeConfigFirebaseProvider
) {

    // Gets the base URL from the config
    private fun getBaseURL() = beConfigFirebaseProvider.getBeConfigResp()?.beriBaseURL ?: ""


    // Adds a parameter url
    fun addParamToUrl(endpoint: String, param: String, value: String): String {
        // String.replace swaps every occurrence. "/orders/[order_id]" with "42" gives
        // "/orders/42". A placeholder that is absent leaves the endpoint unchanged.
        return endpoint.replace(param, value)
    }

    // Gets the subscription key from the config
    fun getSubscriptionKey() =
        beConfigFirebaseProvider.getBeConfigResp()?.beriSubscriptionKey ?: ""


    // Checks if the config is enabled for the provided endpoint config
    fun isEnabled(config: EndPointConfig?): Boolean =
        config?.isEnabled ?: false

    fun getBeConfig(): BeConfigResp {
        // Falls back to a default BeConfigResp rather than returning null.
        return beConfigFirebaseProvider.getBeConfigResp() ?: BeConfigResp()
    }

    /**
     * Uses the "/api" segment. Base "b/", module "m", endpoint "/x" gives "b/m/api/x". With no
     * config the base is empty.
     */
    fun getUrl(module: String, endpoint: String) = "${getBaseURL()}$module/api$endpoint"
}
