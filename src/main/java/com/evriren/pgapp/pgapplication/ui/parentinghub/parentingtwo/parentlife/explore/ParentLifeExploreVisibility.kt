/*
 * Decides whether parent-life explore screens show recommended articles by combining an experiment
 * check with a configured child-birth-education id. shouldShowRecommended needs an active
 * experiment and an id that differs from that configured id. isRecommendedEnabled reports only
 * whether the random variant applies.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.explore

import com.evriren.pgapp.pgapplication.ui.parentinghub.base.ParentingHubConfigLoader
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.recommended.RecommendedArticleExperiment
import javax.inject.Inject

class ParentLifeExploreVisibility @Inject constructor(
    private val parentingHubV2ConfigurationProvider: ParentingHubConfigLoader,
    private val recommendedArticleConfigProvider: RecommendedArticleExperiment
) {

    private fun isChildBirthEducation(id: Int?): Boolean {
        val configBirthEducationId =
            parentingHubV2ConfigurationProvider.loadConfiguration().childBirthEducationId

        // A null id never counts as the child-birth-education section.
        return id != null && id == configBirthEducationId

    }

    fun shouldShowRecommended(id: Int): Boolean {
        return recommendedArticleConfigProvider.isExperimentActive()
                && !isChildBirthEducation(id)
    }

    fun isRecommendedEnabled(): Boolean {
        return recommendedArticleConfigProvider.isRandomVariant()
    }
}
