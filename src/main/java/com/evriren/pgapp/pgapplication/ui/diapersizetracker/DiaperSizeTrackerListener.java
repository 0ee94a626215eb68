/*
 * Callbacks fired when a size is chosen and when a save finishes.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker;

public interface DiaperSizeTrackerListener {

    void onSizeSelected();
    void onSaveCompleted();
}
