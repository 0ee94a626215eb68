/*
 * A checked exception that keeps its own copies of the constructor's message and cause and returns
 * them from the overridden accessors.
 */
package com.evriren.pgapp.pgapplication.ui.donation.configs;

public final class DonationConfigurationException extends Exception {
    private final Exception cause;
    private final String message;

    public DonationConfigurationException(String message, Exception cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }

    /**
     * Narrows the return type from Throwable to Exception.
     */
    @Override // java.lang.Throwable
    public Exception getCause() {
        return this.cause;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        return this.message;
    }
}
