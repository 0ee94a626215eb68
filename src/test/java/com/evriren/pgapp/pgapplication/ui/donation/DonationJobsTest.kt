/*
 * Checks that, with the donation feature switched on and a donation campaign at the backend, a
 * code typed into the scanning screen's manual entry leads to the charity donation success
 * fragment, and that the donated-points text shows an image span where the translation had its
 * [COIN_ICON] marker. The sign-in, text loading, activity following and waiting helpers all come
 * from RewardsScreens.
 */
package com.evriren.pgapp.pgapplication.ui.donation

import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evriren.pgapp.pgapplication.ui.qrscanning.CanadaBuild
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.backend
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fetchTexts
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.follow
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.fragments
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitUntil
import com.evriren.pgapp.pgapplication.ui.scanning.ScanningActivity
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The donation success job: with the donation feature on, a pack's code typed on QR scanning's
 * manual entry (a market with the QR update flow) during a donation campaign at the backend shows
 * the charity donation success screen instead of the plain thank-you, the coin icon in place of
 * its marker in the donated points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CanadaBuild::class)
class DonationJobsTest {

    /**
     * The !! fails the test at once if the screen has no view with this id, and idle() lets the
     * click's posted work run before the next step.
     */
    private fun tap(activity: FragmentActivity, id: Int) {
        activity.findViewById<android.view.View>(id)!!.performClick()
        idle()
    }

    @Test
    fun aCodeScannedDuringADonationCampaignShowsTheDonationSuccess() {
        // The member starts with zero points, and the settings JSON turns on only the donation
        // feature.
        signIn(points = 0.0, settings = """{"donationFeatureConfiguration": {"isFeatureEnabled": true}}""")
        // The write holds backend's monitor so it cannot interleave with other code that locks
        // backend.
        synchronized(backend) { backend.extra["donationCampaign"] = JsonParser.parseString("""{"campaign": "Packs for preemies", "pointsPerScan": 10}""") }
        // Each translation table in this map gets the donation line with its marker, so whichever
        // table the app reads carries it. fetchTexts() then loads the edited texts.
        backend.translations[""]!!.values.forEach { it["qr_scanning_thankyou_donation_points_information"] = "Thank you for donating [COIN_ICON]" }
        fetchTexts()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScanningActivity.start(from)
        // follow() takes the ScanningActivity that `from` started and runs it, so the taps below
        // act on its views.
        val scanning = follow(from, ScanningActivity::class.java)
        tap(scanning, R.id.letsScanBtn)
        tap(scanning, R.id.cameraPermissionTypeButton)
        scanning.findViewById<EditText>(R.id.manualEntryInput)!!.setText("pclub0000004")
        tap(scanning, R.id.submitCodeImageButton)
        // The result arrives from another thread, so the check polls until the success fragment is
        // added and has its view.
        waitUntil { fragments(scanning).any { it.isAdded && it.view != null && it.javaClass.simpleName == "CharityDonationSuccessFragment" } }

        // Only added fragments with views are listed, and the list doubles as the failure message.
        val shown = fragments(scanning).filter { it.isAdded && it.view != null }.map { it.javaClass.simpleName }
        assertTrue(shown.toString(), shown.contains("CharityDonationSuccessFragment"))
        val donated = scanning.findViewById<TextView>(R.id.scanGeneratedDonation)!!.text
        // An ImageSpan anywhere in the text shows that the marker was swapped for the icon rather
        // than left as plain text.
        assertTrue(donated.toString(), donated is Spanned && donated.getSpans(0, donated.length, ImageSpan::class.java).isNotEmpty())
    }
}
