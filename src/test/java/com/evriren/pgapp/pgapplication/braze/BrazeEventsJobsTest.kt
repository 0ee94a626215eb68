package com.evriren.pgapp.pgapplication.braze

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.braze.Braze
import com.evriren.pgapp.pgapplication.ui.cashback.offer.offersection.OfferContainerSectionBaseFragment
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.google.android.material.navigation.NavigationBarView
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Braze's custom events as the app logs them: the offers tab logs its event to Braze each time it
 * shows, and the SDK's data call carries it to Braze's servers (the BrazeArea stand-in keeps it).
 */
@RunWith(RobolectricTestRunner::class)
class BrazeEventsJobsTest {

    @After
    fun tearDown() = MemberSession.stop()

    @Test
    fun theOffersTabLogsItsCustomEventToBraze() {
        // Granted at install on a device; Braze checks them before it goes online.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val backend = MemberSession.start(""", "offersScreenConfiguration": {"isOfferTabEnabled": true}""")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        MemberSession.idle()

        home.findViewById<NavigationBarView>(R.id.bottomNavMenu)!!.selectedItemId = R.id.action_notification
        MemberSession.idle()
        MemberSession.fragment<OfferContainerSectionBaseFragment>(home)

        // The SDK sends its queued events on its own schedule; a flush asks it to send them now.
        val event = "\"name\":\"ce\",\"data\":{\"n\":\"Braze Offers Event\"}"
        fun sent() = synchronized(backend) { backend.extra["brazeData"].toString() }
        repeat(30) {
            if (event !in sent()) {
                Braze.getInstance(home).requestImmediateDataFlush()
                MemberSession.idle(25)
            }
        }
        assertTrue(sent(), event in sent())
    }
}
