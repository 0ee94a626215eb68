/*
 * Shows the detail page of a preemies donation campaign: a summary card with a progress bar, an
 * HTML body, images and two buttons, all filled from a donation response held by an
 * activity-scoped PreemiesViewModel. onViewCreated calls loadContent, which always makes the card
 * visible but binds data and wires the buttons only when the view model returns a response.
 * bindResponse fills the views and then calls updateAccessibility, which in turn starts
 * startShimmerEffect. The progress indicator text must be set first, because the progress
 * container's description is built from it. The learn-more button hands a deep link to the shared
 * view model, marks the deep-link flow and finishes the activity.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.responses.preemies.PreemiesDonationServiceResponse
import com.evriren.pgapp.pgapplication.databinding.FragmentPreemiesDetailPageBinding
import com.evriren.pgapp.pgapplication.databinding.PreemiesItemBinding
import com.evriren.pgapp.pgapplication.ui.common.BaseFragment
import com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel
import com.evriren.pgapp.pgapplication.utilities.setHtmlText
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDrawable
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.jakewharton.rxbinding2.view.RxView
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PreemiesDetailFragment : BaseFragment() {

    companion object {
        fun newInstance(): PreemiesDetailFragment {
            return PreemiesDetailFragment()
        }
    }

    private val binding by viewBinding(FragmentPreemiesDetailPageBinding::bind)

    @Inject
    lateinit var preemiesViewModelProvider: PreemiesViewModel.PreemiesViewModelFactory
    /**
     * Scoped to the activity through requireActivity, so this fragment reads the same instance,
     * and the same stored donation response, as other fragments of that activity. The lazy
     * delegate defers creation until first use in onViewCreated, by which time the injected
     * factory is set.
     */
    private val viewModel: PreemiesViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            preemiesViewModelProvider,
        )[PreemiesViewModel::class.java]
    }

    override fun getTitle3(): String {
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_preemies_detail_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadContent()
    }

    private fun loadContent() {
        binding.preemiesCardBinding.root.show()
        // With no stored response the method stops here, leaving the card visible but unfilled and
        // both buttons without click handlers.
        val donationResponse = viewModel.getDonationResponse() ?: return
        bindResponse(donationResponse)
        setupClickListeners(donationResponse)
    }

    private fun setupClickListeners(donationResponse: PreemiesDonationServiceResponse) {
        // throttleFirst lets the first click through and drops any others within the next 500 ms.
        // A quick double tap therefore calls finishActivity only once.
        RxView.clicks(binding.backBtn)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finishActivity()
            }

        RxView.clicks(binding.learnMoreCTA)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The link is written before the flow flag is set and the event tracked.
                // finishActivity runs last, so all three writes happen before the activity closes.
                sharedViewModel.deepLinkHandler.deepLinkUrl =
                    donationResponse.data.detailDeepLinkUrl.orEmpty()
                viewModel.setDeepLinkFlow(true)
                viewModel.trackScanEvent("preemies_section")
                finishActivity()
            }
    }

    /**
     * Gathers thirteen views from the page and the card, in top-to-bottom order, and passes them
     * to focusViews with 5000.
     */
    private fun startShimmerEffect() {
        val views = mutableListOf<View>()
        views.add(binding.backBtn)
        views.add(binding.headerTitle)
        views.add(binding.preemiesCardBinding.preemiesItemImageView)
        views.add(binding.preemiesCardBinding.preemiesTitleTextView)
        views.add(binding.preemiesCardBinding.preemiesDetailTextView)
        views.add(binding.preemiesCardBinding.preemiesProgressContainer)
        views.add(binding.preemiesCardBinding.preemiesGoalLabel)
        views.add(binding.preemiesCardBinding.preemiesGoalTarget)
        views.add(binding.preemiesCardBinding.preemiesGoalText)
        views.add(binding.preemiesWebViewHeading)
        views.add(binding.preemiesDetailHtmlTextView)
        views.add(binding.preemiesHelpImage)
        views.add(binding.learnMoreCTA)

        views.focusViews(5000)
    }

    private fun bindResponse(donationResponse: PreemiesDonationServiceResponse) {
        val dataResponse = donationResponse.data
        val itemBinding = binding.preemiesCardBinding
        itemBinding.arrowIcon.visibility = View.GONE
        itemBinding.preemiesItemImageView.loadImage(
            dataResponse.imageUrl,
        )
        dataResponse.imageUrl?.let {
            setImageDescriptionFromUrl(
                it,
                itemBinding.preemiesItemImageView,
                requireContext() as FragmentActivity,
            )
        }
        itemBinding.preemiesTitleTextView.text = dataResponse.title
        itemBinding.preemiesDetailTextView.text = dataResponse.subTitle
        itemBinding.preemiesGoalTarget.text = " ${dataResponse.totalCount.toString()} "
        dataResponse.donationsPercentage?.let {
            // toInt drops any fraction, so a percentage of 45.7 is drawn as 45. When the
            // percentage is null, the bar and indicator keep their layout defaults.
            updateProgress(it.toInt())
        }
        binding.headerTitle.text = dataResponse.detailTitle
        binding.preemiesWebViewHeading.text = dataResponse.detailSubTitle
        dataResponse.detailContent?.let {
            binding.preemiesDetailHtmlTextView.setHtmlText(it)
            // The movement method is set only when HTML content exists; it is what makes links
            // inside that content respond to taps.
            binding.preemiesDetailHtmlTextView.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.preemiesHelpImage.loadImage(
            dataResponse.detailImageUrl,
        )
        dataResponse.detailImageUrl?.let {
            setImageDescriptionFromUrl(
                it,
                binding.preemiesHelpImage,
                requireContext() as FragmentActivity,
            )
        }
        binding.learnMoreCTA.text = dataResponse.detailCtaText
        updateAccessibility()
    }

    private fun updateAccessibility() {
        // When the fragment has no activity, both content descriptions are skipped, but
        // startShimmerEffect below still runs.
        activity?.let { context ->
            binding.preemiesCardBinding.preemiesProgressContainer.contentDescription =
                binding.preemiesCardBinding.progressIndicator.text.toString() + " " +
                    context.getTranslatedText("axe_preemies_progress_tracker")
            binding.preemiesHelpImage.contentDescription =
                context.getTranslatedText("axe_preemies_detail_help_image")
        }
        startShimmerEffect()
    }

    /**
     * Sizes the foreground bar as a fraction of its constraint width. For example, 45 gives 0.45f,
     * so the bar spans 45% of the container; requestLayout makes the new fraction take effect.
     */
    private fun updateProgress(percentage: Int) =
        with(binding.preemiesCardBinding) {
            val layoutParams = preemiesProgressFgView.layoutParams as ConstraintLayout.LayoutParams
            val progress = (percentage / 100.0).toFloat()
            layoutParams.matchConstraintPercentWidth = progress
            preemiesProgressFgView.requestLayout()
            applyProgressConstraints(percentage)
        }

    /**
     * Works on a clone of the container's current constraints. At 95 the indicator loses its START
     * constraint and gets the progress_end background; at 5 it loses END and gets progress_start.
     * Values from 10 to 90 keep both constraints and the existing background.
     */
    fun PreemiesItemBinding.applyProgressConstraints(progressPercentage: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(preemiesProgressContainer)
        // Near either end, release one side so the indicator stays inside the bar
        if (progressPercentage > 90) {
            constraintSet.clear(R.id.progressIndicator, ConstraintSet.START)
            progressIndicator.background = this@PreemiesDetailFragment.getFragmentDrawable(R.drawable.progress_end)
        } else if (progressPercentage < 10) {
            constraintSet.clear(R.id.progressIndicator, ConstraintSet.END)
            progressIndicator.background = this@PreemiesDetailFragment.getFragmentDrawable(R.drawable.progress_start)
        }
        constraintSet.applyTo(preemiesProgressContainer)
        // Always runs, whichever branch was taken, so 45 is shown as "45%".
        progressIndicator.text = "$progressPercentage%"
    }
}
