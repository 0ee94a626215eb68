/*
 * Pairs each detail section with an Android view id from the app's R class and a text label. Only
 * the id has a getter, getResourceId; the label is stored but not exposed.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.aboutMyBaby.details;

import com.pg.clubpampers.android.pl.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AboutMyBabyDetailSection {
    /**
     * R.id fields are generated from the app's resources, so each referenced id must exist there
     * or this enum will not compile.
     */
    IMAGE(R.id.articleImage, "Image Section"),
    DESCRIPTION(R.id.descriptionWebView, "Description Section"),
    MAIN_CONTENT(R.id.mainContentWebView, "Main Content Section"),
    WHATS_INSIDE(R.id.glanceLayout, "Whats Inside Section"),
    BABY_STEPS(R.id.babyStepsListContentBox, "Baby Steps Section"),
    NEXT_ARTICLE(R.id.footerLayout, "Next Article"),
    QA_BANNER(R.id.plDiscoveryBannerContainerForAMB, "QA Banner");

    private static final EnumEntries<AboutMyBabyDetailSection> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int resourceId;
    private final String label;

    AboutMyBabyDetailSection(int resourceId, String label) {
        this.resourceId = resourceId;
        this.label = label;
    }

    public final int getResourceId() {
        return this.resourceId;
    }
}
