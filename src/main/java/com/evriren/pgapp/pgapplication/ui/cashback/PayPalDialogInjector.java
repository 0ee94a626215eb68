/*
 * Static setters that put the view-model factory and TextHighlighter into PayPalDialogFragment's
 * injected fields, which must stay visible to this package.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

public abstract class PayPalDialogInjector {

    public static void injectViewModelFactory(PayPalDialogFragment dialog, CashBackViewModel.CashBackViewModelFactory factory) {
        dialog.viewModelFactory = factory;
    }

    public static void injectSpannableHelper(PayPalDialogFragment dialog, TextHighlighter spannableHelper) {
        dialog.spannableHelper = spannableHelper;
    }
}
