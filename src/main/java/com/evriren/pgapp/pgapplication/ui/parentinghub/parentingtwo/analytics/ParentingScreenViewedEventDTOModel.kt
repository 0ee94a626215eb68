/*
 * Pairs a screen name with optional parenting content properties for tracking.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics

import com.pg.analytics.parenting.ParentingContent

data class ParentingScreenViewedEventDTOModel(
    val screenName: String,
    val properties: ParentingContent?,
)
