/*
 * Carries the eight values of a parenting card view as an AttributionInfo; none has a default, so
 * every constructor call must pass each one, even if only as null.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.pg.analytics.attribution.AttributionInfo

data class ParentingCardViewedDTOModel(
    override val babyAgeInMonth: String?,
    override val isNew: Boolean?,
    override val position: Int?,
    override val section: String?,
    override val title: String?,
    override val topic: String?,
    override val targetBabyAgeInMonth: String?,
    override val ageProfileHighlight: Boolean?
) : AttributionInfo
