package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;

import java.io.IOException;

import stubs.camera.CameraPicture;

/**
 * Stand-in for the camera device behind CameraView (com.otaliastudios:cameraview): the layouts
 * use this view where the app shows a CameraView. Everything above the device is CameraView's own:
 * its listeners, frame processors and threads get what a camera would send, and the picture comes
 * from stubs.camera.CameraPicture. open() asks for the camera permission as CameraView does;
 * takePicture() delivers the picture file as the capture; while open, the frame processors get a
 * preview frame of it (NV21) every 100 ms.
 */
public class PictureFileCameraView extends CameraView {
    private static final long FRAME_INTERVAL_MS = 100;

    private volatile boolean opened;
    private Thread frameLoop;

    public PictureFileCameraView(Context context) {
        super(context);
    }

    public PictureFileCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isOpened() {
        return opened;
    }

    @Override
    public void open() {
        if (opened || !checkPermissions(getAudio())) {
            return;
        }
        opened = true;
        mCameraCallbacks.dispatchOnCameraOpened(new CameraOptions() {
        });
        startFrames();
    }

    @Override
    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        stopFrames();
        // A camera closes on its engine's thread and reports it afterwards, after what the caller
        // goes on to do on the main thread.
        new Handler(Looper.getMainLooper()).post(mCameraCallbacks::dispatchOnCameraClosed);
    }

    @Override
    public void destroy() {
        close();
        super.destroy();
    }

    @Override
    public void takePicture() {
        if (!opened) {
            return;
        }
        byte[] data;
        try {
            data = CameraPicture.capture();
        } catch (IOException e) {
            mCameraCallbacks.dispatchError(new CameraException(e, CameraException.REASON_PICTURE_FAILED));
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = false;
        stub.rotation = 0;
        stub.size = new Size(bounds.outWidth, bounds.outHeight);
        stub.facing = getFacing();
        stub.format = PictureFormat.JPEG;
        stub.data = data;
        mCameraCallbacks.dispatchOnPictureShutter(false);
        mCameraCallbacks.dispatchOnPictureTaken(stub);
    }

    @Override
    public void takePictureSnapshot() {
        takePicture();
    }

    @Override
    public void addFrameProcessor(FrameProcessor processor) {
        super.addFrameProcessor(processor);
        startFrames();
    }

    private synchronized void startFrames() {
        if (!opened || frameLoop != null || mFrameProcessors.isEmpty()) {
            return;
        }
        frameLoop = new Thread(this::deliverFrames, "camera-frames");
        frameLoop.setDaemon(true);
        frameLoop.start();
    }

    private synchronized void stopFrames() {
        if (frameLoop != null) {
            frameLoop.interrupt();
            frameLoop = null;
        }
    }

    private void deliverFrames() {
        ByteBufferFrameManager frames = new ByteBufferFrameManager(2, null);
        frames.setUp(ImageFormat.NV21, new Size(CameraPicture.PREVIEW_WIDTH, CameraPicture.PREVIEW_HEIGHT), new Angles());
        try {
            while (opened && !Thread.currentThread().isInterrupted()) {
                byte[] data = mFrameProcessors.isEmpty() ? null : CameraPicture.previewFrame();
                Frame frame = data == null ? null : frames.getFrame(data, System.currentTimeMillis());
                if (frame != null) {
                    mCameraCallbacks.dispatchFrame(frame);
                }
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            frames.release();
        }
    }
}
