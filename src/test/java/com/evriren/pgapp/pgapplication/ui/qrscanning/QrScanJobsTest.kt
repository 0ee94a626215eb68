package com.evriren.pgapp.pgapplication.ui.qrscanning

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.backend
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fragments
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitUntil
import com.evriren.pgapp.pgapplication.ui.qrscanning.originalflow.QRScanningThankYouFragment
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.InfoDialogFragment
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.ScanStatusFragment
import com.evriren.pgapp.pgapplication.ui.scanning.ScanErrorDialogFragment
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.scanning.CodeReadingTest
import com.pg.clubpampers.android.pl.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.camera.CameraPicture

/**
 * QR scanning's update flow, in a market that has it (Canada, where scanning opens at the QR help
 * overlay): the overlay leads on to the camera-permission-missing screen, whose "type" button opens
 * manual entry; the typed code goes to the backend stand-in, which credits it. A member who ticks
 * "don't show again" on the overlay opens scanning at the no-wipes preselector next time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CanadaBuild::class)
class QrScanJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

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
    private fun typeCode(code: String): ScanningActivity {
        val scanning = openScanning()
        tap(scanning, R.id.letsScanBtn)
        tap(scanning, R.id.cameraPermissionTypeButton)
        assertEquals(listOf("QRScanningUpdateManualEntryFragment"), shown(scanning))
        scanning.findViewById<EditText>(R.id.manualEntryInput)!!.setText(code)
        tap(scanning, R.id.submitCodeImageButton)
        waitUntil { fragments(scanning).any { it is QRScanningThankYouFragment || it is ScanErrorDialogFragment } || "TierProgressionFragment" in shown(scanning) }
        return scanning
    }

    @Test
    fun aTypedQrCodeIsSentToTheBackendAndCredited() {
        val member = signIn(points = 0.0)
        val scanning = typeCode("pclub0000004")
        assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
        assertEquals(250.0, member.points, 0.0)
        val thanks = fragments(scanning).filterIsInstance<QRScanningThankYouFragment>().single()
        assertEquals("250", texts(thanks.requireView())[0])
    }

    /** A used code and one over the day's limit show their dialogs; neither is credited. */
    @Test
    fun aRefusedQrCodeShowsItsErrorDialog() {
        val member = signIn(points = 0.0)
        backend.scannedCodes["PCLUB0000002"] = "someone-else"
        fun refusal(code: String): List<String> {
            val scanning = typeCode(code)
            val dialog = fragments(scanning).filterIsInstance<ScanErrorDialogFragment>().single()
            return texts(dialog.requireView()).filter { it.endsWith("_text") }.also { scanning.finish(); idle() }
        }
        assertEquals(listOf("qr_scanning_error_code_already_used_text"), refusal("pclub0000002"))
        synchronized(backend) { repeat(5) { backend.book(member, 10.0, "transaction", "LIMIT$it", "Product code") } }
        assertEquals(listOf("code_scanning_error_daily_scan_limit_text"), refusal("pclub0000003"))
        assertEquals(mapOf("PCLUB0000002" to "someone-else"), backend.scannedCodes)
        assertEquals(50.0, member.points, 0.0)
    }

    /** A code of the wrong form is refused on the phone and never sent; one the backend doesn't know shows the manual entry's invalid-code dialog. */
    @Test
    fun aMistypedOrUnknownQrCodeShowsItsErrorDialog() {
        signIn(points = 0.0)
        fun sent() = synchronized(backend) { backend.log.count { it.endsWith(" redeem") || it.endsWith("scan-in") } }
        fun refusal(code: String): List<String> {
            val scanning = typeCode(code)
            val dialog = fragments(scanning).filterIsInstance<ScanErrorDialogFragment>().single()
            return texts(dialog.requireView()).also { scanning.finish(); idle() }
        }
        assertEquals(true, refusal("pclub12").contains("code_scanning_error_invalid_code_manual_entry_text_invalidField"))
        assertEquals(0, sent())
        assertEquals(true, refusal("pclub0000099").contains("qr_scanning_error_invalid_code_manual_entry_title"))
        assertEquals(1, sent())
        assertEquals(emptyMap<String, String>(), backend.scannedCodes)
    }

    /**
     * On the camera-permission-missing screen, "enable" after a refusal Android won't ask again opens the
     * app's settings; while Android still asks, the permission granted opens the camera.
     */
    @Test
    fun enablingTheCameraFromTheMissingPermissionScreen() {
        signIn(points = 0.0)
        val scanning = openScanning()
        tap(scanning, R.id.letsScanBtn)
        assertEquals(true, shown(scanning).contains("QRScanningUpdateCameraPermissionMissingFragment"))
        tap(scanning, R.id.cameraPermissionEnableButton)
        val settings = shadowOf(scanning).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + scanning.packageName, settings.dataString)
        shadowOf(scanning.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        tap(scanning, R.id.cameraPermissionEnableButton)
        val request = shadowOf(scanning).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        scanning.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(true, shown(scanning).contains("QRScanningUpdateCameraFragment"))
    }

    /** With the camera permission granted, the camera reads the pack's QR code from the picture given to the run. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCameraReadsTheQrCodeOnThePictureAndItIsCredited() {
        val member = signIn(points = 0.0)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(CameraPicture.PROPERTY, CodeReadingTest.qrPicture(folder.root, "PCLUB0000004").path)
        try {
            val scanning = openScanning()
            tap(scanning, R.id.letsScanBtn)
            waitUntil { fragments(scanning).any { it is QRScanningThankYouFragment } }
            assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
            val thanks = fragments(scanning).filterIsInstance<QRScanningThankYouFragment>().single()
            assertEquals("250", texts(thanks.requireView())[0])
        } finally {
            System.clearProperty(CameraPicture.PROPERTY)
        }
    }

    /** A QR code that is not a pack's code (a web link) shows the scan tips dialog and is not sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQrCodeFromOutsideThePackShowsTheScanTips() {
        signIn(points = 0.0)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(CameraPicture.PROPERTY, CodeReadingTest.qrPicture(folder.root, "www.example.com").path)
        try {
            val scanning = openScanning()
            tap(scanning, R.id.letsScanBtn)
            waitUntil { fragments(scanning).any { it is InfoDialogFragment && it.isAdded } }
            assertEquals(true, fragments(scanning).any { it is InfoDialogFragment && it.isAdded })
            assertEquals(0, synchronized(backend) { backend.log.count { it.endsWith(" redeem") || it.endsWith("scan-in") } })
        } finally {
            System.clearProperty(CameraPicture.PROPERTY)
        }
    }

    /** A code that lifts the member into the next tier (bronze from 500 points) opens the tier progression screen. */
    @Test
    fun aCodeThatReachesTheNextTierShowsTheTierProgression() {
        val member = signIn(points = 400.0)
        val scanning = typeCode("pclub0000004")
        waitFor { member.points == 650.0 && shown(scanning) == listOf("TierProgressionFragment") }
        assertEquals(650.0, member.points, 0.0)
        assertEquals(listOf("TierProgressionFragment"), shown(scanning))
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

    /** The always-on scan link on, at the be-reinvention base this machine serves. */
    private val alwaysOnScan = """{"backendReInventionAlwaysOnScan": {"beriBaseURL": "http://localhost:8089",
            "alwaysOnScan": {"isEnabled": true}}}"""

    /** As home's always-on scan link opens it (HomeActivity.openAlwaysOnScan), with the member's profile loaded. */
    private fun openTheAlwaysOnScanLink(home: HomeActivity, reference: String): ScanningActivity {
        shadowOf(home).clearNextStartedActivities()
        ScanningActivity.startWithReceiptHistory(home, reference)
        return follow(home, ScanningActivity::class.java)
    }

    /** In the status-flow market the status screen asks the backend for the always-on scan link's reference, which credits it. */
    @Test
    fun anAlwaysOnScanReferenceIsCreditedThroughTheStatusScreen() {
        val member = signIn(points = 0.0, settings = alwaysOnScan)
        val scanning = openTheAlwaysOnScanLink(home(), "pclub0000004")
        assertEquals(true, fragments(scanning).any { it is ScanStatusFragment })
        waitUntil { backend.scannedCodes.containsKey("PCLUB0000004") && member.points > 0 }
        assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
        assertEquals(250.0, member.points, 0.0)
    }

    /** A suspended member's always-on scan reference is refused: the status screen shows the account's suspension dialog. */
    @Test
    fun aRefusedAlwaysOnScanReferenceShowsItsError() {
        val member = signIn(points = 0.0, settings = alwaysOnScan)
        val home = home()
        synchronized(backend) { member.suspendedReason = "multiple_accounts" }
        val scanning = openTheAlwaysOnScanLink(home, "pclub0000004")
        waitUntil { scanning.supportFragmentManager.findFragmentByTag("GenericFailureDialogFragmentUserNotFound") != null }
        assertEquals(true, scanning.supportFragmentManager.findFragmentByTag("GenericFailureDialogFragmentUserNotFound") != null)
        assertEquals(true, synchronized(backend) { backend.log.contains("GET api/v1/scan-ms/transaction-reference") })
        assertEquals(false, backend.scannedCodes.containsKey("PCLUB0000004"))
        assertEquals(0.0, member.points, 0.0)
    }

    /** On the update flow's camera, "tap for help" opens the code help container with its help pages. */
    @Test
    fun tapForHelpOnTheCameraOpensTheCodeHelp() {
        signIn(points = 0.0)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val scanning = openScanning()
        tap(scanning, R.id.letsScanBtn)
        assertEquals(true, shown(scanning).contains("QRScanningUpdateCameraFragment"))
        tap(scanning, R.id.tapForHelpTextView)
        assertEquals(true, shown(scanning).contains("QRScanningUpdateCodeHelpContainerFragment"))
        val pager = scanning.findViewById<ViewPager>(R.id.codeHelpContainerViewPager)!!
        assertEquals(true, pager.adapter!!.count > 0)
    }
}
