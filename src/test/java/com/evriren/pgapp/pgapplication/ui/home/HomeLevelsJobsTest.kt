package com.evriren.pgapp.pgapplication.ui.home

import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.preferences.AppPreferences
import com.google.gson.Gson
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.BackendState

/**
 * Level changes on the home feed (FeedFragment, variant A): once the feed and its Braze banner
 * cards have loaded, the feed reads the member's profile from the backend stand-in and compares
 * its tier with the one the device last saw: a higher tier opens the level-up overlay, a lower one
 * the level-down dialog (tiering markets), the same tier nothing.
 */
@RunWith(RobolectricTestRunner::class)
class HomeLevelsJobsTest {

    private lateinit var backend: BackendState
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        backend = MemberSession.start(""", "contentCardsConfig": "{\"isFeatureEnabled\": true}", "homeFeedConfiguration": """ +
            Gson().toJson("""{"ab_test_name": "home", "ab_test_variant": "A", "homeScreenLayout": "VARIANT_A",
            "rewardsLayout": "VARIANT_A", "currencySymbol": "", "welcomeSectionVariant": "", "pampersProductSectionVariant": ""}"""))
    }

    @After
    fun tearDown() = MemberSession.stop()

    /**
     * Home for a member with [points] at the backend whose device last saw tier [seen], once the
     * feed has read the profile after Braze's cards came in (Braze's one worker thread may still be
     * busy with an earlier test's work: up to 20 s for the sync).
     */
    private fun home(seen: Int, points: Double): HomeActivity {
        AppPreferences(context).setUserLevelCurrentTier(seen)
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.points = points }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        repeat(1000) { if (!backend.log.contains("POST api/v3/content_cards/sync")) MemberSession.idle(1) }
        MemberSession.idle(100)
        return home
    }

    private fun overlay(home: HomeActivity) = generateSequence { shadowOf(home).nextStartedActivityForResult }
        .firstOrNull { it.intent.component?.className == UserLevelUpdateOverlayActivity::class.java.name }

    @Test
    fun aMemberWhoReachedTheNextTierSeesTheLevelUpOverlay() {
        RewardsScreens.fetchTexts()
        val home = home(seen = 0, points = 600.0)
        MemberSession.waitFor { AppPreferences(context).userLevelCurrentTier == 1 }

        val started = overlay(home)
        assertNotNull(backend.log.toString(), started)
        assertEquals(7862, started!!.requestCode)
        assertEquals(LoyaltyLevel.LEVEL_BRONZE, started.intent.getSerializableExtra("key_level_type"))
        assertEquals(1, AppPreferences(context).userLevelCurrentTier)
        // the overlay's title names the level reached
        val overlay = Robolectric.buildActivity(UserLevelUpdateOverlayActivity::class.java, started.intent).setup().get()
        val bronze = backend.translations[""]!!.values.map { it["tier_level_bronze"]!! }
        val title = overlay.findViewById<TextView>(R.id.levelUpdateTextView)!!.text.toString()
        assertTrue(title, bronze.any { it in title })
    }

    @Test
    fun aMemberWhoFellATierSeesTheLevelDownDialog() {
        val home = home(seen = 2, points = 600.0)
        MemberSession.waitFor { AppPreferences(context).userLevelCurrentTier == 1 }

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(backend.log.toString(), dialog)
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<TextView>(R.id.levelDownTitle))
        assertNull(overlay(home))
        assertEquals(1, AppPreferences(context).userLevelCurrentTier)
        // its close shows (it was a bare View 0 high) and closes it
        val close = dialog.findViewById<android.view.View>(R.id.closeTextView)!!
        assertTrue(close.isShown && close.height > 0)
        close.performClick()
        MemberSession.idle(10)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun theSameTierOrTheFirstTierSeenOpensNothing() {
        val home = home(seen = 1, points = 600.0)
        assertNull(overlay(home))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        AppPreferences(context).resetUserLevelCurrentTier()
        home.recreate()
        MemberSession.idle(150)
        assertNull(overlay(home))
        assertEquals(1, AppPreferences(context).userLevelCurrentTier)
    }
}
