package com.otaliastudios.cameraview.controls;

/**
 * Mimics a switch that can be ON or OFF. OFF is the default.
 */
public enum i implements Control {
    OFF(0),
    ON(1);

    /**
     * Fallback used by a(int); any value other than 0 or 1 reads as OFF.
     */
    static final i d = OFF;

    // Returns the constant with the given value, or the default when none matches.
    static i a(int value) {
        i[] list = values();
        for (i action : list) {
            if (action.f() == value) return action;
        }
        return d;
    }

    private int a;
    i(int value) { this.a = value; }
    int f() { return a; }
}
