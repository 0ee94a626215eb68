/*
 * Builds a PromoVideoCacheProvider from a Context fetched from the wrapped provider on each get,
 * so every call yields a new cache provider.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

import android.content.Context;

import javax.inject.Provider;

public final class PromoVideoCacheProviderFactory implements Provider {

    private final Provider contextProvider;

    public PromoVideoCacheProviderFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PromoVideoCacheProvider get() {
        // The untyped value is cast to Context and fails with a ClassCastException if it is
        // anything else.
        return newInstance((Context) contextProvider.get());
    }

    public static PromoVideoCacheProviderFactory create(Provider contextProvider) {
        return new PromoVideoCacheProviderFactory(contextProvider);
    }

    public static PromoVideoCacheProvider newInstance(Context context) {
        return new PromoVideoCacheProvider(context);
    }
}
