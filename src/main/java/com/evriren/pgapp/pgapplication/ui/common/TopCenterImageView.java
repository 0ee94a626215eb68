/*
 * Scales its drawable uniformly through a matrix until it covers the padded area, recomputing on
 * every frame and layout change. With no translation, the image is anchored at the content's
 * top-left corner.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCenterImageView extends AppCompatImageView {

	public TopCenterImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupScaleType();
	}

	// set scale type to matrix
	private void setupScaleType() {
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	private void updateImageMatrix() {
		final Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}

		// set scale
		final Matrix m = getImageMatrix();
		final int vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
		final int vheight = getHeight() - getPaddingTop() - getPaddingBottom();
		final int dwidth = drawable.getIntrinsicWidth();
		final int dheight = drawable.getIntrinsicHeight();
		final float scale;
		// Compares aspect ratios by cross-multiplying. For a 100x200 area and a 50x50 drawable,
		// 50*200 > 50*100, so the scale is 200/50 = 4, and the 200x200 image fills the height and
		// overflows the width by 100.
		if (dwidth * vheight > dheight * vwidth) {
			scale = (float) vheight / (float) dheight;
		} else {
			scale = (float) vwidth / (float) dwidth;
		}
		m.setScale(scale, scale);
		setImageMatrix(m);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		updateImageMatrix();
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		// Runs before super.setFrame, so getWidth still reports the old size here; the later
		// onLayout call recomputes with the new one.
		updateImageMatrix();
		return super.setFrame(l, t, r, b);
	}

}
