package com.evriren.pgapp.pgapplication.ui.cashback

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackTransferLinkedSuccessFragment
import com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorCustomerServiceFragment
import com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorSendCodeAgainFragment
import com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorVerificationFragment
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.shown
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.google.gson.JsonObject
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Member

/**
 * The cashback wallet from the app's start: a member whose PayPal wallet the backend holds as
 * linked gets the linked wallet, unlinks it or sends its cash to PayPal with the two-factor code the
 * backend sent, which ends on the transfer's success screen.
 */
@RunWith(RobolectricTestRunner::class)
class CashBackWalletJobsTest {
    /**
     * The "zł" symbol is what the balance text's [CURRENCY_SYMBOL] becomes. The string ends on the
     * top-level object's closing brace, which dropLast(1) strips where a test adds a key.
     */
    private val settings = """{"cashbackConfiguration": {"isFeatureEnabled": true, "paypalRedirectUri": "http://localhost:8089/paypalReturn", "currencySymbol": "zł"}}"""

    /**
     * Resets RemoteConfigSettings after each test, so the settings passed to signIn in one test
     * are not read by the next.
     */
    @After
    fun tearDown() = RemoteConfigSettings.reset()

    /**
     * The default balance "12" is the figure the tests check: it appears as "Balance: 12 zł" on
     * screen and as the -12.0 points of the payout transaction.
     */
    private fun wallet(member: Member, linked: Boolean, balance: String = "12") {
        // Total is set to the same string as balance, and earned is true in every wallet this
        // helper builds.
        member.profile.add("cashback", JsonObject().apply {
            addProperty("balance", balance); addProperty("total", balance); addProperty("earned", true); addProperty("eligible", true)
        })
        // Only linked varies by argument here; a test that needs a force-unlinked wallet flips
        // forceUnlinked on this object afterwards.
        member.profile.add("paypal", JsonObject().apply {
            addProperty("linked", linked); addProperty("payout", false); addProperty("earned", 0)
            addProperty("forceUnlinked", false); addProperty("lastPayoutStatus", "")
        })
    }

    /** Types the two-factor code the backend sent into the verification screen, which shows no link button. */
    private fun typeTheSentCode(member: Member, cashBack: CashBackActivity) {
        waitFor { synchronized(RewardsScreens.backend) { member.pendingOtp != null } && shown<CashBackTwoFactorVerificationFragment>(cashBack).isAdded }
        val verification = shown<CashBackTwoFactorVerificationFragment>(cashBack).requireView()
        // Runs the looper further before the input is searched for its fields.
        idle(100)
        assertFalse(verification.findViewById<View>(R.id.cashBackLinkPayPalButton)!!.isShown)
        val input = verification.findViewById<ViewGroup>(R.id.cashBackTwoFactorCodeInput)!!
        val fields = mutableListOf<EditText>()
        // Collects the EditTexts depth-first in child order, so fields[i] is the i-th box. For a
        // code "4821", "4" goes into the first field and "1" into the fourth. A code longer than
        // the number of fields fails with an index error.
        fun walk(v: View) { if (v is EditText) fields.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(input)
        val code = member.pendingOtp ?: throw AssertionError("no code sent: ${RewardsScreens.backend.log}")
        code.forEachIndexed { i, c -> fields[i].setText(c.toString()) }
        idle()
    }

    @Test
    fun aLinkedWalletOpensAsLinkedAndUnlinkingItUnlinksItAtTheBackend() {
        val member = signIn(points = 0.0, settings = settings)
        // Writes a linked wallet, so the activity should open on the linked-wallet fragment.
        wallet(member, linked = true)
        // The club's text for the balance, fetched at the app's start (test input).
        ApplicationProvider.getApplicationContext<PgApp>().translationManager
            .translations["cashback_redeem_paypal_balance_text"] = "Balance: [CASH_BALANCE] [CURRENCY_SYMBOL]"
        val cashBack = follow(home("cashback_paypal_connect"), CashBackActivity::class.java)

        val linked = shown<CashBackWalletPaypalLinkedFragment>(cashBack)
        // Both placeholders are filled in the text: [CASH_BALANCE] with the wallet's "12" and
        // [CURRENCY_SYMBOL] with "zł" from the settings.
        assertEquals("Balance: 12 zł", linked.requireView().findViewById<TextView>(R.id.cashBackBalance)!!.text.toString())
        linked.requireView().findViewById<View>(R.id.cashBackUnLinkPayPal)!!.performClick()
        // The confirmation is a DialogFragment shown through the linked fragment's child manager
        // under this tag. The test waits because the dialog may be added only after the looper
        // runs.
        waitFor { linked.childFragmentManager.findFragmentByTag("PAY_PAL_UNLINK_DIALOG") != null }
        val dialog = linked.childFragmentManager.findFragmentByTag("PAY_PAL_UNLINK_DIALOG") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.dialogFragmentPrimaryButton)!!.performClick()
        waitFor { synchronized(RewardsScreens.backend) { !member.profile.getAsJsonObject("paypal").get("linked").asBoolean
            && RewardsScreens.backend.log.contains("GET paypalUnlink") } }

        assertFalse(member.profile.getAsJsonObject("paypal").get("linked").asBoolean)
        assertTrue(RewardsScreens.backend.log.contains("GET paypalUnlink"))
    }

