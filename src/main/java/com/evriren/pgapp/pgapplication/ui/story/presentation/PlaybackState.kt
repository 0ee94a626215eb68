package com.evriren.pgapp.pgapplication.ui.story.presentation

/**
 * Where the highlighted story's playback stands, and separately where its current media stands
 * (loading until the player or the image reports ready).
 */
sealed class PlaybackState {
    object Unknown : PlaybackState()
    object Loading : PlaybackState()
    object Playing : PlaybackState()
    object Paused : PlaybackState()
}
