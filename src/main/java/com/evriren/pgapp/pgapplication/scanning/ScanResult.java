/*
 * Mutable outcome of one scan; PinScanner fills either pin or error and sets success to match.
 */
package com.evriren.pgapp.pgapplication.scanning;

public class ScanResult {

    private String pin;
    private Exception error;
    /**
     * Defaults to false, so an unset result reads as a failure.
     */
    private boolean success;

    public String getPin() {
        return pin;
    }

    public Exception getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
