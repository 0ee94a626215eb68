/*
 * Checked exception that keeps its own copy of the message and the wrapped exception, and returns
 * them from getMessage and getCause.
 */
package com.evriren.pgapp.pgapplication.ui.tshirtgift.config;

/**
 * Configuration exception which wraps an underlying exception
 */

public final class GiftingTShirtConfigurationException extends Exception {
    /**
     * The getCause override returns this field, narrowed to Exception rather than Throwable.
     */
    private final Exception exception;
    private final String message;

    public GiftingTShirtConfigurationException(String message, Exception e) {
        super(message, e);
        // The message is also kept here and returned by the getMessage override.
        this.message = message;
        exception = e;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Exception getCause() {
        return exception;
    }
}
