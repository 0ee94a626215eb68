package com.otaliastudios.cameraview.controls;

/**
 * Audio channel modes.
 */
public enum a implements Control {

    OFF(0),

    /**
     * This is the default.
     */
    ON(1),

    /**
     * Lookups match on this stored number, not the ordinal, so reordering constants keeps values
     * intact.
     */
    MONO(2),

    STEREO(3);

    static final a f = ON;

    // Returns the constant with the given value, or the default when none matches.
    static a a(int value) {
        a[] list = values();
        for (a action : list) {
            if (action.f() == value) return action;
        }
        return f;
    }

    /**
     * The stored value, not the ordinal, is what a(int) and attribute reads match against.
     */
    private int a;
    a(int value) { this.a = value; }
    int f() { return a; }
}
