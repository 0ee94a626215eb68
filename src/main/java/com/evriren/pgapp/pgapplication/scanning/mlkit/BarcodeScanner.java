package com.evriren.pgapp.pgapplication.scanning.mlkit;

import android.graphics.Rect;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.AppExecutors;
import com.evriren.pgapp.pgapplication.scanning.RealTimeRecognitionResult;

import java.nio.ByteBuffer;

import javax.inject.Inject;

/**
 * Feeds camera frame data into a background processing thread for recognition.
 */
public class BarcodeScanner {


    private final AppExecutors utilities;

    /**
     * Errors are posted here, while recognized text goes to textResults.
     */
    private final MutableLiveData<RealTimeRecognitionResult> barcodeResults;

    private final MutableLiveData<RealTimeRecognitionResult> textResults;

    /** Lock held while a frame is submitted to the detector. */
    private final Object lock = new Object();

    private final FrameLoop frameLoop;

    private BarcodeScanningProcessor detector;

    private BarcodeListener listener;

    /** Data associated with the current frame. */
    private byte[] frameData;
    /**
     * Frames offered while this is false are dropped, which covers the time before a successful
     * start and after stop.
     */
    private boolean running;
    private Thread processingThread;

    /**
     * These values cached here as they're part of the result.
     */
    private int rotation;
    private int width;
    private int height;
    private Rect areaOfInterest;


    @Inject
    public BarcodeScanner(AppExecutors utilities) {
        this.barcodeResults =  new MutableLiveData();
        this.textResults =  new MutableLiveData();
        this.frameLoop = new FrameLoop();
        this.detector = new BarcodeScanningProcessor();
        this.listener = new BarcodeListener(){

            @Override
            public void onResult(String result) {
                // Uses frameData and the cached parameters as they are when the callback fires,
                // not as they were when the frame was submitted.
                textResults.postValue(RealTimeRecognitionResult.createSuccess(result, frameData, width, height, rotation, areaOfInterest));
            }

            @Override
            public void onError(BarcodeRecognitionServiceException error) {
                Logger.errorException("BarcodeRecognition", error);
                barcodeResults.postValue(RealTimeRecognitionResult.createError(error, frameData, width, height, rotation, areaOfInterest));
            }

        };
        detector.setListener(this.listener);
        this.utilities = utilities;
    }

    public MutableLiveData<RealTimeRecognitionResult> getBarcodeResults() {
        return barcodeResults;
    }

    public MutableLiveData<RealTimeRecognitionResult> getTextResults() {
        return textResults;
    }


    /**
     * The buffer length is set by the first frame after start, and each frame is copied into a new
     * buffer of that length. The copy length is the buffer length, so a shorter frame throws
     * ArrayIndexOutOfBoundsException and a longer one is cut short.
     */
    public synchronized void offerFrame(byte[] data) {
        if (!running) {
            return;
        }
        if (frameData == null) {
            frameData = new byte[data.length];
        }
        byte[] frame = new byte[frameData.length];
        System.arraycopy(data, 0, frame, 0, frame.length);
        frameData = frame;
        frameLoop.setPendingFrame(frame);
    }


    /** Stops the frame processing thread and releases the frame buffer. */
    public synchronized void stop() {
        // Signal the loop first so the join below can return. The loop exits at its next check of
        // running, after any submitFrame call in progress has finished.
        frameLoop.setRunning(false);
        if (processingThread != null) {
            try {
                // Wait for the thread to complete to ensure that we can't have multiple threads executing
                // at the same time (i.e., which would happen if we called start too quickly after stop).
                processingThread.join();
            } catch (InterruptedException e) {
                Log.d("BarcodeRecognition", "Frame processing thread interrupted on release.");
                // Restore the interrupt flag. processingThread is still cleared below even though
                // the loop may not have exited.
                Thread.currentThread().interrupt();
            }
            processingThread = null;
        }
        // With the buffer cleared, the next offerFrame allocates a new one sized from the next
        // frame.
        frameData = null;
        running = false;
    }


