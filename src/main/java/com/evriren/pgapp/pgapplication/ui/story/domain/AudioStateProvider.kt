/*
 * Turns the in-app media audio config into a playback event, reading it fresh on every get call:
 * enabled audio yields PlaybackEvent.Ended and disabled audio yields PlaybackEvent.Started.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaAudioConfigProvider
import com.evriren.pgapp.pgapplication.ui.story.presentation.PlaybackEvent

import javax.inject.Inject

class AudioStateProvider @Inject constructor(private val inAppMediaAudioConfigProvider: InAppMediaAudioConfigProvider) :
    StoryConfigProvider {

    override fun get(): PlaybackEvent = inAppMediaAudioConfigProvider.get().takeIf { it.inAppMediaAudioEnabled }
        ?.run { PlaybackEvent.Ended.INSTANCE }
        ?: PlaybackEvent.Started.INSTANCE
}
