package com.evriren.pgapp.pgapplication.ui.cashback

import android.Manifest
import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.braze.Braze
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragment
import com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.ActiveOfferSectionFragment
import com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.AdhocOfferSectionFragment
import com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragment
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackScanSuccessWithNoCashFragment
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackTransferLinkedSuccessFragment
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackUACCustomerSupportFragment
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.RedeemSuccessFragment
import com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorVerificationFragment
import com.evriren.pgapp.pgapplication.ui.common.AccountViewModel
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.shown
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import com.pg.clubpampers.run.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Cashback from the app's start: the PayPal link a notification opens, through PayPal's page (its
 * stand-in hands back the consent code) and the two-factor code the backend stand-in sent, after
 * which the backend holds the linked wallet; the cash-back tab's offer from the backend; an offer
 * (a Braze card) activated from the offers tab, and with the backend's milestones on, shown as
 * active after; a scanned code that earns no cash; the customer-support screen of a code that
 * counted towards none of the member's offers; an offer's detail; and a cash test group's scan.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: list rows lay their views one below another, and these tests read rows further down a list.
@Config(qualifiers = "h2000dp")
class CashBackJobsTest {
    private val redirect = "http://localhost:8089/paypalReturn"
    private val settings = """{"cashbackConfiguration": {"isFeatureEnabled": true, "paypalRedirectUri": "$redirect", "currencySymbol": "zł"}}"""

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    private fun typeCode(root: View, code: String) {
        val input = root.findViewById<ViewGroup>(R.id.cashBackTwoFactorCodeInput)!!
        val fields = mutableListOf<EditText>()
        fun walk(v: View) { if (v is EditText) fields.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(input)
        code.forEachIndexed { i, c -> fields[i].setText(c.toString()) }
        idle()
    }

    /** Runs the main looper until [done] holds (20 s at most): answers come in on other threads. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) MemberSession.idle(5)
    }

    /** A member links PayPal through its page and the two-factor code the backend stand-in sent. */
    private fun linkPayPal(): Pair<stubs.backend.Member, CashBackActivity> {
        val member = signIn(points = 0.0, settings = settings)
        member.profile.addProperty("smsPhoneNumber", "+48600100200")
        val home = home("cashback_paypal_connect")

        val cashBack = follow(home, CashBackActivity::class.java)
        shown<CashBackPayPalNotLinkedFragment>(cashBack).requireView().findViewById<View>(R.id.cashBackLinkPayPalButton)!!.performClick()
        idle()
        val page = shown<CashBackPayPalWebViewDialogFragment>(cashBack).requireView().findViewById<WebView>(R.id.cashBackWebView)!!
        RewardsScreens.agreeOnPayPalPage(page)
        idle()

        val verification = shown<CashBackTwoFactorVerificationFragment>(cashBack).requireView()
        idle(100)
        typeCode(verification, member.pendingOtp ?: throw AssertionError("no code sent: ${RewardsScreens.backend.log}"))
        return member to cashBack
    }

    @Test
    fun linkingPayPalThroughItsPageAndTheTwoFactorCodeLinksTheWallet() {
        val (member, _) = linkPayPal()

        assertTrue(member.profile.getAsJsonObject("paypal").get("linked").asBoolean)
    }

    /** The backend pays the cash out as the wallet links, so the success screen gives the auto-pay text. */
    @Test
    fun linkingPayPalWithItsAutomaticPayOutShowsTheAutoPaySuccessText() {
        ApplicationProvider.getApplicationContext<PgApp>().translationManager.translations.apply {
            this["cashback_success_paypal_linked_autopay_success_screen_description"] = "Paid out automatically"
            this["cashback_success_paypal_linked_manual_pay_success_success_description"] = "Paid out"
        }
        val (_, cashBack) = linkPayPal()
        RewardsScreens.waitFor { shown<CashBackTransferLinkedSuccessFragment>(cashBack).isResumed }

        assertEquals("Paid out automatically", shown<CashBackTransferLinkedSuccessFragment>(cashBack).requireView()
            .findViewById<TextView>(R.id.messageTextView)!!.text.toString())
    }

    @Test
    fun theCashBackTabShowsTheBackendsCashBackOfferToAMemberWithoutCash() {
        val member = signIn(points = 0.0, settings = settings)
        member.profile.add("cashback", JsonObject().apply {
            addProperty("balance", "0"); addProperty("total", "0"); addProperty("earned", false); addProperty("eligible", true)
        })
        val home = home("notifications_cashback")

        val offers = shown<OfferCashBackFragment>(home).requireView()
        assertEquals("CASH5", offers.findViewById<TextView>(R.id.cash_back_offer_promo_sub_heading)!!.text.toString())
        assertEquals("5 cash back after 1 scans", offers.findViewById<TextView>(R.id.cash_back_offer_promo_short_description)!!.text.toString())
    }

    /** The CASH10 offer as Braze's servers send its card (the SDK's short keys). */
    private fun serveTheOfferCard(backend: stubs.backend.BackendState, extras: String = "") {
        backend.extra["brazeCards"] = mutableListOf(JsonParser.parseString("""{"id": "O-1", "tp": "captioned_image",
            "tt": "Bonus offer", "ds": "Scan 3 packs", "i": "", "u": "", "dm": "", "ca": ${System.currentTimeMillis() / 1000},
            "ea": -1, "v": false, "cl": false, "p": false, "db": true, "e": {"category": "social", "promo_code": "CASH10"$extras}}""").asJsonObject)
    }

    /** A member on the offers tab ([config] adds to its settings) whose Braze serves the CASH10 offer card; [beforeTab] runs on home first. */
    private fun offersTab(config: String, beforeTab: (HomeActivity) -> Unit = {}): Pair<stubs.backend.BackendState, HomeActivity> {
        // Granted at install on a device; Braze checks them before it goes online.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val backend = MemberSession.start(""", "contentCardsConfig": "{\"isFeatureEnabled\": true}",
            "offersScreenConfiguration": {"isOfferTabEnabled": true$config}""")
        serveTheOfferCard(backend)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        beforeTab(home)
        home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_notification
        return backend to home
    }

    private inline fun <reified T : Fragment> rows(home: HomeActivity) = MemberSession.fragments(home).filterIsInstance<T>()
        .lastOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)

    private fun activated(backend: stubs.backend.BackendState) = synchronized(backend) {
        ((backend.extra["cashback.activated"] as? Map<*, *>)?.get(backend.memberByEmail(MemberSession.EMAIL)!!.id) as? Map<*, *>)?.keys?.toList()
    }

    @Test
    fun activatingABrazeOfferOnTheOffersTabActivatesItsPromoCodeAtTheBackend() {
        val (backend, home) = offersTab("")
        waitFor { (rows<AdhocOfferSectionFragment>(home)?.childCount ?: 0) > 0 }

        rows<AdhocOfferSectionFragment>(home)!!.getChildAt(0).findViewById<View>(R.id.activateOfferButton)!!.performClick()
        waitFor { activated(backend) != null }

        // the offer's code is the one its card carries
        assertEquals(backend.log.toString(), listOf("CASH10"), activated(backend))
    }

    /**
     * The home feed's offer cards come in on Braze's thread as the member opens the offers tab: the
     * tab's reset of its offers doesn't land after them (posted, it emptied the tab into its empty state).
     */
    @Test
    fun offersThatComeInAsTheOffersTabOpensStayShown() {
        // the cards are handed on, and the tab opens before the main thread takes them
        val (_, home) = offersTab("") { home ->
            idle()
            val handedOn = CountDownLatch(1)
            ViewModelProvider(home)[HomeFeedViewModel::class.java].refreshOfferCards()
            Braze.getInstance(home).subscribeToContentCardsUpdates { handedOn.countDown() }
            assertTrue(handedOn.await(10, TimeUnit.SECONDS))
            Thread.sleep(300)
        }
        fun offers() = MemberSession.fragments(home).filterIsInstance<OfferContainerSectionBaseFragment>().lastOrNull()?.view
            ?.findViewById<View>(R.id.offerDataView)
        waitFor { offers()?.isShown == true }
        idle()

        assertTrue(offers()!!.isShown)
    }

    @Test
    fun withMilestonesAnOfferActivatedOnTheOffersTabThenShowsAsActive() {
        val (backend, home) = offersTab(", \"isMilestonesEnabled\": true")
        waitFor { (rows<AdhocOfferSectionFragment>(home)?.childCount ?: 0) > 0 }
        // the backend's milestone for the card's code: an ad-hoc offer not activated yet, with its Activate button
        val offers = rows<AdhocOfferSectionFragment>(home)!!
        assertEquals(backend.log.toString(), 3, offers.adapter!!.getItemViewType(0))

        offers.getChildAt(0).findViewById<View>(R.id.activateOfferButton)!!.performClick()
        waitFor { (rows<ActiveOfferSectionFragment>(home)?.childCount ?: 0) > 0 }

        assertEquals(backend.log.toString(), listOf("CASH10"), activated(backend))
        // reloaded from the backend and laid out: an active ad-hoc offer's row
        val active = rows<ActiveOfferSectionFragment>(home)!!
        assertEquals(2, active.getChildViewHolder(active.getChildAt(0)).itemViewType)
    }

    /**
     * A member of the cash variant (a value test group) opens the offers tab's cash-back page: the app
     * asks the backend's tracker about the Braze card's offer, which the member completed there, and
     * shows the offer dimmed as completed.
     */
    @Test
    fun theCashVariantsCashBackPageShowsTheOfferTheTrackerCountsAsCompleted() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val backend = MemberSession.start(""", "contentCardsConfig": "{\"isFeatureEnabled\": true}", "offersPromoTextLayoutEnabled": true,
            "cashbackConfiguration": {"isFeatureEnabled": true}, "valueTestGroupsConfiguration": [{"userTag": "cash-1"}]""") { serveTheOfferCard(it) }
        synchronized(backend) {
            val member = backend.memberByEmail(MemberSession.EMAIL)!!
            member.profile.addProperty("tag", "cash-1")
            member.profile.add("cashback", JsonObject().apply {
                addProperty("balance", "0"); addProperty("total", "0"); addProperty("earned", false); addProperty("eligible", true)
            })
            // the member activated CASH10 and scanned its 3 packs since
            backend.extra["cashback.activated"] = mutableMapOf(member.id to mutableMapOf("CASH10" to 3))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        RewardsScreens.waitFor { ViewModelProvider(home)[AccountViewModel::class.java].currentProfile?.userTag == "cash-1" }
        home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_notification
        RewardsScreens.waitFor { home.findViewById<TabLayout>(R.id.offerItemContainerTabLayout)!!.getTabAt(1) != null }
        home.findViewById<TabLayout>(R.id.offerItemContainerTabLayout)!!.getTabAt(1)!!.select()
        fun offer() = MemberSession.fragments(home).filterIsInstance<OfferCashBackFragment>().last().requireView()
            .findViewById<RecyclerView>(R.id.cash_back_offer_recycler_view)!!.getChildAt(0)!!.findViewById<View>(R.id.cashOffersLayout)!!
        RewardsScreens.waitFor { offer().alpha == 0.35f }

        assertTrue(backend.log.toString(), synchronized(backend) { backend.log.contains("POST tracker") })
        assertEquals(0.35f, offer().alpha)
    }

    /**
     * A row of the offers pager's cash-back page whose card has the detail's extras opens the offer's
     * detail with its texts (its host's layout had no rootLayout for the detail, which threw).
     */
    @Test
    fun aCashBackOfferWithItsDetailExtrasOpensItsDetail() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        MemberSession.start(""", "contentCardsConfig": "{\"isFeatureEnabled\": true}", "cashbackConfiguration": {"isFeatureEnabled": true}""") {
            serveTheOfferCard(it, """, "title_2": "Bonus details", "description_2": "One pack a week", "image_url_2": "android.resource://com.pg.clubpampers.android.pl/drawable/about_my_baby_doodle"""")
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_notification
        RewardsScreens.waitFor { home.findViewById<TabLayout>(R.id.offerItemContainerTabLayout)!!.getTabAt(1) != null }
        home.findViewById<TabLayout>(R.id.offerItemContainerTabLayout)!!.getTabAt(1)!!.select()
        fun rows() = MemberSession.fragments(home).filterIsInstance<OfferCashBackFragment>().last().requireView()
            .findViewById<RecyclerView>(R.id.cash_back_offer_recycler_view)!!
        RewardsScreens.waitFor { rows().childCount > 0 }

        rows().getChildAt(0).performClick()
        RewardsScreens.waitFor { MemberSession.fragments(home).any { it is CashBackOfferDetailFragment && it.view != null } }

        val detail = shown<CashBackOfferDetailFragment>(home).requireView()
        assertEquals("Bonus details", detail.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("One pack a week", detail.findViewById<TextView>(R.id.tvSubtitle)!!.text.toString())
    }

    /** Scanning as the app's starter opens it, with a product code typed on its manual entry screen. */
    private fun scan(code: String, shows: (Fragment) -> Boolean = { it is CashBackScanSuccessWithNoCashFragment }): ScanningActivity {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScanningActivity.start(from)
        val scanning = follow(from, ScanningActivity::class.java)
        scanning.findViewById<ViewGroup>(R.id.preSelectorItemsContainer)!!.getChildAt(1)
            .findViewById<View>(R.id.preselectionItemImageView)!!.performClick()
        idle()
        scanning.findViewById<EditText>(R.id.manualEntryInput)!!.setText(code)
        scanning.findViewById<View>(R.id.submitCodeImageButton)!!.performClick()
        waitFor { MemberSession.fragments(scanning).any { shows(it) && it.view != null } }
        return scanning
    }

    /** The cash-back settings with the scanning preselector's options (the QR sticker and the reward code). */
    private val scanSettings = settings.dropLast(1) + """, "abbyySDKConfiguration": {"preSelectorOptions": [
        {"tag": "STICKER_WITH_QR_CODE", "heading": "qr", "title": "qr"}, {"tag": "STICKER_WITH_REWARD_CODE", "heading": "code", "title": "code"}]}}"""

    @Test
    @Config(application = AppRunner.PgAppOnHost::class)
    fun aCodeThatEarnsNoCashShowsTheSuccessScreenWithoutCash() {
        val member = signIn(points = 0.0, settings = scanSettings)
        val scanning = scan("pclub0000004")

        assertEquals(member.id, RewardsScreens.backend.scannedCodes["PCLUB0000004"])
        val screen = shown<CashBackScanSuccessWithNoCashFragment>(scanning).requireView()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.unassignedCodeErrorContainer)!!.visibility)
    }

    @Test
    @Config(application = AppRunner.PgAppOnHost::class)
    fun aCodeThatCountsTowardsNoOfferLeadsToTheCustomerSupportScreen() {
        val member = signIn(points = 0.0, settings = scanSettings)
        // the member's one activated offer is done already
        RewardsScreens.backend.extra["cashback.activated"] = mutableMapOf(member.id to mutableMapOf("CASH5" to 1))
        val scanning = scan("pclub0000004")

        val screen = shown<CashBackScanSuccessWithNoCashFragment>(scanning).requireView()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.unassignedCodeErrorContainer)!!.visibility)
        // laid out on the screen below the section, not pushed off it
        val gotIt = screen.findViewById<View>(R.id.gotItButton)!!
        assertTrue("got it at ${gotIt.top}, ${gotIt.height} high", gotIt.height > 0 && gotIt.getGlobalVisibleRect(Rect()))
        screen.findViewById<View>(R.id.viewTechnicalDetailChevronContainer)!!.performClick()
        idle()
        shown<CashBackUACCustomerSupportFragment>(scanning)
    }

    /**
     * A cash test group's member types a code: the redeem success screen shows (its layout held none
     * of its binding's views, so the screen threw and the code entry stayed).
     */
    @Test
    @Config(application = AppRunner.PgAppOnHost::class)
    fun aCashGroupMembersCodeShowsTheRedeemSuccessScreen() {
        val member = signIn(points = 0.0, settings = scanSettings.dropLast(1) + """, "valueTestGroupsConfiguration": [{"userTag": "cash-1"}]}""")
        member.profile.addProperty("tag", "cash-1")
        val scanning = scan("pclub0000004") { it is RedeemSuccessFragment }

        assertEquals(member.id, RewardsScreens.backend.scannedCodes["PCLUB0000004"])
        assertTrue(shown<RedeemSuccessFragment>(scanning).requireView().findViewById<View>(R.id.addMoreCodeButton)!!.isShown)
    }
}
