package com.evriren.pgapp.pgapplication.ui.scanning.newscansize

import androidx.annotation.StringRes

/**
 * Holds the texts for one size bonus card, plus a string resource whose value is used as the
 * subtitle's font asset path.
 */
data class GrowingSizeBonusCard(
    val growingSizeCardTopIcon: String,
    val growingSizeCardTitle: String,
    val growingSizeCardSubTitle: String,
    val growingSizeCardCTAText: String,
    @StringRes val fontResource: Int,
)
