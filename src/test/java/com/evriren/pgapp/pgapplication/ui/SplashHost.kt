package com.evriren.pgapp.pgapplication.ui

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * Test helper of the tests that start the app at its splash: the backend stand-in emptied (no
 * value-advertising pages), Firebase up, the device's ANDROID_ID, and the remote config a market
 * without onboarding fetches.
 */
object SplashHost {
    const val SETTINGS = """{"android_configRequiredBuild": 0, "android_configLatestBuild": 0,
        "authenticationConfig": "{\"onBoarding\": {\"featureEnabled\": false}}",
        "valueAdvertisingConfiguration": "{\"onboarding_screens\": \"NONE\"}"}"""

    fun start() {
        Backend.startDefault().apply { reset() }.state().extra["advertise"] = mutableListOf<Any>()
        RemoteConfigSettings.startFirebase()
        // the host's part: a device has an ANDROID_ID, Robolectric's settings hold none
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    fun stop() = RemoteConfigSettings.reset()

    /** Runs the main looper while the background loads finish, until [result] gives something. */
    fun <T> await(what: String, result: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError(what)
    }
}