    /**
     * Caches the frame parameters and starts the frame processing thread.
     * Posts an error result when the area of interest is missing or empty.
     */
    public synchronized void start(
            int rotation,
            int width,
            int height,
            Rect areaOfInterest)
            {
        // A null or empty area is rejected before anything is cached, so earlier parameters and
        // the running flag stay as they were.
        if (areaOfInterest == null || areaOfInterest.width() <= 0 ||
                areaOfInterest.height() <= 0) {
            this.barcodeResults.postValue(RealTimeRecognitionResult.createError(new BarcodeRecognitionServiceException(
                    "Invalid areaOfInterests", 3),null, 0,0,0, null));
            return;
        }
        this.rotation = rotation;
        this.width = width;
        this.height = height;
        this.areaOfInterest = areaOfInterest;
        // A Thread can be started only once, so each start needs a new one, while frameLoop itself
        // is reused. After a stop its running flag is false, so setRunning(true) must come before
        // start() or the loop would return at once.
        processingThread = new Thread(frameLoop);
        frameLoop.setRunning(true);
        processingThread.start();
        running = true;

    }

    /**
     * Runs detection on the most recently received frame in a loop.
     *
     * <p>While detection is running on a frame, newer frames replace the pending one, so the
     * latest frame is processed next on the same thread.
     *
     * <p>Exceptions thrown while processing a frame are reported to the listener and the loop
     * continues with the next frame.
     */
    private class FrameLoop implements Runnable
    {
        /**
         * Guards pendingFrame and running. Detection happens outside this lock, so offering a
         * frame never waits for submitFrame.
         */
        private final Object frameLock = new Object();

        /**
         * Most recently received frame, waiting to be processed.
         */
        private ByteBuffer pendingFrame;

        /**
         * Current frame to detect on.
         */
        private ByteBuffer currentFrame;

        /**
         * stop leaves this false, and start sets it true again before each new thread.
         */
        private boolean running = true;

        FrameLoop() {}

        void setRunning(boolean isRunning) {
            synchronized (frameLock) {
                running = isRunning;
                frameLock.notifyAll();
            }
        }

        /**
         * Sets the frame data to be processed next and wakes the processing loop.
         */
        void setPendingFrame(byte[] data) {
            synchronized (frameLock) {
                // Only the latest frame is kept; an earlier frame that was not yet taken is
                // replaced and never detected.
                pendingFrame = ByteBuffer.wrap(data);
                frameLock.notifyAll();
            }
        }

        @Override
        public void run() {
            while (true) {
                synchronized (frameLock) {
                    // Rechecks the condition after every wakeup, so a notify that brings no frame
                    // while running just waits again.
                    while (running && pendingFrame == null) {
                        try {
                            frameLock.wait();
                        } catch (InterruptedException e) {
                            Log.d("BarcodeRecognition", "Frame processing loop terminated.", e);
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }

                    // Exit if we're no longer running.
                    if (!running) {
                        return;
                    }

                    // Taking the frame and clearing pendingFrame under the lock means each offered
                    // frame is handed over at most once.
                    currentFrame = pendingFrame;
                    pendingFrame = null;
                }

                // The code below runs outside of the frame lock, so new frames can be offered
                // while the current frame is being processed.
                try {
                    synchronized (lock) {
                        Log.d("BarcodeRecognition", "Process an image");
                        detector.submitFrame(
                                        currentFrame,
                                        new FrameMetadata.Builder()
                                                .setRotation(rotation)
                                                .setWidth(width)
                                                .setHeight(height)
                                                .setCropRect(areaOfInterest)
                                                .build());
                    }
                } catch (Exception e) {
                    Log.e("BarcodeRecognition", "Exception thrown from receiver.", e);

                    // Goes through onError, so the failure is posted to barcodeResults, not
                    // textResults.
                    listener.onError(new BarcodeRecognitionServiceException(e));
                }
            }
        }
    }
}
