/*
 * A how-to row that inflates a layout with a title, a message, a "wrong" image with an overlay
 * icon and a "correct" image, and fills them from XML attributes. The constructor runs init, which
 * inflates and binds the child views, tints the overlay icon, reads the attributes and sets any
 * images given. Translation happens only outside the layout editor, once the application's
 * translation store is fetched. setTitle and setMessage reuse that store, so they do nothing until
 * init has stored it.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.pg.clubpampers.android.pl.R;

public class HowToItemView extends ConstraintLayout {

  /**
   * Translation keys taken from XML; they stay null when the attribute is absent or attrs is null.
   */
  private String titleKey;
  private String messageKey;
  /**
   * Drawable resource ids, where 0 means "not set" and leaves the layout's own image in place.
   */
  private int wrongImageResId, correctImageResId;
  /**
   * Stays null in the layout editor, which makes both public setters no-ops there.
   */
  protected TranslationStore translator;

  @BindView(R.id.howToItemViewTitle) TranslationTextView title;
  @BindView(R.id.howToItemViewWrongImage) AppCompatImageView wrongImage;
  @BindView(R.id.howToItemViewWrongIcon) AppCompatImageView wrongIcon;
  @BindView(R.id.howToItemViewCorrectImage) AppCompatImageView correctImage;
  @BindView(R.id.howToItemViewMessage) TranslationTextView message;

  public HowToItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void loadAttributes(AttributeSet attrs) {
    if (attrs != null) {
      // The styleable array is read by position: index 2 is the title key, 1 the message key, 3
      // the wrong image and 0 the correct image.
      final TypedArray a =
          getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.HOW_TO_ITEM_VIEW, 0, 0);
      try {
        titleKey = a.getString(2);
        messageKey = a.getString(1);
        wrongImageResId = a.getResourceId(3, 0);
        correctImageResId = a.getResourceId(0, 0);
      } finally {
        // Recycling in finally returns the TypedArray to the pool even if a read throws.
        a.recycle();
      }
    }
  }

  private void init(AttributeSet attrs) {
    final Context context = getContext();
    View view = inflate(context, R.layout.how_to_item_view, this);
    ButterKnife.bind(this, view);

    // The overlay icon's drawable must be a LayerDrawable, or this cast throws; only the layer
    // with id howToWrongIcon is tinted white, and the other layers keep their colours.
    LayerDrawable wrongIconBackground = (LayerDrawable) wrongIcon.getDrawable();
    DrawableCompat.setTint(
            wrongIconBackground.findDrawableByLayerId(R.id.howToWrongIcon), ContextCompat.getColor(context, R.color.white));

    // Attributes are read after binding, so the image views exist when the resource ids are
    // applied below.
    loadAttributes(attrs);

    if (wrongImageResId != 0) {
      wrongImage.setImageResource(wrongImageResId);
    }

    if (correctImageResId != 0) {
      correctImage.setImageResource(correctImageResId);
    }

    // Images are set before this return so the editor preview shows them, while text, which needs
    // the app's translation store, is skipped.
    if (isInEditMode()){
      return;
    }

    translator = DeviceInfo.getPgApp(context).translationManager;

    setTitle(titleKey);
    setMessage(messageKey);
  }

  /**
   * Null or empty keys, and calls made before a translator exists, leave the current message text
   * as it is.
   */
  public void setMessage(String key) {
    if (translator != null && !TextUtils.isEmpty(key)) {
      message.setText(translator.translate(key));
    }
  }

  public void setTitle(String key) {
    if (translator != null && !TextUtils.isEmpty(key)) {
      title.setText(translator.translate(key));
    }
  }
}