    @Test
    fun sendingTheCashToPayPalWithTheTwoFactorCodePaysTheBalanceOut() {
        val member = signIn(points = 0.0, settings = settings)
        member.profile.addProperty("smsPhoneNumber", "+48600100200")
        wallet(member, linked = true)
        val cashBack = follow(home("cashback_paypal_connect"), CashBackActivity::class.java)

        shown<CashBackWalletPaypalLinkedFragment>(cashBack).requireView()
            .findViewById<View>(R.id.sendMyCashToPayPalButton)!!.performClick()
        // Lets the tap's navigation to the verification screen run before typeTheSentCode waits on
        // it.
        idle()
        typeTheSentCode(member, cashBack)
        waitFor { synchronized(RewardsScreens.backend) { member.profile.getAsJsonObject("cashback").get("balance").asString == "0" }
            && shown<CashBackTransferLinkedSuccessFragment>(cashBack).isAdded }

        assertEquals("0", member.profile.getAsJsonObject("cashback").get("balance").asString)
        // The payout is recorded as a cashback_redeem transaction whose points are the negated
        // balance: "12" becomes -12.0.
        assertTrue(member.transactions.any { it.get("type").asString == "cashback_redeem" && it.get("points").asDouble == -12.0 })
        shown<CashBackTransferLinkedSuccessFragment>(cashBack)
    }

    /**
     * A member whose code did not come opens the send-again screen from the verification screen and,
     * with a new phone number, customer service (neither screen could open: their header's listeners
     * were set before the fragment had its view, and no test tapped them); neither shows a link button.
     */
    @Test
    fun aMemberWithoutTheCodeAsksForItAgainOrReachesCustomerService() {
        val member = signIn(points = 0.0, settings = settings)
        member.profile.addProperty("smsPhoneNumber", "+48600100200")
        wallet(member, linked = true)
        val cashBack = follow(home("cashback_paypal_connect"), CashBackActivity::class.java)
        shown<CashBackWalletPaypalLinkedFragment>(cashBack).requireView()
            .findViewById<View>(R.id.sendMyCashToPayPalButton)!!.performClick()
        // This test only needs the code to have been sent; it never types it, and taps the "did
        // not get the code" path instead.
        waitFor { synchronized(RewardsScreens.backend) { member.pendingOtp != null } }

        shown<CashBackTwoFactorVerificationFragment>(cashBack).requireView().findViewById<View>(R.id.cashBackDidNotGetTheCodeBtn)!!.performClick()
        idle()
        val again = shown<CashBackTwoFactorSendCodeAgainFragment>(cashBack).requireView()
        assertFalse(again.findViewById<View>(R.id.cashBackLinkPayPalButton)!!.isShown)
        again.findViewById<View>(R.id.cashBackSendCodeAgainNewPhoneNumberBtn)!!.performClick()
        idle()
        assertFalse(shown<CashBackTwoFactorCustomerServiceFragment>(cashBack).requireView().findViewById<View>(R.id.cashBackLinkPayPalButton)!!.isShown)
    }

    /**
     * A cash-variant member's wallet opens on the redeem start, with the button that links PayPal
     * (it could not open: its listeners were set before the fragment had its view, and no test reached it)
     * and none of the header's controls that its state leaves off (its header showed them all).
     */
    @Test
    fun aCashVariantMembersWalletOpensOnTheRedeemStartWithItsLinkButton() {
        // dropLast(1) removes the closing brace so the value test group joins the top-level
        // object. The member's tag "cash-1" then matches that group's userTag.
        val member = signIn(points = 0.0, settings = settings.dropLast(1) + """, "valueTestGroupsConfiguration": [{"userTag": "cash-1"}]}""")
        member.profile.addProperty("tag", "cash-1")
        wallet(member, linked = false)
        val cashBack = follow(home("cashback_paypal_connect"), CashBackActivity::class.java)

        // Waits for the resumed state rather than for attachment, since the visibility asserts
        // read the laid-out view.
        waitFor { shown<CashBackRedeemStartingFragment>(cashBack).isResumed }
        assertTrue(shown<CashBackRedeemStartingFragment>(cashBack).requireView().findViewById<View>(R.id.cashBackLinkPayPalButton)!!.isShown)
        assertFalse(shown<CashBackRedeemStartingFragment>(cashBack).requireView().findViewById<View>(R.id.sendMyCashToPayPalButton)!!.isShown)
    }

    @Test
    fun aForceUnlinkedWalletOpensTheForceUnlinkScreenAndLinkingAgainLinksItAtTheBackend() {
        val member = signIn(points = 0.0, settings = settings)
        member.profile.addProperty("smsPhoneNumber", "+48600100200")
        wallet(member, linked = false)
        // Sets a wallet that is both unlinked and force-unlinked, which routes the activity to
        // CashBackForceUnlinkFragment.
        member.profile.getAsJsonObject("paypal").addProperty("forceUnlinked", true)
        val cashBack = follow(home("cashback_paypal_connect"), CashBackActivity::class.java)

        shown<CashBackForceUnlinkFragment>(cashBack).requireView().findViewById<View>(R.id.cashBackLinkPayPalButton)!!.performClick()
        // agreeOnPayPalPage acts on the WebView's page, so the test first waits until the dialog's
        // WebView has loaded a URL. Robolectric's shadow records that URL.
        waitFor { shadowOf(shown<CashBackPayPalWebViewDialogFragment>(cashBack).requireView()
            .findViewById<WebView>(R.id.cashBackWebView)!!).lastLoadedUrl != null }
        val page = shown<CashBackPayPalWebViewDialogFragment>(cashBack).requireView().findViewById<WebView>(R.id.cashBackWebView)!!
        RewardsScreens.agreeOnPayPalPage(page)
        idle()
        typeTheSentCode(member, cashBack)
        waitFor { synchronized(RewardsScreens.backend) { member.profile.getAsJsonObject("paypal").let { it.get("linked").asBoolean && !it.get("forceUnlinked").asBoolean } } }

        val paypal = member.profile.getAsJsonObject("paypal")
        assertTrue(paypal.get("linked").asBoolean)
        assertFalse(paypal.get("forceUnlinked").asBoolean)
    }
}
