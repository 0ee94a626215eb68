/*
 * Turns the selected product's feature highlights from a ProductsAndPointsResponse into adapter
 * rows and hands them out as LiveData. buildFeatureHighlights picks the highlights list and
 * mapFeatureHighlights converts each entry. mapCarousels converts each entry's nested carousel.
 * Null or empty texts become empty strings throughout. The view model holds no state, and its
 * factory builds it with no dependencies.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.api.responses.FeatureDetailCarousel
import com.evriren.pgapp.api.responses.FeatureHighlights
import com.evriren.pgapp.api.responses.ProductsAndPointsResponse
import com.evriren.pgapp.common.utilities.StringUtils
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.ProductAndPointsDetailsFeatureCarouselItem
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.ProductAndpointsDetailsFeatureHighlightItem
import javax.inject.Inject

class ProductsAndPointsDetailsViewModel : ViewModel() {

    /**
     * Returns an empty list when the id is null or empty or the response is null. It also returns
     * an empty list when no product matches, because the highlights list starts empty.
     */
    private fun buildFeatureHighlights(
        selectedProductId: String,
        productsAndPointsResponse: ProductsAndPointsResponse?
    ): List<ProductAndpointsDetailsFeatureHighlightItem> {

        val entries = mutableListOf<ProductAndpointsDetailsFeatureHighlightItem>()

        if (StringUtils.isNullOrEmpty(selectedProductId) || productsAndPointsResponse == null) {
            return entries
        }

        var featureHighlightsList = emptyList<FeatureHighlights>()

        // Find featureHighlights; a matching product takes precedence over the recommended product
        if (productsAndPointsResponse.recommendedProduct?.productId.equals(selectedProductId)) {
            featureHighlightsList = productsAndPointsResponse.recommendedProduct!!.featureHighlights
        }
        // A product match overwrites any recommended-product match. For example, with id "a" on
        // both the recommended product and a product, the product's highlights win. Only the first
        // matching product counts.
        for (products in productsAndPointsResponse.products) {
            if (products.productId.equals(selectedProductId)) {
                featureHighlightsList = products.featureHighlights
                break
            }
        }

        // Transform featureHighlights to entries
        entries.addAll(mapFeatureHighlights(featureHighlightsList))

        return entries
    }

    /**
     * Keeps the input order and maps an empty carousel list to an empty list. A null or empty
     * title, description or image becomes an empty string.
     */
    private fun mapCarousels(carousels: List<FeatureDetailCarousel>) : List<ProductAndPointsDetailsFeatureCarouselItem>{
        val items = mutableListOf<ProductAndPointsDetailsFeatureCarouselItem>()
        for (carousel in carousels) {
            val collective = ProductAndPointsDetailsFeatureCarouselItem()
            collective.title =
                if (StringUtils.isNullOrEmpty(carousel.title)) ""
                else carousel.title!!
            collective.description =
                if (StringUtils.isNullOrEmpty(carousel.description)) "" else
                    carousel.description!!
            collective.imageUrl =
                if (StringUtils.isNullOrEmpty(carousel.image)) "" else
                    carousel.image!!
            items.add(collective)
        }

        return items
    }

    /**
     * The subTitle goes into description, and each highlight carries its own mapped carousel
     * items.
     */
    private fun mapFeatureHighlights(
        featureHighlights: List<FeatureHighlights>
    ) : List<ProductAndpointsDetailsFeatureHighlightItem>{

        val list = mutableListOf<ProductAndpointsDetailsFeatureHighlightItem>()
        for (featureHighlight in featureHighlights) {
            val featureHighlightItem = ProductAndpointsDetailsFeatureHighlightItem()
            featureHighlightItem.title =
                if (StringUtils.isNullOrEmpty(featureHighlight.title)) ""
                else featureHighlight.title!!
            featureHighlightItem.description =
                if (StringUtils.isNullOrEmpty(featureHighlight.subTitle)) ""
                else featureHighlight.subTitle!!
            featureHighlightItem.carouselItems = mapCarousels(featureHighlight.featureDetailCarousel)
            list.add(featureHighlightItem)
        }
        return list
    }

    /**
     * The rows are built synchronously on the calling thread into a new LiveData each call.
     * postValue delivers them on the main thread after this returns, so observers see the value on
     * a later pass.
     */
    fun loadFeatureHighlights(
        selectedProductId: String,
        productsAndPointsResponse: ProductsAndPointsResponse?
    ): LiveData<List<ProductAndpointsDetailsFeatureHighlightItem>> {
        val liveData = MutableLiveData<List<ProductAndpointsDetailsFeatureHighlightItem>>()
        val entries = mutableListOf<ProductAndpointsDetailsFeatureHighlightItem>()
        val featureHighlightItems = buildFeatureHighlights(selectedProductId, productsAndPointsResponse)
        entries.addAll(featureHighlightItems)
        liveData.postValue(entries)
        return liveData
    }

    class ProductsAndPointsDetailsViewModelFactory @Inject internal constructor() : ViewModelProvider
    .Factory {

        // The requested modelClass is ignored, and this view model is always returned.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProductsAndPointsDetailsViewModel() as T
        }
    }

}
