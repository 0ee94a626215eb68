/*
 * Relative paths for the parenting calls named through ParentingAnnotation; some paths already
 * carry query parameters, which matters to whoever appends more.
 */
package com.evriren.pgapp.api.bereinvention.endpoints;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParentingEndpoint {

    HOMEFEED_QA("/homeFeedParenting"),
    PARENTING_NBA_CARD("/parentingNBACard"),
    PARENTING_VISIT("/parentingVisit"),
    /**
     * The two parentingVisit variants differ from PARENTING_VISIT only by the parentingSection
     * query parameter, so all three hit the same path.
     */
    PARENTING_VISIT_PARENT_LIFE_ARTICLE("/parentingVisit?parentingSection=parentLifeArticle"),
    PARENTING_VISIT_PARENT_ARTICLE("/parentingVisit?parentingSection=article"),
    /**
     * These entries already contain ?version=3; adding another parameter needs &, e.g.
     * /parentingPicks?version=3&x=1, not a second ?.
     */
    PARENTING_MILESTONE("/parentingMilestone?version=3"),
    PARENTING_PL("/parentingPL?version=3"),
    PARENTING_PL_RECOMMENDATION("/parentingPLRecommendation?version=3"),
    PARENTING_ABOUT_MY_BABY("/parentingAboutMyBaby?version=3"),
    PARENTING_CATEGORIES("/parentingCategories?version=3"),
    PARENTING_DAILY_HIGH_FIVE("/parentingDailyHighFive?version=3"),
    PARENTING_GREETING("/parentingGreeting?version=3"),
    PARENTING_PICKS("/parentingPicks?version=3"),
    PARENTING_PRODUCTS("/parentingProducts");

    private static final EnumEntries<ParentingEndpoint> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String endpoint;

    ParentingEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public static EnumEntries<ParentingEndpoint> getEntries() {
        return ENTRIES;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
