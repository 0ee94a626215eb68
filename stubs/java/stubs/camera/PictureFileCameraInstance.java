/*
 * Serves CameraPicture's picture as preview frames: each requestPreview made between open() and
 * close() schedules one NV21 frame on a shared daemon thread after 100 ms.
 */
package stubs.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraParametersCallback;
import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the camera device behind zxing-android-embedded's CameraInstance
 * (com.journeyapps:zxing-android-embedded): each preview frame asked for is the picture that
 * CameraPicture gives, delivered on the camera's own thread a frame interval later, as NV21 of
 * the sensor's preview size. With no picture the request fails as a camera's would.
 */
public class PictureFileCameraInstance extends CameraInstance {
    private static final long FRAME_INTERVAL_MS = 100;
    private static final ScheduledExecutorService CAMERA_THREAD = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera-preview");
        t.setDaemon(true);
        return t;
    });

    private volatile boolean open;
    private volatile boolean torch;

    public PictureFileCameraInstance(Context context) {
        super(context);
    }

    @Override
    public void open() {
        open = true;
    }

    /**
     * Empty here, unlike the library, whose configureCamera and startPreview set up and start the
     * device camera.
     */
    @Override
    public void configureCamera() {
    }

    @Override
    public void startPreview() {
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setSurface(CameraSurface surface) {
    }

    @Override
    public void setTorch(boolean on) {
        torch = on;
    }

    public boolean isTorchOn() {
        return torch;
    }

    @Override
    public void changeCameraParameters(CameraParametersCallback callback) {
    }

    @Override
    public void close() {
        open = false;
        torch = false;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public boolean isCameraClosed() {
        return !open;
    }

    @Override
    public int getCameraRotation() {
        return 0;
    }

    @Override
    public void requestPreview(PreviewCallback callback) {
        if (!open) {
            throw new IllegalStateException("CameraInstance is not open");
        }
        CAMERA_THREAD.schedule(() -> {
            if (!open) {
                return;
            }
            byte[] frame = CameraPicture.previewFrame();
            if (frame == null) {
                callback.onPreviewError(new IllegalStateException("The camera sees no picture"));
            } else {
                callback.onPreview(new SourceData(frame, CameraPicture.PREVIEW_WIDTH, CameraPicture.PREVIEW_HEIGHT,
                        ImageFormat.NV21, 0));
            }
        }, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }
}
