/*
 * Wires a StoryViewModel by hand from working parts and drives it directly, with no fragment.
 * Those parts are the preference-backed seen store, the prioritiser, a stories model whose
 * playback event is fixed to Ended, Segment tracking into a test analytics graph, and time
 * trackers reading the test's now field. StoryArgsFactoryImpl turns a card into player arguments.
 * Calls to advance, previous, the CTA and detach then play the part of the member's taps. Track
 * events are awaited from the analytics graph, and ad pixels are polled from the local backend's
 * kevelEvents list because they arrive asynchronously.
 */
package com.evriren.pgapp.pgapplication.ui.story.presentation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.adzerk.android.sdk.rest.Event
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.responses.InAppMediaStory
import com.evriren.pgapp.api.responses.SequenceDetail
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.CurrencyFormatter
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.PromoUseCase
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsMapperImpl
import com.evriren.pgapp.pgapplication.ui.story.analytics.InAppMediaAnalyticsPropertiesMapper
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaDurationTracker
import com.evriren.pgapp.pgapplication.ui.story.analytics.MediaTimeTracker
import com.evriren.pgapp.pgapplication.ui.story.analytics.SegmentInAppMediaTracker
import com.evriren.pgapp.pgapplication.ui.story.data.StoryArgsFactoryImpl
import com.evriren.pgapp.pgapplication.ui.story.domain.CompletedContentCardProvider
import com.evriren.pgapp.pgapplication.ui.story.domain.PreferencesSeenCardStore
import com.evriren.pgapp.pgapplication.ui.story.domain.PromoPrioritiserImpl
import com.pg.analytics.AnalyticsTestGraph
import com.pg.daos.inappmedia.HomeFeedHighlightSectionConfig
import com.pg.daos.inappmedia.InAppMediaPrioritisationConfig
import com.segment.analytics.kotlin.core.TrackEvent
import com.google.gson.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import java.time.Duration

