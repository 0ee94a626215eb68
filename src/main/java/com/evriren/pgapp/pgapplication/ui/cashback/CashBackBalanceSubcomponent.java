package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.b;

/**
 * Dagger marker for the balance screen; members come only from b.
 */
public interface CashBackBalanceSubcomponent extends b {

    interface Builder extends b.a {
    }
}
