/*
 * Connects a RateUsDialog to its inflated layout. The constructor finds the message text, the rate
 * button and the not-now link by id, fails fast when one is missing or of another type, and wires
 * each clickable view to its handler through a debouncing listener that suppresses rapid repeat
 * taps. unbind clears all three fields and both listeners, and throws if called a second time.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class RateUsDialog_ViewBinding implements Unbinder {
    private RateUsDialog target;

    /**
     * Both clickable views are kept in fields so unbind can detach their listeners after the typed
     * fields are nulled.
     */
    private View rateUsButtonView;
    private View notNowView;

    public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
        this.target = target;

        View view;
        target.rateUsMessage = Utils.findRequiredViewAsType(source, R.id.rateUsDialogTextView, "field 'rateUsMessage'", TranslationTextView.class);
        // The local view variable is reused for the not-now link below, so each clickable view is
        // saved to its field before it is reassigned.
        view = Utils.findRequiredView(source, R.id.rateUsButton, "field 'rateUsBtn' and method 'onRateUsBtnClicked'");
        target.rateUsBtn = Utils.castView(view, R.id.rateUsButton, "field 'rateUsBtn'", TranslationButton.class);
        rateUsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRateUsBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.notNowTextView, "field 'ratingNotNowLink' and method 'onNotNowLinkClicked'");
        target.ratingNotNowLink = Utils.castView(view, R.id.notNowTextView, "field 'ratingNotNowLink'", UnderlineTextView.class);
        notNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNotNowLinkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RateUsDialog target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rateUsMessage = null;
        target.rateUsBtn = null;
        target.ratingNotNowLink = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach
        // the cleared target.
        rateUsButtonView.setOnClickListener(null);
        rateUsButtonView = null;
        notNowView.setOnClickListener(null);
        notNowView = null;
    }
}
