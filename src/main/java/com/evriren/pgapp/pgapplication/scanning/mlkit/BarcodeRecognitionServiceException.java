package com.evriren.pgapp.pgapplication.scanning.mlkit;

import com.google.mlkit.common.MlKitException;

public class BarcodeRecognitionServiceException extends MlKitException {

    private static final long serialVersionUID = 1635L;

    /**
     * Create a new BarcodeRecognitionServiceException with the given message and error code.
     *
     * @param message Description of the error.
     * @param errorCode Error code for this exception.
     */
    public BarcodeRecognitionServiceException(String message, int errorCode) {
        super(message, errorCode);
    }

    /**
     * Create a new BarcodeRecognitionServiceException from the message of the given throwable.
     *
     * @param cause Throwable whose localized message is used.
     */
    public BarcodeRecognitionServiceException(Throwable cause) {
        // Keeps only the cause's localized message, not the cause itself, and always uses code 13.
        // A null cause throws NullPointerException here.
        super(cause.getLocalizedMessage(), 13);
    }
}
