/*
 * Shows a close button and a vertical list of retailers for the product held by the shared
 * products-and-points view model. The tapped retailer's URL is passed to showMessage. onCreate
 * builds the view model. onActivityCreated observes its buy-now data to fill the injected adapter
 * and the title. onResume sends a buy-now tracking call each time the screen resumes. Both
 * observers are tied to the view's lifecycle, so they stop when the view is destroyed.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.databinding.RetailerSelectorLayoutBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.replacePlaceholderText
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.analytics.Titled
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class RetailerSelectorDialogFragment : CommonBaseFragment(), Titled {

    @Inject
    lateinit var productsAndPointsViewModelFactory: ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory

    @Inject
    lateinit var retailerSelectorAdapter: RetailerAdapter

    private lateinit var productsAndPointsViewModel: ProductsAndPointsViewModel
    private val binding by viewBinding(RetailerSelectorLayoutBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.RetailerSelectorDialogTheme)
        // productsAndPointsViewModel is set once the fragment is attached. getTitle, onResume and
        // onActivityCreated all read it.
        if (activity != null) {
            productsAndPointsViewModel = getViewModel(
                ProductsAndPointsViewModel::class.java,
                productsAndPointsViewModelFactory
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewBinding delegate binds to this inflated view later, so the layout here must be
        // retailer_selector_layout.
        return inflater.inflate(R.layout.retailer_selector_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        binding.closeIcon.setOnClickListener { dismiss() }
        // Tied to viewLifecycleOwner so the observer is removed with the view and is not stacked
        // up when the view is recreated.
        retailerSelectorAdapter.retailerSelectedEvent.observe(viewLifecycleOwner) {
            this.showMessage(it.url)
        }
    }

    private fun setUpRecyclerView() {
        with(binding.retailersRecyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = retailerSelectorAdapter
        }
    }

    /**
     * Reads the view model, so it must not be called before onCreate has set it.
     */
    override fun getTitle3() = productsAndPointsViewModel.getBuyNowEventName(this)

    override fun onResume() {
        super.onResume()
        productsAndPointsViewModel.trackBuyNowClick(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each new buy-now value replaces the whole retailer list. It also puts the product name
        // in place of the [PRODUCT_NAME] placeholder in the title.
        productsAndPointsViewModel.buyNowObserverProvider.viewModelStore.observe(viewLifecycleOwner) {
            retailerSelectorAdapter.setRetailers(it.retailers)
            binding.retailerOverlayTitle.replacePlaceholderText("[PRODUCT_NAME]", it.productName)
        }
    }

    companion object {
        fun newInstance() = RetailerSelectorDialogFragment()
    }
}
