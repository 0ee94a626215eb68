/*
 * Shows a recommended-product card with scan, buy and learn-more buttons, driven by the
 * productsAndPointsViewModel inherited from the base fragment. Data flows in from
 * recommendedProductLiveData. A valid result becomes productWrapper, sets screenName and decides
 * which buttons show, while a null or invalid result only sends a personalization track with null.
 * observeRecommendedProduct runs from onActivityCreated and again on every actionEvents emission.
 * Each click handler performs its action first and then sends a tracking call tagged with the
 * current screenName.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.recommendedproduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evriren.pgapp.api.models.ProductWrapper
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.BabyRecommendedProductFragmentBinding
import com.evriren.pgapp.pgapplication.databinding.CustomHorizontalNavigationBarBinding
import com.evriren.pgapp.pgapplication.databinding.BabyRecommendedProductButtonsStubBinding
import com.evriren.pgapp.pgapplication.ui.common.dialog.pointssizeselectordialog.PointsSizeSelectorDialog
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.productsandpoints.ProductsAndPointsBaseFragment
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.evriren.pgapp.pgapplication.ui.uiutilities.HomeRecommendationType
import com.evriren.pgapp.pgapplication.ui.uiutilities.OpenTarget
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData

class BabyRecommendedProductFragment : ProductsAndPointsBaseFragment() {

    private val binding by viewBinding(BabyRecommendedProductFragmentBinding::bind)

    private val titleBinding: CustomHorizontalNavigationBarBinding
        get() = binding.noOfCoinsNav.getViewBinding

    private val buttonsBinding: BabyRecommendedProductButtonsStubBinding
        get() = binding.footerLayout.getViewBinding

    /**
     * Starts empty and is only overwritten for valid products, so an invalid result leaves the
     * previous product's name in place for later tracking calls.
     */
    private var screenName = ""

    /**
     * Assigned only when a valid product is observed; the findOutMoreNav and learnMore handlers
     * read it, so they rely on a valid product having arrived first.
     */
    private lateinit var productWrapper: ProductWrapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.baby_recommended_product_fragment, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeRecommendedProduct()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        productsAndPointsViewModel.run {
            applyCoinsIcon(titleBinding.title)
            titleBinding.root.setVisibilityFlags(shouldShowHowManyPointsOption)
            // Every action event re-subscribes to the recommended product through observeReady,
            // which rebinds the card with the latest data.
            actionEvents.observe(viewLifecycleOwner) { observeReady(it) }
        }
    }

    /**
     * Worked cases: learn-more and buy shown hides scan; learn-more only hides scan and zeroes
     * learn-more's start margin; buy only leaves scan and buy visible; neither leaves scan visible
     * alone with its margin zeroed.
     */
    private fun bindButtons(wrapper: ProductWrapper) {
        with(buttonsBinding) {
            // Scan is made visible first so each rebind starts from the same state before the
            // checks below can hide it.
            scanNow.visibility = View.VISIBLE
            learnMore.setVisibilityFlags(productsAndPointsViewModel.hasLearnMore(wrapper))
            buyNow.setVisibilityFlags(productsAndPointsViewModel.hasRetailers(wrapper))
            if (learnMore.isVisible) {
                scanNow.visibility = View.GONE
                if (!buyNow.isVisible) {
                    binding.footerLayout.resetButtonMargin(learnMore)
                }
            } else if (!buyNow.isVisible) {
                binding.footerLayout.resetButtonMargin(scanNow)
            }
        }
    }

    private fun observeRecommendedProduct() {
        // Removing this owner's observers first keeps repeated calls from stacking observers and
        // binding the card several times per update.
        productsAndPointsViewModel.recommendedProductLiveData.removeObservers(viewLifecycleOwner)
        productsAndPointsViewModel.recommendedProductLiveData.observe(viewLifecycleOwner) { data ->
            val productFound = data?.isValid == true
            if (productFound) {
                productWrapper = data!!.toProductWrapper(true)
                with(binding.recommendedProduct) {
                    bindRecommendedProduct(
                        productsAndPointsViewModel.toProductViewData(productWrapper)
                    )
                    applyProductWrapper(productWrapper)
                    bindButtons(productWrapper)
                }
            } else {
                applyProductWrapper(null)
            }
            // Runs in both branches, so the whole card's visibility always follows the latest
            // result.
            binding.parentView.setVisibilityFlags(productFound)
        }
    }

    private fun applyProductWrapper(wrapper: ProductWrapper?) {
        wrapper?.run {
            screenName = productsAndPointsViewModel.buildCtaName(this)
        }
        productsAndPointsViewModel.trackPersonalization(wrapper)
    }

    private fun setupClickListeners() {
        with(buttonsBinding) {
            scanNow.setOnClickListener {
                openScanner()
                productsAndPointsViewModel.trackScreenEvent(screenName)
            }
            buyNow.setOnClickListener {
                handleSecondaryAction()
                productsAndPointsViewModel.trackScreenViewed(screenName)
            }
            learnMore.setOnClickListener {
                openLearnMore()
                productsAndPointsViewModel.trackScreenAction(screenName)
            }
        }

        titleBinding.root.setOnClickListener {
            onOptionSelected()
            productsAndPointsViewModel.trackScreenDismissed(screenName)
        }

        binding.findOutMoreNav.setOnClickListener {
            productsAndPointsViewModel.onProductsDataFlow(HomeRecommendationType.RECOMMENDED_PRODUCT_FOR_BABY)
            productsAndPointsViewModel.trackProductSizeSelection(
                productWrapper.productType!!,
                productsAndPointsViewModel.normalizeTitle(productWrapper.title)
            )
        }
    }

    private fun onOptionSelected() {
        // The market flag picks the purchase path; otherwise the size selector is offered.
        if (productsAndPointsViewModel.shouldShowPointResultInSpecificMarket) {
            startPurchase()
        } else {
            showPointsSizeSelector()
        }
    }

    private fun startPurchase() {
        if (productsAndPointsViewModel.isPointsCalculatorAvailable()) {
            productsAndPointsViewModel.showPointsInfoDialog(fragmentManager)
        } else {
            // Without the calculator, SSO is requested and the result arrives through the due-date
            // LiveData, handled by observePurchaseDue.
            requestSso()
            productsAndPointsViewModel.run {
                getDueDateNbaLiveData().observe(viewLifecycleOwner) { observePurchaseDue(it) }
            }
        }
    }

    private fun showPointsSizeSelector() {
        if (productsAndPointsViewModel.hasRecommendedSizePoints()) {
            // Nothing is shown when no fragment manager is available or there are no recommended
            // size points.
            fragmentManager?.run {
                // Clears the selected product before the dialog opens, so it starts without the
                // previous selection.
                productsAndPointsViewModel.updateSelectedProduct(null, false)
                PointsSizeSelectorDialog.show(this)
            }
        }
    }

    private fun handleSecondaryAction() {
        // A null buyNowAction makes the click do nothing apart from the tracking call.
        productsAndPointsViewModel.buyNowAction?.run {
            when (state) {
                OpenTarget.EXTERNAL_BROWSER -> {
                    // For this target the payload must be a String; any other type fails the cast.
                    openLink(data as String)
                }
                OpenTarget.RETAILER_OVERLAY -> {
                    // Needs an attached activity because of the !!; the dialog is tagged with its
                    // class's simple name.
                    RetailerSelectorDialogFragment.newInstance().show(activity!!.supportFragmentManager, RetailerSelectorDialogFragment::class.java.simpleName)
                }
                else -> Unit
            }
        }
    }

    private fun openLearnMore() {
        if (activity != null) {
            (activity as HomeActivity).openStaticPageFromUrl(productWrapper.learnMore)
        }
    }

    private fun observePurchaseDue(data: ApiResultStateWithData) {
        // The host screen is closed before the state is checked, so it happens for every state,
        // including ones that are otherwise ignored.
        closeHostScreen()
        when (data.state) {
            ApiResultStateWithData.State.SUCCESS -> {
                productsAndPointsViewModel.showPointsInfoDialog(fragmentManager)
            }
            ApiResultStateWithData.State.FAILURE -> {
                // On failure the payload is expected to be an ApiResponse, which is passed on with
                // screenName.
                handleApiError(screenName, data.data as ApiResponse<*>)
            }
            else -> Unit
        }
    }

    /**
     * The emitted value is ignored; any action event only triggers a fresh subscription.
     */
    private fun observeReady(action: Unit?) {
        observeRecommendedProduct()
    }

    private fun openScanner() {
        ScanningActivity.start(requireActivity())
    }

    companion object {
        fun newInstance(): BabyRecommendedProductFragment = BabyRecommendedProductFragment()
    }
}
