/*
 * Pairs an earn mechanism offer with a milestone cash-back; both default to new empty instances,
 * so a caller can leave out either one.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution

import com.evriren.pgapp.api.models.MilestoneCashBack
import com.evriren.pgapp.api.responses.EarnMechanismOffer

data class EarnMechanismOfferDataWrapper(
    val earnMechanismOffer: EarnMechanismOffer = EarnMechanismOffer(),
    val milestone: MilestoneCashBack = MilestoneCashBack(),
)
