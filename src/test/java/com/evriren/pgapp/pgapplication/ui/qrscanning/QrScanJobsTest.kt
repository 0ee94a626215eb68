package com.evriren.pgapp.pgapplication.ui.qrscanning

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.backend
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fragments
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningThankYouFragment
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.pg.clubpampers.android.pl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * QR scanning's update flow, in a market that has it (Canada, where scanning opens at the QR help
 * overlay): the overlay leads on to the camera-permission-missing screen, whose "type" button opens
 * manual entry; the typed code goes to the backend stand-in, which credits it. A member who ticks
 * "don't show again" on the overlay opens scanning at the no-wipes preselector next time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CanadaBuild::class)
class QrScanJobsTest {
    private fun openScanning(): ScanningActivity {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScanningActivity.start(from)
        return follow(from, ScanningActivity::class.java)
    }

    private fun shown(activity: FragmentActivity) = fragments(activity).filter { it.isAdded && it.view != null }
        .map { it.javaClass.simpleName }

    private fun tap(activity: FragmentActivity, id: Int) {
        activity.findViewById<android.view.View>(id)!!.performClick()
        idle()
    }

    /** The member without the camera permission types the pack's code on the update flow's manual entry. */
    @Test
    fun aTypedQrCodeIsSentToTheBackendAndCredited() {
        val member = signIn(points = 0.0)
        val scanning = openScanning()
        tap(scanning, R.id.letsScanBtn)
        tap(scanning, R.id.cameraPermissionTypeButton)
        assertEquals(listOf("QRScanningUpdateManualEntryFragment"), shown(scanning))
        scanning.findViewById<EditText>(R.id.manualEntryInput)!!.setText("pclub0000004")
        tap(scanning, R.id.submitCodeImageButton)
        repeat(10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            idle(2)
        }
        assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
        assertEquals(250.0, member.points, 0.0)
        val thanks = fragments(scanning).filterIsInstance<QRScanningThankYouFragment>().single()
        assertEquals("250", texts(thanks.requireView())[0])
    }

    @Test
    fun dontShowAgainOpensTheNextScanAtTheNoWipesPreselector() {
        signIn(points = 0.0)
        openScanning().finish()
        idle()
        val second = openScanning()
        assertEquals(listOf("QRScanningUpdateHelpOverlayFragment"), shown(second))
        tap(second, R.id.dontShowAgainCheckbox)
        second.finish()
        idle()
        val third = openScanning()
        assertEquals(listOf("ScanningErrorFragment", "ScanningNoWipesPreselectorFragment"), shown(third))
    }
}
