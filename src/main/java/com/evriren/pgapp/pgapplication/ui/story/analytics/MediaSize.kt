/*
 * Enumerates media sizes with their string forms.
 */
package com.evriren.pgapp.pgapplication.ui.story.analytics

enum class MediaSize(val value: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE_FULL_SCREEN("large_full_screen"),
    NONE("");
    companion object {
        fun fromValue(value: String): MediaSize {
            // Any string matching no constant falls back to NONE, so lookup never fails.
            return MediaSize.entries.find { it.value == value } ?: NONE
        }
    }
}
