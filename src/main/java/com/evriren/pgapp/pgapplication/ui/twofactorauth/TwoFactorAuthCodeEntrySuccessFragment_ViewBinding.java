/*
 * Looks up the two text views of the success screen by id and assigns them to
 * TwoFactorAuthCodeEntrySuccessFragment, throwing if either is missing or has another type.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class TwoFactorAuthCodeEntrySuccessFragment_ViewBinding extends
        BaseFragment_ViewBinding {
    private TwoFactorAuthCodeEntrySuccessFragment targetFragment;

    public TwoFactorAuthCodeEntrySuccessFragment_ViewBinding(final TwoFactorAuthCodeEntrySuccessFragment target,
                                                             final View source) {
        super(target, source);
        targetFragment = target;
        target.successPointSafeText = Utils.findRequiredViewAsType(source, R.id.twoFactorAuthCodeEntrySuccessPointSafeText, "field 'successPointSafeText'", TextView.class);
        target.twoFactorAuthCodeEntrySuccessText = Utils.findRequiredViewAsType(source, R.id.twoFactorAuthCodeEntrySuccessText, "field 'twoFactorAuthCodeEntrySuccessText'", TextView.class);
    }
}
