/*
 * Extends the base binding to fill RewardPointHeaderFragment's header fields once super has bound
 * the base ones. The screen name, point field, user name, cash text, currency symbol, point text
 * and point icon are required and fail binding if absent; cashContainer, cashAndPointsContainer
 * and the divider come from findViewById and may be null.
 */
package com.evriren.pgapp.pgapplication.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.components.RewardPointField;
import com.pg.clubpampers.android.pl.R;

public class RewardPointHeaderFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Holds the same fragment as the base class's target, under its own field.
     */
    private RewardPointHeaderFragment target2;

    public RewardPointHeaderFragment_ViewBinding(RewardPointHeaderFragment target, View source) {
        // super runs first, so the header, back text and swipe views are set before these lookups.
        super(target, source);
        this.target2 = target;
        target.mScreenNameText = Utils.findRequiredViewAsType(source, R.id.screenNameText, "field 'mScreenNameText'", TextView.class);
        target.mHeaderRewardPoint = Utils.findRequiredViewAsType(source, R.id.headerPointField, "field 'mHeaderRewardPoint'", RewardPointField.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userName'", TextView.class);
        target.cashContainer = source.findViewById(R.id.cashContainer);
        target.earnedCashTextView = Utils.findRequiredViewAsType(source, R.id.earnedCashTextView, "field 'earnedCashTextView'", TextView.class);
        target.currencySymbolTextView = Utils.findRequiredViewAsType(source, R.id.currencySymbolTextView, "field 'currencySymbolTextView'", TextView.class);
        target.pointEarnedTextView = Utils.findRequiredViewAsType(source, R.id.pointEarnedTextView, "field 'pointEarnedTextView'", TextView.class);
        target.pointEarnedIcon = Utils.findRequiredViewAsType(source, R.id.pointEarnedIcon, "field 'pointEarnedIcon'", ImageView.class);
        target.cashAndPointsContainer = source.findViewById(R.id.cashAndPointsContainer);
        target.pointAndCashDividerView = source.findViewById(R.id.pointAndCashDividerView);
    }
}
