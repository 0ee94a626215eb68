package com.evriren.pgapp.pgapplication.ui.home.feed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered
import com.evriren.pgapp.pgapplication.ui.common.components.CircleProgressBar
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.applyTextAppearance
import com.evriren.pgapp.pgapplication.utilities.extensions.getNbaLabel
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.increaseHitArea
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.pg.clubpampers.android.pl.R

/**
 * Abstract base fragment to show Reward Progress Bar and its respective content
 */
abstract class RewardProgressBaseFragment : BaseFragment() {
    override fun getTitle3(): String = ""

    //Tracker types for which reward tracker is being used
    enum class TrackerType {
        RECEIPT_SCAN,
        PIN_SCAN,
        HOME,
        SCAN_SUCCESS_NBA_BONUS
    }

    protected open fun getProductProvider(): RewardProgressViewModel {
        return viewModel.getRewardProgressViewModel()
    }

    /**
     * Called when the reward progress is complete
     */
    protected open fun onRewardCompleted(rewardProgress: RewardProgressResponse.RewardProgress) {
    }

    /**
     * Called after navigating to the redeem deeplink
     */
    protected open fun onRedeemStarted() {
    }

    /**
     * Called after navigating to the scan deeplink
     */
    protected open fun onScanStarted() {
    }

    /**
     * Provides status card layout to be used for rewards tracking
     */
    abstract fun getCardView(): View?

    /**
     * Provides Title TextView
     */
    abstract fun getTitleView(): TranslationTextView?

    /**
     * Provides Subtitle TextView
     */
    abstract fun getSubtitleView(): HtmlTextView?

    /**
     * Provides Optional View which visibility needs to managed based on screen type
     */
    abstract fun getOptionalView(): View?

    /**
     * Provides Product image view on status card
     */
    abstract fun getProductImageView(): AppCompatImageView?

    /**
     * Provides Circular ProgressBar
     */
    abstract fun getCircleProgressBar(): CircleProgressBar?

    /**
     * Provides CTA button view
     */
    abstract fun getCtaButton(): ButtonCentered?

    /**
     * Provides ProgressBar view
     */
    abstract fun getProgressBar(): ProgressBar?

    /**
     * Provide PointsInfoTextView
     */
    abstract fun getPointsInfoTextView(): TranslationTextView?

    /**
     * Provides Product name text view
     */
    abstract fun getProductNameView(): TranslationTextView?

    /**
     * Provides Lottie animation view
     */
    abstract fun getLottieView(): LottieAnimationView?

    /**
     * Represents loader used to show status during reward info loading
     */
    abstract fun getLoaderView(): View?

    /**
     * Provides views which shows Forward arrow icon for rewards
     */
    abstract fun getForwardIconView(): AppCompatImageView?

    /**
     * Needs to be provided by derived classes representing user's points
     */
    abstract fun getUserPointsText(rewardProgress: RewardProgressResponse.RewardProgress): String

    /**
     * Needs to be provided by derived classes representing product points assigned to reward
     */
    abstract fun getProductPointsText(rewardProgress: RewardProgressResponse.RewardProgress): String

    /**
     * Used to indicate if it is call from HOME page
     */
    private fun isHomeTracker(): Boolean {
        // The tracker type is read from the "TRACKER_TYPE" argument and compared by enum name.
        // With no arguments, or an unknown string, this check and the three below all return
        // false, and the fragment takes the generic paths.
        return TrackerType.HOME.name == arguments?.getString("TRACKER_TYPE")
    }

    /**
     * Indicates if the reward tracker has triggered from Scan success page NBA section
     */
    private fun isScanSuccessNbaBonus(): Boolean {
        return (TrackerType.SCAN_SUCCESS_NBA_BONUS.name
                == arguments?.getString("TRACKER_TYPE"))
    }

    /**
     * Indicates if the call has come from PIN input screen
     */
    private fun isPinScan(): Boolean {
        return TrackerType.PIN_SCAN.name == arguments?.getString("TRACKER_TYPE")
    }

    /**
     * Indicates if the call has come from Receipt Scan screen
     */
    private fun isReceiptScan(): Boolean {
        return TrackerType.RECEIPT_SCAN.name == arguments?.getString("TRACKER_TYPE")
    }

    /**
     * Applies the action card text style to the CTA button
     */
    private fun styleActionButton() {
        // The second argument is true when either the custom or the alternate theme is active.
        getCtaButton()?.textView?.applyTextAppearance(
            R.style.TwoFactorHomeFeedActionCardButtonStyle,
            viewModel.hasCustomTheme() || viewModel.hasAlternateTheme()
        )
    }

    /**
     * Provides card view click listener
     * Opens reward details for the given rewardId, or stores it as pending link and finishes the activity
     */
    private fun setCardClickListener(rewardId: String?) {
        getCardView()?.setOnClickListener {
            // A null reward id leaves the card tap doing nothing.
            if (rewardId != null) {
                if (activity is HomeActivity) {
                    // Any pending link is cleared before the reward detail is opened directly.
                    sharedViewModel.resetPendingLink(null)
                    (activity as HomeActivity).openRewardDetail(rewardId)
                } else {
                    // Store pending reward id and finish the activity
                    sharedViewModel.pendingSectionLink.value = rewardId
                    finishActivity()
                }
            }
        }
    }

