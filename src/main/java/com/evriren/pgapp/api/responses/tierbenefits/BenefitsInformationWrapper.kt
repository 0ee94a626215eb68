/*
 * Mutable row holding a benefit's text, tier, points and title, plus a header flag, colour, icon
 * and title.
 */
package com.evriren.pgapp.api.responses.tierbenefits

data class BenefitsInformationWrapper(
    var benefit: String? = "",
    var tier: Int = 0,
    var points: Int = 0,
    var title: String? = "",
    var isHeader: Boolean = false,
    var headerTextColor: Int = 0,
    var headerIconDrawable: Int = 0,
    var headerTitle: String? = ""
)
