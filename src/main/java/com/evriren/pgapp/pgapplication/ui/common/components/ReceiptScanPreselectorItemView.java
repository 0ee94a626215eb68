/*
 * Receipt-scanning preselector item: an image and a translated title inside a ConstraintLayout
 * root. The constructor inflates the layout, reads an image resource and a title key from XML
 * attributes, and applies them. Public setters can later replace the image, the title text and the
 * root's background.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.pg.clubpampers.android.pl.R;

public class ReceiptScanPreselectorItemView extends ConstraintLayout {
	@BindView(R.id.receiptScanningPreselectorItemImage)
	ImageView image;
	@BindView(R.id.receiptScanningPreselectorItemTitle)
	TranslationTextView title;
	@BindView(R.id.rootVieww)
	ConstraintLayout rootView;

	private int imageResId;
	private String titleKey;
	protected TranslationStore translationManager;

	/**
	 * With null attrs both fields keep their defaults, 0 and null. The indexes 0 and 1 are
	 * positions in the StyleableIds array and must match its order. recycle runs in finally so the
	 * TypedArray is released even if a read throws.
	 */
	private void readStyleAttributes(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray attributes =
					getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.ReceiptScanPreselectorItemView, 0, 0);
			try {
				titleKey = attributes.getString(1);
				imageResId = attributes.getResourceId(0, 0);
			} finally {
				attributes.recycle();
			}
		}
	}

	private void initView(AttributeSet attrs) {
		Context context = getContext();
		ButterKnife.bind(this, View.inflate(context, R.layout.receipt_scanning_preselector_item, this));
		readStyleAttributes(attrs);

		// 0 means no image attribute was given, so the image from the inflated layout stays.
		if (imageResId != 0) {
			image.setImageResource(imageResId);
		}

		// In the layout editor preview the method stops before reaching the application object, so
		// the title keeps its layout text.
		if (isInEditMode()) {
			return;
		}

		translationManager = DeviceInfo.getPgApp(context).translationManager;

		// The title is set only when a key was given and a store is available; otherwise the
		// layout text stays.
		if (!TextUtils.isEmpty(titleKey) && translationManager != null) {
			title.setText(translationManager.translate(titleKey));
		}
	}

	public ReceiptScanPreselectorItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs);
	}

	public void setReceiptScanningPreSelectorImage(int image) {
		this.image.setImageResource(image);
	}

	public void setReceiptScanningPreSelectorItemTitle(String title) {
		this.title.setText(title);
	}

	/**
	 * This int overload sets a drawable resource on the inner root view, not on this view, and
	 * does not replace View.setBackground(Drawable).
	 */
	public void setBackground(int drawable) {
		this.rootView.setBackgroundResource(drawable);
	}

}
