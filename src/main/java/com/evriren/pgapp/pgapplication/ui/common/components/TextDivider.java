/*
 * Builds a horizontal divider from the stub_text_divider layout: a text view between two line
 * views. Construction inflates the layout, binds the three children and reads a translation key
 * and a line color from the TEXT_DIVIDER styleable. Outside the layout editor it then replaces the
 * text with the key's translation and paints both lines in the color.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.pg.clubpampers.android.pl.R;

public class TextDivider extends RelativeLayout {

    @BindView(R.id.dividerContent)
    TextView mTextContent;
    @BindView(R.id.dividerLineLeft)
    View mDividerLineLeft;
    @BindView(R.id.dividerLineRight)
    View mDividerLineRight;

    protected TranslationStore translator;

    Context context;
    String textKey;
    /**
     * Color read from index 0 with a default of 0; a value of 0 is treated as unset.
     */
    int dividerColor;

    public TextDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.TEXT_DIVIDER, 0, 0);

        // Index 1 holds the key and index 0 the color; the finally block recycles the array even
        // if a read throws.
        try {
            textKey = typedArray.getString(1);
            dividerColor = typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

    private void initView(AttributeSet attrs) {
        this.context = getContext();
        inflate(getContext(), R.layout.stub_text_divider, this);

        ButterKnife.bind(this, this);

        readAttributes(attrs);

        // In the layout editor no translator is looked up, so the preview shows the text from the
        // layout.
        if (isInEditMode()) {
            return;
        }

        translator = DeviceInfo.getPgApp(context).translationManager;

        if (!TextUtils.isEmpty(textKey) && translator != null) {
            mTextContent.setText(translator.translate(textKey));
        }

        // A color of 0 is also fully transparent, so it cannot be applied here; the lines then
        // keep the background from the layout.
        if (dividerColor != 0) {
            mDividerLineLeft.setBackgroundColor(dividerColor);
            mDividerLineRight.setBackgroundColor(dividerColor);
        }
    }
}
