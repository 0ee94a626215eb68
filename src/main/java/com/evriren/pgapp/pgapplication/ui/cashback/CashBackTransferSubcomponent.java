package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.b;

/**
 * Dagger marker for the transfer screen; members come only from b.
 */
public interface CashBackTransferSubcomponent extends b {

    interface Builder extends b.a {
    }
}