    private fun observeRewardProgress() {
        // The screen tag is left untouched for the scan-success NBA bonus. Receipt scan also hides
        // the title, subtitle and CTA, and tints the loading spinner white.
        if (!isScanSuccessNbaBonus()) {
            if (isReceiptScan()) {
                getTitleView()?.hide()
                getSubtitleView()?.hide()
                getCtaButton()?.hide()
                getProductProvider().screenTag = "receipt_validation_in_app_popup_scan_success"
                getProgressBar()?.indeterminateTintList =
                    ColorStateList.valueOf(Color.WHITE)
            } else {
                getProductProvider().screenTag = "home"
            }
        }
        // Posts null to clear any earlier response. The observer below skips null responses and
        // responses without rewardProgress.
        getProductProvider().rewardProgressLiveData.postValue(null)
        getProductProvider().rewardProgressLiveData.removeObservers(this)
        getProductProvider().rewardProgressLiveData.observe(viewLifecycleOwner) { response: RewardProgressResponse? ->
            response?.rewardProgress?.let { rewardProgress ->
                onRewardProgressLoaded(rewardProgress)
            }
        }
    }

    /**
     * Binds the loaded reward progress and shows the status card
     */
    protected open fun onRewardProgressLoaded(rewardProgress: RewardProgressResponse.RewardProgress) {
        bindProgress(rewardProgress)
        showContent()
    }

    /**
     * Shows status card
     */
    private fun showContent() {
        getLoaderView()?.hide()
        getCardView()?.show()
    }

    /**
     * Handles Scan and Redeem action: opens the redeem deeplink if progress is complete,
     * otherwise the scan deeplink
     */
    private fun setupRedeemClick(
        progressPercentage: Int,
        redeemDeeplinkUrl: String?,
        rewardId: String?,
        scanDeeplinkUrl: String?
    ) {
        getCtaButton()?.setOnClickListener {
            // Completion is judged at tap time, from the percentage captured when the card was
            // bound.
            if (getProductProvider().isProgressComplete(progressPercentage)) {
                // When progress is complete but there is no redeem link, the tap does nothing.
                redeemDeeplinkUrl?.let { scanDeeplink ->
                    if (!isScanSuccessNbaBonus()) {
                        getProductProvider().trackRedeemNowClicked()
                    }
                    navigateToDeeplink(scanDeeplink)
                    onRedeemStarted()
                }
            } else if (scanDeeplinkUrl != null) {
                // Click tracking is skipped for the scan-success NBA bonus, here and for redeem.
                if (!isScanSuccessNbaBonus()) {
                    getProductProvider().trackScanNowClicked()
                }
                navigateToDeeplink(scanDeeplinkUrl)
                onScanStarted()
            }
        }

        // This runs on every bind and replaces the previous listeners. The NBA bonus card gets no
        // card-level click.
        if (!isScanSuccessNbaBonus()) {
            setCardClickListener(rewardId)
        }
    }


    private fun navigateToDeeplink(redeemDeeplinkUrl: String) {
        // Outside HomeActivity the link is stored on the shared view model and this activity is
        // finished, instead of navigating here.
        if (activity is HomeActivity) {
            showMessage(redeemDeeplinkUrl)
        } else {
            // Store pending navigation link and finish the activity
            sharedViewModel.pendingNavigation.value = redeemDeeplinkUrl

            finishActivity()
        }
    }

