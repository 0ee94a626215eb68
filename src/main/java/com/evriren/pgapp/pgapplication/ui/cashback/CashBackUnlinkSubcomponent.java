package com.evriren.pgapp.pgapplication.ui.cashback;

import dagger.android.b;

/**
 * Dagger marker for the unlink screen; declares nothing beyond b.
 */
public interface CashBackUnlinkSubcomponent extends b {

    interface Builder extends b.a {
    }
}
