/*
 * Builds a HomeFeedLayoutModel that maps each feed section role to the view id of its container in
 * the home layout. getSectionIds returns the default mapping. buildDefaultSectionIds passes the
 * layout ids positionally to createSectionIds, which copies each one into its matching setter.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed;

import com.evriren.pgapp.pgapplication.ui.home.feed.model.HomeFeedLayoutModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class FeedSectionIdsProvider {

    @Inject
    FeedSectionIdsProvider() {

    }

    /**
     * Parameters are positional, and several names differ from the setters they feed. receiptIS
     * goes to setWelcomeReceiptSection, rewardsNewSection to setRecommendedSection,
     * explorePampersSection to setPromoSection, jpFeedSectionSurvey to setJpFeedSurvey and
     * productSection to setSurveySection. Reordering arguments therefore silently swaps sections.
     */
    private HomeFeedLayoutModel createSectionIds(int hero,
                                                 int receiptIS,
                                                 int redeemableRewards,
                                                 int nextAction,
                                                 int potentialRewards,
                                                 int featuredRewards,
                                                 int topNews,
                                                 int rewardsNewSection,
                                                 int explorePampersSection,
                                                 int jpFeedSectionSurvey,
                                                 int productSection) {
        HomeFeedLayoutModel sectionIdModel = new HomeFeedLayoutModel();
        sectionIdModel.setHero(hero);
        sectionIdModel.setWelcomeReceiptSection(receiptIS);
        sectionIdModel.setRecommendedSection(rewardsNewSection);
        sectionIdModel.setPromoSection(explorePampersSection);
        sectionIdModel.setRedeemableRewards(redeemableRewards);
        sectionIdModel.setNextAction(nextAction);
        sectionIdModel.setPotentialRewards(potentialRewards);
        sectionIdModel.setFeedFeaturedRewards(featuredRewards);
        sectionIdModel.setTopNews(topNews);
        sectionIdModel.setJpFeedSurvey(jpFeedSectionSurvey);
        sectionIdModel.setSurveySection(productSection);
        return sectionIdModel;
    }

    /**
     * Each call builds a new model, so a caller can change its copy without affecting others.
     */
    HomeFeedLayoutModel getSectionIds() {
        return buildDefaultSectionIds();
    }

    /**
     * Ids follow createSectionIds' parameter order, not their numbered names. For example,
     * redeemable rewards get feedSectionThree while next action gets feedSectionTwo.
     */
    HomeFeedLayoutModel buildDefaultSectionIds() {
        return createSectionIds(
                R.id.feedSectionOne,
                R.id.welcomeReceiptSection,
                R.id.feedSectionThree,
                R.id.feedSectionTwo,
                R.id.feedSectionFour,
                R.id.feedSectionFive,
                R.id.feedSectionSix,
                R.id.rewardsNewSection,
                R.id.explorePampersSection,
                R.id.feedSectionSeven,
                R.id.pampersProductSection
        );
    }
}
