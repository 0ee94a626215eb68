/*
 * A header bar with a title, an optional back arrow and a close icon, configured from XML
 * attributes. initView inflates the layout, binds the views, reads the attributes and applies the
 * icon, tint, title visibility, text size and button visibility. Outside layout preview it then
 * fetches the translator, sets translated accessibility descriptions and applies the title through
 * translation. Later, titles can be set translated with setTitle or verbatim with setTitleExact,
 * and the font, size and color can be changed.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.pg.clubpampers.android.pl.R;

public class HeaderWithCloseButton extends RelativeLayout {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backArrowImageView)
    AppCompatImageView backArrowImageView;
    @BindView(R.id.closeImageView)
    AppCompatImageView closeImageView;

    /**
     * Cached from getContext() in initView, for assets, resources and colors.
     */
    Context context;

    protected TranslationStore translator;

    String titleText;

    float titleTextSize;

    /**
     * -1 means the attribute was absent. Any other value is passed straight to View.setVisibility.
     */
    int closeIconVisibility;
    private boolean titleVisible;
    private int tintColorResId;
    private int closeIconResId;
    private boolean backArrowVisible;
    private boolean closeButtonVisible;

    public HeaderWithCloseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void readAttributes(AttributeSet attrs) {

        // Attribute indices are 0 icon resource, 1 icon drawable, 2 close visibility, 3 title, 4
        // text size, 5 back arrow, 6 close button shown, 7 title shown and 8 tint color.
        TypedArray a = this.context.getTheme().obtainStyledAttributes(attrs, StyleableIds.headerWithCloseButtonAttrs, 0, 0);
        Drawable closeIcon = a.getDrawable(1);

        try {
            titleText = a.getString(3);
            titleTextSize = a.getDimension(4, 0);
            closeIconVisibility = a.getInt(2, -1);
            titleVisible = a.getBoolean(7, true);
            tintColorResId = a.getResourceId(8, 0);
            closeIconResId = a.getResourceId(0, 0);
            backArrowVisible = a.getBoolean(5, false);
            closeButtonVisible = a.getBoolean(6, true);

            // Views are already bound here because readAttributes runs after ButterKnife.bind. The
            // tint is cleared so the drawable keeps its own colors.
            if (closeIcon != null) {
                androidx.core.widget.ImageViewCompat.setImageTintList(closeImageView, null);
                closeImageView.setImageDrawable(closeIcon);
            }
        } finally {
            a.recycle();
        }
    }

    private void initView(AttributeSet attrs) {
        context = getContext();
        View view = inflate(getContext(), R.layout.common_white_header_with_close_btn, this);
        ButterKnife.bind(this, view);

        readAttributes(attrs);

        // Applied after readAttributes, so when both icon attributes are set, this resource
        // replaces the drawable.
        if (closeIconResId != 0) {
            closeImageView.setImageResource(closeIconResId);
        }

        // One tint is shared by the close icon, the back arrow and the title text.
        if (tintColorResId != 0) {
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, tintColorResId));
            closeImageView.setSupportImageTintList(colorStateList);
            backArrowImageView.setSupportImageTintList(colorStateList);

            titleTextView.setTextColor(colorStateList);
        }

        // INVISIBLE keeps the title's space. setTitle below can still set it to VISIBLE or GONE
        // when it runs.
        if (!titleVisible) {
            titleTextView.setVisibility(INVISIBLE);
        }

        // getDimension defaults to 0, so 0 means no size attribute; the value is in pixels.
        if (titleTextSize != 0) {
            setHeaderTextSize(this.titleTextSize);
        }

        if (this.backArrowVisible) {
            showBackArrow();
        }

        if (!this.closeButtonVisible) {
            closeImageView.setVisibility(GONE);
        }

        // In preview it stops here, so the title, the accessibility labels and closeIconVisibility
        // are not applied.
        if (isInEditMode()) {
            return;
        }

        translator = DeviceInfo.getPgApp(context).translationManager;
        backArrowImageView.setContentDescription(translator.translate("accessibility_header_back"));
        closeImageView.setContentDescription(translator.translate("accessibility_close"));

        setTitle(titleText);

        // Runs last, so an explicit visibility overrides a closeButtonVisible of false.
        if (closeIconVisibility != -1) {
            setCloseIconVisibility(closeIconVisibility);
        }
    }

    private void setTitleWithVisibilityHandling(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            titleTextView.setText(titleText);
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(GONE);
        }
    }

    public AppCompatImageView getBackArrowImageView() {
        return backArrowImageView;
    }

    public AppCompatImageView getCloseImageView() {
        return closeImageView;
    }

    /**
     * fontID is a string resource holding an asset path, size is in pixels, and the title
     * background is removed.
     */
    public void setTitleFont(int fontID, float size) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(fontID));
        titleTextView.setTypeface(tf);
        setHeaderTextSize(size);
        titleTextView.setBackground(null);
    }

    public void setTitleFontAndColor(int fontID, float size, int colorId) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(fontID));
        titleTextView.setTypeface(tf);
        setHeaderTextSize(size);
        titleTextView.setBackground(null);
        titleTextView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, colorId)));
    }

    public void showBackArrow() {
        backArrowImageView.setVisibility(VISIBLE);
    }

    public TextView getTitleTextView() {
        return this.titleTextView;
    }

    public void setCloseIconVisibility(int visibility) {
        closeImageView.setVisibility(visibility);
    }

    /**
     * Uses pixel units, which matches the attribute value read with getDimension.
     */
    public void setHeaderTextSize(float textSize) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTitle(String title) {
        // Without a translator (in preview, or before initView reaches it), the title is hidden
        // rather than shown untranslated.
        if (TextUtils.isEmpty(title) || translator == null) {
            titleTextView.setVisibility(GONE);
            return;
        }

        setTitleWithVisibilityHandling(translator.translate(title));
    }

    /**
     * Shows the text without translation, so it also works when translator is null.
     */
    public void setTitleExact(String title) {
        setTitleWithVisibilityHandling(title);
    }
}
