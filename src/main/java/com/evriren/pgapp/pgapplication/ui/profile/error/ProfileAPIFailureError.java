/*
 * Error for an unsuccessful profile API call that keeps the given throwable as its cause.
 */
package com.evriren.pgapp.pgapplication.ui.profile.error;

public class ProfileAPIFailureError extends Error {

    private static final long serialVersionUID = -3178484126204983039L;

    public ProfileAPIFailureError(Throwable throwable) {
        super("Not a successful call", throwable);
    }
}
