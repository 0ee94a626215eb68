/*
 * Finds text regions in a bitmap with a TensorFlow Lite model and sends each region to the
 * on-device ML Kit text recognizer. initialize() must run first, because it memory-maps the model,
 * builds the Interpreter and allocates the fixed output arrays that every later call reuses.
 * recognizeText() resizes the image to 320x320 and runs the model. It then moves the outputs to
 * channel-first order, decodes scored cells into boxes, thins them with non-max suppression and
 * merges the survivors into one full-width band, which is cropped and recognized. Results arrive
 * asynchronously through the caller's listeners, and getTextFromBlocks() flattens a result into a
 * string.
 */
package com.evriren.pgapp.pgapplication.scanning.codedetection

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import com.evriren.pgapp.common.utilities.ImageUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.HashMap
import javax.inject.Inject
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp

/**
 * Holds the interpreter, output buffers and last boxes as mutable state, so each recognizeText
 * call overwrites what the previous call left.
 */
class CodeDetector
@Inject constructor(
    private val assetManager: AssetManager
) {
    companion object {
        private val TAG = CodeDetector::class.java.name

        @Throws(IOException::class)
        private fun mapModelFile(manager: AssetManager): MappedByteBuffer {
            val model = "detect.tflite"
            // openFd works only on assets stored uncompressed. The mapping covers just this
            // asset's byte range and stays usable after use closes the descriptor and stream.
            return manager.openFd(model).use { file ->
                Log.i(TAG, "loading model tflite file : $model")
                FileInputStream(file.fileDescriptor).use { stream ->
                    val channel = stream.channel
                    channel.map(
                        FileChannel.MapMode.READ_ONLY,
                        file.startOffset,
                        file.declaredLength
                    )
                }
            }
        }
    }

    // Stays null until loadInterpreter succeeds, and recognizeText dereferences it with !!, so
    // initialize must have loaded the model before the first recognition.
    private var interpreter: Interpreter? = null
    // Raw model output in [batch, row, column, channel] order: 80x80 cells with five geometry
    // values each. These shapes must match the model's output tensors.
    private lateinit var outputLocations: Array<Array<Array<FloatArray>>>
    // Channel-first copy of outputLocations, so decodeBoxes can take a whole row of one channel at
    // a time.
    private lateinit var geometry: Array<Array<Array<FloatArray>>>
    private lateinit var outputScores: Array<Array<Array<FloatArray>>>
    private lateinit var scores: Array<Array<Array<FloatArray>>>

    // After a recognizeText call, holds one merged band in 320x320 resized coordinates; null
    // before any call.
    private var boxes: ArrayList<IntArray>? = null

    // Keeps boxes greedily. Each round takes the last remaining index as a winner and drops every
    // other box whose overlap reaches overlapThresh, measured as intersection over that other
    // box's own area, not the union. Example: winner (0,0,9,9) and box (5,0,14,9) each cover 100
    // px with inclusive edges. The intersection is 5x10=50, giving a ratio of 0.5, which is not
    // below 0.3, so the second box is dropped.
    private fun nonMaxSuppression(
        boxes: ArrayList<IntArray>,
        probs: ArrayList<Float>,
        overlapThresh: Double
    ): ArrayList<IntArray> {
        val pickedIndices = ArrayList<Int>()
        val result = ArrayList<IntArray>()

        var x1: ArrayList<Int> = ArrayList()
        repeat(boxes.size) { x1.add(boxes[it][0]) }

        var y1: ArrayList<Int> = ArrayList()
        repeat(boxes.size) { y1.add(boxes[it][1]) }

        var x2: ArrayList<Int> = ArrayList()
        repeat(boxes.size) { x2.add(boxes[it][2]) }

        var y2: ArrayList<Int> = ArrayList()
        repeat(boxes.size) { y2.add(boxes[it][3]) }
        Log.i(TAG, "value of x1 : $x1")
        Log.i(TAG, "value of y1 : $y1")
        Log.i(TAG, "value of x2 : $x2")
        Log.i(TAG, "value of y2 : $y2")

        // compute the area of the bounding boxes and sort the bounding
        // boxes by the bottom - right y - coordinate of the bounding box
        val area = ArrayList<Int>()
        var idxs = ArrayList<Float>()

        for (i in 0 until x1.size) {
            area.add((x2[i] - x1[i] + 1) * (y2[i] - y1[i] + 1))
            idxs.add(y2[i].toFloat())
        }

        Log.i(TAG, "value of area : $area")
        Log.i(TAG, "value of idxs : $idxs")
        // When scores are given, they replace y2 as the ordering key. decodeBoxes supplies one
        // score per box, so idxs stays aligned with boxes.
        if (probs.isNotEmpty()) idxs = probs
        Log.i(TAG, "value of idxs : $idxs")

        var comparator = IndexComparator(idxs)

        var indices = comparator.createIndices()

        // The loop always picks the last index, so the order this comparator over idxs produces
        // decides which box wins each round.
        Arrays.sort(indices, comparator)

        Log.i(TAG, "value of idxs : $idxs")
        Log.i(TAG, "size of idxs : ${idxs.size}")

        while (!indices!!.isEmpty()) {

            // grab the last index in indices and add the
            // index value to the list of picked indices
            val last = indices.get(indices.size - 1)
            pickedIndices.add(last)
            result.add(boxes[last!!])

            val xx1 = ArrayList<Int>()
            val xx2 = ArrayList<Int>()
            val yy1 = ArrayList<Int>()
            val yy2 = ArrayList<Int>()

            val w = ArrayList<Int>()
            val h = ArrayList<Int>()

            val intersection = ArrayList<Float>()
            val intersectionRatio = ArrayList<Float>()

            val suppress = ArrayList<Int>()

            // Visits every remaining index except the winner at the end; i indexes the scratch
            // lists in step with indices.
            for (i in 0 until indices.size - 1) {
                xx1.add(max(x1[last], x1[indices[i]]))
                yy1.add(max(y1[last], y1[indices[i]]))
                xx2.add(min(x2[last], x2[indices[i]]))
                yy2.add(min(y2[last], y2[indices[i]]))

                w.add(max(0, xx2[i] - xx1[i] + 1))
                h.add(max(0, yy2[i] - yy1[i] + 1))

                intersection.add(w[i].toFloat() * h[i])
                intersectionRatio.add(intersection[i] / area[indices[i]])

                // Indices below the threshold are the ones kept for the next round despite the
                // list's name. The sorted order is preserved, so the last entry is again the next
                // winner.
                if (intersectionRatio[i] < overlapThresh) suppress.add(indices[i])
            }

            indices = suppress.toTypedArray()
        }

        Log.i(TAG, "getting here")

        return result
    }

    // Turns every cell scoring at least 0.5 into an axis-aligned box in 320x320 pixels, with cell
    // (x, y) anchored at (4x, 4y). Channels 0+2 give the height, 1+3 the width, and channel 4 is
    // an angle that rotates the channel 1 and 2 offsets to reach the bottom-right corner. Example:
    // cell (10, 5) with channels 2, 8, 3, 6 and angle 0 gives endX=48 and endY=23, with height 5
    // and width 14, so the box is (34, 18, 48, 23).
    private fun decodeBoxes(): Pair<ArrayList<IntArray>, ArrayList<Float>> {
        val numRows: Int = scores[0][0].size
        val numCols: Int = scores[0][0][0].size

        val boxes = ArrayList<IntArray>()
        // This local list shadows the scores field, so the field is read through this.scores
        // below.
        val scores = ArrayList<Float>()

        var xData0: FloatArray
        var xData1: FloatArray
        var xData2: FloatArray
        var xData3: FloatArray
        var xData4: FloatArray
        var scoresData: FloatArray

        Log.i(TAG, "shape of numRows, numCols : $numRows, $numCols")
        for (y in 0 until numRows) {
            scoresData = this.scores[0][0][y]
            xData0 = geometry[0][0][y]
            xData1 = geometry[0][1][y]
            xData2 = geometry[0][2][y]
            xData3 = geometry[0][3][y]
            xData4 = geometry[0][4][y]

            Log.i(TAG, "printing scoresData : $scoresData")

            for (x in 0 until numCols) {
                if (scoresData[x] < 0.5) continue
                val box: IntArray = IntArray(4)
                val dy: Float = cos(xData4[x].toDouble()).toFloat()
                val dx: Float = sin(xData4[x].toDouble()).toFloat()
                val h: Float = xData0[x] + xData2[x]
                val w: Float = xData1[x] + xData3[x]
                val endX: Int = ((x * 4.0).toFloat() + dy * xData1[x] + dx * xData2[x]).toInt()
                val endY: Int = ((y * 4.0).toFloat() - dx * xData1[x] + dy * xData2[x]).toInt()
                // toInt truncates toward zero, and boxes near the edge can fall outside 0..320;
                // recognizeText clamps them when cropping.
                box[0] = (endX - w).toInt()
                box[1] = (endY - h).toInt()
                box[2] = endX
                box[3] = endY

                boxes.add(box)
                scores.add(scoresData[x])
            }
        }

        return boxes to scores
    }

    // Collapses all boxes into one band across the full 320 px width, from the smallest top to the
    // largest bottom. For example, tops and bottoms 40/60 and 100/130 become (0, 40, 320, 130).
    // With an empty list, get(0) throws, and recognizeText reports that through failureCallback.
    private fun mergeBoxes() {
        var ymin: Int = boxes!!.get(0).get(1)
        var ymax: Int = boxes!!.get(boxes!!.size - 1).get(3)
        if (boxes!!.size > 1) {
            sortBoxes()
            for (y in boxes!!.indices) {
                if (boxes!!.get(y).get(1) <= ymin) ymin = boxes!!.get(y).get(1)
                if (boxes!!.get(y).get(3) > ymax) ymax = boxes!!.get(y).get(3)
            }
        }
        boxes!!.clear()
        val box = intArrayOf(0, ymin, 320, ymax)
        boxes!!.add(box)
    }

    // Copies [batch, row, column, channel] into [batch, channel, row, column], so
    // outputLocations[0][5][10][4] lands in geometry[0][4][5][10]. It must run after inference and
    // before decodeBoxes.
    private fun transposeLocations() {
        for (b in outputLocations.indices) {
            for (y in outputLocations[b].indices) {
                for (x in outputLocations[b][y].indices) {
                    for (c in outputLocations[b][y][x].indices) {
                        geometry[b][c][y][x] = outputLocations[b][y][x][c]
                    }
                }
            }
        }
    }

    // Performs the same reordering for the single confidence channel, filling
    // scores[0][0][row][column].
    private fun transposeScores() {
        for (b in outputScores.indices) {
            Log.i(TAG, "length of outputScores.length : ${outputScores.size}")
            for (y in outputScores[b].indices) {
                for (x in outputScores[b][y].indices) {
                    for (c in outputScores[b][y][x].indices) {
                        scores[b][c][y][x] = outputScores[b][y][x][c]
                    }
                }
            }
        }
    }

    // Allocates the output arrays before creating the interpreter, so they exist even if loading
    // fails. Any exception is logged and swallowed, leaving interpreter null.
    private fun loadInterpreter(manager: AssetManager) {
        outputLocations = Array(1) { Array(80) { Array(80) { FloatArray(5) } } }
        geometry = Array(1) { Array(5) { Array(80) { FloatArray(80) } } }
        outputScores = Array(1) { Array(80) { Array(80) { FloatArray(1) } } }
        scores = Array(1) { Array(1) { Array(80) { FloatArray(80) } } }

        try {
            interpreter = Interpreter(mapModelFile(manager))

            Log.i(TAG, "Input tensor shapes:")
            for (i in 0 until interpreter!!.inputTensorCount) {
                var shape = ""
                val tensor = interpreter!!.getInputTensor(i)
                val shapeVal = tensor.shape()
                for (j in shapeVal.indices) {
                    shape += ", " + shapeVal[j]
                }
                Log.i(TAG, "Shape of input tensor " + i + ": " + shape)
            }

            Log.i(TAG, "Output tensor shapes:")
            for (i in 0 until interpreter!!.outputTensorCount) {
                val tensor = interpreter!!.getOutputTensor(i)
                val shapeVal = tensor.shape()
                var shape: String = ""
                for (j in shapeVal.indices) {
                    shape += ", " + shapeVal[j]
                }
                Log.i(TAG, "Shape of output tensor $i: ${interpreter!!.getOutputTensor(i).name()} $shape")
                Log.i(TAG, "values output tensor $i: ${interpreter!!.getOutputTensor(i).asReadOnlyBuffer()}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "code detector init exception: ${e.message}")
        }
        Log.i(TAG, "3 models is loaded")
    }

    // Sorts the boxes in place by left edge, ascending, using selection sort. Each pass swaps the
    // smallest x1 from i onward into position i by removing and reinserting both entries; when
    // index equals i, the same box goes back.
    private fun sortBoxes() {
        var min: IntArray
        for (i in boxes!!.indices) {
            min = boxes!![i]
            var index: Int = i
            for (j in i + 1 until boxes!!.size) {
                if (boxes!![j][0] < min[0]) {
                    min = boxes!![j]
                    index = j
                }
            }
            val temp: IntArray = boxes!![i]
            boxes!!.removeAt(i)
            boxes!!.add(i, min)
            boxes!!.removeAt(index)
            boxes!!.add(index, temp)
        }
    }

    fun initialize() {
        try {
            loadInterpreter(assetManager)
        } catch (e: IOException) {
            Log.e(TAG, "code detector unable to initialize exception: ${e.message}")
        }
    }

    // Detection, suppression and merging run on the calling thread, and ML Kit later reports text
    // through textRecognitionCallback, which must be non-null. Because mergeBoxes leaves exactly
    // one box, each successful call issues one recognition request.
    fun recognizeText(
        bitmap: Bitmap,
        textRecognitionCallback: OnSuccessListener<FirebaseVisionText>?,
        failureCallback: OnFailureListener
    ) {
        var bitmap = bitmap
        val imageUtils = ImageUtils()
        // Wider-than-tall images go to addPadding with half the width-height difference; for
        // 640x480 the argument is 80.
        if (bitmap.height < bitmap.width) {
            val diff = bitmap.width - bitmap.height
            bitmap = imageUtils.addPadding(bitmap, diff / 2)
            Log.i(TAG, "padded Bitmap")
        }

        // A 320x320 input matches the 80x80 output grid at a 4-pixel step and the 320 width used
        // by mergeBoxes.
        val imageProcessor = ImageProcessor.Builder()
            .add(ResizeOp(320, 320, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
            .build()

        val tensorImage = TensorImage(interpreter!!.getInputTensor(0).dataType())

        tensorImage.load(bitmap)

        val inputImageBuffer = imageProcessor.process(tensorImage)

        val resizedBitmap = inputImageBuffer.bitmap

        val outputMap = HashMap<Int, Any>()

        // Keys are output tensor indices: index 0 must be the score tensor and index 1 the
        // geometry tensor, in the model's own order.
        outputMap[0] = outputScores
        outputMap[1] = outputLocations
        interpreter!!.runForMultipleInputsOutputs(
            arrayOf(
                inputImageBuffer.buffer
            ), outputMap
        )
        Log.i(TAG, "size of outputMap : ${outputMap[1]}")
        transposeLocations()
        transposeScores()

        val bundle = decodeBoxes()
        boxes = nonMaxSuppression(bundle.first, bundle.second, 0.3)

        // Exceptions from merging onward, such as an empty box list or a crop of zero size, go to
        // failureCallback instead of propagating.
        try {
            mergeBoxes()
            val boundingPain: Paint = Paint()
            boundingPain.isAntiAlias = true
            boundingPain.strokeWidth = 0.0f
            boundingPain.setStyle(Paint.Style.STROKE)
            boundingPain.color = Color.BLACK

            val boundingImage: Bitmap =
                Bitmap.createBitmap(
                    resizedBitmap.width, resizedBitmap.height,
                    Bitmap.Config.RGB_565
                )

            val canvas = Canvas(boundingImage!!)

            canvas.drawBitmap(resizedBitmap, 0.0f, 0.0f, null)

            for (i in boxes!!.indices) {
                // The outline and the crop both extend the box 2 px up and down, and the crop is
                // clamped to the bitmap. For example, band (0, 100, 320, 140) is cut from y 98 to
                // 142, giving a crop 320 wide and 44 high.
                val boundingRect: RectF = RectF(
                    boxes!![i]!![0].toFloat(), (boxes!![i]!![1] - 2).toFloat(),
                    boxes!![i]!![2].toFloat(), (boxes!![i]!![3] + 2).toFloat()
                )
                canvas.drawRoundRect(boundingRect, 2.0f, 2.0f, boundingPain)

                //crop bitmap from each bounding box
                var cropBitmap = Bitmap.createBitmap(
                    resizedBitmap,
                    max(0, boxes!![i]!![0]), max(0, boxes!![i]!![1] - 2),
                    min(resizedBitmap.width, boxes!![i]!![2]) - max(0, boxes!![i]!![0]),
                    min(resizedBitmap.height, boxes!![i]!![3] + 2) - max(0, boxes!![i]!![1] - 2)
                )

                Log.i(TAG, "resizing image if height less than 32")

                // Crops shorter than 32 px go to addPadding with the shortfall, such as 20 for a
                // 12 px crop.
                if(cropBitmap.height < 32){
                    val diff = 32 - cropBitmap.height
                    cropBitmap = imageUtils.addPadding(cropBitmap, diff)!!
                }

                FirebaseVisionImage.fromBitmap(
                    cropBitmap!!
                ).let {
                    val detector = FirebaseVision.getInstance().onDeviceTextRecognizer
                    detector.processImage(it)
                        .addOnSuccessListener(textRecognitionCallback!!)
                        .addOnFailureListener(failureCallback)
                }
            }
        } catch (e: Exception) {
            failureCallback.onFailure(e)
        }
    }

    // Returns the field itself rather than a copy, so later recognizeText calls change what the
    // caller holds.
    fun getBoxes(): ArrayList<IntArray>? {
        return boxes
    }

    // Joins block texts in ML Kit's order with no separator, and returns an empty string when
    // there are no blocks.
    fun getTextFromBlocks(firebaseVisionText: FirebaseVisionText): String {
        val blocks = firebaseVisionText.textBlocks
        var ocredText = ""

        if (blocks.isEmpty()) {
            Log.i(TAG, "image has no text present")
        } else {
            for (block in firebaseVisionText.textBlocks) {
                ocredText += block.text
                Log.i(TAG, "ocred text using ML-Kit is : $ocredText")
            }
        }

        return ocredText
    }

}
