/*
 * Checked exception that carries a final integer error code alongside its message and optional
 * cause. Both constructors set the code, so getErrorCode always returns the value passed in.
 */
package app.errors;

public class CodedException extends Exception {
    public final int errorCode;

    public CodedException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CodedException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
