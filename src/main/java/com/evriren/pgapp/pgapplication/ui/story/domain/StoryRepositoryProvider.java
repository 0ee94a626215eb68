package com.evriren.pgapp.pgapplication.ui.story.domain;

import com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.FeedPromoCard;

import javax.inject.Provider;

/**
 * Supplies the card that closes the carousel once every story has been seen.
 */
public interface StoryRepositoryProvider extends Provider<FeedPromoCard> {

}
