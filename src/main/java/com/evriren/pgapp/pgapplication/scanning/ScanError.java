/*
 * Extends RecognitionTypeHolder with a Throwable field set through setError.
 */
package com.evriren.pgapp.pgapplication.scanning;

public final class ScanError extends RecognitionTypeHolder {

    private Throwable error;

    public final void setError(Throwable error) {
        this.error = error;
    }
}
