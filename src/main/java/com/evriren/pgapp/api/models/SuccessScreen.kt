/*
 * Product section visibility, off by default, and its variant name, defaulting to variant_a.
 */
package com.evriren.pgapp.api.models

data class SuccessScreen(
    var showPampersProductSection: Boolean = false,
    var pampersProductSectionVariant: String = "variant_a"
)
