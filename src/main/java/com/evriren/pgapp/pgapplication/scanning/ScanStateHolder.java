package com.evriren.pgapp.pgapplication.scanning;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

/**
 * Holds two separate holders, one for results and one for errors. Both are created once per
 * instance and never replaced.
 */
public final class ScanStateHolder {

    private final MutableLiveData resultData;

    private final MutableLiveData errorData;

    @Inject
    public ScanStateHolder() {
        this.resultData =  new MutableLiveData();
        this.errorData = new MutableLiveData();
    }

    /**
     * This Holds the scanning success result Data that is current
     */
    public final MutableLiveData getResultData() {
        return resultData;
    }

    /**
     * This Holds the scanning error result Data that is current
     */
    public final MutableLiveData getErrorData() {
        return errorData;
    }
}
