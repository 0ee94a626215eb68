/*
 * Binds the dialog's message text view and attaches debouncing click listeners to its continue and
 * close views, which call onCtaBtnClicked and closeTextViewClicked. The dialog has no fields for
 * the two buttons, so their views are held here so that unbind can detach both listeners.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class ResetPasswordSuccessDialog_ViewBinding implements Unbinder {
    private ResetPasswordSuccessDialog target;

    private View ctaView;
    private View closeView;

    public ResetPasswordSuccessDialog_ViewBinding(ResetPasswordSuccessDialog target, View source) {
        this.target = target;

        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.dialogContentTextView, "field 'mContentTextView'", TextView.class);
        View view;
        // Throws if the layout has no continue button, with a message naming the method it feeds.
        view = Utils.findRequiredView(source, R.id.dialogCTABtn, "method 'onCtaBtnClicked'");
        ctaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCtaBtnClicked();
            }
        });
        // The close view is required too, so a layout without it fails at bind time.
        view = Utils.findRequiredView(source, R.id.closeTextView, "method 'closeTextViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeTextViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordSuccessDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mContentTextView = null;
        ctaView.setOnClickListener(null);
        ctaView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
