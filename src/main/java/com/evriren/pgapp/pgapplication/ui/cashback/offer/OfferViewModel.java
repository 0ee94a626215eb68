package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * Holds whether the cash back offers are visible. The injectable constructor lets the injector
 * create it.
 */
public class OfferViewModel extends ViewModel {

    private boolean visible;

    @Inject
    public OfferViewModel() {

    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
