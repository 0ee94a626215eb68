package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provider that builds a new PromoVideoCacheProvider from the supplied Context on each get().
 */
public final class PromoContextFactory implements Provider {

    private final Provider contextProvider;

    public PromoContextFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PromoVideoCacheProvider get() {
        // The cast throws ClassCastException if the provider yields something other than a
        // Context.
        return newInstance((Context) contextProvider.get());
    }

    public static PromoContextFactory create(Provider contextProvider) {
        return new PromoContextFactory(contextProvider);
    }

    public static PromoVideoCacheProvider newInstance(Context context) {
        return new PromoVideoCacheProvider(context);
    }
}
