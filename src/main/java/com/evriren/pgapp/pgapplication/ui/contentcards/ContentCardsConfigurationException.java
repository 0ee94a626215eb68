/*
 * Checked exception that keeps its message and cause in its own fields. getMessage and getCause
 * therefore return exactly the constructor arguments, and getCause's return type is narrowed to
 * Exception.
 */
package com.evriren.pgapp.pgapplication.ui.contentcards;

public final class ContentCardsConfigurationException extends Exception {

    private final String message;
    private final Exception cause;

    public ContentCardsConfigurationException(String message, Exception cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }

    @Override
    public Exception getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
