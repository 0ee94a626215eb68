/*
 * Holds two lists of value advertise items, the general items and the club detail offers. Both
 * lists start as null.
 */
package com.evriren.pgapp.api.responses;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;

import java.util.List;

public class ValueAdvertiseResponse {
    /**
     * Exposes only a getter, and no setter in this class writes this list.
     */
    private List<ValueAdvertiseItem> clubDetailsOffers;
    private List<ValueAdvertiseItem> items;

    public List<ValueAdvertiseItem> getClubDetailsOffers() {
        return this.clubDetailsOffers;
    }

    public List<ValueAdvertiseItem> getItems() {
        return this.items;
    }

    public void setItems(List<ValueAdvertiseItem> items) {
        this.items = items;
    }
}
