/*
 * Supplies height picker bounds. While the enabled flag is off, the fixed range 0 to 99 is
 * returned; after setConfigEnabled(true), both bounds come from the gifting T-shirt configuration.
 */
package com.evriren.pgapp.pgapplication.ui.common

import com.evriren.pgapp.api.models.tshirt.GiftingTShirtConfiguration
import com.evriren.pgapp.pgapplication.ui.tshirtgift.config.GiftingTShirtConfigProvider

import javax.inject.Inject

class GiftingHeightPicker @Inject constructor(
    private val configProvider: GiftingTShirtConfigProvider
) {

    private var configEnabled = false

    /**
     * Fetched anew on every access, so provider changes take effect without recreating this
     * object.
     */
    private val config: GiftingTShirtConfiguration
        get() = configProvider.getConfiguration()

    val maxHeight: Int
        get() {
            return if (configEnabled)
                config.heightPickerMaxValue
            else
                99
        }

    val minHeight: Int
        get() {
            return if (configEnabled)
                config.heightPickerMinValue
            else
                0
        }

    fun setConfigEnabled(enabled: Boolean) {
        configEnabled = enabled
    }

}
