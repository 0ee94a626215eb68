package com.evriren.pgapp.pgapplication.scanning;

import androidx.lifecycle.j0;

import javax.inject.Inject;

/**
 * Holds two separate holders, one for results and one for errors. Both are created once per
 * instance and never replaced.
 */
public final class ScanStateHolder {

    private final j0 resultData;

    private final j0 errorData;

    @Inject
    public ScanStateHolder() {
        this.resultData =  new j0();
        this.errorData = new j0();
    }

    /**
     * This Holds the scanning success result Data that is current
     */
    public final j0 getResultData() {
        return resultData;
    }

    /**
     * This Holds the scanning error result Data that is current
     */
    public final j0 getErrorData() {
        return errorData;
    }
}
