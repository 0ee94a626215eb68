/*
 * Lists six article detail sections in declaration order, each tied to a lowercase string key that
 * getKey returns.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArticleScreenStage {
    MEDIA("media"),
    WHATS_INSIDE("whats_inside"),
    ARTICLE_CONTENT("article_content"),
    BABY_STEPS("baby_steps"),
    RELATED_ARTICLES("related_articles"),
    QA_BANNER("qa_banner"),


    ;

    // Kotlin-style entries list of all sections
    private static final EnumEntries<ArticleScreenStage> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Set once per constant by the constructor and never changed afterwards; for example,
     * WHATS_INSIDE carries whats_inside.
     */
    private final String key;

    ArticleScreenStage(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
