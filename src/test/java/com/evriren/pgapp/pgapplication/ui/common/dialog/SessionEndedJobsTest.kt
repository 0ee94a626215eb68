/*
 * Runs SplashActivity against a backend whose sessions have been expired. It checks the failure
 * dialog's title and button text against the app's translations, and that a request ending in
 * logout reaches the backend. It then checks that the button finishes the splash and starts
 * SplashPreSelectorActivity, and that the device account is removed. Results arrive over time, so
 * every check goes through await, which keeps running the main looper while it polls.
 */
package com.evriren.pgapp.pgapplication.ui.common.dialog

import android.os.Looper
import android.widget.TextView
import com.evriren.pgapp.pgapplication.ui.SplashActivity
import com.evriren.pgapp.pgapplication.ui.splashpreselector.SplashPreSelectorActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession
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

/**
 * A member whose session the backend has ended: the splash's profile call gets the backend's
 * user_session_ended, the base activity signs the member out and shows the session-ended failure
 * dialog, whose button takes the member back to the start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRunner.PgAppOnHost::class)
class SessionEndedJobsTest {

    @After
    fun tearDown() = MemberSession.stop()

    /**
     * Polls every 25 ms for up to 20 seconds and runs the main looper's pending tasks on each
     * pass. It returns the first non-null result and throws AssertionError after that. Callers
     * that check a condition return true or null, so that false keeps the wait going.
     */
    private fun <T> await(result: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing happened")
    }

    @Test
    fun anEndedSessionShowsTheFailureDialogWhoseButtonSignsOut() {
        // Turns onboarding off and sets onboarding_screens to NONE; both values are JSON strings
        // nested in the config.
        val backend = MemberSession.start(""", "authenticationConfig": "{\"onBoarding\": {\"featureEnabled\": false}}",
            "valueAdvertisingConfiguration": "{\"onboarding_screens\": \"NONE\"}"""")
        // Expires the sessions before the splash is built, so the splash's first profile call
        // already meets an ended session.
        synchronized(backend) { backend.expireSessions() }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = await {
            // Only a GenericDialogFragment that has already created its view counts, because the
            // text checks below call requireView.
            splash.supportFragmentManager.fragments.filterIsInstance<GenericDialogFragment>().firstOrNull { it.view != null }
        }

        val view = dialog.requireView()
        assertEquals(splash.translate("session_end_popup_title_safety_first"),
            view.findViewById<TextView>(R.id.dialogFragmentTitle)!!.text.toString())
        assertEquals(splash.translate("common_try_login_again"),
            view.findViewById<TextView>(R.id.dialogFragmentPrimaryButton)!!.text.toString())
        // The logout request can come after the dialog appears, so the test waits for a log entry
        // that ends with "logout".
        await { if (synchronized(backend) { backend.log.any { it.endsWith("logout") } }) true else null }
        assertTrue(backend.log.any { it.endsWith("logout") })

        view.findViewById<TextView>(R.id.dialogFragmentPrimaryButton)!!.performClick()
        // nextStartedActivity removes the intent it returns, so this wait keeps only the first
        // activity started after the click.
        val next = await { shadowOf(splash).nextStartedActivity }
        assertTrue(splash.isFinishing)
        assertEquals(SplashPreSelectorActivity::class.java.name, next.component!!.className)
        // The device account goes once the sign-out's own answer is handled, which may come after the dialog.
        await { if (android.accounts.AccountManager.get(splash).accounts.isEmpty()) true else null }
    }
}
