package stubs.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;

/**
 * Stand-in for the camera device behind zxing-android-embedded's BarcodeView
 * (com.journeyapps:zxing-android-embedded): the scanner layouts use this view where the app's
 * scanner shows its BarcodeView. Its camera is a PictureFileCameraInstance, the preview counts as
 * running between resume() and pause(), and its frame is the whole preview; decoding and results
 * are BarcodeView's own (its DecoderThread reads the codes with ZXing).
 */
public class PictureFileBarcodeView extends BarcodeView {
    private PictureFileCameraInstance camera;
    private boolean running;
    private boolean torchOn;

    public PictureFileBarcodeView(Context context) {
        super(context);
    }

    public PictureFileBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CameraInstance getCameraInstance() {
        if (camera == null) {
            camera = new PictureFileCameraInstance(getContext());
        }
        return camera;
    }

    @Override
    public void resume() {
        if (running) {
            return;
        }
        getCameraInstance().open();
        camera.setTorch(torchOn);
        running = true;
        previewStarted();
    }

    @Override
    public void pause() {
        running = false;
        if (camera != null) {
            camera.close();
        }
        super.pause();
    }

    @Override
    public void pauseAndWait() {
        pause();
    }

    @Override
    public boolean isPreviewActive() {
        return running;
    }

    @Override
    public boolean isCameraClosed() {
        return !running;
    }

    @Override
    public Rect getPreviewFramingRect() {
        return new Rect(0, 0, CameraPicture.PREVIEW_WIDTH, CameraPicture.PREVIEW_HEIGHT);
    }

    @Override
    public void setTorch(boolean on) {
        torchOn = on;
        if (camera != null) {
            camera.setTorch(on);
        }
        super.setTorch(on);
    }
}
