package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker;

import com.evriren.pgapp.api.models.MilestoneCashBack;
import com.evriren.pgapp.api.responses.EarnMechanismOffer;
import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper;

public final class EmptyOfferFactory {

    /**
     * Builds a placeholder offer on every call: object fields null, booleans false and numbers
     * zero, apart from one integer argument in each constructor.
     */
    public final EarnMechanismOfferDataWrapper createDefaultOffer() {
        EarnMechanismOfferDataWrapper offerWrapper = new EarnMechanismOfferDataWrapper(
                new EarnMechanismOffer(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2097151,
                        null
                ),
                new MilestoneCashBack(
                        0.00,
                        null,
                        0,
                        0,
                        null,
                        false,
                        0,
                        null,
                        null,
                        false,
                        null,
                        0,
                        null,
                        false,
                        0L,
                        0L,
                        0L,
                        0,
                        262143,
                        null
                )
        );
        return offerWrapper;
    }
}
