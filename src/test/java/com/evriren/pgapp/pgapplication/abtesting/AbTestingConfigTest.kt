/*
 * Builds AB-testing settings through AbTestingConfigFactory from remote config values that
 * RemoteConfigSettings.fetched supplies as JSON. It checks which variant or toggle each experiment
 * reads. MarketFeatureFlags is read from the same configs. Recognised values pick their variants.
 * Unset or unrecognised ones fall back to each experiment's default. tearDown resets
 * RemoteConfigSettings after each test, so one test's values never reach the next.
 */
package com.evriren.pgapp.pgapplication.abtesting

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags
import com.evriren.pgapp.pgapplication.translation.TranslationStore
import com.evriren.pgapp.pgapplication.ui.authentication.RegistrationConfigProvider
import com.evriren.pgapp.pgapplication.ui.authentication.signupflow.SignUpFlowConfigProvider
import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.config.ParentingHubConfigProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbTestingConfigTest {

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    /**
     * Every provider is built on the same configs object, so a single JSON fixture drives all of
     * them.
     */
    private fun abTesting(configs: PgFirebaseRemoteConfigs) = AbTestingConfigFactory.newInstance(
        configs,
        TranslationStore(ApplicationProvider.getApplicationContext<Context>()),
        SignUpFlowConfigProvider(configs),
        ParentingHubConfigProvider(configs),
        RegistrationConfigProvider(configs)
    )

    @Test
    fun remoteConfigPicksTheVariantsAndToggles() {
        // authenticationConfig holds JSON inside a string, so its quotes are escaped; only the
        // first value of the returned pair is used.
        val (configs, _) = RemoteConfigSettings.fetched(
            """{"introVariant": "VARIANT_A", "twoFactorAuthenticationInRegisterCall": "VARIANT_A",
                "newReceiptScanning": "QUICK_TIPS", "gotPointsVariant": "CONTROL_GROUP",
                "authenticationConfig": "{\"login\": {\"loginScreenVariant\": \"VARIANT_B\"}}",
                "enableRedeemPointsFeature": false, "marketAppDisabled": true}"""
        )
        val abTesting = abTesting(configs)

        assertEquals(SignInLayoutVariant.VARIANT_A, abTesting.introVariant)
        assertTrue(abTesting.twoFactorVariant.isEnabled)
        assertEquals(TipsExperiment.QUICK_TIPS, abTesting.receiptScanningVariant)
        assertEquals(ToggleExperiment.CONTROL_GROUP, abTesting.gotPointsVariant)
        assertEquals(SignInFragmentVariant.VARIANT_B, abTesting.signInVariant)
        // No key in this fixture names defaultVariant, yet these configs are expected to give
        // VARIANT_B.
        assertEquals(JoinUsLayoutVariant.VARIANT_B, abTesting.defaultVariant)

        val market = MarketFeatureFlags(configs)
        // enableRedeemPointsFeature and marketAppDisabled are read as given; earning points, not
        // set here, reads as enabled.
        assertFalse(market.isRedeemPointsEnabled)
        assertTrue(market.isEarnPointsEnabled)
        assertTrue(market.isMarketAppDisabled)
    }

    @Test
    fun unsetOrUnknownVariantsFallBackToTheirDefaults() {
        // VARIANT_B is not accepted for introVariant and reads as CONTROL_GROUP. The two-factor
        // toggle is off, unset receipt scanning is NONE, and the unknown login variant falls back
        // to VARIANT_A.
        val (configs, _) = RemoteConfigSettings.fetched(
            """{"introVariant": "VARIANT_B", "twoFactorAuthenticationInRegisterCall": "",
                "authenticationConfig": "{\"login\": {\"loginScreenVariant\": \"NO_SUCH_VARIANT\"}}"}"""
        )
        val abTesting = abTesting(configs)

        assertEquals(SignInLayoutVariant.CONTROL_GROUP, abTesting.introVariant)
        assertFalse(abTesting.twoFactorVariant.isEnabled)
        assertEquals(TipsExperiment.NONE, abTesting.receiptScanningVariant)
        assertEquals(SignInFragmentVariant.VARIANT_A, abTesting.signInVariant)
    }
}
