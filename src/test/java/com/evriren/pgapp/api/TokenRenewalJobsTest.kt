package com.evriren.pgapp.api

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.shown
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import com.evriren.pgapp.pgapplication.ui.redemption.contentful.MyRewardsContentfulFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The member's Okta token renewed when it has run out: the Okta-token calls (here my rewards' order
 * history) first ask the Auth0 library for the credentials, which renews them at the tenant with the
 * stored refresh token.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRenewalJobsTest {

    @After
    fun tearDown() {
        RemoteConfigSettings.reset()
    }

    @Test
    fun anExpiredOktaTokenIsRenewedAndMyRewardsAsksWithTheNewOne() {
        signIn(points = 1000.0, settings = """{"rewardSystem": "CONTENTFUL"}""")
        RewardsScreens.redeem("R-900", retailerId = "RT-1")
        RewardsScreens.oktaSession("anna@example.com", "secret-pass", expired = true)
        val backend = RewardsScreens.backend
        @Suppress("UNCHECKED_CAST")
        val issued = backend.extra["okta.access"] as MutableMap<String, String>
        // The old access token has run out at the tenant too: the backend refuses it.
        synchronized(backend) { issued[issued.keys.single()] = "0" }

        val home = home("my_redeemed_reward")
        waitFor { texts(shown<MyRewardsContentfulFragment>(home).requireView()).contains("Shop voucher") }

        // The code exchange and the renewal with the refresh token.
        assertEquals(backend.log.toString(), 2, backend.log.count { it == "POST oauth/token" })
        assertEquals(2, issued.size)
        // The order history was taken with the renewed token, so the member's order shows.
        assertTrue("${texts(shown<MyRewardsContentfulFragment>(home).requireView())} ${backend.log}",
            texts(shown<MyRewardsContentfulFragment>(home).requireView()).contains("Shop voucher"))
    }
}
