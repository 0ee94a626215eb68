/*
 * A data class holds the analytics fields for one article impression and exposes them through
 * ParentingSettingsItem getters. Most getter names do not match the field they return: getId gives
 * babyAgeInMonth, getImageUrl gives topicId, getUrl gives contentCategory, getThumbnailUrl gives
 * stagesInArticle and getAuthor gives screenStage. Code reading through the interface must follow
 * this mapping.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails

import com.pg.analytics.parenting.ParentingSettingsItem

data class TopicArticleDTOModel(
    private val title: String,
    val position: Int,
    val babyAgeInMonth: String,
    val topic: String,
    val videoLength: String,
    val articleLength: String,
    val stagesInArticle: String,
    val screenStage: String,
    val isNew: Boolean,
    val targetBabyAgeInMonth: String,
    val pageTitle: String = "parenting",
    val screenName: String,
    val topicId: String?,
    val articleId: String?,
    val contentCategory: String?
) : ParentingSettingsItem {
    /**
     * title is private, so Kotlin generates no getTitle() accessor for it, which avoids a JVM
     * signature clash with this override.
     */
    override fun getTitle(): String = title

    override fun getSortOrder(): Int {
        return position
    }

    override fun getId(): String {
        return babyAgeInMonth
    }

    override fun getUrlTemplate(): String {
        return targetBabyAgeInMonth
    }

    override fun getDescription(): String {
        return topic
    }

    override fun getImageUrl(): String? {
        return topicId
    }

    override fun getUrl(): String? {
        return contentCategory
    }

    override fun isEnabled(): Boolean {
        return isNew
    }

    override fun getLabel(): String {
        return articleLength
    }

    override fun getSubtitle(): String? {
        return articleId
    }

    override fun getThumbnailUrl(): String {
        return stagesInArticle
    }

    override fun getCategory(): String {
        return screenName
    }

    override fun getAuthor(): String {
        return screenStage
    }

    override fun getCaption(): String {
        return videoLength
    }

    /**
     * pageTitle defaults to "parenting" unless the constructor is given another value.
     */
    override fun getDate(): String {
        return pageTitle
    }
}
