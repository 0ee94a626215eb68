/*
 * Supplies one product's display colours and reports its CTA clicks to analytics. dstProduct must
 * be assigned first, because both colour getters and trackCtaClick read it and an unassigned
 * lateinit property throws.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen

import androidx.lifecycle.ViewModel
import com.evriren.pgapp.api.responses.diapersizetracker.DSTProduct
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap

class DstProductViewModel(
    val dstConfigProvider: MyBabyFeedConfig,
    private val segmentApiManager: AnalyticsTracker,
) : ViewModel() {

    lateinit var dstProduct: DSTProduct

    private val defaultColor = "#FFFFFF" // Default color applied

    // A missing tag colour falls back to the default; an empty one to the background colour
    val benefitTagColor2: String
        get() {
            val benefitTagColor = dstProduct.benefitTagColor ?: return defaultColor
            // For example, an empty tag colour with a null backgroundColor also ends at
            // defaultColor.
            return if (benefitTagColor.isEmpty()) dstProduct.backgroundColor ?: defaultColor else benefitTagColor
        }

    val benefitTextColor2: String
        get() = dstProduct.benefitTextColor?.takeIf { it.isNotEmpty() } ?: defaultColor
    /**
     * Sends the product's brand, recommended size and raw toggleValue as a "CTA Clicked" event.
     */
    fun trackCtaClick(screenName: String, cta: String) {
        val props = EventPropertyMap().apply {
            put("screen_name", screenName)
            put("variant", dstConfigProvider.ctaVariantName)
            put("CTA", cta)
            put("sub_brand", dstProduct.brand)
            put("diaper_size", "${dstProduct.recommendedSizeInt}")
            put("product_type", dstProduct.toggleValue)
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", props)
    }
}
