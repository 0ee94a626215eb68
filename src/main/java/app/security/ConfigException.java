/*
 * Checked exception that keeps its message and optional cause in its own public fields; getCause
 * returns the stored cause, which the one-argument constructor leaves null.
 */
package app.security;

public class ConfigException extends Exception {

    public final String message;
    public final Exception cause;

    public ConfigException(String message, Exception cause) {
        super();
        this.message = message;
        this.cause = cause;
    }

    public ConfigException(String message) {
        super();
        this.message = message;
        this.cause = null;
    }

    @Override
    public Exception getCause() {
        return this.cause;
    }
}
