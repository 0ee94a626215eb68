/*
 * Shows the scan success reward tracker card, formatting user and product points either as the
 * plain formatted balance or, for a cash scan success, prefixed with the feed config link. After
 * the parent reports loaded progress, it shows the points icon outside cash mode and logs a screen
 * view whose action reflects completeness. Five seconds later it builds an accessibility
 * description for the card and hands the CTA and root container to focusViews. onPause clears
 * every pending mainHandler message, so the delayed description never runs after pause. Redeem and
 * scan starts each log which CTA was clicked.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse
import com.evriren.pgapp.pgapplication.databinding.NewScanSuccessNbaRewardTrackingFragmentBinding
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered
import com.evriren.pgapp.pgapplication.ui.common.components.CircleProgressBar
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

class NbaRewardTrackingFragment : RewardProgressBaseFragment() {

    private val binding by viewBinding(NewScanSuccessNbaRewardTrackingFragmentBinding::bind)

    override fun getForwardIconView(): AppCompatImageView? = null
    override fun getProductImageView(): AppCompatImageView? = binding.imgProduct
    override fun getLoaderView(): View? = binding.loader
    override fun getPointsInfoTextView(): TranslationTextView = binding.pointsInfoTextView
    override fun getProgressBar(): ProgressBar? = binding.progressBar
    override fun getLottieView(): LottieAnimationView? = binding.rewardLottieAnimationView
    override fun getCtaButton(): ButtonCentered? = binding.rewardProgressScanCta
    override fun getTitleView(): TranslationTextView? = binding.rewardStatusHeading
    override fun getSubtitleView(): HtmlTextView? = null
    override fun getProductNameView(): TranslationTextView? = binding.titleText

    /**
     * User points and product points both go through formatPoints, so both get the same cash
     * prefix rule.
     */
    override fun getUserPointsText(rewardProgress: RewardProgressResponse.RewardProgress): String {
        return formatPoints(rewardProgress.userPoints)
    }

    override fun onRedeemStarted() {
        super.onRedeemStarted()
        getProductProvider().trackCtaClicked("scan_success", "get_my_reward")
    }

    override fun onScanStarted() {
        super.onScanStarted()
        getProductProvider().trackCtaClicked("scan_success", "lets_scan_more")
    }

    private fun focusRewardViews() {
        // Passes the CTA and the root container together with a 5000 ms value to focusViews.
        arrayListOf(binding.rewardProgressScanCta, binding.rootContainer).focusViews(5000L)
    }

    private fun updateContentDescription(rewardProgress: RewardProgressResponse.RewardProgress) {

        // If the fragment is detached the description is left unchanged, but focusRewardViews
        // below still runs.
        activity?.apply {
            val rewardTypeText = if (!viewModel.isPampersCashScanSuccess())
                getTranslatedText("axe_nba_points")
            else
                getTranslatedText("axe_nba_cash")
            // Joins product name, coupon type label, the points view's current text and the extra
            // copy; in that copy "[PERCENTAGE]" and "[TYPE]" are replaced ignoring case, e.g.
            // "[type]" also becomes the points or cash label.
            binding.rootContainer.contentDescription =
                "${rewardProgress.productName}, " +
                        getTranslatedText("axe_coupon_type") + ", " +
                        "${getPointsInfoTextView().getText()}, " +
                        getTranslatedText("axe_nba_2_extra_copy")
                            .replace(
                                "[PERCENTAGE]",
                                rewardProgress.percentage.toString(), true)
                            .replace(
                                "[TYPE]",
                                rewardTypeText, true)
        }
        focusRewardViews()
    }

    override fun onRewardProgressLoaded(rewardProgress: RewardProgressResponse.RewardProgress) {
        super.onRewardProgressLoaded(rewardProgress)
        if (!viewModel.isPampersCashScanSuccess()) {
            binding.pointEarnedIcon.show()
        }
        // Complete progress logs "get_my_reward", anything less logs "not_enough_balance".
        val action = if (getProductProvider().isProgressComplete(rewardProgress.percentage))
            "get_my_reward"
        else
            "not_enough_balance"
        getProductProvider().trackScreenViewed(
            "scan_success",
            action,
            "scanning"
        )
        // The view?.let check skips the update if the view was destroyed during the 5000 ms delay.
        mainHandler.postDelayed({
            view?.let {
                updateContentDescription(rewardProgress)
            }
        }, 5000L)
    }
    /**
     * Empty body, so this fragment does nothing of its own when the reward completes.
     */
    override fun onRewardCompleted(rewardProgress: RewardProgressResponse.RewardProgress) {}

    private fun observeRewards() {
        // The emitted value is not used here
        viewModel.getFeedItems(viewModel.getUserBalance2()).observe(viewLifecycleOwner) { newItems ->
        }
    }

    private fun formatPoints(number: Double): String {
        val formattedNumber = viewModel.formatBalance(number)
        // In cash mode the feed config link string is placed directly before the formatted number,
        // with no separator.
        return if (!viewModel.isPampersCashScanSuccess()) formattedNumber else viewModel.getFeedConfigLink() + formattedNumber
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.new_scan_success_nba_reward_tracking_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBarCardView.setOutlineShadowColor(R.color.colorPrimary)
        observeRewards()
    }

    override fun onPause() {
        // A null token removes all callbacks and messages on mainHandler, not just the delayed
        // description post.
        mainHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun getCardView(): View? = binding.cardView

    override fun getCircleProgressBar(): CircleProgressBar? = binding.circleProgressBar

    override fun getOptionalView(): View? = null

    companion object {
        fun newInstance(): NbaRewardTrackingFragment {
            val fragment = NbaRewardTrackingFragment()
            val args = Bundle()
            // The tracker type is passed as the string "SCAN_SUCCESS_NBA_BONUS" under the
            // "TRACKER_TYPE" key; creating the fragment through its constructor leaves no
            // arguments.
            args.putString("TRACKER_TYPE", "SCAN_SUCCESS_NBA_BONUS")
            fragment.arguments = args
            return fragment
        }
    }

    override fun getProductPointsText(rewardProgress: RewardProgressResponse.RewardProgress): String {
        return formatPoints(rewardProgress.productPoints)
    }

}
