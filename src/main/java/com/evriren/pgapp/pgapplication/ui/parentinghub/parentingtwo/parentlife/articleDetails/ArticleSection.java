/*
 * Lists the sections of the article detail screen, each pairing a view resource id with a readable
 * label.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.parentlife.articleDetails;

import com.pg.clubpampers.android.pl.R;

public enum ArticleSection {
    MEDIA(R.id.mediaContainer, "Image/Video Section"),
    /**
     * Takes its id from com.evriren.pgapp.api.R rather than from the R imported above, unlike the
     * other constants.
     */
    DESCRIPTION(com.evriren.pgapp.api.R.id.description, "Description Section"),
    WHATS_INSIDE(R.id.glanceLayout, "Whats Inside Section"),
    MAIN_CONTENT(R.id.mainContentWebView, "Main Content Section"),
    BABY_STEPS(R.id.babyStepsListContentBox, "Baby Steps Section"),
    RELATED_ARTICLES(R.id.relatedArticleContainer, "Related Articles"),
    QA_BANNER(R.id.plDiscoveryBannerContainer, "QABanner Articles");

    /**
     * Both values are fixed per constant in the constructor and exposed only through the final
     * getters below.
     */
    private final int resId;
    private final String label;

    ArticleSection(int resId, String label) {
        this.resId = resId;
        this.label = label;
    }

    public final int getResId() {
        return resId;
    }

    public final String getLabel() {
        return label;
    }
}
