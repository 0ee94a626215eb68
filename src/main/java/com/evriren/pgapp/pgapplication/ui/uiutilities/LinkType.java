/*
 * Pairs each link kind with the lowercase string that getValue returns; toString still yields the
 * constant name.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum LinkType {
    DETAIL("detail"),
    DEEPLINK("deeplink"),
    EXTERNAL("external"),
    INTERNAL("internal");

    private final String value;

    LinkType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
