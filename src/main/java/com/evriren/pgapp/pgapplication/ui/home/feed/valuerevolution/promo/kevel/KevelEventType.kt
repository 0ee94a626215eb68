/*
 * Maps Kevel tracking events to the names and numeric codes used in event reporting, with a
 * case-insensitive lookup by name.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel

enum class KevelEventType(val eventName: String, val code: Int) {
    VIEW_CONVERSION("viewConversion", 1),
    CLICK_CONVERSION("clickConversion", 2),
    VISIBLE("visible", 30),
    VIEWABLE_IMPRESSION("viewableImpression", 40),
    START("started", 70),
    COMPLETE("complete", 74),
    MUTE("muted", 75),
    UNMUTE("unmuted", 76),
    PAUSE("paused", 77),
    REWIND("rewind", 78),
    RESUME("unpaused", 79),
    EXIT_FULL_SCREEN("exitFullScreen", 81),
    EXPAND("expand", 82),
    /**
     * AUTO_EXPAND shares the name and code of EXPAND, so fromName("expand") returns EXPAND because
     * it is declared first.
     */
    AUTO_EXPAND("expand", 82),
    COLLAPSE("collapse", 83);

    companion object {
        /**
         * Returns null when no name matches, e.g. fromName("Muted") gives MUTE but
         * fromName("mute") gives null.
         */
        fun fromName(value: String): KevelEventType? = values().firstOrNull { it.eventName.equals(value, ignoreCase = true) }
    }
}
