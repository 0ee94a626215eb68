/*
 * Turns the achievements request state into visibility of the fragment's achievements section. On
 * SUCCESS it shows the section, sets the feed view model's visibility flag to true and attaches
 * MyAchievementsSectionFragment. It then forwards any badge alert to the badges view model. On
 * FAILURE it clears the flag and hides the section.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import com.evriren.pgapp.api.responses.badges.BadgesResponse
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyAchievementsSectionFragment
import com.evriren.pgapp.pgapplication.utilities.extensions.hide
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.show
import com.pg.clubpampers.android.pl.R
import com.pg.daos.ApiResultStateWithData

class AchievementsStateObserver(
    private val fragment: ValueRevolutionHomeFeedFragment
) : (ApiResultStateWithData) -> Unit {

    override fun invoke(apiResultStateWithData: ApiResultStateWithData) {
        // Any state other than SUCCESS or FAILURE leaves the section and the flag as they are.
        when (apiResultStateWithData.state) {
            ApiResultStateWithData.State.SUCCESS -> showAchievementSection(apiResultStateWithData)
            ApiResultStateWithData.State.FAILURE -> hideAchievementSection()
            else -> {}
        }
    }

    private fun showAchievementSection(apiResultStateWithData: ApiResultStateWithData) {
        fragment.viewBinding.myAchievementsSection.show()
        fragment.feedViewModel.isAchievementsVisible = true
        fragment.addFragment(R.id.myAchievementsSection, MyAchievementsSectionFragment.newInstance())
        // The alert is forwarded only when data is a BadgesResponse, its alert is non-null and the
        // alert title passes isNonEmpty; otherwise nothing more happens.
        apiResultStateWithData.data
            ?.let { it as? BadgesResponse }
            ?.alert
            ?.takeIf { it.title.isNonEmpty() }
            ?.let {
                fragment.badgesViewModel.forwardAlert(it)
            }
    }

    private fun hideAchievementSection() {
        fragment.feedViewModel.isAchievementsVisible = false
        fragment.viewBinding.myAchievementsSection.hide()
    }
}
