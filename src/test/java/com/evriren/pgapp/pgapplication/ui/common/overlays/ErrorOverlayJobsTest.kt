/*
 * Checks the texts and button of ErrorOverlayActivity in two ways. In the first, SplashActivity
 * reads a remote config that requires a newer build and starts the overlay with FORCE_UPDATE. In
 * the second, the test starts the overlay directly with SCAN_ABROAD in its intent. Before each
 * test, setUp resets the default backend and starts Firebase's remote-config setup, and tearDown
 * resets the remote settings.
 */
package com.evriren.pgapp.pgapplication.ui.common.overlays

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.SplashActivity
import com.pg.clubpampers.android.pl.R
import com.pg.clubpampers.run.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * The shared error overlay as the splash opens it: a build older than the required one gets the
 * forced-update overlay, with its texts and its update button; a scan from abroad gets the
 * scan-abroad overlay with its own details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRunner.PgAppOnHost::class)
class ErrorOverlayJobsTest {

    @Before
    fun setUp() {
        // Resets the shared default backend, so state from an earlier test never shapes the
        // splash's calls.
        Backend.startDefault().reset()
        RemoteConfigSettings.startFirebase()
    }

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    @Test
    fun anOutdatedBuildGetsTheForcedUpdateOverlay() {
        // The required build is set high enough that this build counts as older, and the latest
        // build is 0. The onboarding values are nested JSON strings that turn those screens off.
        RemoteConfigSettings.use("""{"android_configRequiredBuild": 999999, "android_configLatestBuild": 0,
            "authenticationConfig": "{\"onBoarding\": {\"featureEnabled\": false}}",
            "valueAdvertisingConfiguration": "{\"onboarding_screens\": \"NONE\"}"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Polls every 25 ms for up to 20 seconds for the first activity the splash starts. If none
        // starts, next stays null and next!! fails the test.
        var next: android.content.Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
            Thread.sleep(25)
        }

        assertEquals(ErrorOverlayActivity::class.java.name, next!!.component!!.className)
        // The overlay type travels in the error_type_key extra as a Serializable enum.
        assertEquals(ErrorOverlayType.FORCE_UPDATE, next!!.getSerializableExtra("error_type_key"))
        // Builds the overlay from the captured intent, so it receives the same error_type_key
        // extra the splash set.
        val overlay = Robolectric.buildActivity(ErrorOverlayActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The app's view model gives the forced update the maintenance overlay.
        assertEquals(overlay.translate("maintenance_force_update_title"),
            overlay.findViewById<TextView>(R.id.server_error_title)!!.text.toString())
        // The forced update has to offer its button; the check passes only if it is VISIBLE.
        assertEquals(View.VISIBLE, overlay.findViewById<View>(R.id.server_error_button)!!.visibility)
    }

    @Test
    fun aScanFromAbroadGetsTheScanAbroadDetails() {
        // Builds the intent by hand, so this case needs no remote config and no splash.
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), ErrorOverlayActivity::class.java)
            .putExtra("error_type_key", ErrorOverlayType.SCAN_ABROAD)
        val overlay = Robolectric.buildActivity(ErrorOverlayActivity::class.java, intent).setup().get()
        // Runs the main looper's pending tasks before the details text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(overlay.translate("error_scan_abroad_detail"),
            overlay.findViewById<TextView>(R.id.server_error_details)!!.text.toString())
    }
}
