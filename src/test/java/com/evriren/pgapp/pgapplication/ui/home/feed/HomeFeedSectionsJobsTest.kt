/*
 * Opens HomeActivity under Robolectric for a member signed in through MemberSession, then waits
 * for the home feed's sections to show what the backend answered. home() starts the session with a
 * remote-config fragment: feed for the value revolution layout, or olderFeed for layout A. It then
 * sets the member's points to 450 and builds the activity. Tests poll fragments and view texts
 * with MemberSession.waitFor and count logged requests with calls(). Some tests drive the activity
 * lifecycle by hand to make the feed reload or to return from the scanner.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayActivity
import com.evriren.pgapp.pgapplication.ui.common.overlays.ErrorOverlayType
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.ExploreOurRewardsFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.RewardTrackingFragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import com.pg.clubpampers.run.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendState
import java.time.Duration

/**
 * The home feed's sections that load from the backend stand-in, from HomeActivity as a signed-in
 * member opens it: the explore rewards section (teaserRewards), the older feed's club highlights
 * and club news, the feed's failed load (the overload overlay) with its pull-to-refresh, and the
 * balance section's tracker after a scan.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedSectionsJobsTest {

    /**
     * Each test assigns this through MemberSession.start. The app's requests write its log and the
     * tests read and change its extra map, so the writes here are made inside
     * synchronized(backend).
     */
    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        // Granted at install on a device (normal permissions); Braze checks them before it goes online.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    /**
     * JUnit runs this after every test, failed ones too, so no session carries into the next test.
     */
    @After
    fun tearDown() = MemberSession.stop()

    /** The value revolution feed (variant B), as the splash would have fetched its config. */
    private val feed = """, "homeFeedConfiguration": {"ab_test_name": "home", "ab_test_variant": "B", "homeScreenLayout": "VARIANT_B",
            "rewardsLayout": "VARIANT_A", "currencySymbol": "", "welcomeSectionVariant": "", "pampersProductSectionVariant": "",
            "isEarnMechanismOfferFeatureEnabled": true}"""

    /** The older feed (FeedFragment, layout variant A) with its club highlights and news cards on. */
    private val olderFeed = """, "homeFeedConfiguration": {"ab_test_name": "home", "ab_test_variant": "A", "homeScreenLayout": "VARIANT_A",
            "rewardsLayout": "VARIANT_A", "currencySymbol": "", "welcomeSectionVariant": "", "pampersProductSectionVariant": "",
            "isClubHighlightsEnabled": true},
            "valueAdvertisingConfiguration": {"club_highlights": "VARIANT_1"}, "contentCardsConfig": "{\"isFeatureEnabled\": true}""""

    /**
     * HomeActivity of a member with 450 points, signed in over a backend that [prepare] filled, with
     * the remote config fetched with [settings] (its homeFeedConfiguration replaces MemberSession's).
     */
    private fun home(settings: String = feed, prepare: (BackendState) -> Unit = {}): HomeActivity {
        // prepare goes to MemberSession.start, so its changes to the backend are in place before
        // HomeActivity is built and sends its first requests.
        backend = MemberSession.start(settings, prepare = prepare)
        // The points are set after the session starts but before the activity exists, so the
        // feed's first answers already reflect 450 points.
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.points = 450.0 }
        // An explicit intent for HomeActivity with no extras, so no deep link or tab choice steers
        // the first screen.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order. Views that
     * are neither text nor groups add nothing, so an empty list means no text has been bound yet.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Counts log entries equal to the whole string, such as "POST welcome". A prefix or a
     * different method does not match.
     */
    private fun calls(call: String) = synchronized(backend) { backend.log.count { it == call } }

    @Test
    fun theExploreRewardsSectionShowsTheRewardsTheBackendAnswers() {
        val home = home()

        val names = listOf("Baby wipes pack", "Diaper pack", "Shop voucher")
        // Looks the section up again on every call, because the fragment and its list can be
        // replaced while the feed loads. Until the section exists it yields an empty list.
        val shown = {
            MemberSession.fragments(home).filterIsInstance<ExploreOurRewardsFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.feedOurRewardsRecyclerView)?.let { texts(it) }.orEmpty()
        }
        // The failure message carries the shown texts, the request log and the fragment list, so a
        // timeout shows which step never arrived.
        assertTrue(shown().toString() + backend.log + MemberSession.fragments(home), MemberSession.waitFor { shown().containsAll(names) })
        assertTrue(calls("GET teaserRewards") > 0)
        // in the order the backend answers them: by price
        assertEquals(names, shown().filter { it in names })
    }

    @Test
    fun aFailedFeedLoadShowsTheOverloadScreenAndPullToRefreshAsksAgain() {
        // homeFeedDown in extra makes the backend fail the feed load from the first request.
        val home = home { it.extra["homeFeedDown"] = true }

        // a 500 is the app's overload_max_hit: the try-again-later overlay
        val started = mutableListOf<Intent>()
        // nextStartedActivity removes each intent it returns, so every intent is kept in started
        // across polls. Otherwise an overlay taken in one poll would be missing in the next.
        assertTrue(backend.log.toString(), MemberSession.waitFor {
            generateSequence { shadowOf(home).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.component?.className == ErrorOverlayActivity::class.java.name }
        })
        val overlay = started.first { it.component?.className == ErrorOverlayActivity::class.java.name }
        assertEquals(ErrorOverlayType.OVERLOAD, overlay.getSerializableExtra("error_type_key"))
        val feedFragment = MemberSession.fragment<ValueRevolutionHomeFeedFragment>(home)
        // After the failure the loading shimmer is hidden and no balance section is added, so the
        // screen is left for the overlay.
        assertEquals(View.GONE, feedFragment.viewBinding.homeShimmerLayout.visibility)
        assertFalse(MemberSession.fragments(home).any { it is MyBalanceSectionFragment })
        // The welcome count before the refresh. The refresh must raise it, which proves the feed
        // asked again rather than reusing its earlier state.
        val asked = calls("POST welcome")

        // The failure is switched off before the pull, so the second load can succeed.
        synchronized(backend) { backend.extra.remove("homeFeedDown") }
        val refresh = feedFragment.viewBinding.swiperefresh
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, which is how a finished pull gesture reaches the fragment.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        // The balance section appearing and a higher welcome count together show that the feed
        // loaded again.
        assertTrue(MemberSession.waitFor { MemberSession.fragments(home).any { it is MyBalanceSectionFragment } })
        assertTrue(calls("POST welcome") > asked)
    }

    @Test
    fun theFeedAsksForWelcomeABoundedNumberOfTimesWhileItIsOnScreen() {
        val home = home()
        // The balance section shows that the first welcome answer has arrived, which is where the
        // delayed refreshes start.
        assertTrue(MemberSession.waitFor { MemberSession.fragments(home).any { it is MyBalanceSectionFragment } })

        // ten seconds on screen: each welcome answer's delayed refresh (1 s) falls due
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); MemberSession.idle(10) }
        // After ten simulated seconds any refresh that was due has run. The five seconds below
        // must add no further call, and the total must stay at three or fewer.
        val asked = calls("POST welcome")
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); MemberSession.idle(10) }

        assertEquals(asked, calls("POST welcome"))
        assertTrue(asked.toString(), asked <= 3)
    }

    @Test
    fun theOlderFeedShowsTheClubHighlightsTheBackendHolds() {
        val home = home(olderFeed)

        // singleOrNull yields null both while the section is missing and if it were added twice,
        // so the checks below then see no text.
        val section = { MemberSession.fragments(home).filterIsInstance<FeedSectionClubHighlightsFragment>().singleOrNull()?.view }
        val shown = { section()?.findViewById<RecyclerView>(R.id.feedClubHighlightsSectionRecyclerView)?.let { texts(it) }.orEmpty() }
        assertTrue(shown().toString(), MemberSession.waitFor { shown().containsAll(listOf("Double points week", "Scan now")) })
        // The section's root must be visible, not just filled with text that could sit under a
        // hidden container.
        assertEquals(View.VISIBLE, section()!!.findViewById<View>(R.id.feedClubHighlightsRoot)!!.visibility)
        // At least one GET h0m3 request must appear in the log while the section loads.
        assertTrue(calls("GET h0m3") > 0)
    }

    /** Home stops and starts again, so the feed loads anew; one tap on the highlight's scan button then opens the scanner once. */
    @Test
    fun oneTapOnAClubHighlightAfterTheFeedReloadsOpensTheScannerOnce() {
        // The activity controller is kept rather than only the activity, so the test can drive
        // pause, stop, restart and resume itself.
        backend = MemberSession.start(olderFeed)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val section = { MemberSession.fragments(home.get()).filterIsInstance<FeedSectionClubHighlightsFragment>().singleOrNull()?.view }
        // The button already reads "Scan now" from the first load, before its action is changed
        // below.
        assertTrue(MemberSession.waitFor { section()?.findViewById<TextView>(R.id.feedClubHighlightsButton)?.text?.toString() == "Scan now" })
        // The number of loads so far. Only the reload that follows the restart can raise it.
        val loads = calls("GET h0m3")
        // A-7's buttonAction is changed at the backend only after the first load, so only the
        // reloaded feed carries the scan link that the tap follows.
        synchronized(backend) { (backend.extra["advertise"] as List<JsonObject>).first { it["id"].asString == "A-7" }
            .addProperty("buttonAction", "pampersclubplnotif://generic?screentoopen=scan") }
        // Stopping and then restarting and resuming is what happens when the member leaves home
        // and comes back, and it makes the feed ask again.
        home.pause().stop()
        home.restart().resume()
        assertTrue(MemberSession.waitFor { calls("GET h0m3") > loads })
        MemberSession.idle()
        // Drains every intent started so far, so the count below sees only what the tap started.
        generateSequence { shadowOf(home.get()).nextStartedActivity }.count()

        section()!!.findViewById<View>(R.id.feedClubHighlightsButton)!!.performClick()
        MemberSession.idle()

        val started = generateSequence { shadowOf(home.get()).nextStartedActivity }.toList()
        // Exactly one ScanningActivity must start. A scanner started twice from one tap fails
        // here, and the message lists every intent.
        assertEquals(started.toString(), 1, started.count { it.component?.className == ScanningActivity::class.java.name })
    }

    @Test
    fun theOlderFeedsRewardsSectionShowsTheCataloguesCategories() {
        val home = home(olderFeed)

        val shown = { MemberSession.fragments(home).filterIsInstance<FeedRewardsFragment>().singleOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.feedRewardCategoryRecyclerView)?.let { texts(it) }.orEmpty() }
        assertTrue(shown().toString() + backend.log, MemberSession.waitFor { shown().containsAll(listOf("Pack", "Coupon")) })
        // The categories come from a logged POST loyCategories request.
        assertTrue(calls("POST loyCategories") > 0)
    }

    @Test
    fun theOlderFeedShowsTheClubNewsCard() {
        // brazeCards are served as the member's content cards, and newsCard gives one in the news
        // category.
        val home = home(olderFeed) { it.extra["brazeCards"] = mutableListOf(newsCard("N-1", "New sizes in the shop")) }

        val news = { MemberSession.fragments(home).filterIsInstance<FeedSectionNewsSectionFragment>().singleOrNull()?.view }
        val description = { news()?.findViewById<TextView>(R.id.newsItemDescription)?.text?.toString() }
        assertTrue(description().toString(), MemberSession.waitFor { description() == "New sizes in the shop" })
        assertEquals(View.VISIBLE, news()!!.findViewById<View>(R.id.brazeContentContainer)!!.visibility)
    }

    /**
     * A code typed in the scanner that home's add-code tab opens: home pauses and stops under the
     * scanner and, when it closes, restarts and resumes as Android does, and the balance section's
     * tracker shows the points the code brought (the tracker kept its first answer).
     */
    @Test
    @Config(application = AppRunner.PgAppOnHost::class)
    fun theTrackerShowsTheNewPointsWhenTheScannerCloses() {
        // preSelectorOptions gives the scanner two entries. The tap below on index 1, the
        // reward-code entry, leads to the manual entry field.
        backend = MemberSession.start(feed + """, "abbyySDKConfiguration": {"preSelectorOptions": [{"tag": "STICKER_WITH_QR_CODE", "heading": "qr",
            "title": "qr"}, {"tag": "STICKER_WITH_REWARD_CODE", "heading": "code", "title": "code"}]}""")
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.points = 450.0 }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)).setup()
        val tracker = { MemberSession.fragments(home.get()).filterIsInstance<RewardTrackingFragment>().lastOrNull { it.view != null }
            ?.requireView()?.findViewById<TextView>(R.id.pointsInfoTextView)?.text?.toString() }
        // The tracker text is the member's points over the 900 target: 450 / 900 before the scan.
        assertTrue(tracker().toString(), MemberSession.waitFor { tracker() == "450 / 900" })

        home.get().findViewById<View>(R.id.action_add_code)!!.performClick()
        // The add-code tab starts the scanner by intent. Robolectric does not run it, so the test
        // waits for the intent and builds the activity itself.
        MemberSession.waitFor { shadowOf(home.get()).peekNextStartedActivity() != null }
        // The lifecycle runs in Android's order: home pauses, the scanner is built up to resumed,
        // and only then does home stop.
        home.pause()
        val scanner = Robolectric.buildActivity(ScanningActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        home.stop()
        scanner.get().findViewById<ViewGroup>(R.id.preSelectorItemsContainer)!!.getChildAt(1).findViewById<View>(R.id.preselectionItemImageView)!!.performClick()
        MemberSession.idle()
        scanner.get().findViewById<android.widget.EditText>(R.id.manualEntryInput)!!.setText("pclub0000004")
        scanner.get().findViewById<View>(R.id.submitCodeImageButton)!!.performClick()
        // The entered code adds 250 points at the backend, so 450 becomes 700.
        assertTrue(backend.log.toString(), MemberSession.waitFor { synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.points == 700.0 } })
        MemberSession.idle()
        // The scanner finishes and pauses, home restarts and resumes, and then the scanner stops
        // and is destroyed. This is the order Android uses when an activity on top closes.
        scanner.get().finish()
        scanner.pause()
        home.restart().resume()
        scanner.stop().destroy()

        // 700 / 900 shows that the tracker asked again after the restart.
        assertTrue(tracker().toString(), MemberSession.waitFor { tracker() == "700 / 900" })
    }

    /** A news content card as Braze's servers send it (the SDK's short keys). */
    private fun newsCard(id: String, description: String): JsonObject =
        JsonParser.parseString("""{"id": "$id", "tp": "captioned_image", "tt": "Club news", "ds": "$description",
            "i": "", "u": "", "dm": "", "ca": ${System.currentTimeMillis() / 1000}, "ea": -1, "v": false, "cl": false, "p": false, "db": true,
            "e": {"category": "news"}}""").asJsonObject
}
