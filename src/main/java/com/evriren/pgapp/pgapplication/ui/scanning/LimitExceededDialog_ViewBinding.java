/*
 * Connects a LimitExceededDialog to its inflated layout. The constructor finds the title, button
 * and description by id, fails at once if any is missing or of the wrong type, and routes button
 * clicks to onCtaBtnClicked. unbind nulls those fields, detaches the listener and may run only
 * once.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class LimitExceededDialog_ViewBinding implements Unbinder {
    private LimitExceededDialog target;

    private View gotItButtonView;

    public LimitExceededDialog_ViewBinding(LimitExceededDialog target, View source) {
        this.target = target;

        View view;
        target.mLimitExceedDialogTitle = Utils.findRequiredViewAsType(source, R.id.limitExceedDialogTitle, "field 'mLimitExceedDialogTitle'", TranslationTextView.class);
        // The plain View is kept in gotItButtonView so unbind can remove its listener after the
        // typed field is cleared.
        view = Utils.findRequiredView(source, R.id.gotItButton, "field 'mGotItButton' and method 'onCtaBtnClicked'");
        target.mGotItButton = Utils.castView(view, R.id.gotItButton, "field 'mGotItButton'", TranslationButton.class);
        gotItButtonView = view;
        // The debouncing listener suppresses rapid repeat taps, so one press does not call
        // onCtaBtnClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCtaBtnClicked();
            }
        });
        target.mLimitExceedDialogDescription = Utils.findRequiredViewAsType(source, R.id.limitExceedDialogDescription, "field 'mLimitExceedDialogDescription'", TranslationTextView.class);
    }

    @Override
    public void unbind() {
        LimitExceededDialog target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLimitExceedDialogTitle = null;
        target.mGotItButton = null;
        target.mLimitExceedDialogDescription = null;

        gotItButtonView.setOnClickListener(null);
        gotItButtonView = null;
    }
}
