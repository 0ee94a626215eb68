/*
 * Pairs each sign-in experiment arm with the layout resource it shows. Through Named, getName
 * reports the constant's own name, so renaming a constant changes the value reported.
 */
package com.evriren.pgapp.pgapplication.abtesting;

import com.pg.analytics.Named;
import com.pg.clubpampers.android.pl.R;

public enum SignInFragmentVariant implements Named {
    CONTROL_GROUP(R.layout.sign_in_fragment),
    VARIANT_A(R.layout.sign_in_fragment_a),
    VARIANT_B(R.layout.sign_in_fragment_var_b);

    private final int layoutResId;

    SignInFragmentVariant(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public String getName() {
        return name();
    }
}
