package com.otaliastudios.cameraview.controls;

/**
 * Capture modes.
 */
public enum j implements Control {

    /**
     * This is the default.
     */
    PICTURE(0),

    VIDEO(1);

    /**
     * Any stored value other than 0 or 1 maps to PICTURE through a(int) rather than failing.
     */
    static final j d = PICTURE;

    // Returns the constant with the given value, or the default when none matches.
    static j a(int value) {
        j[] list = values();
        for (j action : list) {
            if (action.f() == value) return action;
        }
        return d;
    }

    private int a;
    j(int value) { this.a = value; }
    int f() { return a; }
}
