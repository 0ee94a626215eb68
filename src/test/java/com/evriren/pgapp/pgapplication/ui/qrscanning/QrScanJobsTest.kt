package com.evriren.pgapp.pgapplication.ui.qrscanning

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraFragment
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateCameraPermissionMissingFragment
import com.evriren.pgapp.pgapplication.ui.qrscanning.updateflow.QRScanningUpdateHelpOverlayFragment
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.backend
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fragments
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.camera.CameraPicture
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * QR scanning's update flow, in a market that has it (Canada, where scanning opens at the QR help
 * overlay): the overlay leads on to the camera-permission-missing screen, then to the camera, which
 * reads the pack's QR code from the picture it sees and sends it to the backend stand-in. A member
 * who ticks "don't show again" on the overlay opens scanning at the no-wipes preselector next time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CanadaBuild::class)
class QrScanJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        System.clearProperty(CameraPicture.PROPERTY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        RemoteConfigSettings.reset()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }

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

    /** The camera sees a pack's QR code carrying the given text. */
    private fun cameraSees(text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        val image = BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 400) for (x in 0 until 400) image.setRGB(x, y, if (matrix.get(x, y)) 0 else 0xffffff)
        val file = File(folder.root, "qr.png")
        ImageIO.write(image, "png", file)
        System.setProperty(CameraPicture.PROPERTY, file.path)
    }

    @Test
    fun theCameraReadsThePacksQrCodeAndTheBackendCreditsIt() {
        val member = signIn(points = 0.0)
        cameraSees("PCLUB0000004")
        val scanning = openScanning()
        assertEquals(listOf("QRScanningUpdateHelpOverlayFragment"), shown(scanning))
        tap(scanning, R.id.letsScanBtn)
        assertEquals(listOf("QRScanningUpdateCameraPermissionMissingFragment"), shown(scanning))
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        tap(scanning, R.id.cameraPermissionEnableButton)
        println("CAMERA " + shown(scanning))
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            idle(2)
        }
        println("AFTER " + fragments(scanning).filter { it.isAdded && it.view != null }.associate { it.javaClass.simpleName to texts(it.requireView()) })
        assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
        assertEquals(250.0, member.points, 0.0)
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
        println("TYPED " + fragments(scanning).filter { it.isAdded && it.view != null }.associate { it.javaClass.simpleName to texts(it.requireView()) })
        assertEquals(member.id, backend.scannedCodes["PCLUB0000004"])
        assertEquals(250.0, member.points, 0.0)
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
