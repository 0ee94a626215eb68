/*
 * Binds the cash-back header layout: balance and label texts, a show-history link, a PayPal send
 * button, an error container and a nested error binding. bind looks up seven children in a fixed
 * order. It hands the error view to PayPalTransferErrorBinding.bind so the nested layout gets its
 * own typed binding. The root is kept as a plain View without any cast, so a root of any type is
 * accepted. Any absent child stops binding with a NullPointerException naming it.
 */
package com.evriren.pgapp.pgapplication.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public final class TopHeaderBinding implements ViewBinding {
    public final TranslationTextView cashBackAutoTransferText;
    public final TextView cashBackBalance;
    public final TranslationTextView cashBackEarnedSoFarText;
    public final UnderlineTextView cashBackShowHistoryText;
    /**
     * Found by the id payPalTransferErrorView. The field payPalTransferErrorView below instead
     * comes from cashBackPayPalTransferErrorView, so the two names cross over.
     */
    public final FrameLayout payPalTransferErrorContainer;
    /**
     * Wraps the child found by cashBackPayPalTransferErrorView in its own binding, which is built
     * during bind.
     */
    public final PayPalTransferErrorBinding payPalTransferErrorView;
    private final View rootView;
    public final TranslationButton sendMyCashToPayPalButton;

    /**
     * Parameter order differs from field order: the nested binding comes fifth, before the
     * show-history text and the frame layout.
     */
    private TopHeaderBinding(View view, TranslationTextView translationTextView, TextView textView, TranslationTextView translationTextView2, PayPalTransferErrorBinding payPalTransferErrorBinding, UnderlineTextView underlineTextView, FrameLayout frameLayout, TranslationButton translationButton) {
        this.rootView = view;
        this.cashBackAutoTransferText = translationTextView;
        this.cashBackBalance = textView;
        this.cashBackEarnedSoFarText = translationTextView2;
        this.payPalTransferErrorView = payPalTransferErrorBinding;
        this.cashBackShowHistoryText = underlineTextView;
        this.payPalTransferErrorContainer = frameLayout;
        this.sendMyCashToPayPalButton = translationButton;
    }

    public static TopHeaderBinding bind(View view) {
        int id = R.id.cashBackAutoTransferText;
        TranslationTextView translationTextView = ViewBindings.findChildViewById(view, id);
        if (translationTextView != null) {
            id = R.id.cashBackBalance;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.cashBackEarnedSoFarText;
                TranslationTextView translationTextView2 = ViewBindings.findChildViewById(view, id);
                View errorView;
                // Short-circuit evaluation decides the message. If the earned-so-far text is null,
                // id stays cashBackEarnedSoFarText. Otherwise id is set to
                // cashBackPayPalTransferErrorView inside the condition, before that lookup, so a
                // failure there names it.
                if (translationTextView2 != null && (errorView = ViewBindings.findChildViewById(view, (id = R.id.cashBackPayPalTransferErrorView))) != null) {
                    // The nested bind runs before the remaining lookups here. Any exception it
                    // throws propagates out of this bind, since nothing catches it.
                    PayPalTransferErrorBinding bind = PayPalTransferErrorBinding.bind(errorView);
                    id = R.id.cashBackShowHistoryText;
                    UnderlineTextView underlineTextView = ViewBindings.findChildViewById(view, id);
                    if (underlineTextView != null) {
                        id = R.id.payPalTransferErrorView;
                        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.sendMyCashToPayPalButton;
                            TranslationButton translationButton = ViewBindings.findChildViewById(view, id);
                            if (translationButton != null) {
                                return new TopHeaderBinding(view, translationTextView, textView, translationTextView2, bind, underlineTextView, frameLayout, translationButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
