/*
 * Shows the product list in a two-column grid. It sends the chosen product on to the shared view
 * model. onViewCreated first builds the adapter, which is lateinit, and only then observes
 * anything. The view model's products LiveData fills the adapter, and the adapter's selection
 * events go to onProductClicked. Both observers use viewLifecycleOwner, so they stop when the view
 * is destroyed.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evriren.pgapp.api.responses.Products
import com.evriren.pgapp.pgapplication.databinding.ProductsAndPointsListFragmentBinding
import com.evriren.pgapp.pgapplication.ui.uiutilities.HomeRecommendationType
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class ProductsAndPointsListFragment : ProductsAndPointsBaseFragment(){

    companion object ProductsAndPointsFragmentFactory {
        fun create(): ProductsAndPointsBaseFragment = ProductsAndPointsListFragment()
    }

    /**
     * Binds lazily to the root view that onCreateView inflates, so it can only be read once that
     * view exists.
     */
    private val binding by viewBinding(ProductsAndPointsListFragmentBinding::bind)
    private lateinit var productsAndPointsListAdapter: ProductsAndPointsListAdapter

    override fun getTitle3(): String? = productsAndPointsViewModel.getBuyNowEventName(this)

    private fun setupRecyclerView() {
        productsAndPointsListAdapter = ProductsAndPointsListAdapter()

        // The span count of 2 matches the adapter's rule that leaves out the divider on positions
        // 0 and 1.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.productAndPointsRecyclerView.layoutManager = gridLayoutManager
        binding.productAndPointsRecyclerView.adapter = productsAndPointsListAdapter
    }

    private fun updateProductsList(list: List<Products>?) {
        productsAndPointsListAdapter.setProducts(list)
    }

    /**
     * Passes the product on as a PRODUCT_AND_POINTS recommendation. It then records the size
     * selection, using the product type and the title as normalized by the view model.
     */
    private fun onProductClicked(products: Products) {
        productsAndPointsViewModel.onProductsDataFlow(
            HomeRecommendationType.PRODUCT_AND_POINTS,
            products
        )
        productsAndPointsViewModel.trackProductSizeSelection(
            products.productType!!,
            productsAndPointsViewModel.normalizeTitle(products.title)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.products_and_points_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the observers below, because both of them use the lateinit adapter.
        setupRecyclerView()
        productsAndPointsViewModel.productsLiveData.observe(viewLifecycleOwner) { result ->
            updateProductsList(result)
        }
        productsAndPointsListAdapter.selectionEvents.observe(viewLifecycleOwner) { result -> onProductClicked(result) }
    }
}
