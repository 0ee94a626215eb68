/*
 * Runs a full-screen story player. It keeps the playback position, a cached index, a promo card, a
 * placement and a dismissed flag, and leaves the story list and the live current index to
 * storyPlayerDataManager. The view moves through stories with loadStoryArgs, advance, previous and
 * the lifecycle callbacks. Each step builds a request, turns it into an analytics DTO through
 * inAppMediaAnalyticsDTOFactory and sends it through inAppMediaAnalyticsManager. When the promo
 * card is an ad placement, it also logs matching Kevel event URLs through pgRepository. The timing
 * managers must run in order: journey durations collected per sequence are moved into the
 * collection manager, then reported and cleared by trackMediaViewed.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import androidx.lifecycle.ViewModel

import com.evriren.pgapp.api.repositories.PgRepository
import com.evriren.pgapp.pgapplication.ui.TimeProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.kevel.KevelEventType
import com.evriren.pgapp.pgapplication.ui.story.analytics.ActionType
import com.evriren.pgapp.pgapplication.ui.story.analytics.StoryAnalyticsEvent
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppCloseVariation
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaActionDTO
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsDtoFactory
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsManager
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAutoExpandedActionDTO
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaOpenedDTO
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaType
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaViewedDTO
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationCollectionManager
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationData
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationJourneyManager
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaSize
import com.evriren.pgapp.pgapplication.ui.story.analytics.StorySequenceViewedDTO
import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsData
import com.evriren.pgapp.pgapplication.ui.story.domain.InAppMediaRequest
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryFilter
import com.evriren.pgapp.pgapplication.ui.story.domain.StoryViewedStore
import com.pg.analytics.AnalyticsTracker
import com.pg.analytics.EventPropertyMap
import com.pg.clubpampers.android.pl.R

import java.util.Calendar

import javax.inject.Inject

class StoryViewModel @Inject constructor(
    private val seenUnSeenManager: StoryViewedStore,
    private val prioritisationManager: StoryFilter,
    private val storyPlayerDataManager: StoryContentView,
    private val inAppMediaAnalyticsManager: InAppMediaAnalyticsManager,
    private val mediaDurationJourneyManager: MediaDurationJourneyManager,
    private val mediaDurationCollectionManager: MediaDurationCollectionManager,
    private val inAppMediaAnalyticsDTOFactory: InAppMediaAnalyticsDtoFactory,
    private val refreshPromoSectionLiveData: PromoUseCase,
    private val homeFeedHighlightSectionConfigProvider: StoryContentProvider,
    private val currentTimeProvider: TimeProvider,
    private val segmentApiManager: AnalyticsTracker,
    private val pgRepository: PgRepository
) : ViewModel() {
    /**
     * Index remembered on resume or setIndex; getIndex prefers it over the live index unless it is
     * 0.
     */
    var cachedIndex: Int = 0
    /**
     * Saved playback position in milliseconds, filled from the resume seek value and exposed as
     * progress.
     */
    private var storyPosition: Int = 0
    private var paused: Boolean = false
    private var startTime: Long = 0L
    /**
     * Supplies sort order, display order, contentful id, the ad flag and the Kevel event list for
     * every event; stays null when the story was not opened from a promo card.
     */
    private var promoCard: FeedPromoCard? = null
    /**
     * Set once by markDismissed; after that onLeaveStory sends no viewed events.
     */
    private var closed: Boolean = false
    var highlightedStoryState: PlaybackState = PlaybackState.Unknown
    var storyPlayState: ScaleMode = ScaleMode.Unknown.INSTANCE
    private var mediaState: PlaybackState = PlaybackState.Unknown
    /**
     * promoCard is still null when this initialiser runs, so placement starts as null until
     * setLocation is called.
     */
    private var placement: String? = promoCard?.contentfulStoryId
    var progress: Int
        get() = storyPosition
        set(value) {
            storyPosition = value
        }

    /**
     * Read on every access, so it reflects whatever story setStory last loaded.
     */
    private val stories: List<SequenceUiData> get() = storyPlayerDataManager.stories

    /**
     * Reports the whole media view, with the close variation currently stored in
     * storyPlayerDataManager.analytics and the durations gathered by finishSequence for each
     * sequence.
     */
    private fun trackMediaViewed() {
        val storyDurationData = mediaDurationCollectionManager.mediaDurationData
        val storyType = storyType
        val storyId = storyId
        val storyDurationSeconds = storyPlayerDataManager.duration
        val closeVariation = storyPlayerDataManager.analytics
        val isViewed = seenUnSeenManager.isViewed(storyId)
        val source = source
        val adSource = adSource
        val sortOrder = promoCard?.sortOrder
        val cardOrderDisplayed = promoCard?.cardOrderDisplayed
        val location = placement

        inAppMediaAnalyticsManager.trackViewed(
            inAppMediaAnalyticsDTOFactory.create(
                InAppMediaRequest.InAppMediaViewedParams(
                    mediaSessionId = storyType,
                    brazeCampaignId = storyId,
                    variation = closeVariation,
                    mediaDuration = storyDurationSeconds,
                    mediaDurationData = storyDurationData,
                    mediaType = InAppMediaType.STORY,
                    mediaSize = MediaSize.LARGE_FULL_SCREEN,
                    isMuted = isMuted(),
                    source = source,
                    contentSeen = isViewed,
                    sortOrder = sortOrder,
                    cardOrderDisplayed = cardOrderDisplayed,
                    placement = location,
                    contentfulStoryId = promoCard?.contentfulStoryId
                )
            ) as InAppMediaViewedDTO
        )
        // Cleared after sending, so the next media-viewed event does not report these durations
        // again.
        clearMediaDuration()
        trackKevelEvent(kevelEventType = KevelEventType.VIEW_CONVERSION.eventName)
    }

    /**
     * Sends nothing when the story list is empty. Otherwise it reports the current sequence with
     * its 1-based order, for example index 0 as order 1.
     */
    private fun trackSequenceViewed() {
        getCurrentStory()?.let { sequence ->
            val totalDurationData = mediaDurationJourneyManager.mediaDurationData
            val muted = isMuted()
            val storyTotalCount = storyCount
            val currentStoryPosition = nextIndex
            val storyType = storyType
            val storyId = storyId
            val source = source
            val adSource = adSource
            val sortOrder = promoCard?.sortOrder
            val cardOrderDisplayed = promoCard?.cardOrderDisplayed
            val location = placement
            inAppMediaAnalyticsManager.trackSequenceViewed(
                inAppMediaAnalyticsDTOFactory.create(
                    InAppMediaRequest.StorySequenceViewedParams(
                        mediaSessionId = storyType,
                        brazeCampaignId = storyId,
                        mediaType = InAppMediaType.STORY,
                        mediaSize = MediaSize.LARGE_FULL_SCREEN,
                        mediaDurationData = totalDurationData,
                        sequenceUiData = sequence,
                        isMuted = muted,
                        sequenceCount = storyTotalCount,
                        sequenceOrder = currentStoryPosition,
                        source = source,
                        sortOrder = sortOrder,
                        cardOrderDisplayed = cardOrderDisplayed,
                        placement = location.orEmpty(),
                        contentfulStoryId = promoCard?.contentfulStoryId
                    )
                ) as StorySequenceViewedDTO
            )
            // Moves this sequence's journey durations into the collection manager, where
            // trackMediaViewed later picks them up.
            finishSequence(totalDurationData)
            trackKevelEvent(kevelEventType = KevelEventType.COMPLETE.eventName)
        }
    }

    private val storyCount: Int get() = storyPlayerDataManager.stories.size
    private fun recordStartTime() {
        // Falls back to the system clock when the time provider returns null.
        startTime = currentTimeProvider.get() ?: Calendar.getInstance().timeInMillis
    }

    fun pauseCurrent() {
        getCurrentStory()?.isLoaded = true
    }

    // The saved position is only used while it lies inside the current story's duration.
    fun getPlaybackPosition(): Long {
        val duration = getDuration()
        // For example, with a duration of 15000, a saved position of 4000 returns 4000, while
        // 15000, 16000 or 0 return 0.
        return storyPosition.toLong().takeIf { it >= 1 && it < duration } ?: 0
    }

    fun loadStoryArgs(
        storyArgsData: StoryArgsData,
        promoCard: FeedPromoCard?,
        skipOpenedTracking: Boolean = false
    ) {
        // Stories from the ECC home-feed carousel always restart at the first sequence: the resume
        // values on the args and the local progress are zeroed before the story is set.
        if (storyArgsData.placement.uppercase() == StoryAnalyticsEvent.HOMEFEED_CAROUSEL_ECC.toString()) {
            storyArgsData.seekToValueInMilliSeconds = 0
            storyArgsData.currentResumeSequenceNo = 0
            resetProgress()
        }
        setStoryArgs(storyArgsData)
        // Resumes only when a positive seek value is present. The args fields are zeroed
        // afterwards, so loading the same args object again starts fresh.
        storyArgsData.takeIf { it.seekToValueInMilliSeconds > 0 }?.run {
            storyPlayerDataManager.setCurrentIndex(currentResumeSequenceNo)
            cachedIndex = currentResumeSequenceNo
            storyPosition = seekToValueInMilliSeconds
            currentResumeSequenceNo = 0
            seekToValueInMilliSeconds = 0
            if (autoExpand) {
                autoExpand()
            }
        }
        // A null card keeps any card already stored. The card is stored before trackOpened so the
        // opened event carries its order fields.
        if (promoCard != null) {
            this.promoCard = promoCard
        }
        if (!skipOpenedTracking) {
            trackOpened()
        }
    }

    fun seekTo(position: Long) {
        getCurrentStory()?.metadata?.duration = position
    }

    fun isCurrentReady() = getCurrentStory()?.isLoaded ?: false

    /**
     * True when the current index is the last one, for example index 2 of 3 stories gives 3 == 3.
     * An empty list gives 1 != 0 and so false.
     */
    fun isLastStory() = nextIndex == storyCount

    fun isMuted() = storyPlayerDataManager.isPaused

    fun isCurrentVisible() = getCurrentStory()?.sequenceMode?.isVideo ?: false

    /**
     * Defaults the reported source to the story's callToAction value.
     */
    fun autoExpand(explicitPlacement: String = source) {
        trackAutoExpandedAction(ActionType.AUTO_EXPANDED, explicitPlacement)
    }

    fun onBackgroundClose() = closeStory(InAppCloseVariation.BACKGROUND_CLOSE)

    fun onCtaCloseClick() = closeStory(InAppCloseVariation.CTA_CLOSE)

    fun onDeepLinkCtaClicked() {
        onCtaClick()
    }

    fun onBackPressed() = closeStory(InAppCloseVariation.BACK_BUTTON_CLOSE)

    /**
     * Sends the opened event followed by the started action.
     */
    fun onStart() {
        onExpanded()
    }

    fun onResume() {
        onLeaveStory()
    }

    /**
     * Marks the story seen only when the last sequence is showing, then restarts journey timing
     * and records a new start time.
     */
    fun onStop() {
        if (isLastStory()) {
            markSeen()
        }
        mediaDurationJourneyManager.start()
        recordStartTime()
    }

    /**
     * Falls back to 0 when the data manager has no index.
     */
    val currentIndex: Int get() = storyPlayerDataManager.currentIndex ?: 0

    /**
     * Passes 0F and the muted drawable when muted, otherwise 1F and the unmuted drawable.
     */
    fun updateMuteIcon(data: (Float, Int) -> Unit) {
        data.invoke(
            if (isMuted()) 0F else 1F, if (isMuted()) {
                R.drawable.ic_in_app_muted
            } else {
                R.drawable.ic_in_app_un_muted
            }
        )
    }

    /**
     * On the last sequence it refreshes the promo section, except for highlighted home-feed
     * stories, and calls finish without tracking a sequence view or moving the index. Otherwise
     * the sequence being left is tracked before the index is increased, so the events carry its
     * order.
     */
    fun advance(isTap: Boolean, next: () -> Unit, finish: () -> Unit) {
        currentIndex.takeIf { it == stories.lastIndex }?.run {
            if (source != StoryAnalyticsEvent.HIGHLIGHTED_HOMEFEED.analyticsValue) {
                refreshPromo()
            }
            finish.invoke()
            return
        }
        goNext(isTap)
        storyPlayerDataManager.setCurrentIndex(currentIndex + 1)
        next.invoke()
    }

    private fun goNext(isTap: Boolean) {
        if (isTap) trackAction(ActionType.TAP_RIGHT)
        trackSequenceViewed()
    }

    fun onPause() = trackAction(ActionType.PAUSED)

    private fun goPrevious() {
        trackAction(ActionType.TAP_LEFT)
        trackSequenceViewed()
    }

    /**
     * Every caller relies on currentIndex staying within the list; an index past the end throws,
     * and only an empty list yields null.
     */
    fun getCurrentStory(): SequenceUiData? =
        if (stories.isNotEmpty()) stories[currentIndex] else null

    /**
     * The close variation is stored before onLeaveStory so the viewed events are sent with it. It
     * is then set to BACKGROUND_CLOSE for any later report.
     */
    fun onDetach() {
        closeStory(InAppCloseVariation.DEEP_LINK_CTA_CLOSE)
        onLeaveStory()
        storyPlayerDataManager.setAnalytics(InAppCloseVariation.BACKGROUND_CLOSE)
    }

    /**
     * Posting Unit signals the promo section to reload; the value itself carries no data.
     */
    private fun refreshPromo() {
        refreshPromoSectionLiveData.postValue(Unit)
    }

    fun onUnpause() = trackAction(ActionType.UNPAUSED)

    /**
     * Returns an empty string when there is no current story or no deep link.
     */
    fun getCurrentPlacement(): String {
        return getCurrentStory()?.metadata?.deepLink ?: ""
    }

    fun clearPlayerData() {
        storyPlayerDataManager.skipToNext()
    }

    fun endMediaDurationTracking() = mediaDurationJourneyManager.stop()

    /**
     * Marks the story seen and logs the Kevel click conversion before closing with
     * DEEP_LINK_CTA_CLOSE.
     */
    private fun onCtaClick() {
        markSeen()
        trackKevelEvent(kevelEventType = KevelEventType.CLICK_CONVERSION.eventName)
        closeStory(InAppCloseVariation.DEEP_LINK_CTA_CLOSE)
    }

    fun trackStarted() {
        trackAction(ActionType.STARTED)
    }

    /**
     * Guards both viewed events, so a dismissed story is not reported again when the view is left.
     */
    private fun onLeaveStory() {
        if (!closed) {
            trackSequenceViewed()
            trackMediaViewed()
        }
    }

    private fun onExpanded() {
        trackOpened()
        trackStarted()
    }

    private fun finishSequence(totalDurationData: MediaDurationData) {
        mediaDurationJourneyManager.clear()
        mediaDurationCollectionManager.addData(totalDurationData)
        endMediaDurationTracking()
    }

    /**
     * The 1-based position of the current sequence, used as the sequence order in events.
     */
    private val nextIndex: Int get() = currentIndex + 1

    fun hasUnseenStories() = stories.any { it.sequenceMode.isVideo }

    /**
     * Updates both the data manager and cachedIndex so getIndex and currentIndex agree.
     */
    fun setIndex(index: Int) {
        storyPlayerDataManager.setCurrentIndex(index)
        cachedIndex = index
    }

    /**
     * At index 0 it only calls resume, with no events. Otherwise it tracks a left tap for the
     * current sequence, moves back one and passes the old index to show. For example, from index 2
     * the events carry order 3, the index becomes 1 and show receives 2.
     */
    fun previous(show: (Int) -> Unit, resume: () -> Unit) {
        currentIndex.takeIf { it != 0 }?.run {
            goPrevious()
            storyPlayerDataManager.setCurrentIndex(currentIndex - 1)
            show.invoke(this)
        } ?: resume.invoke()
    }

    fun markDismissed() {
        closed = true
    }

    /**
     * Sets the placement field sent in events, not the source; setPlacement writes the source
     * instead.
     */
    fun setLocation(location: String?) {
        placement = location
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    /**
     * Writes callToAction, which is read back as the source for events and for the highlighted
     * home-feed checks.
     */
    fun setPlacement(placement: String) {
        storyPlayerDataManager.callToAction = placement
    }

    fun setPromoCard(promoCard: FeedPromoCard) {
        this.promoCard = promoCard
    }

    fun getPlaybackState(): PlaybackState = highlightedStoryState

    fun setPlaybackState(state: PlaybackState) {
        highlightedStoryState = state
    }

    fun getMediaState(): PlaybackState = mediaState

    fun setMediaState(state: PlaybackState) {
        mediaState = state
    }

    /**
     * The config value is in seconds, so an autoExpandTime of 5 returns 5000.
     */
    fun getAutoExpandTimeMs(): Int {
        return homeFeedHighlightSectionConfigProvider.get().autoExpandTime * 1000
    }

    /**
     * Also the key used for the seen/unseen store.
     */
    val storyId: String get() = storyPlayerDataManager.imageUrl

    private val storyType: String get() = storyPlayerDataManager.title

    private fun markSeen() = seenUnSeenManager.markViewed(storyId)

    private val adSource: String
        get() = if (promoCard != null && promoCard?.isAdPlacement!!) "kevel" else ""

    fun onMuteToggled() {
        storyPlayerDataManager.pause()
        // Highlighted home-feed stories send no mute events. Otherwise the event type is read
        // after the player call, so it reflects the new state.
        if (source != StoryAnalyticsEvent.HIGHLIGHTED_HOMEFEED.analyticsValue) {
            trackAction(if (isMuted()) ActionType.MUTED else ActionType.UNMUTED)
        }
    }

    fun getStoryIds(): List<Long> = stories.map { it.metadata.duration }

    fun getDuration(): Long = getCurrentStory()?.metadata?.duration ?: 0

    private val source: String get() = storyPlayerDataManager.callToAction

    /**
     * For example, a cachedIndex of 0 with a current index of 3 returns 3, and a cachedIndex of 2
     * returns 2.
     */
    fun getIndex() = cachedIndex.takeIf { it != 0 } ?: currentIndex

    fun trackQuizCta() {
        val eventPropertyMap = EventPropertyMap().apply {
            put("CTA", "take_the_quiz")
            put("screen_name", "quiz_video")
        }
        // The event is sent through the screen-viewed check of the analytics tracker, with fixed
        // CTA and screen name values.
        segmentApiManager.trackWithScreenViewedCheck("CTA Clicked", eventPropertyMap)
    }

    private fun trackAction(actionType: ActionType) {
        // Events use the 1-based order of the sequence showing when the action happened.
        val currentStoryPosition = nextIndex
        val storyType = storyType
        val storyId = storyId
        val mediaType = InAppMediaType.STORY
        val source = source
        val adSource = adSource
        val sortOrder = promoCard?.sortOrder
        val cardOrderDisplayed = promoCard?.cardOrderDisplayed
        val location = placement
        inAppMediaAnalyticsManager.trackAction(
            inAppMediaAnalyticsDTOFactory.create(
                InAppMediaRequest.InAppMediaActionParams(
                    actionType = actionType,
                    sequenceOrder = currentStoryPosition,
                    mediaSessionId = storyType,
                    brazeCampaignId = storyId,
                    mediaType = mediaType,
                    source = source,
                    sortOrder = sortOrder,
                    cardOrderDisplayed = cardOrderDisplayed,
                    placement = location,
                    contentfulStoryId = promoCard?.contentfulStoryId
                )
            ) as InAppMediaActionDTO
        )
        // The action's analytics value doubles as the Kevel event name; names that
        // KevelEventType.fromName does not resolve log nothing.
        trackKevelEvent(kevelEventType = actionType.analyticsValue)
    }

    /**
     * Unlike the other events, the opened event carries the total sequence count and no placement.
     */
    private fun trackOpened() {
        val storyTotalCount = storyCount
        val storyType = storyType
        val storyId = storyId
        val isViewed = seenUnSeenManager.isViewed(storyId)
        val adSource = adSource
        val sortOrder = promoCard?.sortOrder
        val cardOrderDisplayed = promoCard?.cardOrderDisplayed
        inAppMediaAnalyticsManager.trackOpened(
            inAppMediaAnalyticsDTOFactory.create(
                InAppMediaRequest.InAppMediaOpenedParams(
                    totalSequences = storyTotalCount,
                    mediaSessionId = storyType,
                    brazeCampaignId = storyId,
                    mediaType = InAppMediaType.STORY,
                    mediaSize = MediaSize.LARGE_FULL_SCREEN,
                    contentSeen = isViewed,
                    sortOrder = sortOrder,
                    cardOrderDisplayed = cardOrderDisplayed,
                    source = source
                )
            ) as InAppMediaOpenedDTO
        )
        trackKevelEvent(kevelEventType = KevelEventType.EXPAND.eventName)
    }

    /**
     * The sequence order is fixed at 1. The source is the explicit location argument, while
     * placement still comes from the field set by setLocation.
     */
    private fun trackAutoExpandedAction(actionType: ActionType, location: String) {
        val storyType = storyType
        val storyId = storyId
        val mediaType = InAppMediaType.STORY
        val adSource = adSource
        inAppMediaAnalyticsManager.trackAutoExpandedAction(
            inAppMediaAnalyticsDTOFactory.create(
                InAppMediaRequest.InAppMediaAutoExpandedActionParams(
                    actionType = actionType,
                    sequenceOrder = 1,
                    mediaSessionId = storyType,
                    brazeCampaignId = storyId,
                    mediaType = mediaType,
                    source = location,
                    placement = placement
                )
            ) as InAppMediaAutoExpandedActionDTO
        )
        trackKevelEvent(kevelEventType = actionType.analyticsValue)
    }

    private fun clearMediaDuration() = mediaDurationCollectionManager.clear()

    /**
     * Each close path stores its variation for the next media-viewed event, refreshes the promo
     * section and logs the Kevel collapse event.
     */
    private fun closeStory(closeVariation: InAppCloseVariation) {
        storyPlayerDataManager.setAnalytics(closeVariation)
        refreshPromo()
        trackKevelEvent(kevelEventType = KevelEventType.COLLAPSE.eventName)
    }

    private fun setStoryArgs(storyArgsData: StoryArgsData) {
        storyPlayerDataManager.setStory(storyArgsData)
    }

    /**
     * Zeroes both local position fields and the data manager's index together so they cannot
     * disagree.
     */
    private fun resetProgress() {
        cachedIndex = 0
        storyPosition = 0
        storyPlayerDataManager.setCurrentIndex(0)
    }

    /**
     * Only ad placements log anything. Every entry in the card's event list whose id equals the
     * resolved type's code has its URL logged, so two matching entries produce two calls, and an
     * empty or null list produces none.
     */
    fun trackKevelEvent(kevelEventType: String) {
        if (adSource.equals("Kevel", ignoreCase = true)) {
            promoCard?.eventlist?.forEach { eventData ->
                KevelEventType.fromName(kevelEventType)?.takeIf { eventData.id == it.code }
                    ?.run { pgRepository.logKevelCustomEvent(eventData.url) }
            }
        }
    }
}
