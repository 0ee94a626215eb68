/*
 * Unchecked Error raised when a profile object is absent, carrying a fixed message.
 */
package com.evriren.pgapp.pgapplication.ui.profile.error;

public class MissingProfileError extends java.lang.Error {

    private static final long serialVersionUID = -3171792567717041849L;

    public MissingProfileError() {
        super("Missing profile object");
    }
}
