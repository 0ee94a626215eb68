/*
 * Shows the success screen after a catalogue redemption, reading the redeemed order from the
 * redemption view model when the view is created. onViewCreated runs a fixed chain of binding
 * extensions: it traps the back key, adjusts the star and close button layout for phone or tablet,
 * and wires the three buttons. It then fills text and images from the mapped view data and sets
 * focus last. Each button handler calls a tracking method keyed by getTitle3, then either finishes
 * the activity or goes home with a navigation type chosen by whether the order is a sweepstakes or
 * physical.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evriren.pgapp.pgapplication.databinding.RedemptionSuccessContentfulFragmentBinding
import com.evriren.pgapp.pgapplication.utilities.ConfigUtils
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageOrDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImageWithSpinner
import com.evriren.pgapp.pgapplication.utilities.extensions.setBackgroundColorIf
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setTopMarginIf
import com.pg.clubpampers.android.pl.R
import com.pg.daos.redemption.CatalogueRedeemAnalytics
import com.pg.daos.redemption.isSweepstakes

/**
 * Success screen shown after a catalogue redemption. Its text and button actions both come from
 * redemptionViewModel.mutableRedeemAnalytics.
 */
class RedemptionSuccessFragment : ContentfulRewardFragment() {

    companion object {
        fun newInstance(): RedemptionSuccessFragment = RedemptionSuccessFragment()
    }

    private val binding: RedemptionSuccessContentfulFragmentBinding by viewBinding(RedemptionSuccessContentfulFragmentBinding::bind)

    /**
     * Screen name passed to every tracking call in this class.
     */
    override fun getTitle3(): String = "redeem_order_confirmed"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view. The
        // binding is created later from this view through the viewBinding delegate.
        return inflater.inflate(
            R.layout.redemption_success_contentful_fragment,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()

        // Registers this fragment as active on every resume, not just the first.
        redemptionViewModel.setActiveFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setupBackKeyListener(view)

        binding.applyStarConstraints()

        binding.applyCloseAndStarSize()

        binding.configureCloseButton()

        binding.setClickListeners()

        binding.bindRewardContent()

        // Focus setup runs last, after all text and visibility have been applied.
        binding.focusInitialViews()
    }

