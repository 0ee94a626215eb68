/*
 * Feeds Remote Config a settings document and checks how PgFirebaseRemoteConfigs reads it. A
 * region-and-environment key wins over a region or environment key, which wins over the bare name.
 * Keys missing from the document keep the app's defaults. Unreadable settings fail the fetch and
 * leave every default in place.
 */
package com.evriren.pgapp.pgapplication.firebase.remoteconfigs

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PgFirebaseRemoteConfigsTest {

    /**
     * The settings are reset after each test so no fetched values leak into the next.
     */
    @After
    fun tearDown() = RemoteConfigSettings.reset()

    @Test
    fun fetchedValuesAreReadByTheMostSpecificKeyOfRegionAndEnvironment() {
        // the build's country_environment is PL_UAT
        val (configs, result) = RemoteConfigSettings.fetched(
            """{"pl_uat_android_tips": "1", "pl_android_tips": "2", "tips": "3",
                "uat_banner": "4", "banner": "5", "marketAppDisabled": true, "android_configRequiredBuild": 7}"""
        )

        assertTrue(result!!.isSuccessful)
        // pl_uat_android_tips outranks pl_android_tips and tips, so "1" is read.
        assertEquals("1", configs.getConfigString("tips"))
        // With no region-specific banner key, uat_banner ("4") outranks banner ("5").
        assertEquals("4", configs.getConfigString("banner"))
        assertTrue(configs.isEnabled("marketAppDisabled"))
        // The value stored as android_configRequiredBuild is read under the plain name
        // configRequiredBuild.
        assertEquals(7L, configs.getLong("configRequiredBuild"))
        // keys the settings don't hold keep the app's defaults
        assertEquals("CONTROL_GROUP", configs.getConfigString("introVariant"))
    }

    @Test
    fun unreadableSettingsFailTheFetchAndKeepTheDefaults() {
        // A null settings document makes the fetch fail with an exception, but it is not reported
        // as throttled.
        val (configs, result) = RemoteConfigSettings.fetched(null)

        assertFalse(result!!.isSuccessful)
        assertNotNull(result.exception)
        assertFalse(result.isThrottled)
        assertFalse(configs.isEnabled("marketAppDisabled"))
        assertTrue(configs.isEnabled("enableEarnPointsFeature"))
    }
}
