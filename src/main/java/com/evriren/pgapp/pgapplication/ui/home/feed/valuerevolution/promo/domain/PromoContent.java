/*
 * Read-only access to a promo's title and body text.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo.domain;

public interface PromoContent {
    String getTitle();

    String getBody();
}
