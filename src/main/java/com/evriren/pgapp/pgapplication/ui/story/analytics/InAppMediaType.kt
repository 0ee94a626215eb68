/*
 * Lists the media kinds, each with a display name, an analytics value and a lowercase key.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

enum class InAppMediaType(val displayName: String, val analyticsValue: String, val key: String) {
    STATIC("Image", "static", "static"),
    VIDEO("Video", "Video", "video"),
    GIF("Gif", "Gif", "gif"),
    STORY("Story", "Story", "story"),
    NONE("", "", "");

    companion object {
        /**
         * Matches on display name or analytics value, ignoring case but never using key; for
         * example "image" and "STATIC" both give STATIC, and anything unmatched gives NONE.
         */
        fun fromValue(value: String): InAppMediaType {
            val match = InAppMediaType.values().find {
                it.displayName.equals(value, ignoreCase = true) || it.analyticsValue.equals(value, ignoreCase = true)
            }
            return match ?: NONE
        }
    }
}
