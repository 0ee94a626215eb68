/*
 * Keeps offer-screen state in the inherited key-value store under fixed string keys: the selected
 * tab, two navigation flags and a list of redeemed offer codes. Each getter falls back to 0, false
 * or an empty list when nothing is stored. Redeemed codes build up by reading the stored list,
 * appending one code and writing the list back.
 */
package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfferPreferences extends KeyValueStore {

    private static final String REDEEMED_OFFERS_KEY = "redeemed_offers";
    private static final String OFFER_CUURENT_TAB_ITEM_KEY = "offer_cuurent_tab_item_key";
    private static final String OFFERS_NAVIGATION_FROM_CASH_SUCCESS = "offers_navigation_from_cash_success";
    private static final String NAVIGATE_FROM_PROFILE = "navigate_from_profile";

    @Inject
    public OfferPreferences() {

    }

    public void setCurrentTab(int currentTab) {
        putValue(OFFER_CUURENT_TAB_ITEM_KEY, currentTab);
    }

    public int getCurrentTab() {
        // With nothing stored the first tab, 0, is reported. A stored value is cast to int, so it
        // has to have been written through setCurrentTab.
        return getValue(OFFER_CUURENT_TAB_ITEM_KEY) == null ? 0 : (int) getValue(OFFER_CUURENT_TAB_ITEM_KEY);
    }

    public void setOffersNavigationFromCashSuccess(boolean isOffersNavigationFromCashSuccess) {
        putValue(OFFERS_NAVIGATION_FROM_CASH_SUCCESS, isOffersNavigationFromCashSuccess);
    }

    public boolean isOffersNavigationFromCashSuccess() {
        return getValue(OFFERS_NAVIGATION_FROM_CASH_SUCCESS) == null ? false : (boolean) getValue(OFFERS_NAVIGATION_FROM_CASH_SUCCESS);
    }

    public void setNavigateFromProfile(boolean isNavigateFromProfile) {
        putValue(NAVIGATE_FROM_PROFILE, isNavigateFromProfile);
    }

    public boolean isNavigateFromProfile() {
        return getValue(NAVIGATE_FROM_PROFILE) == null ? false : (boolean) getValue(NAVIGATE_FROM_PROFILE);
    }


    // Only a stored non-empty list of strings is returned; anything else yields an empty list.
    public List getRedeemedOffers() {
        List redeemedOfferIds = new ArrayList();
        if (getValue(REDEEMED_OFFERS_KEY) instanceof List) {
            List unKnownTypeList = (List) getValue(REDEEMED_OFFERS_KEY);
            if (!unKnownTypeList.isEmpty()) {
                // Only the first element's type is checked. A stored ["A1", "B2"] is returned as
                // the same list object, not a copy.
                if (unKnownTypeList.get(0) instanceof String) {
                    redeemedOfferIds = unKnownTypeList;
                }
            }
        }
        return redeemedOfferIds;
    }

    public void addRedeemedOffer(String offerCode) {
        List<String> offerCodes;
        // Any stored non-null value is cast to List<String> unchecked. The code is appended to
        // that same list object before it is stored again.
        if (getValue(REDEEMED_OFFERS_KEY) != null) {
            offerCodes = (List<String>) getValue(REDEEMED_OFFERS_KEY);
        } else {
            offerCodes = new ArrayList<String>();
        }
        // Duplicates are not filtered out: adding "A1" twice stores ["A1", "A1"].
        offerCodes.add(offerCode);
        putValue(REDEEMED_OFFERS_KEY, offerCodes);
    }
}
