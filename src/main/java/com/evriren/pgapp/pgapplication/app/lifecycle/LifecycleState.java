package com.evriren.pgapp.pgapplication.app.lifecycle;

/**
 * Two-value lifecycle state: either resumed or paused.
 */
public enum LifecycleState {
    RESUMED,
    PAUSED
}