/**
 * A promo card's story played as the story player drives it: the card becomes the player's
 * arguments, its pages are stepped through and tracked, and the ad server's pixels for the card's
 * events land in the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryPlaybackTest {
    /**
     * Reset in setUp, so what earlier tests recorded in its state does not leak into a later
     * test's pixel counts.
     */
    private val server = Backend.startDefault()
    private lateinit var analytics: AnalyticsTestGraph
    private lateinit var seen: PreferencesSeenCardStore
    private lateinit var promoRefresh: PromoUseCase
    private lateinit var viewModel: StoryViewModel
    /**
     * Clock read through the time lambda by the view model and the media time tracker; nothing
     * changes it here, so measured durations do not follow the wall clock.
     */
    private var now = 1_000L

    @Before
    fun setUp() {
        server.reset()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val api = ApiTestGraph()
        analytics = AnalyticsTestGraph(context)
        seen = PreferencesSeenCardStore(api.preferences)
        promoRefresh = PromoUseCase()
        // Prioritisation is switched on, so the prioritiser orders cards dynamically.
        val prioritiser = PromoPrioritiserImpl(seen, { InAppMediaPrioritisationConfig(true) },
            CompletedContentCardProvider(TranslationStore(context)))
        val time = { now }
        viewModel = StoryViewModel(seen, prioritiser,
            StoriesModel({ PlaybackEvent.Ended.INSTANCE }, DefaultSequenceUiDataMapper()),
            SegmentInAppMediaTracker(analytics.tracker, InAppMediaAnalyticsPropertiesMapper()),
            MediaTimeTracker(time), MediaDurationTracker(), InAppMediaAnalyticsMapperImpl(CurrencyFormatter()),
            promoRefresh, { HomeFeedHighlightSectionConfig() }, time, analytics.tracker, api.repository)
    }

    @After
    fun tearDown() = analytics.close()

    /**
     * Each pixel points at the local server's events endpoint with its code as the event
     * parameter, so pixelsReceived can read the codes back.
     */
    private fun pixel(code: Int) = Event(code, "http://localhost:${server.port()}/kevel/events?div=story&event=$code")

    /**
     * Two pages of 5 s and 3 s; only the second has a CTA and deeplink, and the card carries three
     * pixels.
     */
    private fun adCard() = FeedPromoCard(brazeCampaignId = "camp-7", isAdPlacement = true, sortOrder = 2,
        inAppMediaStory = InAppMediaStory(storyName = "Sleep", highlightStory = true, sequenceDetails = listOf(
            SequenceDetail(asset = "https://img/1.png", mediaType = "image", screenTime = 5),
            SequenceDetail(asset = "https://img/2.png", mediaType = "image", screenTime = 3, cta = "Go",
                deeplink = "pampersclubplnotif://rewards"))),
        eventlist = listOf(pixel(82), pixel(74), pixel(2)))

    @Suppress("UNCHECKED_CAST")
    private fun pixelsReceived(count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val events = (server.state().extra["kevelEvents"] as List<JsonObject>?).orEmpty()
            if (events.size >= count || System.currentTimeMillis() > deadline) return events.map { it.get("event").asString }
            Thread.sleep(50)
        }
    }

    @Test
    fun aPromoStoryPlaysItsPagesAndIsTracked() {
        val card = adCard()
        val args = StoryArgsFactoryImpl().createFromPromo(card, "session-1", "homefeed_promo", 0, 0, false)
        viewModel.loadStoryArgs(args, card)
        assertEquals(2, viewModel.getStoryIds().size)
        // The first page's screenTime of 5 s, returned in milliseconds.
        assertEquals(5_000L, viewModel.getDuration())

        var shown = 0
        var finished = false
        // After two advances from the first page, the show callback has run once and the finish
        // callback has run once, so the second advance, from the last page, ends the story instead
        // of showing a page.
        viewModel.advance(true, { shown++ }, { finished = true })
        assertEquals(1, viewModel.currentIndex)
        assertTrue(viewModel.isLastStory())
        // The placement is the current page's deeplink, here the second page's.
        assertEquals("pampersclubplnotif://rewards", viewModel.getCurrentPlacement())
        viewModel.advance(true, { shown++ }, { finished = true })
        assertEquals(1, shown)
        assertTrue(finished)
        // Runs the posted work so the promo refresh is set before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the promo section is asked to refresh", promoRefresh.value != null)

        viewModel.onDeepLinkCtaClicked()
        // The CTA click marks the card seen under its campaign id.
        assertTrue(seen.isViewed("camp-7"))

        // Waits for three track events and flattens their properties to strings for comparison.
        val events = analytics.await<TrackEvent>(3).map { it.event to it.properties.mapValues { p -> p.value.jsonPrimitive.content } }
        val opened = events.first { it.first == "In App Media Opened" }.second
        assertEquals("2", opened["total_sequences"])
        assertEquals("camp-7", opened["braze_campaign_id"])
        assertEquals("tap_right", events.first { it.first == "In App Media Action" }.second["action_type"])
        assertEquals("1", events.first { it.first == "Story Sequence Viewed" }.second["sequence_order"])
        // Opened (expand), the page left by the tap (complete), the CTA (click conversion).
        assertEquals(setOf("82", "74", "2"), pixelsReceived(3).toSet())
    }

    @Test
    fun steppingBackFromTheFirstPageResumesAndACarouselCardRestartsFromTheStart() {
        val card = adCard()
        // Loaded at page index 1 and 2000 ms from the promo source, the model keeps both.
        viewModel.loadStoryArgs(StoryArgsFactoryImpl().createFromPromo(card, "s", "homefeed_promo", 1, 2_000, false), card, true)
        assertEquals(1, viewModel.currentIndex)
        assertEquals(2_000L, viewModel.getPlaybackPosition())
        var resumed = false
        var shownFrom = -1
        // The first step back calls the show callback with 1; only the second reaches the resume
        // callback.
        viewModel.previous({ shownFrom = it }, { resumed = true })
        assertEquals(1, shownFrom)
        viewModel.previous({ shownFrom = it }, { resumed = true })
        assertTrue(resumed)

        val carousel = StoryArgsFactoryImpl().createFromPromo(card, "s", "homefeed_carousel_ecc", 1, 2_000, false)
        // The same index and position under the carousel source are dropped, and playback starts
        // at page 0, position 0.
        viewModel.loadStoryArgs(carousel, card, true)
        assertEquals(0, viewModel.currentIndex)
        assertEquals(0L, viewModel.getPlaybackPosition())
    }

    @Test
    fun takingTheQuizFromAStoryReportsItsCloseOnceAsTheCtasClose() {
        val card = FeedPromoCard(brazeCampaignId = "camp-8", isAdPlacement = true, sortOrder = 1,
            inAppMediaStory = adCard().inAppMediaStory, eventlist = listOf(pixel(83), pixel(77)))
        viewModel.loadStoryArgs(StoryArgsFactoryImpl().createFromPromo(card, "s", "homefeed_promo", 0, 0, false), card)

        viewModel.onDetach()
        viewModel.trackKevelEvent("paused")
        shadowOf(Looper.getMainLooper()).idle()

        val events = analytics.await<TrackEvent>(3).map { it.event to it.properties.mapValues { p -> p.value.jsonPrimitive.content } }
        val viewed = events.firstOrNull { it.first == "In App Media Viewed" } ?: throw AssertionError(events.toString())
        assertEquals("deeplink_cta_close", viewed.second["variation"])
        // Waits for the two expected pixels, then sleeps so that any extra pixel has time to land
        // before the exact list is read.
        pixelsReceived(2)
        Thread.sleep(500)
        // one collapse (83) for the one close, then the marker (77)
        assertEquals(listOf("77", "83"), pixelsReceived(0).sorted())
    }

    @Test
    fun aCountdownStartedAgainWhileRunningFinishesOnce() {
        var finished = 0
        // A 1000 ms countdown with 500 ms ticks, started twice while running; idling the main
        // looper's clock for 3 s runs it past its end, and onFinish must run once.
        val timer = object : ResumableCountDownTimer(1_000L, 500L) {
            override fun onFinish() {
                finished++
            }
        }
        timer.start()
        timer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, finished)
    }
}
