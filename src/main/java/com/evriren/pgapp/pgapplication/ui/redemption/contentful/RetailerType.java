/*
 * Two retailer kinds, each carrying the lowercase string that getValue returns: "store" or
 * "online".
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

public enum RetailerType {
    STORE("store"), ONLINE("online");
    private String value;

    RetailerType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
