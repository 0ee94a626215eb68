/*
 * Records, for each home feed block, the Android view id of the layout section it occupies, using
 * plain getters and setters that do no validation. A static table maps ten section view ids to
 * 1-based slot numbers. toString reports every printed block through that table, so the output
 * shows slot numbers rather than raw ids. equals and hashCode both use the same six block fields,
 * so equal models get equal hashes.
 */
package com.evriren.pgapp.pgapplication.ui.home.feed.model;

import com.pg.clubpampers.android.pl.R;

import java.util.HashMap;
import java.util.Map;

public class HomeFeedLayoutModel {

    private int redeemableRewards;
    private int potentialRewards;
    private int feedFeaturedRewards;
    private int hero;
    private int nextAction;
    private int topNews;
    private int jpFeedSurvey;

    public int getPromoSection() {
        return promoSection;
    }

    private int promoSection;
    private int recommendedSection;
    private int surveySection;
    private int welcomeReceiptSection;

    /**
     * Raw map from a boxed section view id to its slot number. It is filled once in the static
     * block below and only read afterwards, by getSectionIndex.
     */
    private static final Map sectionIndexById;

    static {
        // The slot number for each id is the value stored here. For example, a field holding
        // R.id.welcomeReceiptSection prints as 3 in toString.
        sectionIndexById = new HashMap();
        sectionIndexById.put(R.id.feedSectionOne, 1);
        sectionIndexById.put(R.id.pampersProductSection, 2);
        sectionIndexById.put(R.id.welcomeReceiptSection, 3);
        sectionIndexById.put(R.id.rewardsNewSection, 4);
        sectionIndexById.put(R.id.feedSectionTwo, 5);
        sectionIndexById.put(R.id.explorePampersSection, 6);
        sectionIndexById.put(R.id.feedSectionThree, 7);
        sectionIndexById.put(R.id.feedSectionFour, 8);
        sectionIndexById.put(R.id.feedSectionFive, 9);
        sectionIndexById.put(R.id.feedSectionSix, 10);
    }

    /**
     * Unboxes the value found for the id. An id missing from the table makes get return null, and
     * the int cast then throws NullPointerException, so toString fails for any printed field
     * holding an unlisted id.
     */
    private static int getSectionIndex(final int id) {
        return (int) sectionIndexById.get(id);
    }


    public int getFeedFeaturedRewards() {
        return feedFeaturedRewards;
    }

    public int feedFeaturedRewards(){
        return jpFeedSurvey;
    }

    public int getHero() {
        return hero;
    }

    public int getNextAction() {
        return nextAction;
    }



    /**
     * Compares only redeemableRewards, potentialRewards, feedFeaturedRewards, hero, nextAction and
     * topNews. promoSection, recommendedSection, surveySection, welcomeReceiptSection and
     * jpFeedSurvey never affect equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // HomeFeedLayoutModel.
        if (o == null || getClass() != o.getClass()) return false;

        HomeFeedLayoutModel that = (HomeFeedLayoutModel) o;

        if (redeemableRewards != that.redeemableRewards) return false;
        if (potentialRewards != that.potentialRewards) return false;
        if (feedFeaturedRewards != that.feedFeaturedRewards) return false;
        if (hero != that.hero) return false;
        if (nextAction != that.nextAction) return false;
        return topNews == that.topNews;
    }

    public int getSurveySection() {
        return surveySection;
    }

    public int getPotentialRewards() {
        return potentialRewards;
    }

    public int getRedeemableRewards() {
        return redeemableRewards;
    }

    public int getRecommendedSection() {
        return recommendedSection;
    }

    /**
     * Folds the values with the 31-multiplier scheme used by Arrays.hashCode, counting a null
     * element as 0, and returns 0 for a null array. For example, {1, 2} gives 31*(31*1+1)+2 = 994.
     */
    private static int computeHash(final Integer[] fields) {
        if( fields == null ){
            return 0;
        }
        int result = 1;
        for( Integer element : fields ){
            result = 31 * result + ( element == null ? 0 : element.hashCode() );
        }
        return result;
    }

    /**
     * Hashes exactly the six fields that equals compares, in the same order, so equal models
     * always share a hash.
     */
    @Override
    public int hashCode() {
        return computeHash( new Integer[] {redeemableRewards,potentialRewards,feedFeaturedRewards, hero, nextAction, topNews});
    }

    public int getTopNews() {
        return topNews;
    }

    public int getWelcomeReceiptSection() {
        return welcomeReceiptSection;
    }


    public void setPromoSection(int promoSection) {
        this.promoSection = promoSection;
    }

    public void setFeedFeaturedRewards(int feedFeaturedRewards) {
        this.feedFeaturedRewards = feedFeaturedRewards;
    }

    public void setJpFeedSurvey(int jpFeedSurvey) {
        this.jpFeedSurvey = jpFeedSurvey;
    }

    public void setHero(int hero) {
        this.hero = hero;
    }

    public void setNextAction(int nextAction) {
        this.nextAction = nextAction;
    }

    public void setSurveySection(int surveySection) {
        this.surveySection = surveySection;
    }

    public void setPotentialRewards(int potentialRewards) {
        this.potentialRewards = potentialRewards;
    }

    public void setRedeemableRewards(int redeemableRewards) {
        this.redeemableRewards = redeemableRewards;
    }

    public void setRecommendedSection(int recommendedSection) {
        this.recommendedSection = recommendedSection;
    }

    public void setTopNews(int topNews) {
        this.topNews = topNews;
    }

    public void setWelcomeReceiptSection(int welcomeReceiptSection) {
        this.welcomeReceiptSection = welcomeReceiptSection;
    }

    /**
     * Prints eight fields as slot numbers; promoSection, recommendedSection and surveySection are
     * not printed.
     */
    @Override
    public String toString() {
        return "HomeFeedLayoutModel{" +
            "redeemableRewards=" + getSectionIndex(redeemableRewards) +
            ", potentialRewards=" + getSectionIndex(potentialRewards) +
            ", feedFeaturedRewards=" + getSectionIndex(feedFeaturedRewards) +
            ", hero=" + getSectionIndex(hero) +
            ", nextAction=" + getSectionIndex(nextAction) +
            ", topNews=" + getSectionIndex(topNews) +
            ", welcomeReceiptSection=" + getSectionIndex(welcomeReceiptSection) +
            ", jpFeedSurvey= " + getSectionIndex(jpFeedSurvey) +
            "}";
    }
}
