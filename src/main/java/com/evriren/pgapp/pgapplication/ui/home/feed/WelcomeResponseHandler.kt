/*
 * Applies a non-null welcome response to the view model and the fragment in a fixed order. It
 * stores the response, then updates the sections, cards and teaser rewards, then binds the
 * response and handles its redemption feedback. After that it clears the error state and shows the
 * welcome section. A null response does nothing.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.os.Handler
import android.os.Looper
import com.evriren.pgapp.api.responses.WelcomeApiResponse

class WelcomeResponseHandler(
    private val fragment: ValueRevolutionHomeFeedFragment,
    private val viewModel: HomeFeedViewModel
) : (WelcomeApiResponse?) -> Unit {

    override fun invoke(welcomeApiResponse: WelcomeApiResponse?) {
        welcomeApiResponse?.let {
            fragment.hideWelcomeLoader()
            viewModel.welcomeLiveData.value = it
            viewModel.refreshSections()
            viewModel.handleWelcomeVisibility(it)
            viewModel.updateEligibleCards(it)
            viewModel.updateTeaserRewards(it)
            fragment.bindWelcomeResponse(it)
            fragment.updateWelcomeSections()

            fragment.handleRedemptionFeedback(it.redemptionFeedback)
            // The error is cleared only after the new data has been bound.
            viewModel.errorLiveData.value = null
            fragment.showWelcomeSection()
            // The welcome refresh runs on the main thread about 1000 ms later, and only if the
            // fragment is still visible then; onWelcomeDataApplied below runs before it.
            Handler(Looper.getMainLooper()).postDelayed({
                if (fragment.isVisible) {
                    fragment.refreshWelcome()
                }
            }, 1000) // 1 second delay
            fragment.onWelcomeDataApplied()
        }
    }
}
