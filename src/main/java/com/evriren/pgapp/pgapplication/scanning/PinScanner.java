/*
 * Turns a bitmap into a PIN string by running text recognition off the calling thread and
 * reporting through LiveData. scan sets up per-call state and two callbacks, hands the image to
 * the detector on the background executor, and returns the LiveData at once. Each success callback
 * appends the detector's extracted text. When the callback count equals the detector's box count,
 * the joined text is uppercased, trimmed and posted as a success. A failure callback posts an
 * error result instead.
 */
package com.evriren.pgapp.pgapplication.scanning;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.AppExecutors;
import com.evriren.pgapp.pgapplication.scanning.codedetection.CodeDetector;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import javax.inject.Inject;

public class PinScanner {
    private final AppExecutors utilities;
    private CodeDetector detector;

    @Inject
    public PinScanner(AppExecutors utilities, CodeDetector detector) {
        this.utilities = utilities;
        this.detector = detector;
    }

    private void runDetection(Bitmap image, OnSuccessListener<FirebaseVisionText> listener, OnFailureListener onFailureListener) {
        detector.recognizeText(image, listener, onFailureListener);
    }

    private ScanResult buildSuccessResult(String outImage) {
        ScanResult result = new ScanResult();
        result.setSuccess(true);
        result.setPin(outImage);
        return result;
    }

    private ScanResult buildErrorResult(Exception error) {
        ScanResult result = new ScanResult();
        result.setSuccess(false);
        result.setError(error);
        return result;
    }

    private void postError(MutableLiveData<ScanResult> resultData, Exception exception) {
        resultData.postValue(buildErrorResult(exception));
    }

    /**
     * Counts one finished recognition and appends its text, posting the result and resetting the
     * counter only when the count reaches getBoxes().size(). Example with two boxes yielding "ab"
     * and "c1 ": the count goes 1 then 2, the text becomes "abc1 ", and the posted pin is "ABC1".
     */
    private void accumulateText(int[] completedTasks, String[] data, MutableLiveData<ScanResult> resultData, FirebaseVisionText text) {
        completedTasks[0]++;
        data[0] = data[0].concat(detector.getTextFromBlocks(text));
        if (completedTasks[0] == detector.getBoxes().size()) {
            completedTasks[0] = 0;
            Logger.debug("BUSINESS", "CODE_SCANNING: Detected Pin:", data[0].toUpperCase().trim());
            resultData.postValue(buildSuccessResult(data[0].toUpperCase().trim()));
        }
    }

    /**
     * The counter and text sit in one-element arrays because lambdas can capture only effectively
     * final locals yet must update them, and each call gets its own set.
     */
    public LiveData<ScanResult> scan(Bitmap image) {
        final int[] completedTasks = {0};
        final String[] data = {""};
        // instantiate results
        final MutableLiveData<ScanResult> resultData = new MutableLiveData<>();
        final OnSuccessListener<FirebaseVisionText> listener = textResult -> accumulateText(completedTasks, data, resultData, textResult);
        final OnFailureListener onFailureListener = exception -> postError(resultData, exception);
        // run recognition on background thread
        utilities.getBackgroundExecutor().execute(() -> runDetection(image, listener, onFailureListener));
        // return the placeholder to track the recognition results
        return resultData;
    }

    public void release() {
        detector.initialize();
    }
}
