/*
 * Turns ExoPlayer duration and position text in mm:ss form into the time left to play, shown as
 * m:ss.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import javax.inject.Inject

class PlaybackTimeFormatter @Inject constructor() {

    private val placeholderTime = "00:00"

    // Converts "mm:ss" into the total number of seconds, or "" when the text has no such form
    private fun parseDurationSeconds(time: String): String {
        var seconds = ""

        if (time.isNonEmpty() && time.contains(":")) {
            val split = time.split(":")
            // Only the first two parts count, so "1:02:03" gives 62. A non-numeric part makes
            // toInt throw.
            val duration = "${split[0].replace(":", "").toInt() * 60 +
                    split[1].replace(":", "").toInt()}"
            return duration

        }
        return seconds
    }

    fun formatRemainingTime(
            exoDuration: String,
            exoPosition: String,
    ): String {
            val durationSeconds=parseDurationSeconds(exoDuration)
            val playbackTime=parseDurationSeconds(exoPosition)
       // When the duration is unusable or zero, this returns the raw duration text minus its first
       // character.
       return if ( durationSeconds.isNonEmpty() && durationSeconds.toInt() > 0) {
      // For example, "02:30" and "01:05" give 150 - 65 = 85, shown as "1:25". An unparsable
      // position counts as 0.
      val getRemainingTime = (durationSeconds.toInt() - (playbackTime.toIntOrNull() ?: 0)) % 3600
       val minutes = getRemainingTime / 60
       val seconds = getRemainingTime % 60
           if (seconds >= 10) {
                "$minutes:$seconds"
           } else "$minutes:0$seconds"

        } else exoDuration.drop(1)
    }
}
