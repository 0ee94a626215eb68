package com.evriren.pgapp.pgapplication.ui.cashback;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.d;

import com.pg.clubpampers.android.pl.R;

/**
 * Performs view binding for internal use of {@link CashBackPayPalWebViewDialogFragment}
 */
public class CashBackPayPalWebViewDialogFragment_ViewBinding implements Unbinder {
    private CashBackPayPalWebViewDialogFragment target;

    /**
     * Fills target.cashBackWebView from R.id.cashBackWebView in the inflated layout. All WebView
     * use in the fragment depends on this having run.
     */
    public CashBackPayPalWebViewDialogFragment_ViewBinding(CashBackPayPalWebViewDialogFragment target,
                                                           View source) {
        this.target = target;

        target.cashBackWebView = (WebView) d.e(source, R.id.cashBackWebView, "field 'cashBackWebView'",
                WebView.class);
    }
}
