/*
 * Drives HomeActivity, and the screens it starts, under Robolectric for a member signed up through
 * the API graph, checking what the backend log and the views show. setUp resets the backend, signs
 * a member up, stores the token as an account and sets 450 points. home() then loads a remote
 * config, builds HomeActivity (from a deep link if one is given) and waits for a readiness check.
 * texts() and fragments() flatten the view and fragment trees for assertions, idle() and waitFor()
 * run the main looper for work other threads post, and the config is reset after each test.
 */
package com.evriren.pgapp.pgapplication.ui.home

import android.os.Looper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.badges.BadgeDetailBottomSheet
import com.evriren.pgapp.pgapplication.ui.badges.BadgesAchievementsActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.ValueRevolutionHomeFeedFragment
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesDetailPageActivity
import com.evriren.pgapp.pgapplication.ui.memberbenefits.MemberBenefitsInformationFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evriren.pgapp.pgapplication.ui.profile.navigation.ProfileNavActivity
import com.evriren.pgapp.pgapplication.ui.receiptscanning.UsBuild
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageActivity
import com.evriren.pgapp.pgapplication.ui.staticpages.StaticPageFragment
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
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.backend.BackendState

/**
 * The home part's jobs from the app's screens, for a member signed in at the backend stand-in:
 * HomeActivity with its bottom bar and the feed loaded from the backend, the member benefits
 * sheet, club details and the parenting tab opened by their deep links, the badges list, the
 * catalogue outage screen and the preemies section with its page; the profile menu's help and
 * terms pages under the market's own config, and a home item's pages where there is no rewards tab.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * Set anew in each setUp, so every test sees a reset server's state. Tests lock it while
     * writing members or extras.
     */
    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        // reset() clears whatever an earlier test left on the shared default server before this
        // test reads its state.
        val server = Backend.startDefault()
        server.reset()
        backend = server.state()
        val graph = ApiTestGraph()
        // Sent through the repository's sign-up call, so the member exists at the backend before
        // the app account is made.
        val form = mapOf("locale" to "pl-PL", "email" to "anna@example.com", "password" to "secret-pass",
            "first_name" to "Anna", "last_name" to "Nowak", "device_id" to "device-1")
        // await blocks until the call completes. The !! on data makes setup fail if the response
        // carries none.
        val signUp = ApiTestGraph.await<com.evriren.pgapp.api.responses.SignUpResponse>(graph.repository.signUp(form))
        // Storing the returned token as an account makes the app open as this signed-in member.
        graph.accountManager.createAccount("anna@example.com", signUp.data!!.token)
        // The tests look for "450" on screen to know the balance came from the backend.
        synchronized(backend) { backend.memberByEmail("anna@example.com")!!.points = 450.0 }
    }

    /**
     * RemoteConfigSettings holds the config globally, so without this reset one test's settings
     * would carry into the next.
     */
    @After
    fun tearDown() = RemoteConfigSettings.reset()

    /** The remote config the splash would have fetched: by default the value revolution feed (variant B). */
    private val feed = """"homeFeedConfiguration": {"ab_test_name": "home", "ab_test_variant": "B", "homeScreenLayout": "VARIANT_B",
            "rewardsLayout": "VARIANT_A", "currencySymbol": "", "welcomeSectionVariant": "",
            "pampersProductSectionVariant": "", "enableBadgesJourney": true, "isEarnMechanismOfferFeatureEnabled": true}"""

    /** The app's own remote config (its assets' remote_config.json). */
    private val shipped get() = ApplicationProvider.getApplicationContext<android.app.Application>().assets.open("remote_config.json").reader().readText()

    /** HomeActivity as the app's deep links open it (DeeplinkIntentBuilder, as HomeActivity.startFromDeepLink); whole [settings] JSON as is. */
    private fun home(screen: String? = null, settings: String = feed, ready: (HomeActivity) -> Boolean = { true }): HomeActivity {
        // A settings string that starts with "{" is taken whole, as the asset config is. Otherwise
        // it is a key fragment such as feed and gets wrapped: feed becomes
        // {"android_configRequiredBuild": 0, "android_configLatestBuild": 0,
        // "homeFeedConfiguration": {...}}.
        RemoteConfigSettings.fetched(if (settings.startsWith("{")) settings else """{"android_configRequiredBuild": 0, "android_configLatestBuild": 0, $settings}""")
        // The screen goes in as the link's screentoopen value, so a value such as
        // "parentingV3&type=..." adds a second query parameter. setClass then sends the intent to
        // HomeActivity.
        val intent = (if (screen == null) Intent() else DeeplinkIntentBuilder().buildIntent("pampersclubplnotif://generic?screentoopen=$screen")!!)
            .setClass(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        // setup() takes the activity through create, start and resume, and makes it visible.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idle()
        // With the default check this returns after the first idle. Otherwise it polls until the
        // test's condition holds.
        waitFor { ready(home) }
        return home
    }

    /**
     * TextView comes first, so buttons and edit fields count as text. Groups are walked depth
     * first in child order, and other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each of the 40 rounds drains the main looper and then sleeps 20 ms, so background threads
     * get about 0.8 s to post their results.
     */
    private fun idle(times: Int = 40) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** Runs the main looper until [done] holds (20 s at most): for what comes in on other threads. */
    private fun waitFor(done: () -> Boolean) = com.evriren.pgapp.pgapplication.ui.profile.MemberSession.waitFor { runCatching { done() }.getOrDefault(false) }

    /**
     * The result is a pre-order list: each top-level fragment comes just before its children, at
     * every depth.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> {
        val all = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) = list.forEach { all.add(it); walkChildren(it, all) }
        walk(activity.supportFragmentManager.fragments)
        return all
    }

    private fun walkChildren(fragment: Fragment, into: MutableList<Fragment>) {
        // A fragment that is not added is still listed by its parent, but its child manager is not
        // read.
        if (!fragment.isAdded) return
        fragment.childFragmentManager.fragments.forEach { into.add(it); walkChildren(it, into) }
    }

    @Test
    fun homeOpensWithItsBottomBarAndLoadsTheFeed() {
        // Ready needs three things: the welcome POST in the log, "450" in any text, and the
        // balance section fragment present.
        val home = home { backend.log.contains("POST welcome") && texts(it.window.decorView).any { t -> t.contains("450") } &&
            fragments(it).any { f -> f is com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionFragment } }

        // The asserts repeat the ready conditions, with the log or fragment list as the message,
        // so a failure shows what was there.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.bottomNavMenu)!!.visibility)
        assertTrue(fragments(home).toString(), fragments(home).any { it is ValueRevolutionHomeFeedFragment })
        assertTrue(backend.log.toString(), backend.log.contains("POST welcome"))
        assertTrue(fragments(home).toString(), fragments(home).any { it is com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.MyBalanceSectionFragment })
        val shown = texts(home.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("450") })
    }

    /** The feed's balance comes on the screen as it scrolls to it (the app bar filled the screen, the sections 0 high below it). */
    @Test
    fun theFeedsBalanceComesOnTheScreen() {
        val home = home { it.findViewById<TextView>(R.id.myBalanceTextView)!!.text.contains("450") }

        val balance = home.findViewById<TextView>(R.id.myBalanceTextView)!!
        // With immediate set to true, the parents scroll at once to bring the balance's bounds on
        // screen. getGlobalVisibleRect then returns true only if some part of the view is visible.
        balance.requestRectangleOnScreen(android.graphics.Rect(0, 0, balance.width, balance.height), true)
        idle()
        assertTrue(balance.text.toString(), balance.text.contains("450"))
        assertTrue(balance.isShown && balance.getGlobalVisibleRect(android.graphics.Rect()))
    }

    @Test
    fun memberBenefitsOpenAsTheirSheetWithTheTiers() {
        // The sheet is looked up by the tag it is shown under, its class's simple name.
        val sheet = { h: HomeActivity -> h.supportFragmentManager.findFragmentByTag(MemberBenefitsInformationFragment::class.java.simpleName) }
        // Safe calls let the check return false until the sheet, its view and its adapter all
        // exist.
        val home = home("member_benefits") { sheet(it)?.view?.findViewById<RecyclerView>(R.id.benefitsInformationRecycler)?.adapter?.itemCount == 6 }

        // The tier list must come from the backend's howTieringWorks call.
        assertTrue(backend.log.toString(), backend.log.contains("GET howTieringWorks"))
        // a header and a benefit for each of bronze, silver and gold
        assertEquals(6, sheet(home)!!.requireView().findViewById<RecyclerView>(R.id.benefitsInformationRecycler)!!.adapter!!.itemCount)
        assertTrue(texts(sheet(home)!!.requireView()).contains("Member benefits"))
    }

    /** With three sub offers (the last, alone in its row, is centred once laid out: it crashed, its card had left the list) and the carousel's rewards. */
    @Test
    fun clubDetailsOpenInTheSecondVersionTheConfigNames() {
        // These advertise entries hold two rewards, one main offer and three sub offers. The three
        // sub offers' titles are the ones the boost list must show.
        synchronized(backend) { backend.extra["advertise"] = com.google.gson.JsonParser.parseString("""[
            {"id": "E-1", "type": "onboardingWithOffers", "order": 1, "title": "Diapers for less", "rewardId": "R-400", "offerType": "reward", "variants": ["NONE"]},
            {"id": "E-2", "type": "onboardingWithOffers", "order": 2, "title": "Wipes for points", "rewardId": "R-100", "offerType": "reward", "variants": ["NONE"]},
            {"id": "A-5", "type": "onboardingWithOffers", "order": 3, "title": "Points for every pack", "offerType": "main_offer", "variants": ["NONE"]},
            {"id": "S-1", "type": "onboardingWithOffers", "order": 4, "title": "Bonus for a first scan", "offerType": "sub_offer", "variants": ["NONE"]},
            {"id": "S-2", "type": "onboardingWithOffers", "order": 5, "title": "Points on your birthday", "offerType": "sub_offer", "variants": ["NONE"]},
            {"id": "S-3", "type": "onboardingWithOffers", "order": 6, "title": "Invite and earn", "offerType": "sub_offer", "variants": ["NONE"]}]""")
            .asJsonArray.map { it.asJsonObject }.toMutableList() }
        // single() throws when the fragment is not there yet. Inside waitFor that counts as not
        // ready, and in the asserts it fails the test.
        val details = { h: HomeActivity -> fragments(h).filterIsInstance<com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2Fragment>().single().requireView() }
        val offers = listOf("Bonus for a first scan", "Points on your birthday", "Invite and earn")
        val home = home("explore_pampers_club", """$feed, "rewardSystem": "CONTENTFUL", "valueAdvertisingConfiguration": {"club_details_screen_variant": "VARIANT_B"}""") {
            texts(details(it).findViewById(R.id.boostBalanceRV)!!).containsAll(offers) && texts(details(it).findViewById(R.id.clubDetailsV2RewardsRV)!!).contains("Diaper pack") }
        // The extra idle lets the last sub offer's row finish layout after the texts first show.
        idle()

        // Under VARIANT_B the ValueAdvertisingRedesignedFragment tag holds the V2 fragment, while
        // under VARIANT_A it holds ValueAdvertisingRedesignedFragment itself.
        assertTrue(home.supportFragmentManager.findFragmentByTag("ValueAdvertisingRedesignedFragment")
            is com.evriren.pgapp.pgapplication.ui.clubdetailsv2.ClubDetailsV2Fragment)
        assertTrue(texts(details(home)).toString(), texts(details(home).findViewById(R.id.boostBalanceRV)!!).containsAll(offers))
        assertTrue(texts(details(home)).toString(), texts(details(home).findViewById(R.id.clubDetailsV2RewardsRV)!!).contains("Diaper pack"))
    }

    @Test
    fun theRewardsTabShowsTheOutageScreenWhileTheCatalogueIsDown() {
        // Both outage flags are set: the top-level one and the catalogue's own.
        val home = home(settings = """$feed, "showCatalogOutageScreen": true,
            "catalogueConfiguration": {"currencyType": "POINTS", "showRewardServiceOutage": true}""")
        // Setting selectedItemId goes through the bar's selection listener, as a tap on the
        // rewards tab would.
        home.findViewById<com.google.android.material.navigation.NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_reward
        waitFor { fragments(home).any { it is com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragment } }

        assertTrue(fragments(home).any { it is com.evriren.pgapp.pgapplication.ui.rewardsystem.CatalogOutageFragment })
    }

    @Test
    fun badgesListShowsWhatTheBackendHolds() {
        // The member gets one transaction before home opens.
        synchronized(backend) { backend.memberByEmail("anna@example.com")!!.transactions.add(com.google.gson.JsonObject()) }
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity below
        // still returns it.
        val home = home("notifications_badges") { backend.log.contains("POST badges") && shadowOf(it).peekNextStartedActivity() != null }

        assertTrue(backend.log.toString(), backend.log.contains("POST badges"))
        val next = shadowOf(home).nextStartedActivity
        assertEquals(BadgesAchievementsActivity::class.java.name, next.component!!.className)
        // The started intent is built into the badges activity here, since Robolectric does not
        // launch activities itself.
        val badges = Robolectric.buildActivity(BadgesAchievementsActivity::class.java, next).setup().get()
        waitFor { texts(badges.window.decorView).containsAll(listOf("First scan", "Ten scans")) }
        val shown = texts(badges.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("First scan", "Ten scans")))

        val list = badges.findViewById<RecyclerView>(R.id.myAchievementsRV)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ten scans") }.performClick()
        // Before the sheet is added, single() throws, and waitFor's runCatching reads that as not
        // yet.
        waitFor { fragments(badges).filterIsInstance<BadgeDetailBottomSheet>().single().let { texts(it.requireView()).contains("Scan ten codes") } }
        val sheet = fragments(badges).filterIsInstance<BadgeDetailBottomSheet>().single()
        assertTrue(texts(sheet.requireView()).toString(), texts(sheet.requireView()).contains("Scan ten codes"))
    }

    @Test
    fun aParentingHubLinkOpensHomeOnTheParentingTab() {
        // This config enables the parenting hub, and the link's type parameter is passed along
        // with the screen.
        val home = home("parentingV3&type=parentLifeArticleListing", """$feed, "parentingHubEnabled": "VARIANT_A", "parentingHubV3": {"tidbitsVariant": "VARIANT_A"}""") {
            fragments(it).any { f -> f is com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeFragment } }

        // The deep link must leave the parenting tab selected, not only add its fragment.
        assertEquals(R.id.action_parenting, home.findViewById<com.google.android.material.navigation.NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId)
        assertTrue(fragments(home).toString(), fragments(home).any { it is com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.ParentingHomeFragment })
    }

    @Test
    fun theMarketsOwnConfigOpensTheClassicHomeTabWithItsItems() {
        // Braze goes online with these granted, as on a device at install, and updates its News Feed
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        // Exactly one HomeFragment is expected. Its item container is the home tab's list of
        // sections.
        val tab = { h: HomeActivity -> fragments(h).filterIsInstance<HomeFragment>().single() }
        // The asset config goes to home() whole, not wrapped, when its text starts with "{".
        val home = home(settings = shipped) { tab(it).mHomeItemContainer.childCount == 3 }

        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.bottomNavMenu)!!.visibility)
        // the backend's sections: featured rewards, more points, tips for parents
        assertEquals(3, tab(home).mHomeItemContainer.childCount)
        // the News Feed's announcements join the backend's more-points items
        val morePoints = tab(home).viewModel2.morePointsItems.map { (it as com.evriren.pgapp.api.models.HomeItemContent).title }
        // The cast throws if any more-points item is of another type, which fails the test.
        assertTrue(morePoints.toString(), morePoints.containsAll(listOf("Scan every pack", "Welcome to the club", "Double points week")))
    }

    /** A home item still opens its screen (the rewards tab, under the app's own config) once the member has been on another tab and come back. */
    @Test
    fun aHomeItemOpensItsScreenAfterATabSwitch() {
        val tab = { h: HomeActivity -> fragments(h).filterIsInstance<HomeFragment>().single() }
        val home = home(settings = shipped) { tab(it).mHomeItemContainer.childCount == 3 }
        val bar = home.findViewById<com.google.android.material.navigation.NavigationBarView>(R.id.bottomNavMenu)!!
        // The trip to the rewards tab and back checks that home items keep working after the home
        // fragment is hidden and shown again.
        bar.selectedItemId = R.id.action_reward
        idle()
        bar.selectedItemId = R.id.action_home
        // The wait needs the tab visible again and its three sections rebuilt before an item is
        // clicked.
        waitFor { tab(home).isVisible && tab(home).mHomeItemContainer.childCount == 3 }

        val items = tab(home).mHomeItemContainer
        (0 until items.childCount).map { items.getChildAt(it) }.single { texts(it).contains("home_menu_get_more_points") }.performClick()
        idle()
        // That item's click should switch the bottom bar to the rewards tab rather than start a
        // new screen.
        assertEquals(R.id.action_reward, bar.selectedItemId)
    }

    @Test
    fun thePreemiesSectionShowsTheCampaignAndOpensItsPage() {
        // dropLast(1) removes the closing brace of homeFeedConfiguration, and the added text ends
        // with its own "}". As a result, preemies ends up inside homeFeedConfiguration, with
        // donationApiUrl naming the path the log must show.
        val home = home(settings = feed.dropLast(1) + """, "preemies": {"preemiesFeatureEnabled": true,
            "donationApiUrl": "preemiesDonations", "preemiesPosition": "below_my_balance"}}""") { backend.log.contains("GET preemiesDonations") &&
            fragments(it).filterIsInstance<com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesHomeFeedSectionFragment>().single().let { s ->
                texts(s.requireView()).let { t -> t.contains("Packs for preemies") && t.any { x -> x.contains("25") } } } }

        assertTrue(backend.log.toString(), backend.log.contains("GET preemiesDonations"))
        val section = fragments(home).filterIsInstance<com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.preemies.PreemiesHomeFeedSectionFragment>().single()
        val shown = texts(section.requireView())
        assertTrue(shown.toString(), shown.contains("Packs for preemies") && shown.any { it.contains("25") })
        // Clicking the card should start the detail page, which nextStartedActivity then returns.
        section.requireView().findViewById<View>(R.id.preemiesItemCardView)!!.performClick()
        idle()

        val next = shadowOf(home).nextStartedActivity
        assertEquals(PreemiesDetailPageActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(PreemiesDetailPageActivity::class.java, next).setup().get()
        waitFor { texts(page.window.decorView).contains("Our preemies campaign") }
        assertTrue(texts(page.window.decorView).toString(), texts(page.window.decorView).contains("Our preemies campaign"))
    }

    @Test
    fun theMilestoneTrackerStampsTheScansOfTheMembersOffer() {
        val member = backend.memberByEmail("anna@example.com")!!
        // Two transactions against an offer of three scans. The milestone row should hold one
        // stamp for each of the offer's scans, three in all.
        synchronized(backend) { repeat(2) { member.transactions.add(com.google.gson.JsonObject()) }
        backend.extra["ltvOffer"] = com.google.gson.JsonParser.parseString("""{"id": "LTV-1", "title": "Scan 3 packs",
            "offerTitle": "Scan 3 packs, get 100 points", "bonusPoints": 100, "scans": [{"scan": 1}, {"scan": 2}, {"scan": 3}]}""") }
        val home = home(settings = feed.dropLast(1) + """, "ltvConfiguration": {"isLtvFeatureEnabled": true, "showMileStoneSection": true}}""") {
            fragments(it).filterIsInstance<com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragment>().single()
                .requireView().findViewById<ViewGroup>(R.id.milestoneLayout)!!.childCount == 3 }

        val tracker = fragments(home).filterIsInstance<com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragment>().single()
        val stamps = tracker.requireView().findViewById<ViewGroup>(R.id.milestoneLayout)!!
        assertEquals(3, stamps.childCount)
    }

    /** After a full round of the offer's 4 scans, the tracker's card (sized by LtvViewModel) was 8 px high and its scan button lay far below it. */
    @Test
    fun theMilestoneTrackerKeepsItsScanButtonAfterAFullRound() {
        val member = backend.memberByEmail("anna@example.com")!!
        // Four transactions against the offer's four scans make a full round.
        synchronized(backend) { repeat(4) { member.transactions.add(com.google.gson.JsonObject()) }
        backend.extra["ltvOffer"] = com.google.gson.JsonParser.parseString("""{"id": "LTV-1", "title": "Scan 4 packs",
            "bonusPoints": 100, "scans": [{"scan": 1}, {"scan": 2}, {"scan": 3}, {"scan": 4}]}""") }
        fun card(h: HomeActivity) = fragments(h).filterIsInstance<com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneTrackerFragment>().single().requireView()
        // the round's overlay shows for 4 s before the card's content comes back
        val home = home(settings = feed.dropLast(1) + """, "ltvConfiguration": {"isLtvFeatureEnabled": true, "showMileStoneSection": true}}""") {
            // Each check moves the main looper's clock 500 ms, so the 4 s overlay has passed after
            // about eight checks.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            card(it).findViewById<ViewGroup>(R.id.milestoneLayout)!!.childCount == 4 }
        idle()

        val cta = card(home).findViewById<View>(R.id.scanNowCTA)!!
        // The button must be shown, have height and end inside the card. The message gives both
        // numbers.
        assertTrue("${cta.bottom} in ${card(home).height}", cta.isShown && cta.height > 0 && cta.bottom <= card(home).height)
    }

    @Test
    fun clubDetailsOpenInTheFirstVersionTheConfigNames() {
        // Under VARIANT_A the first-version details fragment is shown, and its texts include the
        // main offer's title.
        val home = home("explore_pampers_club", """$feed, "valueAdvertisingConfiguration": {"club_details_screen_variant": "VARIANT_A"}""") {
            fragments(it).filterIsInstance<com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsRedesignedFragment>().single()
                .let { d -> texts(d.requireView()).contains("Points for every pack") } }

        assertTrue(home.supportFragmentManager.findFragmentByTag("ValueAdvertisingRedesignedFragment")
            is com.evriren.pgapp.pgapplication.ui.clubdetails.ValueAdvertisingRedesignedFragment)
        val details = fragments(home).filterIsInstance<com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsRedesignedFragment>().single()
        assertTrue(texts(details.requireView()).toString(), texts(details.requireView()).contains("Points for every pack"))
    }

    /** Frames come only as the clock moves on, as at the start: the answer comes in before the loader's first frame, which goes all the same. */
    @Test
    fun clubDetailsCloseTheirLoaderOnceAnswered() {
        // No deep link is used here. Details are opened by calling the activity's own method once
        // the choreographer is paused.
        val home = home(settings = """$feed, "valueAdvertisingConfiguration": {"club_details_screen_variant": "VARIANT_A"}""")
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        home.openExplorePampers()
        waitFor { fragments(home).any { it is com.evriren.pgapp.pgapplication.ui.clubdetails.ClubDetailsRedesignedFragment } }
        // Moving the clock 1 s lets frames and delayed work run. After that, no fragment may still
        // be tagged PROGRESS_DIALOG.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("PROGRESS_DIALOG"))
    }

    /** Club details' explore carousel lists the offers' banners (the main offer alone showed: the carousel laid out no rows). */
    @Test
    fun clubDetailsExploreCarouselShowsTheBanners() {
        // The carousel is looked up anew each time, since the fragment and its view may change
        // between checks.
        val carousel = { h: HomeActivity -> fragments(h).filterIsInstance<com.evriren.pgapp.pgapplication.ui.clubdetails.ExplorePampersClubFragment>()
            .single().requireView().findViewById<RecyclerView>(R.id.explorePampersClubRV)!! }
        val home = home("explore_pampers_club", """$feed, "valueAdvertisingConfiguration": {"club_details_screen_variant": "VARIANT_A"}""") {
            texts(carousel(it)).containsAll(listOf("Points for every pack", "Rewards for your baby")) }

        assertTrue(texts(carousel(home)).toString(), texts(carousel(home)).containsAll(listOf("Points for every pack", "Rewards for your baby")))
    }

    @Test
    fun theFeedShowsTheMembersActionCards() {
        // Ready means two cards in the adapter and two progress views in the container.
        val home = home { fragments(it).filterIsInstance<com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsFragment>().single().requireView()
            .let { v -> v.findViewById<RecyclerView>(R.id.actionCardsRecyclerView)!!.adapter!!.itemCount == 2 &&
                v.findViewById<ViewGroup>(R.id.actionCardsProgressContainer)!!.childCount == 2 } }

        val cards = fragments(home).filterIsInstance<com.evriren.pgapp.pgapplication.ui.actioncards.ActionCardsFragment>().single()
        val list = cards.requireView().findViewById<RecyclerView>(R.id.actionCardsRecyclerView)!!
        assertEquals(2, list.adapter!!.itemCount)
        // one progress bar a card, and the carousel shown
        assertEquals(2, cards.requireView().findViewById<ViewGroup>(R.id.actionCardsProgressContainer)!!.childCount)
        assertEquals(View.VISIBLE, cards.requireView().findViewById<View>(R.id.actionCardsRecyclerViewLayout)!!.visibility)
    }

    /** The profile menu's [item] tapped, as home opens the menu and takes its result: what home starts then. */
    private fun fromTheProfileMenu(item: Int): Intent {
        com.pg.clubpampers.run.Browser.install()
        val home = home(settings = shipped)
        // The menu opens as a started activity whose intent is taken here. Its result is then fed
        // back by hand.
        home.openMyProfile()
        val asked = shadowOf(home).nextStartedActivity
        val menu = Robolectric.buildActivity(ProfileNavActivity::class.java, asked).setup().get()
        idle()
        menu.findViewById<View>(item)!!.performClick()
        idle()
        // The menu's own result code reaches home with no data intent. This is the point where
        // home starts the page this helper returns.
        shadowOf(home).receiveResult(asked, shadowOf(menu).resultCode, null)
        idle()
        // If home started nothing, this is null, and the caller's first use of it fails.
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun helpOpensTheMarketsContactPageForTheMember() {
        val page = fromTheProfileMenu(R.id.profileNavHelpItem)

        assertEquals(Intent.ACTION_VIEW, page.action)
        val id = backend.memberByEmail("anna@example.com")!!.id
        // The URL must carry the member's backend id as loyaltyID.
        assertEquals("https://consumersupport.brand.example/carehub?brand=RewardsClub&language=pl&country=pl&loyaltyID=$id", page.dataString)
    }

    @Test
    fun thePampersTermsOpenTheMarketsLinkInTheWebView() {
        // The intent home started is built into StaticPageActivity, so its fragment loads the
        // terms page.
        val page = Robolectric.buildActivity(StaticPageActivity::class.java, fromTheProfileMenu(R.id.profileNavPampersTermsItem)).setup().get()
        idle()

        val web = fragments(page).filterIsInstance<StaticPageFragment>().single().requireView().findViewById<WebView>(R.id.webviewContent)!!
        // The message is the URL that was actually loaded, so a mismatch shows where it went.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://www.rewards-pl.example/"))
    }

    /**
     * This test runs under the UsBuild application, in which home has no rewards tab.
     */
    @Test
    @Config(application = UsBuild::class)
    fun aHomeItemWithoutTheRewardsTabShowsItsSectionsItems() {
        val tab = { h: HomeActivity -> fragments(h).filterIsInstance<HomeFragment>().single() }
        val home = home(settings = shipped) { tab(it).mHomeItemContainer.childCount == 3 }
        val items = tab(home).mHomeItemContainer
        (0 until items.childCount).map { items.getChildAt(it) }.single { texts(it).contains("home_menu_parents_facts") }.performClick()
        // The click shows a container fragment. The wait ends when it is added with its view.
        waitFor { fragments(home).any { it is HomeItemsContainerFragment && it.view != null } }

        val pager = fragments(home).filterIsInstance<HomeItemsContainerFragment>().single().requireView()
            .findViewById<ViewPager>(R.id.homeItemContainerViewPager)!!
        // the backend's tips for parents: one item
        assertEquals(1, pager.adapter!!.count)
        // The pager's page text comes after its adapter count, so it is awaited on its own.
        waitFor { texts(pager).contains("A calm bedtime") }
        assertTrue(texts(pager).toString(), texts(pager).contains("A calm bedtime"))
    }
}
