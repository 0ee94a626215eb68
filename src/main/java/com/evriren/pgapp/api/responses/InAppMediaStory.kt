/*
 * Describes one in-app media story and its sequence, and implements Serializable so it can be
 * written through Java serialization.
 */
package com.evriren.pgapp.api.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only highlightStory lacks a default, so it must always be given; carouselItemTag stays mutable
 * and starts empty.
 */
data class InAppMediaStory(
    val campaignName: String? = "",
    val id: String? = "",
    val storyPreviewTitle: String? = "",
    val storyPreviewMedia: String? = "",
    val sequenceDetails: List<SequenceDetail> = listOf(),
    val storyIcon: String? = "",
    val storyIntro: String? = "",
    val storyName: String? ="",
    val highlightStory: Boolean,
    @SerializedName("storyGamification") var storyGamification: StoryGamification? = null,
    var carouselItemTag : String = ""
): Serializable
