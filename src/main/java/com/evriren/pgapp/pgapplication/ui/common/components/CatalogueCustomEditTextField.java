/*
 * Compound form field that inflates a layout with a TextInputLayout, an edit text, an icon, a note
 * and an error label, configures them from XML attributes, and paints a border, hint colour and
 * message in a valid, error, invalid, informative or plain look. Validation results come from
 * outside through setValidationResultObservable. getValidity maps each result into hasError,
 * informative and a translated message, and the setters it calls re-run refreshValidation to
 * repaint. Focus changes, clicks and pre-IME key events feed a keyboard StateChangeListener and
 * the clickEvents subject, and most repaints also emit a ValidationEvent on stateEvents.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import io.reactivex.subjects.PublishSubject;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.ReflectionUtils;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ContextExtensionsKt;
import com.google.android.material.textfield.TextInputLayout;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogueCustomEditTextField extends RelativeLayout {
    /**
     * Maps the inputType attribute string to the int passed to EditText.setInputType. It is filled
     * in the static block, and a name not found here falls back to TYPE_CLASS_TEXT in
     * applyInputType.
     */
    private static final Map<String, Integer> INPUT_TYPES = new HashMap();
    /**
     * Maps imeActionKey names to EditorInfo action constants. init applies an action only when its
     * key is found here.
     */
    private static final Map<String, Integer> IME_ACTIONS;
    int iconResId;
    boolean informative;
    boolean enabled;
    boolean hasError;
    boolean hasFocus;
    /**
     * Set true the first time focus is gained and never cleared in this class, unlike hasFocus,
     * which tracks current focus. refreshValidation uses it so that a field focused once keeps
     * showing its state even when empty.
     */
    boolean focused;
    boolean initialized;
    String allowedChars;
    Context context;
    String hintKey;
    String noteKey;
    String imeActionKey;
    @BindView(R.id.customIcon)
    ImageView customIcon;
    @BindView(R.id.textViewNote)
    HtmlTextView mTextViewNote;
    @BindView(R.id.textViewError)
    TextView mTextViewError;
    @BindView(R.id.textInputEditText)
    EditText mEditText;
    /**
     * Not bound by ButterKnife. init finds it by the view tag textInputLayout.
     */
    TextInputLayout inputLayout;
    @BindView(com.evriren.pgapp.api.R.id.contentContainer)
    View mContentContainer;

    String errorMessage;
    protected boolean errorOnInvalid;
    int maxLength;
    String inputType;


    private boolean hintFloating;

    /**
     * Receives true when the keyboard is treated as hiding and false when it is wanted. It stays
     * null until set, and every call site checks for null.
     */
    private StateChangeListener keyboardHandler;

    protected TranslationStore translator;

    protected boolean singleLine;
    boolean dirty;
    /**
     * Expected to emit FormValidator.ValidationResult items. getValidationObservable casts each
     * emission, so any other item type fails inside the map.
     */
    io.reactivex.Observable validationObservable;
    protected boolean skipValidation;
    String initialText;
    /**
     * Receives SHOW_VALID, SHOW_ERROR or HIDE_ERROR from the repaint methods that change the error
     * label's visibility.
     */
    PublishSubject<ValidationEvent> stateEvents;
    /**
     * Emits the SingletonInstance marker for a click on the container or on an editable edit text.
     */
    PublishSubject<SingletonInstance> clickEvents;
    protected boolean hideNoteIfMandatory;

    public CatalogueCustomEditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateEvents = PublishSubject.create();
        clickEvents = PublishSubject.create();
        this.init(attrs);
    }

    /**
     * Copies one validation result into the field and returns its validity. setError and
     * setErrorMessage each call refreshValidation, so setInformative sits between them; that way
     * the second repaint sees both the flag and the translated message. It needs translator, which
     * init sets only outside the layout editor.
     */
    private Boolean applyResult(FormValidator.ValidationResult result) {
        this.setError(!result.isValid());
        this.setInformative(result.isFlagged());
        this.setErrorMessage(this.translator.translate(result.getErrorMessage()));
        return result.isValid();
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        this.applyFocusState(hasFocus);
    }

    private void onContainerClick(View v) {
        this.clickEvents.onNext(SingletonInstance.INSTANCE);
    }

    /**
     * The cast requires the layout's edit text to be an AppCompatAutoCompleteTextView. An editable
     * field emits the click itself and asks to keep the keyboard. A field with TYPE_NULL input
     * forwards to performClick instead, whose listener onContainerClick emits, so either path
     * yields one click event.
     */
    private void onEditTextClick(View v) {
        AppCompatAutoCompleteTextView editText = (AppCompatAutoCompleteTextView) v;
        if (editText.getInputType() != InputType.TYPE_NULL) {
            this.clickEvents.onNext(SingletonInstance.INSTANCE);
            this.setIsKeyboardHiding(false);
        } else {
            this.performClick();
        }
    }

    private void bindFocusListener() {
        this.mEditText.setOnFocusChangeListener((view, hasFocus) -> onFocusChanged(view, hasFocus));
    }

    /**
     * Hint and note are translation keys. A missing note key or missing translator hides the note
     * view, while a missing hint key leaves the hint as inflated.
     */
    private void updateHintAndNote() {
        if (!TextUtils.isEmpty(hintKey) && translator != null)
            inputLayout.setHint(translator.translate(hintKey));
        if (!TextUtils.isEmpty(noteKey) && translator != null)
            mTextViewNote.setText(translator.translate(noteKey));
        else mTextViewNote.setVisibility(GONE);
    }

    /**
     * Zero is the attribute default and means no icon, so the view is hidden.
     */
    private void updateIcon() {
        if (iconResId != 0) customIcon.setImageResource(iconResId);
        else customIcon.setVisibility(GONE);
    }

    private void bindClickListeners() {
        this.setOnClickListener(v -> this.onContainerClick(v));
        this.mEditText.setOnClickListener(v -> this.onEditTextClick(v));
    }

    private void addTextWatcher() {
        mEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each edit reloads the typeface from the selected-tab font string, replacing the
                // edit-text font set in init.
                CatalogueCustomEditTextField.resetTypeface(CatalogueCustomEditTextField.this);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Only a non-empty initial text is set, and it is painted valid at once without consulting any
     * validator.
     */
    private void restoreInitialText() {
        if (!TextUtils.isEmpty(this.initialText)) {
            this.mEditText.setText(this.initialText);
            this.showValidState();
        }
    }

    static void resetTypeface(CatalogueCustomEditTextField field) {
        field.applyTypeface();
    }

    private void getInputFilter() {
        this.addInputFilter((source, start, end, dest, dstart, dend) -> {
            return this.filterChars(source, start, end, dest, dstart, dend);
        });
    }

    /**
     * Each result is applied to the view as a side effect of the map, so subscribers get Boolean
     * validity and the UI repaints once per emission.
     */
    private io.reactivex.Observable getValidationObservable() {
        return this.validationObservable.map(given -> this.applyResult((FormValidator.ValidationResult) given));
    }

    private void addFilterIfAllowed() {
        if (!TextUtils.isEmpty(this.allowedChars)) this.getInputFilter();
    }

    /**
     * readAttributes must run first, because applyInputType and updateIcon read inputType and
     * iconResId from it. This also runs in the layout editor.
     */
    private void initAttributes(AttributeSet attrs) {
        this.readAttributes(attrs);
        this.applyInputType();
        this.updateIcon();
    }

    private void applyTypeface() {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.customSelectedTabTextFont));
        this.mEditText.setTypeface(typeFace);
    }

    /**
     * applyMaxLength replaces the whole filter array, so it must run before the allowed-characters
     * filter is appended. Reversing the order would drop that filter whenever a length is set.
     */
    private void applyFilters() {
        this.applyMaxLength();
        this.addFilterIfAllowed();
    }

    private void onFocusGained() {
        this.focused = true;
        if (!this.hintFloating) this.inputLayout.setHintEnabled(true);
        // A "none" field never takes the keyboard and turns focus into a click.
        if ("none".equals(this.inputType)) {
            ViewUtils.hideKeyboard(this.context, this);
            this.performClick();
        } else this.setIsKeyboardHiding(false);
    }

    /**
     * When an attribute is absent, enabled and errorOnInvalid default to true, maxLength to 0 (no
     * limit), and hintFloating, hideNoteIfMandatory and singleLine to false; the strings default
     * to null. The array is recycled in finally even if a read throws.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableIds.catalogueEditTextAttrs,
                0, 0);

        try {
            this.inputType = a.getString(8);
            this.iconResId = a.getResourceId(5, 0);
            this.initialText = a.getString(13);
            this.enabled = a.getBoolean(1, true);
            this.errorOnInvalid = a.getBoolean(9, true);
            this.maxLength = a.getInt(10, 0);
            this.allowedChars = a.getString(0);
            this.imeActionKey = a.getString(7);
            this.hintKey = a.getString(3);
            this.noteKey = a.getString(14);
            this.hintFloating = a.getBoolean(4, false);
            this.hideNoteIfMandatory = a.getBoolean(2, false);
            this.singleLine = a.getBoolean(12, false);
        } finally {
            a.recycle();
        }

    }

    private int color(int colorResId) {
        return ViewUtils.getColorCompat(this.context, colorResId);
    }

    private void setIsKeyboardHiding(boolean value) {
        if (this.keyboardHandler != null) this.keyboardHandler.onStateChanged(value);
    }

    private void hideNoteIfEmpty() {
        if (TextUtils.isEmpty(this.mEditText.getText()) && TextUtils.isEmpty(this.noteKey)) this.mTextViewNote.setVisibility(GONE);
    }

    /**
     * Once the field holds text, a configured note is hidden. showValidState and
     * showValidOrDefault are the paths that make it visible again.
     */
    private void hideNoteIfFilled() {
        if (!TextUtils.isEmpty(this.mEditText.getText()) && !TextUtils.isEmpty(this.noteKey)) this.mTextViewNote.setVisibility(GONE);
    }

    /**
     * Chooses the look of an empty field: invalid with errorOnInvalid, plain otherwise.
     */
    private void showValidationState() {
        if (this.errorOnInvalid) this.showInvalidState();
        else this.showValidOrDefault();
    }

    /**
     * The layout is inflated with this view as its parent, so its views sit directly inside this
     * RelativeLayout. Every step after initAttributes needs the app instance and its translator,
     * so it is skipped in the layout editor; there the field gets fonts, input type and icon but
     * no listeners, filters or text.
     */
    private void init(AttributeSet attrs) {
        this.context = this.getContext();
        View v = View.inflate(this.getContext(), R.layout.catalog_custom_edit_text_with_icon, this);
        inputLayout = v.findViewWithTag("textInputLayout");
        ButterKnife.bind(this, v);
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.customEditTextFont));
        inputLayout.setTypeface(typeFace);
        this.mEditText.setTypeface(typeFace);
        this.initAttributes(attrs);
        if (!this.isInEditMode()) {
            this.translator = DeviceInfo.getPgApp(this.context).translationManager;
            this.updateHintAndNote();
            this.applyFilters();
            this.mEditText.setEnabled(this.enabled);
            // A disabled field is also made unfocusable, so the focus listener never fires for it.
            if (!this.enabled) this.mEditText.setFocusable(false);
            this.restoreInitialText();
            this.bindFocusListener();
            this.addTextWatcher();
            // A key missing from IME_ACTIONS leaves the IME options as inflated.
            if (!TextUtils.isEmpty(this.imeActionKey) && IME_ACTIONS.get(this.imeActionKey) != null)
                this.mEditText.setImeOptions(IME_ACTIONS.get(this.imeActionKey));
            this.bindClickListeners();
            this.initialized = true;
            // makeSingleLine also removes the key listener, so a singleLine field cannot be typed
            // into through keys.
            if (this.singleLine) this.makeSingleLine();
        }
    }

    /**
     * Follows the InputFilter contract: null keeps the inserted text unchanged, and any other
     * value replaces it. If any inserted character is outside allowedChars, the insertion becomes
     * the current field text when the source contains it, and the empty string otherwise. Example
     * with allowedChars 0123456789 and text 12: typing a gives source a, which lacks 12, so the
     * empty string is returned and nothing is added; typing 3 passes the loop and returns null.
     */
    private CharSequence filterChars(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; ++i)
            if (!this.allowedChars.contains(String.valueOf(source.charAt(i)))) {
                if (source.toString().contains(dest.toString())) return dest;
                return "";
            }

        return null;
    }

    /**
     * On focus loss, resetHintColor repaints through refreshValidation first, and the plain border
     * then overwrites that repaint's border unless hasError is set. On focus gain a none field
     * keeps its border. Other fields show the error border only when hasError and errorOnInvalid
     * both hold, and the valid border otherwise.
     */
    protected void applyFocusState(boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (!hasFocus) {
            this.resetHintColor();
            if (!this.hasError) mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
        } else {
            this.onFocusGained();
            if (!"none".equals(this.inputType)) {
                if (hasError && this.errorOnInvalid) mContentContainer.setBackgroundResource(R.drawable.catalog_edit_text_border_error_line);
                else mContentContainer.setBackgroundResource(R.drawable.edit_text_border_valid_line);
            }
        }
    }

    /**
     * The border follows current focus, and the note returns only when a note key exists.
     */
    public void showValidState() {
        if (this.hasFocus) mContentContainer.setBackgroundResource(R.drawable.edit_text_border_valid_line);
        else mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
        if (!TextUtils.isEmpty(noteKey)) {
            mTextViewNote.setVisibility(VISIBLE);
        }
        mTextViewError.setVisibility(GONE);
        this.stateEvents.onNext(ValidationEvent.SHOW_VALID);
        inputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color(R.color.editFieldInputTextColorHintTop)));
    }

    void resetHintColor() {
        // Writes TextInputLayout's private defaultHintTextColor by reflection rather than the
        // public setter, so it depends on that field name existing in the library in use.
        ReflectionUtils.setPrivateField(this.inputLayout, "defaultHintTextColor", ColorStateList.valueOf(this.color(R.color.hintColor)));
        this.refreshValidation();
        this.setIsKeyboardHiding(true);
    }

    public boolean setErrorOnInvalid(boolean errorOnInvalid) {
        this.errorOnInvalid = errorOnInvalid;
        return this.errorOnInvalid;
    }

    public void makeSingleLine() {
        if (this.mEditText != null) {
            this.mEditText.setSingleLine(true);
            this.mEditText.setKeyListener(null);
            this.mEditText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void showIcon() {
        customIcon.setVisibility(View.VISIBLE);
        // The right padding keeps the text clear of the icon; hideIcon resets it to zero.
        inputLayout.setPadding(0, 0, (int) getResources().getDimension(R.dimen.medium_large_space), 0);
    }

    /**
     * Same look as showInvalidState, but the message uses errorColor and the note is left alone.
     * It is reached when a validator flags non-empty text.
     */
    public void showErrorState() {
        mContentContainer.setBackgroundResource(R.drawable.catalog_edit_text_border_error_line);
        mTextViewError.setVisibility(VISIBLE);
        mTextViewError.setText(this.errorMessage);
        mTextViewError.setTextColor(ColorStateList.valueOf(this.color(R.color.errorColor)));
        inputLayout.setDefaultHintTextColor(ColorStateList.valueOf(this.color(R.color.errorColorForCustomEditTextFieldInputLayout)));
        this.stateEvents.onNext(ValidationEvent.SHOW_ERROR);
    }

    /**
     * Neutral border with the message in the informative colours. Unlike the other repaint
     * methods, it emits nothing on stateEvents.
     */
    public void showInformativeError() {
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
        mTextViewError.setVisibility(VISIBLE);
        mTextViewError.setTextColor(ColorStateList.valueOf(this.color(R.color.informativeErrorColor)));
        mTextViewError.setText(this.errorMessage);
        inputLayout.setDefaultHintTextColor(ColorStateList.valueOf(this.color(R.color.informativeErrorColorForCustomEditTextField)));
    }

    public void focusEditText() {
        this.mEditText.requestFocus();
        ViewUtils.showKeyboard(this.context, this.mEditText);
    }

    /**
     * Moving the cursor to the end before requesting focus places the caret after the existing
     * text.
     */
    public void focusAtEnd() {
        this.mEditText.setSelection(this.mEditText.getText().length());
        this.mEditText.requestFocus();
        ViewUtils.showKeyboard(this.context, this.mEditText);
    }

    /**
     * Reached for an empty field when errorOnInvalid is set. With hideNoteIfMandatory, the note
     * gives way to the message.
     */
    public void showInvalidState() {
        mContentContainer.setBackgroundResource(R.drawable.catalog_edit_text_border_error_line);
        mTextViewError.setVisibility(VISIBLE);
        mTextViewError.setText(this.errorMessage);
        mTextViewError.setTextColor(ColorStateList.valueOf(this.color(R.color.errorColorForCustomEditTextField)));
        inputLayout.setDefaultHintTextColor(ColorStateList.valueOf(this.color(R.color.errorColorForCustomEditTextFieldInputLayout)));
        this.stateEvents.onNext(ValidationEvent.SHOW_ERROR);
        if (hideNoteIfMandatory) mTextViewNote.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // The handler gets true only when the keyboard is visible and the key code is 4, and false
        // for every other key. The event then continues as normal.
        if (this.context != null && this.keyboardHandler != null)
            this.keyboardHandler.onStateChanged(ContextExtensionsKt.isKeyboardVisible(this.context) && event.getKeyCode() == 4);

        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Keeps the filters already set, such as the length filter, adds AllCaps for the two
     * capital-letter input types, and puts the given filter last.
     */
    protected void addInputFilter(InputFilter filter) {
        List<InputFilter> filters = new ArrayList();
        filters.addAll(Arrays.asList(this.mEditText.getFilters()));
        if ("textCapCharacters".equals(this.inputType) || "textCapCharactersAndNumberRow".equals(this.inputType)) filters.add(new InputFilter.AllCaps());
        filters.add(filter);
        this.mEditText.setFilters(filters.toArray(new InputFilter[0]));
    }

    public EditText getEditText() {
        return this.mEditText;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public Editable getText() {
        return this.mEditText.getText();
    }

    public com.jakewharton.rxbinding2.InitialValueObservable<CharSequence> getTextChangedObservable() {
        // Emits the current text on subscribe and then each change.
        return com.jakewharton.rxbinding2.widget.RxTextView.textChanges(this.getEditText());
    }

    public View getTextLayoutContainer() {
        return this.mContentContainer;
    }

    /**
     * Without a validator the field counts as valid and emits a single TRUE.
     */
    public io.reactivex.Observable getValidity() {
        return this.validationObservable == null ? io.reactivex.Observable.just(Boolean.TRUE) : this.getValidationObservable();
    }

    /**
     * setInputType only stores the string, so a new type takes effect only after this runs again.
     */
    public void applyInputType() {
        if (!TextUtils.isEmpty(this.inputType) && INPUT_TYPES.get(this.inputType) != null) {
            this.mEditText.setInputType(INPUT_TYPES.get(this.inputType));
        } else {
            this.mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * A limit of 0 or less leaves the filters untouched. A positive limit discards every filter
     * already set, including the allowed-characters one.
     */
    protected void applyMaxLength() {
        if (this.maxLength > 0) {
            List<InputFilter> filters = new ArrayList();
            filters.add(new InputFilter.LengthFilter(this.maxLength));
            this.mEditText.setFilters(filters.toArray(new InputFilter[0]));
        }
    }

    /**
     * Does nothing while skipValidation is set, or until the field has been focused once, marked
     * dirty or given text, so an untouched empty field shows no error. The checks run in order:
     * empty, validator error, valid, then informative. The valid branch returns early and keeps
     * the note showing, while the other branches pass through the note helpers, which may hide it.
     */
    protected void refreshValidation() {
        if (!this.skipValidation) {
            if (this.dirty || this.focused || !TextUtils.isEmpty(this.mEditText.getText())) {
                if (TextUtils.isEmpty(this.mEditText.getText())) {
                    this.showValidationState();
                } else if (this.hasError) {
                    this.showErrorState();
                } else if (!this.informative) {
                    this.showValidState();
                    return;
                } else {
                    showInformativeError();
                }
                hideNoteIfEmpty();
                hideNoteIfFilled();
            }
        }
    }

    public void hideIcon() {
        customIcon.setVisibility(View.GONE);
        inputLayout.setPadding(0, 0, 0, 0);
    }

    /**
     * Plain look for an empty field when errorOnInvalid is off. It always makes the note visible,
     * and the note helpers that follow in refreshValidation and validateNow may hide it again.
     */
    public void showValidOrDefault() {
        if (this.hasFocus) {
            mContentContainer.setBackgroundResource(R.drawable.edit_text_border_valid_line);
        } else {
            mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
        }
        mTextViewError.setVisibility(GONE);
        stateEvents.onNext(ValidationEvent.HIDE_ERROR);
        inputLayout.setDefaultHintTextColor(ColorStateList.valueOf(this.color(R.color.hintColor)));
        inputLayout.setHintTextColor(ColorStateList.valueOf(this.color(R.color.hintColor)));
        mTextViewNote.setVisibility(View.VISIBLE);
    }

    public void setCustomIconClickListener(OnClickListener listener) {
        this.customIcon.setOnClickListener(listener);
    }

    /**
     * Repaints at once through refreshValidation; setErrorMessage does the same.
     */
    public void setError(boolean hasError) {
        this.hasError = hasError;
        this.refreshValidation();
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        this.refreshValidation();
    }

    public void setHideNoteIfMandatory(boolean hideNoteIfMandatory) {
        this.hideNoteIfMandatory = hideNoteIfMandatory;
    }

    /**
     * Only stores the flag, which shows on the next refresh.
     */
    public void setInformative(boolean informative) {
        this.informative = informative;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    /**
     * Re-runs applyFilters, so the allowed-characters filter is appended again after the fresh
     * length filter.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        this.applyFilters();
    }

    public void setSkipValidation(boolean skipValidation) {
        this.skipValidation = skipValidation;
    }

    public void setText(String text) {
        this.mEditText.setText(text);
        // The cursor moves to the end only when the text fits maxLength, because the length filter
        // may shorten it. Example: with maxLength 5, abcdefg is stored as abcde, and
        // setSelection(7) would be past the end.
        if (text != null && (this.maxLength <= 0 || text.length() <= this.maxLength)) this.mEditText.setSelection(text.length());

        this.refreshValidation();
    }

    public void setValidationResultObservable(io.reactivex.Observable observable) {
        this.validationObservable = observable;
    }

    public boolean hasError() {
        return this.hasError;
    }

    /**
     * Uses the same cascade as refreshValidation, but runs without conditions, ignoring
     * skipValidation and whether the field was touched. It returns true only for non-empty text
     * with no error and no informative flag; an empty field returns false whatever errorOnInvalid
     * says.
     */
    public boolean validateNow() {
        boolean valid;
        if (TextUtils.isEmpty(this.mEditText.getText())) {
            this.showValidationState();
            valid = false;
        } else if (this.hasError) {
            this.showErrorState();
            valid = false;
        } else if (!this.informative) {
            this.showValidState();
            valid = true;
        } else {
            this.showInformativeError();
            valid = false;
        }

        this.hideNoteIfEmpty();
        this.hideNoteIfFilled();
        return valid;
    }

    /**
     * Kinds of repaint reported on stateEvents.
     */
    public enum ValidationEvent {
        SHOW_VALID,
        SHOW_ERROR,
        HIDE_ERROR,
        SHOW_INVALID

    }

    static {
        // Several names share one value. none maps to 0, the InputType.TYPE_NULL value that
        // onEditTextClick tests for.
        INPUT_TYPES.put("textPersonName", 532512);
        INPUT_TYPES.put("textEmailAddress", 524321);
        INPUT_TYPES.put("textPassword", 524417);
        INPUT_TYPES.put("textCapCharacters", 528416);
        INPUT_TYPES.put("textCapCharactersAndNumberRow", 4240);
        INPUT_TYPES.put("textCapWords", 532512);
        INPUT_TYPES.put("number", 2);
        INPUT_TYPES.put("numberDash", 3);
        INPUT_TYPES.put("phoneNumber", 3);
        INPUT_TYPES.put("emailOrPhoneNumber", 524321);
        INPUT_TYPES.put("none", 0);
        IME_ACTIONS = new HashMap<>();
        IME_ACTIONS.put("actionNext", EditorInfo.IME_ACTION_NEXT);
        IME_ACTIONS.put("actionDone", EditorInfo.IME_ACTION_DONE);
    }
}
