/*
 * Covers the T-shirt gift flow for a member with one booked product-code transaction and the gift
 * feature switched on in settings. openDeliveryAddress opens home on the gift route, waits for the
 * first baby row and taps it. It fills the baby's details, confirms the date picker's preselected
 * date, previews the shirt and accepts the summary, returning the home activity and the
 * delivery-address view. fillAddress types a full address with the given postal code and submits
 * it. One test expects exactly one stored order carrying that postal code; the other gives a
 * postal code the form refuses and expects no order and the validation message.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evriren.pgapp.pgapplication.ui.common.components.CustomEditTextField
import com.evriren.pgapp.pgapplication.ui.common.components.EditTextWithValidationField
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.RemoteConfigSettings
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.home
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.idle
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.waitFor
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.shown
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.signIn
import com.evriren.pgapp.pgapplication.ui.redemption.RewardsScreens.texts
import com.evriren.pgapp.pgapplication.ui.tshirtgift.babydetails.BabyDetailsFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting.BabyListingFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.ordersuccess.OrderSuccessFragment
import com.evriren.pgapp.pgapplication.ui.tshirtgift.tshirtsummary.ShirtDetailsSummaryFragment
import com.pg.clubpampers.android.pl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The T-shirt gift from the app's start: a member who scanned a code opens the gift's deep link,
 * picks the baby, previews the T-shirt, gives the delivery address and orders it; the backend
 * stand-in keeps the order.
 */
@RunWith(RobolectricTestRunner::class)
class TShirtGiftJobsTest {

    @After
    fun tearDown() = RemoteConfigSettings.reset()

    /** Opens the gift's link as a member who scanned a code, picks the baby and previews the T-shirt, up to the delivery address. */
    private fun openDeliveryAddress(): Pair<HomeActivity, View> {
        // The settings JSON turns the T-shirt gift feature on for this member; the booked
        // transaction below makes them a member who has scanned a code.
        val member = signIn(points = 0.0, settings = """{"germanTshirtConfiguration": {"isFeatureEnabled": true}}""")
        RewardsScreens.backend.book(member, 40.0, "transaction", "PCLUB0000001", "Product code")
        val home = home("gifting_t_shirt")
        // The baby list loads asynchronously, so the wait lasts until position 0 has a laid-out
        // row to tap.
        waitFor { shown<BabyListingFragment>(home).requireView().findViewById<RecyclerView>(R.id.babyListingRecyclerView)!!.findViewHolderForAdapterPosition(0) != null }

        val listing = shown<BabyListingFragment>(home).requireView()
        val babies = listing.findViewById<RecyclerView>(R.id.babyListingRecyclerView)!!
        babies.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val details = shown<BabyDetailsFragment>(home).requireView()
        // The baby form's fields are found by tag, and only these three text fields are filled
        // before the birthday.
        details.findViewWithTag<CustomEditTextField>("firstName")!!.setText("Ola")
        details.findViewWithTag<CustomEditTextField>("cityName")!!.setText("Berlin")
        details.findViewWithTag<CustomEditTextField>("hospitalName")!!.setText("Charite")
        // The birthday field opens a material date picker, shown as a dialog fragment under the
        // tag "MaterialDatePicker" in the details fragment's parent manager.
        details.findViewById<View>(R.id.childBirthdayPicker)!!.performClick()
        idle()
        val picker = shown<BabyDetailsFragment>(home).parentFragmentManager.findFragmentByTag("MaterialDatePicker") as DialogFragment
        // Confirming without choosing a day accepts whatever date the picker opened on.
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        idle()
        // Each step below waits with idle() so the next fragment is shown before its views are
        // looked up.
        details.findViewById<View>(R.id.letsPreviewTShirtButton)!!.performClick()
        idle()
        shown<ShirtDetailsSummaryFragment>(home).requireView().findViewById<View>(R.id.doneBtn)!!.performClick()
        idle()

        return home to shown<GiftTshirtDeliveryAddressFragment>(home).requireView()
    }

    /**
     * Fills every address field with fixed values, so the two tests differ only in the postal
     * code, then presses save.
     */
    private fun fillAddress(address: View, postalCode: String) {
        fun type(id: Int, text: String) = address.findViewById<EditTextWithValidationField>(id)!!.setText(text)
        type(R.id.firstNameEditText, "Anna")
        type(R.id.lastNameEditText, "Nowak")
        type(R.id.addressLine1EditText, "Polna")
        type(R.id.addressLine2EditText, "5")
        type(R.id.postalCodeEditText, postalCode)
        type(R.id.townCityEditText, "Berlin")
        type(R.id.phoneNumberEditText, "+4930123456")
        address.findViewById<View>(R.id.saveAndContinueBtn)!!.performClick()
    }

    @Test
    fun aMemberOrdersTheTShirtForTheirBaby() {
        val (home, address) = openDeliveryAddress()
        fillAddress(address, "10115")
        // Reads the order map under a lock on the backend object; the wait ends only when exactly
        // one order is stored and the success screen shows text.
        waitFor { synchronized(RewardsScreens.backend) { (RewardsScreens.backend.extra["gift.tshirts"] as Map<*, *>).size == 1 }
            && texts(shown<OrderSuccessFragment>(home).requireView()).isNotEmpty() }

        @Suppress("UNCHECKED_CAST")
        val orders = RewardsScreens.backend.extra["gift.tshirts"] as Map<String, com.google.gson.JsonObject>
        // singleOrNull gives null for zero or several orders, and the error then shows the backend
        // log and the form's texts.
        val order = orders.values.singleOrNull() ?: throw AssertionError("no order: ${RewardsScreens.backend.log} ${texts(address)}")
        // The order keeps the address under shippingAddress, and the typed postal code is stored
        // as zip.
        assertEquals("10115", order.getAsJsonObject("shippingAddress").get("zip").asString)
        assertTrue(texts(shown<OrderSuccessFragment>(home).requireView()).isNotEmpty())
    }

    /** A postal code the form refuses keeps the form, with its error, and places no order (the order went out anyway, past the test above). */
    @Test
    fun aBadPostalCodeKeepsTheFormAndPlacesNoOrder() {
        val (home, address) = openDeliveryAddress()
        fillAddress(address, "ABC")
        idle(100)

        assertTrue(RewardsScreens.backend.log.toString(), (RewardsScreens.backend.extra["gift.tshirts"] as Map<*, *>?).isNullOrEmpty())
        assertTrue(texts(shown<GiftTshirtDeliveryAddressFragment>(home).requireView()).contains("tshirt_promo_add_delivery_address_postal_code_validation_error"))
    }
}
