/*
 * Draws one dashed line through the centre of the view. The line is vertical by default and
 * horizontal when the orientation attribute is 1. Colour, thickness, dash length and gap length
 * come from styled attributes, with dp defaults converted to pixels.
 */
package com.evriren.pgapp.pgapplication.ui.common.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evriren.pgapp.pgapplication.StyleableIds

class DashedLineView(
  context: Context, attrs: AttributeSet?
) : View(context, attrs) {
  private var lineColor = Color.GRAY
  /**
   * Defaults are in dp; at density 2 the dash is 8 px and the gap is 12 px.
   */
  private var lineThickness = 1f.toPixels()
  private var dashLength = 4f.toPixels()
  private var gapLength = 6f.toPixels()
  private val linePaint: Paint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.STROKE
  }
  private var horizontal = false

  init {

    // Attributes are read by position in StyleableIds.DashedLineView: 0 colour, 3 thickness, 2
    // dash, 1 gap, 4 orientation. The array is recycled even if a read throws.
    context.theme.obtainStyledAttributes(
      attrs, StyleableIds.DashedLineView, 0, 0
    ).apply {
      try {
        lineColor = getColor(0, lineColor)
        lineThickness = getDimension(3, lineThickness)
        dashLength = getDimension(2, dashLength)
        gapLength = getDimension(1, gapLength)
        horizontal = getInt(4, 0) == 1
      } finally {
        recycle()
      }
    }

    linePaint.apply {
      color = lineColor
      strokeWidth = lineThickness
      // Phase 0 makes the line start with a dash.
      pathEffect = DashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
    }
  }

  private fun Float.toPixels(): Float = this * context.resources.displayMetrics.density

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // The stroke is centred on half the height, or half the width, and spans the full other
    // dimension.
    if (horizontal) {
      val centerY = height / 2f
      canvas.drawLine(0f, centerY, width.toFloat(), centerY, linePaint)
    } else {
      val centerX = width / 2f
      canvas.drawLine(centerX, 0f, centerX, height.toFloat(), linePaint)
    }
  }
}
