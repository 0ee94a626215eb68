/*
 * Checked exception for sign-up flow configuration errors. It keeps its own copies of the message
 * and cause, and its overridden getters return those copies, with getCause typed as Exception.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.signupflow;

public final class SignUpFlowConfigurationException extends Exception {

    private final Exception cause;

    private final String message;

    public SignUpFlowConfigurationException(String message, Exception cause) {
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
