package com.evriren.pgapp.api.responses

import com.evriren.pgapp.api.models.offers.Offers

/**
 * The cashback offers open to the member.
 */
class OffersResponse {
    var offers: List<Offers>? = null
}
