/*
 * Builds the MethodChannel handlers that the Flutter side calls on MpfFlutterActivity. Each one is
 * an extension on the activity, so it can reach the activity's view models and finishFlow.
 * Incoming arguments are loosely typed maps or strings. Map payloads become typed responses by
 * serializing them to JSON with Gson and parsing the JSON back. Several handlers close the flow
 * through finishFlow, and none of these handlers replies through the channel's result object.
 */
package com.evriren.pgapp.pgapplication.crossplatform.mpf

import android.content.Intent
import com.evriren.pgapp.api.responses.diapersizetracker.DSTProduct
import com.evriren.pgapp.api.responses.diapersizetracker.DSTSubmitQuestionnaireResponse
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.crossplatform.bridge.common.openWebUrl
import com.evriren.pgapp.pgapplication.crossplatform.channelhandlers.openProductLink
import com.evriren.pgapp.pgapplication.ui.recommendationscreen.RecommendationScreenActivity
import io.flutter.plugin.common.MethodChannel

fun MpfFlutterActivity.getBuyNowListener(): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, _ ->
        val productMap = call.arguments as? Map<*, *> ?: return@MethodCallHandler
        val gson = GsonHolder.getGson()
        // The round trip through JSON lets Gson map the untyped channel map onto DSTProduct's
        // fields, and keys that match no field are dropped.
        val productJson = gson.toJson(productMap)
        val product: DSTProduct = gson.fromJson(productJson, DSTProduct::class.java)

        // The configured variant picks the link: "price_spider_widget" opens productSizeUrl, and
        // any other value opens productUrl.
        openProductLink(
            product = product,
            url = if (crossPlatformViewModel.priceSpiderFlowConfigurationProvider.getDstRecommendationVariant() == "price_spider_widget") product.productSizeUrl else product.productUrl,
            screenName = "recommended_size"
        )
    }

fun MpfFlutterActivity.getExitFlowListener(): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { _, _ -> finishFlow() }

fun MpfFlutterActivity.getRecoScreenListener(): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, _ ->
        val data = call.arguments as? Map<*, *> ?: return@MethodCallHandler
        // Without a dependent set by openDependentFlow, the survey result is dropped and the
        // Flutter flow stays open.
        val dependent = this.dependent ?: return@MethodCallHandler
        val gson = GsonHolder.getGson()
        val surveyData = gson.fromJson(
            gson.toJson(data),
            DSTSubmitQuestionnaireResponse::class.java
        )

        // The stored survey response is cleared before the branch, so it is cleared both when the
        // recommendation screen opens and when the flow finishes.
        mpfViewModel.diaperSizeTrackerHelper.clearSurveyResponse()
        val products = surveyData.products
        // The recommendation screen opens only if it is enabled and the product list holds at
        // least one item. For example, an empty list or a disabled flag falls through to
        // finishFlow.
        if (mpfViewModel.diaperSizeTrackerConfigurationProvider.isRecommendationScreenEnabled && products != null) {
            if (products.size > 0) {
                Intent(activity, RecommendationScreenActivity::class.java).apply {
                    putParcelableArrayListExtra("products", ArrayList(products))
                    putExtra("key_dependent", dependent)
                    // The dependent is also stored as the selected parenting-hub dependent before
                    // the screen starts.
                    mpfViewModel.parentingHubDependent.setSelectedParentingHubDependent(dependent)
                    activity.startActivity(this)
                }
                // Returning here skips finishFlow, so the Flutter screen is not finished on this
                // path.
                return@MethodCallHandler
            }
        }
        finishFlow()
    }

fun MpfFlutterActivity.getRewardsBannerListener(): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, _ ->
        val deeplinkUrl = call.arguments as? String
        if (deeplinkUrl?.isNotEmpty() == true) {
            // The deep link is queued as a pending action before finishFlow runs. Empty or
            // non-string arguments do nothing and leave the flow open.
            this.addPendingAction("PERFORM_PENDING_DEEP_LINK") { deeplinkUrl }
            finishFlow()
        }
    }

fun MpfFlutterActivity.getShowSurveyCelebrationListener(): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { _, _ -> finishFlow(isEligible = false, showCelebration = true) }

fun MpfFlutterActivity.openUrlListener(): MethodChannel.MethodCallHandler =
    MethodChannel.MethodCallHandler { call, _ ->
        val url = call.arguments as? String
        if (url?.isNotEmpty() == true) {
            // The same handler serves VIEW_RATING, EXPLORE_MORE and OPEN_URL in getParams, and
            // each call scrolls to an anchor.
            openWebUrl(url, scrollToAnchor = true)
        }
    }
