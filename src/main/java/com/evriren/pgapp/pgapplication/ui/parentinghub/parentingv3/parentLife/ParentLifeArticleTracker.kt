/*
 * Tracks which article sections have been seen on a parent-life article screen and builds the
 * analytics model describing an article. sectionVisibility starts with all seven sections unseen.
 * trackVisibleSections marks a section once its view is visible and calls back, so each section is
 * reported at most once until reset. toScreenStage maps a reported section to the stage type that
 * buildArticleDetails takes.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife

import android.view.View
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.AgeRangeHelper
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ArticleSection
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.ArticleScreenStage
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.TopicArticleDTOModel
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails.generateSectionStages
import com.evriren.pgapp.pgapplication.utilities.ViewUtils
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.toSnakeCase
import javax.inject.Inject

class ParentLifeArticleTracker @Inject constructor() {

    /**
     * Every section is a key from creation, so the == false check in trackVisibleSections passes
     * only for sections not yet marked.
     */
    private var sectionVisibility: HashMap<ArticleSection, Boolean> = createDefaultVisibility()


    /**
     * Call when a new article is shown so that its sections can be reported again.
     */
    fun reset() {
        sectionVisibility = createDefaultVisibility()
    }

    fun createDefaultVisibility(): HashMap<ArticleSection, Boolean> = hashMapOf(
        ArticleSection.MEDIA to false,
        ArticleSection.DESCRIPTION to false,
        ArticleSection.WHATS_INSIDE to false,
        ArticleSection.MAIN_CONTENT to false,
        ArticleSection.BABY_STEPS to false,
        ArticleSection.RELATED_ARTICLES to false,
        ArticleSection.QA_BANNER to false
    )

    /**
     * Nullable text fields pass through coalesceNullable, and contentCategory is always
     * "parent_life".
     */
    fun buildArticleDetails(
        selectedArticle: TopicArticle,
        topic: String?,
        babyAge: String,
        screenStage: ArticleScreenStage
    ) = selectedArticle.run {
        // screenName snake-cases the title before coalescing, and targetBabyAgeInMonth is derived
        // from the article's minAge and maxAge through AgeRangeHelper.
        TopicArticleDTOModel(
            title = title.coalesceNullable(),
            position = positionInList,
            babyAgeInMonth = babyAge,
            topic = topic.coalesceNullable(),
            videoLength = watchTime.coalesceNullable(),
            articleLength = readTime.coalesceNullable(),
            stagesInArticle = generateSectionStages,
            screenStage = screenStage.key,
            isNew = new,
            targetBabyAgeInMonth = AgeRangeHelper.getAgeRange(minAge, maxAge),
            screenName = title.toSnakeCase().coalesceNullable(),
            topicId = id,
            articleId = articleId,
            contentCategory = "parent_life"
        )
    }

    fun toScreenStage(section: ArticleSection): ArticleScreenStage =
        when (section) {
            ArticleSection.MEDIA, ArticleSection.DESCRIPTION -> ArticleScreenStage.MEDIA
            ArticleSection.WHATS_INSIDE -> ArticleScreenStage.WHATS_INSIDE
            ArticleSection.MAIN_CONTENT -> ArticleScreenStage.ARTICLE_CONTENT
            ArticleSection.BABY_STEPS -> ArticleScreenStage.BABY_STEPS
            ArticleSection.RELATED_ARTICLES -> ArticleScreenStage.RELATED_ARTICLES
            ArticleSection.QA_BANNER -> ArticleScreenStage.QA_BANNER
        }

    fun trackVisibleSections( view: View, isSpanish: Boolean,onStageViewed: (ArticleSection) -> Unit) {
        sectionVisibility.keys.forEach { section ->
            if (ViewUtils.isViewIdVisible(view, section.resId) && sectionVisibility[section] == false) {
                // Whichever of MEDIA and DESCRIPTION is seen first marks both, so the other is
                // never reported. When both are visible, the HashMap's iteration order decides
                // which one wins.
                if (ArticleSection.MEDIA == section || ArticleSection.DESCRIPTION == section) {
                    sectionVisibility[ArticleSection.MEDIA] = true
                    sectionVisibility[ArticleSection.DESCRIPTION] = true
                }
                sectionVisibility[section] = true
                Logger.debug(ParentLifeArticleTracker::class.java.simpleName, section.label)

                // Called once for each newly seen section, after the map has been updated.
                onStageViewed(section)
            }
        }
    }
}
