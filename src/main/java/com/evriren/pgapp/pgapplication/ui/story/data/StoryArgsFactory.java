/*
 * Builds StoryArgsData either from an InAppMediaStory with a campaign ID and StoryData, or from a
 * FeedPromoCard with an auto-expand flag; both take a sequence number and a seek position in
 * milliseconds.
 */
package com.evriren.pgapp.pgapplication.ui.story.data;

import com.evriren.pgapp.api.responses.InAppMediaStory;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard;

public interface StoryArgsFactory {
   StoryArgsData create(InAppMediaStory story, String placement, String contentId, String campaignId, int currentSequenceNumber, int seekToValueInMilliSeconds, StoryData storyData);

   StoryArgsData createFromPromo(FeedPromoCard cardModel, String placement, String contentId, int currentSequenceNumber, int seekToValueInMilliSeconds, boolean autoExpand);
}
