/*
 * Gson maps the snake_case JSON keys onto three mutable strings: A/B test name, variant and user
 * tag; each defaults to empty.
 */
package com.evriren.pgapp.api.models.valuetestgroups

import com.google.gson.annotations.SerializedName

data class ValueTestVariantConfiguration(
    @SerializedName("ab_test_name")
    var abTestName: String = "",

    @SerializedName("ab_test_variant")
    var abTestVariant: String = "",

    @SerializedName("user_tag")
    var userTag: String = "",
)
