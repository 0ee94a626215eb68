/*
 * Drives the refer-a-friend screens through HomeActivity and AuthenticationActivity under
 * Robolectric. Each test runs on a member session that setUp starts with the referral feature on
 * and tearDown stops. Two tests open the landing from the same refer_a_friend deep link: once as a
 * new intent to a home that is already running, and once as the intent that creates home. Both
 * poll until the label shows "RAF" plus the member's backend id. The other two show the
 * friend-scanned sheet directly and follow the referral welcome's start intent into
 * AuthenticationActivity.
 */
package com.evriren.pgapp.pgapplication.ui.referral

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.deeplink.DeeplinkIntentBuilder
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.fragment
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.CannedSuccessNotificationType
import com.evriren.pgapp.pgapplication.ui.referral.friendscannedsuccess.RafFriendScannedSuccessFragment
import com.evriren.pgapp.pgapplication.ui.referral.landingwelcomescreen.ReferralLandingWelcomeFragment
import com.evriren.pgapp.pgapplication.ui.referral.welcome.WelcomeFragment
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
import stubs.backend.BackendState

/**
 * Refer a friend: the member's code from the backend stand-in on the landing screen a link opens,
 * shared from there, the friend-scanned success sheet, and the welcome a referred member lands on.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralJobsTest {

    /**
     * Kept from setUp so tests can read the request log and look up the signed-in member's id.
     */
    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        // The settings text begins with a comma, so it is a fragment joined into a larger JSON
        // object; it sets referAFriendConfiguration's isFeatureEnabled to true.
        backend = MemberSession.start(""", "referAFriendConfiguration": "{\"isFeatureEnabled\": true}"""")
    }

    @After
    fun tearDown() = MemberSession.stop()

    @Test
    fun theLandingShowsTheMembersCodeAndSharesIt() {
        // The invite text as the app's texts hold it once the splash has loaded them.
        ApplicationProvider.getApplicationContext<PgApp>().translationManager.translations["raf_invite_message"] = "Join me with [REFERRAL_CODE]"
        // setup() brings the activity to resumed, and idle() lets its posted work finish, so the
        // link that follows reaches a home that is already running.
        val running = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        // the link, as the splash hands it to the running home (HomeActivity.startFromDeepLink)
        running.newIntent(DeeplinkIntentBuilder().buildIntent("pampersclubplnotif://generic?screentoopen=refer_a_friend")
            .setClass(ApplicationProvider.getApplicationContext(), HomeActivity::class.java))
        val home = running.get()
        // Polls until the referral POST is logged and the label holds the code; runCatching counts
        // a fragment not yet added or a missing view as not ready instead of failing the test.
        MemberSession.waitFor { backend.log.contains("POST referrals") && runCatching { fragment<ReferralLandingWelcomeFragment>(home).requireView()
            .findViewById<TextView>(R.id.referralCodeLabel)!!.text.toString() == "RAF" + backend.memberByEmail(MemberSession.EMAIL)!!.id }.getOrDefault(false) }

        val landing = fragment<ReferralLandingWelcomeFragment>(home).requireView()
        // The expected code is "RAF" followed by the member's backend id, so id 7 gives RAF7.
        val code = "RAF" + backend.memberByEmail(MemberSession.EMAIL)!!.id
        assertEquals(code, landing.findViewById<TextView>(R.id.referralCodeLabel)!!.text.toString())
        assertTrue(backend.log.contains("POST referrals"))
        landing.findViewById<View>(R.id.inviteViaTextButton)!!.performClick()
        idle()
        // The click starts a chooser, and the send intent it wraps sits in its EXTRA_INTENT. With
        // the invite text set above, the [REFERRAL_CODE] placeholder turns into "Join me with
        // RAF7", which contains the code.
        val chooser = shadowOf(home).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
    }

    /** The link starting home itself (onCreate, as on a cold start) shows the landing with the member's code. */
    @Test
    fun theLinkStartingHomeShowsTheLanding() {
        val link = DeeplinkIntentBuilder().buildIntent("pampersclubplnotif://generic?screentoopen=refer_a_friend")
            .setClass(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        // Here the link is the intent that home is created with, so it is handled in onCreate
        // rather than as a new intent.
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        val code = "RAF" + backend.memberByEmail(MemberSession.EMAIL)!!.id
        assertTrue(MemberSession.waitFor { runCatching { fragment<ReferralLandingWelcomeFragment>(home).requireView()
            .findViewById<TextView>(R.id.referralCodeLabel)!!.text.toString() == code }.getOrDefault(false) })
    }

    @Test
    fun theFriendScannedSuccessShowsThePointsEarned() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Only the 300 is checked, since the sheet's points label shows it as text.
        home.showFriendScannedSuccess(2, 300, CannedSuccessNotificationType.PUSH)
        idle()

        val sheet = fragment<RafFriendScannedSuccessFragment>(home).requireView()
        assertEquals("300", sheet.findViewById<TextView>(R.id.rafFriendScannedSuccessPointsTextView)!!.text.toString())
    }

    @Test
    fun aReferredMemberLandsOnTheWelcomeAndGoesHome() {
        // A plain Activity is enough to call launchReferralWelcome from; Robolectric records the
        // started intent instead of starting it, and that intent then builds
        // AuthenticationActivity.
        val onboarding = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AuthenticationActivity.launchReferralWelcome(onboarding)
        val started = shadowOf(onboarding).nextStartedActivity
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, started).setup().get()
        idle()

        val welcome = fragment<WelcomeFragment>(auth).requireView()
        welcome.findViewById<View>(R.id.rafWelcomeGotItButton)!!.performClick()
        // Got it leaves the welcome by starting HomeActivity, which is checked by the started
        // intent's class name.
        assertEquals(HomeActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }
}
