package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * Holds no state. The injectable constructor lets the injector create it.
 */
public class OfferViewModel extends ViewModel {

    @Inject
    public OfferViewModel() {

    }

}
