/*
 * An injected helper for the article detail screen handles video progress, impression tracking and
 * share text. getWatchPercent reads position and duration through Context extensions keyed by an
 * Int. trackArticleImpression hands the scroll view to the tracker and, for each section the
 * tracker reports, builds a TopicArticleDTOModel for the caller's callback. resetImpressions
 * clears the tracker's state. buildVideoShareText fills a translated template.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails

import android.content.Context
import androidx.core.widget.NestedScrollView
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.parentLife.ParentLifeArticleTracker
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.getCurrentPosition
import com.evriren.pgapp.pgapplication.utilities.extensions.getVideoDuration
import javax.inject.Inject
import kotlin.math.roundToInt

class ParentLifeArticleHelper @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val translationManager: TranslationStore,
    private val impressionEventHandler: ParentLifeArticleTracker
) {
    fun getWatchPercent(uriString: Int): Int {
        val currentPosition = appContext.getCurrentPosition(uriString).toDouble()
        val duration = appContext.getVideoDuration(uriString).toDouble()
        // Returning early for a zero or negative duration avoids a NaN or infinite percent, and
        // roundToInt throws IllegalArgumentException on NaN.
        if (duration <= 0.0) return 0
        val percent = currentPosition / duration * 100
        // roundToInt rounds ties toward positive infinity. Example: 30000 of 120000 gives 25, and
        // 1 of 8 gives 12.5, which becomes 13.
        return percent.roundToInt()
    }

    fun trackArticleImpression(
        parentLifeArticle: TopicArticle,
        nestedScrollView: NestedScrollView,
        babyAgeForEvent: String,
        topicArticleDTOModelCallback: (TopicArticleDTOModel) -> Unit
    ) {

        // Nothing below runs unless trackVisibleSections invokes this block, so the callback fires only when
        // and as often as the tracker runs it.
        impressionEventHandler.trackVisibleSections(nestedScrollView, false) { section ->

            val data = impressionEventHandler.buildArticleDetails(
                selectedArticle = parentLifeArticle,
                topic = parentLifeArticle.heading.coalesceNullable(),
                babyAge = babyAgeForEvent,
                screenStage = impressionEventHandler.toScreenStage(section)
            )
            topicArticleDTOModelCallback(data)
        }
    }

    fun resetImpressions() {
        impressionEventHandler.reset()
    }

    fun buildVideoShareText(topicArticle: TopicArticle): String {
        val videoSharePlaceholderText: String =
            translationManager.getTranslatedText("parenting_v2_share_video_template_text")
        // replace substitutes every occurrence of each placeholder. A null title or link becomes
        // an empty string, and a template that lacks a placeholder keeps its text unchanged.
        return videoSharePlaceholderText
            .replace("[ARTICLE_TITLE]", topicArticle.title.orEmpty())
            .replace("[ARTICLE_VIDEO_LINK]", topicArticle.videoShareLink.orEmpty())
    }
}
