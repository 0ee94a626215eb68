/*
 * Wraps one mutable int priority, set at construction and replaceable through setPriority.
 */
package com.evriren.pgapp.pgapplication.ui.common.overlays;

public class OverlayPriority {
    private int priority;

    public OverlayPriority(int priority) {
        setPriority(priority);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
