/*
 * Shows a home feed card for a donation campaign with its image, title, subtitle, goal total and a
 * percentage progress bar, and hides the card when there is nothing to show. Two LiveData streams
 * from an activity-scoped view model feed the card: cached donations and fresh donation results,
 * which are cached when successful. Both paths call bindResponse to fill the views, size the bar
 * and set accessibility text, then setupClickListeners to open the detail page. The accessibility
 * step reads the indicator text that the progress step writes, so binding must come first.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evriren.pgapp.api.responses.preemies.PreemiesDonationServiceResponse
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.databinding.FragmentPreemiesHomeFeedSectionBinding
import com.evriren.pgapp.pgapplication.databinding.PreemiesItemBinding
import com.evriren.pgapp.pgapplication.ui.home.feed.FeedBaseFragment
import com.evriren.pgapp.pgapplication.ui.preemies.PreemiesViewModel
import com.evriren.pgapp.pgapplication.utilities.extensions.focusViews
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDrawable
import com.evriren.pgapp.pgapplication.utilities.extensions.getTranslatedText
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.setImageDescriptionFromUrl
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.pg.clubpampers.android.pl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PreemiesHomeFeedSectionFragment : FeedBaseFragment() {

    /**
     * Factory for the shared view model; it must be injected before viewModel is first read in
     * onViewCreated.
     */
    @Inject
    lateinit var preemiesViewModelProvider: PreemiesViewModel.PreemiesViewModelFactory

    override fun getLayoutId(): Int {
        return R.layout.fragment_preemies_home_feed_section
    }

    private val binding by viewBinding(FragmentPreemiesHomeFeedSectionBinding::bind)
    /**
     * Scoped to the host activity, so other fragments in the same activity get the same instance
     * and its cached data.
     */
    private val viewModel: PreemiesViewModel by lazy {
        ViewModelProvider(requireActivity(), preemiesViewModelProvider)[PreemiesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preemies_home_feed_section, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun focusItems() {
        // Card views handed to focusViews in the order listed here.
        val itemsToFocus = ArrayList<View>().apply {
            add(binding.preemiesCard.preemiesItemImageView)
            add(binding.preemiesCard.preemiesTitleTextView)
            add(binding.preemiesCard.preemiesDetailTextView)
            add(binding.preemiesCard.arrowIcon)
            add(binding.preemiesCard.preemiesProgressContainer)
            add(binding.preemiesCard.preemiesGoalLabel)
            add(binding.preemiesCard.preemiesGoalTarget)
            add(binding.preemiesCard.preemiesGoalText)

        }
        itemsToFocus.focusViews(5000L)
    }

    private fun updateProgress(progress: Int) {
        val layoutParams = binding.preemiesCard.preemiesProgressFgView.layoutParams as ConstraintLayout.LayoutParams
        // Dividing by 100.0 keeps the fraction, for example 45 gives 0.45 of the container width,
        // where integer division would give 0.
        layoutParams.matchConstraintPercentWidth = (progress / 100.0).toFloat() // Progress as a fraction of 1
        // The width percent is only picked up on the next layout pass, so one is requested here.
        binding.preemiesCard.preemiesProgressFgView.requestLayout()

        // Apply appropriate constraints for the progress indicator
        binding.preemiesCard.applyProgressConstraints(progress)
    }

    private fun observeViewModel() {
        // Registered first so a cached card can fill the view before a fresh result arrives.
        observeCachedDonations()

        // A failed or empty result hides the card, even if cached data was shown before.
        viewModel.preemiesDonationsLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccessful() && it.data != null) {
                viewModel.cacheDonations(it.data!!)
                bindResponse(it.data!!)
                setupClickListeners(it.data!!)
                binding.preemiesCard.root.show()

            } else {
                binding.preemiesCard.root.hide()
            }
        }
    }

    private fun observeCachedDonations() {
        viewModel.cachedPreemiesDonations.observe(viewLifecycleOwner) {
            if (it != null) {
                bindResponse(it)
                setupClickListeners(it)
                binding.preemiesCard.root.show()
            } else {
                binding.preemiesCard.root.hide()
            }
        }
    }

    private fun updateAccessibility() {
        activity?.let {
            binding.preemiesCard.arrowIcon.contentDescription =
                it.getTranslatedText("axe_preemies_right_icon_image")
            binding.preemiesCard.preemiesProgressContainer.contentDescription =
                "${binding.preemiesCard.progressIndicator.text} ${it.getTranslatedText("axe_preemies_progress_tracker")}"
        }
        focusItems()
    }


    /**
     * Taps within 500 ms of an accepted tap are dropped, so a double tap opens only one detail
     * page.
     */
    private fun setupClickListeners(preemiesDonationServiceResponse: PreemiesDonationServiceResponse) {
        // Opens the detail page on card clicks
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.preemiesCard.preemiesItemCardView)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val hostActivity = activity
                // A tap can be delivered after the fragment has left its activity, so the page is
                // opened only while it is attached.
                if (isAdded && hostActivity != null) {
                    viewModel.trackGoToPreemiesClick()
                    PreemiesDetailPageActivity.start(hostActivity, preemiesDonationServiceResponse)
                } else {
                    Logger.warn("PreemiesFragment", "Fragment not attached to an activity")
                }
            }
    }

    private fun bindResponse(preemiesDonationServiceResponse: PreemiesDonationServiceResponse) {
        preemiesDonationServiceResponse.data.let { data ->
            binding.preemiesCard.apply {
                // The image load runs even with a null URL, but its description is set only for a
                // non-null URL.
                preemiesItemImageView.loadImage(data.imageUrl)
                data.imageUrl?.let {
                    setImageDescriptionFromUrl(
                        it,
                        preemiesItemImageView,
                        requireContext() as FragmentActivity
                    )
                }
                preemiesTitleTextView.text = data.title
                preemiesDetailTextView.text = data.subTitle
                // Padded with a space on each side, so 120 shows as " 120 ".
                preemiesGoalTarget.text = " ${data.totalCount} "
                // With no percentage, the bar, the indicator text and the percentage tracking are
                // all left unchanged.
                data.donationsPercentage?.let { progress ->
                    updateProgress(progress.toInt())
                    viewModel.trackPreemiesPercentage(progress.toInt())
                }
            }
        }
        // Runs after binding because the progress content description is built from
        // progressIndicator's text.
        updateAccessibility()
    }

    /**
     * Cloning reads the container's current constraints, so edits start from the live layout.
     * Above 90, for example 95, START is cleared and the end drawable is used. Below 10, for
     * example 5, END is cleared and the start drawable is used. Values from 10 to 90 change no
     * constraint or background.
     */
    fun PreemiesItemBinding.applyProgressConstraints(progress: Int) {
        val constraintSet = ConstraintSet()

        constraintSet.clone(preemiesProgressContainer) // Start modification

        when {
            progress > 90 -> {
                constraintSet.clear(R.id.progressIndicator, ConstraintSet.START)
                progressIndicator.background =
                    getFragmentDrawable(R.drawable.progress_end)
            }
            progress < 10 -> {
                constraintSet.clear(R.id.progressIndicator, ConstraintSet.END)
                progressIndicator.background =
                    getFragmentDrawable(R.drawable.progress_start)
            }
        }

        constraintSet.applyTo(preemiesProgressContainer) // Apply the constraints
        // Set after the constraints are applied, so 45 shows as "45%", the text the accessibility
        // description later reads.
        progressIndicator.text = "${progress}%"
    }



    companion object {
        /**
         * Builds the fragment with no arguments; its data comes only from the shared view model.
         */
        fun create(): PreemiesHomeFeedSectionFragment {
            return PreemiesHomeFeedSectionFragment()
        }
    }


}
