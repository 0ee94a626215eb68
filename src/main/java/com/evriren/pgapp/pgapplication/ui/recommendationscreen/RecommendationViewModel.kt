/*
 * Holds the recommendation screen's product list, derived toggle and colour lists, baby name and
 * analytics calls. setProducts must run first: it sorts the products by order and fills the map
 * and colour lists that the toggle, theme and product-click members then read by position. Link
 * choice and tracking depend on the price spider variant and enable flag.
 */
package com.evriren.pgapp.pgapplication.ui.recommendationscreen

import android.util.Log
import androidx.lifecycle.ViewModel
import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.responses.diapersizetracker.DSTProduct
import com.evriren.pgapp.common.RegionChecker
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.feed.MyBabyFeedConfig
import com.evriren.pgapp.pgapplication.ui.home.feed.PriceSpiderFlowConfig
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.unescapeUnicode
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import java.util.HashMap
import javax.inject.Provider

class RecommendationViewModel(
    val dstConfigProvider: MyBabyFeedConfig,
    private val segmentApiManager: AnalyticsTracker,
    private val translationManager: TranslationStore,
    private val priceSpiderFlowConfigurationProvider: PriceSpiderFlowConfig,
    private val featureTogglesProvider: Provider<RegionChecker>?
) : ViewModel() {

    /**
     * Null until setProducts runs; members that apply !! to it throw before then.
     */
    private var sortedProducts: List<DSTProduct>? = null
    val products: List<DSTProduct>?
        get() = sortedProducts
    private var dependent: Dependent? = null

    /**
     * Keyed by toggleValue, so a later product with the same toggle value replaces the earlier
     * entry, and LinkedHashMap keeps the key's first position.
     */
    private val productsByToggleValue: HashMap<String, DSTProduct> = LinkedHashMap()
    /**
     * Filled by indexProducts in sorted order, one entry per product.
     */
    val backgroundColors = ArrayList<String?>()
    val toggleBackgroundColors = ArrayList<String?>()


    /**
     * Read from the config on every access, not cached.
     */
    private val variation: String? get() = priceSpiderFlowConfigurationProvider.getDstRecommendationVariant()

    private fun indexProducts() {
        // Every product needs non-null toggleValue, backgroundColor and toggleBackgroundColor, or
        // the !! throws.
        for (product in sortedProducts!!) {
            productsByToggleValue[product.toggleValue!!] = product
            // Colours get an opaque alpha channel
            backgroundColors.add(product.backgroundColor!!.replace("#", "#FF"))
            // For example, "#1A2B3C" becomes "#FF1A2B3C"; a value without "#" is kept unchanged.
            toggleBackgroundColors.add(product.toggleBackgroundColor!!.replace("#", "#FF"))
            Log.d("product", product.toggleValue + "")
            Log.d("product toggle color", product.toggleBackgroundColor+"")
            Log.d("product toggle color", product.title+"")
        }
    }


    fun setProducts(products: List<DSTProduct>) {
        // sortedWith is stable, so products with equal order keep their input order.
        this.sortedProducts = products.sortedWith(ProductOrderComparator())
        indexProducts()
    }

    fun trackErrorDialogViewed(product: DSTProduct, url: String, errorMessage: String) {
        val props = EventPropertyMap().apply {
            put("error_message", errorMessage)
            put("screen_name", "recommended_size")
            put("sub_brand", product.brand)
            put("link_url", url)
            put("variation", variation)
            put("variant", dstConfigProvider.ctaVariantName)
        }
        segmentApiManager.trackWithScreenViewedCheck("Error Dialog Viewed", props)

    }

    fun trackBuyNowClicked(product: DSTProduct, url: String) {
        val props = EventPropertyMap().apply {
            put("screen_name", "recommended_size")
            put("CTA", "dst_buy_now")
            put("sub_brand", product.brand)
            // link_url is sent only when price spider is enabled, whereas the error event always
            // sends it.
            if (isPriceSpiderFlowEnabled) {
                put("link_url", url)
            }
            put("variation", variation)

            put("variant", dstConfigProvider.ctaVariantName)
            put("diaper_size", "${product.recommendedSizeInt}")
            // Lowercased here but sent unchanged by DstProductViewModel; a null toggleValue stays
            // null.
            put("product_type", product.toggleValue?.lowercase())
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", props)

    }

    /**
     * Rebuilt on each read in sorted order; throws before setProducts or on a null toggle value.
     */
    val toggleValues: List<String>
        get() {
            val toggleValues = ArrayList<String>()
            for (product in sortedProducts!!) {
                toggleValues.add(product.toggleValue!!)
            }
            return toggleValues
        }

    fun getProductLink(product: DSTProduct): String {
        // Only the price_spider_widget variant uses productSizeUrl; any other variant, including
        // null, uses productUrl.
        if (variation == "price_spider_widget") {
            return product.productSizeUrl.nullToEmpty().unescapeUnicode()
        } else {
            return product.productUrl.nullToEmpty().unescapeUnicode()
        }

    }

    val babyName: String
        get() {
            // With no dependent set, dependent?.name is null and the translated fallback is used.
            if (dependent?.name.isNonEmpty()) {
                return dependent!!.name!!
            }

            return translate("dst_baby_selector_screen_due_baby_name")

        }

    fun getThemeForPosition(position: Int): String {
        // Gives "Dark" when products are unset or the base theme is null or empty; a position
        // outside the list still throws from get.
        return sortedProducts?.get(position)?.baseTheme?.takeIf { it.isNotEmpty() } ?: "Dark"
    }

    companion object {
        const val MAX_VISIBLE_PRODUCTS = 8
    }


    /**
     * Both query the region checker on each call and give false when the provider or its result is
     * null.
     */
    fun isFirstToggleEnabled(): Boolean  = featureTogglesProvider?.get()?.isSpain ?: false
    fun isSecondToggleEnabled(): Boolean = featureTogglesProvider?.get()?.isPortugal ?: false



    fun getBabyNamePlaceholderText(): String {

        // Newlines are removed from the name before it fills [BABY_NAME], so "Baby\n" is inserted
        // as "Baby".
        return translate("mpf_recommendation_baby_name_placeholder").replace("[BABY_NAME]", babyName.replace("\n",""))
    }

    fun setDependent(dependent: Dependent?) {
        this.dependent = dependent
    }



    fun translate(translationKey: String): String {
        return translationManager.translate(translationKey)
    }

    val isPriceSpiderFlowEnabled: Boolean
        get() = priceSpiderFlowConfigurationProvider.isPriceSpiderEnabled()

    fun trackScreenViewed(screenName: String) {
        // Unlike the other events, this sends only the variant property.
        val props = EventPropertyMap()
        props.put("variant", dstConfigProvider.ctaVariantName)
        segmentApiManager.trackScreenViewedChecked(screenName, props)
    }

    fun trackCtaClickWithVariant(screenName: String, cta: String) {
        segmentApiManager.trackCtaVariant(screenName, cta, dstConfigProvider.ctaVariantName)
    }


    fun trackProductCtaClick(screenName: String, cta: String, itemIndex: Int) {
        // itemIndex indexes the sorted list, so it must match that order; wipes products send a
        // null diaper size.
        val product = sortedProducts!![itemIndex]
        val props = EventPropertyMap().apply {
            put("screen_name", screenName)
            put("variant", dstConfigProvider.ctaVariantName)
            put("CTA", cta)
            put("sub_brand", product.brand)
            if (product.isWipes()) {
                put("diaper_size", null)
            } else {
                put("diaper_size", "${product.recommendedSizeInt}")
            }
            put("product_type", product.toggleValue?.lowercase())
        }
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", props)
    }
}
