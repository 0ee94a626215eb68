package com.evriren.pgapp.common.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.evriren.pgapp.common.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers of the scanning flows: camera frames to JPEG, cropping, padding, rotating,
 * scaling and writing images to the cache directory.
 */
public class ImageUtils {

    /**
     * Turns an NV21 camera frame into JPEG bytes, rotated by the frame's rotation in degrees.
     * Returns null when the frame can't be encoded.
     */
    public byte[] compress(byte[] image, int width, int height, int quality, int rotation) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            YuvImage yuv = new YuvImage(image, ImageFormat.NV21, width, height, null);
            if (!yuv.compressToJpeg(new Rect(0, 0, width, height), quality, out)) {
                return null;
            }
            byte[] jpeg = out.toByteArray();
            if (rotation % 360 == 0) {
                return jpeg;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            return bitmap == null ? null : toJpeg(rotateBitmap(bitmap, rotation), quality);
        } catch (RuntimeException e) {
            Logger.errorException("SCAN", e, "ImageUtils#compress");
            return null;
        }
    }

    /**
     * Decodes the JPEG bytes and cuts out the rectangle, clipped to the image. Returns null when
     * the bytes don't decode or nothing of the rectangle lies inside the image.
     */
    public Bitmap crop(byte[] jpeg, Rect cropRect) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        return bitmap == null ? null : cropBitmap(bitmap, cropRect);
    }

    public Bitmap cropBitmap(Bitmap bitmap, Rect cropRect) {
        Rect rect = new Rect(cropRect);
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    public byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public byte[] compressToPng(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        return out.toByteArray();
    }

    /**
     * Adds padding white rows in all, half above and the rest below the image.
     */
    public Bitmap addPadding(Bitmap bitmap, int padding) {
        Bitmap padded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(padded);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, padding / 2f, null);
        return padded;
    }

    public Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes the bitmap as JPEG into the cache directory. Returns null when it can't be written.
     */
    public File saveBitmapToFile(Context context, Bitmap bitmap, int quality) {
        File file = new File(context.getCacheDir(), "scan_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file;
        } catch (IOException e) {
            Logger.errorException("SCAN", e, "ImageUtils#saveBitmapToFile");
            return null;
        }
    }
}
