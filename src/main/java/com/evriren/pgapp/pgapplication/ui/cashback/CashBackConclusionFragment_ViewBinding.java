/*
 * ButterKnife view binding for CashBackConclusionFragment. Its constructor looks up three text
 * views and two buttons by id and assigns them to the fragment's fields; a missing view, or one of
 * the wrong type, makes the lookup throw. The transfer and secondary buttons also get debounced
 * click listeners that call the fragment's @OnClick methods, and their views are kept in fields.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.pg.clubpampers.android.pl.R;

public class CashBackConclusionFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The bound fragment.
     */
    private CashBackConclusionFragment target7;
    /**
     * Held so the transfer button view stays reachable after binding.
     */
    private View cashBackTransferToPayPalButtonView;
    /**
     * Held so the secondary button view stays reachable after binding.
     */
    private View cashBackSecondaryConclusionButtonView;

    public CashBackConclusionFragment_ViewBinding(CashBackConclusionFragment cashBackConclusionFragment, View view) {
        // The superclass binds its own fields first, then this constructor binds the fields
        // specific to this fragment.
        super(cashBackConclusionFragment, view);
        this.target7 = cashBackConclusionFragment;
        cashBackConclusionFragment.cashBackConclusionTitle = (TranslationTextView) Utils.findRequiredViewAsType(view, R.id.cashBackConclusionTitle, "field 'cashBackConclusionTitle'", TranslationTextView.class);
        cashBackConclusionFragment.cashBackConclusionDescription = (TranslationTextView) Utils.findRequiredViewAsType(view, R.id.cashBackConclusionDescription, "field 'cashBackConclusionDescription'", TranslationTextView.class);
        cashBackConclusionFragment.cashBackConclusionButton = (TranslationButton) Utils.findRequiredViewAsType(view, R.id.cashBackConclusionButton, "field 'cashBackConclusionButton'", TranslationButton.class);
        // Fetched as a plain View first, because the same view is both cast into the field and
        // given a click listener.
        View transferButton = Utils.findRequiredView(view, R.id.cashBackTransferToPayPalButton, "field 'cashBackTransferToPayPalButton' and method 'onCashBackTransferToPayPalButtonClicked'");
        cashBackConclusionFragment.cashBackTransferToPayPalButton = (TranslationButton) Utils.castView(transferButton, R.id.cashBackTransferToPayPalButton, "field 'cashBackTransferToPayPalButton'", TranslationButton.class);
        this.cashBackTransferToPayPalButtonView = transferButton;
        // DebouncingOnClickListener drops rapid repeat clicks, so the handler runs once per burst.
        transferButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cashBackConclusionFragment.onCashBackTransferToPayPalButtonClicked();
            }
        });
        // Same pattern as the transfer button: look up, cast into the field, keep the view, then
        // attach a debounced click handler.
        View secondaryButton = Utils.findRequiredView(view, R.id.cashBackSecondaryConclusionButton, "field 'cashBackSecondaryConclusionButton' and method 'onCashBackSecondaryConclusionButtonClicked'");
        cashBackConclusionFragment.cashBackSecondaryConclusionButton = (TranslationButton) Utils.castView(secondaryButton, R.id.cashBackSecondaryConclusionButton, "field 'cashBackSecondaryConclusionButton'", TranslationButton.class);
        this.cashBackSecondaryConclusionButtonView = secondaryButton;
        secondaryButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cashBackConclusionFragment.onCashBackSecondaryConclusionButtonClicked();
            }
        });
    }
}
