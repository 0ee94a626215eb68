/*
 * Answers completion questions about a welcome response's milestone list, where a milestone counts
 * as completed when its status flag is true.
 */
package com.evriren.pgapp.pgapplication.ui.home

import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.api.responses.WelcomeApiResponse
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements

object WelcomeMilestones {

    fun hasCompletedMilestone(welcomeApiResponse: WelcomeApiResponse): Boolean {
        return welcomeApiResponse.milestones.any { isMilestoneCompleted(it) }
    }

    fun isFirstMilestoneCompleted(welcomeApiResponse: WelcomeApiResponse): Boolean {
        if (welcomeApiResponse.milestones.hasElements()) {
            // Only index 0 is checked, so a completed later milestone doesn't count here; the
            // guard above keeps index 0 from being read on an empty list.
            return welcomeApiResponse.milestones[0].status
        }
        return false
    }

    fun isMilestoneCompleted(milestone: MilestoneCashBack): Boolean {
        return milestone.status
    }
}
