/*
 * Names two deeplink target screens, each keyed by a text; fromText matches that text ignoring
 * case, so "DETAILVIEW" gives DETAIL_VIEW, and null or unknown text throws
 * IllegalArgumentException.
 */
package com.evriren.pgapp.pgapplication.deeplink;

public enum DeeplinkScreen {
    DETAIL_VIEW("detailView"),
    SCROLL_TO("scrollTo");

    String text;

    DeeplinkScreen(String text) {
        this.text = text;
    }

    public static DeeplinkScreen fromText(String text) {
        for (DeeplinkScreen b : DeeplinkScreen.values()) {
            if (b.text.equalsIgnoreCase(text)) {
                return b;
            }
        }
        throw new IllegalArgumentException("No constant with text " + text + " found");
    }
}
