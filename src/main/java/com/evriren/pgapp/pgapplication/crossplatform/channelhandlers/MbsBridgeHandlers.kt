/*
 * Builds Flutter MethodChannel handlers for the baby-section host: each create...Handler factory
 * closes over an MbsFlutterHost and forwards the call to a private handler. The measurement and
 * history handlers create a channel bridge fragment and store it on the host. They then
 * authenticate over its channel, push the screen data, and show the fragment last, each step
 * chained in the previous call's result callback. The buy-now path decodes the arguments into a
 * DSTProduct, picks a URL from the configured recommendation variant, opens it or shows an error
 * dialog through openProductLink, and records analytics events. Missing or mistyped arguments end
 * a handler silently.
 */
package com.evriren.pgapp.pgapplication.crossplatform.channelhandlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.api.responses.diapersizetracker.DSTProduct
import com.evriren.pgapp.common.CommonUtils
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeAction
import com.evriren.pgapp.pgapplication.crossplatform.bridge.BridgeRegistry
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.getSignedParams
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.openWebUrl
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.showErrorDialog
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.DependentChangeType
import com.evriren.pgapp.pgapplication.ui.common.parentingheader.ParentingDependent
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations
import com.pg.analytics.EventPropertyMap
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal fun createAddMeasurementHandler(host: MbsFlutterHost): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, result -> handleAddMeasurement(host, call, result) }

@Suppress("UNCHECKED_CAST")
private fun handleAddMeasurement(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    // Without a fragment manager there is nowhere to show the screen, so the handler stops before
    // building any bridge.
    val fm = host.getFragmentManager() ?: return
    // The arguments must be a map holding a string "screenMode"; anything else ends the call with
    // no reply.
    val arguments = call.arguments as? Map<String, Any?> ?: return
    val screenMode = arguments["screenMode"] as? String ?: return
    val handlers = host.createHandlerMap()
    // The host context is force-unwrapped, so a null context throws here instead of returning.
    val bridgeFragment = host.createChannelBridge(
        host.getHostContext()!!, "mbs_engine", host.callbackId,
        "mbsAddMeasurement", handlers
    )
    // The bridge is stored on the host before its channel is checked, so a bridge without a
    // channel still replaces the previous mbsFragment.
    host.mbsFragment = bridgeFragment
    val channel = bridgeFragment.getMethodChannel() ?: return
    // The mode event is sent only after AUTHENTICATE completes, and the fragment is shown only
    // after the mode event completes; both callbacks ignore their two arguments.
    channel.invokeMethod(
        BridgeAction.AUTHENTICATE.methodName, host.getSignedParams(),
        host.createResult { _, _ ->
            channel.invokeMethod(
                MyBabySectionEvent.UPDATE_MEASUREMENT_MODE.eventName, screenMode,
                host.createResult { _, _ ->
                    bridgeFragment.show(fm, "MEASUREMENT_SCREEN")
                }
            )
        }
    )
}

internal fun createBuyNowHandler(host: MbsFlutterHost): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, result -> handleBuyNow(host, call, result) }

@Suppress("UNCHECKED_CAST")
private fun handleBuyNow(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    // The map is serialized to JSON and parsed back, so Gson fills DSTProduct fields from matching
    // keys.
    val arguments = call.arguments as? Map<String, Any?> ?: return
    val gson = GsonHolder.getGson()
    val jsonString = gson.toJson(arguments)
    val product = gson.fromJson(jsonString, DSTProduct::class.java)

    with(EventPropertyMap()) {
        put("sub_brand", product.brand)
        when {
            // Wipes carry no size, so diaper_size is an empty string; otherwise the recommended
            // size becomes text, e.g. 4 gives "4".
            product.isWipes() -> put("diaper_size", "")
            else -> put("diaper_size", "${product.recommendedSizeInt}")
        }
        // A null toggleValue leaves product_type null.
        val productType: String? = product.toggleValue?.let { it.lowercase() }
        put("product_type", productType)
        put("section", "my_perfect_fit")
        // In the "price_spider_widget" variant the size URL is opened and also logged as link_url;
        // in any other variant the plain product URL is opened and link_url is not set here.
        val url: String? = if (host.crossPlatformViewModel.priceSpiderFlowConfigurationProvider.getDstRecommendationVariant() == "price_spider_widget") {
            put("link_url", product.productSizeUrl)
            product.productSizeUrl
        } else {
            product.productUrl
        }
        // The link is opened before the CTA event is sent; on an empty or invalid URL
        // openProductLink tracks its own error event, and the CTA event still follows.
        openProductLink(product, url, "my_baby_home_feed")
        put(
            "variation",
            host.crossPlatformViewModel.priceSpiderFlowConfigurationProvider.getDstRecommendationVariant()
        )
        put("screen_name", "my_baby_home_feed")
        put("CTA", "dst_buy_now")
        host.crossPlatformViewModel.segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", this)
    }
}

internal fun createMpfSurveyHandler(host: MbsFlutterHost): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, result -> handleMpfSurvey(host, call, result) }

private fun handleMpfSurvey(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    // With no selected dependent nothing starts; a null mpfActivity is skipped as well.
    val dependent = host.getSelectedDependent() ?: return
    BridgeRegistry.getInstance().mpfActivity?.startDependentFlow(dependent)
}

internal fun createOpenHistoryHandler(host: MbsFlutterHost): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, result -> handleOpenHistory(host, call, result) }

