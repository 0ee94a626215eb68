/*
 * Receives the press-and-hold and release events that CustomPlayerView reports.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

public interface PlayerCallbacks {
    void onPressHold();
    void onPressRelease();
}
