package com.evriren.pgapp.pgapplication.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.authentication.AuthenticationActivity
import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment
import com.evriren.pgapp.pgapplication.ui.common.dialog.appshutdown.AppShutdownActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val settings = """{"android_configRequiredBuild": 0, "android_configLatestBuild": 0,
        "authenticationConfig": "{\"onBoarding\": {\"featureEnabled\": false}}",
        "valueAdvertisingConfiguration": "{\"onboarding_screens\": \"NONE\"}"}"""

    @Before
    fun setUp() {
        Backend.startDefault().reset()
        RemoteConfigSettings.startFirebase()
    }

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    private fun launch(json: String?): SplashActivity {
        RemoteConfigSettings.use(json)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /** Runs the main looper while the background loads finish, until the splash has decided. */
    private fun <T> awaitResult(result: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("the splash screen decided nothing")
    }

    private fun nextScreen(splash: SplashActivity): Intent = awaitResult { shadowOf(splash).nextStartedActivity }

    @Test
    fun guestIsRoutedToJoinUs() {
        val splash = launch(settings)

        assertEquals(AuthenticationActivity::class.java.name, nextScreen(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun appShutdownOpensTheShutdownScreen() {
        val splash = launch(settings.replace("{", "{\"marketAppDisabled\": true, "))

        assertEquals(AppShutdownActivity::class.java.name, nextScreen(splash).component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun noConnectionShowsTheRetryDialog() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch(settings)

        awaitResult { splash.supportFragmentManager.findFragmentByTag("no_internet") as? GenericDialogFragment }
    }

    @Test
    fun failedConfigFetchShowsTheErrorDialog() {
        val splash = launch(null)

        awaitResult { splash.supportFragmentManager.findFragmentByTag("FIREBASE_FETCH_ERROR_DIALOG") as? GenericDialogFragment }
    }
}
