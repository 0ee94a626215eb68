/*
 * CodedException whose only constructor requires a cause along with the code and message.
 */
package app.errors;

public class CodedCauseException extends CodedException {

    public CodedCauseException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
