/*
 * A numbered row that inflates a layout with a number, a title and a message. init binds the
 * views, reads the number text and two translation keys from XML, and translates the keys once the
 * app's translation store is available. If both texts end up empty, the whole row hides itself.
 * The public setters reuse the stored translator and change no visibility.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.pg.clubpampers.android.pl.R;

public class NumberedItemView extends ConstraintLayout {

    private String titleKey;
    private String messageKey;
    private String numberText;
    /**
     * Null in the layout editor, which makes setMessageKey and setTitle no-ops there.
     */
    protected TranslationStore translator;

    @BindView(R.id.numberedItemViewTitle) TranslationTextView title;
    @BindView(R.id.numberedItemViewNumber) TextView number;
    @BindView(R.id.numberedItemViewMessage) TranslationTextView message;

    public NumberedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a =
                    getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.NUMBERED_ITEM_VIEW, 0, 0);
            try {
                numberText = a.getString(0);
                titleKey = a.getString(2);
                messageKey = a.getString(1);
            } finally {
                a.recycle();
            }
        }
    }

    private void init(AttributeSet attrs) {
        final Context context = getContext();
        View view = inflate(context, R.layout.numbered_item_view, this);
        ButterKnife.bind(this, view);
        loadAttributes(attrs);
        // The number is shown before the editor check, so previews show it even though the
        // translated texts are skipped.
        if (!TextUtils.isEmpty(numberText)) {
            number.setText(numberText);
        }

        if (isInEditMode()) {
            return;
        }

        translator = DeviceInfo.getPgApp(context).translationManager;
        if (translator != null) {
            if (!TextUtils.isEmpty(titleKey)) {
                title.setText(translator.translate(titleKey));
            }
            if (!TextUtils.isEmpty(messageKey)) {
                message.setText(translator.translate(messageKey));
            }
        }

        // Runs only outside the editor. A row left without a title and a message is set to GONE,
        // and the later setters do not make it visible again.
        if (StringUtils.isEmpty(title.getText()) && StringUtils.isEmpty(message.getText())) {
            setVisibility(GONE);
        }
    }

    /**
     * Null or empty keys, or a missing translator, leave the message unchanged.
     */
    public void setMessageKey(String key) {
        if (translator != null && !TextUtils.isEmpty(key)) {
            message.setText(translator.translate(key));
        }
    }

    public void setTitle(String title) {
        if (translator != null && !TextUtils.isEmpty(title)) {
            this.title.setText(translator.translate(title));
        }
    }
}
