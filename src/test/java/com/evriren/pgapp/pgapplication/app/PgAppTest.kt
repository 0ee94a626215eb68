package com.evriren.pgapp.pgapplication.app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PgAppTest {

    @Test
    fun onCreateBuildsTheGraphAndSetsUpTheApp() {
        val app = ApplicationProvider.getApplicationContext<PgApp>()

        // every injected field is set (a lateinit read throws otherwise)
        assertNotNull(app.dispatchingAndroidInjector)
        assertNotNull(app.translationManager)
        assertNotNull(app.segmentApiManager)
        assertNotNull(app.configuration)
        assertNotNull(app.jalvibexWrapper)
        assertNotNull(app.brazeWrapper)
        assertNotNull(app.valueRevolutionCacheHelper)
        assertNotNull(app.myBabySectionCacheHelper)
        assertNotNull(app.redemptionCacheHelper)
        assertTrue(app.androidInjector() === app.dispatchingAndroidInjector)

        // no stored locale: the resolved default is stored
        assertEquals(app.defaultLocaleProvider.resolveLocale(), app.preferences.getLocale())

        // the media cache lives in the emptied cache directory
        assertEquals(0L, PgApp.simpleCache.cacheSpace)

        // the crash handler is PgApp's own, chained in front of the one before it
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler!!.javaClass.name.startsWith(PgApp::class.java.name))
    }
}
