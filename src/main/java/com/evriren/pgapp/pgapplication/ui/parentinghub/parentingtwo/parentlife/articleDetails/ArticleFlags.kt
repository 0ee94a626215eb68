/*
 * Extension properties on TopicArticle decide which article sections have content and build a
 * section string from them. The has-properties test raw fields, the is-Section properties wrap
 * them, and generateSectionStages joins the results in a fixed order. didUpdateVideoAmount also
 * writes its result back into the article.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails

import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.api.responses.isValidDiscoveryData
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import com.evriren.pgapp.pgapplication.utilities.extensions.nullToEmpty
import com.evriren.pgapp.pgapplication.utilities.extensions.roundDown

// Watched share of the video in percent; also stored as the playback position.
val TopicArticle.didUpdateVideoAmount: Double
    get() {
        val percentage: Double

        // A zero or negative length gives 0 rather than dividing by it, which in Double arithmetic
        // would give Infinity or NaN instead of throwing.
        if (calculatedVideoLength <= 0) {
            percentage = 0.0
        } else {
            // Example: position 45 and length 120 give 45 / 120 * 100 = 37.5 before roundDown is
            // applied.
            percentage = currentVideoPosition.toDouble() / calculatedVideoLength.toDouble() * 100
        }

        val roundedPercentage = percentage.roundDown()
        // Reading this property has a side effect: every read overwrites playBackPosition.
        playBackPosition = roundedPercentage
        return roundedPercentage
    }
val TopicArticle.hasWhatsInsideContent :Boolean
    get() = whatsInHeading.isNonEmpty()  or whatsInList.hasElements()
val TopicArticle.hasBabyStepsContent :Boolean
    get() =  babyStepsContent.isNonEmpty()
val TopicArticle.isMediaSection : Boolean
    get() =  image.isNonEmpty() or video.isNonEmpty()
val TopicArticle.hasRelatedArticles : Boolean?
    get() =  relatedArticles?.isNotEmpty()
val TopicArticle.isWhatsInsideSection :Boolean
    get() = hasWhatsInsideContent
val TopicArticle.isBabyStepSection :Boolean
    get() =  hasBabyStepsContent
val TopicArticle.isContentSection : Boolean
    get() =  content.isNonEmpty()
val TopicArticle.isRelatedSection : Boolean
    get() =  hasRelatedArticles.orFalse()
// Media is always listed; the other sections only when present.
val TopicArticle.generateSectionStages: String
    get()  {
        val sectionMedia: String = ArticleSuffix.MEDIA.suffix
        val sectionWhatsInside: String? = if (isWhatsInsideSection) ArticleSuffix.WHATS_INSIDE.suffix else null
        val sectionContent: String? = if (isContentSection) ArticleSuffix.CONTENT.suffix else null
        val sectionBabyStep: String? = if (isBabyStepSection) ArticleSuffix.BABY_STEPS.suffix else null
        val sectionRelatedArticles: String? = if (isRelatedSection) ArticleSuffix.RELATED_ARTICLES.suffix else null
        val qaBanner: String? = if (isValidDiscoveryData) ArticleSuffix.QA_BANNER.suffix else null

        // Order is fixed as media, whats-inside, content, baby steps, related, QA banner. An
        // article with only content yields MEDIA.suffix followed by CONTENT.suffix, and each
        // absent section passes null through nullToEmpty.
        return sectionMedia +
                sectionWhatsInside.nullToEmpty() +
                sectionContent.nullToEmpty() +
                sectionBabyStep.nullToEmpty() +
                sectionRelatedArticles.nullToEmpty() +
                qaBanner.nullToEmpty()
    }
