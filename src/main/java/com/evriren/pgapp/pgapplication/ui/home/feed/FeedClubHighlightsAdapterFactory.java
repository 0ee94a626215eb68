/*
 * Static factory that builds a FeedClubHighlightsAdapter around the given TextHighlighter. The
 * class is abstract and offers only this method.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

import javax.inject.Provider;

public abstract class FeedClubHighlightsAdapterFactory implements Provider {

    public static FeedClubHighlightsAdapter newInstance(TextHighlighter textHighlighter) {
        return new FeedClubHighlightsAdapter(textHighlighter);
    }
}
