/*
 * Checks that a member who can still earn cash back gets the cash-back promo card on the home
 * feed. MemberSession.start serves a config that turns cash back and content cards on and sets the
 * home feed layout. The test then gives the signed-in member a cash-back profile entry and builds
 * HomeActivity. It checks that the feed's fragments include the promo card section, and that
 * clicking the card's details button moves the bottom navigation to the notifications item.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.nextactioncard

import android.Manifest
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home feed's best next action for a member who can still earn cash back: the cash-back promo
 * card, whose details button opens the cash-back notifications.
 */
@RunWith(RobolectricTestRunner::class)
class CashBackPromoCardJobsTest {
    /** Cash back on, Braze content cards on, and the home feed with its next-action section. */
    private val config = """, "contentCardsConfig": "{\"isFeatureEnabled\": true}",
        "cashbackConfiguration": {"isFeatureEnabled": true, "currencySymbol": "zł"}, "homeFeedConfiguration": """ + Gson().toJson(
        """{"ab_test_name": "home", "ab_test_variant": "A", "homeScreenLayout": "VARIANT_A", "rewardsLayout": "VARIANT_A",
        "currencySymbol": "", "welcomeSectionVariant": "", "pampersProductSectionVariant": ""}""")

    /**
     * Runs after every test, including failed ones, so each test starts from a fresh
     * MemberSession.
     */
    @After
    fun tearDown() = MemberSession.stop()

    @Test
    fun aMemberWhoCanEarnCashBackGetsThePromoCardWhoseDetailsOpenTheNotifications() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // The homeFeedConfiguration value is a JSON-encoded string, because Gson().toJson of a
        // String wraps it in quotes and escapes its inner quotes.
        val backend = MemberSession.start(config)
        // The balance and total are "0", earned is false and eligible is true. `!!` fails the test
        // at once if no member has MemberSession.EMAIL.
        backend.memberByEmail(MemberSession.EMAIL)!!.profile.add("cashback", JsonObject().apply {
            addProperty("balance", "0"); addProperty("total", "0"); addProperty("earned", false); addProperty("eligible", true)
        })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(150)

        val shown = MemberSession.fragments(home).map { it.javaClass.simpleName }
        // The message carries the fragment names on screen and the backend's request log, so a
        // failure shows what the feed built instead.
        assertTrue("shown: $shown; backend: ${backend.log}", shown.contains("CashBackPromoBestNextActionCardFragmentSection"))
        val card = fragment<CashBackPromoBestNextActionCardFragmentSection>(home).requireView()
        card.findViewById<View>(R.id.i_want_details_button)!!.performClick()
        idle()

        // The details button counts as working only if the bottom bar's selected item is the
        // notifications action.
        assertEquals(R.id.action_notification, home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId)
    }
}
