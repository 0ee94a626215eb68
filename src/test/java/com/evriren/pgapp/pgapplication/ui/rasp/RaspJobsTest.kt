package com.evriren.pgapp.pgapplication.ui.rasp

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.app.PgApp
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.SplashActivity
import com.evriren.pgapp.pgapplication.ui.SplashHost
import com.pg.clubpampers.run.AppRunner
import com.zallador.talsec_security.security.runner.ResponseHandler
import com.zallador.talsec_security.security.runner.SecureConfigHolder
import com.zallador.talsec_security.security.runner.SecurityRunner
import app.checks.debug.BaseDebugCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The security checks as the app starts them: the splash, once it has routed, starts the runner
 * and registers its threat listener; a finding the runner's ResponseHandler broadcasts opens the
 * RASP screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRunner.PgAppOnHost::class)
class RaspJobsTest {

    @Before
    fun setUp() {
        SplashHost.start()
        RemoteConfigSettings.use(SplashHost.SETTINGS)
    }

    @After
    fun tearDown() = SplashHost.stop()

    private fun <T> await(result: () -> T?): T = SplashHost.await("nothing happened", result)

    @Test
    fun aThreatFoundAfterTheSplashStartedTheChecksOpensTheRaspScreen() {
        val app = ApplicationProvider.getApplicationContext<PgApp>()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        await { shadowOf(splash).nextStartedActivity }
        // The runner's native library is not there: its own path leaves the runner unstarted.
        assertNull(SecurityRunner.instance)

        // A debugger finding at reaction level 1, as the runner's handler reports it.
        ResponseHandler(app, SecureConfigHolder(null, null).thresholds, null, null)
            .onCode(1, BaseDebugCheck.STATUS_KEY)
        val rasp: Intent = await { shadowOf(splash).nextStartedActivity }

        assertEquals(RASPActivity::class.java.name, rasp.component!!.className)
        assertEquals("rasp_error_title_debugger", rasp.getStringExtra("TITLE_KEY"))
        assertEquals("rasp_error_debugger_detail", rasp.getStringExtra("DESCRIPTION_KEY"))

        // The app's view model shows the screen once: a second finding opens nothing more.
        ResponseHandler(app, SecureConfigHolder(null, null).thresholds, null, null)
            .onCode(1, BaseDebugCheck.STATUS_KEY)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash).nextStartedActivity)

        val screen = Robolectric.buildActivity(RASPActivity::class.java, rasp).setup().get()
        assertEquals(false, screen.isFinishing)
    }
}
