package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo

/**
 * States of the promo section
 *
 */
sealed class PromoState {

    /**
     * Init
     *
     */
    object PromoStateIdle : PromoState()

    /**
     * Loading
     *
     */
    object PromoStateLoading : PromoState()

    /**
     * Ready
     *
     */
    object PromoStateSuccess : PromoState()

    /**
     * Error
     *
     */
    object PromoStateError : PromoState()

    /**
     * Empty
     *
     */
    object PromoStateEmpty : PromoState()
}
