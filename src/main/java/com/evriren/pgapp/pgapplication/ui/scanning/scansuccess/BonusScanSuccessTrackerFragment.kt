/*
 * Shows the reward-progress tracker card on the scan success screen for the PIN_SCAN tracker type,
 * returning this layout's card views from each view hook the parent fragment overrides. onCreate
 * takes ScanningViewModel from the activity's view model store, so its state is shared with the
 * activity's other screens, and scanViewModelFactory must be injected before onCreate runs. When
 * the parent reports loaded progress, onRewardProgressLoaded picks a tracker name and CTA
 * background by completeness, pushes points and that name into the shared model, and sends
 * tracking events. onResume re-sends the toggle event only once a tracker name has been set.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.scansuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentBonusScanSuccessTrackerSectionBinding
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered
import com.evriren.pgapp.pgapplication.ui.common.components.CircleProgressBar
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.ui.home.feed.PampersProductSectionFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressBaseFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.setOutlineShadowColor
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.viewmodels.ScanningViewModel
import com.pg.clubpampers.android.pl.R
import javax.inject.Inject

class BonusScanSuccessTrackerFragment : PampersProductSectionFragment(RewardProgressBaseFragment.TrackerType.PIN_SCAN) {

    @Inject
    lateinit var scanViewModelFactory: ScanningViewModel.Factory
    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var scanViewModel: ScanningViewModel
    override fun getForwardIconView(): AppCompatImageView = binding.cardViewContainer.forwardIcon
    override fun getProductImageView(): AppCompatImageView = binding.cardViewContainer.productImage
    override fun getLoaderView(): View = binding.cardViewContainer.loaderLayout
    override fun getPointsInfoTextView(): TranslationTextView = binding.cardViewContainer.pointsInfoText
    override fun getProgressBar(): ProgressBar = binding.cardViewContainer.progressBar
    override fun getLottieView(): LottieAnimationView? = binding.cardViewContainer.rewardAnimation
    override fun getCtaButton(): ButtonCentered = binding.cardViewContainer.scanButton
    override fun getTitleView(): TranslationTextView = binding.rewardStatusHeading
    override fun getSubtitleView(): HtmlTextView? = null
    override fun getProductNameView(): TranslationTextView = binding.cardViewContainer.titleText
    /**
     * Empty until onRewardProgressLoaded sets it, so onResume skips the toggle event while
     * progress has not yet loaded.
     */
    private var trackerName: String = ""
    /**
     * Bound to the view inflated in onCreateView, so it can only be read between onViewCreated and
     * view destruction.
     */
    private val binding by viewBinding(FragmentBonusScanSuccessTrackerSectionBinding::bind)


    /**
     * Requests feed items for the shared model's scan points and observes them with the view
     * lifecycle owner, so the observer is removed when the view is destroyed.
     */
    private fun observeFeedItems() {
        // The emitted value is not used here
        viewModel.getFeedItems(scanViewModel.getScanPoints())
            .observe(viewLifecycleOwner) { newItems ->
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity
        // Using the activity's store rather than this fragment's returns the same
        // ScanningViewModel instance that other fragments of the activity get.
        scanViewModel = ViewModelProvider(requireActivity().viewModelStore, scanViewModelFactory).get(
            ScanningViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bonus_scan_success_tracker_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFeedItems()
        setBackListener { true }
        applyCardColor()
    }

    fun applyCardColor() {
        binding.cardViewContainer.cardView.setOutlineShadowColor(R.color.colorPrimary)
    }

    override fun onResume() {
        super.onResume()
        if (trackerName.isNonEmpty()) {
            scanViewModel.trackScanSuccessToggle(
                trackerName, scanViewModel.isRewardProgressAvailable())
        }
    }

    override fun getCardView(): CardView = binding.cardViewContainer.cardView
    override fun getCircleProgressBar(): CircleProgressBar = binding.cardViewContainer.progressCircle

    override fun getOptionalView(): View? = binding.contentGroup

    companion object {
        fun newInstance(): BonusScanSuccessTrackerFragment {
            return BonusScanSuccessTrackerFragment()
        }
    }

    /**
     * The parent's handling runs first, then this sets the tracker name and records points and
     * tracking events in the shared model.
     */
    override fun onRewardProgressLoaded(rewardProgress: RewardProgressResponse.RewardProgress) {
        super.onRewardProgressLoaded(rewardProgress)
        // Completeness is judged from rewardProgress.percentage alone; the CTA background changes
        // only when the matching CTA (ctaRedeem if complete, ctaScan otherwise) is non-null,
        // otherwise it keeps its layout drawable.
        if (viewModel.getRewardProgressViewModel().isProgressComplete(rewardProgress.percentage)) {
            trackerName = "success_screen_tracker_completed"
            rewardProgress.ctaRedeem?.let {
                getCtaButton()?.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.prominent_normal_button)
            }
        } else {
            trackerName = "success_screen_tracker"
            rewardProgress.ctaScan?.let {
                getCtaButton()?.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.main_light_normal_button_background)
            }
        }
        scanViewModel.run {
            // toInt drops any fraction toward zero, so 149.9 points are stored as 149.
            setUserPoints(rewardProgress.userPoints.toInt())
            setTrackerName(trackerName)
        }
        // Sent on every load, and again by onResume on later resumes once trackerName is
        // non-empty.
        scanViewModel.trackScanSuccessToggle(
            trackerName, scanViewModel.isRewardProgressAvailable())
        scanViewModel.trackScanSuccessPoints()
    }
}
