/*
 * Drives one extended promo card: it keeps per-card state in an ExtendedCardView and turns UI
 * callbacks into in-app media analytics events. bindPromo must run first, because it stores the
 * mapped card that the read-only properties read back. Duration data moves from the journey
 * manager into the collection manager on replay and on viewed, and the viewed event sends the
 * collected data and then clears it. Close callbacks record the variation on the card state and
 * post a refresh to the promo section.
 */
package com.evriren.pgapp.pgapplication.ui.story.extended_card

import androidx.lifecycle.ViewModel
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase
import com.evriren.pgapp.pgapplication.ui.story.analytics.ActionType
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppCloseVariation
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaActionDTO
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsDtoFactory
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsManager
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaOpenedDTO
import com.evriren.pgapp.pgapplication.ui.story.analytics.StoryAnalyticsEvent
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaType
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaViewedDTO
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationCollectionManager
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationJourneyManager
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaSize
import com.evriren.pgapp.pgapplication.ui.story.domain.InAppMediaRequest
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore

import javax.inject.Inject

class ExtendedCardViewModel @Inject constructor(
    private val seenUnSeenManager: StoryViewedStore,
    private val prioritisationManager: StoryFilter,
    private val inAppMediaAnalyticsManager: InAppMediaAnalyticsManager,
    private val mediaDurationJourneyManager: MediaDurationJourneyManager,
    private val mediaDurationCollectionManager: MediaDurationCollectionManager,
    private val extendedCardPlayerDataManager: ExtendedCardView,
    private val inAppMediaAnalyticsDTOFactory: InAppMediaAnalyticsDtoFactory,
    private val extendedCardPlayerDataMapper: ExtendedCardMapper,
    private val refreshPromoSectionLiveData: PromoUseCase
) : ViewModel() {
    /**
     * Null until bindPromo runs, or when it is given null; analytics then send null order, sort
     * and story id.
     */
    private var currentPromo: FeedPromoCard? = null
    /**
     * These getters are evaluated on each access, so they always reflect the card last passed to
     * showCard.
     */
    private val brazeCampaignId: String
        get() = extendedCardPlayerDataManager.imageUrl
    private val mediaSessionId: String
        get() = extendedCardPlayerDataManager.title
    private val mediaSize: MediaSize
        get() = extendedCardPlayerDataManager.mediaSize
    private val mediaType: InAppMediaType
        get() = extendedCardPlayerDataManager.pauseListener
    private val variation: InAppCloseVariation
        get() = extendedCardPlayerDataManager.analytics
    /**
     * True when the manager's playback state is Started, which toggleMute flips.
     */
    val isMuted: Boolean
        get() = extendedCardPlayerDataManager.isPaused
    private val isVideo: Boolean
        get() = InAppMediaType.VIDEO == mediaType

    /**
     * The variation is stored on the manager so that a later viewed event reports it. If no close
     * callback ran, the stored value stays BACKGROUND_CLOSE.
     */
    private fun applyCloseVariation(
        variation: InAppCloseVariation
    ) {
        extendedCardPlayerDataManager.analytics = variation
        refreshPromoSection()
    }

    private fun sendInAppMediaAction(
        actionType: ActionType
    ) {
        // The factory's result is cast to the action DTO, and the cast throws if the factory
        // returns another type for these params.
        inAppMediaAnalyticsManager.trackAction(
            inAppMediaAnalyticsDTOFactory.create(
                InAppMediaRequest.InAppMediaActionParams(
                    actionType = actionType,
                    mediaSessionId = mediaSessionId,
                    brazeCampaignId = brazeCampaignId,
                    mediaType = mediaType,
                    placement = StoryAnalyticsEvent.HOMEFEED_CAROUSEL_ECC.analyticsValue,
                    cardOrderDisplayed = currentPromo?.cardOrderDisplayed,
                    sortOrder = currentPromo?.sortOrder,
                    contentfulStoryId = currentPromo?.contentfulStoryId
                )
            ) as InAppMediaActionDTO
        )
    }

    private fun sendInAppMediaOpened() {
        inAppMediaAnalyticsManager.trackOpened(
            inAppMediaAnalyticsDTOFactory.create(
                InAppMediaRequest.InAppMediaOpenedParams(
                    mediaSessionId = mediaSessionId,
                    brazeCampaignId = brazeCampaignId,
                    mediaType = mediaType,
                    mediaSize = mediaSize,
                    contentSeen = seenUnSeenManager.isViewed(brazeCampaignId),
                    cardOrderDisplayed = currentPromo?.cardOrderDisplayed,
                    sortOrder = currentPromo?.sortOrder,
                )
            ) as InAppMediaOpenedDTO
        )
    }

    private fun sendInAppMediaViewed() {
        inAppMediaAnalyticsManager.trackViewed(
            inAppMediaAnalyticsDTOFactory.create(
                InAppMediaRequest.InAppMediaViewedParams(
                    mediaDuration = extendedCardPlayerDataManager.duration,
                    mediaDurationData = mediaDurationCollectionManager.mediaDurationData,
                    mediaSessionId = mediaSessionId,
                    brazeCampaignId = brazeCampaignId,
                    variation = variation,
                    mediaType = mediaType,
                    mediaSize = mediaSize,
                    isMuted = if (isVideo) isMuted else null,
                    contentSeen = seenUnSeenManager.isViewed(brazeCampaignId),
                    placement = StoryAnalyticsEvent.HOMEFEED_CAROUSEL_ECC.analyticsValue,
                    cardOrderDisplayed = currentPromo?.cardOrderDisplayed,
                    sortOrder = currentPromo?.sortOrder,
                    contentfulStoryId = currentPromo?.contentfulStoryId
                )
            ) as InAppMediaViewedDTO
        )

        // Clearing after tracking means the next viewed event starts from an empty collection.
        clearMediaDurationCollection()
    }

    private fun clearMediaDurationCollection() {
        mediaDurationCollectionManager.clear()
    }

    /**
     * Appends the current journey segment to the collection, then clears and stops the journey. On
     * a replay, the playback before it is therefore kept as its own entry.
     */
    private fun finishMediaDuration() {
        mediaDurationCollectionManager.addData(mediaDurationJourneyManager.mediaDurationData)
        mediaDurationJourneyManager.clear()
        stopMediaDurationJourney()
    }

    private fun refreshPromoSection() {
        refreshPromoSectionLiveData.postValue(Unit)
    }

    /**
     * Order matters: showCard must run before sendInAppMediaOpened, because the opened params read
     * ids, size and type through the manager. currentPromo is set first for the same reason.
     */
    fun bindPromo(promo: FeedPromoCard?) {
        extendedCardPlayerDataManager.showCard(
            extendedCardPlayerDataMapper.toExtendedCard(
                promo
            )
        )
        currentPromo = promo
        sendInAppMediaOpened()
    }

    fun setMediaDuration(mediaDuration: Long) {
        extendedCardPlayerDataManager.setDuration(mediaDuration)
    }

    /**
     * The state is flipped first, and the event reports the new state, so becoming muted sends
     * MUTED.
     */
    fun toggleMute() {
        extendedCardPlayerDataManager.pause()
        if (isMuted) {
            sendInAppMediaAction(ActionType.MUTED)
        } else {
            sendInAppMediaAction(ActionType.UNMUTED)
        }
    }

    fun onCtaClose() {
        applyCloseVariation(
            InAppCloseVariation.CTA_CLOSE
        )
    }

    fun onDeepLinkCtaClose() {
        applyCloseVariation(
            InAppCloseVariation.DEEP_LINK_CTA_CLOSE
        )
    }

    fun onBackButtonClose() {
        applyCloseVariation(
            InAppCloseVariation.BACK_BUTTON_CLOSE
        )
    }

    fun onMediaViewed() {
        // Unlike finishMediaDuration, this adds the journey data without clearing or stopping the
        // journey.
        mediaDurationCollectionManager.addData(mediaDurationJourneyManager.mediaDurationData)
        sendInAppMediaViewed()
    }

    /**
     * Marks the campaign as viewed and then starts journey timing, so later events send
     * contentSeen as true.
     */
    fun onMediaSeen() {
        seenUnSeenManager.markViewed(
            brazeCampaignId
        )
        mediaDurationJourneyManager.start()
    }

    fun onPaused() {
        sendInAppMediaAction(ActionType.PAUSED)
    }

    fun onReplayed() {
        finishMediaDuration()
        sendInAppMediaAction(ActionType.REPLAYED)
    }

    fun onUnpaused() {
        sendInAppMediaAction(ActionType.UNPAUSED)
    }

    /**
     * Public, and also reached through finishMediaDuration on replay.
     */
    fun stopMediaDurationJourney() {
        mediaDurationJourneyManager.stop()
    }

    fun onStarted() {
        sendInAppMediaAction(ActionType.STARTED)
    }
}
