/*
 * Keeps club details offers between loading and display. updateOffers splits a response's
 * clubDetailsOffers into main and sub offer lists, and updateExplorePampersClub stores a
 * response's items. The getters and has-checks then read those lists back for the screens. All
 * state lives in one wrapper per presenter instance, so reading before any update gives empty
 * lists.
 */
package com.evriren.pgapp.pgapplication.ui.clubdetails

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem
import com.evriren.pgapp.api.responses.ValueAdvertiseResponse
import com.evriren.pgapp.pgapplication.utilities.extensions.hasElements
import javax.inject.Inject

class ClubDetailsPresenter @Inject constructor() {
    private var dataWrapper = ClubDetailsDataWrapper()

    companion object {
        private const val MAIN_OFFER_TYPE = "main_offer"
        private const val SUB_OFFER_TYPE = "sub_offer"
    }
    fun updateOffers(valueAdvertiseResponse: ValueAdvertiseResponse) {
        dataWrapper.apply {

            // When hasElements rejects the offers, the previous lists are kept, not cleared.
            if (valueAdvertiseResponse.clubDetailsOffers.hasElements()) {
                // Each list is sorted by ascending order, and offers of any other type are left
                // out of both; for example, sub offers with orders 3 and 1 come back as 1 then 3.
                mainOffersList = valueAdvertiseResponse.clubDetailsOffers.filter {
                    it.offerType.equals(MAIN_OFFER_TYPE)
                }.sortedBy { it.order }
                subOffersList = valueAdvertiseResponse.clubDetailsOffers.filter {
                    it.offerType.equals(SUB_OFFER_TYPE)
                }.sortedBy { it.order }

            }

        }
    }

    fun getExplorePampersClubList(): List<ValueAdvertiseItem> {
        return dataWrapper.explorePampersClubList
    }
    /**
     * Gives null when there is no main offer.
     */
    fun getFirstMainOffer() = dataWrapper.mainOffersList.firstOrNull()

    fun getSubOffers() = dataWrapper.subOffersList

    /**
     * Both lists must pass hasElements; having main offers alone is not enough.
     */
    fun hasAllOffers() =
        dataWrapper.mainOffersList.hasElements() && dataWrapper.subOffersList.hasElements()

    fun hasExplorePampersClub() =
        dataWrapper.explorePampersClubList.hasElements()

    fun updateExplorePampersClub(valueAdvertiseResponse: ValueAdvertiseResponse) {
        dataWrapper.apply {
            // A null items list resets the list to empty.
            explorePampersClubList = valueAdvertiseResponse.items ?: listOf()
        }
    }
}
