package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.b;

/**
 * Dagger marker for the cash-back flow; declares nothing beyond b.
 */
public interface CashBackFlowSubcomponent extends b {

    interface Builder extends b.a {
    }
}