    private fun RedemptionSuccessContentfulFragmentBinding.setupBackKeyListener(view: View) {
        // Without focusable-in-touch-mode and the focus request, the root view would not receive
        // key events and the listener below would not fire.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Only the ACTION_UP of the back key returns true; its ACTION_DOWN and all other keys
        // return false and go on to normal handling.
        view.setOnKeyListener { _, keyCode, event ->
            // Consume the back key so the screen is not dismissed by it
            event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun RedemptionSuccessContentfulFragmentBinding.applyStarConstraints() {
        // On phones only, the star's end edge is pinned to the parent's end, while tablets keep
        // the XML constraints. The cast throws if constraintLayout is not a ConstraintLayout.
        if (!ConfigUtils.isTablet()) {
            val layout = constraintLayout as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            constraintSet.connect(starImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.applyTo(layout)
        }
    }

    private fun RedemptionSuccessContentfulFragmentBinding.applyCloseAndStarSize() {
        closeButton.setTopMarginIf(ViewUtils.getAvailableDimension(context, 52).toFloat())
        starImageView.setTopMarginIf(ViewUtils.getAvailableDimension(context, 80).toFloat())
    }

    private fun RedemptionSuccessContentfulFragmentBinding.configureCloseButton() {
        // The background is transparent on tablets.
        closeButton.setBackgroundColorIf(R.color.transparent, ConfigUtils.isTablet())
    }

    private fun RedemptionSuccessContentfulFragmentBinding.setClickListeners() {
        // When the view model holds no order, no listeners are attached and all three buttons do
        // nothing when tapped.
        val order = redemptionViewModel.mutableRedeemAnalytics
        order?.let { redeemData ->
            primaryButton.setOnClickListener {
                onPrimaryClicked(redeemData)
            }

            secondaryButton.setOnClickListener {
                onSecondaryClicked()
            }

            closeButton.setOnClickListener {
                onCloseClicked(redeemData)
            }
        }
    }

    private fun RedemptionSuccessContentfulFragmentBinding.bindRewardContent() {
        val order = redemptionViewModel.mutableRedeemAnalytics
        order?.let { redeemData ->
            if (redeemData.hideUnlockedRewardsBanner) redemptionViewModel.setCouponFlagState(true)
            val viewData = redemptionViewModel.getRedemptionSuccessItem(redeemData)

            contentfulSuccessTitleText.text = viewData.title
            contentfulSuccessDescriptionText.setTextOrHide(viewData.description)
            primaryButton.text = viewData.primaryCTAText
            secondaryButton.text = viewData.secondaryCTAText
            redemptionSuccessCheckoutItem.rewardTypeText.text = viewData.rewardType
            redemptionSuccessCheckoutItem.rewardNameText.text = viewData.rewardName
            redemptionSuccessCheckoutItem.rewardImage.loadImageOrDefault(
                viewData.rewardImage,
                R.drawable.reward_image_placeholder,
                R.color.white
            )

            // Visibility comes from the mapper for every type. Text and logo are set only when
            // retailer details exist, so other orders keep the layout's retailer text.
            redemptionSuccessCheckoutItem.retailerImage.visibility = viewData.retailerImageVisibility
            if (viewData.hasRetailerDetails) {
                redemptionSuccessCheckoutItem.retailerText.text = viewData.retailerText
                redemptionSuccessCheckoutItem.retailerImage.loadImageWithSpinner(
                    viewData.retailerLogo,
                    getRetailerSpinnerTarget(viewData.retailerText)
                )
            }
        }
    }

    private fun RedemptionSuccessContentfulFragmentBinding.getRetailerSpinnerTarget(retailerText: String): TextView? {
        // An empty retailer name yields null, so no TextView is passed as the spinner target.
        return if (retailerText.isNonEmpty()) {
            redemptionSuccessCheckoutItem.retailerText
        } else {
            null
        }
    }

    private fun RedemptionSuccessContentfulFragmentBinding.focusInitialViews() {
        val viewList = listOf(
            root, closeButton, contentfulSuccessTitleText,
            redemptionSuccessCheckoutItem.root,
            redemptionSuccessCheckoutItem.rewardNameText,
            redemptionSuccessCheckoutItem.rewardTypeText,
            contentfulSuccessDescriptionText, primaryButton, secondaryButton
        )
        viewList.focusViews()
    }

    private fun onCloseClicked(orderData: CatalogueRedeemAnalytics) {
        redemptionViewModel.trackCloseScreen(getTitle3())
        // Sweepstakes orders go home with the back stack cleared; every other order just finishes
        // this activity.
        if (!orderData.isSweepstakes()) {
            finishActivity()
        } else {
            navigateToHomeAndClose(
                homeNavigationType = HomeBasedNavigation.CLEAR_STACK
            )
        }
    }

    private fun onPrimaryClicked(orderData: CatalogueRedeemAnalytics) {
        // Sweepstakes is tested first. Of the rest, non-physical orders store their order id
        // before opening My Rewards, while physical orders open My Rewards without storing an id.
        when {
            orderData.isSweepstakes() -> finishWithSweepstakes()
            !orderData.physical -> navigateToOrderDetail(orderData.reward_order_id)
            else -> navigateToMyRewards()
        }
    }

    private fun onSecondaryClicked() {
        navigateToCatalogue()
    }

    private fun finishWithSweepstakes() {
        redemptionViewModel.trackSweepstakesDoneClicked(getTitle3())
        finishActivity()
    }

    private fun navigateToOrderDetail(orderId: Long) {
        // The id is stored as text, so an order id of 42 becomes "42", before the My Rewards
        // navigation starts.
        sharedViewModel.setLastOrderId(orderId.toString())
        navigateToMyRewards()
    }

    // Navigates to the My Rewards screen.
    private fun navigateToMyRewards() {
        // The tracking call comes before navigation. Both the order-detail path and the plain My
        // Rewards path pass through here, so each logs exactly one My Rewards click.
        redemptionViewModel.trackMyRewardsClick(getTitle3())
        navigateToHomeAndClose(
            homeNavigationType = HomeBasedNavigation.NAVIGATE_MY_REWARDS
        )
    }

    private fun navigateToCatalogue() {
        // The secondary button leads here for every reward type, unlike the primary button, whose
        // target depends on the order.
        redemptionViewModel.trackRewardsCatalogClick(getTitle3())
        navigateToHomeAndClose(
            homeNavigationType = HomeBasedNavigation.NAVIGATE_REWARDS_CATALOGUE
        )
    }

}
