/*
 * Binds CatalogOutageFragment's back arrow from the inflated view once the reward-point header
 * binding's constructor has run.
 */
package com.evriren.pgapp.pgapplication.ui.rewardsystem;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class CatalogOutageFragment_ViewBinding extends RewardPointHeaderFragment_ViewBinding {
    private CatalogOutageFragment target;

    public CatalogOutageFragment_ViewBinding(CatalogOutageFragment target, View view) {
        super(target, view);
        this.target = target;
        // findRequiredViewAsType throws, naming backButton, if imgBack is absent or not an
        // AppCompatImageView, so a layout without it cannot bind.
        target.backButton = (AppCompatImageView)
                Utils.findRequiredViewAsType(view, R.id.imgBack, "field 'backButton'", AppCompatImageView.class);
    }

}
