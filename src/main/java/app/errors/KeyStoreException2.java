/*
 * CodedException subtype thrown by the keystore classes, which create it with codes -7772, -7773,
 * -7778 and -7779.
 */
package app.errors;

public class KeyStoreException2 extends CodedException {
    public KeyStoreException2(int errorCode, String message) {
        super(errorCode, message);
    }

    public KeyStoreException2(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
