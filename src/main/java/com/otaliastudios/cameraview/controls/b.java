package com.otaliastudios.cameraview.controls;

/**
 * Audio encoders for video recording.
 */
public enum b implements Control {

    /**
     * The device default encoder. This is the default.
     */
    DEVICE_DEFAULT(0),

    AAC(1),

    HE_AAC(2),

    AAC_ELD(3);

    static final b f = DEVICE_DEFAULT;

    // Returns the constant with the given value, or the default when none matches.
    static b a(int value) {
        b[] list = values();
        // Scans in declaration order, so if two constants shared a value the first declared would
        // win.
        for (b action : list) {
            if (action.f() == value) return action;
        }
        return f;
    }

    /**
     * Numbers must stay unique per constant, or one of them can never be returned by a(int).
     */
    private int a;
    b(int value) { this.a = value; }
    int f() { return a; }
}
