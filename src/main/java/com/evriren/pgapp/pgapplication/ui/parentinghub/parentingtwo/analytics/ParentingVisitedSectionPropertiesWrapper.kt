/*
 * Adapts three parenting section strings to ParentingMetadata, reporting baby age as the key,
 * content category as the name and visit source as the type.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.pg.analytics.parenting.ParentingMetadata

data class ParentingVisitedSectionPropertiesWrapper(
    private val contentCategory: String,
    private val sourceOfVisit: String,
    private val babyAgeInMonth: String
) : ParentingMetadata {
    override fun getKey() = babyAgeInMonth
    override fun getName() = contentCategory
    override fun getType() = sourceOfVisit
}
