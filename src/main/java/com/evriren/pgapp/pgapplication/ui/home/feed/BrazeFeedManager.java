/*
 * Wraps the Braze SDK for the home feed. Callers can subscribe and unsubscribe listeners for
 * content-card and feed updates, and can ask Braze to refresh either source. Braze then delivers
 * the resulting update events to the subscribed listeners. Each call looks up the Braze instance
 * from the injected application context instead of storing it.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.content.Context;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.braze.Braze;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.FeedUpdatedEvent;
import com.braze.events.IEventSubscriber;

import javax.inject.Inject;

public class BrazeFeedManager {
    private final Context context;

    @Inject
    public BrazeFeedManager(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Resolves the singleton again on every call, and each public method goes through it.
     */
    Braze getBraze() {
        return Braze.getInstance(context);
    }

    /**
     * Removal is per event class. A listener subscribed to both cards and feed must be removed
     * with both unsubscribe methods, passing the same instance that was subscribed.
     */
    public void unsubscribeContentCards(IEventSubscriber<ContentCardsUpdatedEvent> eventIEventSubscriber) {
        getBraze().removeSingleSubscription(eventIEventSubscriber, ContentCardsUpdatedEvent.class);
    }

    public void unsubscribeFeed(IEventSubscriber<FeedUpdatedEvent> eventIEventSubscriber) {
        getBraze().removeSingleSubscription(eventIEventSubscriber, FeedUpdatedEvent.class);
    }

    public void requestContentCardsRefresh2() {
        // Passing false asks Braze to fetch from the network rather than only from offline
        // storage.
        getBraze().requestContentCardsRefresh(false);
    }

    public void requestFeedRefresh2() {
        getBraze().requestFeedRefresh();
    }

    public void subscribeContentCards(IEventSubscriber<ContentCardsUpdatedEvent> subscriber) {
        getBraze().subscribeToContentCardsUpdates(subscriber);
    }

    public void subscribeFeed(IEventSubscriber<FeedUpdatedEvent> subscriber) {
        getBraze().subscribeToFeedUpdates(subscriber);
    }
}
