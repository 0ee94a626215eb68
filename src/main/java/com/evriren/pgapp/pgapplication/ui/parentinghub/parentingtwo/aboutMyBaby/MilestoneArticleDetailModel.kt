package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby

import com.pg.analytics.parenting.ParentingLinkedItem

/**
 * One section of an About my baby article that came into view, as analytics reports it; the
 * getters map its fields the way the other parenting article models do.
 */
data class MilestoneArticleDetailModel(
    private val title: String,
    private val sectionSeenName: String,
    private val positionInSection: Int,
    private val babyAgeInMonths: String,
    private val stagesInArticle: String,
) : ParentingLinkedItem {
    override fun getId(): String = babyAgeInMonths
    override fun getTitle(): String = title
    override fun getSubtitle(): String? = null
    override fun getDescription(): String = ""
    override fun getCategory(): String = "parenting_about_my_baby"
    override fun getDate(): String = "parenting"
    override fun getAuthor(): String = sectionSeenName
    override fun getImageUrl(): String? = null
    override fun getUrl(): String? = null
    override fun getThumbnailUrl(): String = stagesInArticle
    override fun getSortOrder(): Int = positionInSection
}
