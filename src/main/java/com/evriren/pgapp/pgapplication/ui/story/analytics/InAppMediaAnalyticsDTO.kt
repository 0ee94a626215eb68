/*
 * Fields each in-app media analytics event carries; only the media type isn't a string.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

interface InAppMediaAnalyticsDTO {
    val mediaSessionId: String
    val mediaType: InAppMediaType
    val brazeCampaignId: String
    val source: String
}