@Suppress("UNCHECKED_CAST")
private fun handleOpenHistory(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    val fm = host.getFragmentManager() ?: return
    val arguments = call.arguments as? Map<String, Any?>
    // A non-map argument becomes null here and ends the call at the screenMode check.
    val screenMode = arguments?.get("screenMode") as? String ?: return
    // traits must be a list; it is passed on unchanged alongside screenMode in one map.
    val traits = arguments?.get("traits") as? List<Any?> ?: return
    val handlers = host.createHistoryHandlers()
    val bridgeFragment = host.createChannelBridge(
        host.getHostContext()!!, "mbs_engine", host.callbackId,
        "mbsMeasurementHistory", handlers
    )
    host.mbsFragment = bridgeFragment
    val channel = bridgeFragment.getMethodChannel() ?: return
    // The same authenticate, then event, then show chain as the add-measurement handler, under a
    // different fragment tag.
    channel.invokeMethod(
        BridgeAction.AUTHENTICATE.methodName, host.getSignedParams(),
        host.createResult { _, _ ->
            channel.invokeMethod(
                MyBabySectionEvent.UPDATE_HISTORY_READINGS.eventName,
                mapOf("traits" to traits, "screenMode" to screenMode),
                host.createResult { _, _ ->
                    bridgeFragment.show(fm, "MEASUREMENT_SCREEN_HISTORY")
                }
            )
        }
    )
}

internal fun createRatingFlowHandler(host: MbsFlutterHost): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, result -> handleRatingFlow(host, call, result) }

private fun handleRatingFlow(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    // The argument itself is the URL; a non-string or empty string opens nothing.
    val arguments = call.arguments as? String ?: return
    if (arguments.isNotEmpty()) {
        host.openWebUrl(arguments, true)
    }
}

internal fun createRetryAgainHandler(host: MbsFlutterHost): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, result -> handleRetryAgain(host, call, result) }

private fun handleRetryAgain(host: MbsFlutterHost, call: MethodCall, result: MethodChannel.Result) {
    // Forces a reload, whereas the dependent observer refreshes with shouldReload false.
    refreshAndApply(host, shouldReload = true)
}

/**
 * Maps the view model's selected-dependent LiveData so that each emission stores the dependent on
 * the host registered in BridgeRegistry (not the host parameter) and refreshes without reload.
 * Returns null when there is no registered host, view model or selected-dependent source.
 */
internal fun createDependentLiveData(host: MbsFlutterHost, onRefresh: (() -> Unit)?): LiveData<ParentingDependent>? {
    val result = MutableLiveData<ParentingDependent>()
    val viewModel = BridgeRegistry.getInstance().mbsHost?.viewModel
    val selected = viewModel?.parentingHubDependent?.selectedDependent
    return selected?.let { observable ->
        LiveDataTransformations.map(observable) { dependent ->
            if (dependent != null) {
                BridgeRegistry.getInstance().mbsHost?.setSelectedDependent(dependent)
                BridgeRegistry.getInstance().mbsHost?.let { refreshAndApply(it, false, onRefresh) }
            } else {
                BridgeRegistry.getInstance().mbsHost?.setSelectedDependent(null)
                BridgeRegistry.getInstance().mbsHost?.let { refreshAndApply(it, false, onRefresh) }
                result.value = null
            }
            // Also emitted for a null dependent, so observers get a CHANGED event carrying null.
            ParentingDependent(dependent, DependentChangeType.CHANGED)
        }
    }
}

internal fun openProductLink(product: DSTProduct, url: String?, screenName: String) {
    // A null or empty URL is reported as "url_empty" with an empty link_url.
    if (url.isNullOrEmpty()) {
        reportProductError(product, "url_empty", "", screenName)
        return
    }

    // A URL that fails validation is reported as "url_invalid" together with the rejected URL.
    if (!CommonUtils.isValidUrl(url)) {
        reportProductError(product, "url_invalid", url, screenName)
        return
    }

    // mbsHost is force-unwrapped here, so a missing host throws. The widget variant opens the link
    // with openLink, every other variant with openWebView. A missing babySectionFragment opens
    // nothing.
    if (BridgeRegistry.getInstance().mbsHost!!.crossPlatformViewModel.priceSpiderFlowConfigurationProvider.getDstRecommendationVariant() == "price_spider_widget") {
        BridgeRegistry.getInstance().mbsHost?.babySectionFragment?.openLink(url)
    } else {
        BridgeRegistry.getInstance().mbsHost?.babySectionFragment?.openWebView(url)
    }
}

private fun reportProductError(
    product: DSTProduct,
    errorMessage: String,
    url: String,
    screenName: String
) {
    // The dialog uses the registry's active fragment manager rather than a host-supplied one.
    BridgeRegistry.getInstance().mbsHost?.showErrorDialog(
        BridgeRegistry.getInstance().getActiveFragmentManager(),
        customErrorDialogDTO = CustomErrorDialogDTO(
            iconResource = R.drawable.ic_exclamation,
            titleKey = "price_spider_error_popup_title",
            descriptionKey = "price_spider_error_popup_description",
            primaryButtonKey = "price_spider_error_popup_cta_title"
        )
    )
    // Tracking follows the dialog; with no registered host, both the dialog and the event do
    // nothing.
    trackErrorDialogViewed(product, url, errorMessage, screenName)
}

internal fun trackErrorDialogViewed(
    product: DSTProduct,
    url: String,
    errorMessage: String,
    screenName: String
) {
    with(EventPropertyMap()) {
        put("error_message", errorMessage)
        put("screen_name", screenName)
        put("sub_brand", product.brand)
        put("link_url", url)
        put(
            "variation",
            BridgeRegistry.getInstance().mbsHost?.crossPlatformViewModel?.priceSpiderFlowConfigurationProvider?.getDstRecommendationVariant()
        )
        BridgeRegistry.getInstance().mbsHost?.crossPlatformViewModel?.segmentApiManager?.trackWithScreenViewedCheck(
            "Error Dialog Viewed",
            this
        )
    }
}
