package com.pg.analytics

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.SplashActivity
import com.pg.analytics.consent.ConsentManager
import com.pg.clubpampers.run.AppRunner
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.destinations.braze.BrazeDestination
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * Analytics as PgApp starts it: the Segment client it initialises receives the screens the app
 * shows, and the stored data consent is applied at the start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRunner.PgAppOnHost::class)
class AnalyticsJobsTest {

    private val app = ApplicationProvider.getApplicationContext<PgApp>()

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    private fun segment(): com.segment.analytics.kotlin.core.Analytics {
        val field = AnalyticsTracker::class.java.getDeclaredField("analytics").apply { isAccessible = true }
        return (field.get(app.segmentApiManager) as SegmentAnalyticsWrapper).getAnalytics()
    }

    private fun screens(): List<String> {
        val events = segment().find(BrazeDestination::class)!!.events
        // Segment's own threads fill the destination's list, so the list is filtered under its
        // lock.
        return synchronized(events) { events.filterIsInstance<ScreenEvent>().map { it.name } }
    }

    @Test
    fun theSplashScreenIsTrackedOnceWithItsName() {
        // Segment loads its state in the background; events sent before that are dropped.
        val ready = System.currentTimeMillis() + 30_000
        while (runBlocking { segment().settingsAsync() } == null && System.currentTimeMillis() < ready) {
            Thread.sleep(20)
        }
        Backend.startDefault().reset()
        RemoteConfigSettings.startFirebase()
        // Sets both build numbers to 0 and turns the onboarding feature off, before the splash
        // activity is built.
        RemoteConfigSettings.use("""{"android_configRequiredBuild": 0, "android_configLatestBuild": 0,
            "authenticationConfig": "{\"onBoarding\": {\"featureEnabled\": false}}",
            "valueAdvertisingConfiguration": "{\"onboarding_screens\": \"NONE\"}"}""")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        // Loops until the splash has started its next activity and its screen event has arrived,
        // or until 30 s pass. Idling the main looper each round runs the work the splash has
        // posted.
        while ((shadowOf(splash).peekNextStartedActivity() == null || "splash_screen" !in screens())
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        // The extra 300 ms give a second splash_screen event time to arrive, so the exactly-once
        // assertion below would catch it.
        Thread.sleep(300)

        assertEquals(listOf("splash_screen"), screens().filter { it == "splash_screen" })
    }

    @Test
    fun theStoredDataConsentIsAppliedAtTheStart() {
        val field = ConsentManager::class.java.getDeclaredField("consentState").apply { isAccessible = true }
        // The LiveData's current value is the last consent ConsentManager recorded, read here
        // without an observer.
        val applied = (field.get(ConsentManager) as LiveData<*>).value

        // PL is a European build: the stored choice (none yet: false) is applied.
        assertEquals(app.preferences.getForUserDataConsent(), applied)
    }
}
