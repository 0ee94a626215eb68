/*
 * Shows a live camera preview for receipt scanning with the legacy android.hardware.Camera API,
 * and reports lighting and captured images to the scanner callbacks. The preview surface's
 * lifecycle drives the camera: creation opens the back camera and starts the preview, a size
 * change picks a preview size and orientation and restarts it, and destruction releases the
 * camera. Opening the camera also registers an ambient light listener that compares each reading
 * with a remote-config threshold and reports a sensor status. Every preview frame asks the scanner
 * to start a scan. A taken picture is decoded, rotated 90 degrees, saved through the cache store,
 * and passed to the scanner as a Uri.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.DeviceInfo;
import com.evriren.pgapp.common.utilities.ImageUtils;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.ui.receiptscanning.ReceiptScanningCallbacks;
import com.evriren.pgapp.pgapplication.ui.uiutilities.SensorStatus;
import com.evriren.pgapp.pgapplication.utilities.CacheFileStore;

import java.util.List;

public class ScanSurfaceView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "b1";

    protected final Context context;

    private final PgFirebaseRemoteConfigs remoteConfigs;

    private final CacheFileStore imageStore;

    private final DeviceInfo displayHelper;

    private final ImageUtils imageProcessor;

    protected final ReceiptScanningCallbacks scanner;

    /**
     * The only child added in the constructor; this view is registered as its holder callback.
     */
    SurfaceView previewSurface;

    /**
     * Chosen once in surfaceChanged and reused on later size changes; replaced by the camera's own
     * size if the chosen one is rejected.
     */
    protected Camera.Size previewSize;

    /**
     * Null while no camera is open; openCamera only opens when this is null, and releaseCamera
     * sets it back to null.
     */
    protected Camera camera;

    private SensorManager sensorManager;

    private SensorEventListener lightListener;

    /**
     * Mounting orientation of the back camera; it stays 0 if no back-facing camera is found, and
     * it feeds the display rotation in surfaceChanged.
     */
    private int cameraOrientation;

    private final Integer imageMaxSize;

    public ScanSurfaceView(Context context, ReceiptScanningCallbacks scanner, PgFirebaseRemoteConfigs remoteConfigs, CacheFileStore imageStore,
                           DeviceInfo displayHelper, ImageUtils imageProcessor, Integer imageMaxSize) {
        super(context);

        this.remoteConfigs = remoteConfigs;
        this.imageStore = imageStore;
        this.displayHelper = displayHelper;
        this.imageProcessor = imageProcessor;

        this.previewSurface = new SurfaceView(context);
        addView(this.previewSurface);

        this.context = context;
        // Registering here is what makes the surface lifecycle open, configure and release the
        // camera.
        this.previewSurface.getHolder().addCallback(this);
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.scanner = scanner;

        this.imageMaxSize = imageMaxSize;
    }

    private boolean captureInProgress = false;

    /**
     * Runs for each preview frame once startPreview has set it. Exceptions are logged, so a
     * failing frame does not reach the camera's callback thread.
     */
    protected final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {

            if (camera == null) {
                return;
            }

            try {
                Camera.Size size = camera.getParameters().getPreviewSize();
                Logger.debug(TAG, "onPreviewFrame - received image ", size.width, "x", size.height);
                scanner.startScan();
            } catch (Exception e) {
                Logger.errorException("Scan", e, "ScanSurfaceView#previewCallback");
            }
        }
    };

    private Uri saveBitmap(Bitmap bitmap) {
        return imageStore.saveBitmapWithQualityAsUri(bitmap, imageMaxSize);
    }

    // The camera sensor is landscape, so the preview width is matched against the view height.
    protected static Camera.Size findBestPreviewSize(Camera camera, int width, int height) {

        // Returns null when no camera is open; surfaceChanged then leaves the preview size
        // unchanged.
        if (camera == null) {
            return null;
        }

        List<Camera.Size> previewSizes = camera.getParameters().getSupportedPreviewSizes();

        Camera.Size size = null;
        // Example: a 1080x1920 view gives a target ratio of 1.778. A 1920x1080 size (ratio 1.778,
        // width off by 0) beats 1280x720 (off by 640), and 640x480 (ratio 1.333) is skipped by the
        // 0.1 tolerance.
        double targetRatio = (double) height / width;
        double minWidthDiff = Double.MAX_VALUE;
        double minHeightDiff = Double.MAX_VALUE;

        int targetHeight = height;

        for (Camera.Size currentSize : previewSizes) {
            double ratio = (double) currentSize.width / currentSize.height;

            if (Math.abs(ratio - targetRatio) > 0.1) {
                continue;
            }

            // The strict less-than keeps the first of several equally close sizes.
            if (Math.abs(currentSize.width - targetHeight) < minWidthDiff) {
                size = currentSize;
                minWidthDiff = Math.abs(currentSize.width - targetHeight);
            }
        }

        // If no size is within the ratio tolerance, the ratio is ignored and the width closest to
        // the view height wins.
        if (size == null) {
            minHeightDiff = Double.MAX_VALUE;

            for (Camera.Size currentSize : previewSizes) {
                if (Math.abs(currentSize.width - targetHeight) < minHeightDiff) {
                    size = currentSize;
                    minHeightDiff = Math.abs(currentSize.width - targetHeight);
                }
            }
        }

        return size;
    }

    private void registerLightSensor() {
        // Without a light sensor, SENSOR_NOT_AVAILABLE is reported once, and lightListener stays
        // null.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        if (sensor != null) {
            lightListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    String TAG = "Scan";

                    Logger.debug(TAG, "Light Sensor Value: " + event.values[0]);

                    // The reading is in lux. At or below the remote-config threshold,
                    // IMPROVE_LIGHT is reported, otherwise NO_ERROR, so the scanner gets a fresh
                    // status at UI sensor rate.
                    if (event.values[0] <= remoteConfigs.getIntValue("receiptScanMinimumLightThreshold")) {
                        scanner.onFlawSelected(SensorStatus.IMPROVE_LIGHT);
                    } else {
                        scanner.onFlawSelected(SensorStatus.NO_ERROR);
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };

            sensorManager.registerListener(lightListener, sensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            scanner.onFlawSelected(SensorStatus.SENSOR_NOT_AVAILABLE);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped and the frame callback cleared before release, so no frame
            // arrives for a released camera. An exception at any step is logged and skips the
            // rest, including nulling the field and unregistering the sensor.
            try {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
                unregisterLightSensor();
            } catch (Exception e) {
                Logger.errorException(TAG, e, "stopPreviewAndFreeCamera");
            }
        }
    }

    public void openCamera() {

        // Does nothing while a camera is already open.
        if (camera == null) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int defaultCameraId = 0;

            // Search for the back facing camera
            // get the number of cameras
            int numberOfCameras = Camera.getNumberOfCameras();

            // for every camera check
            for (int i = 0; i < numberOfCameras; i++) {
                // If several cameras face back, the last one wins; with none, id 0 is opened and
                // cameraOrientation keeps its value.
                Camera.getCameraInfo(i, cameraInfo);

                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    defaultCameraId = i;
                    cameraOrientation = cameraInfo.orientation;
                }
            }

            // Obtain the camera object for use
            camera = Camera.open(defaultCameraId);

            Camera.Parameters params = camera.getParameters();

            List<String> flashModes = params.getSupportedFlashModes();

            // Auto flash is set only when the device lists it; otherwise the camera keeps its
            // default flash mode.
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            }

            // Continuous picture focus is preferred, then auto focus; if neither is listed, the
            // focus mode is left unchanged.
            if (params.getSupportedFocusModes() != null && params.getSupportedFocusModes()
                .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (params.getSupportedFocusModes() != null && params.getSupportedFocusModes()
                .contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            // The light listener is registered on each new open, and the parameters are applied
            // after the flash and focus choices are made.
            registerLightSensor();
            camera.setParameters(params);
        }
    }

    public void startPreview() {
        // Needs an open camera. The frame callback is attached after the preview starts.
        camera.startPreview();
        camera.setPreviewCallback(previewCallback);
    }

    public void unregisterLightSensor() {
        // Called from releaseCamera and when a picture is taken, so lighting updates stop during
        // capture.
        sensorManager.unregisterListener(lightListener);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Skipped when openCamera failed in surfaceCreated.
        if (camera == null) {
            return;
        }

        if (previewSize == null) {
            previewSize = findBestPreviewSize(camera, width, height);
        }

        if (previewSize != null) {
            // The preview is stopped before its size is changed, and restarted at the end.
            camera.stopPreview();
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size originalSupportedSize = parameters.getPreviewSize();
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            // The rotation is computed by displayHelper from the camera's mounting orientation.
            int rotation = displayHelper.adjustRotation(context, cameraOrientation);

            camera.setDisplayOrientation(rotation);

            // If the chosen size is rejected, the size read before the change is restored and
            // stored in previewSize, so later surface changes do not retry the rejected size.
            try {
                camera.setParameters(parameters);
            } catch (RuntimeException ex) {
                Logger.error(TAG, "previewSize not supported, using camera default.");
                parameters.setPreviewSize(originalSupportedSize.width, originalSupportedSize.height);
                camera.setParameters(parameters);
                previewSize = originalSupportedSize;
            }

            requestLayout();

            camera.startPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Called once the holder is ready
        // The surface has been created, now tell the camera where to draw the preview.
        try {
            // Steps run in order: open the camera, attach the surface holder, then start the
            // preview. Any exception is logged, and the preview is not started.
            requestLayout();
            openCamera();
            camera.setPreviewDisplay(holder);
            startPreview();
        } catch (Exception e) {
            Logger.errorException(TAG, e, "surfaceCreated");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Frees the camera so it can be reopened when the surface is created again.
        releaseCamera();
    }

    /**
     * Unregisters the light sensor first, stops the preview, then decodes the JPEG bytes. With
     * null data, nothing is saved or delivered, and captureInProgress is left unchanged.
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            unregisterLightSensor();

            try {
                camera.stopPreview();

                if (data != null) {
                    Bitmap captureCompressed = BitmapFactory.decodeByteArray(data, 0, data.length);

                    // Rotate the image for better scanner detection. The camera is landscape by default.
                    captureCompressed = imageProcessor.rotateBitmap(captureCompressed, 90);

                    Uri takenReceiptScan = saveBitmap(captureCompressed);

                    // The scanner gets the Uri returned by the cache store, not the bitmap.
                    scanner.onImageCaptured(takenReceiptScan);

                    captureInProgress = false;
                }
            } catch (Exception e) {
                Logger.errorException(TAG, e, "stopPreview");
            }
        }
    };

    private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {

        @Override
        public void onShutter() {
            // Plays a system sound effect when the shutter fires, skipped when no context or
            // AudioManager is available.
            if (context != null) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    audioManager.playSoundEffect(AudioManager.FLAG_PLAY_SOUND);
                }
            }
        }
    };
}
