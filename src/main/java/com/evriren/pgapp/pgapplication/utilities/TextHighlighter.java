package com.evriren.pgapp.pgapplication.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evriren.pgapp.app.di.annotations.qualifiers.ApplicationContext;
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

/**
 * Puts an icon over a target substring of a TextView's text. An ImageSpan draws in place of the
 * characters it covers, so the target text is replaced, not shown. When text is null, the target
 * is absent or the image does not load, the plain text is set instead.
 */
public class TextHighlighter {

    private Context context;

    @Inject
    public TextHighlighter(@ApplicationContext Context context) {
        this.context = context;
    }

    /** Builds an image-span SpannableString from the resource id (no setText applied). */
    private SpannableString applyImageSpan(String text, int imageResId, int iconTargetIndex,
                                           int iconLengthIndex, int alignment) {
        SpannableString highlightedString = new SpannableString(text);
        ImageSpan imageSpan = new ImageSpan(this.context, imageResId, alignment);
        highlightedString.setSpan(imageSpan, iconTargetIndex, iconLengthIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlightedString;
    }

    /** Builds an aligned-image-span SpannableString from the resource id. */
    private SpannableString applyAlignedSpan(String text, int imageResId, int iconTargetIndex,
                                             int iconLengthIndex, TextGravity imageAlignment,
                                             int verticalAlignment, int topPaddingDimen) {
        // topPaddingDimen is passed through unchanged. Callers in this class pass 0 or a pixel
        // value from getDimension.
        AlignedImageSpan imageSpan = new AlignedImageSpan(this.context, imageResId, imageAlignment,
                0, topPaddingDimen, verticalAlignment);
        SpannableString highlightedString = new SpannableString(text);
        highlightedString.setSpan(imageSpan, iconTargetIndex, iconLengthIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlightedString;
    }

    /** Bitmap variant of applyImageSpan. */
    private SpannableString applyBitmapSpan(String text, Bitmap imageResIdBitmap,
                                            int iconTargetIndex, int iconLengthIndex,
                                            int alignment) {
        SpannableString highlightedString = new SpannableString(text);
        ImageSpan imageSpan = new ImageSpan(this.context, imageResIdBitmap, alignment);
        highlightedString.setSpan(imageSpan, iconTargetIndex, iconLengthIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlightedString;
    }

    /** Bitmap variant of applyAlignedSpan. */
    private SpannableString applyAlignedBitmapSpan(String text, Bitmap imageResIdBitmap,
                                                   int iconTargetIndex, int iconLengthIndex,
                                                   TextGravity imageAlignment,
                                                   int verticalAlignment, int topPaddingDimen) {
        AlignedImageSpan imageSpan = new AlignedImageSpan(this.context, imageResIdBitmap,
                imageAlignment, 0, topPaddingDimen, verticalAlignment);
        SpannableString highlightedString = new SpannableString(text);
        highlightedString.setSpan(imageSpan, iconTargetIndex, iconLengthIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlightedString;
    }

    private void applyImageSpanIfWrapped(TextView tv, String text, int imageResId,
                                         int iconTargetIndex, int iconLengthIndex) {
        // Only wrapped text is re-set with a baseline-aligned span. Single-line text keeps the
        // bottom-aligned span already set.
        if (tv.getLineCount() > 1) {
            tv.setText(applyImageSpan(text, imageResId, iconTargetIndex, iconLengthIndex,
                    DynamicDrawableSpan.ALIGN_BASELINE));
        }
    }

    private void applyBitmapSpanIfWrapped(TextView tv, String text, Bitmap imageResIdBitmap,
                                          int iconTargetIndex, int iconLengthIndex,
                                          int alignment) {
        if (tv.getLineCount() > 1) {
            tv.setText(applyBitmapSpan(text, imageResIdBitmap, iconTargetIndex,
                    iconLengthIndex, alignment));
        }
    }

    private void applyAlignedSpanDeferred(TextView tv, String text, int iconTargetIndex,
                                          int iconLengthIndex, int imageResId,
                                          boolean isPartialAb) {
        applyLineAlignedSpan(tv, text, iconTargetIndex, iconLengthIndex, imageResId, isPartialAb);
    }

    private void applyScaledBitmapSpan(final TextView tv, final String text,
                                       final String targetString, final int iconResId,
                                       final int iconSizeDimen, final int iconHeightDimen,
                                       final int alignment) {
        if (text != null && text.contains(targetString)) {
            Bitmap imageResIdBitmap = BitmapFactory.decodeResource(this.context.getResources(), iconResId);
            // iconSizeDimen gives the height and iconHeightDimen the width. getDimension returns
            // pixels as a float, and the cast truncates, so 23.6px becomes 23.
            int iconHeight = (int) this.context.getResources().getDimension(iconSizeDimen);
            int iconWidth = (int) this.context.getResources().getDimension(iconHeightDimen);
            Bitmap resizedImageResIdBitmap = imageResIdBitmap == null ? null
                    : Bitmap.createScaledBitmap(imageResIdBitmap, iconWidth, iconHeight, false);

            final int iconTargetIndex = text.indexOf(targetString);
            if (resizedImageResIdBitmap != null && iconTargetIndex != -1) {
                final int iconLengthIndex = iconTargetIndex + targetString.length();
                tv.setText(applyBitmapSpan(text, resizedImageResIdBitmap,
                        iconTargetIndex, iconLengthIndex, DynamicDrawableSpan.ALIGN_BOTTOM));
                final Bitmap finalResizedImageResIdBitmap = resizedImageResIdBitmap;
                // Posted so the line count reflects the text just set, and not the layout from
                // before it. The caller's alignment is used only for this wrapped pass.
                tv.post(() -> applyBitmapSpanIfWrapped(tv, text, finalResizedImageResIdBitmap,
                        iconTargetIndex, iconLengthIndex, alignment));
            } else {
                tv.setText(text);
            }
        } else {
            tv.setText(text);
        }
    }

    private void applyLineAlignedSpan(TextView tv, String text, int iconTargetIndex,
                                      int iconLengthIndex, int imageResId,
                                      boolean isPartialAb) {
        // Single-line text keeps the first ALIGN_BOTTOM span. Otherwise the gravity depends on
        // which line the target ends on.
        if (tv.getLineCount() > 1) {
            // The target ends within the first line, so the icon is top-aligned.
            if (iconLengthIndex < tv.getLayout().getLineEnd(0)) {
                tv.setText(applyAlignedSpan(text, imageResId, iconTargetIndex, iconLengthIndex,
                        TextGravity.TOP, DynamicDrawableSpan.ALIGN_BASELINE, 0));
            } else if (iconLengthIndex >= tv.getLayout().getLineStart(tv.getLineCount())) {
                tv.setText(applyAlignedSpan(text, imageResId, iconTargetIndex, iconLengthIndex,
                        TextGravity.DEFAULT, DynamicDrawableSpan.ALIGN_BASELINE, 0));
            } else if (iconLengthIndex < tv.getLayout().getLineStart(tv.getLineCount() - 1)) {
                tv.setText(applyAlignedSpan(text, imageResId, iconTargetIndex, iconLengthIndex,
                        TextGravity.CENTER_MULTI_LINE, DynamicDrawableSpan.ALIGN_BASELINE,
                        (int) this.context.getResources().getDimension(R.dimen.general_space)));
            } else {
                // The target is on the last line. isPartialAb drops the top padding there.
                int padding = isPartialAb ? 0 : (int) this.context.getResources().getDimension(R.dimen.general_space);
                tv.setText(applyAlignedSpan(text, imageResId, iconTargetIndex, iconLengthIndex,
                        TextGravity.CENTER_MULTI_LINE, DynamicDrawableSpan.ALIGN_BASELINE,
                        padding));
            }
        }
    }

    /**
     * Adds a drawable span (icon) to the TextView next to the target string in the given text.
     * The icon is first aligned to the bottom of the text; if the text wraps, it is re-applied
     * aligned to the baseline.
     *
     * @param tv          The TextView to which the span will be applied.
     * @param text        The full text content.
     * @param targetString The substring where the icon should be inserted.
     * @param iconResId   The resource ID of the drawable to be used as the span.
     */
    public void setDrawableSpan(TextView tv, String text, String targetString, int iconResId) {
        if (text != null && text.contains(targetString)) {
            Drawable drawable = ContextCompat.getDrawable(this.context, iconResId);
            final int iconTargetIndex = text.indexOf(targetString);

            // The drawable is fetched only to check that the resource loads. The span loads it
            // again from the id.
            if (drawable != null && iconTargetIndex != -1) {
                final int iconLengthIndex = iconTargetIndex + targetString.length();
                // At first time only, applying ImageSpan without line wrap support to avoid possible line wrapping
                tv.setText(applyImageSpan(text, iconResId, iconTargetIndex, iconLengthIndex,
                        DynamicDrawableSpan.ALIGN_BOTTOM));
                // The span is applied again with ALIGN_BASELINE, but only if the first text
                // wrapped.
                tv.post(() ->  applyImageSpanIfWrapped(tv, text, iconResId,
                        iconTargetIndex, iconLengthIndex));

            } else {
                tv.setText(text);
            }
        } else {
            tv.setText(text);
        }
    }

    /**
     * Sets an image span on the given TextView for the specified target string.
     *
     * @param tv The TextView to which the image span will be applied.
     * @param text The full text where the span will be searched.
     * @param targetString The substring to which the image span will be applied.
     * @param imageResId The resource ID of the image to be used as the span.
     * @param alignment The alignment of the image span
     */
    public void setImageSpan(TextView tv, String text, String targetString, int imageResId, int alignment) {
        if (text != null && text.contains(targetString)) {
            Drawable drawable = ContextCompat.getDrawable(this.context, imageResId);
            final int iconTargetIndex = text.indexOf(targetString);
            if (drawable != null && iconTargetIndex != -1) {
                final int iconLengthIndex = iconTargetIndex + targetString.length();
                tv.setText(applyImageSpan(text, imageResId, iconTargetIndex, iconLengthIndex,
                        alignment));
            } else {
                tv.setText(text);
            }
        } else {
            tv.setText(text);
        }
    }

    /**
     * Adds a drawable span (icon) to the TextView next to the target string in the given text,
     * aligned according to the given gravity and vertical alignment.
     *
     * @param tv           The TextView to which the span will be applied.
     * @param text         The full text content.
     * @param targetString The substring where the icon should be inserted.
     * @param imageResId   The resource ID of the drawable to be used as the span.
     */
    public void setAlignedSpan(TextView tv, String text, String targetString, int imageResId,
                               TextGravity imageAlignment, int verticalAlignment) {
        if (text != null && text.contains(targetString)) {
            Drawable drawable = ContextCompat.getDrawable(this.context, imageResId);
            final int iconTargetIndex = text.indexOf(targetString);

            if (drawable != null && iconTargetIndex != -1) {
                final int iconLengthIndex = iconTargetIndex + targetString.length();
                tv.setText(applyAlignedSpan(text, imageResId, iconTargetIndex, iconLengthIndex,
                        imageAlignment, verticalAlignment, 0));
            } else {
                tv.setText(text);
            }
        } else {
            tv.setText(text);
        }
    }

    public void setAlignedSpanWithMargins(TextView tv, String text,
                                          String targetString, int imageResId,
                                          TextGravity imageAlignment,
                                          int verticalAlignment, int topPaddingDimen) {
        if (text != null && text.contains(targetString)) {
            Drawable drawable = ContextCompat.getDrawable(this.context, imageResId);
            final int iconTargetIndex = text.indexOf(targetString);

            if (drawable != null && iconTargetIndex != -1) {
                final int iconLengthIndex = iconTargetIndex + targetString.length();
                tv.setText(applyAlignedSpan(text, imageResId, iconTargetIndex, iconLengthIndex,
                        imageAlignment, verticalAlignment, topPaddingDimen));
            } else {
                tv.setText(text);
            }
        } else {
            tv.setText(text);
        }
    }

    /**
     * Sets an image span on the specified TextView, aligning it with the target string in the text.
     * The image span is aligned according to the provided TextGravity parameters. If the text wraps
     * to multiple lines, the alignment is adjusted based on the position of the target string.
     *
     * @param tv The TextView on which the image span is to be set.
     * @param text The text content where the target string is located.
     * @param targetString The substring within the text where the image span will be applied.
     * @param imageResId The resource ID of the image to be used in the span.
     * @param imageAlignment The alignment of the image with the text.
     * @param isPartialAb Whether the top padding is left out when the icon is on the last line.
     */
    public void setAlignedSpanDeferred(TextView tv, String text, String targetString,
                                       int imageResId, TextGravity imageAlignment,
                                       boolean isPartialAb) {
        if (text != null && text.contains(targetString)) {
            Drawable drawable = ContextCompat.getDrawable(this.context, imageResId);
            final int iconTargetIndex = text.indexOf(targetString);

            if (drawable != null && iconTargetIndex != -1) {
                final int iconLengthIndex = iconTargetIndex + targetString.length();
                // At first time only, applying ImageSpan without line wrap support to avoid possible line wrapping
                tv.setText(applyAlignedSpan(text, imageResId, iconTargetIndex, iconLengthIndex,
                        imageAlignment, DynamicDrawableSpan.ALIGN_BOTTOM, 0));
                // Runs after the bottom-aligned first pass has been laid out, so the line-based
                // alignment can read the real line positions.
                tv.post(() -> applyAlignedSpanDeferred(tv, text, iconTargetIndex, iconLengthIndex,
                        imageResId, isPartialAb));

            } else {
                tv.setText(text);
            }
        } else {
            tv.setText(text);
        }
    }

    /**
     * Adds a scaled bitmap span (icon) to the TextView next to the target string in the given text.
     * The icon is first aligned to the bottom of the text; if the text wraps, it is re-applied
     * aligned to the baseline.
     *
     * @param tv           The TextView to which the span will be applied.
     * @param text         The full text content.
     * @param targetString The substring where the icon should be inserted.
     * @param iconResId    The resource ID of the drawable to be used as the span.
     * @param image_height      The dimension resource of the icon's height and width.
     */
    public void setScaledBitmapSpan(final TextView tv, final String text, final String targetString,
                              final int iconResId, final int image_height) {
        // One dimension is used for both height and width, so the icon is square.
        applyScaledBitmapSpan(tv, text, targetString, iconResId, image_height, image_height,
                DynamicDrawableSpan.ALIGN_BASELINE);
    }

    public void setScaledBitmapSpanWithMargins(final TextView tv, final String text,
                               final String targetString, final int iconResId,
                               final int image_height, final int image_width) {
        // Alignment 0 is DynamicDrawableSpan.ALIGN_BOTTOM, so wrapped text keeps the same bottom
        // alignment as the first pass.
        applyScaledBitmapSpan(tv, text, targetString, iconResId, image_height, image_width, 0);
    }

    /**
     * Sets a scaled bitmap span on the specified TextView, aligning it with the target string in the text.
     * The image span is aligned according to the provided TextGravity parameters.
     *
     * @param tv The TextView on which the image span is to be set.
     * @param text The text content where the target string is located.
     * @param targetString The substring within the text where the image span will be applied.
     * @param iconResId    The resource ID of the drawable to be used as the span.
     * @param image_height      The dimension resource of the icon's height and width.
     * @param imageAlignment The alignment of the image with the text.
     */
    public void setAlignedBitmapSpan(final TextView tv, final String text, final String targetString,
                               final int iconResId, TextGravity imageAlignment,
                               int verticalAlignment,
                               int topPaddingDimen,
                               final int image_height) {
        if (text != null && text.contains(targetString)) {
            Bitmap imageResIdBitmap = BitmapFactory.decodeResource(this.context.getResources(), iconResId);
            // Width and height come from the same dimension, giving a square bitmap. Unlike the
            // other scaled variant, nothing is posted and there is no re-alignment when the text
            // wraps.
            int iconHeight = (int) this.context.getResources().getDimension(image_height);
            int iconWidth = (int) this.context.getResources().getDimension(image_height);
            Bitmap resizedImageResIdBitmap = imageResIdBitmap == null ? null
                    : Bitmap.createScaledBitmap(imageResIdBitmap, iconWidth, iconHeight, false);

            final int iconTargetIndex = text.indexOf(targetString);

            if (resizedImageResIdBitmap != null && iconTargetIndex != -1) {
                final int iconLengthIndex = iconTargetIndex + targetString.length();
                tv.setText(applyAlignedBitmapSpan(text, resizedImageResIdBitmap,
                        iconTargetIndex, iconLengthIndex, imageAlignment,
                        verticalAlignment, topPaddingDimen));
            } else {
                tv.setText(text);
            }
        } else {
            tv.setText(text);
        }
    }
}
