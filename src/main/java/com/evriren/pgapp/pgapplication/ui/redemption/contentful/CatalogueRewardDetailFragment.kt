/*
 * Shows the detail screen for one catalogue reward and decides whether its redeem button is
 * enabled, reading the reward, balance, limits and retailer data from the shared
 * RedemptionViewModel. onViewCreated sets up an orientation listener and the toolbar, then calls
 * loadRewardUi, which draws the errors, image, size picker, shipping box, HTML description, price
 * and out-of-stock styling; onResume applies the redeem button again. A redeem tap branches on the
 * reward kind: cashback starts an SSO request and a redeem call whose result opens a terms page,
 * cashout opens a cashout sheet, and other rewards go to the retailer selector, the place-order
 * sheet or the checkout activity. The order sheets report back through callbacks that this
 * fragment writes into the view model, and those callbacks lead to the rewards tab or to error
 * dialogs. sizeRequirementMet and digitalCouponAvailable keep their values between button rebinds,
 * so a pack reward can only be enabled after onSizeSelected runs.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evriren.pgapp.api.models.reward.CatalogueReward
import com.evriren.pgapp.api.models.reward.CatalogueRewardSize
import com.evriren.pgapp.api.models.reward.hasSizes
import com.evriren.pgapp.api.models.reward.isCashback
import com.evriren.pgapp.api.models.reward.isCashout
import com.evriren.pgapp.api.models.reward.isDigitalCoupon
import com.evriren.pgapp.api.models.reward.isSweepstakes
import com.evriren.pgapp.api.models.reward.isTypePack
import com.evriren.pgapp.api.responses.SnapSSAResponse
import com.evriren.pgapp.api.services.ApiResponse
import com.evriren.pgapp.common.formatAmount
import com.evriren.pgapp.pgapplication.databinding.RewardDetailContentfulFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.redemption.cashout.CatalogueCashoutFragment
import com.evriren.pgapp.pgapplication.ui.redemption.checkout.CatalogueContentfulActivity
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.evriren.pgapp.pgapplication.utilities.extensions.addTabIndexToHtmlTags
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.getDimensionPixelSize
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentString
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadHtmlContent
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithBackup
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.replacePlaceholder
import com.evriren.pgapp.pgapplication.utilities.extensions.setCustomFont
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.setGrayscaleShape
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.trimToSnakeCaseWithSuffix
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.pg.analytics.rewardscontenful.RewardsContentfulItem
import com.pg.clubpampers.android.pl.R
import com.pg.daos.CustomErrorDialogDTO
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class CatalogueRewardDetailFragment :
    ContentfulRewardFragment() {

    /**
     * The binding is built from the inflated layout, so it is only usable between onViewCreated
     * and onDestroyView.
     */
    private val binding: RewardDetailContentfulFragmentBinding by viewBinding(RewardDetailContentfulFragmentBinding::bind)

    /**
     * Starts false and becomes true either for any reward that is not a pack or after a size is
     * picked in onSizeSelected; redeeming needs it to be true.
     */
    private var sizeRequirementMet = false
    /**
     * Starts true and is recalculated only for digital coupons, from the view model's eligibility
     * check, each time the button is rebound.
     */
    private var digitalCouponAvailable = true
    /**
     * Assigned in setupOrientationListener during onViewCreated and disabled in onDestroyView, so
     * it must not be touched before the view exists.
     */
    private lateinit var orientationListener: OrientationEventListener
    /**
     * Holds the last configuration orientation seen, so the listener reacts only when that value
     * changes and not on every sensor angle.
     */
    private var orientation = 0

    /**
     * Dispatcher used to run the SSO request started by a cashback redeem.
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Holds static state, so every instance of this fragment shares the size listener.
     */
    companion object {

        /**
         * A single static slot: the most recent showSizePicker call replaces any earlier lambda,
         * and onDestroyView resets it to a no-op.
         */
        private var sizeSelectedListener: ((sizePosition: Int) -> Unit) = {}

        fun newInstance() = CatalogueRewardDetailFragment()
        /**
         * Returns the lambda stored at the moment of the call; a caller that reads it before
         * showSizePicker assigns it gets the no-op.
         */
        fun getDefaultListener() = sizeSelectedListener
    }

    /**
     * Screen name used as the page value in analytics calls and in the suspended/blacklisted path
     * of handleApiError.
     */
    override fun getTitle3(): String {
        return "rewards_details_page"
    }

    /**
     * Each call overwrites the message text and reapplies the default error styling, so when
     * several checks fail only the last caller's message remains.
     */
    private fun showRewardError(binding: RewardDetailContentfulFragmentBinding, errorMessage: String) {
        setErrorFlagsVisible(binding)
        binding.rewardErrorMessage.text = errorMessage
        binding.rewardErrorMessageContainer.show()
    }

    /**
     * Records the missing-token error first, then shows the generic technical-issue dialog built
     * from translation keys; installed as onDismissAction in handOrderCallbacksToViewModel.
     */
    private fun showOktaTokenError() {
        redemptionViewModel.trackErrorWithDetails(
            "redemption_error",
            "okta_token_not_found",
            getTranslatedText("okta_token_not_found")
        )
        showCustomError(
            CustomErrorDialogDTO(
                R.drawable.ic_exclamation,
                "catalogue_redemption_error_technical_issue_title",
                "catalogue_redemption_error_technical_issue_description",
                "catalogue_redemption_error_technical_issue_cta"
            )
        )
    }

    private fun observeSessionRefresh() {
        // Runs without blocking the caller, so in onRedeemClicked the cashback redeem call starts
        // right away rather than after the SSO request finishes.
        lifecycleScope.launch(mainDispatcher) {
            requestSso()
        }
    }

    private fun bindRewardButtonClick(
        reward: CatalogueReward,
        redemptionViewModel: RedemptionViewModel,
        binding: RewardDetailContentfulFragmentBinding
    ) {
        // Rewards that are not packs need no size, so they meet the size rule at once; packs wait
        // for onSizeSelected.
        if (!reward.isTypePack()) {
            sizeRequirementMet = true
        }
        if (reward.isDigitalCoupon()) {
            digitalCouponAvailable = redemptionViewModel.isRewardEligible(reward)
        }
        // All three conditions must hold. For example, balance 500, price 400, a pack with no size
        // chosen: the balance check passes but sizeRequirementMet is false, so the button stays
        // off until a size is picked.
        setRewardDetailViewsStyle(
            binding,
            isRewardCostLowerThanPoints() && sizeRequirementMet && digitalCouponAvailable
        )
        // throttleFirst keeps the first tap in each 500 ms window and drops the rest, so a double
        // tap does not start two redemptions.
        RxView.clicks(binding.getRewardButton)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRedeemClicked(binding, reward) }
    }

    /**
     * Runs on orientation changes: a visible confirmation sheet is dismissed and, 500 ms later,
     * registerRedemptionObservers shows a new one.
     */
    private fun showOrderConfirmationSheet() {
        val previousFragment = parentFragmentManager.findFragmentByTag("order_confirmation_bottom_sheet")
        if (previousFragment is OrderConfirmationBottomSheet && previousFragment.isVisible) {
            previousFragment.dismiss()
            lifecycleScope.launch {
                // DialogFragment.dismiss commits asynchronously; without the wait, the old sheet
                // would still be found by its tag and registerRedemptionObservers would return
                // early.
                delay(500)
                registerRedemptionObservers()
            }
        }
    }

    /**
     * Same dismiss-then-reshow pattern as the confirmation sheet, but for a visible place-order
     * sheet, reopened through showPlaceOrderFlow after the delay.
     */
    private fun showPlaceOrderSheet() {
        val previousFragment = parentFragmentManager.findFragmentByTag("place_my_order_bottom_sheet")
        if (previousFragment is PlaceMyOrderBottomSheet && previousFragment.isVisible) {
            previousFragment.dismiss()
            lifecycleScope.launch {
                delay(500)
                showPlaceOrderFlow()
            }
        }
    }

    /**
     * The screen value comes from the reward name passed through trimToSnakeCaseWithSuffix with
     * the details-page suffix; a null name gives an empty string.
     */
    private fun trackUnavailableReward(reward: CatalogueReward, eventValue: String) {
        redemptionViewModel.trackError(
            reward.name?.trimToSnakeCaseWithSuffix(" details page").nullToEmpty(),
            eventValue
        )
    }

    private fun trackRedeemNowClick(v: View, reward: CatalogueReward) {
        // Only clicks on an enabled button are tracked; cashout rewards send "order_summary" as
        // the event value and all other kinds send null.
        if (v.isEnabled) {
            val eventValue = if (reward.isCashout()) "order_summary" else null
            redemptionViewModel.trackRewardSelected(
                "redeem_now",
                getTitle3(),
                eventValue,
                reward.name.nullToEmpty(),
                reward.id.nullToEmpty()
            )
        }
    }

    private fun dismissSheetsOrPop() {
        // When resumed, this fragment is popped off the navigation stack; otherwise only the nav
        // controller's current dialog is dismissed, and the fragment stays.
        if (isResumed) {
            hostActivity.fragNavController.popFragment()
        } else {
            hostActivity.fragNavController.currentDialogFrag?.dismiss()
        }
    }

    private fun trackRewardView() {
        // Does nothing if the view model holds no reward; otherwise fills one analytics item from
        // the reward and the view model's limit state.
        redemptionViewModel.getCatalogueReward()?.let { reward ->
            redemptionViewModel.trackRewardsContentfulEvent(
                RewardsContentfulItem().apply {
                    reward.apply {
                        rewardCategory = type.nullToEmpty()
                        rewardItemName = name.nullToEmpty()
                        rewardId = id.nullToEmpty()
                        // The price is sent as text formatted by formatAmount.
                        points = formatAmount(price)
                        // Locale.ROOT keeps the lowercase form the same on every device language.
                        currency = redemptionViewModel.currencyType.lowercase(Locale.ROOT)
                    }
                    limitHit = redemptionViewModel.limitReachedAnalyticsKey
                    isAvailable = reward.outOfStock
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.reward_detail_contentful_fragment, container, false)

    /**
     * Disabling the listener stops orientation callbacks from reaching a fragment with no view,
     * and resetting the static listener keeps a later size pick from writing into this destroyed
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        orientationListener.disable()
        sizeSelectedListener = {}
    }

    /**
     * Runs on every resume, so the view is tracked again and the redeem button is recalculated
     * each time the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        trackRewardView()
        redemptionViewModel.getCatalogueReward()?.run {
            updateRedeemButton(binding, this)
        }
    }

    private fun setupToolbar() {
        binding.headerBinding.apply {
            notificationIcon.hide()
            imgBack.show()
            imgBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun showLowBalanceError(binding: RewardDetailContentfulFragmentBinding) {
        // Shown when the balance is below the price; the low-balance styling is applied after
        // showRewardError so it replaces the default error look.
        if (!isRewardCostLowerThanPoints()) {
            showRewardError(binding, getTranslatedText("catalogue_reward_details_low_balance_error"))
            setLowBalanceFlagsVisible(binding)
        }
    }

    private fun showUnavailableError(binding: RewardDetailContentfulFragmentBinding, reward: CatalogueReward) {
        // A digital coupon that fails the eligibility check shows the temporary-unavailable
        // message and is reported to analytics.
        if (reward.isDigitalCoupon() && !redemptionViewModel.isRewardEligible(reward)) {
            showRewardError(binding, getTranslatedText("catalogue_detail_temporary_unavailable_error"))
            trackUnavailableReward(
                reward,
                " retailer_selection_not_displaying"
            )
        }
    }

    private fun showOutOfStockError(binding: RewardDetailContentfulFragmentBinding, reward: CatalogueReward) {
        if (reward.outOfStock) {
            showRewardError(binding, getTranslatedText("catalogue_detail_out_of_stock_error"))
        }
    }

    /**
     * Default error look: coral text, error border and error icon, applied before the message is
     * set.
     */
    private fun setErrorFlagsVisible(binding: RewardDetailContentfulFragmentBinding) {
        binding.rewardErrorMessage.setTextColor(ContextCompat.getColor(requireContext(), R.color.coral_axs))
        binding.rewardErrorMessageContainer.setBackgroundResource(R.drawable.reward_details_error_message_border)
        binding.rewardErrorMessageIcon.setImageResource(R.drawable.reward_detail_error_message_icon)
    }

    private fun setLowBalanceFlagsVisible(binding: RewardDetailContentfulFragmentBinding) {
        binding.rewardErrorMessage.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.reward_catalog_detail_low_balance_error_text_color)
        )
        binding.rewardErrorMessageContainer.setBackgroundResource(R.drawable.reward_details_low_balance_error_message_border)
        binding.rewardErrorMessageIcon.setImageResource(R.drawable.reward_low_balance_error_icon)
    }

    /**
     * Only applies grey styling; nothing here reverses it for an in-stock reward, so in-stock
     * rewards keep the layout's defaults.
     */
    private fun showOutOfStockState(binding: RewardDetailContentfulFragmentBinding, outOfStock: Boolean) {
        if (outOfStock) {
            binding.outOfStockGroup.show()
            binding.outOfStockButton.text = getTranslatedText("catalogue_detail_back_soon_button_text")
            binding.price.setTextColor(ContextCompat.getColor(requireContext(), R.color.outOfStock))
            binding.currencyTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.outOfStock))
            binding.coinImage.setImageResource(R.drawable.ic_grey_points_small)
            binding.rewardBannerImage.setGrayscaleShape()
        }
    }

    private fun showShippingBoxText(binding: RewardDetailContentfulFragmentBinding) {
        // When the view model returns null, the shipping texts keep whatever the layout had.
        redemptionViewModel.shippingSectionString(ShippingTextProvider.CatalogueScreen.CATALOGUE_DETAIL)?.let {
            val shippingBoxBinding = binding.shippingBoxBinding
            shippingBoxBinding.titleText.text = it.title
            shippingBoxBinding.subTitleText.text = it.subtitle
            // A blank subtitle switches the box to its compact form, with a bold title and no
            // subtitle row.
            if (it.subtitle.isNullOrBlank()) {
                showDefaultShippingBox(binding)
            }
        }
    }

    private fun showDefaultShippingBox(binding: RewardDetailContentfulFragmentBinding) {
        binding.shippingBoxBinding.apply {
            titleText.setCustomFont(this@CatalogueRewardDetailFragment.getFragmentString(R.string.bold_font))
            subTitleText.visibility = View.GONE
            shippingBoxContainer.apply {
                // Setting the same params again calls requestLayout, so the new padding is
                // measured.
                val containerParams = layoutParams
                val shippingPadding = getDimensionPixelSize(R.dimen.large_space)
                setPadding(shippingPadding, shippingPadding, shippingPadding, shippingPadding)
                layoutParams = containerParams
            }
        }
    }

    /**
     * The detail image is loaded with the list image as a backup, and the placeholder drawable and
     * white colour are passed along with them.
     */
    private fun bindRewardImage(binding: RewardDetailContentfulFragmentBinding, reward: CatalogueReward) {
        binding.rewardBannerImage.loadImageWithBackup(
            reward.detailsImage,
            reward.image,
            R.drawable.reward_image_placeholder, R.color.white
        )
        binding.rewardImageTagText
            .setTextOrHide(reward.tag)
        binding.rewardDisplayName.text = reward.displayName
        binding.rewardDisplayType.text = reward.displayType
    }

    private fun showCoinPrice(binding: RewardDetailContentfulFragmentBinding, price: Double) {
        // The coin icon and the currency label are shown by two separate view-model checks on the
        // same price.
        binding.coinImage.setVisibilityFlags(redemptionViewModel.isAmountSupported(price))
        binding.currencyTextView.setVisibilityFlags(redemptionViewModel.isPriceSupported(price))
        binding.currencyTextView.text = redemptionViewModel.currencySymbol
        binding.price.text = redemptionViewModel.getFreeText(price)
    }

    /**
     * The size button is bound first so that a pack with no sizes can show its error before the
     * redeem button state is worked out.
     */
    private fun bindRewardDetails(binding: RewardDetailContentfulFragmentBinding, reward: CatalogueReward) {
        bindSizeButton(binding, reward)
        updateRedeemButton(binding, reward)
    }

    private fun bindSizeButton(binding: RewardDetailContentfulFragmentBinding, reward: CatalogueReward) {
        val viewModel = redemptionViewModel
        // The picker is offered only for packs that are in stock, within limits and affordable;
        // every other reward has the button hidden.
        val hasSizeSelected = reward.isTypePack() &&
            !viewModel.isLimitReached() && !reward.outOfStock && isRewardCostLowerThanPoints()
        if (hasSizeSelected) {
            // A pack whose sizes are missing cannot be redeemed: it shows the unavailable message,
            // hides the picker, turns the button off and reports it.
            if (viewModel.getCatalogueReward()?.hasSizes.orFalse()) {
                binding.selectSizeButton.show()
                // Throttled the same way as the redeem button; each accepted tap opens the picker
                // and records the select-size event.
                RxView.clicks(binding.selectSizeButton)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showSizePicker(binding, reward)
                        trackSelectSize(reward)
                    }
            } else {
                showRewardError(binding, getTranslatedText("catalogue_detail_temporary_unavailable_error"))
                binding.selectSizeButton.hide()
                setRewardDetailViewsStyle(binding, false)
                trackUnavailableReward(
                    reward,
                    " diaper_size_not_displaying"
                )
            }
        } else {
            binding.selectSizeButton.hide()
        }
    }

    private fun showLimitError(binding: RewardDetailContentfulFragmentBinding, reward: CatalogueReward) {
        // Nothing is shown when the view model has no limit data yet.
        redemptionViewModel.redemptionLimits?.let { limits ->
            if (redemptionViewModel.isLimitBlockingReward(limits, reward)) {
                showRewardError(binding, redemptionViewModel.limitReachedMessage.orEmpty())
            }
        }
    }

    /**
     * Called from bindRewardDetails, from onResume and after a size pick, so it must give the same
     * result whenever it is repeated.
     */
    private fun updateRedeemButton(binding: RewardDetailContentfulFragmentBinding, reward: CatalogueReward) {
        val viewModel = redemptionViewModel
        // Later checks overwrite earlier ones, so the last match sets the label; an out-of-stock
        // cashback reward, for example, ends up with the cashback label and not the out-of-stock
        // label.
        if (reward.isCashout()) binding.getRewardButton.text = getTranslatedText("catalogue_detail_cash_out_cta")
        if (reward.isSweepstakes()) binding.getRewardButton.text = getTranslatedText("catalogue_detail_sweepstakes_cta")
        if (reward.outOfStock) binding.getRewardButton.text = getTranslatedText("catalogue_detail_out_of_stock_cta")
        if (reward.isCashback()) binding.getRewardButton.text = getTranslatedText("catalogue_detail_cashback_get_reward_cta")

        if (!reward.outOfStock) {
            // Cashback rewards are bound even when the limit has been reached; other rewards are
            // bound only while under the limit.
            if (reward.isCashback()) {
                bindRewardButtonClick(reward, viewModel, this.binding)
            }
            if (!viewModel.isLimitReached()) {
                if (!reward.isCashback()) {
                    bindRewardButtonClick(reward, viewModel, this.binding)
                }
            } else {
                // With the limit reached, cashback is forced on and every other kind is forced
                // off, which overrides the state bindRewardButtonClick just set for cashback.
                setRewardDetailViewsStyle(binding, reward.isCashback())
            }
        } else {
            setRewardDetailViewsStyle(binding, false)
        }
    }

    private fun loadDescriptionWeb(binding: RewardDetailContentfulFragmentBinding, description: String?) {
        // Runs in a coroutine so the 500 ms pause before loading does not block the main thread.
        lifecycleScope.launch {
            binding.rewardDetailWebView.apply {
                settings.domStorageEnabled = true
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                delay(500)
                // A null description loads nothing, but the link-handling client is still
                // installed.
                description?.let { html ->
                    loadHtmlContent(
                        redemptionViewModel.buildDetailContent(html.nullToEmpty().addTabIndexToHtmlTags()),
                        true
                    )
                }
                // Links inside the description open in the app's web view
                webViewClient = object : WebViewClient() {
                    // Both overloads return true, so the WebView never navigates itself and each
                    // link goes to openWebView; a null request is passed on as the text "null".
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        openWebView(request?.url.toString())
                        return true
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        openWebView((url as Any).toString())
                        return true
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }
                }
            }
        }
    }

    /**
     * The order of steps matters: bindRewardErrors runs first and bindSizeButton can later replace
     * its message, so the size error wins over the balance and stock errors.
     */
    private fun loadRewardUi() {
        handleBackPress()
        redemptionViewModel.getCatalogueReward()?.run {
            val binding = this@CatalogueRewardDetailFragment.binding
            bindRewardErrors(binding, this)
            updateAvailabilityBanner(binding)
            bindRewardImage(binding, this)
            bindRewardDetails(binding, this)
            showShippingBox(binding, this.physical)
            loadDescriptionWeb(binding, this.description)
            showCoinPrice(binding, this.price)
            showOutOfStockState(binding, this.outOfStock)
        }
    }

    private fun showShippingBox(binding: RewardDetailContentfulFragmentBinding, physicalReward: Boolean) {
        binding.shippingBoxBinding.apply {
            if (physicalReward) {
                shippingBoxContainer.show()
                showShippingBoxText(binding)
            } else {
                shippingBoxContainer.hide()
            }
        }
    }

    /**
     * The banner text is written only when the banner is visible.
     */
    private fun updateAvailabilityBanner(binding: RewardDetailContentfulFragmentBinding) {
        val shouldShowBanner = redemptionViewModel.shouldShowAvailabilityBanner()
        binding.rewardAvailabilityDateBanner.visibility = if (shouldShowBanner) View.VISIBLE else View.GONE
        if (shouldShowBanner) {
            binding.rewardAvailabilityDateBanner.text = redemptionViewModel.availabilityDateText
        }
    }

    /**
     * All four checks run, and each one that matches replaces the previous message. For example, a
     * user with a low balance on an out-of-stock reward ends up with the out-of-stock text in the
     * default coral style, because that check runs last.
     */
    private fun bindRewardErrors(binding: RewardDetailContentfulFragmentBinding, reward: CatalogueReward) {
        showUnavailableError(binding, reward)
        showLimitError(binding, reward)
        showLowBalanceError(binding)
        showOutOfStockError(binding, reward)
    }

    /**
     * The orientation listener is installed before the reward UI loads, since the UI work can open
     * sheets that the listener restores.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOrientationListener()
        setupToolbar()
        loadRewardUi()
    }

    private fun setupOrientationListener() {
        orientation = resources.configuration.orientation
        // The listener fires on sensor angle changes, but the sheets are only re-shown when the
        // resolved configuration orientation differs from the stored value.
        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(rotation: Int) {
                val newOrientation = resources.configuration.orientation
                // Re-show an open bottom sheet once the configuration orientation changes
                if (newOrientation != orientation) {
                    orientation = newOrientation
                    showPlaceOrderSheet()
                    showOrderConfirmationSheet()
                }
            }
        }
        orientationListener.enable()
    }

    /**
     * Passes the enabled flag to setVisibilityFlags on the redeem button; every enable or disable
     * decision in this fragment ends up here.
     */
    private fun setRewardDetailViewsStyle(rewardViews: RewardDetailContentfulFragmentBinding, isButtonEnabled: Boolean) {
        rewardViews.getRewardButton.setVisibilityFlags(isButtonEnabled)
    }

    private fun openStaticPage() {
        // Returns silently if the fragment is detached; otherwise it starts the checkout activity
        // with request code 0.
        CatalogueContentfulActivity.launchForResult(activity ?: return, 0)
    }

    private fun startCashbackRedemption(
        redemptionViewModel: RedemptionViewModel,
        reward: CatalogueReward,
        redeemQuantity: Int
    ) {
        // The observer is tied to the view's lifecycle, and loading is hidden on every emission,
        // whether it succeeds or fails.
        redemptionViewModel.getRedeemStatusLiveDataOf(
            redeemQuantity = redeemQuantity
        ).observe(viewLifecycleOwner) { response ->
            hideLoading()
            // Success needs both a successful response and non-null data; the reward id must not
            // be null, or the !! check throws.
            if (response.isSuccessful && response.data != null) {
                sharedViewModel.trackRewardsHelper("cashback")
                StaticPageActivity.startTermsPage(
                    requireActivity(),
                    redemptionViewModel.getCashbackUrl(),
                    this@CatalogueRewardDetailFragment.redemptionViewModel.appendRewardId(
                        (response.data as SnapSSAResponse?)?.postData,
                        reward.id!!
                    )
                )
            } else {
                // Any other outcome shows the edge-case dialog, whose dismissal pops this screen
                // or closes the current dialog.
                showCashbackEdgeCaseDialogBody()
            }
        }
    }

    /**
     * Used as the order sheets' error callback; the response must be an ApiResponse, or the cast
     * throws before any dialog is shown.
     */
    private fun handleCashbackResponse(response: Any?) {
        redemptionViewModel.clearRedeemResult()
        redemptionViewModel.profile.observe(viewLifecycleOwner) {}
        handleApiError(response as ApiResponse<*>)
    }

    /**
     * Equal amounts count as affordable: a balance of 500 and a price of 500 gives true. With no
     * reward in the view model the result is false.
     */
    private fun isRewardCostLowerThanPoints() = redemptionViewModel.getCatalogueReward()?.run {
        redemptionViewModel.userBalance >= price
    } ?: false

    private fun onRedeemClicked(binding: RewardDetailContentfulFragmentBinding, reward: CatalogueReward) {
        binding.getRewardButton.let { button ->
            val viewModel = redemptionViewModel
            trackRedeemNowClick(button, reward)
            // Cashback runs the SSO request and the redeem call together with a quantity of one;
            // cashout opens its own sheet; every other kind goes to handleRedeemFlow.
            when {
                reward.isCashback() -> {
                    observeSessionRefresh()
                    startCashbackRedemption(viewModel, reward, redeemQuantity = 1)
                }

                reward.isCashout() -> showCashoutSheet()
                else -> handleRedeemFlow(viewModel, reward)
            }
        }
    }

    private fun showCashoutSheet() {
        CatalogueCashoutFragment.newInstance()
            .show(parentFragmentManager, CatalogueCashoutFragment.getTag())
    }

    private fun navigateToMyRewards() {
        navigateToHome(HomeBasedNavigation.NAVIGATE_MY_REWARDS)
    }

    /**
     * The order id is passed to the feed section as text before navigating to the rewards tab.
     */
    private fun onRewardOrderPlaced(rewardOrderId: Long) {
        sharedViewModel.updateFeedSection(rewardOrderId.toString())
        navigateToMyRewards()
    }

    /**
     * The result and the cache are always cleared, but the flag update and the navigation happen
     * only when redeem analytics are present; otherwise the user stays on this screen.
     */
    private fun onRedemptionSuccess() {
        redemptionViewModel.clearRedeemResult()
        sharedViewModel.clearRevolutionCache()
        redemptionViewModel.mutableRedeemAnalytics?.let { analytics ->
            redemptionViewModel.setRewardFlagTwo(true)
            onRewardOrderPlaced(analytics.reward_order_id)
        }
    }

    private fun showCashbackEdgeCaseDialogBody() {
        // The dialog is only handed to observeHostEvents while the fragment is still added; the
        // primary button records a screen event, and dismissal goes through dismissSheetsOrPop.
        GenericDialogFragment.Builder()
            .setTitle(getTranslatedText("catalogue_cashback_web_view_edge_case_popup_title"))
            .setDescription(getTranslatedText("catalogue_cashback_web_view_edge_case_popup_description"))
            .setPrimaryButtonTitle(getTranslatedText("catalogue_cashback_web_view_edge_case_popup_cta_title"))
            .setPrimaryClickListener {
                sharedViewModel.trackScreenRecord()
            }
            .setIconResource(R.drawable.ic_exclamation)
            .setCancelable(true)
            .setOnDismissListener {
                dismissSheetsOrPop()
            }
            .buildAs(GenericDialogFragment::class.java)
            .takeIf { isAdded }
            ?.let { observeHostEvents(it) }
    }

    private fun onSizeSelected(
        binding: RewardDetailContentfulFragmentBinding,
        sizeList: List<CatalogueRewardSize>,
        sizePosition: Int,
        reward: CatalogueReward
    ) {
        // sizePosition indexes sizeList directly, so a position outside the list throws, and
        // displaySize must not be null.
        val diaperCount = sizeList[sizePosition].diaperCount.toString()
        binding.selectSizeButtonLabel.text = redemptionViewModel.buildSizeSelectorSpannable(
            requireContext(),
            getTranslatedText("catalogue_detail_select_size_selected_cta")
                .replacePlaceholder("[DIAPER_COUNT]", diaperCount),
            "[DISPLAY_SIZE]",
            sizeList[sizePosition].displaySize!!,
            0,
            0,
            0
        )
        // Marking the size as chosen and then rebinding lets the button turn on; a pack that is
        // affordable and in stock becomes redeemable right after the pick.
        sizeRequirementMet = true
        redemptionViewModel.setSelectedSize(sizeList[sizePosition])
        updateRedeemButton(binding, reward)
    }

    private fun trackSizeSelected(sizeList: List<CatalogueRewardSize>, sizePosition: Int, reward: CatalogueReward) {
        redemptionViewModel.trackDiaperSizeSelected(
            "size_selected",
            getTitle3(),
            sizeList[sizePosition].sizeValue.nullToEmpty(),
            reward.name.nullToEmpty(),
            reward.id.nullToEmpty()
        )
    }

    private fun trackSelectSize(reward: CatalogueReward) {
        redemptionViewModel.trackRewardCta(
            "select_size",
            getTitle3(),
            reward.name.nullToEmpty(),
            reward.id.nullToEmpty()
        )
    }

    /**
     * Nothing opens if the reward has no sizes list; the listener captures the current binding and
     * size list, so a later pick updates this screen.
     */
    private fun showSizePicker(
        binding: RewardDetailContentfulFragmentBinding,
        reward: CatalogueReward
    ) {
        (redemptionViewModel.getCatalogueReward()?.sizes)?.let { sizes ->
            SizeSelectorDialog.newInstance().show(
                childFragmentManager,
                "SizesBottomSheet"
            )
            sizeSelectedListener = {
                onSizeSelected(binding, sizes, it, reward)
                trackSizeSelected(sizes, it, reward)
            }
        }
    }

    /**
     * The reward is stored in the view model first, so the sheets and activities opened next read
     * the same reward.
     */
    private fun handleRedeemFlow(redemptionViewModel: RedemptionViewModel, reward: CatalogueReward) {
        redemptionViewModel.setCatalogueReward(reward)
        if (reward.isDigitalCoupon()) {
            // Eligible coupons go to the retailer selector. Ineligible ones get the default
            // retailer and then either the place-order sheet or the checkout activity, depending
            // on the catalogue configuration.
            if (redemptionViewModel.isRewardEligible(reward)) {
                showRetailerSelector()
            } else {
                redemptionViewModel.setSelectedRetailer(redemptionViewModel.getDefaultRetailer(reward))
                if (this.redemptionViewModel.getCatalogueConfiguration().showOptimizedRedemptionFlow) {
                    showPlaceOrderFlow()
                } else {
                    openStaticPage()
                }
            }
        } else {
            openStaticPage()
        }
    }

    private fun showPlaceOrderFlow() {
        // The place-order sheet is not shown while a confirmation sheet is registered under its
        // tag.
        val existingFragment = parentFragmentManager.findFragmentByTag("order_confirmation_bottom_sheet")
        if (existingFragment is OrderConfirmationBottomSheet) {
            return
        }

        // Callbacks are installed before the sheet is shown, so its results reach this fragment.
        handOrderCallbacksToViewModel()
        val placeOrderBottomSheet = PlaceMyOrderBottomSheet()
        placeOrderBottomSheet.show(parentFragmentManager, "place_my_order_bottom_sheet")
    }

    private fun showRetailerSelector() {
        // The selector is shown on the activity's fragment manager, not the parent's, but it uses
        // the same callbacks.
        handOrderCallbacksToViewModel()
        RetailerSelectionDialogFragment()
            .show(requireActivity().supportFragmentManager, "RETAILER_SELECTOR_DIALOG")
    }

    // The order sheets (place-order, confirmation) report through these callbacks on the shared
    // view model.
    private fun handOrderCallbacksToViewModel() {
        // Each call replaces the previous lambdas, so only the latest fragment instance to open a
        // sheet receives its results.
        redemptionViewModel.onCouponCallback = { onRedemptionSuccess() }
        redemptionViewModel.onErrorCallback = { response -> handleCashbackResponse(response) }
        redemptionViewModel.onDismissAction = { showOktaTokenError() }
    }

    private fun registerRedemptionObservers() {
        handOrderCallbacksToViewModel()
        // Callbacks are refreshed even when a confirmation sheet already exists; only the creation
        // of a second sheet is skipped.
        if (parentFragmentManager.findFragmentByTag("order_confirmation_bottom_sheet") is OrderConfirmationBottomSheet) {
            return
        }
        OrderConfirmationBottomSheet.newInstance().show(parentFragmentManager, "order_confirmation_bottom_sheet")
    }

    /**
     * The primary button handles MICS errors with an extra tracking event and the pending link,
     * and then navigates home to the destination mapped from the error type in every case.
     */
    fun showErrorDialog(errorType: String, apiResponse: ApiResponse<*>) {
        val viewModel = (redemptionViewModel)
        val errorDialog = viewModel.getErrorDialog(errorType)
        val destination = redemptionViewModel.getErrorDialogState(errorType)
        errorDialog.primaryButtonClickListener = View.OnClickListener {
            if (viewModel.isMicsError(errorType)) {
                viewModel.trackContactGcrClick("redemption_error")
                openPendingLink()
            }
            navigateToHome(destination)
        }
        val dialog = buildErrorDialog(errorDialog)
        // Nothing is shown when the fragment has no activity; otherwise the API error dialog is
        // triggered before the error dialog itself is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            showApiDialog("redemption_error", apiResponse)
            dialog.show(fragmentManager, errorDialog.tag)
        }
    }

    fun handleApiError(apiResponse: ApiResponse<*>) {
        // An empty Error is the default, so a response without errors goes to showErrorDialog with
        // an empty type.
        var error = ApiResponse.ErrorResponse.Error()
        val errorResponse = apiResponse.errorResponse
        if (errorResponse != null && errorResponse.errors.hasElements()) {
            error = apiResponse.errorResponse!!.errors[0]
        }
        // Suspended and blacklisted accounts go to the two-argument handler with this screen's
        // name; every other type goes to the error dialog.
        when (error.type) {
            "suspended", "device_blacklisted" -> {
                handleApiError(getTitle3(), apiResponse)
            }

            else -> {
                showErrorDialog(error.type.orEmpty(), apiResponse)
            }
        }
    }

}
