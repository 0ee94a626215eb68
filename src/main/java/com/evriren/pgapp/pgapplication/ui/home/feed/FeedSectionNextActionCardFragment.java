/*
 * Inflates the action-card layout. Unless the feed view model reports a compact layout, it gives
 * the card container large margins on all four sides once the base class has set up the view
 * models.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.uiutilities.EntryPoint;
import com.pg.clubpampers.android.pl.R;

/**
 * Feed section for the next-action card. The ready-to-scan button refreshes host data, records a
 * tracking event and opens the scan screen.
 */
public class FeedSectionNextActionCardFragment extends FeedBaseFragment {
    @BindView(R.id.next_action_card_container)
    CardView cardViewContainer;

    private void openScanScreen() {
        feedViewModel.getNavigation().openCampaignScreen(EntryPoint.SCAN);
    }


    /**
     * Edits the existing layout params in place, then calls requestLayout so the new margins take
     * effect. The cast requires the container's parent to supply MarginLayoutParams.
     */
    private void applyCardMargins() {
        int margin = (int) getResources().getDimension(R.dimen.large_space);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardViewContainer.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        cardViewContainer.requestLayout();
    }

    public static FeedSectionNextActionCardFragment newInstance() {
        return new FeedSectionNextActionCardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stub_home_feed_action_card;
    }

    @OnClick(R.id.readyToScanButton)
    void onReadyToScanButtonClicked() {
        refreshHostData();
        feedViewModel.trackScanClick();
        openScanScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This check must follow super.onViewCreated, which assigns feedViewModel.
        // cardViewContainer is already bound by onCreateView.
        if (!feedViewModel.isCompactLayout()) {
            applyCardMargins();
        }
    }
}
