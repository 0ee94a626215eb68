/*
 * Error for a profile fetched from the API without a user id, with a fixed message.
 */
package com.evriren.pgapp.pgapplication.ui.profile.error;

public class NoUserIdError extends Error {

    private static final long serialVersionUID = 7733938147618305893L;

    public NoUserIdError() {
        super("Null user id after profile api fetched");
    }
}
