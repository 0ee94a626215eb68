/*
 * A mutable holder for the club details offer lists; each list starts empty and the presenter
 * replaces it as a whole.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem

data class ClubDetailsDataWrapper(
    var mainOffersList: List<ValueAdvertiseItem> = listOf(),
    var subOffersList: List<ValueAdvertiseItem> = listOf(),
    var explorePampersClubList: List<ValueAdvertiseItem> = listOf(),
)
