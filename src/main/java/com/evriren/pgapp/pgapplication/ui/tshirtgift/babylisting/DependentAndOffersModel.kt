/*
 * Bundles the dependents, the offers and the listing texts and visibilities; every field is
 * mutable and defaults to null.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.babylisting

import com.evriren.pgapp.api.models.Dependent
import com.evriren.pgapp.api.models.offers.Offers

data class DependentAndOffersModel(
    var dependent: List<Dependent>? = null,
    var offers: Offers? = null,
    var babyListingTranslationModel: DependentListingTextAndVisibilityModel? = null
)
