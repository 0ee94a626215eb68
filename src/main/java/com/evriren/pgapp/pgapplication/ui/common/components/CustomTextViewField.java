/*
 * A read-only form field that shows one line of text with optional icons, a note line and an error
 * line. When no value is set, the hint itself is shown as the content text in a hint color.
 * Construction inflates the layout, binds the views and loads two asset fonts. Outside layout
 * preview it then reads the XML attributes and hides any icon, note or content view that has no
 * value. setTextContent and setTShirtContent compare incoming text with the hint
 * case-insensitively, so getTextContent returns "" while the hint is displayed. Validation comes
 * from a caller-supplied Observable of ValidationResult: getValidity maps each result through
 * handleValidation, which stores the error state and restyles the field through
 * refreshValidationState.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;

public class CustomTextViewField extends RelativeLayout {

    @BindView(R.id.customIconContainer)
    LinearLayout customIconContainer;

    @BindView(R.id.customTextContainer)
    LinearLayout customTextContainer;
    /**
     * Cached from getContext() in initView and used for assets, resources and colors.
     */
    Context context;

    @BindView(com.evriren.pgapp.api.R.id.contentContainer)
    View mContentContainer;

    @BindView(R.id.hintTextView)
    TextView mHintTextView;

    @BindView(R.id.customIcon1)
    ImageView mIcon1;
    /**
     * Raw Observable; getValidity casts every item to FormValidator.ValidationResult, so it must
     * emit only those. While it is null, getValidity reports the field as valid.
     */
    private Observable validationResultObservable;

    @BindView(R.id.textViewError)
    TextView mTextViewError;

    @BindView(R.id.textViewNote)
    HtmlTextView mTextViewNote;

    @BindView(R.id.textViewContent)
    TextView mTextViewContent;

    @BindView(R.id.customIcon2)
    ImageView mIcon2;

    String noteText;

    int icon1ResId, icon2ResId;
    String errorMessageKey = "err_mandatory_field";

    /**
     * Set by updateValidationState and setError, and read by refreshValidationState and
     * showValidStyle to choose colors.
     */
    boolean hasError;
    String hintText, errorMessage;
    Typeface editTextTypeface;

    Typeface selectedTabTypeface;

    protected TranslationStore translator;
    protected boolean mandatory;

    public CustomTextViewField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CustomTextViewField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        context = getContext();
        // Inflating with this as root attaches the layout's children under this RelativeLayout,
        // and ButterKnife.bind must follow so the bound views exist.
        View view = inflate(getContext(), R.layout.custom_text_view_with_icon, this);
        ButterKnife.bind(this, view);
        // Both typefaces are loaded from asset paths held in string resources, before the
        // edit-mode return, so the layout preview also uses the edit font.
        editTextTypeface = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.customEditTextFont));
        selectedTabTypeface = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.customSelectedTabTextFont));
        mHintTextView.setTypeface(editTextTypeface);
        mTextViewContent.setTypeface(editTextTypeface);

        // In layout preview it stops here, so translator stays null and the hint, icons and note
        // from XML are not applied.
        if (isInEditMode()) {
            return;
        }

        // The translator must be set before readAttributes, because the hint is translated through
        // translate().
        translator = DeviceInfo.getPgApp(context).translationManager;

        readAttributes(attrs);

        // getResourceId returns 0 when the attribute is absent, so the icon is removed from the
        // layout with GONE instead of showing an empty image.
        if (icon1ResId != 0) {
            mIcon1.setImageResource(icon1ResId);
        } else {
            mIcon1.setVisibility(View.GONE);
        }

        if (icon2ResId != 0) {
            mIcon2.setImageResource(icon2ResId);
        } else {
            mIcon2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(noteText)) {
            mTextViewNote.setText(noteText);
        } else {
            mTextViewNote.setVisibility(View.GONE);
        }

        // The hint is shown as placeholder content in the hint color; with no hint, the content
        // view is hidden entirely.
        if (!TextUtils.isEmpty(hintText)) {
            mTextViewContent.setText(hintText);
            mTextViewContent.setTextColor(ContextCompat.getColor(context, R.color.hintColor));
        } else {
            mTextViewContent.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a Boolean for use in map. Example: an invalid result with key K sets hasError to
     * true and errorMessage to translate(K), restyles the field and returns false.
     */
    private Boolean handleValidation(FormValidator.ValidationResult result) {
        updateValidationState(!result.isValid(), translator.translate(result.getErrorMessage()));
        return result.isValid();
    }

    private static void logError(Throwable error) {
        Logger.warnException("UI", error, "Error during validating CustomTextViewField");
    }

    void readAttributes(AttributeSet attrs) {
        // Attribute indices are 0 first icon, 1 second icon, 2 mandatory, 3 hint and 4 note.
        // mandatory defaults to true when absent. Only the hint is translated; the note is used as
        // written.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.customTextViewFieldAttrs, 0, 0);
        try {
            hintText = translate(a.getString(3));
            icon1ResId = a.getResourceId(0, 0);
            icon2ResId = a.getResourceId(1, 0);
            noteText = a.getString(4);
            mandatory = a.getBoolean(2, true);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    protected String translate(String text) {
        return translator.translate(text);
    }

    void showValidStyle() {
        // While the hint is shown, only the background is reset, so the hint color stays.
        // Otherwise the value gets the valid color, and the hint label gets the picker hint color
        // only when there is no error. The error line is hidden in both cases.
        if (hintText != null && hintText.equalsIgnoreCase(mTextViewContent.getText().toString())) {
            mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
        } else {
            mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
            if (!hasError) {
                mTextViewContent.setTextColor(ContextCompat.getColor(context, R.color.textValidColor));
                mHintTextView.setTextColor(ContextCompat.getColor(context, R.color.hintColorForPicker));
            } else {
                mTextViewContent.setTextColor(ContextCompat.getColor(context, R.color.textValidColor));
            }
        }
        mTextViewError.setVisibility(GONE);
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Being an InitialValueObservable, it emits the current text on subscription and then every
     * change, including when the hint is written into the content view.
     */
    public InitialValueObservable<CharSequence> getTextChangedObservable() {
        return com.jakewharton.rxbinding2.widget.RxTextView.textChanges(getTextViewContent());
    }

    public String getTextContent() {
        // Case-insensitive comparison: with hint "Select", content "select" also returns "".
        if (!mTextViewContent.getText().toString().equalsIgnoreCase(hintText)) {
            return mTextViewContent.getText().toString();
        }
        return "";
    }

    public TextView getTextViewContent() {
        return mTextViewContent;
    }

    /**
     * With no observable this is a single TRUE. Otherwise each result restyles the field as a side
     * effect. doOnError only logs, so the error still reaches the subscriber.
     */
    public Observable<Boolean> getValidity() {
        return validationResultObservable == null ?
                Observable.just(Boolean.TRUE) :
                validationResultObservable
                        .map(t -> handleValidation((FormValidator.ValidationResult) t))
                        .doOnError(t -> logError((Throwable) t));
    }

    /**
     * Stores the state and restyles at once; message is shown as given, with no translation.
     */
    public void updateValidationState(boolean error, String message) {
        hasError = error;
        errorMessage = message;
        refreshValidationState();
    }

    /**
     * Red border, visible message, and error color on both the value and the hint label.
     */
    void showErrorStyle() {
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_error_line);
        mTextViewError.setVisibility(VISIBLE);
        mTextViewError.setText(errorMessage);
        mTextViewContent.setTextColor(ContextCompat.getColor(context, R.color.errorColor));
        mHintTextView.setTextColor(ContextCompat.getColor(context, R.color.errorColor));
    }

    void refreshValidationState() {
        // The error style is used only when the content is not the hint, so a field still showing
        // its placeholder keeps the valid style even with hasError set. hintText is dereferenced
        // here, so it must be non-null whenever this runs.
        if (hasError && !hintText.equalsIgnoreCase(mTextViewContent.getText().toString())) {
            showErrorStyle();
        } else {
            showValidStyle();
        }
    }

    /**
     * Unlike showErrorStyle, this leaves the text colors unchanged.
     */
    void showErrorMessage() {
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_error_line);
        mTextViewError.setVisibility(VISIBLE);
        mTextViewError.setText(errorMessage);
    }

    /**
     * Bypasses refreshValidationState, so the error shows even while the field displays its hint.
     */
    public void setError(String message) {
        hasError = true;
        errorMessage = message;
        showErrorMessage();
    }

    public void setErrorMessageKey(String errorMessageKey) {
        this.errorMessageKey = errorMessageKey;
    }

    public void setHintText(String hintText) {
        // Whether a placeholder is showing is decided from the old hint, before it is replaced. If
        // it is, the new hint becomes the content and the floating label is hidden; otherwise the
        // value stays and the new hint moves to the label above it.
        boolean showingHint = TextUtils.isEmpty(getTextContent());
        this.hintText = hintText;

        if (showingHint) {
            mTextViewContent.setText(this.hintText);
            mTextViewContent.setTextColor(ContextCompat.getColor(context, R.color.hintColor));
            mHintTextView.setVisibility(GONE);
        } else {
            mHintTextView.setText(hintText);
            mHintTextView.setVisibility(VISIBLE);
        }
    }

    public void setIcon1ClickListener(OnClickListener listener) {
        mIcon1.setOnClickListener(listener);
    }

    public void setIcon2ClickListener(OnClickListener listener) {
        mIcon2.setOnClickListener(listener);
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * Same branching as setTextContent, but a value is shown in dusk_blue, and the typeface
     * switches per state: the edit font for the hint and the selected-tab font for a value.
     */
    public void setTShirtContent(String text) {
        if (TextUtils.isEmpty(text) || text.equalsIgnoreCase(hintText)) {
            mTextViewContent.setText(hintText);
            mTextViewContent.setTextColor(ContextCompat.getColor(context, R.color.hintColor));
            mHintTextView.setVisibility(GONE);
            mTextViewContent.setTypeface(editTextTypeface);
        } else {
            mTextViewContent.setText(text);
            mTextViewContent.setTextColor(ContextCompat.getColor(context, R.color.dusk_blue));
            mHintTextView.setText(hintText);
            mHintTextView.setVisibility(VISIBLE);
            mTextViewContent.setTypeface(selectedTabTypeface);
        }
    }

    public void setTextContent(String text) {
        // Here the selected-tab font is applied in both branches, including when the hint is
        // shown.
        mTextViewContent.setTypeface(selectedTabTypeface);
        if (TextUtils.isEmpty(text) || text.equalsIgnoreCase(hintText)) {
            mTextViewContent.setText(hintText);
            mTextViewContent.setTextColor(ContextCompat.getColor(context, R.color.hintColor));
            mHintTextView.setVisibility(GONE);
        } else {
            mTextViewContent.setText(text);
            mTextViewContent.setTextColor(ContextCompat.getColor(context, R.color.textValidColor));
            mHintTextView.setText(hintText);
            mHintTextView.setVisibility(VISIBLE);
        }
    }

    public Observable getValidationResultObservable() {
        return validationResultObservable;
    }

    /**
     * getValidity reads this field at call time, so it must be set before getValidity is called.
     */
    public void setValidationResultObservable(Observable validationResultObservable) {
        this.validationResultObservable = validationResultObservable;
    }
}
