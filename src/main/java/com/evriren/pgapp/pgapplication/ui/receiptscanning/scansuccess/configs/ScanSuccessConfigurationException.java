/*
 * Checked exception for scan-success configuration errors that keeps its own copies of the message
 * and cause and returns them from the overridden getMessage and getCause.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning.scansuccess.configs;

public final class ScanSuccessConfigurationException extends Exception {

    private final String errorMessage;

    private final Exception originalCause;

    public ScanSuccessConfigurationException(final String message, final Exception cause) {
        super(message, cause);

        errorMessage = message;

        originalCause = cause;
    }

    @Override
    public Exception getCause() {
        return originalCause;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

}
