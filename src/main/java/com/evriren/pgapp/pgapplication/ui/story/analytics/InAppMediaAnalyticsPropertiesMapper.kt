/*
 * Flattens an analytics DTO into the EventPropertyMap sent with a tracking event. toProperties
 * dispatches on the DTO's runtime type to a builder for each event. Each builder mixes
 * event-specific keys with shared helpers for the campaign, media and session block, the timing
 * block and the card-order block. Optional values go through putIfNotNull or putIfNotNullOrEmpty,
 * so absent data is left out instead of being sent.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

import com.pg.analytics.EventPropertyMap
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import javax.inject.Inject

class InAppMediaAnalyticsPropertiesMapper@Inject constructor(): InAppMediaAnalyticsPropertiesProvider {

    override fun toProperties(inAppMediaAnalyticsDTO: InAppMediaAnalyticsDTO): EventPropertyMap {
        val dto = inAppMediaAnalyticsDTO
        // Unlike the request mapper, this when has an else branch, so a DTO type without its own
        // builder still compiles and is sent with only the common properties.
        return when (dto) {
            is StorySequenceViewedDTO -> sequenceViewedProperties(dto)
            is InAppMediaActionDTO -> actionProperties(dto)
            is InAppMediaOpenedDTO -> openedProperties(dto)
            is InAppMediaViewedDTO -> viewedProperties(dto)
            is InAppMediaAutoExpandedActionDTO -> autoExpandedActionProperties(dto)
            else -> EventPropertyMap().also {
                putCommonProperties(dto, it)
            }
        }
    }


    /**
     * No timing block is added for actions; only the common and card-order blocks surround the
     * action type.
     */
    private fun actionProperties(dto: InAppMediaActionDTO) = EventPropertyMap().apply {
        put("action_type", dto.actionType.analyticsValue)
        putIfNotNull("sequence_order", dto.sequenceOrder)
        putCommonProperties(dto, this)
        putIfNotNull("placement", dto.placement)
        putOrderProperties(dto, this)
        putIfNotNullOrEmpty("contentful_story_id", dto.contentfulStoryId)
    }

    private fun autoExpandedActionProperties(dto: InAppMediaAutoExpandedActionDTO) = EventPropertyMap().apply {
        put("action_type", dto.actionType.analyticsValue)
        putIfNotNull("sequence_order", dto.sequenceOrder)
        putCommonProperties(dto, this)
        putIfNotNull("placement", dto.placement)
    }

        /**
         * total_sequences is written only when it is known, while content_seen is always written.
         */
        private fun openedProperties(dto: InAppMediaOpenedDTO) = EventPropertyMap().apply {
        put("screen_name", dto.screenName)
        put("media_size", dto.mediaSize.value)
        putIfNotNull("total_sequences", dto.totalSequences)
        put("content_seen", dto.contentSeen)
        putCommonProperties(dto, this)
        putOrderProperties(dto, this)
    }

    private fun viewedProperties(dto: InAppMediaViewedDTO) = EventPropertyMap().apply {
        put("screen_name", dto.screenName)
        put("media_size", dto.mediaSize.value)
        put("variation", dto.variation.analyticsValue)
        put("content_seen", dto.contentSeen)
        putCommonProperties(dto, this)
        putTimingProperties(dto, this)
        putIfNotNull("audio_on", dto.audioOn)
        putIfNotNull("placement", dto.placement)
        putOrderProperties(dto, this)
        putIfNotNullOrEmpty("contentful_story_id", dto.contentfulStoryId)
    }

    private fun sequenceViewedProperties(dto: StorySequenceViewedDTO) = EventPropertyMap().apply {
        put("screen_name", dto.screenName)
        put("asset_url", dto.assetUrl)
        put("total_sequences", dto.totalSequences)
        put("sequence_order", dto.sequenceOrder)
        // This key uses upper-case letters, unlike the other keys, and renaming it changes the
        // property name that is sent.
        put("CTA_included", dto.ctaIncluded)
        put("media_size", dto.mediaSize.value)
        putCommonProperties(dto, this)
        putTimingProperties(dto, this)
        putOrderProperties(dto, this)
        putIfNotNull("audio_on", dto.audioOn)
        putIfNotNull("placement", dto.placement)
        putIfNotNullOrEmpty("contentful_story_id", dto.contentfulStoryId)
    }

    /**
     * Every builder and the fallback branch call this, so a change here alters all in-app media
     * events.
     */
    private fun putCommonProperties(dto: InAppMediaAnalyticsDTO, eventPropertyMap: EventPropertyMap) =
        with(eventPropertyMap) {
            put("braze_campaign_id", dto.brazeCampaignId)
            // ensure that 'key' is used here, not displayName
            put("media_type", dto.mediaType.key)
            put("media_session_id", dto.mediaSessionId)
            // source is written only when isNonEmpty holds for it; otherwise the key is left out
            // entirely.
            if (dto.source.isNonEmpty())
                put("source", dto.source)

        }

    private fun putTimingProperties(dto: MediaTimingDTO, eventPropertyMap: EventPropertyMap) =
        with(eventPropertyMap) {
            put("media_duration", dto.mediaDuration)
            put("media_exposure_time", dto.mediaExposureTime)
            put("media_loading_time", dto.mediaLoadingTime)
        }

    private fun putOrderProperties(dto: CardOrderDTO, eventPropertyMap: EventPropertyMap) = with(eventPropertyMap) {
        put("sort_order", dto.sortOrder)
        put("card_order_displayed", dto.cardOrderDisplayed)
    }

    // Skips null values and empty strings.
    private fun EventPropertyMap.putIfNotNullOrEmpty(name: String, properties: Any?) {
        // An empty string counts as missing, so a story id of "" is dropped just like null;
        // non-string values are skipped only when null.
        if (properties == null || properties == "") return
        put(name, properties)
    }

    // Skips null values so that a missing property is not sent as an explicit null.
    private fun EventPropertyMap.putIfNotNull(key: String, properties: Any?) {
        properties ?: return
        put(key, properties)
    }
}
