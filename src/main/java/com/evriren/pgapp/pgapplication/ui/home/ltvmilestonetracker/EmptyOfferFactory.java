package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker;

import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.responses.EarnMechanismOffer;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper;

public final class EmptyOfferFactory {

    /**
     * Builds a placeholder offer on every call, both parts with all their default values.
     */
    public final EarnMechanismOfferDataWrapper createDefaultOffer() {
        EarnMechanismOfferDataWrapper offerWrapper = new EarnMechanismOfferDataWrapper(
                new EarnMechanismOffer(),
                new MilestoneCashBack()
        );
        return offerWrapper;
    }
}
