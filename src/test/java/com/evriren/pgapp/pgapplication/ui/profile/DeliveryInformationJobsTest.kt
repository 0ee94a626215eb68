/*
 * Drives the profile tab's delivery form end to end against the backend that MemberSession starts.
 * setUp seeds a shipping address into the member's profile JSON before any screen is built, so the
 * form loads that address when it opens. Every test reaches the form through openForm(), which
 * waits for the delivery section to become visible before clicking into it. Assertions then read
 * both the form's fields and the backend's stored profile and request log. tearDown stops the
 * session after each test.
 */
package com.evriren.pgapp.pgapplication.ui.profile

import android.view.View
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.profile.MemberSession.idle
import com.google.gson.JsonParser
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendState

/**
 * The member's delivery information on the profile tab: the address the backend stand-in holds,
 * shown there and in its form; a postal code outside the market's pattern shows its error and
 * nothing is sent; deleting the address clears it at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryInformationJobsTest {
    private lateinit var backend: BackendState

    @Before
    fun setUp() {
        // The extra settings switch on delivery information for the profile screen. Without them,
        // the section that openForm() waits for would not turn visible.
        backend = MemberSession.start(""", "profileScreenConfiguration": {"enableDeliveryInformation": true}""")
        // The profile is changed while holding the backend's monitor, so the change cannot
        // interleave with other code that synchronizes on the same object.
        synchronized(backend) { backend.memberByEmail(MemberSession.EMAIL)!!.profile.add("shippingAddress", JsonParser.parseString(
            """{"firstName": "Anna", "lastName": "Nowak", "phone": "600100200", "zip": "00950", "city": "Warszawa",
            "addressLineOne": "Polna 5", "addressLineTwo": "m. 3", "state": "", "country": "PL"}""")) }
    }

    @After
    fun tearDown() = MemberSession.stop()

    /** The delivery form opened from the profile tab's delivery section. */
    private fun openForm(): View {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.openProfileSettings()
        // Polls until a ProfileViewFragment exists with its delivery section visible; a click any
        // earlier could find that section hidden.
        MemberSession.waitFor { MemberSession.fragments(home).any { it is ProfileViewFragment &&
            it.view?.findViewById<View>(R.id.deliveryInformationLayout)?.visibility == View.VISIBLE } }
        val profile = MemberSession.fragment<ProfileViewFragment>(home).requireView()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.deliveryInformationLayout)!!.visibility)
        profile.findViewById<View>(R.id.shippingInfoDetailsCTA)!!.performClick()
        idle()
        return MemberSession.fragment<UserDeliveryInformationFragment>(home).requireView()
    }

    private fun field(form: View, id: Int) = form.findViewById<EditTextWithValidationField>(id)!!

    @Test
    fun theAddressAtTheBackendIsShownAndDeletingItClearsItThere() {
        val form = openForm()
        // The fields fill in only after the form loads, so the zip and the first address line are
        // polled before the assertions.
        MemberSession.waitFor { field(form, R.id.zipCodeEditText).text.toString() == "00950" && field(form, R.id.addressLine1EditText).text.toString() == "Polna 5" }
        assertEquals("00950", field(form, R.id.zipCodeEditText).text.toString())
        assertEquals("Polna 5", field(form, R.id.addressLine1EditText).text.toString())
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.deleteAddressBtn)!!.visibility)

        form.findViewById<View>(R.id.deleteAddressBtn)!!.performClick()
        // Deletion counts as done once the stored zip is absent or JSON null; the elvis operator
        // turns a missing key into true.
        MemberSession.waitFor { backend.memberByEmail(MemberSession.EMAIL)!!.profile.getAsJsonObject("shippingAddress")["zip"]?.isJsonNull ?: true }
        val address = backend.memberByEmail(MemberSession.EMAIL)!!.profile.getAsJsonObject("shippingAddress")
        assertTrue(address.toString(), address["firstName"]?.isJsonNull ?: true)
        assertTrue(address.toString(), address["zip"]?.isJsonNull ?: true)
    }

    @Test
    fun aPostalCodeOutsideTheMarketsPatternShowsItsErrorAndNothingIsSent() {
        val form = openForm()
        val zip = field(form, R.id.zipCodeEditText)
        // The form's validation flags "00-95", so hasError is true once the looper has run.
        zip.setText("00-95")
        idle()
        assertTrue(zip.hasError())

        // The log is cleared so that only requests from the save click are checked. With an
        // invalid field, no updateProfile request goes out and the stored zip stays 00950.
        backend.log.clear()
        form.findViewById<View>(R.id.addAndUpdateAddressBtn)!!.performClick()
        idle()
        assertTrue(backend.log.toString(), backend.log.none { it.contains("updateProfile") })
        assertEquals("00950", backend.memberByEmail(MemberSession.EMAIL)!!.profile.getAsJsonObject("shippingAddress")["zip"].asString)
    }
}
