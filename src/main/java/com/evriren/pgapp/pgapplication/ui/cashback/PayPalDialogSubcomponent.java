package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.b;

/**
 * Dagger marker for the PayPal dialog; members come only from b.
 */
public interface PayPalDialogSubcomponent extends b {

    interface Builder extends b.a {
    }
}
