/*
 * Describes an open of in-app media as immutable data, carrying screen, size and sequence count
 * beside the card-order fields; no timing values are included.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

data class InAppMediaOpenedDTO(
    val screenName: String,
    val mediaSize: MediaSize,
    val totalSequences: Int?,
    override val mediaType: InAppMediaType,
    override val brazeCampaignId: String,
    override val mediaSessionId: String,
    override val source: String,
    override val cardOrderDisplayed: Int?,
    override val sortOrder: Int?,
    val contentSeen: Boolean
) : InAppMediaAnalyticsDTO, CardOrderDTO
