package com.otaliastudios.cameraview.controls;

/**
 * The preview types.
 */
public enum l implements Control {

    SURFACE(0),

    TEXTURE(1),

    /**
     * This is the default.
     */
    GL_SURFACE(2);

    /**
     * The default is the last constant, not value 0; unmatched values such as 5 map to GL_SURFACE.
     */
    static final l e = GL_SURFACE;

    // Returns the constant with the given value, or the default when none matches.
    static l a(int value) {
        l[] list = values();
        for (l action : list) {
            if (action.f() == value) return action;
        }
        return e;
    }

    private int a;
    l(int value) { this.a = value; }
    int f() { return a; }
}
