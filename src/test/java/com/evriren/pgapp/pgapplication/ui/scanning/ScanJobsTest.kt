package com.evriren.pgapp.pgapplication.ui.scanning

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackPaypalUnlinkedSuccessFragment
import com.evriren.pgapp.pgapplication.ui.scanning.nowipes.NoWipesCodeHelpFragment
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.backend
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fetchTexts
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fragments
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitUntil
import com.pg.clubpampers.android.pl.R
import com.otaliastudios.cameraview.CameraView
import com.pg.clubpampers.run.AppRunner
import com.evriren.pgapp.pgapplication.scanning.CodeReadingTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The scanning jobs from the app's start: a signed-in member opens scanning as the app's starter
 * starts it; the first scan opens at the preselector, over the fragment that sends scans on. A
 * product code typed in goes to the backend stand-in and the success screen shows the points it
 * earned, or the T-shirt, bonus-soon or cash-earned screen as the backend's answer says; a refused
 * code shows its dialog. The camera asks for its permission: refused, the
 * missing-permission screen shows; granted, the camera opens, and in real-time recognition it
 * reads the QR code on the picture it sees.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppRunner.PgAppOnHost::class)
class ScanJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** The preselector's options as the remote config gives them: the QR sticker and the reward code. */
    private val preselector = """{"abbyySDKConfiguration": {"preSelectorOptions": [{"tag": "STICKER_WITH_QR_CODE", "heading": "qr", "title": "qr"},
        {"tag": "STICKER_WITH_REWARD_CODE", "heading": "code", "title": "code"}]}}"""

    private fun openScanning(): ScanningActivity {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScanningActivity.start(from)
        return follow(from, ScanningActivity::class.java)
    }

    private fun pick(scanning: ScanningActivity, option: Int) {
        scanning.findViewById<ViewGroup>(R.id.preSelectorItemsContainer)!!.getChildAt(option)
            .findViewById<View>(R.id.preselectionItemImageView)!!.performClick()
        idle()
    }

    /** Types the code on the manual entry screen and sends it. */
    private fun typeCode(scanning: ScanningActivity, code: String, result: String) {
        pick(scanning, 1)
        scanning.findViewById<EditText>(R.id.manualEntryInput)!!.setText(code)
        scanning.findViewById<View>(R.id.submitCodeImageButton)!!.performClick()
        idle(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { result in screen(scanning).keys }
    }

    private fun screen(activity: FragmentActivity) = fragments(activity).filter { it.isAdded && it.view != null }
        .associate { it.javaClass.simpleName to texts(it.requireView()) }

    @Test
    fun scanningOpensAtThePreselectorOverItsScanHandler() {
        signIn(points = 0.0)
        val scanning = openScanning()
        val shown = fragments(scanning).filter { it.isAdded }.map { it.javaClass }
        assertEquals(listOf(ScanningErrorFragment::class.java, ScanningPreselectorFragment::class.java), shown)
        // the shipped settings' options: the QR sticker and the reward code
        assertEquals(2, scanning.findViewById<ViewGroup>(R.id.preSelectorItemsContainer)!!.childCount)
    }

    @Test
    fun aTypedCodeIsCreditedAndTheSuccessScreenShowsThePointsAndTheNewTotal() {
        val member = signIn(points = 100.0, settings = preselector)
        fetchTexts()
        val scanning = openScanning()
        typeCode(scanning, "pclub0000004", "ScanningSuccessGiftBoxFragment")
        val shown = screen(scanning)
        assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
        assertEquals(350.0, member.points, 0.0)
        assertEquals("250", shown["ScanningSuccessGiftBoxFragment"]!![0])
        // the total's text holds the member's new total
        assertTrue(shown.toString(), shown["ScanningSuccessGiftBoxFragment"]!!.any { "350" in it })
    }

    /** The pin-code market's settings (codes typed, no wipes), with the preselector and the settings given. */
    private fun pinCodeMarket(more: String = "") = preselector.replaceFirst("{\"abbyySDKConfiguration\": {",
        "{\"abbyySDKConfiguration\": {\"codeRecognition\": \"MANUAL_WITHOUT_WIPES\", ").dropLast(1) + more + "}"

    /** Activates a cash-back offer for the member with the given number of its scans done. */
    private fun activate(member: stubs.backend.Member, offer: String, done: Int) {
        @Suppress("UNCHECKED_CAST")
        val active = backend.extra.getOrPut("cashback.activated") { LinkedHashMap<String, Any>() } as MutableMap<String, Any>
        active[member.id] = linkedMapOf(offer to done)
    }

    /** With the gift on, a code scanned while a baby of the member's has no T-shirt yet shows the T-shirt screen. */
    @Test
    fun aCodeWhileABabyWaitsForItsTShirtShowsTheTShirtScreen() {
        val member = signIn(points = 0.0, settings = pinCodeMarket(""", "germanTshirtConfiguration": {"isFeatureEnabled": true}"""))
        val scanning = openScanning()
        typeCode(scanning, "pclub0000004", "TshirtScanSuccessFragment")
        assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
        assertTrue(screen(scanning).keys.toString(), "TshirtScanSuccessFragment" in screen(scanning).keys)
    }

    /** A code after which one more scan completes an activated offer shows the bonus-soon screen, which its close closes. */
    @Test
    fun aCodeOneScanBeforeAnOffersBonusShowsTheBonusSoonScreen() {
        val member = signIn(points = 0.0, settings = pinCodeMarket())
        activate(member, "CASH10", 1)
        val scanning = openScanning()
        typeCode(scanning, "pclub0000004", "ScanSuccessBonusSoonFragment")
        assertEquals(mapOf("CASH10" to 2), (backend.extra["cashback.activated"] as Map<*, *>)[member.id])
        assertTrue(screen(scanning).keys.toString(), "ScanSuccessBonusSoonFragment" in screen(scanning).keys)
        val close = scanning.findViewById<View>(R.id.closeIcon)!!
        assertTrue("the close shows nowhere", close.isShown && close.height > 0)
        close.performClick()
        idle()
        assertTrue(scanning.isFinishing)
    }

    /**
     * In the pin-code market, once a code is scanned, the code option of the next scan screen opens the
     * camera (the scan turned the camera's recognition on), whose type-in control takes the next code.
     */
    @Test
    fun afterAScanTheNextScanScreensCodeOptionOpensTheCameraForTheNextCode() {
        val member = signIn(points = 0.0, settings = pinCodeMarket())
        val scanning = cameraAfterAScan()
        fragments(scanning).filterIsInstance<ScanningCameraFragment>().single().requireView().findViewById<View>(R.id.manualEntryImageView)!!.performClick()
        idle()
        val entry = fragments(scanning).filterIsInstance<ScanningManualEntryFragment>().single().requireView()
        entry.findViewById<EditText>(R.id.manualEntryInput)!!.setText("pclub0000005")
        entry.findViewById<View>(R.id.submitCodeImageButton)!!.performClick()
        waitUntil { backend.scannedCodes.containsKey("PCLUB0000005") }
        assertEquals(member.id, backend.scannedCodes["PCLUB0000005"])
    }

    /** In the pin-code market, scans a first code, then opens a new scan screen at the camera (its code option). */
    private fun cameraAfterAScan(): ScanningActivity {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val first = openScanning()
        pick(first, 1)
        first.findViewById<EditText>(R.id.manualEntryInput)!!.setText("pclub0000004")
        first.findViewById<View>(R.id.submitCodeImageButton)!!.performClick()
        waitUntil { backend.scannedCodes.containsKey("PCLUB0000004") }
        first.finish()
        val scanning = openScanning()
        pick(scanning, 1)
        return scanning
    }

    /** The pin-code market's camera help shows its code picture, and "Code found" goes back to the camera. */
    @Test
    fun thePinCodeMarketsCameraHelpShowsItsPictureAndCodeFoundGoesBackToTheCamera() {
        signIn(points = 0.0, settings = pinCodeMarket())
        val scanning = cameraAfterAScan()
        scanning.findViewById<View>(R.id.helpImageView)!!.performClick()
        idle()
        val help = fragments(scanning).filterIsInstance<NoWipesCodeHelpFragment>().single().requireView()
        assertTrue("the help shows no picture", help.findViewById<android.widget.ImageView>(R.id.scanWhereImageView)!!.drawable != null)
        help.findViewById<View>(R.id.codeFoundButton)!!.performClick()
        idle()
        assertTrue(fragments(scanning).none { it is NoWipesCodeHelpFragment && it.isAdded })
        assertTrue(fragments(scanning).any { it is ScanningCameraFragment && it.isVisible })
    }

    /**
     * A code that completes an activated cash-back offer shows the cash earned (PayPal not linked
     * yet) once the congratulations animation ends. The window shows as on a device (Robolectric
     * marks windows visible in its native graphics, as at the start), so the animation plays.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCodeThatCompletesACashOfferShowsTheCashEarned() {
        val member = signIn(points = 0.0, settings = """{"cashbackConfiguration": {"isFeatureEnabled": true, "currencySymbol": "zł"},
            ${preselector.drop(1)}""")
        fetchTexts()
        activate(member, "CASH5", 0)
        val scanning = openScanning()
        typeCode(scanning, "pclub0000004", "CashBackPaypalUnlinkedSuccessFragment")
        val success = fragments(scanning).first { it is CashBackPaypalUnlinkedSuccessFragment }.requireView()
        val cash = success.findViewById<TextView>(R.id.cashBackBalance)!!
        waitUntil { cash.text.isNotEmpty() }
        assertEquals("5 zł", cash.text.toString())
    }

    /** The dialog a refused code shows: its title, description and button keys. */
    private fun refusal(code: String): List<String> {
        val scanning = openScanning()
        typeCode(scanning, code, "ScanErrorDialogFragment")
        return screen(scanning)["ScanErrorDialogFragment"]!!.filter { it.startsWith("code_scanning_") }
    }

    @Test
    fun aRefusedCodeShowsItsErrorDialog() {
        val member = signIn(points = 0.0, settings = preselector)
        backend.productCodes["PCLUB0000009"] = 10
        backend.scannedCodes["PCLUB0000002"] = "someone-else"
        assertEquals(listOf("code_scanning_error_invalid_code_camera_text", "code_scanning_error_invalid_code_camera_description",
            "code_scanning_error_invalid_code_camera_action_button"), refusal("PCLUB0000099"))
        assertEquals(listOf("code_scanning_error_code_already_used_text", "code_scanning_error_code_already_used_description",
            "code_scanning_try_a_new_code"), refusal("PCLUB0000002"))
        synchronized(backend) { repeat(5) { backend.book(member, 10.0, "transaction", "LIMIT$it", "Product code") } }
        assertEquals(listOf("code_scanning_error_daily_scan_limit_text", "code_scanning_error_daily_scan_limit_description",
            "code_scanning_error_daily_scan_limit_cta"), refusal("PCLUB0000009"))
        assertEquals(mapOf("PCLUB0000002" to "someone-else"), backend.scannedCodes)
        assertEquals(50.0, member.points, 0.0)
    }

    /** The QR sticker opens the camera, which asks for the camera permission; refused, the missing-permission screen shows. */
    @Test
    fun theCameraAsksForItsPermissionAndARefusalShowsTheMissingPermissionScreen() {
        signIn(points = 0.0, settings = preselector)
        val scanning = openScanning()
        pick(scanning, 0)
        val request = shadowOf(scanning).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        scanning.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val shown = screen(scanning).keys
        assertTrue(shown.toString(), "CameraPermissionMissingFragment" in shown)
        assertTrue(shown.toString(), "ScanningCameraFragment" !in shown)
    }

    @Test
    fun withThePermissionGrantedTheCameraOpens() {
        signIn(points = 0.0, settings = preselector)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val scanning = openScanning()
        pick(scanning, 0)
        waitFor { fragments(scanning).filterIsInstance<ScanningCameraFragment>().single().requireView().findViewById<CameraView>(R.id.cameraView)!!.isOpened }
        val camera = fragments(scanning).filterIsInstance<ScanningCameraFragment>().single()
        assertTrue(camera.requireView().findViewById<CameraView>(R.id.cameraView)!!.isOpened)
    }

    /** "Can't find the code?" on the code entry that the camera's type-in control opens shows the code help. */
    @Test
    fun theCodeEntrysHelpLinkShowsTheCodeHelp() {
        signIn(points = 0.0, settings = preselector)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val scanning = openScanning()
        pick(scanning, 1)
        fragments(scanning).filterIsInstance<ScanningCameraFragment>().single().requireView().findViewById<View>(R.id.manualEntryImageView)!!.performClick()
        idle()
        fragments(scanning).filterIsInstance<ScanningManualEntryFragment>().single { it.parentFragment == null }.requireView()
            .findViewById<View>(R.id.tapForHelpTextView)!!.performClick()
        idle()
        assertTrue(screen(scanning).keys.toString(), "CodeHelpContainerFragment" in screen(scanning).keys)
    }

    /**
     * In real-time recognition the QR sticker's camera reads the code on the picture it sees, and it is credited;
     * "Scan another code" back at the preselector, the QR sticker picked again opens the real-time
     * camera (as the sticker is now selected), which reads the second picture too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inRealTimeRecognitionTheCameraReadsTheQrCodeAndItIsCredited() {
        val member = signIn(points = 0.0, settings = preselector.replaceFirst("{\"abbyySDKConfiguration\": {",
            "{\"abbyySDKConfiguration\": {\"codeRecognition\": \"REALTIME\", "))
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(CameraPicture.PROPERTY, CodeReadingTest.qrPicture(folder.root, "PCLUB0000004").path)
        try {
            val scanning = openScanning()
            pick(scanning, 0)
            waitUntil { "ScanningSuccessGiftBoxFragment" in screen(scanning).keys }
            assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
            assertEquals("250", screen(scanning)["ScanningSuccessGiftBoxFragment"]!![0])
            scanning.findViewById<View>(R.id.scanAnotherCodeButton)!!.performClick()
            idle()
            System.setProperty(CameraPicture.PROPERTY, CodeReadingTest.qrPicture(folder.root, "PCLUB0000005").path)
            pick(scanning, 0)
            waitUntil { backend.scannedCodes.containsKey("PCLUB0000005") && "ScanningSuccessGiftBoxFragment" in screen(scanning).keys }
            assertEquals(member.id, backend.scannedCodes["PCLUB0000005"])
            assertEquals(750.0, member.points, 0.0)
        } finally {
            System.clearProperty(CameraPicture.PROPERTY)
        }
    }

    /** The always-on scan link's reference (home's deep link, HomeActivity.openAlwaysOnScan) is validated at the backend, which credits it. */
    @Test
    fun anAlwaysOnScanReferenceIsValidatedAndTheSuccessScreenShowsThePoints() {
        val member = signIn(points = 0.0, settings = """{"backendReInventionAlwaysOnScan": {"beriBaseURL": "http://localhost:8089",
            "alwaysOnScan": {"isEnabled": true}}}""")
        val home = home("always_on_scan_success", "alwaysOnRef" to "pclub0000004")
        val scanning = follow(home, ScanningActivity::class.java)
        assertTrue(fragments(scanning).any { it is ScanValidationFragment })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { "ScanningSuccessGiftBoxFragment" in screen(scanning).keys }
        assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
        assertEquals(250.0, member.points, 0.0)
        assertEquals("250", screen(scanning)["ScanningSuccessGiftBoxFragment"]!![0])
    }
}
