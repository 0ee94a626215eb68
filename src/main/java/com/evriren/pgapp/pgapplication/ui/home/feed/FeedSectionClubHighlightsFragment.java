/*
 * Shows a horizontally snapping list of club highlight items in the feed and reports views,
 * impressions and clicks to the feed view model. onViewCreated wires the adapter, snap helper,
 * click stream and scroll listener before observing the highlights, so the list is ready when
 * items arrive. Each item delivery decides whether the section root is visible. Impressions are
 * sent at most once per first-visible position per fragment instance, remembered in visitedItems.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseItem;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.common.components.CentralItemRecyclerView;
import com.pg.clubpampers.android.pl.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FeedSectionClubHighlightsFragment extends FeedBaseFragment {

    @Inject
    FeedClubHighlightsAdapter adapter;
    @BindView(R.id.feedClubHighlightsSectionRecyclerView)
    CentralItemRecyclerView clubHighLightsRecyclerView;
    @BindView(R.id.feedClubHighlightsRoot)
    ConstraintLayout clubHighlightsRoot;


    /**
     * Maps a first-visible position to TRUE once its impression has been sent. Entries are only
     * added, so scrolling back to a position sends nothing again.
     */
    private  Map visitedItems =  new HashMap<Integer,Boolean>();

    private void setupSnapHelper() {
        SnapHelper snapHelper = new LinearSnapHelper();
        // Any earlier fling listener is removed before the snap helper is attached.
        clubHighLightsRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(clubHighLightsRecyclerView);
    }

    private boolean hasItems(List<ValueAdvertiseItem> items) {
        return items != null && !items.isEmpty();
    }

    private void bindRecyclerView() {

        clubHighLightsRecyclerView.setAdapter(adapter);
        setupSnapHelper();
        // The click stream emits adapter positions; the subscription is added to the fragment's
        // disposables.
        addDisposable(adapter.getClickSubject()
                .subscribe(position -> onItemClicked((Integer) position)));
        clubHighLightsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int lastPos =  clubHighLightsRecyclerView.findLastVisiblePosition();
                // The item at position 1 is tracked on every scroll while it is the last visible one
                if(lastPos == 1){
                    ValueAdvertiseItem highlight = adapter.getItemAt(1);
                    if(null != highlight){
                        feedViewModel.trackClubHighlightViewed(highlight.getId());
                    }
                }

                // Example: when position 2 first becomes first visible, one impression goes out
                // with item 2's id, title and 2. Later scrolls with 2 first visible skip it
                // because visitedItems already holds 2.
                int pos = clubHighLightsRecyclerView.findFirstVisiblePosition();
                // Stops here on -1, after the position-1 view check above has already run.
                if (pos == -1)
                    return;
                if(!visitedItems.containsKey(pos) && !Boolean.TRUE.equals(visitedItems.get(pos))) {
                    ValueAdvertiseItem highlight = adapter.getItemAt(pos);
                    // A null item leaves the position unmarked, so it is tried again on the next
                    // scroll.
                    if(null != highlight){
                        visitedItems.put(pos,Boolean.TRUE);
                        feedViewModel.trackClubHighlightImpression(highlight.getId(), highlight.getTitle(), pos);
                    }
                }

            }


        });
    }

    static FeedSectionClubHighlightsFragment newInstance() {
        return new FeedSectionClubHighlightsFragment();
    }

    private void onItemClicked(Integer position) {
        ValueAdvertiseItem highlight = adapter.getItemAt(position);
        // Items without a button action are ignored entirely: no message is shown and no click is
        // tracked.
        if (highlight != null && !StringUtils.isNullOrEmpty(highlight.getButtonAction())) {
            showMessage(highlight.getButtonAction());
            feedViewModel.trackValueAdvertisingClick(highlight.getTitle(), highlight.getButtonTitle(), position);
        }
    }

    private void onItemsLoaded(List<ValueAdvertiseItem> items) {
        // The root is shown only when items are non-empty, highlights are enabled and value
        // advertising should show. In every other case it is hidden, and the adapter keeps its
        // previous items.
        if (hasItems(items) && feedViewModel.isClubHighlightsEnabled()) {

            if (feedViewModel.shouldShowValueAdvertising()) {
                adapter.setItems(items);
                clubHighlightsRoot.setVisibility(View.VISIBLE);
            }else{
                clubHighlightsRoot.setVisibility(View.GONE);
            }
        } else {
            clubHighlightsRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindRecyclerView();
        feedViewModel.getClubHighlights().observe(getViewLifecycleOwner(), items -> onItemsLoaded((List<ValueAdvertiseItem>) items));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_club_highlights_fragment;
    }
}
