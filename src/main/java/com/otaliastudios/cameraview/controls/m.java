package com.otaliastudios.cameraview.controls;

/**
 * The video encoder for video recording.
 */
public enum m implements Control {

    /**
     * The device default encoder. This is the default.
     */
    DEVICE_DEFAULT(0),

    H_263(1),

    H_264(2);

    /**
     * a(int) falls back to this for unmatched values, so a stored 3 yields DEVICE_DEFAULT rather
     * than an error.
     */
    static final m e = DEVICE_DEFAULT;

    // Returns the constant with the given value, or the default when none matches.
    static m a(int value) {
        m[] list = values();
        for (m action : list) {
            if (action.f() == value) return action;
        }
        return e;
    }

    private int a;
    m(int value) { this.a = value; }
    int f() { return a; }
}
