/*
 * Binds FeedSectionNextActionCardFragment's views after inflation. It looks up the card container
 * into the fragment's field and attaches a debounced click listener to the ready-to-scan button
 * that calls the fragment's handler. Both lookups are required, so a layout missing either id
 * fails when binding.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriren.pgapp.pgapplication.ui.common.BaseFragment_ViewBinding;
import com.pg.clubpampers.android.pl.R;

public class FeedSectionNextActionCardFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FeedSectionNextActionCardFragment target;

    private View readyToScanView;

    public FeedSectionNextActionCardFragment_ViewBinding(FeedSectionNextActionCardFragment target, View source) {
        super(target, source);

        this.target = target;

        target.cardViewContainer = Utils.findRequiredViewAsType(source, R.id.next_action_card_container, "field 'cardViewContainer'", CardView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.readyToScanButton, "method 'onReadyToScanButtonClicked'");
        readyToScanView = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // runs the refresh, tracking and navigation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReadyToScanButtonClicked();
            }
        });
    }
}
