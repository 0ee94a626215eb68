/*
 * Checked exception that keeps its own message and cause fields. Its overridden getters return
 * those fields, and getCause narrows its return type to Exception.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.config;

public final class ProductsAndPointsConfigurationException extends Exception {

    private final String message;
    private final Exception cause;

    public ProductsAndPointsConfigurationException(String message, Exception cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }

    @Override
    public Exception getCause() { return this.cause; }

    @Override
    public String getMessage() {
        return this.message;
    }
}
