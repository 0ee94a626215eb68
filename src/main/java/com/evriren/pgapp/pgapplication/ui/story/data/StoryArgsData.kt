/*
 * Holds what a story screen needs to open: campaign and session identifiers, display text, the
 * sequence list, a playback resume point and the source story itself. StoryArgsFactoryImpl builds
 * it, and it implements Serializable so the whole object can be written with Java serialization.
 */
package com.evriren.pgapp.pgapplication.ui.story.data

import com.evriren.pgapp.api.responses.InAppMediaStory
import com.evriren.pgapp.api.responses.SequenceDetail
import java.io.Serializable

/**
 * currentResumeSequenceNo, seekToValueInMilliSeconds and contentfulStoryId are var and can change
 * after construction; as constructor properties they still count in equals and hashCode, so
 * changing them changes both.
 */
data class StoryArgsData(
    val mediaSessionId: String,
    val campaignName: String,
    val brazeCampaignId: String,
    val storyPreviewTitle: String,
    val storyPreviewMedia: String,
    val sequenceDetails: List<SequenceDetail>,
    val storyIcon: String,
    val storyIntro: String,
    val storyName: String,
    val highlightedStory: Boolean,
    val placement: String,
    var currentResumeSequenceNo: Int,
    var seekToValueInMilliSeconds: Int,
    val autoExpand: Boolean,
    val inAppMediaStory: InAppMediaStory?,
    var contentfulStoryId: String
    ) : Serializable {
    /**
     * Follows the generated data-class format, except that autoExpand is printed under the label
     * isAutoExpand; nested values print through their own toString.
     */
    override fun toString(): String {
        return "StoryArgsData(" +
                "mediaSessionId=$mediaSessionId, " +
                "campaignName=$campaignName, " +
                "brazeCampaignId=$brazeCampaignId, " +
                "storyPreviewTitle=$storyPreviewTitle, " +
                "storyPreviewMedia=$storyPreviewMedia, " +
                "sequenceDetails=$sequenceDetails, " +
                "storyIcon=$storyIcon, " +
                "storyIntro=$storyIntro, " +
                "storyName=$storyName, " +
                "highlightedStory=$highlightedStory, " +
                "placement=$placement, " +
                "currentResumeSequenceNo=$currentResumeSequenceNo, " +
                "seekToValueInMilliSeconds=$seekToValueInMilliSeconds, " +
                "isAutoExpand=$autoExpand, " +
                "inAppMediaStory=$inAppMediaStory, " +
                "contentfulStoryId=$contentfulStoryId)"
    }
}
