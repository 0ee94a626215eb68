package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.pg.analytics.parenting.ParentingExtendedMetadata

/**
 * Each field is exposed under a differently named ParentingExtendedMetadata member, for example
 * topicId as count and sourceOfVisit as type.
 */
data class ParentingVisitedSectionForParentLifePropertiesWrapper(
    private val contentCategory: String,
    private val sourceOfVisit: String,
    private val babyAgeInMonth: String,
    private val topic: String,
    private val topicId: Int,
) : ParentingExtendedMetadata {
    override val key: String
        get() = babyAgeInMonth

    override val ownerName: String
        get() = topic

    override val count: Int
        get() = topicId

    override val name: String
        get() = contentCategory

    override val type: String?
        get() = sourceOfVisit
}
