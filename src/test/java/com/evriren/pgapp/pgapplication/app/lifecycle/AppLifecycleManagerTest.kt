/*
 * Checks that AppLifecycleManager treats the whole app, not each activity, as foreground or
 * background, and tells its registered listener. prepare runs on entering the foreground, execute
 * on each resume, and release on going to the background. The listener records these as strings,
 * so the final list shows the order of the calls.
 */
package com.evriren.pgapp.pgapplication.app.lifecycle

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.common.LifecycleListener
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.app.PgAppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLifecycleManagerTest {

    private val events = mutableListOf<String>()
    /**
     * Built at field initialisation, before any activity starts, so the listener sees the very
     * first foreground.
     */
    private val manager = AppLifecycleManager(PgAppHolder(ApplicationProvider.getApplicationContext<PgApp>())).apply {
        addAppLifecycleCallback(object : LifecycleListener {
            override fun prepare() { events += "foreground" }
            override fun execute() { events += "resumed" }
            override fun release() { events += "background" }
        })
    }

    @Test
    fun reportsForegroundAndBackgroundOfTheWholeApp() {
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(manager.isAppInForeground)

        // the next screen starts before the last one stops, so the app stays in the foreground
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // The second activity had already started when the first one stopped, so the app stays in
        // the foreground and no "background" is recorded.
        first.pause().stop()
        assertTrue(manager.isAppInForeground)

        second.pause().stop()
        assertFalse(manager.isAppInForeground)
        // First setup adds "foreground" and "resumed". The second setup adds only "resumed".
        // Stopping the first adds nothing, and stopping the last adds "background".
        assertEquals(listOf("foreground", "resumed", "resumed", "background"), events)
    }
}
