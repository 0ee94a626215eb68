/*
 * Holds one article or video entry as a serializable data object, with content fields that mostly
 * default to null and mutable view and playback state. contentType sorts the entry by which of its
 * time fields are filled, and the two setters write a list position kept outside the constructor.
 */
package com.evriren.pgapp.api.responses

import java.io.Serializable

data class TopicArticle(
    var title: String? = null,
    val author: String? = null,
    var babyStepsContent: String? = null,
    val babyStepsFooterText: String? = null,
    val babyStepsSubTitle: String? = null,
    val babyStepsTitle: String? = null,
    var content: String? = null,
    val description: String? = null,
    val heading: String? = null,
    val image: String? = null,
    val provider: String? = null,
    val providerLogo: String? = null,
    val readTime: String? = null,
    val type: String? = null,
    val video: String? = null,
    val videoShareLink: String? = null,
    val videoThumbnail: String? = null,
    val watchTime: String? = null,
    val whatsInHeading: String? = null,
    val whatsInList: List<String> = emptyList(),
    val id: String? = null,
    val articleId: String? = null,
    val order: Int? = null,
    var isViewed: Boolean = false,
    var new: Boolean = false,
    var relatedArticles: List<TopicArticle>? = null,
    var minAge: String? = null,
    var maxAge: String? = null,
    var ageProfileHighlight: Boolean? = null,
    var calculatedVideoLength: Long = 0,
    var currentVideoPosition: Long = 0,
    var playBackPosition: Double = 0.0,
    var exploreId: Int? = null,
    var topicTags: String? = null,
    var contentViewedTriggeredForFirstTimePlay: Boolean = false,
    val quote: Quote? = null,
    val promotionalBanner: PromotionalBanner? = null,
    val productItem: ProductItem? = null,
    val promotionalTag: String? = null,
    val externalLink: String? = null,
    val parentingDiscoveryBanner: DiscoveryBanner? = null
) : Serializable {
    // Declared in the body, so it is left out of the data class's equals, hashCode, toString and
    // copy.
    var positionInList: Int = 0

    // Recomputed on every read, so it follows any later change to the time fields.
    val contentType: ArticleContentType
        get() {
            // Null and "" both count as missing here.
            val hasReadTime = !readTime.isNullOrEmpty()
            val hasWatchTime = !watchTime.isNullOrEmpty()

            // A readTime of "5 min" with an empty watchTime gives TEXT; if both are null the
            // result is NONE.
            return when {
                hasReadTime && hasWatchTime -> ArticleContentType.TEXT_VIDEO
                hasReadTime -> ArticleContentType.TEXT
                hasWatchTime -> ArticleContentType.VIDEO
                else -> ArticleContentType.NONE
            }
        }

    fun resetContentViewedFlagForPlay() {
        // This only clears the flag; nothing in this class sets it to true.
        contentViewedTriggeredForFirstTimePlay = false
    }

    fun setItemPosition(position: Int) {
        positionInList = position
    }

    fun setPositionWithIncrement(pos: Int) {
        // Stores one more than the argument, so 0 becomes 1, unlike setItemPosition, which stores
        // the value unchanged.
        positionInList = pos.inc()
    }
}
