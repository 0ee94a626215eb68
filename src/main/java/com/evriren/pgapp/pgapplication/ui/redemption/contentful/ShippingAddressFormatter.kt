/*
 * Formats the shipping city, state and zip into one line. The layout depends on the catalogue's
 * orderSummaryMarketFormat, with separate formats for US and CA and a fallback for any other
 * value.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful

import com.evriren.pgapp.api.models.ShippingAddress
import com.evriren.pgapp.pgapplication.ui.SplashState
import com.evriren.pgapp.pgapplication.utilities.extensions.isNonEmpty
import javax.inject.Inject

class ShippingAddressFormatter @Inject constructor(
    private val globalData: SplashState,
    private val catalogueConfigurationProvider: CatalogueConfigurationProvider
) {

    /**
     * Captured once at construction; later profile changes are not seen unless updateAddress
     * replaces it.
     */
    private var shippingAddress: ShippingAddress? = globalData.profile?.shippingAddress

    private fun formatUs(city: String, state: String, zip: String): String {
        // Example: Austin, TX, 78701 gives "Austin, TX 78701"; with an empty state it gives
        // "Austin, 78701".
        return if (state.isNonEmpty()) "$city, $state $zip" else "$city, $zip"
    }

    private fun formatCanadian(city: String, state: String, zip: String): String {
        // Two spaces come before the postal code, unlike in the US format.
        return if (state.isNonEmpty()) "$city $state  $zip" else "$city  $zip"
    }

    private fun formatDefault(city: String, zip: String): String {
        return "$zip $city"
    }

    fun formatAddress(): String? {
        // Returns null when no address is set; a missing city, state or zip becomes an empty
        // string instead.
        return shippingAddress?.let {
            val city = it.city.orEmpty()
            val state = it.state.orEmpty()
            val zip = it.zip.orEmpty()
            when (catalogueConfigurationProvider.getCatalogueConfiguration().orderSummaryMarketFormat) {
                "US" -> formatUs(city, state, zip)
                "CA" -> formatCanadian(city, state, zip)
                else -> formatDefault(city, zip)
            }
        }
    }

    fun updateAddress(address: ShippingAddress) {
        this.shippingAddress = address
    }

}
