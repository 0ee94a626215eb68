package com.otaliastudios.cameraview.controls;

import android.content.Context;

/**
 * Whether we should use a camera facing {@link #BACK} or {@link #FRONT}.
 */
public enum f implements Control {

    BACK(0),

    FRONT(1);

    // BACK when there is no context or BACK passes the check, else FRONT when it passes, else BACK.
    static f a(Context context) {
        // With no context nothing can be checked, so BACK is assumed.
        if (context == null) return BACK;
        return com.otaliastudios.cameraview.CameraUtils.hasCameraFacing(context, Facing.BACK) ? BACK
                : com.otaliastudios.cameraview.CameraUtils.hasCameraFacing(context, Facing.FRONT) ? FRONT
                : BACK;
    }

    // Returns the constant with the given value, or null when none matches.
    static f f(int value) {
        // There is no default constant here, so an unknown value such as 7 yields null.
        f[] list = values();
        for (f action : list) {
            if (action.k() == value) return action;
        }
        return null;
    }

    private int a;
    f(int value) { this.a = value; }
    int k() { return a; }
}
