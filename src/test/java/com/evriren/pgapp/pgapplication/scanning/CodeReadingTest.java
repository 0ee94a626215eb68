/*
 * Reads QR codes through BarcodeScanningProcessor on frames taken from CameraPicture. A test
 * writes a QR picture with qrPicture and puts its path in the CameraPicture system property. read
 * takes a preview frame, submits it with metadata for the preview size and a crop rectangle, and
 * waits until the listener built by listening has heard one callback or the time runs out. The
 * listener records each result's text, and the word error for each failure, in one list, so the
 * list keeps the order of the callbacks. The After method clears the property so later tests do
 * not see this test's picture.
 */
package com.evriren.pgapp.pgapplication.scanning;

import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;

import com.evriren.pgapp.pgapplication.scanning.mlkit.BarcodeListener;
import com.evriren.pgapp.pgapplication.scanning.mlkit.BarcodeRecognitionServiceException;
import com.evriren.pgapp.pgapplication.scanning.mlkit.BarcodeScanningProcessor;
import com.evriren.pgapp.pgapplication.scanning.mlkit.FrameMetadata;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stubs.camera.CameraPicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera's preview frames come from the picture given to the run; the app's barcode processor
 * reads the QR code on them through the ML Kit stand-in, and reports it only inside the cut-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CodeReadingTest {
    /**
     * Holds the generated PNGs; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetPicture() {
        System.clearProperty(CameraPicture.PROPERTY);
    }

    /** A picture of a QR code carrying text, written to dir as a PNG. */
    public static File qrPicture(File dir, String text) throws Exception {
        // Encoding at 400 by 400 gives a matrix the same size as the image, so each pixel is
        // looked up directly at its own x and y.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                // Set modules are drawn black and unset ones white, giving dark-on-light contrast.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        // The file is named after the encoded text, so each distinct code gets its own file in the
        // folder.
        File file = new File(dir, text + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Feeds one preview frame to the processor and returns what its listener heard. */
    static List<String> read(Rect cutOut, long waitMillis) {
        byte[] frame = CameraPicture.previewFrame();
        // A null frame would leave nothing to submit, so the test fails here rather than timing
        // out further on.
        assertNotNull(frame);
        List<String> heard = new ArrayList<>();
        BarcodeScanningProcessor processor = listening(heard);
        processor.submitFrame(ByteBuffer.wrap(frame), new FrameMetadata.Builder()
                .setWidth(CameraPicture.PREVIEW_WIDTH).setHeight(CameraPicture.PREVIEW_HEIGHT)
                .setRotation(0).setCropRect(cutOut).build());
        // This returns after the first callback or after waitMillis, whichever comes first, so an
        // empty list means nothing was heard in time.
        waitFor(heard, 1, waitMillis);
        return heard;
    }

    /** A processor whose listener writes what it hears into heard. */
    static BarcodeScanningProcessor listening(List<String> heard) {
        BarcodeScanningProcessor processor = new BarcodeScanningProcessor();
        processor.setListener(new BarcodeListener() {
            @Override
            public void onResult(String result) {
                heard.add(result);
            }

            @Override
            public void onError(BarcodeRecognitionServiceException error) {
                // A failure is recorded as the word error, so a test can assert where it falls
                // among the results.
                heard.add("error");
            }
        });
        return processor;
    }

    static void waitFor(List<String> heard, int count, long waitMillis) {
        // The deadline uses wall-clock time. With waitMillis at 2000, the loop gives up about 2 s
        // after it starts, even if nothing was heard.
        long end = System.currentTimeMillis() + waitMillis;
        while (heard.size() < count && System.currentTimeMillis() < end) {
            // Idling runs any callbacks posted to the main looper; the short sleep gives work on
            // other threads time to finish between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void theCameraReadsTheCodeOnThePicture() throws Exception {
        System.setProperty(CameraPicture.PROPERTY, qrPicture(folder.getRoot(), "PCLUB0000003").getPath());
        // The crop covers the whole preview, so the code counts wherever it sits in the frame.
        List<String> heard = read(new Rect(0, 0, CameraPicture.PREVIEW_WIDTH, CameraPicture.PREVIEW_HEIGHT), 10000);
        assertEquals(1, heard.size());
        assertEquals("PCLUB0000003", heard.get(0));
    }

    @Test
    public void aCodeOutsideTheCutOutIsNotReported() throws Exception {
        System.setProperty(CameraPicture.PROPERTY, qrPicture(folder.getRoot(), "PCLUB0000001").getPath());
        // The test relies on the code lying outside the 100 by 100 corner. It uses a shorter wait
        // because it expects silence, not a result.
        assertTrue(read(new Rect(0, 0, 100, 100), 2000).isEmpty());
    }

    @Test
    public void aFrameWhoseDetectionFailsDoesNotStopTheFramesAfterIt() throws Exception {
        System.setProperty(CameraPicture.PROPERTY, qrPicture(folder.getRoot(), "PCLUB0000002").getPath());
        List<String> heard = new ArrayList<>();
        BarcodeScanningProcessor processor = listening(heard);
        FrameMetadata whole = new FrameMetadata.Builder()
                .setWidth(CameraPicture.PREVIEW_WIDTH).setHeight(CameraPicture.PREVIEW_HEIGHT)
                .setRotation(0).setCropRect(new Rect(0, 0, CameraPicture.PREVIEW_WIDTH, CameraPicture.PREVIEW_HEIGHT)).build();
        // a frame shorter than its size can't be read: its detection fails
        processor.submitFrame(ByteBuffer.wrap(new byte[16]), whole);
        // Waits for the failure from the short buffer before the good frame is sent, so the two
        // callbacks cannot swap places.
        waitFor(heard, 1, 10000);
        // The good frame goes to the same processor after the failure, which shows that the failed
        // frame did not stop it.
        processor.submitFrame(ByteBuffer.wrap(CameraPicture.previewFrame()), whole);
        waitFor(heard, 2, 10000);
        // The order is part of the check: the error from the first frame comes before the code
        // read from the second.
        assertEquals(Arrays.asList("error", "PCLUB0000002"), heard);
    }
}
