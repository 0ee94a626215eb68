/*
 * Links each sign-in arm to a layout resource and an enabled flag: CONTROL_GROUP is false, and
 * VARIANT_A and VARIANT_B are true. getName returns the constant name, so renaming a constant
 * changes the value sent through Named.
 */
package com.evriren.pgapp.pgapplication.abtesting;

import com.pg.analytics.Named;
import com.pg.clubpampers.android.pl.R;

public enum SignInLayoutVariant implements Named {
    CONTROL_GROUP(R.layout.sign_in_fragment, false),
    VARIANT_A(R.layout.sign_in_fragment_a, true),
    VARIANT_B(R.layout.sign_in_fragment_var_b, true);

    private final int layoutResId;
    private final boolean enabled;

    SignInLayoutVariant(int layoutResId, boolean enabled) {
        this.layoutResId = layoutResId;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return name();
    }
}
