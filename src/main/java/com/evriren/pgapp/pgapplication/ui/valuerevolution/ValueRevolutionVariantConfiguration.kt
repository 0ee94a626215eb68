/*
 * Holds the variant and test name parsed from remote-config JSON by their serialized field names.
 */
package com.evriren.pgapp.pgapplication.ui.valuerevolution

import com.google.gson.annotations.SerializedName

data class ValueRevolutionVariantConfiguration(
    @SerializedName(value = "ab_test_variant")
    var variant: String = "",
    @SerializedName(value = "ab_test_name")
    private var testName: String = ""
) {
}
