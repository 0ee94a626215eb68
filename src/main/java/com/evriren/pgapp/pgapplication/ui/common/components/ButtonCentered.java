/*
 * Centered button layout made of a left icon, a label and a right icon, inflated from
 * button_centered and bound with ButterKnife. The constructor inflates, binds, applies base
 * styling and then reads XML attributes, so the bound views exist before any styling touches them.
 * XML text is treated as a translation key, and an icon with no resource is hidden. The public
 * setters can later change the icon, tint, text and icon margins.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.common.delegates.ClassNameAccessibilityDelegate;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.pg.clubpampers.android.pl.R;

public class ButtonCentered extends LinearLayout {
    @BindView(R.id.iconLeft)
    AppCompatImageView iconImageView;
    @BindView(R.id.label)
    AppCompatTextView textView;
    @BindView(R.id.iconRight)
    AppCompatImageView iconRightImageView;

    public ButtonCentered(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonCentered(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.button_centered, this);
        ButterKnife.bind(this);

        initView();

        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    public void setIcon(int iconId) {
        setIconWithTint(iconId, 0);
    }

    /**
     * tint is a color resource id, and 0 leaves the image's current tint list unchanged. The icon
     * is made visible even if hideIcon had hidden it.
     */
    public void setIconWithTint(int iconId, int tint) {
        iconImageView.setImageResource(iconId);

        if (tint != 0) {
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), tint));
            iconImageView.setSupportImageTintList(colorStateList);
        }

        iconImageView.setVisibility(VISIBLE);
    }

    public void hideIcon() {
        iconImageView.setVisibility(GONE);
    }

    public void styleIconView(int icon, AppCompatImageView imageView, TypedArray attrs) {

        Resources resources = getResources();

        // A resource id of 0 means the attribute was unset, so the icon is removed from the
        // layout.
        if (icon == 0) {
            imageView.setVisibility(GONE);
        } else {
            // Index 7 is a color resource for the tint, and index 2 is one size applied to both
            // width and height, with center_button_icon_size as the fallback. Both icons are
            // styled from the same TypedArray, so they share tint and size.
            int tint = attrs.getResourceId(7, 0);
            if (tint != 0) {
                Context context = this.getContext();

                imageView.setSupportImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, tint)));
            }
            LinearLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.height = attrs.getDimensionPixelSize(2, (int) resources.getDimension(R.dimen.center_button_icon_size));
            layoutParams.width = attrs.getDimensionPixelSize(2, (int) resources.getDimension(R.dimen.center_button_icon_size));

            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(icon);
            imageView.setVisibility(VISIBLE);
        }
    }

    public void setText(String text) {
        textView.setText(text);
        textView.setVisibility(VISIBLE);
    }

    private void applyAttributes(AttributeSet attrs) {
        // The indexes below are positions in StyleableIds.ButtonCentered: 0 and 1 are the icons, 2
        // the icon size, 3 the text, 4 the text color, 5 the font, 6 the text size and 7 the icon
        // tint.
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.ButtonCentered, 0, 0);

        if (this.getMinimumHeight() > 0) {
            setMinimumHeight(getMinimumHeight());
        }

        int iconLeft = attributes.getResourceId(0, 0);
        int iconRight = attributes.getResourceId(1, 0);
        styleIconView(iconLeft, iconImageView, attributes);
        styleIconView(iconRight, iconRightImageView, attributes);

        String text = attributes.getString(3);
        if (StringUtils.isNullOrEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            // In edit mode the method returns here. The label stays visible but no text is set on
            // it, and the color, font and size steps below are skipped.
            if (isInEditMode()) {
                return;
            }
            // The attribute text is a translation key. When the app's translationManager is null,
            // no text is set.
            TranslationStore translator = DeviceInfo.getPgApp(this.getContext()).translationManager;

            if (!TextUtils.isEmpty(text) && translator != null) {
                textView.setText(translator.translate(text));
            }
        }

        int textColor = attributes.getResourceId(4, 0);
        if (textColor != 0) {
            textView.setTextColor(ContextCompat.getColor(this.getContext(), textColor));
        }

        int font = attributes.getResourceId(5, 0);
        if (font != 0) {
            // The font attribute names a string resource whose value is an asset path, and that
            // asset is loaded as a typeface.
            textView.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), this.getContext().getResources().getString(font)));
        }

        int textSize = attributes.getResourceId(6, 0);
        if (textSize != 0) {
            // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the size without
            // scaling it again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(textSize));
        }

        attributes.recycle();
    }

    public void setIconPadding(float left, float right, float top, float bottom) {
        ViewExtensions.setMargins(this.iconImageView, left, right, top, bottom);
    }

    /**
     * Sets elevation to 0, centers the children and reports the class as Button to accessibility
     * services.
     */
    private void initView() {
        ViewCompat.setElevation(this, 0.0F);
        setGravity(Gravity.CENTER);
        ViewCompat.setAccessibilityDelegate(this, new ClassNameAccessibilityDelegate(Button.class.getName()));
    }


    public TextView getTextView() {
        return textView;
    }

}
