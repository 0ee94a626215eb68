/*
 * Queues each frame on one shared daemon thread, where ZXing looks for a QR code and maps its box
 * into upright coordinates. ML Kit reads many formats and returns every code in the image. Here
 * the list holds at most one QR code, and options without the QR format give an empty list.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.detector.Detector;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning), which Maven Central
 * doesn't serve. It reads QR codes from NV21 frames with ZXing (com.google.zxing:core) on a worker
 * thread, like ML Kit, and reports each code with its box in the upright image. An image with no
 * code gives an empty list; a code that can't be read fails the task with an MlKitException.
 */
public class BarcodeScanner {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mlkit-barcode");
        t.setDaemon(true);
        return t;
    });

    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            try {
                source.setResult(scan(image));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /**
     * ML Kit's close releases the scanner's resources. This body is empty, so there is nothing to
     * release, and process keeps working after it.
     */
    public void close() {
    }

    private List<Barcode> scan(InputImage image) throws MlKitException {
        List<Barcode> found = new ArrayList<>();
        if (!options.getFormats().contains(Barcode.FORMAT_QR_CODE)) {
            return found;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(image.getData(), w, h, 0, 0, w, h, false)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        DetectorResult detected;
        try {
            detected = new Detector(bitmap.getBlackMatrix()).detect(hints);
        } catch (NotFoundException e) {
            return found;
        } catch (Exception e) {
            throw new MlKitException("Barcode detection failed: " + e, 13);
        }
        DecoderResult decoded;
        try {
            decoded = new Decoder().decode(detected.getBits(), hints);
        } catch (Exception e) {
            throw new MlKitException("Barcode could not be read: " + e, 13);
        }
        Rect box = uprightBox(detected, w, h, image.getRotationDegrees());
        found.add(new Barcode(decoded.getText(), box, Barcode.FORMAT_QR_CODE));
        return found;
    }

    /**
     * The box around the whole code: the finder pattern centres (bottom-left, top-left, top-right)
     * lie 3.5 modules inside its edges. It is turned into the upright image's coordinates.
     */
    private static Rect uprightBox(DetectorResult detected, int w, int h, int rotation) {
        ResultPoint[] p = detected.getPoints();
        float blx = p[0].getX(), bly = p[0].getY(), tlx = p[1].getX(), tly = p[1].getY();
        float trx = p[2].getX(), tr_y = p[2].getY();
        float ux = trx - tlx, uy = tr_y - tly, vx = blx - tlx, vy = bly - tly;
        float lenU = (float) Math.hypot(ux, uy), lenV = (float) Math.hypot(vx, vy);
        float module = lenU / (detected.getBits().getWidth() - 7);
        float pad = 3.5f * module;
        ux /= lenU; uy /= lenU; vx /= lenV; vy /= lenV;
        float[][] corners = {
                {tlx - pad * ux - pad * vx, tly - pad * uy - pad * vy},
                {trx + pad * ux - pad * vx, tr_y + pad * uy - pad * vy},
                {blx - pad * ux + pad * vx, bly - pad * uy + pad * vy},
                {trx + blx - tlx + pad * ux + pad * vx, tr_y + bly - tly + pad * uy + pad * vy}};
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (float[] c : corners) {
            float x = c[0], y = c[1];
            switch (rotation) {
                case 90: x = h - c[1]; y = c[0]; break;
                case 180: x = w - c[0]; y = h - c[1]; break;
                case 270: x = c[1]; y = w - c[0]; break;
                default: break;
            }
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x);
            bottom = Math.max(bottom, y);
        }
        return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }
}
