/*
 * Holds the state of one extended card for its view model: the mapped player data, a two-way
 * playback toggle, duration, call-to-action text and close variation. Getters read the nullable
 * player-data fields through coalesceNullable, and the type and size strings are mapped by
 * fromValue. getImageUrl returns the campaign id field, getTitle returns the session id, and
 * getPauseListener returns the media type.
 */
package com.evriren.pgapp.pgapplication.ui.story.extended_card

import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppCloseVariation
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaType
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaSize
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryConfigProvider
import com.evriren.pgapp.pgapplication.ui.story.presentation.PlaybackEvent
import com.evriren.pgapp.pgapplication.utilities.extensions.coalesceNullable

import javax.inject.Inject

class ExtendedCardPlayerDataManagerImpl @Inject constructor(
    soundStateProvider: StoryConfigProvider,
) : ExtendedCardView {

    private var playerData: ExtendedCardPlayerData? = null
    private var mediaKey: String = ""
    /**
     * Both values are read from the provider at construction, and initialSoundState is kept so
     * that skipToNext can restore it.
     */
    private var soundState: PlaybackEvent = soundStateProvider.get()
    private var initialSoundState: PlaybackEvent = soundStateProvider.get()
    private var duration: Long = 0
    private var callToAction: String = ""
    private var variation: InAppCloseVariation =
        InAppCloseVariation.BACKGROUND_CLOSE

    override fun getDuration(): Long = duration

    override fun setDuration(duration: Long) {
        this.duration = duration
    }

    override fun getCallToAction(): String = callToAction

    override fun setCallToAction(callToAction: String) {
        this.callToAction = callToAction
    }

    /**
     * True only when the state is Started; the view model exposes this value as isMuted.
     */
    override fun isPaused(): Boolean = soundState == PlaybackEvent.Started.INSTANCE

    override fun getImageUrl(): String = playerData?.brazeCampaignId.coalesceNullable()

    override fun getPauseListener(): InAppMediaType = InAppMediaType.fromValue(playerData?.mediaType.coalesceNullable())

    override fun getTitle(): String = playerData?.mediaSessionId.coalesceNullable()

    /**
     * Flips the state: Started becomes Ended, and any other PlaybackEvent, including the initial
     * one, becomes Started.
     */
    override fun pause() {
        soundState = if (isPaused()) {
            PlaybackEvent.Ended.INSTANCE
        } else {
            PlaybackEvent.Started.INSTANCE
        }
    }

    /**
     * Restores the state read at construction and discards any toggling since then.
     */
    override fun skipToNext() {
        soundState = initialSoundState
    }

    override fun showCard(extendedCardPlayerData: ExtendedCardPlayerData) {
        playerData = extendedCardPlayerData
    }

    override fun getAnalytics(): InAppCloseVariation = variation

    override fun setAnalytics(value: InAppCloseVariation) {
        variation = value
    }

    /**
     * Before showCard runs, playerData is null, so the coalesced value is passed to fromValue.
     */
    override fun getMediaSize(): MediaSize = MediaSize.fromValue(playerData?.mediaSize.coalesceNullable())
}
