/*
 * Maps the in-app media audio config to a sound label, reading the config on every call:
 * "sound_on" when audio is enabled, "sound_off" otherwise.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaAudioConfigProvider

import javax.inject.Inject

class SoundLabelProvider @Inject constructor(
    private val inAppMediaAudioConfigProvider: InAppMediaAudioConfigProvider
) : StoryPreferencesProvider {

    override fun get(): String =
        AUDIO_CONFIG.takeIf { inAppMediaAudioConfigProvider.get().inAppMediaAudioEnabled } ?: AUDIO_OFF_CONFIG

    private companion object {

        const val AUDIO_CONFIG = "sound_on"

        const val AUDIO_OFF_CONFIG = "sound_off"
    }
}
