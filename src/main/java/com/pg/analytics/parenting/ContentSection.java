/*
 * Lists content sections and pairs each with a fixed string that getValue returns. NONE carries an
 * empty string, so a missing section still yields a non-null value.
 */
package com.pg.analytics.parenting;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentSection implements Serializable {

    ARTICLE_LIST("article_list"),
    RELATED_ARTICLES("related_articles"),
    VIDEO_PLAYER("video_player"),
    NONE("");

    /**
     * Built once from values() through the Kotlin enum-entries helper.
     */
    private static final EnumEntries<ContentSection> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ContentSection(java.lang.String value) {
        this.value = value;
    }

    public final java.lang.String getValue() {
        return value;
    }
}
