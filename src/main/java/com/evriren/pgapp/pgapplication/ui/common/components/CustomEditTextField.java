/*
 * Composite text input that inflates a layout holding an EditText inside a TextInputLayout, two
 * optional icons, a note line and an error line, and configures them from XML attributes at
 * construction. Focus changes, text setters and external validation results all lead to
 * updateValidationState. It picks one display state (mandatory error, error, informative, valid or
 * neutral) from the error, informative, mandatory and touched flags and the current text. Display
 * changes are announced on validationStateSubject and clicks on clickSubject. Keyboard show and
 * hide hints go to an optional StateChangeListener. Callers supply validity through
 * setValidationResultObservable and read it back from getValidity, which also pushes each result
 * into the field's flags.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.StyleableIds;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.DeviceInfo;
import com.evriren.pgapp.pgapplication.utilities.ReflectionUtils;
import com.evriren.pgapp.pgapplication.utilities.SingletonInstance;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.utilities.extensions.ContextExtensionsKt;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pg.clubpampers.android.pl.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomEditTextField extends RelativeLayout {

    /**
     * Both maps go from attribute name strings to integer flags filled in the static block; a
     * lookup of an unknown name returns null, which callers treat as absent.
     */
    private static final Map imeActions = new HashMap();
    private static final Map inputTypeFlags = new HashMap();

    /**
     * Found by tag rather than bound by ButterKnife, so init assigns it right after inflating and
     * before anything else uses it.
     */
    TextInputLayout textInputLayout;
    boolean error;
    boolean enabled;
    /**
     * Mirrors the last focus state passed to setFocusState, not a validation result; showValid
     * uses it only to choose the border.
     */
    boolean valid;
    /**
     * Turns true on the first focus gain and nothing in this class resets it; once true,
     * updateValidationState renders a state even for empty text.
     */
    boolean touched;
    boolean informative;
    /**
     * Lets updateValidationState render before the user has focused or typed anything.
     */
    boolean forceCheckingValidity;
    boolean initialized;

    int maxLength;
    int icon1ResId;
    int icon2ResId;
    String hint;
    String errorMessage;
    String inputType;
    String acceptChars;
    String note;
    String initialText;
    String imeOptionName;

    Observable validationResultObservable;

    /**
     * Receives SHOW_VALID, SHOW_ERROR or HIDE_ERROR from the show and reset methods;
     * showInformativeError sends nothing.
     */
    PublishSubject<ValidationState> validationStateSubject = PublishSubject.create();
    /**
     * Gets the shared SingletonInstance.INSTANCE on each click of the root or the EditText, so
     * subscribers learn only that a click happened.
     */
    PublishSubject<SingletonInstance> clickSubject = PublishSubject.create();

    protected boolean mandatory;
    protected boolean hideNoteOnError;
    /**
     * While true, updateValidationState does nothing, but validate() still runs its checks.
     */
    protected boolean skipValidation;

    /**
     * Optional; every notification goes through a null check, so leaving it unset is allowed.
     */
    private StateChangeListener keyboardVisibilityListener;

    /**
     * While true, markTouched and setHintEnabled leave the floating hint's enabled state as it is.
     */
    private boolean hintLocked;
    private boolean iconsAtBottom;

    Context context;

    @BindView(R.id.textViewNote)
    HtmlTextView mTextViewNote;
    @BindView(R.id.textViewError)
    TextView mTextViewError;
    @BindView(com.evriren.pgapp.api.R.id.contentContainer)
    View mContentContainer;
    @BindView(R.id.textInputEditText)
    EditText mEditText;
    @BindView(R.id.customIcon1)
    ImageView mIcon1;
    @BindView(R.id.customIcon2)
    ImageView mIcon2;
    @BindView(R.id.customIconContainer)
    View customIconContainer;

    protected TranslationStore translator;

    /**
     * Both constructors hand all setup to init; there is no one-argument constructor, so an
     * AttributeSet is always supplied.
     */
    public CustomEditTextField(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public CustomEditTextField(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(attributeSet);
    }

    // Rejects input containing characters outside acceptChars
    private CharSequence filterChars(CharSequence charSequence, int startPos, int endPos, Spanned spanned, int i, int i1) {
        // Scans only the inserted range from startPos up to endPos; returning null keeps the edit
        // and returning "" discards it. Example: acceptChars "0123456789", typing "a" into "12":
        // 'a' is not accepted, the source "a" does not contain "12", so "" is returned and the
        // text stays "12".
        for (int i2 = startPos; i2 < endPos; i2++) {
            if (!acceptChars.contains(String.valueOf(charSequence.charAt(i2)))) {
                return charSequence.toString().contains(spanned.toString()) ? spanned : "";
            }
        }
        return null;
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        setFocusState(hasFocus);
    }

    /**
     * Only the Done action is consumed: it hides the keyboard and reports it hiding; any other
     * action returns false so the EditText's own handling runs. Installed only through
     * setupEditorActionListener.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }

        hideKeyboard();
        setIsKeyboardHiding(true);
        return true;
    }

    private void onRootClicked(View view) {
        clickSubject.onNext(SingletonInstance.INSTANCE);
    }

    /**
     * Besides announcing the click, reports the keyboard as not hiding, since tapping the EditText
     * brings it up.
     */
    private void onEditTextClicked(View view) {
        clickSubject.onNext(SingletonInstance.INSTANCE);
        setIsKeyboardHiding(false);
    }

    private void setupFocusListener() {
        mEditText.setOnFocusChangeListener((view, hasFocus) -> {
            onFocusChanged(view, hasFocus);
        });
    }

    /**
     * Called only after translator is assigned in init. A missing hint leaves the layout's own
     * hint; a missing note or a null translator hides the note view.
     */
    private void updateHintAndNote() {
        if (!TextUtils.isEmpty(hint) && translator != null) {
            textInputLayout.setHint(translator.translate(hint));
        }
        if (!TextUtils.isEmpty(note) && translator != null) {
            mTextViewNote.setText(translator.translate(note));
        } else {
            mTextViewNote.setVisibility(GONE);
        }
    }

    /**
     * A resource id of 0 means the attribute was absent, and that icon is hidden instead of given
     * an image.
     */
    private void applyIcons() {
        if (icon1ResId != 0) {
            mIcon1.setImageResource(icon1ResId);
        } else {
            mIcon1.setVisibility(GONE);
        }

        if (icon2ResId != 0) {
            mIcon2.setImageResource(icon2ResId);
        } else {
            mIcon2.setVisibility(GONE);
        }
    }

    private void setupClickListeners() {
        setOnClickListener(view -> {
            onRootClicked(view);
        });
        mEditText.setOnClickListener(view -> {
            onEditTextClicked(view);
        });
    }

    /**
     * Only beforeTextChanged acts: before each edit it calls onTextEdited, which swaps the
     * EditText typeface from the init font to the customSelectedTabTextFont asset.
     */
    private void setupTextWatcher() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                onTextEdited(CustomEditTextField.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Acts only when iconsAtBottom is set: moves the icon container from vertically centered to
     * the parent's bottom with a small bottom margin and resizes both icons. The casts require the
     * container's parent to be a RelativeLayout and the icons' parent a LinearLayout;
     * setLayoutParams is called again so the edited params take effect.
     */
    private void adjustIconLayout() {
        if (iconsAtBottom) {
            RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) customIconContainer.getLayoutParams();
            LinearLayout.LayoutParams iconOneLayoutParams = (LinearLayout.LayoutParams) mIcon1.getLayoutParams();
            LinearLayout.LayoutParams iconTwoLayoutParams = (LinearLayout.LayoutParams) mIcon2.getLayoutParams();

            containerLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            containerLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            containerLayoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.smallest_space));

            iconOneLayoutParams.height = (int) getResources().getDimension(R.dimen.common_menu_icon_size);
            iconOneLayoutParams.width = (int) getResources().getDimension(R.dimen.common_menu_icon_size);

            iconTwoLayoutParams.height = (int) getResources().getDimension(R.dimen.accessibility_touch_area);
            iconTwoLayoutParams.width = (int) getResources().getDimension(R.dimen.accessibility_touch_area);

            customIconContainer.setLayoutParams(containerLayoutParams);
            mIcon1.setLayoutParams(iconOneLayoutParams);
            mIcon2.setLayoutParams(iconTwoLayoutParams);
        }
    }

    static void onTextEdited(CustomEditTextField field) {
        field.applyTypeface();
    }

    /**
     * With acceptChars, addFilter appends the character filter and adds AllCaps itself for cap
     * input types; without acceptChars, only applyCapsFilter runs. Filters are appended to
     * whatever array is already installed.
     */
    private void applyAcceptCharsFilter() {
        if (!TextUtils.isEmpty(acceptChars)) {
            addFilter(((charSequence, startPos, endPos, spanned, i, i2) -> {
                return filterChars(charSequence, startPos, endPos, spanned, i, i2);
            }));
        } else {
            applyCapsFilter();
        }
    }

    private void applyTypeface() {
        // Loads the typeface from assets on each call, which is before each edit through the text
        // watcher.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), this.context.getResources().getString(R.string.customSelectedTabTextFont));
        mEditText.setTypeface(typeface);
    }

    /**
     * Called on each focus gain from setFocusState.
     */
    private void markTouched() {
        this.touched = true;

        if (!hintLocked) {
            textInputLayout.setHintEnabled(true);
        }

        setIsKeyboardHiding(false);
    }

    private void readAttributes(AttributeSet attributeSet) {
        // Values are read by position in StyleableIds.customEditTextFieldAttrs, so these indexes
        // must follow that array's order. Defaults: enabled and mandatory true; hintLocked,
        // hideNoteOnError and iconsAtBottom false; icons and maxLength 0. The finally block
        // recycles the TypedArray even if a read throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.customEditTextFieldAttrs, 0, 0);
        try {
            hint = typedArray.getString(3);
            inputType = typedArray.getString(8);
            icon1ResId = typedArray.getResourceId(5, 0);
            icon2ResId = typedArray.getResourceId(6, 0);
            note = typedArray.getString(14);
            maxLength = typedArray.getInt(10, 0);
            acceptChars = typedArray.getString(0);
            enabled = typedArray.getBoolean(1, true);
            initialText = typedArray.getString(13);
            imeOptionName = typedArray.getString(7);
            mandatory = typedArray.getBoolean(9, true);
            hintLocked = typedArray.getBoolean(4, false);
            hideNoteOnError = typedArray.getBoolean(2, false);
            iconsAtBottom = typedArray.getBoolean(11, false);
        } finally {
            typedArray.recycle();
        }
    }

    private int color(int colorRes) {
        return ViewUtils.getColorCompat(context, colorRes);
    }

    private void setIsKeyboardHiding(boolean hiding) {
        if (keyboardVisibilityListener != null) {
            keyboardVisibilityListener.onStateChanged(hiding);
        }
    }

    private void hideNoteIfFilled() {
        if (!TextUtils.isEmpty(mEditText.getText()) && !TextUtils.isEmpty(note)) {
            mTextViewNote.setVisibility(GONE);
        }
    }

    /**
     * Order matters: the layout is inflated and views bound before fonts are set, and attributes
     * are read before applyInputType and applyIcons use them. The translator is fetched before
     * updateHintAndNote. The length filter goes in before the character or caps filter because
     * applyLengthFilter replaces the whole filter array.
     */
    private void init(AttributeSet attributeSet) {
        context = getContext();
        View view = inflate(getContext(), R.layout.custom_edit_text_with_icon, this);
        textInputLayout = view.findViewWithTag("textInputLayout");
        ButterKnife.bind(this, view);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getResources().getString(R.string.customEditTextFont));
        mEditText.setTypeface(typeface);
        textInputLayout.setTypeface(typeface);
        readAttributes(attributeSet);
        applyInputType();
        applyIcons();
        // In layout preview isInEditMode is true, so only the font, input type and icons apply;
        // translation, filters, initial text and listeners are skipped.
        if (!isInEditMode()) {
            translator = DeviceInfo.getPgApp(context).translationManager;
            updateHintAndNote();
            applyLengthFilter();
            applyAcceptCharsFilter();
            mEditText.setEnabled(enabled);
            // A disabled field is also made non-focusable, so it never reaches setFocusState
            // through focus.
            if (!enabled) {
                mEditText.setFocusable(false);
            }
            if (!TextUtils.isEmpty(initialText)) {
                // This text passes through the filters installed above, while the text watcher is
                // not yet attached; showValid then draws the plain border because valid is still
                // false.
                mEditText.setText(initialText);
                showValid();
            }
            setupFocusListener();
            setupTextWatcher();
            // The IME option is set only for a name present in imeActions; any other name leaves
            // the EditText's default.
            if (!TextUtils.isEmpty(imeOptionName) && imeActions.get(imeOptionName) != null) {
                mEditText.setImeOptions((Integer) imeActions.get(imeOptionName));
            }
            setupClickListeners();
            initialized = true;
            adjustIconLayout();
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent keyEvent) {
        // Runs for every key event before the IME sees it, key down and key up alike. The listener
        // gets true only for Back while the keyboard is visible and false for any other key; the
        // event is always passed on to the superclass.
        if (context != null && keyboardVisibilityListener != null) {
            keyboardVisibilityListener.onStateChanged(ContextExtensionsKt.isKeyboardVisible(context) && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK);
        }
        return super.dispatchKeyEventPreIme(keyEvent);
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setBorderDisabled() {
        mContentContainer.setBackground(ViewExtensions.getDrawableCompat(this, R.drawable.edit_text_border_line_disable));
    }

    public void setBorderNormal() {
        mContentContainer.setBackground(ViewExtensions.getDrawableCompat(this, R.drawable.edit_text_border_line));
    }

    /**
     * Focus gain marks the field touched and draws the focused border. Focus loss restores the
     * hint color, re-renders validation and reports the keyboard hiding; then, if error is false,
     * it sets the plain border over whatever updateValidationState drew. With error true the
     * border from showError stays.
     */
    protected void setFocusState(boolean focusState) {
        this.valid = focusState;
        if (!focusState) {
            resetHintColor();
            if (!error) {
                mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
            }
            return;
        }
        markTouched();
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_valid_line);
    }

    public void setBorderDefault() {
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
    }

    /**
     * The note is made visible again when one exists, since error paths may have hidden it; the
     * hint color is set after SHOW_VALID is sent.
     */
    public void showValid() {
        if (valid) {
            mContentContainer.setBackgroundResource(R.drawable.edit_text_border_valid_line);
        } else {
            mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
        }
        if (!TextUtils.isEmpty(note)) {
            mTextViewNote.setVisibility(VISIBLE);
        }
        mTextViewError.setVisibility(GONE);
        validationStateSubject.onNext(ValidationState.SHOW_VALID);
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color(R.color.editFieldInputTextColorHintTop)));
    }

    /**
     * Sets the hint color through ReflectionUtils with the field name "defaultHintTextColor"
     * instead of setDefaultHintTextColor, then re-renders and reports the keyboard hiding.
     */
    void resetHintColor() {
        ReflectionUtils.setPrivateField(textInputLayout, "defaultHintTextColor", ColorStateList.valueOf(color(R.color.hintColor)));
        updateValidationState();
        setIsKeyboardHiding(true);
    }

    public void setupEditorActionListener() {
        mEditText.setOnEditorActionListener(this::onEditorAction);
    }

    public void showError() {
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_error_line);
        mTextViewError.setVisibility(VISIBLE);
        mTextViewError.setText(errorMessage);
        mTextViewError.setTextColor(ColorStateList.valueOf(color(R.color.errorColor)));
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color(R.color.errorColorForCustomEditTextFieldInputLayout)));
        validationStateSubject.onNext(ValidationState.SHOW_ERROR);
    }

    public void showInformativeError() {
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
        mTextViewError.setVisibility(VISIBLE);
        mTextViewError.setTextColor(ColorStateList.valueOf(color(R.color.informativeErrorColor)));
        mTextViewError.setText(errorMessage);
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color(R.color.informativeErrorColorForCustomEditTextField)));
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void requestFocusAndShowKeyboard() {
        mEditText.requestFocus();
        ViewUtils.showKeyboard(context, mEditText);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getHint() {
        return hint;
    }

    public ImageView getIcon1() {
        return mIcon1;
    }

    public ImageView getIcon2() {
        return mIcon2;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Differs from showError in its color resource, in leaving the hint color alone, and in hiding
     * the note when hideNoteOnError is set.
     */
    public void showMandatoryError() {
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_error_line);
        mTextViewError.setVisibility(VISIBLE);
        mTextViewError.setText(errorMessage);
        mTextViewError.setTextColor(ColorStateList.valueOf(color(R.color.errorColorForCustomEditTextField)));
        validationStateSubject.onNext(ValidationState.SHOW_ERROR);
        if (hideNoteOnError) {
            mTextViewNote.setVisibility(GONE);
        }
    }

    public Editable getText() {
        return mEditText.getText();
    }

    /**
     * Each call builds a new RxTextView observable, which gives the current text on subscribe and
     * then every change.
     */
    public InitialValueObservable<CharSequence> getTextChangedObservable() {
        return RxTextView.textChanges(getEditText());
    }

    public View getTextLayoutContainer() {
        return mContentContainer;
    }

    public Observable getValidateEventObservable() {
        return validationStateSubject;
    }

    /**
     * Without a validation observable the field counts as valid, giving one true and then
     * completing. Otherwise each ValidationResult updates the field's flags and message before its
     * isValid value is passed on.
     */
    public Observable<Boolean> getValidity() {
        if (validationResultObservable == null) {
            return Observable.just(Boolean.TRUE);
        }
        return validationResultObservable.map(validationResult -> applyValidationResult((FormValidator.ValidationResult) validationResult));
    }

    /**
     * Order matters: error is set first, then informative, and setErrorMessage's
     * updateValidationState renders last with all three values current, since setInformative does
     * not re-render. The translator is assigned only outside edit mode.
     */
    private Boolean applyValidationResult(FormValidator.ValidationResult validationResult) {
        setError(!validationResult.isValid());
        setInformative(validationResult.isFlagged());
        setErrorMessage(translator.translate(validationResult.getErrorMessage()));
        return validationResult.isValid();
    }

    protected void applyCapsFilter() {
        if (inputType != null && inputType.equals("textCapCharacters")) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(Arrays.asList(mEditText.getFilters()));
            arrayList.add(new InputFilter.AllCaps());
            mEditText.setFilters((InputFilter[]) arrayList.toArray(new InputFilter[0]));
        }
    }

    /**
     * Copies the current filters, adds AllCaps for the two cap input types, then appends the given
     * filter and installs the new array.
     */
    protected void addFilter(InputFilter inputFilter) {
        List filterList = new ArrayList();
        filterList.addAll(Arrays.asList(mEditText.getFilters()));
        if ("textCapCharacters".equals(inputType) || "textCapCharactersAndNumberRow".equals(inputType)) {
            filterList.add(new InputFilter.AllCaps());
        }
        filterList.add(inputFilter);
        mEditText.setFilters((InputFilter[]) filterList.toArray(new InputFilter[0]));
    }

    /**
     * An empty or unknown inputType falls back to plain text. Some names share one value; for
     * example "numberDash" and "phoneNumber" both map to 3.
     */
    void applyInputType() {
        if (TextUtils.isEmpty(inputType) || inputTypeFlags.get(inputType) == null) {
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            return;
        }
        mEditText.setInputType((Integer) inputTypeFlags.get(inputType));
    }

    public boolean isInformative() {
        return informative;
    }

    /**
     * Replaces the whole filter array with a single LengthFilter, dropping any filter set before
     * it; with maxLength 0 or less the filters are left unchanged.
     */
    protected void applyLengthFilter() {
        if (maxLength > 0) {
            List lengthFilters = new ArrayList();
            lengthFilters.add(new InputFilter.LengthFilter(maxLength));
            mEditText.setFilters((InputFilter[]) lengthFilters.toArray(new InputFilter[0]));
        }
    }

    /**
     * Renders nothing until the field is forced, touched or non-empty. Empty text comes first: a
     * mandatory field shows the mandatory error, an optional one shows no error. Non-empty text
     * shows error, else informative, else valid. Example: touched, text "", mandatory true gives
     * showMandatoryError, and hideNoteIfFilled then keeps the note because the text is empty. The
     * valid branch returns early, so the note showValid revealed stays.
     */
    protected void updateValidationState() {
        if (skipValidation) {
            return;
        }
        if (forceCheckingValidity || touched || !TextUtils.isEmpty(mEditText.getText())) {
            if (TextUtils.isEmpty(mEditText.getText())) {
                if (mandatory) {
                    showMandatoryError();
                } else {
                    showNoError();
                }
            } else if (error) {
                showError();
            } else {
                if (informative) {
                    showInformativeError();
                } else {
                    showValid();
                    return;
                }
            }
            hideNoteIfFilled();
        }
    }

    public void clearText() {
        mEditText.setText("");
    }

    /**
     * Like showNoError, but also resets the hint color.
     */
    public void resetState() {
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
        mTextViewError.setVisibility(GONE);
        validationStateSubject.onNext(ValidationState.HIDE_ERROR);
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color(R.color.hideErrorColorForCustomEditTextFieldInputLayout)));
    }

    /**
     * The filter is applied at once and added to the filters already installed.
     */
    public void setAcceptChars(String s) {
        this.acceptChars = s;
        applyAcceptCharsFilter();
    }

    /**
     * An empty or null argument leaves the note view unchanged.
     */
    public void setEditTextNote(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            mTextViewNote.setVisibility(VISIBLE);
            mTextViewNote.setText(errorMessage);
        }
    }

    public void setError(boolean error) {
        this.error = error;
        updateValidationState();
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        updateValidationState();
    }

    /**
     * Unlike the enabled attribute in init, this also sets focusableInTouchMode, so it can make a
     * field editable again.
     */
    public void setFieldEditState(boolean editable) {
        mEditText.setEnabled(editable);
        mEditText.setFocusable(editable);
        mEditText.setFocusableInTouchMode(editable);
    }

    public void setForceCheckingValidity(boolean forceCheckingValidity) {
        this.forceCheckingValidity = forceCheckingValidity;
    }

    public void setHint(String s) {
        hint = s;
        textInputLayout.setHint(s);
    }

    public void setHintEnabled(boolean enabled) {
        if (!hintLocked) {
            textInputLayout.setHintEnabled(enabled);
        }
    }

    public void setHintTextColor(int resourceId) {
        ReflectionUtils.setPrivateField(textInputLayout, "defaultHintTextColor", ColorStateList.valueOf(ViewExtensions.getColorCompat(this, resourceId)));
    }

    public void setIcon1Background(int resource) {
        mIcon1.setImageResource(resource);
    }

    public void setIcon1ClickListener(OnClickListener onClickListener) {
        mIcon1.setOnClickListener(onClickListener);
    }

    public void setIcon2ClickListener(OnClickListener onClickListener) {
        mIcon2.setOnClickListener(onClickListener);
    }

    public void setInformative(boolean informative) {
        this.informative = informative;
    }

    public void setInputType(String s) {
        this.inputType = s;
        applyInputType();
    }

    public void setKeyboardVisibilityChangeListener(StateChangeListener stateChangeListener) {
        this.keyboardVisibilityListener = stateChangeListener;
    }

    public void setMandatory(boolean z) {
        mandatory = z;
    }

    /**
     * applyLengthFilter replaces all filters, so the character or caps filter is added again right
     * after.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyLengthFilter();
        applyAcceptCharsFilter();
    }

    public void setSelection(int pos) {
        mEditText.setSelection(pos);
    }

    public void setSkipValidation(boolean skipValidation) {
        this.skipValidation = skipValidation;
    }

    /**
     * Moves the cursor to the end only when the text is shorter than maxLength: with maxLength 10,
     * "abc" puts it at 3, while with the default 0 it is never moved here. Validation display is
     * refreshed afterwards.
     */
    public void setText(String text) {
        mEditText.setText(text);
        if(text != null && text.length() < maxLength) {
            mEditText.setSelection(text.length());
        }
        updateValidationState();
    }

    public Observable getValidationResultObservable() {
        return validationResultObservable;
    }

    public void setValidationResultObservable(Observable observable) {
        this.validationResultObservable = observable;
    }

    public void hideKeyboard() {
        ViewUtils.hideKeyboard(context, mEditText);
    }

    public void showNoError() {
        mContentContainer.setBackgroundResource(R.drawable.edit_text_border_line);
        mTextViewError.setVisibility(GONE);
        validationStateSubject.onNext(ValidationState.HIDE_ERROR);
    }

    public boolean hasError() {
        return error;
    }

    /**
     * Unlike updateValidationState, this ignores skipValidation, touched and mandatory: empty text
     * always fails with the mandatory error, and an informative flag also fails. Example: text
     * "ab", error false, informative true gives showInformativeError and false. The note is hidden
     * afterwards when both text and note are present.
     */
    public boolean validate() {
        boolean z = true;
        if (TextUtils.isEmpty(mEditText.getText())) {
            showMandatoryError();
            z = false;
        } else if (!error) {
            if (informative) {
                showInformativeError();
                z = false;
            } else {
                showValid();
            }
        } else {
            showError();
            z = false;
        }
        hideNoteIfFilled();
        return z;
    }

    /**
     * Values sent on validationStateSubject, which callers reach through
     * getValidateEventObservable.
     */
    public enum ValidationState {
        SHOW_ERROR,
        SHOW_VALID,
        SHOW_INVALID,
        HIDE_ERROR;
    }

    static {
        // Values are raw integer input-type flags; textPersonName and textCapWords share one
        // value, as do textEmailAddress and emailOrPhoneNumber.
        inputTypeFlags.put("textPassword", 524417);
        inputTypeFlags.put("textEmailAddress", 524321);
        inputTypeFlags.put("textPersonName", 532512);
        inputTypeFlags.put("number", 2);
        inputTypeFlags.put("textCapCharacters", 528416);
        inputTypeFlags.put("textCapCharactersAndNumberRow", 4240);
        inputTypeFlags.put("textCapWords", 532512);
        inputTypeFlags.put("numberDash", 3);
        inputTypeFlags.put("phoneNumber", 3);
        inputTypeFlags.put("emailOrPhoneNumber", 524321);
        // Only these two IME names are recognized by init.
        imeActions.put("actionNext", 5);
        imeActions.put("actionDone", 6);
    }
}
