/*
 * Read-only contract exposing a product's or screen's attributes for analytics: names, flags,
 * pricing, counts and lists. getAttributes and getItems return raw HashMap and List types, so
 * their element types are not checked at compile time.
 */
package com.pg.analytics;

import java.util.HashMap;
import java.util.List;

public interface ProductData {
    String getScreenName();

    /**
     * Returns a boxed Boolean, unlike the other flags, so callers must handle null before
     * unboxing.
     */
    Boolean getOptInFlag();

    String getPageType();

    boolean isCheckout();

    String getProductName();

    boolean isMember();

    String getCategory();

    boolean isSale();

    boolean isNew();

    String getSku();

    String getColor();

    int getQuantity();

    boolean isInStock();

    String getSize2();

    String getAdhocOfferName();

    String getSpecialPin();

    String getBrandName();

    boolean isGift();

    HashMap getAttributes();

    String getSubtitle();

    String getId();

    List getItems();

    String getCurrencyCode();

    boolean isActive();

    String getName();

    String getImageUrl();

    boolean isFeatured();

    int getRank();

    int getCount();

    boolean isVisible();

    boolean isEnabled();

    String getUrl();

    String getType3();

    double getPrice();

    String getTag();

    String getLabel();

    boolean isRecommended();

    String getCode();

    boolean isOnSale();

    String getRegion();

    double getDiscount();

    double getWeight();

    int getPoints();

    boolean isTaxable();

    boolean isExpired();

    double getTotal();
}
