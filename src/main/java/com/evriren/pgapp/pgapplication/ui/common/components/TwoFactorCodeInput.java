/*
 * Six-field entry for a two-factor code, one character per field, built on OtpDigitInput.
 * Construction inflates the layout, binds the fields, registers each with the base class's digit
 * watcher and key listener, and installs one shared focus listener. Focusing any field sends focus
 * to the first empty one. When onDigitComplete finds all six fields holding one character, the
 * joined code is posted to codeCompleteCallback.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.pgapplication.utilities.SingleLiveEvent;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

public class TwoFactorCodeInput extends OtpDigitInput {

    @BindView(R.id.codeEditText1)
    TextInputEditText codeEditText1;
    @BindView(R.id.codeEditText2)
    TextInputEditText codeEditText2;
    @BindView(R.id.codeEditText3)
    TextInputEditText codeEditText3;
    @BindView(R.id.codeEditText4)
    TextInputEditText codeEditText4;
    @BindView(R.id.codeEditText5)
    TextInputEditText codeEditText5;
    @BindView(R.id.codeEditText6)
    TextInputEditText codeEditText6;

    /**
     * Observers receive the full code each time every field holds exactly one character.
     */
    private final SingleLiveEvent<String> codeCompleteCallback = new SingleLiveEvent<>();

    /**
     * Filled lazily, in display order, on the first call to getTextInputEditTextList; it must not
     * be filled before binding, while the fields are still null.
     */
    private List<TextInputEditText> textInputs = new ArrayList<>();

    public TwoFactorCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Returns the first empty field in display order, or null when all six are filled; with fields
     * 1 and 2 filled and 3 empty, field 3 is returned.
     */
    private TextInputEditText getRequiredFieldFocus() {
        for (TextInputEditText textInput : getTextInputEditTextList()) {
            String value = textInput.getText().toString();
            if (value.length() == 0) {
                return textInput;
            }
        }

        return null;
    }

    private List<TextInputEditText> getTextInputEditTextList() {
        if (textInputs.isEmpty()) {
            textInputs.add(codeEditText1);
            textInputs.add(codeEditText2);
            textInputs.add(codeEditText3);
            textInputs.add(codeEditText4);
            textInputs.add(codeEditText5);
            textInputs.add(codeEditText6);
        }

        return textInputs;
    }

    private String textOf(EditText editText) {
        // A null field or null text counts as empty, so it shortens the joined code instead of
        // throwing.
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString();
    }

    private void initView() {
        inflate(getContext(), R.layout.common_two_factor_code_input, this);
        ButterKnife.bind(this, this);
        setupFocusOrder();

        setFocusListeners();
    }

    /**
     * Initialized before the constructor body runs, so setFocusListeners installs a non-null
     * listener.
     */
    View.OnFocusChangeListener focusListener = (v, hasFocus) -> onFocusChanged(v, hasFocus);

    // Moves focus to the first empty digit field and shows the keyboard.
    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Only a gain of focus is redirected; if every field is filled, focus stays where it
            // landed.
            EditText view = getRequiredFieldFocus();
            if (view != null) {
                view.requestFocus();
                ViewUtils.showKeyboard(getContext(), view);
            }
        }
    }

    private void setupFocusOrder() {
        addDigitWatcher(codeEditText1);
        addDigitWatcher(codeEditText2);
        addDigitWatcher(codeEditText3);
        addDigitWatcher(codeEditText4);
        addDigitWatcher(codeEditText5);
        addDigitWatcher(codeEditText6);

        // Each field is paired with the one before it, and the first field with itself, since it
        // has no predecessor.
        attachKeyListener(codeEditText1, codeEditText1);
        attachKeyListener(codeEditText2, codeEditText1);
        attachKeyListener(codeEditText3, codeEditText2);
        attachKeyListener(codeEditText4, codeEditText3);
        attachKeyListener(codeEditText5, codeEditText4);
        attachKeyListener(codeEditText6, codeEditText5);
    }

    @Override
    protected void onDigitComplete() {
        // All six must hold exactly one character; a single empty field keeps the callback silent.
        if ((codeEditText1.getText().toString().length() == 1) && (codeEditText2.getText().toString().length() == 1) &&
                (codeEditText3.getText().toString().length() == 1) && (codeEditText4.getText().toString().length() == 1) &&
                (codeEditText5.getText().toString().length() == 1) && (codeEditText6.getText().toString().length() == 1)) {
            codeCompleteCallback.setValue(getTwoFactorCode());
        }
    }

    public String getTwoFactorCode() {
        // An empty field is skipped rather than marked, so fields 1, 2, empty, 4, 5, 6 yield a
        // five-character string.
        return textOf(codeEditText1)
                .concat(textOf(codeEditText2))
                .concat(textOf(codeEditText3))
                .concat(textOf(codeEditText4))
                .concat(textOf(codeEditText5))
                .concat(textOf(codeEditText6));
    }

    public void clearCode() {
        codeEditText1.setText("");
        codeEditText2.setText("");
        codeEditText3.setText("");
        codeEditText4.setText("");
        codeEditText5.setText("");
        codeEditText6.setText("");
    }

    public SingleLiveEvent<String> getCodeCompleteCallback() {
        return codeCompleteCallback;
    }

    public void focusCodeInput() {
        requestCodeFocus();
    }

    void setFocusListeners() {
        codeEditText1.setOnFocusChangeListener(focusListener);
        codeEditText2.setOnFocusChangeListener(focusListener);
        codeEditText3.setOnFocusChangeListener(focusListener);
        codeEditText4.setOnFocusChangeListener(focusListener);
        codeEditText5.setOnFocusChangeListener(focusListener);
        codeEditText6.setOnFocusChangeListener(focusListener);
    }

    /**
     * Focusing field one also fires the shared focus listener, which moves focus to the first
     * empty field; the keyboard is then shown for field one.
     */
    public void requestCodeFocus() {
        codeEditText1.requestFocus();
        ViewUtils.showKeyboard(getContext(), codeEditText1);
    }

    public void setTwoFactorCode(String twoFactorCode) {
        // Needs at least six characters. A shorter string throws ArrayIndexOutOfBoundsException
        // after the earlier fields are already set, and characters past the sixth are ignored; for
        // 123456 each field gets one digit.
        char[] code = twoFactorCode.toCharArray();
        codeEditText1.setText(String.valueOf(code[0]));
        codeEditText2.setText(String.valueOf(code[1]));
        codeEditText3.setText(String.valueOf(code[2]));
        codeEditText4.setText(String.valueOf(code[3]));
        codeEditText5.setText(String.valueOf(code[4]));
        codeEditText6.setText(String.valueOf(code[5]));
    }
}
