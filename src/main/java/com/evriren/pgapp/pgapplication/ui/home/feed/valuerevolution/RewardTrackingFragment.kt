/*
 * Shows the home feed's reward tracking card on top of RewardProgressBaseFragment. It hands the
 * base class the views of its section binding, and returns null where this layout has none. Point
 * text is built from viewModel and the activity-scoped feed view model, and completed rewards are
 * reported back to that feed view model. onCreateView must assign feedViewModel before
 * onViewCreated or formatPoints use it. Once the view exists, a feed-items observer decides
 * whether to load reward progress or hide the whole section.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse.RewardProgress
import com.evriren.pgapp.pgapplication.databinding.HomeFeedRewardTrackingSectionBinding
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered
import com.evriren.pgapp.pgapplication.ui.common.components.CircleProgressBar
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

import javax.inject.Inject

class RewardTrackingFragment : RewardProgressBaseFragment() {

    @Inject
    lateinit var feedViewModelFactory: HomeFeedViewModel.HomeFeedViewModelFactory
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var feedViewModel: HomeFeedViewModel
    /**
     * Binds to the fragment's inflated view, so it is only used from onViewCreated onward.
     */
    private val binding by viewBinding(HomeFeedRewardTrackingSectionBinding::bind)

    companion object {
        fun newInstance(): RewardTrackingFragment {
            val args = Bundle()

            // Arguments are kept when the framework recreates the fragment, so the tracker type
            // survives.
            args.putString("TRACKER_TYPE", "HOME")

            val fragment = RewardTrackingFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getForwardIconView(): AppCompatImageView? = null

    override fun getProductImageView(): AppCompatImageView = binding.imgProduct

    override fun getLoaderView(): View = binding.loader

    override fun getPointsInfoTextView(): TranslationTextView = binding.pointsInfoTextView

    override fun getProgressBar(): ProgressBar = binding.progressBar

    override fun getLottieView(): LottieAnimationView? = binding.rewardLottieAnimationView

    override fun getCtaButton(): ButtonCentered? = binding.rewardProgresssScanCTA

    override fun getOptionalView(): View? = null

    override fun getCircleProgressBar(): CircleProgressBar = binding.circleProgressBar

    override fun getCardView(): View = binding.cardView

    override fun getTitleView(): TranslationTextView = binding.rewardStatusHeading

    override fun getSubtitleView(): HtmlTextView? = null

    override fun getProductNameView(): TranslationTextView = binding.titleText

    /**
     * User and product points both go through formatPoints, so they share one format.
     */
    override fun getUserPointsText(rewardProgress: RewardProgress): String {
        return formatPoints(rewardProgress.userPoints)
    }

    override fun getProductPointsText(rewardProgress: RewardProgress): String {
        return formatPoints(rewardProgress.productPoints)
    }

    /**
     * Passes the completed progress to the shared feed view model rather than keeping it in this
     * fragment.
     */
    override fun onRewardCompleted(rewardProgress: RewardProgress) {
        feedViewModel.updateRewardProgress(rewardProgress)
    }

    /**
     * Example: if the formatted balance is "120" and the feed is not points-based, the result is
     * getFeedConfigLink() followed by "120". When it is points-based, "120" is returned as is.
     */
    private fun formatPoints(points: Double): String {
        return viewModel.formatBalance(points).let {
            if (feedViewModel.isPointsBased()) it else viewModel.getFeedConfigLink() + it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        // Scoped to the activity, so other fragments in the same activity get this same instance.
        feedViewModel = ViewModelProvider(activity, feedViewModelFactory)[HomeFeedViewModel::class.java]
        feedViewModel.setRewardTrackingShown(true)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_feed_reward_tracking_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressBarCardView.setOutlineShadowColor(R.color.colorPrimary)
        // With no profile, no observer is registered, so progress is neither loaded nor hidden.
        feedViewModel.getProfile()?.let {
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed. A
            // true emission starts loading reward progress, and false hides the section.
            viewModel.getFeedItems(it.userBalance).observe(viewLifecycleOwner, Observer<Any?> { shouldHideProgressBar ->
                if (shouldHideProgressBar as Boolean) feedViewModel.loadRewardProgress()
                else {
                    // GONE also frees the section's layout space. The flag below keeps the feed
                    // view model in step.
                    binding.container.visibility = View.GONE
                    feedViewModel.setRewardProgressVisible(false)
                }
            })
        }
        // Otherwise the icon keeps whatever visibility the layout gives it.
        if (feedViewModel.isPointsBased()) binding.pointEarnedIcon.show()
    }
}
