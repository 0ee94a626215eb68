package com.evriren.pgapp.pgapplication.utilities.extensions

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

/**
 * Draws [code] as a CODE_128 barcode, black on white, [height] pixels high and as wide as the code
 * needs.
 */
fun createBarcodeBitmap(code: ByteArray, height: Float): Bitmap {
    val matrix = MultiFormatWriter().encode(String(code, Charsets.UTF_8), BarcodeFormat.CODE_128, 0, height.toInt())
    val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    for (x in 0 until matrix.width) {
        for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
    }
    return bitmap
}
