/*
 * Writes the home-feed and in-app-media view-model factories into a
 * BasePromoDetailsDialogFragment. Each method sets exactly one field and reads nothing else, so
 * they can be called in either order.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

import com.evriren.pgapp.pgapplication.ui.home.feed.HomeFeedViewModel;
import com.evriren.pgapp.pgapplication.ui.inappmedia.InAppMediaViewModel;

/**
 * One method per field, each writing a factory into BasePromoDetailsDialogFragment, so neither field
 * can be private.
 */
public abstract class PromoViewMembersInjector {
    public static void injectFeedViewModelFactory(BasePromoDetailsDialogFragment instance,
                                      HomeFeedViewModel.HomeFeedViewModelFactory feedViewModelFactory) {
        instance.feedViewModelFactory = feedViewModelFactory;
    }

    /**
     * Independent of injectFeedViewModelFactory; it touches only inAppViewModelFactory.
     */
    public static void injectInAppViewModelFactory(BasePromoDetailsDialogFragment instance,
                                        InAppMediaViewModel.InAppMediaViewModelFactory inAppViewModelFactory) {
        instance.inAppViewModelFactory = inAppViewModelFactory;
    }
}
