package com.google.mlkit.common;

/**
 * Stand-in for ML Kit's MlKitException (com.google.mlkit:common), which Maven Central doesn't
 * serve: an exception with an ML Kit error code.
 */
public class MlKitException extends Exception {
    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
