/*
 * An ImageSpan that moves its drawable up or down according to a TextGravity value, a line offset,
 * a bottom padding and a font style. draw and getSize both take the drawable from
 * getCachedDrawable. getSize copies the paint's font metrics into the line metrics, so the image
 * never changes the line height. draw only translates the canvas before drawing.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity;

import java.lang.ref.WeakReference;

public class AlignedImageSpan extends ImageSpan {

  private TextGravity alignment;
  private int lineOffset;
  private int bottomPadding;
  private int fontMode;
  private WeakReference cachedDrawable;

  AlignedImageSpan(Context context, int drawableResId, TextGravity alignment, int lineOffset,
      int bottomPaddingPx, int fontMode) {
    super(context, drawableResId);
    this.alignment = alignment;
    this.lineOffset = lineOffset;
    this.bottomPadding = bottomPaddingPx;
    this.fontMode = fontMode;
  }

  AlignedImageSpan(Context context, Bitmap bitmap, TextGravity alignment, int lineOffset,
      int bottomPaddingPx, int fontMode) {
    super(context, bitmap);
    this.alignment = alignment;
    this.lineOffset = lineOffset;
    this.bottomPadding = bottomPaddingPx;
    this.fontMode = fontMode;
  }

  /**
   * Returns the drawable behind the weak reference. On first use, or after the drawable has been
   * collected, it calls getDrawable again and stores the new drawable.
   */
  Drawable getCachedDrawable() {
    WeakReference wr = this.cachedDrawable;
    Drawable d = null;
    if (wr != null) {
      d = (Drawable) wr.get();
    }
    if (d == null) {
      d = this.getDrawable();
      this.cachedDrawable = new WeakReference(d);
    }

    return d;
  }

  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
      int bottom, Paint paint) {
    Drawable b = this.getCachedDrawable();
    canvas.save();
    int translateY = 0;
    // Puts the drawable's bottom bound on the line bottom. In bold font mode the drawable is
    // raised further by the font descent.
    if (TextGravity.DEFAULT.equals(alignment)) {
      translateY = bottom - b.getBounds().bottom;

      if (fontMode == Typeface.BOLD) {
        translateY -= paint.getFontMetricsInt().descent;
      }
    } else if (TextGravity.CENTER_MULTI_LINE.equals(alignment)) {
      // The drawable is aligned to the bottom, then lowered by lineOffset and raised by
      // bottomPadding.
      translateY =
          bottom - b.getBounds().bottom - bottomPadding + lineOffset;
    } else if (TextGravity.CENTER_SINGLE_LINE.equals(alignment)) {
      int bDrawableHeight = b.getIntrinsicHeight();
      int fontAcent = paint.getFontMetricsInt().ascent;
      int fontDecent = paint.getFontMetricsInt().descent;
      // ascent is negative. With height 40, ascent -30 and descent 8, this adds (40 - 8 - 30) / 2
      // = 1 pixel to the bottom-aligned position. Any other alignment leaves translateY at 0.
      translateY =
          bottom - b.getBounds().bottom + (bDrawableHeight - fontDecent + fontAcent) / 2;
    }
    canvas.translate(x, translateY);
    b.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end,
      Paint.FontMetricsInt fm) {
    Drawable d = getCachedDrawable();
    Rect rect = d.getBounds();
    if (fm != null) {
      Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
      fm.ascent = fmPaint.ascent;
      fm.descent = fmPaint.descent;
      fm.top = fmPaint.top;
      fm.bottom = fmPaint.bottom;
    }
    // The span is reported as wide as the drawable's right bound.
    return rect.right;
  }

}
