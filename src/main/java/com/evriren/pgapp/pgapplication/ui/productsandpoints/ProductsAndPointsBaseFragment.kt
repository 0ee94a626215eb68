/*
 * Base class for products-and-points screens inside the home controller. It creates the
 * ProductsAndPointsViewModel from the injected factory in onCreate and supplies the header title,
 * screen name and event title. Tier progress is always turned off.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints

import android.os.Bundle
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import javax.inject.Inject

abstract class ProductsAndPointsBaseFragment : HomeControllerFragment() {

    @Inject
    lateinit var productsAndPointsViewModelFactory: ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory

    lateinit var productsAndPointsViewModel: ProductsAndPointsViewModel

    /**
     * The screen name is the same translated header title.
     */
    override fun getHeaderScreenName(): String {
        return getHeaderTitleText()
    }

    /**
     * Reads the lateinit view model, so this works only after onCreate has run with an attached
     * activity.
     */
    override fun getTitle3(): String? {
        return productsAndPointsViewModel.getBuyNowEventName(this)
    }

    override fun shouldShowTierProgress(): Boolean {
        return false
    }

    /**
     * The view model is created only when an activity is attached. Subclasses use
     * productsAndPointsViewModel only after this call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            productsAndPointsViewModel = getViewModel(
                ProductsAndPointsViewModel::class.java,
                productsAndPointsViewModelFactory
            )
        }
    }

    override fun getHeaderTitleText(): String {
        return getTranslatedText("products_and_points_top_bar_title")
    }
}
