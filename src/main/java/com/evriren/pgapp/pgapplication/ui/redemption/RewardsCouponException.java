/*
 * Checked exception for reward coupon failures that stores the constructor's message and cause in
 * its own fields and returns them from the overridden getMessage and getCause.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

public final class RewardsCouponException extends Exception {

    private final String errorMessage;

    private final Exception originalCause;

    public RewardsCouponException(final String message, final Exception cause) {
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
