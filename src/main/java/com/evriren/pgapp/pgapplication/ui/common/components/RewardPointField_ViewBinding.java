/*
 * Fills the two text fields, the icon and the root container of a RewardPointField by looking up
 * each ID in the source view; each view must exist and have the expected type.
 */
package com.evriren.pgapp.pgapplication.ui.common.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pg.clubpampers.android.pl.R;

public class RewardPointField_ViewBinding implements Unbinder {
    private RewardPointField target;

    public RewardPointField_ViewBinding(RewardPointField target, View source) {
        this.target = target;

        target.mPointEarnedTextView =
                Utils.findRequiredViewAsType(source, R.id.pointEarnedTextView, "field 'mPointEarnedTextView'", TextView.class);
        target.mPointAwayTextView =
                Utils.findRequiredViewAsType(source, R.id.pointAwayTextView, "field 'mPointAwayTextView'", TextView.class);
        target.mPointEarnedIcon =
                Utils.findRequiredViewAsType(source, R.id.pointEarnedIcon, "field 'mPointEarnedIcon'", ImageView.class);
        target.rewardPointRoot =
                Utils.findRequiredViewAsType(source, R.id.rewardPointRoot, "field 'rewardPointRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clears only the target link; the bound views stay assigned on the field.
        target = null;
    }

}
