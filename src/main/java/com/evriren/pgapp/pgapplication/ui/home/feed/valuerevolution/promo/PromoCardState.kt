/*
 * Four singleton states for a promo card: hidden, loading, loaded or failed.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

sealed class PromoCardState {
    object HiddenState: PromoCardState()
    object LoadingState: PromoCardState()
    object LoadedState: PromoCardState()
    object ErrorState: PromoCardState()
}
