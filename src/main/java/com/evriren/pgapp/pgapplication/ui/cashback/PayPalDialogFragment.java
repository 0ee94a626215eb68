/*
 * A GenericDialogFragment whose primary button is restyled with a background and an icon. Once its
 * view exists, it gets a CashBackViewModel and places the icon where the button text holds
 * [PAYPAL_ICON]. Each resume reports a failed transfer confirmation through the view model.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.pgapplication.ui.common.dialog.GenericDialogFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.TextGravity;
import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class PayPalDialogFragment extends GenericDialogFragment {

    @Inject
    CashBackViewModel.CashBackViewModelFactory viewModelFactory;
    @Inject
    TextHighlighter spannableHelper;

    protected CashBackViewModel viewModel;

    public void applyPayPalIcon(final Button button, final String buttonText) {
        spannableHelper.setAlignedSpan(button, buttonText, "[PAYPAL_ICON]", R.drawable.ic_paypal, TextGravity.TOP, 1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses viewModel, which is set in onViewCreated only when getActivity() is non-null.
        viewModel.trackFailedTransferConfirmation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            // Scoped to this dialog, not the activity, so this is a separate instance from the one
            // the web view fragment gets from the activity.
            viewModel = (CashBackViewModel) new ViewModelProvider(this, viewModelFactory).get(CashBackViewModel.class);
        }

        primaryButton.setBackgroundResource(R.drawable.pay_pal_button_background);
        // The icon replaces the [PAYPAL_ICON] placeholder inside the button's current text, so the
        // text must already be set.
        applyPayPalIcon(primaryButton, primaryButton.getText().toString());

    }
}
