package com.evriren.pgapp.pgapplication.app

import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.SplashActivity
import com.google.firebase.FirebaseApp
import com.pg.clubpampers.run.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The start as Android does it: the manifest's providers, PgApp.onCreate, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRunner.PgAppOnHost::class)
class PgAppTest {

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    @Test
    fun appStartsWholeAndOpensTheLaunchScreen() {
        val app = ApplicationProvider.getApplicationContext<PgApp>()

        // every injected field is set (a lateinit read throws otherwise)
        assertTrue(app.androidInjector() === app.dispatchingAndroidInjector)
        assertNotNull(app.translationManager)
        assertNotNull(app.segmentApiManager)
        assertNotNull(app.configuration)
        assertNotNull(app.jalvibexWrapper)
        assertNotNull(app.brazeWrapper)
        assertNotNull(app.valueRevolutionCacheHelper)
        assertNotNull(app.myBabySectionCacheHelper)
        assertNotNull(app.redemptionCacheHelper)
        assertFalse(FirebaseApp.getApps(app).isEmpty())
        // no stored locale: the resolved default is stored
        assertEquals(app.defaultLocaleProvider.resolveLocale(), app.preferences.getLocale())
        // the media cache lives in the emptied cache directory
        assertEquals(0L, PgApp.simpleCache.cacheSpace)
        // the crash handler is PgApp's own, chained in front of the one before it
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.startsWith(PgApp::class.java.name))

        Backend.startDefault().reset()
        RemoteConfigSettings.use("""{"android_configRequiredBuild": 0, "android_configLatestBuild": 0}""")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()

        assertEquals(Lifecycle.State.RESUMED, splash.get().lifecycle.currentState)
    }
}
