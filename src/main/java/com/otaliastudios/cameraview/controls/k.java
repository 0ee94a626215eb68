package com.otaliastudios.cameraview.controls;

/**
 * The format of the resulting pictures.
 */
public enum k implements Control {

    /**
     * The default choice.
     */
    JPEG(0),

    DNG(1);

    /**
     * a(int) returns this for unmatched values, so a stored 2 yields JPEG rather than an error.
     */
    static final k d = JPEG;

    // Returns the constant with the given value, or the default when none matches.
    static k a(int value) {
        k[] list = values();
        for (k action : list) {
            if (action.f() == value) return action;
        }
        return d;
    }

    private int a;
    k(int value) { this.a = value; }
    int f() { return a; }
}
