/*
 * Defines the closed set of request shapes that one analytics event can carry. All five kinds hold
 * a session id, a campaign id and a media type, plus the fields their own event needs. Because the
 * class is sealed, a when used as an expression over it must cover every kind, so adding a
 * subclass makes each such when handle it.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import com.evriren.pgapp.pgapplication.ui.story.analytics.ActionType
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppCloseVariation
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaType
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationData
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaSize
import com.evriren.pgapp.pgapplication.ui.story.presentation.SequenceUiData

/**
 * What a story or media card reports for one analytics event; InAppMediaAnalyticsDtoFactory turns
 * each kind into the DTO of that event. A source left empty is not reported.
 */
sealed class InAppMediaRequest {

    /**
     * Callers may omit sequenceOrder and source, which then become null and the empty string,
     * while placement, contentfulStoryId and both order values stay nullable.
     */
    data class InAppMediaActionParams(
        val actionType: ActionType,
        val mediaSessionId: String,
        val brazeCampaignId: String,
        val mediaType: InAppMediaType,
        val placement: String?,
        val cardOrderDisplayed: Int?,
        val sortOrder: Int?,
        val contentfulStoryId: String?,
        val sequenceOrder: Int? = null,
        val source: String = ""
    ) : InAppMediaRequest()

    /**
     * Unlike the action params, sequenceOrder and source have no defaults here, and there is no
     * card order, sort order or story id.
     */
    data class InAppMediaAutoExpandedActionParams(
        val actionType: ActionType,
        val sequenceOrder: Int?,
        val mediaSessionId: String,
        val brazeCampaignId: String,
        val mediaType: InAppMediaType,
        val source: String,
        val placement: String?
    ) : InAppMediaRequest()

    /**
     * totalSequences defaults to null and source to the empty string, while contentSeen must
     * always be given.
     */
    data class InAppMediaOpenedParams(
        val mediaSessionId: String,
        val brazeCampaignId: String,
        val mediaType: InAppMediaType,
        val mediaSize: MediaSize,
        val contentSeen: Boolean,
        val cardOrderDisplayed: Int?,
        val sortOrder: Int?,
        val totalSequences: Int? = null,
        val source: String = ""
    ) : InAppMediaRequest()

    /**
     * Carries a total mediaDuration as a Long alongside the split exposure and loading times in
     * MediaDurationData, and isMuted may be null.
     */
    data class InAppMediaViewedParams(
        val mediaDuration: Long,
        val mediaDurationData: MediaDurationData,
        val mediaSessionId: String,
        val brazeCampaignId: String,
        val variation: InAppCloseVariation,
        val mediaType: InAppMediaType,
        val mediaSize: MediaSize,
        val isMuted: Boolean?,
        val contentSeen: Boolean,
        val placement: String?,
        val cardOrderDisplayed: Int?,
        val sortOrder: Int?,
        val contentfulStoryId: String?,
        val source: String = ""
    ) : InAppMediaRequest()

    /**
     * This is the only kind whose placement and isMuted are non-null, and sequenceOrder and
     * sequenceCount are plain Ints, so the position in the sequence is always supplied.
     */
    data class StorySequenceViewedParams(
        val sequenceUiData: SequenceUiData,
        val sequenceCount: Int,
        val sequenceOrder: Int,
        val mediaSize: MediaSize,
        val mediaSessionId: String,
        val brazeCampaignId: String,
        val mediaType: InAppMediaType,
        val isMuted: Boolean,
        val mediaDurationData: MediaDurationData,
        val source: String,
        val placement: String,
        val cardOrderDisplayed: Int?,
        val sortOrder: Int?,
        val contentfulStoryId: String?
    ) : InAppMediaRequest()
}
