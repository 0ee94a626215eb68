/*
 * Serializable story media types that each carry a URL and map to and from InAppMediaType.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaType
import java.io.Serializable

sealed class StoryMedia(open val url: String): Serializable {
    /**
     * Each subclass maps back to one InAppMediaType, so a value from create maps back to VIDEO,
     * GIF or STATIC.
     */
    val mediaType: InAppMediaType
        get() = when (this) {
            is Video -> InAppMediaType.VIDEO
            is GIF -> InAppMediaType.GIF
            is Image -> InAppMediaType.STATIC
        }

    val isVideo: Boolean get() = this is Video

    /**
     * Internal constructors mean code outside this module builds media through Factory.create.
     */
    data class GIF internal constructor(override val url: String) : StoryMedia(url)
    data class Video internal constructor(override val url: String) : StoryMedia(url)
    data class Image internal constructor(override val url: String) : StoryMedia(url)

    companion object Factory {

        /**
         * Only VIDEO and GIF get their own types; every other InAppMediaType becomes an Image,
         * which then reports STATIC.
         */
        fun create(mediaType: InAppMediaType, url: String): StoryMedia {
            return when (mediaType) {
                InAppMediaType.VIDEO -> Video(url)
                InAppMediaType.GIF -> GIF(url)
                else -> Image(url)
            }
        }
    }
}
