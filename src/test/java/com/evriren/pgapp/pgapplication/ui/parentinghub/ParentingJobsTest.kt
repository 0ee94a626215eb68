/*
 * Drives the parenting hub under Robolectric against a backend signed in through MemberSession.
 * start() switches the hub on in remote config and gives the member a baby of a chosen age. Each
 * test then reaches a screen in one of three ways: ParentingV3Activity built on a
 * ParentingDestination route, HomeActivity's parenting tab, or a deep link. The checks wait on the
 * fragments present, the logged backend requests and the texts under the window's decor view. Taps
 * go through tap(), which climbs to the nearest view with a click listener. Screens that home
 * starts are taken from its shadow's started intents and built by hand.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentLifeListingFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Activity
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.route.ParentingDestination
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel
import com.google.gson.JsonObject
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.parentinghub.homeFeedCard.HomeFeedParentingQuestionsCardFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.AboutMyBabyDetailsFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentPicksDetailsFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3ComingSoonFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingV3Fragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingDailyHighFiveVariantAFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeVariantFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHugsFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingSupportFragment
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingTopicTilesFragment
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState

/**
 * The parenting hub's jobs for a signed-in member with a baby, the hub switched on in remote
 * config: the hub's home with the content the backend stand-in serves for the baby's age, and a
 * topic's articles listing.
 */
@RunWith(RobolectricTestRunner::class)
class ParentingJobsTest {

    /**
     * Set by start(), or directly by a test that skips start(). It is changed only inside
     * synchronized(backend), because the app's requests read it from other threads.
     */
    private lateinit var backend: BackendState

