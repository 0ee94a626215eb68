/*
 * Holds one article record: identifiers, the baby age it applies to, text bodies, images,
 * reading-time text, topic tags, a list of items with its heading, and a visited flag. Every
 * getter returns its field unchanged and every setter overwrites it, with no validation or
 * defaults. Unset strings and the list therefore read as null, while unset numbers and the flag
 * read as 0 and false.
 */
package com.evriren.pgapp.api.models.parentinghub;

import java.util.List;

public class Article {
    /**
     * A string identifier kept apart from the int id below; nothing links the two, so setting one
     * leaves the other unchanged.
     */
    private String articleId;
    /**
     * A plain int with no range check; an unset value reads as 0, which cannot be told apart from
     * an explicit 0.
     */
    private int babyAge;
    private String babySteps;
    /**
     * content, content1 and content2 are three independent strings, and none is derived from the
     * others.
     */
    private String content;
    private String content1;
    private String content2;
    private String headerImage;
    private String icon;
    private int id;
    /**
     * The only boolean field; it is read through isVisited() and written through setVisited()
     * rather than get/set names.
     */
    private boolean isVisited;
    /**
     * Stored as text, not as a number, so any arithmetic on it needs parsing by the caller.
     */
    private String minRead;
    private String title;
    private String topicTags;
    /**
     * The list reference is stored and returned as given, so changes made through it by one holder
     * are seen by every other holder.
     */
    private List<String> whatsInThisArticle;
    private String whatsInThisArticleHeading;

    public String getArticleId() {
        return this.articleId;
    }

    public int getBabyAge() {
        return this.babyAge;
    }

    public String getBabySteps() {
        return this.babySteps;
    }

    public String getContent() {
        return this.content;
    }

    public String getContent1() {
        return this.content1;
    }

    public String getContent2() {
        return this.content2;
    }

    public String getHeaderImage() {
        return this.headerImage;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public String getMinRead() {
        return this.minRead;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopicTags() {
        return this.topicTags;
    }

    public List<String> getWhatsInThisArticle() {
        return this.whatsInThisArticle;
    }

    public String getWhatsInThisArticleHeading() {
        return this.whatsInThisArticleHeading;
    }

    public boolean isVisited() {
        return this.isVisited;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBabyAge(int babyAge) {
        this.babyAge = babyAge;
    }

    public void setBabySteps(String babySteps) {
        this.babySteps = babySteps;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinRead(String minRead) {
        this.minRead = minRead;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicTags(String topicTags) {
        this.topicTags = topicTags;
    }

    public void setVisited(boolean visited) {
        this.isVisited = visited;
    }

    public void setWhatsInThisArticle(List<String> whatsInThisArticle) {
        this.whatsInThisArticle = whatsInThisArticle;
    }

    public void setWhatsInThisArticleHeading(String whatsInThisArticleHeading) {
        this.whatsInThisArticleHeading = whatsInThisArticleHeading;
    }
}
