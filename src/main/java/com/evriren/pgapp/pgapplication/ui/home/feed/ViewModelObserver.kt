/*
 * On each invocation, asks the view model for diaper eligibility and observes the result for the
 * fragment's view lifecycle. Every emission is passed to handleDiaperEligibility and then recorded
 * as a diaper size tracker section impression.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

class ViewModelObserver(
    private val viewModel: HomeFeedViewModel,
    private val fragment: ValueRevolutionHomeFeedFragment
) : (Void?) -> Unit {

    override fun invoke(t: Void?) {
        viewModel.checkDiaperEligibility().observe(fragment.viewLifecycleOwner) {
            viewModel.handleDiaperEligibility(it)
            fragment.trackSectionImpression("section_diaper_size_tracker")
        }
    }
}
