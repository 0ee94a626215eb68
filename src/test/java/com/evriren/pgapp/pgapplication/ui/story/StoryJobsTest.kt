package com.evriren.pgapp.pgapplication.ui.story

import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.laidOut
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.shownTexts
import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.HomeFeedPromoSectionFragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.QuizBottomSheetFragment
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.QuizIntroBottomSheet
import com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment.QuizOutcomeFragment
import com.evriren.pgapp.pgapplication.ui.story.presentation.HighlightedStoryPlayerFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState

/**
 * The stories of the home feed (the value revolution feed) for a signed-in member: Braze's promo
 * cards (from the Braze stand-in) get their stories from the backend stand-in; the highlighted
 * story plays its pages when the member opens it, and a story card with a quiz leads through the
 * quiz's intro, the story and its question to the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class StoryJobsTest {

    private lateinit var backend: BackendState
    private lateinit var opened: ActivityController<HomeActivity>

    @Before
    fun setUp() {
        // Granted at install on a device (normal permissions); Braze checks them before it goes online.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @After
    fun tearDown() = MemberSession.stop()

    /** A story card of Braze's feed for the story [story], the [order]-th of the carousel. */
    private fun card(story: String, title: String, order: Int) = JsonParser.parseString(
        """{"id": "P-$order", "tp": "captioned_image", "tt": "$title", "ds": "", "i": "", "u": "", "dm": "",
        "ca": ${System.currentTimeMillis() / 1000}, "ea": -1, "v": false, "cl": false, "p": false, "db": true,
        "e": {"category": "home_promos", "brazeCampaignId": "$story-campaign", "contentfulStoryId": "$story",
        "mediaType": "STORY", "carouselType": "STORY_PREVIEW", "inAppMedia": "true", "sort_order": "$order"}}""").asJsonObject

    /**
     * Home for a member whose Braze feed holds a story card for the story "tips" ([story]'s more
     * fields) and what [more] adds; [shown] gets what the story players show (StoryPages.shown).
     */
    @Suppress("UNCHECKED_CAST")
    private fun home(story: String, more: (BackendState) -> Unit = {}, shown: (HomeActivity) -> Unit = {}): HomeActivity {
        backend = MemberSession.start(""", "contentCardsConfig": "{\"isFeatureEnabled\": true}"""") {
            (it.extra.getOrPut("brazeCards") { mutableListOf<JsonObject>() } as MutableList<JsonObject>).add(card("tips", "Baby tips", 1))
            StoryPages.story(it, "tips", "Baby tips", listOf("Page one", "Page two"), story)
            more(it)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        opened = Robolectric.buildActivity(HomeActivity::class.java, intent).also { shown(it.get()) }.setup()
        return opened.get()
    }

    /** The view of [home]'s last [T] once it shows, waiting for it (and for [ready]). */
    private inline fun <reified T : Fragment> view(home: HomeActivity, crossinline ready: (View) -> Boolean = { true }): View {
        val view = { MemberSession.fragments(home).filterIsInstance<T>().lastOrNull()?.view }
        assertTrue("${T::class.java.simpleName}: ${MemberSession.fragments(home)}; ${backend.log}",
            MemberSession.waitFor { view()?.let { it.isShown && ready(it) } == true })
        return view()!!
    }

    /** A tap on a view the member sees and can tap. */
    private fun tap(view: View) {
        assertTrue("hidden or off: $view", view.isShown && view.isEnabled && view.height > 0)
        view.performClick()
    }

    @Test
    fun theFeedsHighlightedStoryPlaysItsPagesWhenOpened() {
        var shown = listOf<String>()
        val home = home(""", "highlightStory": true""") { shown = StoryPages.shown(it) }

        tap(view<HighlightedStoryPlayerFragment>(home).findViewById(R.id.expandIcon)!!)

        // its title and first page in the feed; opened, the first page's time runs out and the second plays
        assertTrue(shown.toString(), StoryPages.playUntil { shown.size >= 3 })
        assertEquals(listOf("Baby tips", "Page one", "Page two"), shown.take(3))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aLinkedStoryLongerThanTheHighlightedOnePlaysToItsEndAndClosesToTheFeed() {
        var shown = listOf<String>()
        val linked = listOf("Better sleep", "Read the tips", "Try tonight", "Sleep well")
        val home = home(""", "highlightStory": true""", {
            (it.extra["brazeCards"] as MutableList<JsonObject>).add(card("sleep", "Better sleep", 2))
            StoryPages.story(it, "sleep", "Better sleep", linked.drop(1))
        }) { shown = StoryPages.shown(it) }
        view<HighlightedStoryPlayerFragment>(home)

        // the member follows the sleep story's link: its three pages from the first, then the player
        // closes (each player holds its own story and page)
        opened.pause().newIntent(DeeplinkIntentBuilder().buildIntent("pampersclubplnotif://generic?screentoopen=inapp_media_carousel&screen_name=sleep-campaign")).resume()
        assertTrue(shown.toString(), StoryPages.playUntil { "Sleep well" in shown && MemberSession.fragments(home).none { it is StoryPlayerFragment } })
        assertEquals(linked, shown.filter { it in linked })
        // back on the feed, the highlighted story plays on
        val closed = shown.size
        val expand = view<HighlightedStoryPlayerFragment>(home).findViewById<View>(R.id.expandIcon)!!
        assertTrue(StoryPages.playUntil { expand.height > 0 })
        tap(expand)
        assertTrue(shown.toString(), StoryPages.playUntil { "Page two" in shown.drop(closed) })
    }

    /** Home whose story card has a one-question quiz (with its [more] fields); the member answers option [answer] and sees the outcome. */
    private fun quizOutcome(answer: Int, more: String = ""): Pair<HomeActivity, View> {
        val home = home(""", "storyGamification": {"quizId": "Q-1", "quizSuccessMessage": "You earned [QUIZ_BONUS] points"$more,
            "quizDetails": [{"question": "Which size fits a newborn?", "pointsPerQuestion": 50, "correctAnswerDetails": "Size 1",
            "quizOptions": [{"title": "Size 4", "isCorrectAnswer": false}, {"title": "Size 1", "isCorrectAnswer": true}]}]}""")

        val carousel = view<HomeFeedPromoSectionFragment>(home) { it.findViewById<RecyclerView>(R.id.promoRecyclerView)!!.adapter!!.itemCount == 1 }
        tap(laidOut(carousel.findViewById(R.id.promoRecyclerView)!!).getChildAt(0).findViewById(R.id.promoItemCardView)!!)
        tap(view<QuizIntroBottomSheet>(home).findViewById(R.id.play)!!)
        // the story plays to its end, which opens the way to the quiz
        tap(view<StoryPlayerFragment>(home) { it.findViewById<View>(R.id.quizProgressContainer)!!.isEnabled }.findViewById(R.id.quizProgressContainer)!!)

        val quiz = view<QuizBottomSheetFragment>(home)
        assertTrue(shownTexts(quiz).toString(), shownTexts(quiz).contains("Which size fits a newborn?"))
        // both answers show in the sheet as it lays them out (a row that took the list's height hid the second)
        tap(quiz.findViewById<RecyclerView>(R.id.rv_answer)!!.getChildAt(answer))
        MemberSession.idle()
        tap(quiz.findViewById(R.id.submit_answer)!!)
        MemberSession.idle()
        tap(quiz.findViewById(R.id.submit_answer)!!)
        return home to view<QuizOutcomeFragment>(home)
    }

    @Test
    fun aStoryWithAQuizLeadsThroughItsQuestionToTheOutcome() {
        val outcome = quizOutcome(1).second
        assertTrue(shownTexts(outcome).toString(), shownTexts(outcome).contains("You earned 50 points"))
        assertEquals("Q-1", synchronized(backend) { (backend.extra["quizSubmissions"] as List<*>).map { (it as JsonObject).get("quizId").asString }.single() })
    }

    @Test
    fun aFailedQuizsPrimaryButtonOpensTheFailureLink() {
        val (home, outcome) = quizOutcome(0, """, "quizFailurePrimaryCta": "See news",
            "quizFailurePrimaryCtaDeeplink": "pampersclubplnotif://generic?screentoopen=notifications",
            "quizSuccessPrimaryCtaDeeplink": "pampersclubplnotif://generic?screentoopen=home"""")

        tap(outcome.findViewById(R.id.btnPrimary)!!)
        MemberSession.idle()
        assertEquals(R.id.action_notification, home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId)
    }

    @Test
    fun theHighlightedStoryTakesALandscapeConfigurationItAlreadyHas() {
        val home = home(""", "highlightStory": true""")
        view<HighlightedStoryPlayerFragment>(home)
        val player = MemberSession.fragments(home).filterIsInstance<HighlightedStoryPlayerFragment>().last()
        val landscape = Configuration(home.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }

        // a second change delivered in landscape finds the CTA already on the story
        player.onConfigurationChanged(landscape)
        player.onConfigurationChanged(landscape)

        assertEquals(R.id.storyPlayerLayout, (player.requireView().findViewById<View>(R.id.inAppStoryCtaButton)!!.parent as View).id)
    }
}
