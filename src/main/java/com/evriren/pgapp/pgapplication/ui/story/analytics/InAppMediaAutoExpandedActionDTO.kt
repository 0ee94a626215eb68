/*
 * Same action data as InAppMediaActionDTO but without card-order fields or a story id, so it
 * implements only the analytics interface.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

data class InAppMediaAutoExpandedActionDTO(
    val actionType: ActionType,
    val sequenceOrder: Int?,
    override val brazeCampaignId: String,
    override val mediaType: InAppMediaType,
    override val mediaSessionId: String,
    override val source: String,
    val placement: String?
) : InAppMediaAnalyticsDTO
