/*
 * Two card sides; fromOrdinal returns RIGHT for 1, otherwise LEFT.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.hugcard

enum class HugCardSide {

    LEFT,
    RIGHT;

    companion object {
        fun fromOrdinal(ord: Int) = values().find { it.ordinal == ord } ?: LEFT
    }
}
