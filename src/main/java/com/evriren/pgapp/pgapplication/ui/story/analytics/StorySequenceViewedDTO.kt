package com.evriren.pgapp.pgapplication.ui.story.analytics

/**
 * Non ViewModel data used to hold media properties that are included in the Story Sequence Viewed event
 **/
data class StorySequenceViewedDTO(
    val screenName: String,
    val assetUrl: String,
    val totalSequences: Int,
    val sequenceOrder: Int,
    val ctaIncluded: Boolean,
    val mediaSize: MediaSize,

    override val brazeCampaignId: String,
    override val mediaType: InAppMediaType,
    override val mediaSessionId: String,

    override val audioOn: Boolean?,

    override val mediaExposureTime: Float,
    override val mediaDuration: Float,
    override val mediaLoadingTime: Float,

    override val source: String,
    override val cardOrderDisplayed: Int?,
    override val sortOrder: Int?,
    val placement: String,

    val contentfulStoryId: String?

): InAppMediaAnalyticsDTO, MediaTimingDTO, CardOrderDTO
