/*
 * Looks up the test-group tag for the remotely configured variant, and returns an empty string
 * when no variant is set.
 */
package com.evriren.pgapp.pgapplication.ui.valuerevolution

import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupsConfigurationProvider
import javax.inject.Inject

class ValueRevolutionVariantResolver @Inject constructor(
    private val valueTestGroupsConfigurationProvider: ValueTestGroupsConfigurationProvider,
    private val valueRevolutionVariantConfigProvider: ValueRevolutionVariantConfigProvider
) {

    fun resolveVariantGroup(): String {
        val variant = valueRevolutionVariantConfigProvider.getVariant()
        // Skips the lookup when the variant is empty, as it is in the default configuration.
        if (variant.isEmpty()) {
            return ""
        }

        return valueTestGroupsConfigurationProvider.findTagByVariant(variant)
    }
}
