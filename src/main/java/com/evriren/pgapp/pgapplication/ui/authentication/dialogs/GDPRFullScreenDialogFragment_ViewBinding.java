/*
 * Binds the fragment's three view fields from the inflated layout and routes clicks on the
 * continue button to onCtaBtnClicked through a debouncing listener. unbind reverses both steps.
 * Any later use of the fragment's view fields finds them null.
 */
package com.evriren.pgapp.pgapplication.ui.authentication.dialogs;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class GDPRFullScreenDialogFragment_ViewBinding implements Unbinder {
    private GDPRFullScreenDialogFragment target;

    private View ctaView;

    public GDPRFullScreenDialogFragment_ViewBinding(final GDPRFullScreenDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws with the given description if the layout has no view with this id, so a layout
        // that lacks the button fails at bind time.
        view = Utils.findRequiredView(source, R.id.gdprCTABtn, "field 'gdprContinueBtn' and method 'onCtaBtnClicked'");
        target.gdprContinueBtn = Utils.castView(view, R.id.gdprCTABtn, "field 'gdprContinueBtn'", Button.class);
        // Kept so that unbind can detach the click listener from the same view.
        ctaView = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap does not
        // run onCtaBtnClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCtaBtnClicked();
            }
        });
        target.gdprContentTextView = Utils.findRequiredViewAsType(source, R.id.gdprContentTextView, "field 'gdprContentTextView'", AppCompatTextView.class);
        target.gdprTitle = Utils.findRequiredViewAsType(source, R.id.gdprTitle, "field 'gdprTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        GDPRFullScreenDialogFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.gdprContinueBtn = null;
        target.gdprContentTextView = null;
        target.gdprTitle = null;
        ctaView.setOnClickListener(null);
        ctaView = null;
    }
}
