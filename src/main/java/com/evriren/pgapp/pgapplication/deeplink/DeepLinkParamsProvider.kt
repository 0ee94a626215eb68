/*
 * Copies the string extras of a deep link Bundle into the generic DeeplinkParams fields and maps
 * those fields back into scanning and parenting hub navigation objects. Field names don't match
 * their content: feature holds entry_id, for example. The two mapping functions must therefore
 * stay in step with parseDeepLinkParameters. Missing extras become null, an empty string, 0 or
 * false, depending on which Bundle getter reads them.
 */
package com.evriren.pgapp.pgapplication.deeplink

import android.os.Bundle

import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.parentinghub.navigation.ParentingDeepLinkParams
import com.evriren.pgapp.pgapplication.ui.scanning.navigation.ScanningNavigation

import javax.inject.Inject

class DeepLinkParamsProvider @Inject constructor() {

    /**
     * category holds the screentoopen extra, so this is true only when that value is exactly
     * parentingV3.
     */
    private fun DeeplinkParams.isParentingV3(): Boolean {
        return "parentingV3" == category
    }

    /**
     * scanType is the screentoopen value, and targetUrlFallback is the alwaysOnRef extra.
     */
    fun toScanningNavigation(deepLinkParameters: DeeplinkParams) =
        ScanningNavigation(
            scanType = deepLinkParameters.category, targetUrlFallback = deepLinkParameters.alwaysOnRef
        )

    /**
     * Reads the fields filled by parseDeepLinkParameters: articleId from "entry_id", tab from
     * "tab_id", category from "category_id", article from "article_id", babyAge from "baby_age",
     * type from "type".
     */
    fun toParentingHubNavigation(deepLinkParameters: DeeplinkParams) =
        ParentingDeepLinkParams(
            articleId = deepLinkParameters.feature,
            tab = deepLinkParameters.description,
            category = deepLinkParameters.sourceName,
            article = deepLinkParameters.deeplinkLabel,
            babyAge = deepLinkParameters.fallbackUrl,
            type = deepLinkParameters.hint,
            isV3DeepLink = deepLinkParameters.isParentingV3()
        )


    fun parseDeepLinkParameters(extras: Bundle): DeeplinkParams {
        val deepLinkParameters = DeeplinkParams()
        // itemId is set only for home_retailer_connect; for any other screen it keeps its default.
        val screenToOpen = extras.getString("screentoopen")
        if ("home_retailer_connect" == screenToOpen) {
            deepLinkParameters.itemId = extras.getString("retailer")
        }
        deepLinkParameters.run {
            this.category = screenToOpen
            this.description = extras.getString("tab_id")
            this.sourceName = extras.getString("category_id")
            this.deeplinkLabel = extras.getString("article_id")
            this.feature = extras.getString("entry_id")
            this.fallbackUrl = extras.getString("baby_age")
            this.brand = extras.getString("id")
            this.productName = extras.getString("token")
            this.promoCode = extras.getString("dependentId")
            this.referrer = extras.getString("url")
            this.channel = extras.getString("surveyId")
            this.surveyCount = extras.getString("surveyCount")
        }
        // A missing or empty status leaves tracked untouched; "success" sets true and any other
        // non-empty value, such as "failed", sets false.
        extras.getString("status")?.let {
            if (it.isNotEmpty()) {
                deepLinkParameters.setTracked("success" == it)
            }
        }
        deepLinkParameters.alwaysOnRef = extras.getString("alwaysOnRef")
        // If fromText throws for this value, the exception is logged and screen keeps its default.
        val openMode = extras.getString("openMode")
        if (!openMode.isNullOrEmpty()) {
            try {
                deepLinkParameters.screen = DeeplinkScreen.fromText(openMode)
            } catch (e: Exception) {
                Logger.errorException("AppLog", e)
            }
        }
        // Bundle.getBoolean reads only Boolean extras, so a string "true" stored under tshirt
        // still gives false.
        deepLinkParameters.setPremium(extras.getBoolean("tshirt", false))
        // equals on a null String returns false, so a missing dontaskagain gives false, while
        // "TRUE" gives true because case is ignored.
        deepLinkParameters.setActive(
            extras.getString("dontaskagain").equals("true", true)
        )
        // A missing or non-int balance or points extra gives 0.
        deepLinkParameters.quantity = extras.getInt("balance", 0)
        deepLinkParameters.pageIndex = extras.getInt("points", 0)
        deepLinkParameters.setVisible(extras.getBoolean("isBirthpackReceipt", false))
        // The two-argument getString returns "" when the key is missing or holds null.
        deepLinkParameters.tag = extras.getString("scannedCode", "")
        deepLinkParameters.label = extras.getString("campaign_id", "")
        deepLinkParameters.extra = extras.getString("birthpack_code", "")
        deepLinkParameters.hint = extras.getString("type")
        deepLinkParameters.detail = extras.getString("braze_campaign_id", "")
        // A missing extra counts as "true"
        deepLinkParameters.setFlag((extras.getString("isValidationNeeded").equals("true", ignoreCase = true)
                || null == extras.getString("isValidationNeeded")))
        // Unlike isValidationNeeded, a missing show_popup reads as false.
        deepLinkParameters.setEnabled(extras.getString("show_popup").equals("true", true))
        // variant goes to trackingId and screen_name to campaignId; neither mapping function above
        // reads these fields.
        deepLinkParameters.trackingId = extras.getString("variant", "")
        deepLinkParameters.campaignId = extras.getString("screen_name", "")
        return deepLinkParameters
    }


}
