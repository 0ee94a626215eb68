/*
 * Records which sections of an about-my-baby article detail view the user has seen, and reports
 * each one once. A map keeps a seen flag for each section in display order. trackVisibleSections
 * checks the unseen sections against the current view and calls back for newly seen ones, and
 * buildEventData turns a section into the analytics model for that event. Calling
 * resetSectionVisibility, or passing reset, clears all flags so that sections report again.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby

import android.view.View
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.MilestoneArticleDetailModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.AboutMyBabySlotType
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.AboutMyBabyDetailSection
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.hasFlag
import javax.inject.Inject

class SectionVisibilityTracker @Inject constructor() {

    private var sectionVisibility = createDefaultSections()

    fun resetSectionVisibility() {
        sectionVisibility = createDefaultSections()
    }

    /**
     * Every section starts unseen, and the insertion order sets the order in which a single pass
     * checks and reports them.
     */
    fun createDefaultSections(): LinkedHashMap<AboutMyBabyDetailSection, Boolean> =
        linkedMapOf(
            AboutMyBabyDetailSection.IMAGE to false,
            AboutMyBabyDetailSection.DESCRIPTION to false,
            AboutMyBabyDetailSection.WHATS_INSIDE to false,
            AboutMyBabyDetailSection.MAIN_CONTENT to false,
            AboutMyBabyDetailSection.BABY_STEPS to false,
            AboutMyBabyDetailSection.NEXT_ARTICLE to false,
            AboutMyBabyDetailSection.QA_BANNER to false,
        )

    fun buildEventData(
        screenStage: AboutMyBabyDetailSection,
        position: Int,
        stagesInArticle: String?,
        title: String?,
        babyAgeInMonth: String
    ) = MilestoneArticleDetailModel(
        title = title.coalesceNullable(),
        sectionSeenName = toAnalyticsSection(screenStage).value,
        positionInSection = position,
        babyAgeInMonths = babyAgeInMonth,
        stagesInArticle = stagesInArticle.coalesceNullable()
    )

    /**
     * Main content and description both map to CONTENT, so they share one analytics slot. The when
     * has no else branch, so any new section value must be added here before the code compiles.
     */
    fun toAnalyticsSection(section: AboutMyBabyDetailSection): AboutMyBabySlotType {
        return when (section) {
            AboutMyBabyDetailSection.MAIN_CONTENT, AboutMyBabyDetailSection.DESCRIPTION -> AboutMyBabySlotType.CONTENT
            AboutMyBabyDetailSection.IMAGE -> AboutMyBabySlotType.IMAGE
            AboutMyBabyDetailSection.WHATS_INSIDE -> AboutMyBabySlotType.WHATS_INSIDE
            AboutMyBabyDetailSection.BABY_STEPS -> AboutMyBabySlotType.BABY_STEPS
            AboutMyBabyDetailSection.NEXT_ARTICLE -> AboutMyBabySlotType.NEXT_ARTICLE
            AboutMyBabyDetailSection.QA_BANNER -> AboutMyBabySlotType.QA_BANNER
        }
    }

    fun trackVisibleSections(
        current: View,
        reset: Boolean = false,
        callback: (AboutMyBabyDetailSection) -> Unit
    ) {
        if (reset) resetSectionVisibility()

        // filter builds a snapshot copy, so writing to the live map inside the loop is allowed,
        // and the live-map check below then skips a key already marked earlier in the same pass.
        // For example, if description is seen first, it also marks main content, so main content
        // does not fire a second callback.
        sectionVisibility.filter { !it.value }.forEach {
            val viewSeen = current.hasFlag(it.key.resourceId)
            if (viewSeen && sectionVisibility[it.key] != true) {
                // Main content and description report as one section, so both count as seen together
                if (AboutMyBabyDetailSection.MAIN_CONTENT == it.key || AboutMyBabyDetailSection.DESCRIPTION == it.key) {
                    sectionVisibility[AboutMyBabyDetailSection.MAIN_CONTENT] = true
                    sectionVisibility[AboutMyBabyDetailSection.DESCRIPTION] = true
                }
                sectionVisibility[it.key] = true
                Logger.debug(SectionVisibilityTracker::class.java.simpleName, it.key.name)
                callback(it.key)
            }
        }
    }
}
