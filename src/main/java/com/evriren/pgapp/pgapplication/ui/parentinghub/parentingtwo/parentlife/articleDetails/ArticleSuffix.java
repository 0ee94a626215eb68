/*
 * Maps each constant to a fixed suffix string, read through getSuffix.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails;

public enum ArticleSuffix {
    MEDIA("media"),
    CONTENT("_content"),
    BABY_STEPS("_babysteps"),
    WHATS_INSIDE("_whatsinside"),
    RELATED_ARTICLES("_relatedarticles"),
    QA_BANNER("_qabanner"),
    NONE("");

    /**
     * Set once in the constructor, and it is the only state each constant holds.
     */
    private final String suffix;
    ArticleSuffix(String suffix) { this.suffix = suffix; }

    public final String getSuffix() { return suffix; }
}
