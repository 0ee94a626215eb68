/*
 * Builds the real prioritiser from a seen-card store on the app's preferences, a config lambda and
 * the completed-card provider, then feeds it small card lists and checks the order it returns.
 * Marking cards viewed through the store changes what later calls return, and the config lambda
 * reads the test's mutable flag each time it is asked.
 */
package com.evriren.pgapp.pgapplication.ui.story.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard
import com.evriren.pgapp.pgapplication.ui.story.data.InAppMediaPrioritisationConfigProvider
import com.evriren.pgapp.preferences.AppPreferences
import com.pg.daos.inappmedia.InAppMediaPrioritisationConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order in which the highlighted story section plays its cards: unseen stories first, seen ones
 * after, each by sort order; once all are seen the completed card closes the row. Seen state is kept
 * in the app's preferences by the store the section uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryPrioritiserTest {
    private lateinit var seen: PreferencesSeenCardStore
    private lateinit var prioritiser: PromoPrioritiserImpl
    /**
     * Read by the config lambda built in setUp when it is called, not when it is built, so setting
     * it false inside a test switches the config without rebuilding the prioritiser.
     */
    private var enabled = true

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric gives each test a fresh application and preferences, so every test starts
        // with nothing seen.
        seen = PreferencesSeenCardStore(AppPreferences(context))
        val config = InAppMediaPrioritisationConfigProvider { InAppMediaPrioritisationConfig(enabled) }
        prioritiser = PromoPrioritiserImpl(seen, config, CompletedContentCardProvider(TranslationStore(context)))
    }

    private fun card(id: String, order: Int, hidden: Boolean = false) =
        FeedPromoCard(brazeCampaignId = id, sortOrder = order, hideFromCarousel = hidden)

    /**
     * Cards are named by campaign id, or by carousel type when the id is empty, which is how the
     * completed card appears in the expected lists.
     */
    private fun ids(cards: List<FeedPromoCard>) = cards.map { it.brazeCampaignId.ifEmpty { it.carouselType } }

    @Test
    fun unseenStoriesPlayBeforeSeenOnesEachBySortOrder() {
        seen.markViewed("b")
        seen.markViewed("d")
        // Unseen a(3) and c(2) sort to c, a; seen d(0) and b(1) sort to d, b; unseen come first,
        // giving c, a, d, b.
        val ordered = prioritiser.filterStories(listOf(card("a", 3), card("b", 1), card("c", 2), card("d", 0)))
        assertEquals(listOf("c", "a", "d", "b"), ids(ordered))
    }

    @Test
    fun allSeenAppendsTheCompletedCardAndNoneSeenDoesNot() {
        // With nothing seen, plain sort order applies (y at 1 before x at 2) and no completed card
        // is added.
        assertEquals(listOf("y", "x"), ids(prioritiser.filterStories(listOf(card("x", 2), card("y", 1)))))
        seen.markViewed("x")
        seen.markViewed("y")
        val all = prioritiser.filterStories(listOf(card("x", 2), card("y", 1)))
        assertEquals(listOf("y", "x", "COMPLETED_CONTENT"), ids(all))
        assertEquals(true, all.last().hideFromCarousel)
    }

    @Test
    fun unseenCardsHiddenFromTheCarouselCountAsAllSeen() {
        seen.markViewed("s")
        // The hidden card h is unseen, yet the completed card is still appended, so hidden cards
        // do not count against "all seen"; h leads at sort order 0.
        val ordered = prioritiser.filterStories(listOf(card("s", 1), card("h", 0, hidden = true)))
        assertEquals(listOf("h", "s", "COMPLETED_CONTENT"), ids(ordered))
    }

    @Test
    fun emptyIdsAreNeverMarkedSeenAndTheOrderLabelFollowsTheConfig() {
        // An empty id is ignored when marked, so no card with a blank id ever reads as seen.
        seen.markViewed("")
        assertEquals(false, seen.isViewed(""))
        // The label comes from the prioritiser's config: enabled gives order_dynamic and disabled
        // gives order_static.
        assertEquals("order_dynamic", OrderLabelProvider(prioritiser).get())
        enabled = false
        assertEquals("order_static", OrderLabelProvider(prioritiser).get())
    }
}
