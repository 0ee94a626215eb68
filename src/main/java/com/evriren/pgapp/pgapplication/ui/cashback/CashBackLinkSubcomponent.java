package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.b;

/**
 * Dagger marker for the link screen; declares nothing beyond b.
 */
public interface CashBackLinkSubcomponent extends b {

    interface Builder extends b.a {
    }
}
