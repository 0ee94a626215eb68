package com.pg.analytics

import android.app.Application
import com.evriren.pgapp.api.ApiTestGraph
import com.evriren.pgapp.api.models.Analytics
import com.evriren.pgapp.api.responses.ProfileResponse
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.ABTestTrackingConfig
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.api.responses.ScanResponse
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanDetails
import com.evriren.pgapp.pgapplication.ui.scanning.model.ScanResultModel
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.TrackEvent
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * After sign-in, a scanned code updates the member's traits (IdentityPropertiesBuilder over the
 * scan's analytics) under the member's id, as ScanningViewModel hands the backend's answer on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityTraitsTest {

    /**
     * Every test must call scanAfterSignIn to build this graph, since stopSegment reads it
     * afterwards.
     */
    private lateinit var analytics: AnalyticsTestGraph

    @After
    fun stopSegment() {
        analytics.close()
        RemoteConfigSettings.reset()
    }

    private fun scanAfterSignIn(cashOnly: Boolean, totals: Analytics.Transactions? = null): Pair<String, Map<String, String>> {
        Backend.startDefault().reset()
        val api = ApiTestGraph()
        // The tracking config the app's graph hands the tracker, over an empty remote config.
        analytics = AnalyticsTestGraph(api.context,
            ABTestTrackingConfig(RemoteConfigSettings.fetched("{}").first, api.preferences))
        val memberId = api.signUpMember("anna@example.com", null).id!!
        val profile = ApiTestGraph.await<ProfileResponse>(api.repository.profile()).data!!.user
        // The user id is set before the scan, so the traits' identify goes out under the member's
        // id.
        analytics.tracker.setUserId(memberId)
        val scan = ApiTestGraph.await<ScanResponse>(
            api.repository.scan(hashMapOf("locale" to "pl-PL", "code" to "PCLUB0000004"), true)).data!!
        // Overwriting the transaction totals before tracking lets a test choose the numbers the
        // traits are built from.
        totals?.let { scan.analytics.transactions = it }

        // The arguments ScanningViewModel.trackScanSuccess passes for a typed code.
        analytics.tracker.trackScanSuccess(
            ScanResultModel(scan.analytics, profile, false),
            ScanDetails(scan.analytics, scan.donation, scan.product, false, scan.pointsAsDouble, false, false,
                "PCLUB0000004", scan.isBirthPack, scan.code, "manual", false),
            false, true, false, cashOnly, false, ScanImageFlags(false, false, false, false))

        // Two identifies arrive in no fixed order: the user id's and the scan's. The one holding
        // total_points_balance is the scan's.
        val traits = analytics.await<IdentifyEvent>(2).single { "total_points_balance" in it.traits }
        assertEquals(memberId, traits.userId)
        return memberId to traits.traits.mapValues { it.value.jsonPrimitive.content }
    }

    @Test
    fun aScanAfterSignInSendsTheMembersTraitsAndTheScanEvent() {
        val (memberId, traits) = scanAfterSignIn(cashOnly = false)

        assertEquals("250", traits["total_points_balance"])
        assertEquals(memberId, traits["userId"])
        assertFalse("pampers cash is sent for cash-only members only", "pampers_cash_balance" in traits)
        assertTrue(analytics.await<TrackEvent>().any { it.event == "Scan Response" })
    }

    @Test
    fun aCashOnlyMemberAlsoGetsThePampersCashBalance() {
        val (_, traits) = scanAfterSignIn(cashOnly = true)

        // This balance arrives as a double, so it reads "250.0", against the integer "250" of
        // total_points_balance.
        assertEquals("250.0", traits["pampers_cash_balance"])
    }

    @Test
    fun theTotalPointsEarnedAreTheBaseAndBonusPointsTogether() {
        // the member's totals in the scan's answer: 3 scans worth 45.5, 300 base and 50 bonus points
        val (_, traits) = scanAfterSignIn(false, Analytics.Transactions().apply { total = 3.0; value = 45.5; code = 300.0; bonus = 50.0 })

        assertEquals("45.5", traits["total_scan_value"])
        // 300 base points plus 50 bonus points give 350.0, while the 45.5 scan value passes
        // through to total_scan_value unchanged.
        assertEquals("350.0", traits["total_points_earned"])
    }
}
