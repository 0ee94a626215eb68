/*
 * Turns each in-app media request variant into the matching analytics DTO by copying its fields
 * and adding derived values. create picks a private mapper based on the request's runtime type.
 * The viewed and sequence-viewed mappers also pass raw Long timings through toSeconds. The viewed,
 * opened and sequence-viewed mappers stamp a fixed screen name. The only dependency is the
 * RoundingHelper used for timing conversion, and no state is kept between calls.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

import com.evriren.pgapp.common.utilities.extensions.not
import com.evriren.pgapp.pgapplication.ui.RoundingHelper
import com.evriren.pgapp.pgapplication.ui.story.domain.InAppMediaRequest
import javax.inject.Inject

class InAppMediaAnalyticsMapperImpl @Inject constructor(
    private val timeUtils: RoundingHelper
) : InAppMediaAnalyticsDtoFactory {

    override fun create(inAppMediaAnalyticsParams: InAppMediaRequest): InAppMediaAnalyticsDTO {
        // This is used as an expression with no else branch, so the compiler requires a branch for
        // every InAppMediaRequest subtype; adding a request type will not compile until a mapper
        // is added here.
        return when (inAppMediaAnalyticsParams) {
            is InAppMediaRequest.StorySequenceViewedParams -> mapSequenceViewedDto(inAppMediaAnalyticsParams)
            is InAppMediaRequest.InAppMediaViewedParams -> mapMediaViewedDto(inAppMediaAnalyticsParams)
            is InAppMediaRequest.InAppMediaOpenedParams -> mapMediaOpenedDto(inAppMediaAnalyticsParams)
            is InAppMediaRequest.InAppMediaActionParams -> mapActionDto(inAppMediaAnalyticsParams)
            is InAppMediaRequest.InAppMediaAutoExpandedActionParams -> mapAutoExpandedActionDto(
                inAppMediaAnalyticsParams)
        }
    }

    private fun mapActionDto(params: InAppMediaRequest.InAppMediaActionParams) = InAppMediaActionDTO(
        actionType = params.actionType,
        sequenceOrder = params.sequenceOrder,
        brazeCampaignId = params.brazeCampaignId,
        mediaType = params.mediaType,
        mediaSessionId = params.mediaSessionId,
        source = params.source,
        cardOrderDisplayed = params.cardOrderDisplayed,
        sortOrder = params.sortOrder,
        placement = params.placement,
        contentfulStoryId = params.contentfulStoryId
    )

    /**
     * Auto-expanded actions carry no card order, sort order or story id, so their properties later
     * contain fewer keys than those of ordinary actions.
     */
    private fun mapAutoExpandedActionDto(params: InAppMediaRequest.InAppMediaAutoExpandedActionParams) =
        InAppMediaAutoExpandedActionDTO(
            actionType = params.actionType,
            sequenceOrder = params.sequenceOrder,
            brazeCampaignId = params.brazeCampaignId,
            mediaType = params.mediaType,
            mediaSessionId = params.mediaSessionId,
            source = params.source,
            placement = params.placement
        )

    private fun mapMediaOpenedDto(params: InAppMediaRequest.InAppMediaOpenedParams) = InAppMediaOpenedDTO(
        screenName = screenName(),
        brazeCampaignId = params.brazeCampaignId,
        mediaType = params.mediaType,
        mediaSessionId = params.mediaSessionId,
        source = params.source,
        cardOrderDisplayed = params.cardOrderDisplayed,
        sortOrder = params.sortOrder,
        totalSequences = params.totalSequences,
        mediaSize = params.mediaSize,
        contentSeen = params.contentSeen
    )

    private fun mapMediaViewedDto(params: InAppMediaRequest.InAppMediaViewedParams): InAppMediaViewedDTO {
        // audioOn is the inverse of isMuted, and a null isMuted stays null through the safe call,
        // so audio_on is then left out of the event properties.
        return InAppMediaViewedDTO(
            screenName = screenName(),
            mediaSize = params.mediaSize,
            variation = params.variation,
            brazeCampaignId = params.brazeCampaignId,
            mediaType = params.mediaType,
            mediaSessionId = params.mediaSessionId,
            mediaExposureTime = toSeconds(params.mediaDurationData.exposureTime),
            mediaDuration = toSeconds(params.mediaDuration),
            mediaLoadingTime = toSeconds(params.mediaDurationData.loadingTime),
            audioOn = params.isMuted?.not(),
            source = params.source,
            cardOrderDisplayed = params.cardOrderDisplayed,
            sortOrder = params.sortOrder,
            contentSeen = params.contentSeen,
            placement = params.placement,
            contentfulStoryId = params.contentfulStoryId
        )
    }

    /**
     * The duration comes from the sequence's own metadata, not from the request, while exposure
     * and loading times come from the request's duration data.
     */
    private fun mapSequenceViewedDto(params: InAppMediaRequest.StorySequenceViewedParams): StorySequenceViewedDTO {
        val sequenceData = params.sequenceUiData
        // audioOn is only filled for video sequences as the inverse of isMuted; for other modes it
        // is null, so the audio_on key is omitted.
        return StorySequenceViewedDTO(
            screenName = screenName(),
            assetUrl = sequenceData.sequenceMode.url,
            totalSequences = params.sequenceCount,
            sequenceOrder = params.sequenceOrder,
            ctaIncluded = sequenceData.showCTA,
            mediaSize = params.mediaSize,
            brazeCampaignId = params.brazeCampaignId,
            mediaType = params.mediaType,
            mediaSessionId = params.mediaSessionId,
            audioOn = if (sequenceData.sequenceMode.isVideo) params.isMuted.not() else null,
            mediaExposureTime = toSeconds(params.mediaDurationData.exposureTime),
            mediaDuration = toSeconds(sequenceData.metadata.duration),
            mediaLoadingTime = toSeconds(params.mediaDurationData.loadingTime),
            source = params.source,
            cardOrderDisplayed = params.cardOrderDisplayed,
            sortOrder = params.sortOrder,
            placement = params.placement,
            contentfulStoryId = params.contentfulStoryId
        )
    }

    /**
     * Hands the raw Long to roundOff with the pattern "0.000" and the factor 1000f; every
     * exposure, duration and loading Float on these DTOs is produced here.
     */
    private fun toSeconds(duration: Long) = timeUtils.roundOff(duration, "0.000", 1000f)

    /**
     * This is a constant, so every opened, viewed and sequence-viewed event built here reports the
     * same screen name.
     */
    private fun screenName() = "home"
}
