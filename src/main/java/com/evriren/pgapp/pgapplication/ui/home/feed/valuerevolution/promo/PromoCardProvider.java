/*
 * A raw javax.inject Provider that adds no members of its own.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

import javax.inject.Provider;

public interface PromoCardProvider extends Provider {
}
