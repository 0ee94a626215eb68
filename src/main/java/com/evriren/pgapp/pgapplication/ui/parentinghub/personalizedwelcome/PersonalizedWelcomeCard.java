/*
 * Holds the texts, visibility values and action choices for one personalized welcome banner;
 * PersonalizedWelcomePresenter builds it and sets its values. The visibility fields hold Android
 * View constants such as View.VISIBLE and View.GONE. Most setters are package-private, so only
 * code in this package can change those values. setMainVisibility and setLinkText are public.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome;

import android.text.SpannableString;
import android.view.View;

public class PersonalizedWelcomeCard {
    private SpannableString description;
    private String buttonText;
    private String title;
    private String subtitle;
    private String linkText;

    /**
     * By default only the main area is VISIBLE; the top, button and bottom areas stay GONE until a
     * setter changes them.
     */
    private int topVisibility = View.GONE;
    private int buttonVisibility = View.GONE;
    private int bottomVisibility = View.GONE;
    private int mainVisibility = View.VISIBLE;

    private CardAction dismissAction;
    private BabyAction babyAction;

    /**
     * The full form, used for the dependent card; every text and both actions come from the
     * caller, and any of them may be null.
     */
    PersonalizedWelcomeCard(String title, SpannableString description, String subTitle, String buttonText, String linkText, CardAction dismissAction, BabyAction babyAction) {
        this.title = title;
        this.buttonText = buttonText;
        this.description = description;
        this.subtitle = subTitle;
        this.linkText = linkText;
        this.dismissAction = dismissAction;
        this.babyAction = babyAction;
    }

    /**
     * The short form. Title, subtitle, link text and both actions stay null until a setter runs,
     * so their getters return null until then.
     */
    PersonalizedWelcomeCard(SpannableString description, String buttonText) {
        this.description = description;
        this.buttonText = buttonText;
    }

    public CardAction getDismissAction() {
        return dismissAction;
    }

    void setDismissAction(CardAction dismissAction) {
        this.dismissAction = dismissAction;
    }

    public BabyAction getBabyAction() {
        return babyAction;
    }

    public int getMainVisibility() {
        return mainVisibility;
    }

    public void setMainVisibility(int mainVisibility) {
        this.mainVisibility = mainVisibility;
    }

    void setBabyAction(BabyAction babyAction) {
        this.babyAction = babyAction;
    }

    public SpannableString getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getButtonVisibility() {
        return buttonVisibility;
    }

    public String getLinkText() {
        return linkText;
    }

    void setButtonVisibility(int buttonVisibility) {
        this.buttonVisibility = buttonVisibility;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public int getBottomVisibility() {
        return bottomVisibility;
    }

    void setBottomVisibility(int bottomVisibility) {
        this.bottomVisibility = bottomVisibility;
    }

    public String getTitle() {
        return title;
    }

    public int getTopVisibility() {
        return topVisibility;
    }

    void setTopVisibility(int titleVisibility) {
        this.topVisibility = titleVisibility;
    }

    /**
     * The action the dismiss control asks for. The presenter sets DISMISS on cards about a
     * dependent and ADD_BABY when there is no dependent; it does not set DISMISS_AND_HIDE.
     */
    public enum CardAction {

        DISMISS,
        DISMISS_AND_HIDE,
        ADD_BABY,
    }

    /**
     * The presenter sets UPDATE_BABY on both the dependent card and the on-the-way card; the
     * no-dependent card leaves this action null.
     */
    public enum BabyAction {
        ADD_BABY,
        UPDATE_BABY,
    }
}
