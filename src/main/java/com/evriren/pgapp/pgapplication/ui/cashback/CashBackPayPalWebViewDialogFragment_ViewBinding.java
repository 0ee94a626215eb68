/*
 * Finds the WebView by id in the inflated view and assigns it to the fragment's cashBackWebView.
 * unbind clears that reference.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

/**
 * Performs view binding for internal use of {@link CashBackPayPalWebViewDialogFragment}
 */
public class CashBackPayPalWebViewDialogFragment_ViewBinding implements Unbinder {
    private CashBackPayPalWebViewDialogFragment target;

    public CashBackPayPalWebViewDialogFragment_ViewBinding(CashBackPayPalWebViewDialogFragment target,
                                                           View source) {
        this.target = target;

        // Throws if the id is missing or is not a WebView, so the layout must contain a WebView
        // with this id.
        target.cashBackWebView = Utils.findRequiredViewAsType(source, R.id.cashBackWebView, "field 'cashBackWebView'",
                WebView.class);
    }

    @Override
    public void unbind() {
        CashBackPayPalWebViewDialogFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cashBackWebView = null;
    }
}
