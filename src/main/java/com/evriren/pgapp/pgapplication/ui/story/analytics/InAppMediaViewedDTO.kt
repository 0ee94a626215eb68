/*
 * Describes a view of in-app media, the widest of these values: besides the analytics and
 * card-order fields it implements the timing interface, adding exposure, duration and loading time
 * as Float, and audioOn is nullable.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

data class InAppMediaViewedDTO(
    val screenName: String,
    val mediaSize: MediaSize,
    val variation: InAppCloseVariation,
    override val brazeCampaignId: String,
    override val mediaType: InAppMediaType,
    override val mediaSessionId: String,
    override val mediaExposureTime: Float,
    override val mediaDuration: Float,
    override val mediaLoadingTime: Float,
    override val audioOn: Boolean?,
    override val source: String,
    override val cardOrderDisplayed: Int?,
    override val sortOrder: Int?,
    val contentSeen: Boolean,
    val placement: String?,
    val contentfulStoryId: String?
) : InAppMediaAnalyticsDTO, MediaTimingDTO, CardOrderDTO
