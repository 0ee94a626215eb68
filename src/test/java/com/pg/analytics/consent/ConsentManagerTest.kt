/*
 * Hands ConsentManager a context provider that counts its reads, then applies two consent choices
 * in turn. After each choice it checks the private consentState LiveData through reflection, and
 * at the end it checks for one context read per choice.
 */
package com.pg.analytics.consent

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentManagerTest {

    /** The app's context, as PgApp hands it over; counts how often Firebase is reached through it. */
    private class AppContextProvider : ConsentContextProvider {
        /**
         * The getter increments this on every read through also, so it counts reads rather than
         * distinct contexts.
         */
        var reads = 0
        override val context: Context
            get() = ApplicationProvider.getApplicationContext<Application>().also { reads++ }
    }

    private fun recordedConsent(): Boolean? {
        val field = ConsentManager::class.java.getDeclaredField("consentState").apply { isAccessible = true }
        // The value is read without an observer, and a null here would mean no choice has been
        // recorded yet.
        return (field.get(ConsentManager) as LiveData<*>).value as Boolean?
    }

    @Test
    fun storedConsentIsAppliedToFirebaseAndRecorded() {
        val provider = AppContextProvider()
        // The provider must be set before applyConsent, since each choice reaches Firebase through
        // it.
        ConsentManager.setContextProvider(provider)

        ConsentManager.applyConsent(false)
        assertEquals(false, recordedConsent())
        ConsentManager.applyConsent(true)
        assertEquals(true, recordedConsent())
        assertEquals("each choice reaches Firebase", 2, provider.reads)
    }
}
