/*
 * Connects a LevelDownDialog to its layout. The constructor looks up the title, background and
 * button views in the source view, stores them in the dialog's fields, and wires the button and
 * the close text to the dialog's click methods. unbind reverses this and can run only once.
 */
package com.evriren.pgapp.pgapplication.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.pg.clubpampers.android.pl.R;

public class LevelDownDialog_ViewBinding implements Unbinder {
    private LevelDownDialog target;

    private View translationButtonView;
    private View closeView;

    public LevelDownDialog_ViewBinding(final LevelDownDialog target, View source) {
        this.target = target;

        target.mLevelDownTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.levelDownTitle, "field 'mLevelDownTitle'", TextView.class);
        target.mLevelDownBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.levelDownBg, "field 'mLevelDownBg'", ImageView.class);
        // One required lookup serves both the field and the click handler. The debouncing listener
        // keeps a rapid second tap from calling the handler again.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.dialogCTABtn, "field 'translationButton' and method 'onGotoScanBtnClick'");
        target.translationButton = butterknife.internal.Utils.castView(view, R.id.dialogCTABtn, "field 'translationButton'", TranslationButton.class);
        translationButtonView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotoScanBtnClick();
            }
        });
        // The close text has no field, only a listener, so its view is kept in closeView solely so
        // unbind can detach it.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.closeTextView, "method 'notNowTextClicked'");
        closeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notNowTextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LevelDownDialog target = this.target;
        // A second unbind throws, because the first clears the target. The listeners are removed
        // so the views no longer call into the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLevelDownTitle = null;
        target.mLevelDownBg = null;
        target.translationButton = null;
        translationButtonView.setOnClickListener(null);
        translationButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
