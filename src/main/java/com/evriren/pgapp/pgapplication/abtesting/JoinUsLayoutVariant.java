/*
 * Links its only variant, VARIANT_B, to a layout resource ID from the app's R class, which
 * getLayoutResId returns.
 */
package com.evriren.pgapp.pgapplication.abtesting;

import com.pg.clubpampers.android.pl.R;

public enum JoinUsLayoutVariant {
    VARIANT_B(R.layout.join_us_fragment_var_b);

    private final int layoutResId;

    JoinUsLayoutVariant(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
