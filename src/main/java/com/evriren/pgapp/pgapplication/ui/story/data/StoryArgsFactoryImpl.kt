/*
 * Builds StoryArgsData from an optional InAppMediaStory together with caller-supplied session,
 * placement and playback position. createFromPromo pulls the story, campaign id and story id off a
 * FeedPromoCard and delegates to create, so every field mapping lives in one place.
 */
package com.evriren.pgapp.pgapplication.ui.story.data

import com.evriren.pgapp.api.responses.InAppMediaStory
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable
import com.evriren.pgapp.pgapplication.utilities.extensions.orDefault
import com.evriren.pgapp.pgapplication.utilities.extensions.orFalse
import javax.inject.Inject

class StoryArgsFactoryImpl : StoryArgsFactory {
    @Inject
    constructor()

    /**
     * autoExpand and contentfulStoryId come only from storyData, never from the story, while every
     * display field is read from the story.
     */
    override fun create(
        story: InAppMediaStory?,
        brazeCampaignId: String,
        mediaSessionId: String,
        placement: String,
        currentResumeSequenceNo: Int,
        seekToValueInMilliSeconds: Int,
        storyData: StoryData
    ): StoryArgsData {
        // With a null story, the String fields take whatever coalesceNullable returns,
        // sequenceDetails becomes an empty list and inAppMediaStory stays null, so construction
        // does not fail.
        return StoryArgsData(
            campaignName = story?.campaignName.coalesceNullable(),
            brazeCampaignId = brazeCampaignId.coalesceNullable(),
            mediaSessionId = mediaSessionId,
            placement = placement,
            highlightedStory = story?.highlightStory.orFalse(),
            storyIcon = story?.storyIcon.coalesceNullable(),
            storyIntro = story?.storyIntro.coalesceNullable(),
            storyName = story?.storyName.coalesceNullable(),
            storyPreviewTitle = story?.storyPreviewTitle.coalesceNullable(),
            storyPreviewMedia = story?.storyPreviewMedia.coalesceNullable(),
            sequenceDetails = story?.sequenceDetails ?: listOf(),
            currentResumeSequenceNo = currentResumeSequenceNo.orDefault(),
            seekToValueInMilliSeconds = seekToValueInMilliSeconds.orDefault(),
            autoExpand = storyData.autoExpand.orFalse(),
            contentfulStoryId = storyData.contentFulStoryId,
            inAppMediaStory = story,
        )
    }

    /**
     * Reuses create, packing autoExpand and the promo card's story id into StoryData.
     */
    override fun createFromPromo(
        feedPromoCard: FeedPromoCard,
        mediaSessionId: String,
        placement: String,
        currentResumeSequenceNo: Int,
        seekToValueInMilliSeconds: Int,
        autoExpand: Boolean
    ): StoryArgsData {
        // The card's story may be null; create supplies the fallbacks for that case.
        val story: InAppMediaStory? = feedPromoCard.inAppMediaStory
        return create(
            story = story,
            brazeCampaignId = feedPromoCard.brazeCampaignId,
            mediaSessionId = mediaSessionId,
            placement = placement,
            currentResumeSequenceNo = currentResumeSequenceNo,
            seekToValueInMilliSeconds = seekToValueInMilliSeconds,
            storyData = StoryData(
                autoExpand,
                feedPromoCard.contentfulStoryId
            )
        )
    }
}
