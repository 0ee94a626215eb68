package com.evriren.pgapp.pgapplication.ui.receiptscanning

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.evriren.pgapp.pgapplication.ui.qrscanning.MarketBuild
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.backend
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fetchTexts
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fragments
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitUntil
import com.google.gson.JsonObject
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.pg.clubpampers.android.pl.R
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
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import javax.imageio.ImageIO

class UsBuild : MarketBuild("US_UAT")

/**
 * Receipt scanning in the cash-back market (US): the welcome-receipt guide (as the home feed's
 * welcome-receipt card starts it) opens the welcome receipt's camera; the member picks the receipt's
 * picture from the gallery, the validation screen uploads it to the backend stand-in, which keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UsBuild::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiptScanJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun picture(width: Int, height: Int): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until height) for (x in 0 until width) image.setRGB(x, y, if (y % 40 < 4) 0 else 0xFFFFFF)
        return File(folder.root, "receipt-${width}x$height.png").also { ImageIO.write(image, "png", it) }
    }

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** The scanning screen as home opens it for a guide (BaseActivity.openScanning). */
    private fun openScanning(guide: String): ScanningActivity {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScanningActivity.startWithGuide(from, guide)
        return follow(from, ScanningActivity::class.java)
    }

    /** The welcome receipt's picture picked from the gallery; the validation screen once the upload has answered. */
    private fun sendWelcomeReceipt(receipt: File): ScanningActivity {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // As the home feed's welcome-receipt card opens it
        val scanning = openScanning("ARG_WELCOME_RECEIPT_FLOW_GUIDE_HOME")
        tap(scanning, R.id.welcomeReceiptScanRemindMeLaterTextView)
        tap(scanning, R.id.gallery_imageView)
        val picker = shadowOf(scanning).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The gallery hands back a content URI of its own for the picked picture
        val picked = Uri.parse("content://gallery.example/images/${receipt.name.hashCode() and 0xffff}")
        shadowOf(scanning.contentResolver).registerInputStream(picked, receipt.inputStream())
        shadowOf(scanning).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitUntil { scanning.findViewById<View>(R.id.receiptValidationButton)?.visibility == View.VISIBLE
            || scanning.supportFragmentManager.findFragmentByTag("ScanningLimitReachedDialog") != null }
        return scanning
    }

    @Test
    fun aWelcomeReceiptPickedFromTheGalleryIsUploadedAndKept() {
        val member = signIn(points = 0.0)
        val scanning = sendWelcomeReceipt(picture(800, 1200))
        assertEquals(listOf("ReceiptScanningValidationProgressFragment"),
            fragments(scanning).filter { it.isAdded && it.view != null }.map { it.javaClass.simpleName })
        assertEquals(View.VISIBLE, scanning.findViewById<View>(R.id.receiptValidationButton)!!.visibility)
        val receipt = member.transactions.single { it.get("type").asString == "receipt" }
        assertEquals("approved", receipt.get("status").asString)
        assertEquals(100.0, member.points, 0.0)
    }

    /** With the pictures sent in the request's body (the scan module's upload through the API off), the receipt is uploaded and kept too. */
    @Test
    fun aWelcomeReceiptSentInTheRequestBodyIsUploadedAndKept() {
        val member = signIn(points = 0.0, settings = """{"scanModuleConfig": "{\"imageUploadThroughApi\": false}"}""")
        val scanning = sendWelcomeReceipt(picture(800, 1200))
        assertEquals(View.VISIBLE, scanning.findViewById<View>(R.id.receiptValidationButton)!!.visibility)
        val receipt = member.transactions.single { it.get("type").asString == "receipt" }
        assertEquals("approved", receipt.get("status").asString)
        assertEquals(100.0, member.points, 0.0)
    }

    /** On a current Android the gallery needs no storage permission: its picker opens without it. */
    @Test
    fun theGalleryOpensWithoutTheStoragePermission() {
        signIn(points = 0.0)
        val scanning = openScanning("ARG_WELCOME_RECEIPT_FLOW_GUIDE_HOME")
        tap(scanning, R.id.welcomeReceiptScanRemindMeLaterTextView)
        tap(scanning, R.id.gallery_imageView)
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(scanning).nextStartedActivityForResult?.intent?.action)
    }

    /** A welcome receipt already scanned (the guide home opens for it) shows its notice, whose close button closes the screen. */
    @Test
    fun anAlreadyScannedWelcomeReceiptsNoticeClosesFromItsCloseButton() {
        signIn(points = 0.0)
        val scanning = openScanning("ARG_WELCOME_RECEIPT_FLOW_GUIDE_DEEP_LINK_ALREADY_SCANNED")
        tap(scanning, R.id.alreadyUsedImgClose)
        assertTrue(scanning.isFinishing)
    }

    /** A receipt too narrow to read (a strip) is rejected; once validated, the result push's link (home's last receipt result) opens its result. */
    @Test
    fun aRejectedReceiptShowsItsResult() {
        val member = signIn(points = 0.0)
        val scanning = sendWelcomeReceipt(picture(1600, 160))
        val receipt = member.transactions.single { it.get("type").asString == "receipt" }
        assertEquals("rejected", receipt.get("status").asString)
        tap(scanning, R.id.receiptValidationButton)
        while (System.currentTimeMillis() < receipt.get("validatedAt").asLong) Thread.sleep(100)
        val home = home("last_scan_receipt_result")
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(home).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); idle(5)
        }
        val result = follow(home, ScanningActivity::class.java)
        waitFor { fragments(result).filter { it.isAdded && it.view != null }.singleOrNull { it.javaClass.simpleName == "ReceiptScanningResultFragment" }?.let {
            texts(it.requireView()).containsAll(listOf("receipt_validation_in_app_popup_scan_failed_title", "receipt_scan_image_too_small_title")) } == true }
        val shown = fragments(result).filter { it.isAdded && it.view != null }
        assertEquals(listOf("ReceiptScanningResultFragment"), shown.map { it.javaClass.simpleName })
        val said = texts(shown.single().requireView())
        assertEquals(true, said.contains("receipt_validation_in_app_popup_scan_failed_title"))
        assertEquals(true, said.contains("receipt_scan_image_too_small_title"))
        assertEquals(0.0, member.points, 0.0)
    }

    /** A member who has sent the day's three receipts is refused a fourth: the limit dialog shows, nothing is kept. */
    @Test
    fun aReceiptOverTheDailyLimitShowsTheLimitDialog() {
        val member = signIn(points = 0.0)
        val today = List(3) { JsonObject().apply { addProperty("type", "receipt"); addProperty("time", Instant.now().toString()) } }
        synchronized(backend) { backend.extra["receipts"] = hashMapOf(member.id to today.toMutableList()) }
        fetchTexts()
        val scanning = sendWelcomeReceipt(picture(800, 1200))
        val dialog = scanning.supportFragmentManager.findFragmentByTag("ScanningLimitReachedDialog")!!
        val shown = texts(dialog.requireView())
        assertEquals(true, shown.contains("receipt_scan_daily_limit_reached_title"))
        // the message, with the day a receipt may be sent again, then "Close" on the button
        val tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).toString()
        assertEquals(shown.toString(), true, shown.indexOfFirst { it.contains(tomorrow) } in 0 until shown.indexOf("Close"))
        assertEquals(View.GONE, scanning.findViewById<View>(R.id.receiptValidationButton)!!.visibility)
        assertEquals(0.0, member.points, 0.0)
    }
}
