package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails

/**
 * Maps display modes to integer codes: PORTRAIT is 1 and FULL_SCREEN is 0.
 */
enum class DisplayMode(private val displayCode: Int) {
    PORTRAIT(1),
    FULL_SCREEN(0);

    fun getDisplayCode(): Int {
        return displayCode
    }

    companion object {
        fun fromDisplayCode(displayCode: Int): DisplayMode {
            for (mode in values()) {
                if (mode.getDisplayCode() == displayCode) {
                    return mode
                }
            }
            // Any code that is not listed, such as 5, falls back to PORTRAIT.
            return PORTRAIT
        }
    }
}
