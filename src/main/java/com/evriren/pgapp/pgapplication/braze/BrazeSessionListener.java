package com.evriren.pgapp.pgapplication.braze;

/**
 * Callback pair notified when a Braze session starts and when it ends.
 */
public interface BrazeSessionListener {
    void onSessionStarted();

    void onSessionEnded();
}
