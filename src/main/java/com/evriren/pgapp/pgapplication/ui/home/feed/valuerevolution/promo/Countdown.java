/*
 * A countdown that can be started and cancelled; CountdownTimerWrapper implements it.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution.promo;

public interface Countdown {
    void start();
    void cancel();
}
