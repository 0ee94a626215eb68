/*
 * Checks how ProductsAndPointsDetailsViewModel picks and maps the feature highlights for a product
 * id out of a products-and-points response. load() calls loadFeatureHighlights, drains the main
 * looper so the posted value arrives, and then reads that value with !!.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details

import android.os.Looper
import com.evriren.pgapp.api.responses.FeatureDetailCarousel
import com.evriren.pgapp.api.responses.FeatureHighlights
import com.evriren.pgapp.api.responses.Products
import com.evriren.pgapp.api.responses.ProductsAndPointsResponse
import com.evriren.pgapp.api.responses.RecommendedProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductsAndPointsDetailsViewModelTest {

    /**
     * One highlight with the given title and a null subtitle, plus one carousel item titled Soft
     * with a null image, so null mapping can be checked.
     */
    private fun highlights(title: String) =
        mutableListOf(FeatureHighlights(title = title, subTitle = null, featureDetailCarousel = listOf(FeatureDetailCarousel(title = "Soft", image = null))))

    private fun load(id: String, response: ProductsAndPointsResponse?) =
        ProductsAndPointsDetailsViewModel().loadFeatureHighlights(id, response).also { shadowOf(Looper.getMainLooper()).idle() }.value!!

    @Test
    fun theSelectedProductsHighlightsWinOverTheRecommendedOnesAndBlanksBecomeEmpty() {
        // The recommended product and the listed product share id P-1 but differ in highlight
        // title, which shows which source wins.
        val response = ProductsAndPointsResponse(
            recommendedProduct = RecommendedProduct(productId = "P-1", featureHighlights = highlights("Recommended")),
            products = mutableListOf(Products(productId = "P-1", id = "P-1", size = 4, featureHighlights = highlights("Own")))
        )
        val items = load("P-1", response)
        assertEquals("Own", items.single().title)
        // The null subtitle and the null carousel image both come back as empty strings.
        assertEquals("", items.single().description)
        assertEquals("Soft", items.single().carouselItems.single().title)
        assertEquals("", items.single().carouselItems.single().imageUrl)

        // With the product list emptied, the recommended product's highlights for the same id are
        // used; an unknown id or a null response gives an empty list.
        assertEquals("Recommended", load("P-1", response.copy(products = mutableListOf())).single().title)
        assertTrue(load("P-2", response).isEmpty())
        assertTrue(load("", null).isEmpty())
    }
}
