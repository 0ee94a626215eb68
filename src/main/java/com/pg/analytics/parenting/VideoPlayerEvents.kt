/*
 * Video interaction event that passes the fixed name "Video Interaction" to ParentingEvent, with
 * empty strings and false for every other base field, and adds player state. Its toString, equals
 * and hashCode read only these six player fields, so base-class values, which are mutable, never
 * affect equality.
 */
package com.pg.analytics.parenting

class VideoPlayerEvents(
    var action: String? = "",
    var title: String = "",
    var videoUrl: String = "",
    var volume: Int = 0,
    var isFullScreen: Boolean = false,
    var playBackPosition: Double = 0.0,
) : ParentingEvent(
    "Video Interaction",
    "", "", "", "", "", "",
    "", false, "", "", ""
) {
    override fun toString(): String = "VideoPlayerEvents(action=$action, title=$title, " +
            "videoUrl=$videoUrl, volume=$volume, " +
            "fullScreen=$isFullScreen, playBackPosition=$playBackPosition)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VideoPlayerEvents) {
            return false
        }
        if (action != (other).action) {
            return false
        }
        if (title != (other).title) {
            return false
        }
        if (videoUrl != (other).videoUrl) {
            return false
        }
        if (volume != (other).volume) {
            return false
        }
        if (isFullScreen != (other).isFullScreen) {
            return false
        }
        // Unlike == on Double, compareTo treats NaN as equal to itself and -0.0 as different from
        // 0.0. This agrees with Double.hashCode.
        return playBackPosition.compareTo((other).playBackPosition) == 0
    }

    override fun hashCode(): Int {
        // A null action contributes 0, and each later field is folded in by multiplying by 31.
        var result = action?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + isFullScreen.hashCode()
        result = 31 * result + playBackPosition.hashCode()
        return result
    }

}
