/*
 * Static setter that stores a TextHighlighter in the ActiveOfferFragment field named
 * imageSpanHelper, replacing any earlier value.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.valuerevolution;

import com.evriren.pgapp.pgapplication.utilities.TextHighlighter;

public abstract class ActiveOfferFragmentInjector {

    public static void setImageSpanHelper(ActiveOfferFragment fragment, TextHighlighter imageSpanHelper) {
        fragment.imageSpanHelper = imageSpanHelper;
    }
}
