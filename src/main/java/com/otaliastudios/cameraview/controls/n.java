package com.otaliastudios.cameraview.controls;

/**
 * White balance modes.
 */
public enum n implements Control {

    /**
     * This is the default.
     */
    AUTO(0),

    INCANDESCENT(1),

    FLUORESCENT(2),

    DAYLIGHT(3),

    CLOUDY(4);

    /**
     * Fallback for a(int); values outside 0 to 4, such as -1, resolve to AUTO.
     */
    static final n g = AUTO;

    // Returns the constant with the given value, or the default when none matches.
    static n a(int value) {
        n[] list = values();
        for (n action : list) {
            if (action.f() == value) return action;
        }
        return g;
    }

    private int a;
    n(int value) { this.a = value; }
    int f() { return a; }
}
