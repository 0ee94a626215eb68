/*
 * Adapts parent-pick article analytics fields to the ParentingFlaggedItem interface, so this data
 * can be passed wherever that interface is expected.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentspick

import com.pg.analytics.parenting.ParentingFlaggedItem

/**
 * Each interface getter returns a constructor field that does not share its name. For example,
 * getId yields babyAgeInMonth, isPremium yields isNew, getDate yields pageTitle and getAuthor
 * yields screenStage. Readers must go by this mapping, not by the getter names.
 */
data class ParentPickArticleDTOModel(
    private var isNew: Boolean,
    private var targetBabyAgeInMonth: String,
    private var title: String,
    private var screenStage: String,
    private var position: Int,
    private var babyAgeInMonth: String,
    private var stagesInArticle: String,
    private var topic: String = "",
    private var pageTitle: String = "parenting",
    private var screenName: String = "parenting_parents_picks",
    private var topicId: String? = null,
    private var articleId: String? = null,
    private var contentCategory: String? = null
) : ParentingFlaggedItem {
    override fun getSortOrder(): Int = position

    override fun getId(): String = babyAgeInMonth

    override fun isPremium(): Boolean = isNew

    override fun getTag(): String = targetBabyAgeInMonth

    override fun getDate(): String = pageTitle

    override fun getTitle(): String = title

    override fun getAuthor(): String = screenStage

    override fun getDescription(): String = topic

    override fun getThumbnailUrl(): String = stagesInArticle

    override fun getCategory(): String = screenName

    /**
     * Only the three nullable fields feed the nullable getters: getImageUrl, getUrl and
     * getSubtitle.
     */
    override fun getImageUrl(): String? = topicId

    override fun getUrl(): String? = contentCategory

    override fun getSubtitle(): String? = articleId
}
