package com.evriren.pgapp.pgapplication.ui.cashback

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.cashback.offer.OfferCashBackFragment
import com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorVerificationFragment
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.shown
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Cashback from the app's start: the PayPal link a notification opens, through PayPal's page (its
 * stand-in hands back the consent code) and the two-factor code the backend stand-in sent, after
 * which the backend holds the linked wallet; and the cash-back tab's offer from the backend.
 */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun linkingPayPalThroughItsPageAndTheTwoFactorCodeLinksTheWallet() {
        val member = signIn(points = 0.0, settings = settings)
        member.profile.addProperty("smsPhoneNumber", "+48600100200")
        val home = home("cashback_paypal_connect")

        val cashBack = follow(home, CashBackActivity::class.java)
        shown<CashBackPayPalNotLinkedFragment>(cashBack).requireView().findViewById<View>(R.id.cashBackLinkPayPalButton)!!.performClick()
        idle()
        val page = shown<CashBackPayPalWebViewDialogFragment>(cashBack).requireView().findViewById<WebView>(R.id.cashBackWebView)!!
        RewardsScreens.agreeOnPayPalPage(page, redirect)
        idle()

        val verification = shown<CashBackTwoFactorVerificationFragment>(cashBack).requireView()
        idle(100)
        typeCode(verification, member.pendingOtp ?: throw AssertionError("no code sent: ${RewardsScreens.backend.log}"))

        assertTrue(member.profile.getAsJsonObject("paypal").get("linked").asBoolean)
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
}
