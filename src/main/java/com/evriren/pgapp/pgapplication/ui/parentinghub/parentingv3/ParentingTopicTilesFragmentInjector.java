package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3;

import com.evriren.pgapp.pgapplication.ui.parentinghub.parentingv3.homefeed.HomeFeedAdapter;

public abstract class ParentingTopicTilesFragmentInjector {
    /**
     * Replaces the fragment's topic tiles adapter; a null adapter is stored as given.
     */
    public static void injectHomeFeed(
            ParentingTopicTilesFragment fragment,
            HomeFeedAdapter adapter
    ) {
        fragment.parentingV3HomeTopicTilesAdapter = adapter;
    }
}
