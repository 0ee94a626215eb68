/*
 * Events a story player emits, each tagged with an item position; Initialize also carries the item
 * ids, and Start carries a duration and a millisecond seek offset.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

sealed interface PlayerEvent {
    data class Initialize(val items: List<Long>, val position: Int) : PlayerEvent
    data class Start(val position: Int, val duration: Long, val startSeekPositionInMilliSeconds: Int) : PlayerEvent
    data class Resume(val position: Int) : PlayerEvent
    data class Pause(val position: Int) : PlayerEvent
    data class Complete(val position: Int) : PlayerEvent
    data class Void(val position: Int) : PlayerEvent
}
