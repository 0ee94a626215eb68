package com.evriren.pgapp.pgapplication.ui.home.ltvmilestonetracker;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.EarnMechanismOfferDataWrapper;

import javax.inject.Provider;

/**
 * Holds the static method that supplies the placeholder offer; each call builds a fresh offer.
 */
public abstract class EmptyOfferProvider implements Provider {

    public static EarnMechanismOfferDataWrapper provideDefaultOffer(EmptyOfferFactory emptyOfferFactory) {
        // The factory result is passed through Preconditions.checkNotNullFromProvides and then cast
        // back to the wrapper type.
        return (EarnMechanismOfferDataWrapper) dagger.internal.Preconditions.checkNotNullFromProvides(emptyOfferFactory.createDefaultOffer());
    }
}
