/*
 * Holds one milestone record for a baby age: titles and texts, a header image, a button title,
 * next-month text, a viewed flag, the articles under it and a discovery banner. Getters return
 * their fields unchanged and setters overwrite them with no checks. Unset references therefore
 * read as null, the age as 0 and the flag as false.
 */
package com.evriren.pgapp.api.models.parentinghub;

import com.evriren.pgapp.api.responses.DiscoveryBanner;

import java.util.List;

public class Milestone {
    /**
     * The article list is stored and returned by reference and stays null if never set, so check
     * for null before iterating.
     */
    private List<Article> articles;
    /**
     * Milestone and Article each keep their own babyAge, and nothing here keeps the milestone's
     * value in line with its articles.
     */
    private int babyAge;
    private String babySteps;
    private String buttonTitle;
    private String content;
    private String header;
    private String headerImage;
    /**
     * Read and written through isViewed() and setViewed(), in the same way as Article's visited
     * flag.
     */
    private boolean isViewed;
    private String nextMonth;
    /**
     * A DiscoveryBanner from the responses package; it is null until set, so callers must handle
     * its absence.
     */
    private DiscoveryBanner parentingDiscoveryBanner;
    private String shortDescription;
    private String subTitle;
    private String title;

    public List<Article> getArticles() {
        return this.articles;
    }

    public int getBabyAge() {
        return this.babyAge;
    }

    public String getBabySteps() {
        return this.babySteps;
    }

    public String getButtonTitle() {
        return this.buttonTitle;
    }

    public String getContent() {
        return this.content;
    }

    public String getHeader() {
        return this.header;
    }

    public String getHeaderImage() {
        return this.headerImage;
    }

    public String getNextMonth() {
        return this.nextMonth;
    }

    public DiscoveryBanner getParentingDiscoveryBanner() {
        return this.parentingDiscoveryBanner;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isViewed() {
        return this.isViewed;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public void setBabyAge(int babyAge) {
        this.babyAge = babyAge;
    }

    public void setBabySteps(String babySteps) {
        this.babySteps = babySteps;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public void setNextMonth(String nextMonth) {
        this.nextMonth = nextMonth;
    }

    public void setParentingDiscoveryBanner(DiscoveryBanner parentingDiscoveryBanner) {
        this.parentingDiscoveryBanner = parentingDiscoveryBanner;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewed(boolean viewed) {
        this.isViewed = viewed;
    }
}
