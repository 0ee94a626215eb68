package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the camera device's sensor: what the camera sees is the picture file given to the
 * run in the system property camera.picture (a PNG or JPEG). A capture is that file; a preview
 * frame is that picture scaled into the sensor's fixed preview size as NV21 bytes, the format a
 * camera delivers. With no picture given, the camera sees nothing and capture and frames fail.
 */
public final class CameraPicture {
    public static final String PROPERTY = "camera.picture";
    /** The sensor's preview size, landscape as camera sensors are. */
    public static final int PREVIEW_WIDTH = 1280;
    public static final int PREVIEW_HEIGHT = 960;

    private CameraPicture() {
    }

    /** The picture file the camera sees, or null when none is given or it doesn't exist. */
    public static File file() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? file : null;
    }

    /** The bytes of a capture: the picture file as it is. */
    public static byte[] capture() throws IOException {
        File file = file();
        if (file == null) {
            throw new IOException("The camera sees no picture (set " + PROPERTY + ")");
        }
        return Files.readAllBytes(file.toPath());
    }

    /** One preview frame in NV21, PREVIEW_WIDTH x PREVIEW_HEIGHT, or null when nothing is seen. */
    public static byte[] previewFrame() {
        Bitmap picture = null;
        try {
            // Decoded from the bytes: decoding from the path needs a file descriptor, which the
            // host's native graphics can't reach.
            byte[] bytes = file() == null ? null : capture();
            picture = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            picture = null;
        }
        if (picture == null) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(PREVIEW_WIDTH, PREVIEW_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.GRAY);
        float scale = Math.min(PREVIEW_WIDTH / (float) picture.getWidth(), PREVIEW_HEIGHT / (float) picture.getHeight());
        int w = Math.round(picture.getWidth() * scale);
        int h = Math.round(picture.getHeight() * scale);
        int left = (PREVIEW_WIDTH - w) / 2;
        int top = (PREVIEW_HEIGHT - h) / 2;
        canvas.drawBitmap(picture, null, new Rect(left, top, left + w, top + h), new Paint(Paint.FILTER_BITMAP_FLAG));
        return toNv21(frame);
    }

    /** NV21: a full-size luma plane, then interleaved V and U at half resolution. */
    static byte[] toNv21(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] nv21 = new byte[w * h * 3 / 2];
        int uv = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                nv21[y * w + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    nv21[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