    /**
     * Sets UI with Product name, image, points and status progress
     * Toggles layout representation of if target is reached or not
     */
    private fun bindProgress(responseReward: RewardProgressResponse.RewardProgress) {
        getCircleProgressBar()?.setProgressWithAnimation(responseReward.percentage.toFloat())
        // The teal ring background applies only when neither the custom nor the alternate theme is
        // active.
        if (!viewModel.hasCustomTheme() && !viewModel.hasAlternateTheme()) {
            getCircleProgressBar()?.setBackgroundPaintColor(R.color.tealLight)
        }
        // Title and subtitle are set only when present, so a null value keeps whatever text the
        // view already had.
        responseReward.title?.let { title ->
            getTitleView()?.text = title
            // Optional view is shown only for PIN scan
            if (isPinScan()) {
                getOptionalView()?.show()
            }
        }
        responseReward.subTitle?.let { subTitle ->
            if (getSubtitleView() != null) {
                ViewUtils.setHtmlText(getSubtitleView()!!, subTitle)
                // Optional view is shown only for PIN scan
                if (isPinScan()) {
                    getOptionalView()?.show()
                }
            }
        }
        //For Scan success NBA tracking, product name is shown at top. For other sections its part of reward status card.
        if (isScanSuccessNbaBonus()) {
            // For the NBA bonus, the product name overwrites any title set above.
            responseReward.productName?.let { productName ->
                getTitleView()?.text = productName
            }
        } else {
            responseReward.productName?.let { productName ->
                getProductNameView()?.text = productName
            }
        }
        responseReward.productImage?.let { productImage ->
            getProductImageView()?.loadImage(productImage)
        }
        // The completed branch shows the redeem CTA in coral. The other branch shows the scan CTA
        // in the tracking colour plus the "user / product" points.
        val isProgressComplete = getProductProvider().isProgressComplete(responseReward.percentage)
        if (isProgressComplete) {
            onRewardCompleted(responseReward)
            if (isPinScan()) {
                getProductProvider().screenTag = "success_screen_tracker_completed"
            } else if (isHomeTracker()) {
                getProductProvider().screenTag = "home_rewards_tracker_completed"
            }
            getLottieView()?.playAnimation()
            responseReward.ctaRedeem?.let { ctaText ->
                getCtaButton()?.setText(ctaText)
                // Increase hit area of the redeem button
                getCtaButton()?.increaseHitArea(30f)
                setCtaBackgroundColor(true)
                getCtaButton()?.show()
            }
            // With null user points, the points view shows only the product points, e.g. "500".
            updateContentDescription(
                null,
                getProductPointsText(responseReward),
                getProductPointsText(responseReward)
            )
        } else {
            if (isPinScan()) {
                getProductProvider().screenTag = "success_screen_tracker"
            } else if (isHomeTracker()) {
                getProductProvider().screenTag = "home_rewards_tracker"
            } else if (isReceiptScan()) {
                getForwardIconView()?.show()
            }
            responseReward.ctaScan?.let { ctaText ->
                getCtaButton()?.setText(ctaText)
                setCtaBackgroundColor(false)
                getCtaButton()?.show()
            }
            // formatPointsText already writes this text through updateContentDescription.
            // Assigning it again here sets the same string.
            getPointsInfoTextView()?.text = formatPointsText(responseReward)
        }
        if (!isScanSuccessNbaBonus()) {
            // The selected reward is not saved for the NBA bonus.
            getProductProvider().saveSelectedReward(responseReward.productName.nullToEmpty())
        }
        setupRedeemClick(
            responseReward.percentage, responseReward.rewardDeeplinkUrl, responseReward.rewardId,
            responseReward.scanDeeplink
        )
    }

    private fun formatPointsText(responseReward: RewardProgressResponse.RewardProgress): String {
        val userPoints = getUserPointsText(responseReward)
        val productPoints = getProductPointsText(responseReward)
        // Example: user points "120" and product points "500" give "120 / 500".
        val formattedPoints = "[USER_POINTS] / [PRODUCT_POINTS]"
            .replace(
                "[USER_POINTS]",
                userPoints
            )
            .replace(
                "[PRODUCT_POINTS]",
                productPoints
            )
        updateContentDescription(userPoints, productPoints, formattedPoints)
        return formattedPoints
    }

    /**
     * Content description change if reward section is completed or not
     */
    private fun updateContentDescription(
        userPoints: String?,
        productPoints: String,
        formattedPoints: String
    ) {
        // Without a points view, neither the text nor the description is set.
        val pointsInfoView = getPointsInfoTextView() ?: return
        pointsInfoView.text = formattedPoints
        val pointsFormat =
            getTranslatedText("axe_home_product_point_progress_value_label")
        val contentDescription = when {
            userPoints.isNonEmpty() && productPoints.isNonEmpty() -> {
                // Placeholders are replaced ignoring case.
                pointsFormat!!
                    .replace("[USER_POINTS]", userPoints!!, true)
                    .replace(
                        "[PRODUCT_POINTS]",
                        productPoints,
                        true
                    )
            }

            // Reached in the completed state, where user points are null, e.g. "500" followed by
            // the label from getNbaLabel.
            productPoints.isNotBlank() -> {
                "$productPoints ${
                    getNbaLabel(
                        viewModel.getRewardProgressViewModel(),
                        context
                    )
                }"
            }

            else -> {
                // Falls back to reading out the displayed text.
                formattedPoints
            }
        }
        pointsInfoView.contentDescription = contentDescription
    }

    /**
     * Sets CTA background color based on whether redeem is available
     */
    private fun setCtaBackgroundColor(isRedeemAvailable: Boolean) {

        // Casting layer 0 to GradientDrawable, or calling requireContext on a detached fragment,
        // throws. The error is logged and the colour stays unchanged.
        try {
            // Only layered backgrounds are recoloured. Any other background keeps its own colour.
            if (getCtaButton()?.background is LayerDrawable) {
                val drawable = getCtaButton()?.background as LayerDrawable
                val towards = drawable.getDrawable(0) as GradientDrawable
                towards.setColor(
                    ContextCompat.getColor(
                        requireContext(), if (isRedeemAvailable) {
                            R.color.coral
                        } else {
                            R.color.rewardTrackingCTAColor
                        }
                    )
                )
            }
        } catch (e: Exception) {
            Logger.errorException("RewardTracker", e)
        }

    }

    /**
     * Observation starts here, once viewLifecycleOwner exists, which the observer needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRewardProgress()
        styleActionButton()
    }

}
