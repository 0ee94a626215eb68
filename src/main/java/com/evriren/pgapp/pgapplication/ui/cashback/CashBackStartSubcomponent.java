package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.b;

/**
 * Dagger marker for the start screen; all members come from b.
 */
public interface CashBackStartSubcomponent extends b {

    interface Builder extends b.a {
    }
}
