/*
 * Connects the fragment's three views to its fields and click handlers. For each id it finds the
 * view, casts it into the matching field, keeps the view for unbinding, and installs a debouncing
 * listener that calls the fragment's handler. unbind reverses these steps and then hands off to
 * the base binding.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Performs view binding for internal use of {@link CashBackRedeemStartingFragment}
 */
public class CashBackRedeemStartingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CashBackRedeemStartingFragment target;

    private View transferButtonView;
    private View linkButtonView;
    private View unlinkView;

    public CashBackRedeemStartingFragment_ViewBinding(final CashBackRedeemStartingFragment target, View source) {
        // super runs first, so the base class binds its own views before these three.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string only names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.cashBackTransferToPayPalButton, "field 'cashBackTransferToPayPalButton' and method 'onCashBackTransferToPayPalButtonClicked'");
        // castView throws if the view is not a TranslationButton.
        target.cashBackTransferToPayPalButton = Utils.castView(view, R.id.cashBackTransferToPayPalButton, "field 'cashBackTransferToPayPalButton'", TranslationButton.class);
        transferButtonView = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until a posted
        // task re-enables them, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCashBackTransferToPayPalButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cashBackLinkPayPalButton, "field 'cashBackLinkPayPalButton' and method 'onCashBackLinkPayPalButtonClicked'");
        target.cashBackLinkPayPalButton = Utils.castView(view, R.id.cashBackLinkPayPalButton, "field 'cashBackLinkPayPalButton'", TranslationButton.class);
        linkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCashBackLinkPayPalButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cashBackUnLinkPayPal, "field 'cashBackUnLinkPayPal' and method 'onCashBackUnLinkPayPalClicked'");
        // The unlink view must be an UnderlineTextView, not a button.
        target.cashBackUnLinkPayPal = Utils.castView(view, R.id.cashBackUnLinkPayPal, "field 'cashBackUnLinkPayPal'", UnderlineTextView.class);
        unlinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCashBackUnLinkPayPalClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CashBackRedeemStartingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cashBackTransferToPayPalButton = null;
        target.cashBackLinkPayPalButton = null;
        target.cashBackUnLinkPayPal = null;

        // Removing the listeners stops the views from holding the fragment through these anonymous
        // classes.
        transferButtonView.setOnClickListener(null);
        transferButtonView = null;
        linkButtonView.setOnClickListener(null);
        linkButtonView = null;
        unlinkView.setOnClickListener(null);
        unlinkView = null;

        // The base binding is released last, after this class's fields and listeners are cleared.
        super.unbind();
    }
}
