/*
 * Shows the order summary for the catalogue reward held by redemptionViewModel and places the
 * redeem order. onResume rebuilds the reward, price, address and retailer views from the view
 * models on each resume, while onViewCreated wires the header and the place-order button once. A
 * click on place-order goes to submitRedemption, and then either redeems at once or waits for
 * onAccessTokenReceived when the user is Okta logged in. requestRedemption observes the redeem
 * call and then leads to the success screen or to handleError, which picks an error dialog or the
 * shared API error handling.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.core.view.isVisible
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.models.reward.isDigitalCoupon
import com.evriren.pgapp.api.models.reward.isPaperCoupon
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.pgapplication.databinding.RedemptionOrderSummaryContentfulFragmentBinding
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentString
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithSpinner
import com.evriren.pgapp.pgapplication.utilities.extensions.replacePlaceholder
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import com.pg.daos.redemption.CatalogueRedeemResponse
import com.pg.daos.redemption.isSweepstakes
import javax.inject.Inject

class CatalogueSummaryFragment : ContentfulRewardFragment() {

    @Inject
    lateinit var catalogueConfigurationProvider: CatalogueConfigurationProvider

    /**
     * Falls back to an empty string when the view model has no screen name, so analytics and error
     * calls always get a non-null title.
     */
    override fun getTitle3(): String = redemptionViewModel.getScreenName(this).orEmpty()

    /**
     * Binds to the view inflated in onCreateView, so it can only be read while that view exists.
     */
    private val binding by viewBinding(RedemptionOrderSummaryContentfulFragmentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.redemption_order_summary_contentful_fragment, container, false)
    }

    /**
     * Runs on every resume, not once, so address or size changes made on a pushed screen appear
     * when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        refreshSummary()
        redemptionViewModel.trackScreenView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupRedeemButton()
    }

    /**
     * Ignores the token when there is no view or the fragment is detached, because the redeem path
     * uses binding and viewLifecycleOwner.
     */
    override fun onAccessTokenReceived(accessToken: String) {
        if (view == null || !isAdded) return
        redemptionViewModel.updateAuthToken(accessToken)
        redeemWithToken()
    }

    companion object {
        fun newInstance(): CatalogueSummaryFragment {
            return CatalogueSummaryFragment()
        }
    }

    /**
     * The cache is cleared first in both cases; a sweepstakes result keeps the back stack, while
     * any other result clears it to home, and the success screen is pushed either way.
     */
    private fun navigateAfterRedeem(isSweepstakes: Boolean) {
        // Reset order flow after successful redemption
        sharedViewModel.clearRedemptionCache()

        val baseActivity = activity
        // The activity re-observes its view model only when it is the catalogue checkout activity;
        // any other host skips this step.
        if (baseActivity is CatalogueContentfulActivity) {
            baseActivity.observeViewModel()
        }
        if (!isSweepstakes) {
            // Back to home screen
            navigateToHome(HomeBasedNavigation.CLEAR_STACK)
        }
        pushFragment(RedemptionSuccessFragment.newInstance())
    }

    /**
     * Registers an observer with an empty body on the profile LiveData, tied to the view
     * lifecycle, before passing the response to handleError.
     */
    private fun handleApiResponse(apiResponse: ApiResponse<*>) {
        redemptionViewModel.profile.observe(viewLifecycleOwner) {}
        handleError(apiResponse)
    }

    /**
     * Paper coupons keep whatever type text bindRewardImageAndName sets. Otherwise both
     * placeholders are filled from the selected size, e.g. displaySize 4 and diaperCount 30 put 4
     * and 30 into the translated label.
     */
    private fun showSelectedSize() {
        if (!redemptionViewModel.isPaperCouponSelected()) {
            val size = redemptionViewModel.getSelectedSize()
            binding.rewardTypeText.text = getTranslatedText(
                "catalogue_summary_size_selected_label"
            )
                .replacePlaceholder(
                    "[DISPLAY_SIZE]", size?.displaySize.toString()
                ).replacePlaceholder(
                    "[DIAPER_COUNT]", size?.diaperCount.toString()
                )
        }
    }

    /**
     * The container is shown before the early return, so a missing shipping section leaves an
     * empty visible box with whatever text it held before.
     */
    private fun showShippingBox() {
        val box = binding.shippingBoxLayout

        box.shippingBoxContainer.show()

        val section = redemptionViewModel.shippingSectionString(ShippingTextProvider.CatalogueScreen.CATALOGUE_SUMMARY) ?: return

        box.titleText.text = section.title
        box.subTitleText.text = section.subtitle

        // A blank subtitle switches to the title-only look in resetShippingBox.
        if (section.subtitle.isNullOrBlank()) {
            resetShippingBox()
        }
    }

    /**
     * Image and name are bound for both kinds of reward, after the kind-specific views, so they
     * use the final rewardTypeText state.
     */
    private fun bindRewardDetails(reward: CatalogueReward) {
        if (reward.physical) {
            showPhysicalRewardDetails()
        } else {
            showDigitalCouponDetails(reward)
        }
        bindRewardImageAndName(reward)
    }

    private fun setupRedeemButton() {
        binding.placeOrderButton.setOnClickListener {
            // Tracking happens before submission, so each click is counted even when redemption
            // later fails.
            redemptionViewModel.trackSubmitOrder(this)
            submitRedemption()
        }
    }

    private fun setupHeader() {
        val header = binding.headerView
        header.imgBack.show()
        header.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        header.screenNameText.text = getTranslatedText("catalogue_summary_header_title")
        header.notificationCountContainer.hide()
    }

    /**
     * Hides every address and shipping view; the retailer row is only updated when the reward is a
     * digital coupon, so other non-physical rewards leave it as it was.
     */
    private fun showDigitalCouponDetails(reward: CatalogueReward) = with(binding) {

        // --- Digital Coupon Section ---
        summaryEcouponTextView.text = buildCouponText()
        summaryEcouponTextView.show()

        // --- Hide physical Address Section ---
        deliveryLabelTextView.hide()
        deliverySummaryContainer.hide()
        editAddressLayout.hide()
        shippingBoxLayout.shippingBoxContainer.hide()

        if (reward.isDigitalCoupon()) {
            showRetailerInfo(this)
        }
    }

    /**
     * Order matters: showSelectedSize writes rewardTypeText before bindRewardImageAndName runs,
     * which keeps that size label for physical non-paper rewards because shouldShowRewardType is
     * false for them.
     */
    private fun showPhysicalRewardDetails() = with(binding) {

        // --- Hide digital coupon UI ---
        summaryEcouponTextView.hide()

        // --- Show physical reward UI ---
        deliveryLabelTextView.show()
        deliverySummaryContainer.show()
        editAddressLayout.show()
        showShippingBox()

        // ---  Show selected size ---
        showSelectedSize()

        updateAddressSection()

        // --- Edit Address Listener ---
        editAddressLayout.setOnClickListener {
            navigateToAddressEditor()
        }

        // --- Add/Update Address CTA ---
        addAddressButton.setOnClickListener {
            navigateToAddressEditor()
        }
    }

    private fun showRetailerInfo(binding: RedemptionOrderSummaryContentfulFragmentBinding) {

        // With no selected retailer the container visibility is left unchanged; it is only hidden
        // when the retailer lacks a display type or metadata.
        val retailer = redemptionViewModel.selectedRetailer ?: return

        // Step 1: If retailer invalid -> hide container
        if (!retailer.hasDisplayType || !retailer.hasMetaData) {
            binding.retailerContainer.hide()
            return
        }

        binding.retailerContainer.show()

        // Step 2: Resolve retailer title
        val retailerTitle = redemptionViewModel.getRetailerTitle(retailer)

        // Step 3: Build UI texts using helper
        binding.retailerLabel.text = buildRetailerText(retailerTitle)
        binding.retailerText.text = retailer.name

        // Step 4: Load retailer logo
        binding.retailerImage.loadImageWithSpinner(
            retailer.logo,
            binding.retailerText.takeIf { retailer.name.isNonEmpty() }
        )
    }

    private fun bindRewardImageAndName(reward: CatalogueReward) = with(binding) {
        rewardImage.loadImageOrDefault(
            url = reward.image,
            defaultImageRes = R.color.white,
            loadingImageRes = R.drawable.reward_image_placeholder
        )

        if (!reward.displayName.isNullOrEmpty()) {
            rewardNameTextView.text = reward.displayName
        } else {
            rewardNameTextView.hide()
        }

        // An empty displayType hides the type line even if showSelectedSize has just filled it; a
        // non-empty one only overwrites it when shouldShowRewardType is true.
        if (!reward.displayType.isNullOrEmpty()) {
            if (reward.shouldShowRewardType) {
                rewardTypeText.text = reward.displayType
            }
        } else {
            rewardTypeText.hide()
        }
    }

    /**
     * Coin and currency visibility are decided separately from the same price, so either, both or
     * neither may show next to the price text.
     */
    private fun bindPriceInfo(reward: CatalogueReward) = with(binding) {
        coinImage.setVisibilityFlags(redemptionViewModel.isAmountSupported(reward.price))
        currencyText.setVisibilityFlags(redemptionViewModel.isPriceSupported(reward.price))
        currencyText.text = redemptionViewModel.currencySymbol
        priceText.text = redemptionViewModel.getFreeText(reward.price)
    }

    /**
     * handleBackPress runs before the reward check, so it still runs when there is no reward, in
     * which case every view keeps its previous contents.
     */
    private fun refreshSummary() {
        handleBackPress()
        val reward = redemptionViewModel.getCatalogueReward() ?: return
        // --- Reward Image & Name & Type text ---
        bindRewardDetails(reward)
        // --- Price / Points & Currency ---
        bindPriceInfo(reward)
    }

    /**
     * True for every non-physical reward and for physical paper coupons; physical rewards of any
     * other kind keep the size label instead.
     */
    private val CatalogueReward.shouldShowRewardType: Boolean
        // physical coupon: Extra Line Should be displayed in catalogue summary screen if it has rewardType
        get() = !physical || (physical && isPaperCoupon())

    /**
     * Both the add and update states disable place-order; only the add state also recentres the
     * name block through applyNameContainerConstraints.
     */
    private fun showAddAddressState() = with(binding) {
        addAddressButton.text = getTranslatedText("catalogue_summary_add_delivery_address_cta")
        addressFullNameTextView.text = getTranslatedText("catalogue_summary_add_delivery_detail_message")
        editAddressLayout.hide()
        addAddressButton.show()
        applyNameContainerConstraints()
        binding.placeOrderButton.isEnabled = false
    }

    private fun showEditAddressState() = with(binding) {
        editAddressLayout.show()
        addAddressButton.hide()
        addressFullNameTextView.text = redemptionViewModel.getUserName()
        addressLineTextView.text = redemptionViewModel.getAddressText()
        zipCodeCityTextView.text = redemptionViewModel.formattedAddress
        binding.placeOrderButton.isEnabled = true
    }

    /**
     * Used when the token is empty after onAccessTokenReceived; it tracks the error and then shows
     * a dialog built from four translation keys.
     */
    private fun showTechnicalError() {
        val errorDesc = getTranslatedText("okta_token_not_found")
        redemptionViewModel.trackErrorWithDetails("redemption_error", "okta_token_not_found", errorDesc)
        val dto = CustomErrorDialogDTO(
            R.drawable.ic_exclamation,
            "catalogue_redemption_error_technical_issue_title",
            "catalogue_redemption_error_technical_issue_description",
            "catalogue_redemption_error_technical_issue_cta",
        )
        showCustomError(dto)
    }

    private fun showUpdateAddressState() = with(binding) {
        addAddressButton.text = getTranslatedText("catalogue_summary_update_delivery_address_cta")
        addressFullNameTextView.text = getTranslatedText("catalogue_summary_missing_information_message")
        editAddressLayout.hide()
        addAddressButton.show()
        binding.placeOrderButton.isEnabled = false
    }

    private fun navigateToAddressEditor() {
        pushFragmentWithAnim(RedemptionDeliveryAddressFragment.newInstance(), defaultTransition)
    }

    /**
     * Copies the container's current constraints, rebinds the name block's end to the parent end
     * with zero margin and centres its gravity, then writes the set back, since a ConstraintSet
     * only takes effect through applyTo.
     */
    private fun applyNameContainerConstraints() {
        with(binding) {
            val constraintSet = ConstraintSet().apply {
                clone(deliverySummaryContainer)
                clear(R.id.nameContainerLayout, END)
                nameContainerLayout.gravity = Gravity.CENTER
                connect(R.id.nameContainerLayout, END, PARENT_ID, END, 0)
            }
            constraintSet.applyTo(deliverySummaryContainer)
        }
    }

    /**
     * Each call adds a new observer to the LiveData returned by catalogueRedeem, and the host
     * screen is closed as soon as any response arrives.
     */
    private fun requestRedemption() {
        requestSso()
        sharedViewModel.logEventWithScreenName(getTitle3())
        redemptionViewModel.catalogueRedeem().observe(viewLifecycleOwner) { apiResponse ->
            closeHostScreen()
            val response = apiResponse?.data as CatalogueRedeemResponse?
            val analytics = response?.analytics
            // A successful response without analytics is handled as an error, e.g. success with
            // null analytics and status 200 goes to handleApiResponse.
            if (apiResponse?.isSuccessful() == true && analytics != null) {
                // Set analytics before navigation
                redemptionViewModel.setRedeemAnalytics(analytics)
                navigateAfterRedeem(analytics.isSweepstakes())
            } else if (apiResponse?.apiStatusCode != 429) {
                handleApiResponse(apiResponse!!)
            }
        }
    }

    /**
     * On the logged-in path nothing is redeemed here; in this file the request is then only made
     * through onAccessTokenReceived and redeemWithToken.
     */
    private fun submitRedemption() = if (redemptionViewModel.isOktaLoggedIn()) {
        refreshOktaToken()
        sharedViewModel.logEventWithScreenName(getTitle3())
    } else {
        requestRedemption()
    }

    private fun redeemWithToken() {
        if (redemptionViewModel.authToken.isNonEmpty()) {
            requestRedemption()
        } else {
            showTechnicalError()
        }
    }

    private fun updateAddressSection() {
        // The first matching branch wins, so an incomplete address shows the add state even if it
        // would also pass isShippingAddressInvalid. Only the else branch enables the place-order
        // button.
        when {
            redemptionViewModel.isShippingAddressIncomplete -> {
                showAddAddressState()
            }

            redemptionViewModel.isShippingAddressInvalid() -> {
                showUpdateAddressState()
            }

            else -> {
                showEditAddressState()
            }
        }
    }

    /**
     * Passes the translated summary message, the [MY_REWARDS] token and the translated bold text,
     * in dusk blue, to the shared spannable builder.
     */
    private fun buildCouponText(): SpannableStringBuilder {
        val summaryMessage = redemptionViewModel.summaryMessage
        val summaryBoldMessage = redemptionViewModel.summaryMessageBold
        return redemptionViewModel.buildShippingSpannable(
            requireContext(),
            getTranslatedText(summaryMessage),
            "[MY_REWARDS]",
            getTranslatedText(summaryBoldMessage),
            R.color.dusk_blue,
            0
        )
    }

    /**
     * Same builder as the coupon text, with the retailer title put in at the [RETAILER_TYPE] token
     * of the translated validity label.
     */
    private fun buildRetailerText(name: String): SpannableStringBuilder {
        return redemptionViewModel.buildShippingSpannable(
            requireContext(),
            getTranslatedText("catalogue_summary_retailer_coupon_valid_label"),
            "[RETAILER_TYPE]",
            name,
            R.color.dusk_blue,
            0
        )
    }

    /**
     * Makes the title bold, hides the subtitle and applies large_space padding on all four sides
     * of the box.
     */
    private fun resetShippingBox() {
        val box = binding.shippingBoxLayout
        box.titleText.setCustomFont(getFragmentString(R.string.bold_font))
        box.subTitleText.isVisible = false
        val container = box.shippingBoxContainer
        val layoutParams = container.layoutParams
        val padding = container.getDimensionPixelSize(R.dimen.large_space)
        container.setPadding(padding, padding, padding, padding)
        container.layoutParams = layoutParams
    }

    fun showErrorDialog(errorType: String, apiResponse: ApiResponse<*>) {
        val dto = redemptionViewModel.getErrorDialog(errorType)
        val state = redemptionViewModel.getErrorDialogState(errorType)
        // The primary button always ends by going home with the state from getErrorDialogState;
        // MICS errors first track the contact click and open the pending link.
        dto.primaryButtonClickListener = View.OnClickListener {
            if (redemptionViewModel.isMicsError(errorType)) {
                redemptionViewModel.trackContactGcrClick("redemption_error")
                openPendingLink()
            }
            navigateToHomeAndClose(state)
        }
        val dialog = buildErrorDialog(dto)
        // Nothing is shown or logged when the fragment has no activity; otherwise the API dialog
        // is logged first and then the dialog is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            showApiDialog("redemption_error", apiResponse)
            dialog.show(fragmentManager, dto.tag)
        }
    }

    fun handleError(apiResponse: ApiResponse<*>) {
        // Starts from an empty Error, so a response without error data takes the dialog path with
        // an empty type.
        var error = ApiResponse.ErrorResponse.Error()
        // The backend's catalogue flag picks the error shape: one error object when enabled, or
        // the first entry of the errors list when disabled.
        if (sharedViewModel.catalogueConfig.isEnabled(sharedViewModel.catalogueConfig.getBeConfig().catalogue)) {
            apiResponse.errorResponse?.error?.let { error = it }
        } else {
            apiResponse.errorResponse?.let {
                if (it.errors.hasElements()) {
                    error = it.errors[0]
                }
            }
        }
        // Suspended and blacklisted-device errors go to the shared API handler, and every other
        // type, including null, goes to the redemption error dialog.
        when (error.type) {
            "suspended", "device_blacklisted" -> handleApiError(getTitle3(), apiResponse)
            else -> showErrorDialog(error.type.orEmpty(), apiResponse)
        }
    }

}
