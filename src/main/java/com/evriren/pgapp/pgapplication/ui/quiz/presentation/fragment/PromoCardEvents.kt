package com.evriren.pgapp.pgapplication.ui.quiz.presentation.fragment

import androidx.lifecycle.MutableLiveData
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard

/**
 * What a finished quiz tells the home feed: the promo card it changed, and that the card is done.
 */
object PromoCardEvents {
    val promoCardLiveData = MutableLiveData<FeedPromoCard?>()
    val promoDismissedLiveData = MutableLiveData<Boolean>()
}
