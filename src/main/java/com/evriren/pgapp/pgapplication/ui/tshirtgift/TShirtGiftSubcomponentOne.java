package com.evriren.pgapp.pgapplication.ui.tshirtgift;

import dagger.android.b;

/**
 * Declared raw, so this declaration ties it to no fragment type.
 */
public interface TShirtGiftSubcomponentOne extends b {

    interface Factory extends b.a {
    }
}
