package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.b;

/**
 * Dagger marker for the cash-back dialog; declares nothing beyond b.
 */
public interface CashBackDialogSubcomponent extends b {

    interface Builder extends b.a {
    }
}
