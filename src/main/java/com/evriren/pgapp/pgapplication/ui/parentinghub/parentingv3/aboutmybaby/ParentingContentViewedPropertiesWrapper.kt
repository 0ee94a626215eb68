/*
 * Builds the analytics properties sent when a parenting article is viewed, from one of three kinds
 * of content. Each factory fills the ParentingBaseAnalytics fields it can take from its source and
 * fixes the content category. It also fixes the content type where that is known, and leaves the
 * other fields null. The private screen name defaults to null, and none of the factories sets it.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.aboutmybaby

import com.evriren.pgapp.api.models.parentinghub.Article
import com.evriren.pgapp.api.models.parentinghub.ParentsPick
import com.evriren.pgapp.api.responses.TopicArticle
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details.CurrentArticleData
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics.ParentingBaseAnalytics
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.plusOne

/**
 * The constructor properties override the base analytics fields directly, so callers can change
 * any of them after a factory returns. Because this is a data class, two wrappers with the same
 * values compare equal.
 */
data class ParentingContentViewedPropertiesWrapper(
    private var screenName: String? = null,

    override var babyAgeInMonth: String?,

    override var ageProfileHighlight: Boolean?,

    override var isNewArticle: Boolean?,

    override var position: Int?,

    override var sourceOfVisit: String?,

    override var articleId: String?,

    override var topicId: String?,

    override var topic: String?,

    override var topicTags: String?,

    // Reading category: about my baby, parent life or parents picks
    override var contentCategory: String?,

    // Content type, "article" for about my baby and parents picks
    override var contentType: String?,

    override var title: String?

) : ParentingBaseAnalytics() {

    companion object Factory {

        /**
         * Used for about-my-baby articles: the position comes from the current article's index
         * through plusOne, and the id is the article id as text. Topic, topic id, age highlight
         * and the new flag stay null.
         */
        fun fromArticle(
            title: String?,
            article: Article,
            currentAMBCurrentArticleData: CurrentArticleData,
            babyAgeInMonth: String,
            sourceOfVisit: String
        ): ParentingContentViewedPropertiesWrapper {
            // The title is passed in by the caller rather than read from the article.
            return ParentingContentViewedPropertiesWrapper(
                babyAgeInMonth = babyAgeInMonth,
                ageProfileHighlight = null,
                isNewArticle = null,
                position = currentAMBCurrentArticleData.articleIndex.plusOne(),
                sourceOfVisit = sourceOfVisit,
                articleId = article.articleId.toString(),
                topicId = null,
                topic = null,
                topicTags = article.topicTags,
                contentCategory = "about_my_baby",
                contentType = "article",
                title = title
            )
        }

        /**
         * Used for parent-life topic articles: unlike the other factories, it takes the content
         * type from the caller, and it copies the topic id and heading from the topic article.
         */
        fun fromTopicArticle(
            topicArticle: TopicArticle,
            contentType: String,
            babyAgeInMonth: String,
            sourceOfVisit: String
        ): ParentingContentViewedPropertiesWrapper {
            return ParentingContentViewedPropertiesWrapper(
                babyAgeInMonth = babyAgeInMonth,
                ageProfileHighlight = topicArticle.ageProfileHighlight,
                isNewArticle = topicArticle.new,
                position = topicArticle.positionInList.plusOne(),
                sourceOfVisit = sourceOfVisit,
                articleId = topicArticle.articleId,
                topicId = topicArticle.id,
                topic = topicArticle.heading,
                topicTags = topicArticle.topicTags,
                contentCategory = "parent_life",
                contentType = contentType,
                title = topicArticle.title.coalesceNullable()
            )
        }

        /**
         * Used for parents picks: the pick's own id becomes the article id, the topic fields stay
         * null and the content type is always article.
         */
        fun fromParentsPick(
            parentsPick: ParentsPick,
            babyAgeInMonth: String,
            sourceOfVisit: String
        ): ParentingContentViewedPropertiesWrapper {
            return ParentingContentViewedPropertiesWrapper(
                babyAgeInMonth = babyAgeInMonth,
                ageProfileHighlight = parentsPick.ageProfileHighlight,
                isNewArticle = parentsPick.new,
                position = parentsPick.positionInList.plusOne(),
                sourceOfVisit = sourceOfVisit,
                articleId = parentsPick.id,
                topicId = null,
                topic = null,
                topicTags = parentsPick.topicTags,
                contentCategory = "parents_picks",
                contentType = "article",
                title = parentsPick.title.coalesceNullable()
            )
        }

    }
}
