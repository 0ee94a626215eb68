package com.otaliastudios.cameraview.controls;

/**
 * Flash modes.
 */
public enum g implements Control {

    /**
     * No flash. This is the default.
     */
    OFF(0),

    ON(1),

    AUTO(2),

    TORCH(3);

    /**
     * Fallback for unknown values, so a stored 9 reads back as OFF instead of failing.
     */
    static final g f = OFF;

    // Returns the constant with the given value, or the default when none matches.
    static g a(int value) {
        g[] list = values();
        for (g action : list) {
            if (action.f() == value) return action;
        }
        return f;
    }

    private int a;
    g(int value) { this.a = value; }
    int f() { return a; }
}