    /**
     * hub is spliced in after tidbitsVariant inside parentingHubV3, and extra goes after that
     * object, so both must begin with a comma. months sets the baby's age; two months is the
     * default, and the month-2 hug texts below depend on it.
     */
    private fun start(hub: String = "", extra: String = "", months: Long = 2, tidbits: String = "VARIANT_A") {
        backend = MemberSession.start(""", "parentingHubEnabled": "VARIANT_A", "parentingHubV3": {"tidbitsVariant": "$tidbits"$hub}$extra""")
        // One dependent with a fixed id and name. The tests that need more babies add them after
        // start().
        val baby = JsonObject()
        baby.addProperty("id", 7)
        baby.addProperty("name", "Ola")
        // The birthday counts back from today, so the baby's age in months is the same whatever
        // day the tests run.
        baby.addProperty("birthday", java.time.LocalDate.now().minusMonths(months).toString())
        // The baby is added after the session starts and before any hub screen opens, so the hub's
        // first requests already see it.
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.dependents.add(baby) }
    }

    /**
     * Ends the session after every test, failed ones too.
     */
    @After
    fun tearDown() = MemberSession.stop()

    /**
     * Gathers the text of every TextView under the view, depth first, whether or not it is shown.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * All texts under the activity window's decor view, including those of views scrolled off
     * screen or hidden.
     */
    private fun screen(activity: Activity) = texts(activity.window.decorView)

    /**
     * Builds the hub activity for a route and brings it to resumed only once the member's profile
     * has loaded.
     */
    private fun openHub(route: ParentingDestination): ParentingV3Activity {
        // the intent ParentingV3Activity.start builds for a route
        val intent = Intent(ApplicationProvider.getApplicationContext(), ParentingV3Activity::class.java)
            .putExtra("PARENTING_ROUTE_KEY", route)
        // The activity is only created here. Starting, resuming and showing it wait until the
        // profile below has arrived.
        val screen = Robolectric.buildActivity(ParentingV3Activity::class.java, intent).create()
        val hub = screen.get()
        // The profile the splash loads before any screen opens: the greeting takes the member's name from it.
        var profile: Any? = null
        // observeForever needs no lifecycle owner, so the value is delivered while the activity is
        // still only created.
        ViewModelProvider(hub, hub.viewModelFactory)[AccountViewModel::class.java].fetchRegistrationState().observeForever { profile = it }
        // The result of waitFor is not checked here. If the profile never comes, the later
        // assertions on the greeting fail instead.
        MemberSession.waitFor { profile != null }
        // postCreate and visible complete what setup() would do, now with the profile in place.
        screen.start().postCreate(null).resume().visible()
        // Idling lets the hub's first requests answer and their posted UI work run before a test
        // looks.
        MemberSession.idle(80)
        return hub
    }

    @Test
    fun hubHomeShowsTheBackendsTopicsForTheBabysAge() {
        start()
        val hub = openHub(ParentingDestination.Home)
        // The result of waitFor is ignored, so the assertions below repeat each condition and
        // report which part failed.
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is ParentingHomeFragment } && backend.log.contains("POST parentingCategories") &&
            screen(hub).contains("Sleep") && screen(hub).any { it.endsWith(", Anna") } }

        assertTrue(MemberSession.fragments(hub).any { it is ParentingHomeFragment })
        assertTrue(backend.log.contains("POST parentingCategories"))
        assertTrue(screen(hub).toString(), screen(hub).contains("Sleep"))
        // the greeting of the hour, addressed to the member
        assertTrue(screen(hub).toString(), screen(hub).any { it.endsWith(", Anna") })
    }

    @Test
    fun aTopicsListingShowsItsArticles() {
        start()
        // A listing route for topic "1"; the listing's articles come from a logged POST
        // parentingPL request.
        val hub = openHub(ParentingDestination.ParentLifeArticleListing("1"))
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is ParentLifeListingFragment } && backend.log.contains("POST parentingPL") && screen(hub).contains("Sleep tip 1") }

        assertTrue(MemberSession.fragments(hub).any { it is ParentLifeListingFragment })
        assertTrue(backend.log.contains("POST parentingPL"))
        assertTrue(screen(hub).toString(), screen(hub).contains("Sleep tip 1"))
    }

    /** The shown text view with the text, under the view. */
    private fun showing(text: String, view: View): View? = when {
        // Only a TextView whose whole text equals text and that isShown matches, meaning it and
        // its ancestors are visible and attached. The search is depth first, and the first match
        // wins.
        view is TextView && view.text.toString() == text && view.isShown -> view
        // firstNotNullOfOrNull stops at the first child subtree that holds a match.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { showing(text, view.getChildAt(it)) }
        else -> null
    }

    /** Taps the view showing the text (or the nearest ancestor that takes taps), as a member does. */
    private fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
        // Throws with every text on the screen when nothing shown matches, so a failing test tells
        // what was there instead.
        var view: View? = showing(text, root) ?: throw AssertionError("no '$text' in " + screen(activity))
        // Rows often take the tap on a container rather than on the text, so the loop climbs
        // parents until one has a click listener. If it reaches the root without one, the !! below
        // throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        // Lets the navigation and requests the tap caused run before the caller checks.
        MemberSession.idle(80)
    }

    @Test
    fun anArticleOfATopicOpensWithItsRelatedArticles() {
        // related articles come with the recommendation experiment on
        start(extra = """, "parentingArticlesRecommendation": {"abTestVariant": "PDE3_Recommendation_ModelV1"}""")
        val hub = openHub(ParentingDestination.ParentLifeArticleListing("1"))
        MemberSession.waitFor { screen(hub).contains("Sleep tip 1") }

        // The listing's first row opens that article in a ParentingV3Fragment.
        tap(hub, "Sleep tip 1")
        // The first title stays on screen, and the two other articles of the topic appear as
        // related ones.
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is ParentingV3Fragment } && screen(hub).containsAll(listOf("Sleep tip 1", "Sleep tip 2", "Sleep tip 3")) }
        assertTrue(MemberSession.fragments(hub).any { it is ParentingV3Fragment })
        assertTrue(screen(hub).toString(), screen(hub).contains("Sleep tip 1"))
        // the other articles of the topic, as the backend relates them
        assertTrue(screen(hub).toString(), screen(hub).containsAll(listOf("Sleep tip 2", "Sleep tip 3")))
    }

    @Test
    fun parentsPicksListOpensAPicksProducts() {
        start()
        // The picks listing loads through a logged POST parentingPicks request.
        val hub = openHub(ParentingDestination.ParentPickListing)
        MemberSession.waitFor { backend.log.contains("POST parentingPicks") && screen(hub).contains("Parents' pick 1") }

        assertTrue(backend.log.contains("POST parentingPicks"))
        assertTrue(screen(hub).toString(), screen(hub).contains("Parents' pick 1"))
        // Opening a pick shows its products in ParentPicksDetailsFragment.
        tap(hub, "Parents' pick 1")
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is ParentPicksDetailsFragment } && screen(hub).contains("Product 1.1") }
        assertTrue(MemberSession.fragments(hub).any { it is ParentPicksDetailsFragment })
        assertTrue(screen(hub).toString(), screen(hub).contains("Product 1.1"))
    }

    @Test
    fun aboutMyBabyListsTheMilestonesAndOpensAnArticlesDetails() {
        start()
        val hub = openHub(ParentingDestination.MilestoneListing("2"))
        // The milestone listing loads through a logged POST parentingMilestone request.
        MemberSession.waitFor { backend.log.contains("POST parentingMilestone") && screen(hub).contains("Smiling back (1)") }

        assertTrue(backend.log.contains("POST parentingMilestone"))
        assertTrue(screen(hub).toString(), screen(hub).contains("Smiling back (1)"))
        // The tap opens the article's details, and "What happens" is one of the article's points.
        tap(hub, "Smiling back (1)")
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is AboutMyBabyDetailsFragment } && screen(hub).containsAll(listOf("Smiling back (1)", "What happens")) }
        assertTrue(MemberSession.fragments(hub).any { it is AboutMyBabyDetailsFragment })
        assertTrue(screen(hub).toString(), screen(hub).contains("Smiling back (1)"))
        // the article's "in this article" points, bound once the article is on (their bullet had no picture: the push failed half-way, under the list)
        assertTrue(screen(hub).toString(), screen(hub).contains("What happens"))
    }

    /** A month's second article shows under its first and opens (the rows stood side by side, the first taking the card's whole width). */
    @Test
    fun aMilestoneMonthShowsItsSecondArticleBelowTheFirstAndOpensIt() {
        start()
        val hub = openHub(ParentingDestination.MilestoneListing("2"))
        MemberSession.waitFor { screen(hub).contains("Smiling back (2)") }
        fun row(text: String) = showing(text, hub.window.decorView)
        // getLocationOnScreen fills x and then y. The check compares index 1, the y coordinate:
        // the second row must lie lower and have a width.
        val first = IntArray(2).also { row("Smiling back (1)")!!.getLocationOnScreen(it) }
        val second = IntArray(2).also { row("Smiling back (2)")!!.getLocationOnScreen(it) }
        assertTrue("${first.toList()} ${second.toList()}", second[1] > first[1] && row("Smiling back (2)")!!.width > 0)

        tap(hub, "Smiling back (2)")
        // The details fragment must hold the second article's title, not just be any details
        // screen.
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is AboutMyBabyDetailsFragment && texts(it.requireView()).contains("Smiling back (2)") } }
        assertTrue(texts(MemberSession.fragment<AboutMyBabyDetailsFragment>(hub).requireView()).contains("Smiling back (2)"))
    }

    /**
     * Builds home with its default intent and taps the bottom bar's parenting item. The hub's
     * fragments then live inside HomeActivity, not in a ParentingV3Activity.
     */
    private fun openHubTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        MemberSession.idle()
        home.findViewById<View>(R.id.action_parenting)!!.performClick()
        MemberSession.idle(80)
        return home
    }

    /** Taps [text] on the hub tab and opens the hub screen it starts; that screen holds a [T] and shows [shows]. */
    private inline fun <reified T : Fragment> openFromHub(home: HomeActivity, text: String, shows: String, root: View = home.window.decorView) {
        // root narrows the search, so a text that appears twice on the tab is taken from the
        // intended section.
        tap(home, text, root)
        MemberSession.waitFor { shadowOf(home).peekNextStartedActivity() != null }
        // The hub tab starts ParentingV3Activity by intent, and Robolectric does not run it, so it
        // is built from the intent taken off home's shadow.
        val opened = Robolectric.buildActivity(ParentingV3Activity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The reified T lets the wait check the opened screen's fragments by type.
        MemberSession.waitFor { MemberSession.fragments(opened).any { it is T } && screen(opened).contains(shows) }
        assertTrue(MemberSession.fragments(opened).any { it is T })
        assertTrue(screen(opened).toString(), screen(opened).contains(shows))
    }

    @Test
    fun aTopicTileOnTheHubTabOpensTheTopicsArticles() {
        start()
        val home = openHubTab()
        // The tile check below searches only inside ParentingTopicTilesFragment's view, so it
        // waits for the tab's home fragment and the "Sleep" text first.
        MemberSession.waitFor { MemberSession.fragments(home).any { it is ParentingHomeFragment } && screen(home).contains("Sleep") }
        assertTrue(MemberSession.fragments(home).any { it is ParentingHomeFragment })

        // the tile, not the recommended article of that topic above it
        openFromHub<ParentLifeListingFragment>(home, "Sleep", "Sleep tip 1", MemberSession.fragment<ParentingTopicTilesFragment>(home).requireView())
    }

    /** A recommended article on the hub tab opens in the hub (its route, once cleared, dispatched its clearing again without end). */
    @Test
    fun aRecommendedArticleOnTheHubTabOpensTheArticle() {
        start()
        val home = openHubTab()
        // The recommended article's title is the text the tap below looks for.
        MemberSession.waitFor { screen(home).contains("Sleep tip 1") }

        openFromHub<ParentingV3Fragment>(home, "Sleep tip 1", "Sleep tip 1")
    }

    /** The hub tab's greeting and topic tiles come on the screen as it scrolls to them (an empty swipe refresh took the screen below the header, the content 0 high). */
    @Test
    fun theHubTabsGreetingAndTilesComeOnTheScreen() {
        start()
        val home = openHubTab()
        MemberSession.waitFor { screen(home).contains("Sleep") && screen(home).any { it.endsWith(", Anna") } }
        // Unlike showing, find ignores isShown, because the views it looks for may sit off screen
        // until scrolled to.
        fun find(view: View, text: String): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }
        fun onScreen(view: View): Boolean {
            // requestRectangleOnScreen with immediate set to true asks the scrolling parents to
            // bring the view's whole bounds into view. After idling, getGlobalVisibleRect is true
            // only if some part of the view is on screen.
            view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
            MemberSession.idle()
            return view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())
        }

        // The greeting must come on screen, then each topic tile from the tiles fragment.
        assertTrue(onScreen(home.findViewById<TextView>(R.id.greetingTitle)!!))
        val tiles = MemberSession.fragment<ParentingTopicTilesFragment>(home).requireView()
        assertTrue(onScreen(find(tiles, "Sleep")!!))
        assertTrue(onScreen(find(tiles, "Feeding")!!))
    }

    @Test
    fun aHubLinkLackingWhatItsScreenNeedsOpensTheHubsHome() {
        start()
        // a topic's listing without the topic
        val link = "pampersclubplnotif://generic?screentoopen=parentingV3&type=parentLifeArticleListing"
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        MemberSession.idle()
        // as a tap on a link in the running app hands it on
        home.handleDeepLinkIntent(DeeplinkIntentBuilder().buildIntent(link))
        MemberSession.waitFor { MemberSession.fragments(home).any { it is ParentingHomeFragment } }

        // No activity starts. The link that lacks its category falls back to the hub's home inside
        // HomeActivity.
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(MemberSession.fragments(home).any { it is ParentingHomeFragment })
    }

    @Test
    fun hubLinksOpenTheirListingAndArticle() {
        start()
        // the links as the splash hands them to home (HomeActivity.startFromDeepLink): the first starts it
        val link = "pampersclubplnotif://generic?screentoopen=parentingV3&category_id=1&type="
        // setClass points each link intent at HomeActivity, as the splash hands it on.
        fun intent(query: String) = DeeplinkIntentBuilder().buildIntent(link + query)
            .setClass(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        // The first link is the launching intent, so home is built with it and then starts the
        // listing screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent("parentLifeArticleListing")).setup()
        MemberSession.idle()
        val listing = Robolectric.buildActivity(ParentingV3Activity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        MemberSession.waitFor { MemberSession.fragments(listing).any { it is ParentLifeListingFragment } && screen(listing).contains("Sleep tip 1") }
        assertTrue(MemberSession.fragments(listing).any { it is ParentLifeListingFragment })
        assertTrue(screen(listing).toString(), screen(listing).contains("Sleep tip 1"))

        // the next reaches the running home
        home.newIntent(intent("parentLifeArticleDetails&article_id=PL-1-2"))
        // newIntent delivers the second link to the same home, which starts a second hub screen
        // for the article.
        MemberSession.idle()
        val article = Robolectric.buildActivity(ParentingV3Activity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        MemberSession.waitFor { MemberSession.fragments(article).any { it is ParentingV3Fragment } && screen(article).contains("Sleep tip 2") }
        assertTrue(MemberSession.fragments(article).any { it is ParentingV3Fragment })
        assertTrue(screen(article).toString(), screen(article).contains("Sleep tip 2"))
    }

    /** The baby selector's last row, with three babies, gets a height (before layout it went negative). */
    @Test
    fun theBabySelectorsLastRowHasAHeight() {
        start()
        // Two more babies, ids 8 and 9 and five months old, make three in all.
        for (id in 8..9) synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.dependents.add(JsonObject().apply {
            addProperty("id", id); addProperty("name", "Baby $id"); addProperty("birthday", java.time.LocalDate.now().minusMonths(5).toString()) }) }
        val hub = openHub(ParentingDestination.Home)
        // The selector list holds two items with three babies. The test waits for that count
        // before reading row 1, the last.
        MemberSession.waitFor { hub.findViewById<RecyclerView>(R.id.babySelectorList)?.adapter?.itemCount == 2 }

        val list = hub.findViewById<RecyclerView>(R.id.babySelectorList)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is created and bound through the adapter by hand, outside any layout pass, so
        // the height read below is the one the adapter set, not one a measure would give.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        assertTrue(row.itemView.findViewById<View>(R.id.clMain)!!.layoutParams.height > 0)
    }

    @Test
    fun theHubsHugsAreForTheSelectedBabysAge() {
        start()
        val hub = openHub(ParentingDestination.Home)
        // The hugs fragment shows the fixed heading and the first hug for month 2, which matches
        // the baby's default age.
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is ParentingHugsFragment } && screen(hub).containsAll(listOf("You're doing great", "A hug for month 2 (1)")) }

        assertTrue(MemberSession.fragments(hub).any { it is ParentingHugsFragment })
        assertTrue(screen(hub).toString(), screen(hub).containsAll(listOf("You're doing great", "A hug for month 2 (1)")))
    }

    /** The hugs without the tidbits variant, on a phone (its variant's binding was read, never made: the hub crashed). */
    @Test
    fun theHubsHugsShowWithoutTheTidbitsVariant() {
        // An empty tidbitsVariant leaves the variant unset.
        start(tidbits = "")
        val hub = openHub(ParentingDestination.Home)
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is ParentingHugsFragment } && screen(hub).containsAll(listOf("You're doing great", "A hug for month 2 (1)")) }

        val hugs = MemberSession.fragment<ParentingHugsFragment>(hub).requireView()
        assertTrue(texts(hugs).toString(), texts(hugs).containsAll(listOf("You're doing great", "A hug for month 2 (1)")))
    }

    @Test
    fun theDailyHighFiveShowsTheDaysCards() {
        // The daily high five keys go inside parentingHubV3, next to tidbitsVariant, through the
        // hub parameter.
        start(hub = """, "dailyHighFiveVariant": "VARIANT_A", "showDailyHighFive": true""")
        val hub = openHub(ParentingDestination.Home)
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is ParentingDailyHighFiveVariantAFragment } && backend.log.contains("POST parentingDailyHighFive") && screen(hub).contains("High five 1") }

        assertTrue(MemberSession.fragments(hub).any { it is ParentingDailyHighFiveVariantAFragment })
        assertTrue(backend.log.contains("POST parentingDailyHighFive"))
        assertTrue(screen(hub).toString(), screen(hub).contains("High five 1"))
    }

    @Test
    fun aSupportCardOfTheDayShowsItsWords() {
        // the stand-in's first card of the day, for a one-month-old, is a support card
        start(hub = """, "dailyHighFiveVariant": "VARIANT_A"""", months = 1)
        // A one-month-old baby here, so the first card of the day is the support card.
        val hub = openHub(ParentingDestination.Home)
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is ParentingSupportFragment } && screen(hub).containsAll(listOf("Your daily high five", "Ask for help when you need it.")) }

        assertTrue(MemberSession.fragments(hub).any { it is ParentingSupportFragment })
        assertTrue(screen(hub).toString(), screen(hub).containsAll(listOf("Your daily high five", "Ask for help when you need it.")))
    }

    @Test
    fun anOrderedHomeFeedPlacesItsSections() {
        // homeFeedOrdering VARIANT_B swaps the hub home for ParentingHomeVariantFragment, which
        // must still show the tiles, the hug and the greeting.
        start(hub = """, "homeFeedOrdering": "VARIANT_B"""")
        val hub = openHub(ParentingDestination.Home)
        MemberSession.waitFor { MemberSession.fragments(hub).any { it is ParentingHomeVariantFragment } && screen(hub).containsAll(listOf("Sleep", "A hug for month 2 (1)")) && screen(hub).any { it.endsWith(", Anna") } }

        assertTrue(MemberSession.fragments(hub).any { it is ParentingHomeVariantFragment })
        assertTrue(screen(hub).toString(), screen(hub).containsAll(listOf("Sleep", "A hug for month 2 (1)")))
        assertTrue(screen(hub).toString(), screen(hub).any { it.endsWith(", Anna") })
    }

    @Test
    fun homesFeedShowsTheBackendsParentingCard() {
        // the feed that holds the card: home's layout A
        start(extra = """, "parenting_ab_test": "{\"abTestVariant\": \"VARIANT_A\"}", "homeFeedConfiguration": """ + com.google.gson.Gson().toJson(
            """{"ab_test_name": "home", "ab_test_variant": "A", "homeScreenLayout": "VARIANT_A", "rewardsLayout": "VARIANT_A",
            "currencySymbol": "", "welcomeSectionVariant": "", "pampersProductSectionVariant": ""}"""))
        // Home's layout A comes from the homeFeedConfiguration in extra, so the parenting card
        // sits in this feed.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // endsWith matches the request whatever method the log puts before its name.
        MemberSession.waitFor { MemberSession.fragments(home).any { it is HomeFeedParentingQuestionsCardFragment } &&
            synchronized(backend) { backend.log.any { it.endsWith(" homeFeedParenting") } } && screen(home).containsAll(listOf("Your baby this month", "Open")) }

        val shown = MemberSession.fragments(home)
        assertTrue(shown.toString(), shown.any { it is HomeFeedParentingQuestionsCardFragment })
        assertTrue(backend.log.toString(), backend.log.any { it.endsWith(" homeFeedParenting") })
        assertTrue(screen(home).toString(), screen(home).containsAll(listOf("Your baby this month", "Open")))
    }

    @Test
    fun theHubTabSaysComingSoonWhileTheHubIsNotOpen() {
        // Started without start(): no baby is added, and the coming-soon flag is on beside the hub
        // switch.
        backend = MemberSession.start(""", "parentingHubEnabled": "VARIANT_A", "showParentingComingSoonScreen": true""")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        MemberSession.idle()
        // The tab shows ParentingV3ComingSoonFragment in place of the hub's home while the flag is
        // on.
        home.findViewById<View>(R.id.action_parenting)!!.performClick()
        MemberSession.waitFor { MemberSession.fragments(home).any { it is ParentingV3ComingSoonFragment } }

        assertTrue(MemberSession.fragments(home).any { it is ParentingV3ComingSoonFragment })
    }
}
