package com.otaliastudios.cameraview.controls;

/**
 * The camera engines.
 */
public enum e implements Control {

    /**
     * This is the default.
     */
    CAMERA1(0),

    CAMERA2(1);

    /**
     * Returned by a(int) for any unmatched value, so a(5) gives CAMERA1 rather than failing.
     */
    static final e d = CAMERA1;

    // Returns the constant with the given value, or the default when none matches.
    static e a(int value) {
        e[] list = values();
        for (e action : list) {
            if (action.f() == value) return action;
        }
        return d;
    }

    private int a;
    e(int value) { this.a = value; }
    int f() { return a; }
}
