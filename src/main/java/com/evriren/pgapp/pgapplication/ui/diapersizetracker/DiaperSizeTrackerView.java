/*
 * View contract for enabling the save action, showing the empty state, and showing or hiding
 * progress.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker;

public interface DiaperSizeTrackerView {

    void setSaveEnabled(boolean saveEnabled);
    void showEmptyState();
    void showProgress();
    void hideProgress();
}
