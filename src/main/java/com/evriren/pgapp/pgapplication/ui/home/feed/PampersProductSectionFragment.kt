/*
 * Gives the reward-progress base fragment the views of one concrete layout. Each getter returns a
 * view from the binding, mostly from the included status card block, while the base class loads,
 * binds and handles clicks. The tracker type is stored by its enum name under "TRACKER_TYPE" in
 * the arguments, and the base class's type checks read it from there.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.airbnb.lottie.LottieAnimationView
import com.evriren.pgapp.api.models.rewardprogress.RewardProgressResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentPampersProductSectionBinding
import com.evriren.pgapp.pgapplication.ui.common.components.ButtonCentered
import com.evriren.pgapp.pgapplication.ui.common.components.CircleProgressBar
import com.evriren.pgapp.pgapplication.ui.common.components.HtmlTextView
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R

/**
 * Represents the product section fragment showing Reward Progress Bar.
 *
 * The tracker type passed on creation selects the section's UI and data, e.g.:
 *      PampersProductSectionFragment.create(TrackerType.HOME)
 */
open class PampersProductSectionFragment() : RewardProgressBaseFragment() {
    /**
     * Bound from the view that onCreateView returns, so the getters work only once that view
     * exists. The base class first calls them in onViewCreated.
     */
    private val binding by viewBinding(FragmentPampersProductSectionBinding::bind)

    /**
     * Builds the same arguments as create. The type travels in the arguments bundle rather than a
     * field, so it is restored when the fragment is recreated through the no-argument constructor.
     */
    constructor(trackerType: TrackerType) : this() {
        val bundle = Bundle()
        bundle.putString("TRACKER_TYPE", trackerType.name)
        arguments = bundle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_pampers_product_section, container, false)
    }

    override fun getCardView(): CardView {
        return binding.includedBlock.cardView
    }

    override fun getTitleView(): TranslationTextView {
        return binding.rewardStatusHeading
    }

    override fun getSubtitleView(): HtmlTextView? {
        return binding.statusSubHeading
    }

    /**
     * Returning null means that the base class's PIN-scan show calls do nothing in this section.
     */
    override fun getOptionalView(): View? {
        // No optional view in this section
        return null
    }

    override fun getProductImageView(): AppCompatImageView {
        return binding.includedBlock.productImage
    }

    override fun getCircleProgressBar(): CircleProgressBar {
        return binding.includedBlock.progressCircle
    }

    override fun getCtaButton(): ButtonCentered {
        return binding.includedBlock.scanButton
    }

    override fun getProgressBar(): ProgressBar {
        return binding.includedBlock.progressBar
    }

    override fun getPointsInfoTextView(): TranslationTextView {
        return binding.includedBlock.pointsInfoText
    }

    override fun getProductNameView(): TranslationTextView {
        return binding.includedBlock.titleText
    }

    override fun getLottieView(): LottieAnimationView? {
        return binding.includedBlock.rewardAnimation
    }

    override fun getLoaderView(): View {
        return binding.includedBlock.loaderLayout
    }

    override fun getForwardIconView(): AppCompatImageView {
        return binding.includedBlock.forwardIcon
    }

    override fun getUserPointsText(rewardProgress: RewardProgressResponse.RewardProgress): String {
        // The base class fills this and the product points into "[USER_POINTS] /
        // [PRODUCT_POINTS]", so 120 and 300 give "120 / 300".
        return rewardProgress.userPoints.toInt().toString()
    }

    override fun getProductPointsText(rewardProgress: RewardProgressResponse.RewardProgress): String {
        return rewardProgress.productPoints.toInt().toString()
    }

    companion object {
        /**
         * Creates PampersProductSectionFragment with passed tracker type
         */
        @JvmStatic
        fun create(trackerType: TrackerType): PampersProductSectionFragment {
            // Any other tracker type is shown with the "home" screen tag, except RECEIPT_SCAN,
            // which hides the title, subtitle and button.
            val bundle = Bundle()
            bundle.putString("TRACKER_TYPE", trackerType.name)
            return PampersProductSectionFragment().apply {
                arguments = bundle
            }
        }
    }
}
