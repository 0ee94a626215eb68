/*
 * Pairs a cash-back offer result state with an untyped payload; both fields are mutable, and
 * setStateAndData replaces them together in one call.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer

data class OfferCashBackApiResultStateWithData(var state: OfferCashBackApiResultState, var data: Any?) {
    enum class OfferCashBackApiResultState {
        EMPTY_CARDS,
        API_FAILURE,
        WITHOUT_MILESTONE_TRACKER,
        WITH_MILESTONE_TRACKER
    }

    fun setStateAndData(state: OfferCashBackApiResultState, data: Any?) {
        this.state = state
        this.data = data
    }
}
