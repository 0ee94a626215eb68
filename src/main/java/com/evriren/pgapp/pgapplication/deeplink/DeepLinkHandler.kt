/*
 * Turns a deep link string into DeeplinkParams. DeeplinkIntentBuilder builds an Intent, and the
 * link's host is checked against the three host constants. The raw link is stored in
 * DeepLinkFlowData, and the intent extras are parsed by DeepLinkParamsProvider. The provider also
 * maps the result to parenting hub navigation.
 */
package com.evriren.pgapp.pgapplication.deeplink

import android.content.Intent

import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable

import javax.inject.Inject

/**
 * Only links whose host equals one of these three values are parsed into parameters.
 */
const val HOST_BRAZE = "brand.example"
const val HOST_ADJUST = "yryy.adj.st"
const val HOST_GENERIC = "generic"

class DeepLinkHandler @Inject constructor(
    private val deepLinkHelper: DeeplinkIntentBuilder,
    private val deepLinkFlowData: DeepLinkFlowData,
    private val deepLinkParamsProvider: DeepLinkParamsProvider
) {

    /**
     * Returns null for a null intent, data or host, for missing extras, or for any other host.
     * deepLinkUrl is still stored for any link with a host, even when null is returned.
     */
    private fun buildDeepLinkParameters(intent: Intent?): DeeplinkParams? {
        var params: DeeplinkParams? = null

        if (intent != null && intent.data != null) {

            intent.data?.host?.let { host ->

                deepLinkFlowData.deepLinkUrl = intent.dataString.coalesceNullable()

                intent.extras?.let {

                    params = when (host) {

                        HOST_ADJUST, HOST_BRAZE, HOST_GENERIC -> {
                            deepLinkParamsProvider.parseDeepLinkParameters(it)
                        }

                        else -> {
                            null
                        }
                    }

                }
            }
        }
        return params
    }


    fun toParentingHubNavigation(deepLinkParameters: DeeplinkParams) =
        deepLinkParamsProvider.toParentingHubNavigation(deepLinkParameters)

    fun parseDeepLink(deepLink: String): DeeplinkParams? {
        val intent = deepLinkHelper.buildIntent(deepLink)
        return buildDeepLinkParameters(intent)
    }
}
