/*
 * Holds one action on in-app media as an immutable value; overridden fields meet both implemented
 * interfaces, while the rest are specific to actions.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

data class InAppMediaActionDTO(
    val actionType: ActionType,
    val sequenceOrder: Int?,
    override val brazeCampaignId: String,
    override val mediaType: InAppMediaType,
    override val mediaSessionId: String,
    override val source: String,
    override val cardOrderDisplayed: Int?,
    override val sortOrder: Int?,
    val placement: String?,
    val contentfulStoryId: String?
) : InAppMediaAnalyticsDTO, CardOrderDTO
