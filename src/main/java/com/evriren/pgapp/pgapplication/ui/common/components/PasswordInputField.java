/*
 * A validation text field with a second icon that switches the password between masked and
 * readable. init sets the password input type, wires the icon click, starts masked and subscribes
 * to the parent's validation-state stream to control the first icon and the note. revealState
 * records what the next click will do, and each of the two display methods sets it to the opposite
 * value.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import com.pg.clubpampers.android.pl.R;

public class PasswordInputField extends EditTextWithValidationField {

    // reveal states
    final int STATE_HIDE_PASSWORD = 0;
    /**
     * STATE_HIDE_PASSWORD means the text is masked, so the next click reveals it;
     * STATE_REVEAL_PASSWORD means it is readable, so the next click masks it.
     */
    final int STATE_REVEAL_PASSWORD = 1;

    int revealState;

    public PasswordInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The input type is applied before showPassword so that the masking transformation set there
     * is the one left in force.
     */
    private void init() {
        mIcon2.setImageResource(R.drawable.hide_password_icon);
        mIcon2.setVisibility(VISIBLE);
        inputType = "textPassword";
        applyInputType();
        initIconListener();
        revealState = STATE_HIDE_PASSWORD;
        showPassword();
        observeState();
    }

    /**
     * In the masked state a click calls hidePassword, which shows plain text; in the readable
     * state it calls showPassword, which masks again. Any other value falls back to making the
     * text readable.
     */
    private void onIconClick(View view) {
        switch (revealState) {
            case STATE_HIDE_PASSWORD:
                hidePassword();
                break;
            case STATE_REVEAL_PASSWORD:
                showPassword();
                break;
            default:
                hidePassword();
                break;
        }
    }

    /**
     * Both error states hide the first icon. SHOW_ERROR also hides the note, while SHOW_VALID and
     * HIDE_ERROR show it only when it is non-empty; the note is never hidden in the valid state.
     */
    private void updateState(CustomEditTextField.ValidationState state) {
        switch (state) {
            case SHOW_VALID:
                if (!TextUtils.isEmpty(note)) {
                    mTextViewNote.setVisibility(VISIBLE);
                }
                break;

            case SHOW_ERROR:
                mIcon1.setVisibility(GONE);
                mTextViewNote.setVisibility(GONE);
                break;

            case HIDE_ERROR:
                mIcon1.setVisibility(GONE);
                if (!TextUtils.isEmpty(note)) {
                    mTextViewNote.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * Errors from the state stream are dropped, so a failing stream stops updates without
     * crashing.
     */
    private static void handleError(Throwable e) {}

    /**
     * The subscription is not kept, so it lasts as long as the subject keeps emitting to it.
     */
    private void observeState() {
        validationStateSubject.subscribe(state -> updateState((CustomEditTextField.ValidationState) state), error -> handleError((Throwable) error));
    }

    /**
     * Masks the text with dots and moves the cursor to the end, because changing the
     * transformation method would otherwise leave it at a different place.
     */
    void showPassword() {
        mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEditText.setSelection(mEditText.length());
        mIcon2.setImageResource(R.drawable.hide_password_icon);
        // Needs a translator from the parent class at this point; init calls this method during
        // construction.
        mIcon2.setContentDescription(translator.translate("accessibility_hide_password"));
        revealState = STATE_HIDE_PASSWORD;
    }

    void initIconListener() {
        setIcon2ClickListener(v -> onIconClick(v));
    }

    /**
     * Shows the text readable and sets the icon and its accessibility label to "reveal".
     */
    void hidePassword() {
        mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mEditText.setSelection(mEditText.length());
        mIcon2.setImageResource(R.drawable.reveal_password_icon);
        mIcon2.setContentDescription(translator.translate("accessibility_reveal_password"));
        revealState = STATE_REVEAL_PASSWORD;
    }
}
