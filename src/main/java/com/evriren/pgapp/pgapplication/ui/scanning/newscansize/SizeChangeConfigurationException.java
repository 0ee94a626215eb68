/*
 * Checked exception that stores its own copies of the message and cause and returns them from the
 * overridden getters, so callers read back exactly what the constructor received.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.newscansize;

public final class SizeChangeConfigurationException extends Exception{
    private final String message;
    private final Exception cause;
    public SizeChangeConfigurationException(String message, Exception cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    };


    @Override
    public Exception getCause() {
        return this.cause;
    };

    @Override
    public String getMessage() {
        return this.message;
    }
}
