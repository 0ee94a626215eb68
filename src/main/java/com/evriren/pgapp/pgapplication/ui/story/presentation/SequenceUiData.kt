/*
 * UI model for one story sequence: call-to-action text and colour, a deep link and duration, and
 * the media to show.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import android.graphics.Color

data class SequenceUiData(
    val cta: String,
    val metadata: Metadata,
    val sequenceMode: StoryMedia,
    val ctaColorCode: String,
    val showCTA: Boolean = false,
    var isLoaded: Boolean = false,
) {

    /**
     * Recomputed from ctaColorCode through Color.parseColor on every read, so the string must be
     * in a format parseColor accepts.
     */
    val ctaColor: Int
        get() = Color.parseColor(ctaColorCode)

    data class Metadata(
        val deepLink: String,
        var duration: Long
    )

    companion object {
        const val SIZE = 8
        // Shared placeholder with empty strings, zero duration, Image media and both flags false.
        val EMPTY = SequenceUiData(
            "",
            Metadata(
                "",
                0
            ),
            StoryMedia.Image(""),
            "",
            false,
            false
        )
    }
}
