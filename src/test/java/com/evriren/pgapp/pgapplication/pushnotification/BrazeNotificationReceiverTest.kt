/*
 * Checks how a notification-opened broadcast is handled. tap sends a broadcast to the app's own
 * package, drains the main looper so the receiver runs, and returns the activity the app then
 * started, or null. With a uri extra, the splash opens with that link as data, its query
 * parameters as extras and the deep-link flag set. Without one, the splash's launcher intent
 * opens. A broadcast with the received action starts nothing.
 */
package com.evriren.pgapp.pgapplication.pushnotification

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.ui.SplashActivity
import com.pg.clubpampers.run.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tapped Braze notification reaches the manifest's receiver, which the app's graph injects, and
 * opens what the notification carries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRunner.PgAppOnHost::class)
class BrazeNotificationReceiverTest {

    /**
     * Typed as PgApp, which holds because the Config runs PgAppOnHost as the application.
     */
    private val app = ApplicationProvider.getApplicationContext<PgApp>()

    private fun tap(uri: String?, action: String = "com.braze.push.intent.NOTIFICATION_OPENED"): Intent? {
        val intent = Intent(action).setPackage(app.packageName)
        if (uri != null) intent.putExtra("uri", uri)
        app.sendBroadcast(intent)
        // Idling the main looper delivers the broadcast; without it, nextStartedActivity would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aTappedNotificationOpensItsDeepLinkInTheSplash() {
        val opened = tap("pampersclubplnotif://generic/home?tab=rewards")!!

        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("pampersclubplnotif://generic/home?tab=rewards", opened.dataString)
        // The link's query is copied into extras: tab=rewards becomes the extra tab with the value
        // "rewards".
        assertEquals("rewards", opened.getStringExtra("tab"))
        assertTrue(opened.getBooleanExtra("is_deep_link_flag", false))
    }

    @Test
    fun aNotificationWithoutLinkOpensTheLauncherAndOtherActionsOpenNothing() {
        val launcher = tap(null)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        assertTrue(launcher.hasCategory(Intent.CATEGORY_LAUNCHER))
        assertNull(launcher.data)

        // Same package and link, but the received action rather than the opened one, so no screen
        // is started.
        assertNull(tap("pampersclubplnotif://generic/home", "com.braze.push.intent.NOTIFICATION_RECEIVED"))
    }
}
