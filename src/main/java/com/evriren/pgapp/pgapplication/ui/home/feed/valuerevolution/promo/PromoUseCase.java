/*
 * A SingleLiveEvent with no members of its own, created through its empty @Inject constructor.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;

import javax.inject.Inject;

public final class PromoUseCase extends SingleLiveEvent {

    @Inject
    public PromoUseCase() {
    }
}
