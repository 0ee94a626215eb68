/*
 * Static helpers that write collaborators directly into an OfferTileBoosterFragment's fields and
 * keep no state of their own; each setter overwrites whatever value the field already held.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.OfferTileBooster;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.utilities.SpannableTextFormatter;

public abstract class OfferTileBoosterInjector {

    public static void setSpanTextHelper(OfferTileBoosterFragment fragment, SpannableTextFormatter spanTextHelper) {
        fragment.spanTextHelper = spanTextHelper;
    }

    /**
     * The TranslationStore is stored in the fragment field named translationManager.
     */
    public static void setTranslationManager(OfferTileBoosterFragment fragment, TranslationStore translationStore) {
        fragment.translationManager = translationStore;
    }
}
