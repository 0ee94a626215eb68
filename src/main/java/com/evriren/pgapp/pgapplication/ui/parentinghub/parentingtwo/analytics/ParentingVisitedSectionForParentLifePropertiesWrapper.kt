/*
 * Adapts parent-life section visit fields to ParentingExtendedMetadata under differently named
 * getters: key returns baby age, owner name the topic, count the topic id, name the content
 * category, and type the source of visit.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.pg.analytics.parenting.ParentingExtendedMetadata

data class ParentingVisitedSectionForParentLifePropertiesWrapper(
    private val contentCategory: String,
    private val sourceOfVisit: String,
    private val babyAgeInMonth: String,
    private val topic: String,
    private val topicId: Int,
) : ParentingExtendedMetadata {
    override fun getKey(): String = babyAgeInMonth

    override fun getOwnerName(): String = topic

    override fun getCount(): Int = topicId

    override fun getName(): String = contentCategory

    override fun getType(): String? = sourceOfVisit
}
