/*
 * Lists the kinds of article content, and ties each constant to the lowercase type string that
 * getType returns.
 */
package com.evriren.pgapp.api.responses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArticleContentType {
    TEXT("text"),
    VIDEO("video"),
    TEXT_VIDEO("text_video"),
    NONE("");
    
    /**
     * Built once from values() when the class loads, and getEntries hands back this same list on
     * every call.
     */
    private static final EnumEntries<ArticleContentType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    ArticleContentType(String type) {
        this.type = type;
    }

    public static EnumEntries<ArticleContentType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }
}
