package com.otaliastudios.cameraview.controls;

/**
 * Grid overlays.
 */
public enum h implements Control {

    /**
     * No grid. This is the default.
     */
    OFF(0),

    /**
     * Draws a grid with 3x3 cells.
     */
    DRAW_3X3(1),

    /**
     * Draws a grid with 4x4 cells.
     */
    DRAW_4X4(2),

    DRAW_PHI(3);

    /**
     * Unknown values fall back to OFF, so a bad stored number hides the grid silently instead of
     * throwing.
     */
    static final h f = OFF;

    // Returns the constant with the given value, or the default when none matches.
    static h a(int value) {
        h[] list = values();
        for (h action : list) {
            if (action.f() == value) return action;
        }
        return f;
    }

    private int a;
    h(int value) { this.a = value; }
    int f() { return a; }
}
