package com.evriren.pgapp.pgapplication.ui.contentcards

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragment
import com.evriren.pgapp.pgapplication.ui.notification.NotificationFragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.story.StoryPages
import com.evriren.pgapp.pgapplication.ui.story.presentation.StoryPlayerFragment
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState

/**
 * The screens Braze's content cards feed, for a signed-in member: the cards come from the Braze
 * stand-in in the backend (where the app's Braze endpoint points), through the served Braze SDK's
 * content-card sync, into the app's own card view models. A story opened from its card's link
 * (inapp_media_carousel) gets its story from the backend and the player plays its pages, each with
 * its button, and closes after the last, leaving home's feed on screen again.
 */
@RunWith(RobolectricTestRunner::class)
class ContentCardsJobsTest {

    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        // Granted at install on a device (normal permissions); Braze checks them before it goes online.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        backend = MemberSession.start(""", "contentCardsConfig": "{\"isFeatureEnabled\": true}"""")
    }

    @After
    fun tearDown() = MemberSession.stop()

    /** A content card as Braze's servers send it (the SDK's short keys). */
    private fun card(id: String, type: String, title: String, description: String, extras: String): JsonObject =
        JsonParser.parseString("""{"id": "$id", "tp": "$type", "tt": "$title", "ds": "$description",
            "i": "", "u": "", "dm": "", "ca": ${System.currentTimeMillis() / 1000}, "ea": -1, "v": false,
            "cl": false, "p": false, "db": true, "e": $extras}""").asJsonObject

    @Suppress("UNCHECKED_CAST")
    private fun cards(vararg cards: JsonObject) = synchronized(backend) {
        (backend.extra.getOrPut("brazeCards") { mutableListOf<JsonObject>() } as MutableList<JsonObject>).addAll(cards)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * HomeActivity as the app opens it, or as a deep link (DeeplinkIntentBuilder) opens it; [pages]
     * gets the story pages it shows (StoryPages.shown).
     */
    private fun home(link: String? = null, pages: (HomeActivity) -> Unit = {}): HomeActivity {
        val intent = (if (link == null) Intent() else DeeplinkIntentBuilder().buildIntent(link)!!)
            .setClass(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).also { pages(it.get()) }.setup().get()
        MemberSession.idle()
        return home
    }

    @Test
    fun theNotificationsTabListsTheMembersCards() {
        cards(card("N-1", "captioned_image", "Double points this week", "Scan any pack for double points",
            """{"category": "news"}"""),
            card("N-2", "text_announcement", "Your reward is on its way", "We sent your diaper pack",
            """{"category": "news"}"""))
        val home = home()

        home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_notification
        fun list() = MemberSession.fragments(home).filterIsInstance<NotificationFragment>().lastOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        MemberSession.waitFor { list()?.adapter?.itemCount == 2 }

        val list = list()!!
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.contains("Your reward is on its way"))
        assertTrue(backend.log.toString(), backend.log.contains("POST api/v3/content_cards/sync"))
    }

    @Test
    fun aStoryCardsLinkOpensItsStoryAndPlaysItsPages() {
        cards(card("P-1", "captioned_image", "Sleep tips", "", """{"category": "home_promos",
            "brazeCampaignId": "sleep-campaign", "contentfulStoryId": "sleep-story", "mediaType": "STORY",
            "carouselType": "STORY_PREVIEW", "sort_order": "1"}"""))
        StoryPages.story(backend, "sleep-story", "Better sleep", listOf("Read the tips", "Try tonight"))
        var shown = listOf<String>()

        val home = home("pampersclubplnotif://generic?screentoopen=inapp_media_carousel&screen_name=sleep-campaign") { shown = StoryPages.shown(it) }
        MemberSession.waitFor { shown.size == 3 && MemberSession.fragments(home).none { it is StoryPlayerFragment } }

        // the story's title, each page for its time with its button, then the player closes
        assertEquals(backend.log.toString(), listOf("Better sleep", "Read the tips", "Try tonight"), shown)
        assertTrue(MemberSession.fragments(home).none { it is StoryPlayerFragment })
        assertTrue(backend.log.toString(), backend.log.contains("POST homeFeedInAppMedia"))
        // closed, it leaves home's feed on screen again
        assertTrue(MemberSession.fragments(home).toString(), MemberSession.fragments(home).any { it is ValueRevolutionHomeFeedFragment && it.view?.isShown == true })
    }
}
