package com.evriren.pgapp.pgapplication.ui.cashback;

import android.view.View;

import butterknife.internal.b;
import butterknife.internal.d;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

/**
 * Performs view binding for internal use of {@link CashBackRedeemStartingFragment}
 */
public class CashBackRedeemStartingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CashBackRedeemStartingFragment target;

    /**
     * References to the views that receive click listeners below.
     */
    private View transferButtonView;
    private View linkButtonView;
    private View unlinkView;

    public CashBackRedeemStartingFragment_ViewBinding(final CashBackRedeemStartingFragment target, View source) {
        // The base binding runs first, so inherited fields are in place before these.
        super(target, source);
        this.target = target;

        View view;
        // The field is assigned before the listener is attached, so a click never reaches a
        // handler whose field is still unbound.
        view = d.d(source, R.id.cashBackTransferToPayPalButton, "field 'cashBackTransferToPayPalButton' and method 'onCashBackTransferToPayPalButtonClicked'");
        target.cashBackTransferToPayPalButton = (TranslationButton) d.b(view, R.id.cashBackTransferToPayPalButton, "field 'cashBackTransferToPayPalButton'", TranslationButton.class);
        transferButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void b(View v) {
                target.onCashBackTransferToPayPalButtonClicked();
            }
        });
        view = d.d(source, R.id.cashBackLinkPayPalButton, "field 'cashBackLinkPayPalButton' and method 'onCashBackLinkPayPalButtonClicked'");
        target.cashBackLinkPayPalButton = (TranslationButton) d.b(view, R.id.cashBackLinkPayPalButton, "field 'cashBackLinkPayPalButton'", TranslationButton.class);
        linkButtonView = view;
        view.setOnClickListener(new b() {
            @Override
            public void b(View v) {
                target.onCashBackLinkPayPalButtonClicked();
            }
        });
        view = d.d(source, R.id.cashBackUnLinkPayPal, "field 'cashBackUnLinkPayPal' and method 'onCashBackUnLinkPayPalClicked'");
        target.cashBackUnLinkPayPal = (UnderlineTextView) d.b(view, R.id.cashBackUnLinkPayPal, "field 'cashBackUnLinkPayPal'", UnderlineTextView.class);
        unlinkView = view;
        view.setOnClickListener(new b() {
            @Override
            public void b(View v) {
                target.onCashBackUnLinkPayPalClicked();
            }
        });
    }
}
