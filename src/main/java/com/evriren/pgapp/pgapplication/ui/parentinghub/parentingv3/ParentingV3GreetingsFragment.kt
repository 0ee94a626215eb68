/*
 * Shows a greeting card with a personalised title, a headline and an optional doodle image, behind
 * a shimmer placeholder. observeGreetings subscribes to viewModel.greetingCardData() only while
 * greetings are enabled, and otherwise tells the view model that the greeting is not visible.
 * bindGreeting reports the card's completeness to the view model and shows the card only when it
 * is both complete and enabled. It then fills the texts and sets the headline gap from the title's
 * line count.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3

import android.os.Bundle
import com.evriren.pgapp.pgapplication.databinding.ParentingHubArticleHeaderBinding
import com.evriren.pgapp.pgapplication.databinding.BabyMilestoneBinding
import com.evriren.pgapp.pgapplication.databinding.ErrorScreenBinding
import com.evriren.pgapp.pgapplication.databinding.FragmentParentingV3GreetingsBinding
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard.GreetingCardScreenData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.greetingCard.isComplete
import com.evriren.pgapp.pgapplication.utilities.viewBinding
import com.evriren.pgapp.pgapplication.utilities.extensions.getFragmentDimension
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.loadImage
import com.evriren.pgapp.pgapplication.utilities.extensions.observeLiveData
import com.evriren.pgapp.pgapplication.utilities.extensions.setMargins
import com.evriren.pgapp.pgapplication.utilities.extensions.setTextOrHide
import com.evriren.pgapp.pgapplication.utilities.extensions.setVisibilityFlags
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R

class ParentingV3GreetingsFragment : BaseParentingFragment(R.layout.fragment_parenting_v3_greetings) {

    private val binding by viewBinding(FragmentParentingV3GreetingsBinding::bind)

    override val articleHeaderBinding: ParentingHubArticleHeaderBinding? = null

    override val errorScreenBinding: ErrorScreenBinding? = null

    override fun onBindingReady() {
        binding.shimmerViewContainer.run {
            show()
            startShimmer()
        }
    }

    override fun onExit() = binding.shimmerViewContainer.run {
        stopShimmer()
        hide()
    }

    override fun loadData() = observeGreetings()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeGreetings()
    }

    override val babyMilestoneBinding: BabyMilestoneBinding? = null

    private fun bindGreeting(greetingCardData: GreetingCardScreenData) = with(binding) {
        // The view model is told about completeness whatever the enabled flag is, while the
        // container below also requires greetings to be enabled.
        viewModel.setGreetingVisible(greetingCardData.isComplete())

        val isFullyFetched = greetingCardData.isComplete() && viewModel.isGreetingEnabled()
        parentViewOfGreeting.setVisibilityFlags(isFullyFetched)

        // With no greeting, the text views keep their previous content and the headline spacing is
        // left unchanged.
        greetingCardData.greeting?.let { greeting ->
            greetingTitle.setTextOrHide(viewModel.replaceNamePlaceholder(greeting.titleWithNamePlaceholder))
            greetingHeadline.text = greeting.headline
            // When doodles are off, no image is loaded and greetingDoodle keeps whatever it
            // already showed.
            if (isDoodleEnabled()) {
                greetingDoodle.loadImage(greeting.doodleImageUrl)
            }
            // Uses the title's current lineCount, which a TextView reports as 0 before it is laid
            // out, so that case falls into the two-line branch.
            updateHeadlineSpacing()
        }
    }

    private fun isDoodleEnabled(): Boolean = viewModel.isDoodleEnabled()

    private fun observeGreetings() {
        if (viewModel.isGreetingEnabled())
            observeLiveData(
                viewModel.greetingCardData(),
                onSuccess = { data -> bindGreeting(data as GreetingCardScreenData) },
                onError = { data -> handleApiError(title3, data) }
            )
        else viewModel.setGreetingVisible(false)
    }

    // A title that wraps onto three or more lines gets a smaller gap above the headline.
    private fun updateHeadlineSpacing() {
        binding.apply {
            when {
                // The two branches together cover every count: a three-line title gets
                // general_space above the headline, and a two-line title gets general_large_space.
                greetingTitle.lineCount >= 3 ->
                    greetingHeadline.setMargins(top = getFragmentDimension(R.dimen.general_space))

                greetingTitle.lineCount <= 2 ->
                    greetingHeadline.setMargins(top = getFragmentDimension(R.dimen.general_large_space))
            }
        }
    }

    companion object ParentingV3GreetingsFactory {

        /**
         * Takes no arguments, so all of the content comes from the shared view model.
         */
        fun create(): ParentingV3GreetingsFragment = ParentingV3GreetingsFragment()
    }

}
