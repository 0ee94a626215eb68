/*
 * Shows the details overlay for the product currently selected in the shared
 * ProductsAndPointsViewModel: a header, a list of feature highlights and a bottom row of
 * call-to-action buttons. onCreate gets both view models. onViewCreated wires the views, adapter
 * and click listeners. onActivityCreated starts observing the highlights and the product wrapper.
 * onResume works out the screen name that every button click passes to tracking. Two fields are
 * filled in by these callbacks and read later by the click handlers: productWrapper is set by the
 * product emission, and ctaClickedScreenName is set in onResume.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evriren.pgapp.api.models.ProductWrapper
import com.evriren.pgapp.api.responses.ProductsAndPointsResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.ProductsAndPointsDetailsOverlayBinding
import com.evriren.pgapp.pgapplication.ui.common.CommonBaseFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.DialogFactory
import com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeSelectorDialog
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsViewModel
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.FeatureHighlightAdapter
import com.evriren.pgapp.pgapplication.ui.productsandpoints.details.featurehighlight.ProductAndpointsDetailsFeatureHighlightItem
import com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct.RetailerSelectorDialogFragment
import com.evriren.pgapp.pgapplication.ui.uiutilities.OpenTarget
import com.evriren.pgapp.pgapplication.utilities.extensions.getViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData
import javax.inject.Inject

class ProductsAndPointsDetailsFragment : CommonBaseFragment() {

    /**
     * Reads the layout returned by onCreateView, so it is only used from onViewCreated onward and
     * from view callbacks.
     */
    private val binding: ProductsAndPointsDetailsOverlayBinding by viewBinding(
        ProductsAndPointsDetailsOverlayBinding::bind
    )

    @Inject
    lateinit var productsAndPointsDetailsViewModelFactory: ProductsAndPointsDetailsViewModel.ProductsAndPointsDetailsViewModelFactory

    @Inject
    lateinit var featureHighlightFactory: FeatureHighlightAdapter

    lateinit var productsAndPointsDetailsViewModel: ProductsAndPointsDetailsViewModel
    lateinit var productsAndPointsViewModel: ProductsAndPointsViewModel

    @Inject
    lateinit var productsAndPointsViewModelFactory: ProductsAndPointsViewModel.ProductsAndPointsViewModelFactory

    /**
     * This adapter is the one attached to productsRV and fed by submitFeatureHighlights.
     */
    @Inject
    lateinit var productsAndPointsDetailsFeatureHighlightAdapter: FeatureHighlightAdapter

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Rebuilt on every onResume. The click handlers fall back to an empty string while it is still
     * uninitialized.
     */
    private lateinit var ctaClickedScreenName: String

    /**
     * Set on each non-null product emission. openLearnMore reads it with no isInitialized check,
     * so a product must have been bound first.
     */
    private lateinit var productWrapper: ProductWrapper

    /**
     * Both getters go through binding on every access, so they share its lifetime.
     */
    private val titleBinding get() = binding.noOfCoinsNav.getViewBinding
    private val buttonsBinding get() = binding.productDetailsBottomSection.getViewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view models are only assigned when the fragment is attached to an activity. Any
        // later read of these lateinit properties throws if they were never assigned.
        if (activity != null) {
            productsAndPointsDetailsViewModel = getViewModel(
                ProductsAndPointsDetailsViewModel::class.java, productsAndPointsDetailsViewModelFactory
            )

            productsAndPointsViewModel = getViewModel(
                ProductsAndPointsViewModel::class.java, productsAndPointsViewModelFactory
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.products_and_points_details_overlay, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the overlay recomputes the screen name and tracks
        // the selected size again.
        loadProductDetails(productsAndPointsViewModel.selectedProductId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so viewLifecycleOwner is available here. The selected id and
        // response are read once at this point.
        observeData(
            productsAndPointsViewModel.selectedProductId,
            productsAndPointsViewModel.productsAndPointsResponse
        )
    }

    /**
     * The views, adapter and listeners are wired before the coin icon is applied and the coins nav
     * is shown or hidden.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupRecyclerView()
        setClickListeners()

        productsAndPointsViewModel.applyCoinsIcon(titleBinding.title)
        binding.noOfCoinsNav.setVisibilityFlags(productsAndPointsViewModel.shouldShowHowManyPointsOption)
    }


    override fun dismiss() {
        super.dismiss()
        // After the base dismissal, a null is sent through the shared actionEvents so the next
        // observer does not receive the previous event.
        productsAndPointsViewModel.actionEvents.sendNull()
    }

    private fun handleRecommendedProductAction() {
        // A null buyNowAction does nothing. For EXTERNAL_BROWSER the data must be a String, or the
        // cast throws.
        productsAndPointsViewModel.buyNowAction?.let {
            when (it.state) {
                OpenTarget.EXTERNAL_BROWSER -> showMessage(it.data as String)
                OpenTarget.RETAILER_OVERLAY -> showRetailerSelector()
            }
        }
    }

    private fun showRetailerSelector() {
        // activity!! throws if the fragment is no longer attached.
        RetailerSelectorDialogFragment.newInstance()
            .show(activity!!.supportFragmentManager, RetailerSelectorDialogFragment::class.java.simpleName)
    }

    /**
     * Scan is shown first, then hidden whenever learn more is visible. The button left on its own
     * gets its margin reset. For example, learn more visible with buy now hidden leaves only learn
     * more, with its margin reset. Learn more hidden with buy now visible shows scan and buy with
     * no reset. Neither visible leaves scan alone, with its margin reset.
     */
    private fun updateButtons(productWrapper: ProductWrapper) {
        buttonsBinding.scanNow.visibility = View.VISIBLE
        buttonsBinding.learnMore.setVisibilityFlags(
            productsAndPointsViewModel.hasLearnMore(productWrapper)
        )
        buttonsBinding.buyNow.setVisibilityFlags(
            productsAndPointsViewModel.hasRetailers(productWrapper)
        )
        if (buttonsBinding.learnMore.visibility == View.VISIBLE) {
            buttonsBinding.scanNow.visibility = View.GONE
            if (buttonsBinding.buyNow.visibility != View.VISIBLE) {
                binding.productDetailsBottomSection.resetButtonMargin(
                    buttonsBinding.learnMore)
            }
        } else if (buttonsBinding.buyNow.visibility != View.VISIBLE) {
            binding.productDetailsBottomSection.resetButtonMargin(
                buttonsBinding.scanNow)
        }
    }

    private fun observeData(selectedProductId: String, productsAndPointsResponse: ProductsAndPointsResponse?) {
        // loadFeatureHighlights returns a new LiveData per call. productWrapperLiveData is shared,
        // so every later emission rebinds the header and buttons.
        productsAndPointsDetailsViewModel.loadFeatureHighlights(selectedProductId, productsAndPointsResponse)
            .observe(viewLifecycleOwner) {
                submitFeatureHighlights(it)
            }
        productsAndPointsViewModel.productWrapperLiveData
            .observe(viewLifecycleOwner) {
                bindProductWrapper(it)
            }
    }

    private fun submitFeatureHighlights(
        list: List<ProductAndpointsDetailsFeatureHighlightItem>?
    ) {
        // Expects a non-null list; loadFeatureHighlights always posts one.
        productsAndPointsDetailsFeatureHighlightAdapter.submitList(list!!)
    }

    private fun bindProductWrapper(productWrapper: ProductWrapper?) {
        // A null emission is ignored and the previous binding stays on screen.
        productWrapper?:return

        binding.productHeader.bindRecommendedProduct(
            productsAndPointsViewModel.toProductViewData(productWrapper, true),
            productsAndPointsViewModel.productDataFlow)
        binding.header.titleProduct.text = productWrapper.title
        this.productWrapper = productWrapper
        updateButtons(productWrapper)
    }

    private fun setClickListeners() {
        buttonsBinding.buyNow.setOnClickListener { onBuyNowClick(it) }
        buttonsBinding.scanNow.setOnClickListener { onScanNowClick(it) }
        buttonsBinding.learnMore.setOnClickListener { onLearnMoreClick(it) }
        binding.noOfCoinsNav.setOnClickListener { onNavClick(it) }
    }

    private fun onBuyNowClick(view: View) {
        handleRecommendedProductAction()
        // Each button sends the screen name to a different tracking call. Before onResume has run,
        // an empty name is sent instead.
        if (::ctaClickedScreenName.isInitialized) {
            productsAndPointsViewModel.trackScreenViewed(ctaClickedScreenName)
        } else {
            productsAndPointsViewModel.trackScreenViewed("")
        }
    }

    /**
     * Scan now only dismisses the keyboard and records tracking.
     */
    private fun onScanNowClick(view: View) {
        dismissKeyboard()
        if (::ctaClickedScreenName.isInitialized) {
            productsAndPointsViewModel.trackScreenEvent(ctaClickedScreenName)
        } else {
            productsAndPointsViewModel.trackScreenEvent("")
        }
    }

    private fun onLearnMoreClick(view: View) {
        openLearnMore()
        if (::ctaClickedScreenName.isInitialized) {
            productsAndPointsViewModel.trackScreenAction(ctaClickedScreenName)
        } else {
            productsAndPointsViewModel.trackScreenAction("")
        }
    }

    private fun onNavClick(view: View) {
        // When the market flag is true the purchase flow starts. Otherwise the size selector is
        // offered. Tracking runs in both cases.
        if (productsAndPointsViewModel?.shouldShowPointResultInSpecificMarket!!) {
            startPurchase()
        } else {
            showPointsSizeSelector()
        }
        if (::ctaClickedScreenName.isInitialized) {
            productsAndPointsViewModel.trackScreenDismissed(ctaClickedScreenName)
        } else {
            productsAndPointsViewModel.trackScreenDismissed("")
        }
    }

    private fun openLearnMore() {
        // The host must be a HomeActivity, or the cast throws.
        if (activity != null) {
            (activity as HomeActivity).openStaticPageFromUrl(
                productWrapper.learnMore)
        }
    }

    private fun startPurchase() {
        // When the points calculator is available, the info dialog opens at once. Otherwise the
        // due-date result is fetched first behind a progress dialog.
        if (productsAndPointsViewModel.isPointsCalculatorAvailable()) {
            productsAndPointsViewModel.showPointsInfoDialog(fragmentManager)
        } else {
            showProgressDialog()
            productsAndPointsViewModel.getDueDateNbaLiveData()
                .observe(viewLifecycleOwner) { apiResultStateWithData ->
                    onRedeemResult(
                        apiResultStateWithData)
                }
        }
    }

    private fun onRedeemResult(apiResultStateWithData: ApiResultStateWithData) {
        // The progress dialog is dismissed before branching, so it closes for every state
        // delivered. States other than SUCCESS and FAILURE do nothing more.
        dismissProgress()
        when (apiResultStateWithData.state) {
            ApiResultStateWithData.State.SUCCESS -> productsAndPointsViewModel!!.showPointsInfoDialog(
                fragmentManager)
            // On failure the data is expected to be an ApiResponse, or the cast throws.
            ApiResultStateWithData.State.FAILURE -> showApiError(
                ctaClickedScreenName,
                apiResultStateWithData.data as ApiResponse<*>)
        }
    }

    private fun showPointsSizeSelector() {
        // Nothing opens when there are no wipes or diapers size points or no fragment manager. The
        // click then only records tracking.
        if (productsAndPointsViewModel.hasWipesOrDiapersSizePoints()) {
            if (fragmentManager != null) {
                PointsSizeSelectorDialog.show(
                    fragmentManager!!
                )
            }
        }
    }

    private fun loadProductDetails(selectedProductId: String) {
        // The name built here is what every CTA click later passes to tracking.
        ctaClickedScreenName = productsAndPointsViewModel!!.buildProductTitleName(selectedProductId)
        productsAndPointsViewModel.trackSelectedProductSize(selectedProductId)
    }

    private  fun setupViews() {
        // The title stays empty until the first product emission sets it.
        binding.header.titleProduct.text = ""
        // The listener hangs on the view tree observer, so it fires on scroll changes anywhere in
        // that tree, not only in this scroll view.
        binding.productDetailsScroll.viewTreeObserver.addOnScrollChangedListener { onScrollChanged(binding) }
        binding.header.closeButton.setOnClickListener { view: View -> onBackClick(view) }
    }

    private fun onScrollChanged(binding: ProductsAndPointsDetailsOverlayBinding) {
        // For example, with a header 200 high: scrollY 101 lies in 0..200, so the nav moves by
        // -101/2 = -50 (integer division) and the header title is hidden. At scrollY 250 the title
        // bar shows and the nav keeps its last offset.
        val headerHeight = binding.header.container.height
        val scrollViewY = binding.productDetailsScroll.scrollY
        val headerVisible = scrollViewY in 0..headerHeight
        if (headerVisible) {
            binding.noOfCoinsNav.translationY = (-scrollViewY / 2).toFloat()
            hideHeaderBar()
        } else {
            showHeaderBar()
        }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun setupRecyclerView() {
        binding.productsRV.adapter = productsAndPointsDetailsFeatureHighlightAdapter
    }

    private fun hideHeaderBar() {
        binding.header.bottomDivider.visibility = View.GONE
        binding.header.titleProduct.visibility = View.GONE
    }

    private fun showHeaderBar() {
        binding.header.bottomDivider.visibility = View.VISIBLE
        binding.header.titleProduct.visibility = View.VISIBLE
    }

    companion object {

        fun newInstance() = ProductsAndPointsDetailsFragment()

        fun show(fragmentManager: FragmentManager) {
            // showNow commits the transaction right away, so the fragment is added when this
            // returns.
            newInstance().showNow(fragmentManager, ProductsAndPointsDetailsFragment::class.java.simpleName)
        }

    }
}
