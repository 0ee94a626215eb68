package com.evriren.pgapp.pgapplication.ui.home

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster.OfferTileBoosterFragment
import com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker.LtvMilestoneGiftDialogFragment
import com.evriren.pgapp.pgapplication.ui.offers.fragments.SimpleOfferFragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState

/**
 * The home feed's offer cards, which come as Braze content cards (the BrazeArea stand-in serves
 * them): the offer tile booster lists the member's promotion-code offers, and a tile opens the LTV
 * gift dialog with the offer; the offers tab lists the offers the member activated, with the
 * backend's progress on them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeOfferCardsJobsTest {

    private lateinit var backend: BackendState

    /** A signed-in member whose Braze answers [cards] from the start; [config] adds remote-config keys to the feed's. */
    private fun start(cards: List<JsonObject>, config: String = "") {
        // Granted at install on a device; Braze checks them before it goes online.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        backend = MemberSession.start(""", "contentCardsConfig": "{\"isFeatureEnabled\": true}", "homeFeedConfiguration": """ +
            Gson().toJson("""{"ab_test_name": "home", "ab_test_variant": "B", "homeScreenLayout": "VARIANT_B",
            "rewardsLayout": "VARIANT_A", "currencySymbol": "", "welcomeSectionVariant": "", "pampersProductSectionVariant": "",
            "offerTileBooster": {"showBoosterOfferTile": true}}""") + config) { it.extra["brazeCards"] = cards.toMutableList() }
    }

    /** Home once the welcome call went out: it waits for Braze's offer cards (Braze's one worker thread may still be busy). */
    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        repeat(1000) { if (!backend.log.contains("POST welcome")) MemberSession.idle(1) }
        MemberSession.idle(100)
        return home
    }

    @After
    fun tearDown() = MemberSession.stop()

    /** An offer card as Braze's servers send it (the SDK's short keys), in the social category. */
    private fun offer(id: String, domain: String, promoCode: String): JsonObject =
        JsonParser.parseString("""{"id": "$id", "tp": "captioned_image", "tt": "Bonus offer", "ds": "Scan 2 packs",
            "i": "", "u": "", "dm": "$domain", "ca": ${System.currentTimeMillis() / 1000}, "ea": -1, "v": false,
            "cl": false, "p": false, "db": true,
            "e": {"category": "social", "promo_code": "$promoCode", "expiry_date": "2030-01-31"}}""").asJsonObject

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aBoosterTileOpensTheGiftDialogOfItsOffer() {
        start(listOf(offer("O-1", "Get 50 points", "BOOST50")))
        val home = home()

        fun tiles() = MemberSession.fragments(home).filterIsInstance<OfferTileBoosterFragment>().lastOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.offerTileBoosterRV)
        MemberSession.waitFor { (tiles()?.adapter?.itemCount ?: 0) > 0 }
        val tiles = tiles()!!
        assertEquals(1, tiles.adapter!!.itemCount)
        tiles.getChildAt(0).findViewById<View>(R.id.cardViewMyRewardsWidget)!!.performClick()
        MemberSession.idle()

        val dialog = MemberSession.fragment<LtvMilestoneGiftDialogFragment>(home)
        val shown = texts(dialog.requireView())
        assertTrue(shown.toString(), shown.contains("Get 50 points"))
    }

    @Test
    fun theOffersTabListsTheMembersActiveOffers() {
        start(listOf(offer("O-2", "Cash back", "CASH5")),
            """, "offersScreenConfiguration": {"isOfferTabEnabled": true, "isSimpleOffersEnabled": true, "isMilestonesEnabled": true}""")
        // the member activated CASH5 at the backend and made its one scan
        synchronized(backend) {
            backend.extra["cashback.activated"] = mutableMapOf(backend.memberByEmail(MemberSession.EMAIL)!!.id to mutableMapOf("CASH5" to 1))
        }
        val home = home()

        home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_notification
        fun offers() = MemberSession.fragments(home).filterIsInstance<SimpleOfferFragment>().lastOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        MemberSession.waitFor { (offers()?.adapter?.itemCount ?: 0) > 0 }

        assertTrue(backend.log.toString(), backend.log.contains("POST milestone"))
        val offers = offers()!!
        assertEquals(1, offers.adapter!!.itemCount)
        // the backend's milestone for the card's code: an active ad-hoc offer's row
        assertEquals(2, offers.adapter!!.getItemViewType(0))
    }
}
