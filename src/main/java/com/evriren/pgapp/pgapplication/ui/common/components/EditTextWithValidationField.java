/*
 * An edit field that hides its first icon whenever its validation subject emits HIDE_ERROR,
 * SHOW_ERROR or SHOW_INVALID, leaving it unchanged for other states. Callers show or blank the
 * icon with showIcon1 and clearIcon1, and errors from the subject are ignored.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.content.Context;
import android.util.AttributeSet;

public class EditTextWithValidationField extends CustomEditTextField {

    public EditTextWithValidationField(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindValidationEvents();
    }

    private void bindValidationEvents() {
        // Subscribed once in the constructor for the view's lifetime; the returned disposable is
        // not kept.
        validationStateSubject.subscribe(this::handleValidationEvent, EditTextWithValidationField::handleValidationError);
    }

    private void handleValidationEvent(ValidationState response) {
        switch (response) {
            case HIDE_ERROR:
            case SHOW_ERROR:
            case SHOW_INVALID:
                mIcon1.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    private static void handleValidationError(Throwable error) {
        // noop
    }

    public void showIcon1() {
        mIcon1.setImageResource(2131230895);
        mIcon1.setVisibility(VISIBLE);
    }

    public void clearIcon1() {
        // Removes the image but keeps the view VISIBLE, unlike the hide triggered by validation
        // events.
        mIcon1.setImageDrawable(null);
        mIcon1.setVisibility(VISIBLE);
    }
}
