package com.evriren.pgapp.pgapplication.ui.story.extended_card

import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppCloseVariation
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaType
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaSize
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryConfigProvider
import com.evriren.pgapp.pgapplication.ui.story.presentation.PlaybackEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceWithDefault

import javax.inject.Inject

class ExtendedCardPlayerDataManagerImpl @Inject constructor(
    soundStateProvider: StoryConfigProvider,
) : ExtendedCardPlayerDataManager {

    private var playerData: ExtendedCardPlayerData? = null
    private var mediaKey: String = ""
    /**
     * The starting state is read from the config provider once, when this object is built.
     */
    private var soundState: PlaybackEvent = soundStateProvider.get()
    private var initialSoundState: PlaybackEvent = soundStateProvider.get()
    override var duration: Long = 0
    private var variation: InAppCloseVariation =
        InAppCloseVariation.BACKGROUND_CLOSE

    /**
     * True only while soundState is Started. The view model reads this as its muted flag.
     */
    override val isPaused: Boolean
        get() = soundState == PlaybackEvent.Started

    override val imageUrl: String
        get() = playerData?.brazeCampaignId.coalesceWithDefault()

    override val pauseListener: InAppMediaType
        get() = InAppMediaType.fromValue(playerData?.mediaType.coalesceWithDefault())

    override val title: String
        get() = playerData?.mediaSessionId.coalesceWithDefault()

    /**
     * Flips between Started and Ended. Any state other than Started, including one other than
     * Ended, becomes Started.
     */
    override fun pause() {
        soundState = if (isPaused) {
            PlaybackEvent.Ended
        } else {
            PlaybackEvent.Started
        }
    }

    /**
     * Replaces the card. The getters below read it on every access, so they reflect the new card
     * at once. Before the first call they read from a null card.
     */
    override fun showCard(extendedCardPlayerData: ExtendedCardPlayerData) {
        playerData = extendedCardPlayerData
    }

    override var analytics: InAppCloseVariation
        get() = variation
        set(value) {
            variation = value
        }

    override val analytics2: MediaSize
        get() = MediaSize.fromValue(playerData?.mediaSize.coalesceWithDefault())
}
