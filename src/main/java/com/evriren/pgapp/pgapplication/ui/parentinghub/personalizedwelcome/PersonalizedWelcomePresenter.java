/*
 * Chooses and fills a PersonalizedWelcomeCard for the selected dependent. createCard and
 * createCardWithCategory go through selectCard, which picks a no-dependent, on-the-way or
 * dependent card, and each builder sets the main visibility from the dependent's stored config. A
 * config whose enabled flag is false shows the card. markDismissed sets that flag to true and
 * saves it, so later cards for that dependent come back hidden. The selected category is kept in
 * presenter state between calls.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.personalizedwelcome;

import android.text.SpannableString;
import android.view.View;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentDetails;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubDependent;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubFactoryHelper;

import javax.inject.Inject;

public class PersonalizedWelcomePresenter {

    private final ParentingHubDependent dependentStore;
    private final PersonalizedWelcomeText textProvider;
    private final ParentingHubFactoryHelper stringHelper;
    /**
     * Starts empty and only createCardWithCategory changes it. The value stays, so a later plain
     * createCard reuses the last category given.
     */
    private String selectedCategory = "";

    @Inject
    public PersonalizedWelcomePresenter(
        ParentingHubFactoryHelper stringHelper,
        ParentingHubDependent dependentStore,
        PersonalizedWelcomeText textProvider
    ) {
        this.dependentStore = dependentStore;
        this.stringHelper = stringHelper;
        this.textProvider = textProvider;
    }

    private PersonalizedWelcomeCard buildDependentCard(Dependent selectedDependent) {
        String name = selectedDependent.getName();
        // If the name is empty, the title uses the translated label for a generic baby instead.
        if (name.isEmpty()) {
            name = stringHelper.translate("products_and_points_my_baby");
        }

        String title = stringHelper.translate("products_and_points_list_personalized_top_section_title");
        // Puts the name in place of the [DEPENDENT_NAME] token in the translated title; a title
        // without that token is used unchanged.
        title = title.replace("[DEPENDENT_NAME]", name);
        SpannableString description = this.textProvider.buildPersonalizedDescription(this.selectedCategory);
        String buttonText = stringHelper.translate("products_and_points_list_personalized_top_section_button");
        String linkText = stringHelper.translate("products_and_points_list_personalized_top_section_link");
        PersonalizedWelcomeCard card = new PersonalizedWelcomeCard(
            title,
            description,
            null, /* subtitle= */
            buttonText,
            linkText,
            PersonalizedWelcomeCard.CardAction.DISMISS,
            PersonalizedWelcomeCard.BabyAction.UPDATE_BABY
        );
        // Sets the layout of this card: top and bottom shown, button hidden. The main value set
        // here is replaced by updateBannerVisibility just below.
        card.setMainVisibility(View.VISIBLE);
        card.setTopVisibility(View.VISIBLE);
        card.setButtonVisibility(View.GONE);
        card.setBottomVisibility(View.VISIBLE);

        updateBannerVisibility(selectedDependent, card);

        // This check runs after the config check, so it can only hide the card. The main area ends
        // up VISIBLE only when a config exists, its enabled flag is false and the category is not
        // empty; with a category of "" it is GONE whatever the config says.
        if (StringUtils.isNullOrEmpty(this.selectedCategory)) {
            card.setMainVisibility(View.GONE);
        }

        return card;
    }

    private PersonalizedWelcomeCard buildNoDependentCard() {
        SpannableString description = new SpannableString(stringHelper.translate("products_and_points_list_no_personalization_top_section_title"));
        String buttonText = stringHelper.translate("products_and_points_list_no_personalization_top_section_button");
        PersonalizedWelcomeCard card = new PersonalizedWelcomeCard(
            description,
            buttonText
        );
        card.setDismissAction(PersonalizedWelcomeCard.CardAction.ADD_BABY);
        // With a null dependent no config is looked up, so isCardVisible returns false and this
        // card's main area is set to GONE.
        updateBannerVisibility(null, card);
        return card;
    }

    private PersonalizedWelcomeCard buildOnTheWayCard(Dependent selectedDependent) {
        SpannableString description = new SpannableString(stringHelper.translate("products_and_points_list_on_the_way_top_section_description"));
        String buttonText = stringHelper.translate("products_and_points_list_on_the_way_top_section_button");
        PersonalizedWelcomeCard card = new PersonalizedWelcomeCard(description, buttonText);
        card.setLinkText(stringHelper.translate("products_and_points_list_on_the_way_top_section_link"));
        card.setBabyAction(PersonalizedWelcomeCard.BabyAction.UPDATE_BABY);
        card.setDismissAction(PersonalizedWelcomeCard.CardAction.DISMISS);
        card.setTopVisibility(View.GONE);
        card.setBottomVisibility(View.VISIBLE);

        updateBannerVisibility(selectedDependent, card);

        return card;
    }

    private DependentDetails.DependentConfig getDependentConfigDetails(Dependent selectedDependent) {
        return (selectedDependent != null) ? dependentStore.getDependentConfigDetailsById(selectedDependent.getId()) : null;
    }

    private PersonalizedWelcomeCard selectCard(Dependent selectedDependent) {
        if (selectedDependent == null) {
            return buildNoDependentCard();
        } else if (selectedDependent.getBabyAgeInMonths() < 0) {
            return buildOnTheWayCard(selectedDependent);
        }
        return buildDependentCard(selectedDependent);
    }

    private void updateBannerVisibility(Dependent selectedDependent, PersonalizedWelcomeCard card) {
        if (isCardVisible(selectedDependent)) {
            card.setMainVisibility(View.VISIBLE);
        } else {
            card.setMainVisibility(View.GONE);
        }
    }

    private boolean isCardVisible(Dependent selectedDependent) {
        DependentDetails.DependentConfig configDetails = getDependentConfigDetails(selectedDependent);
        if (configDetails != null) {
            // The test is inverted: markDismissed sets enabled to true, so false means the card is
            // shown. A missing config also hides the card.
            return !configDetails.isEnabled();
        }
        return false;
    }

    private void saveConfigDetails(Dependent selectedDependent, DependentDetails.DependentConfig configDetails) {
        if (configDetails != null) {
            dependentStore.updateConfigDetailsById(selectedDependent.getId(), configDetails);
        }
    }

    public PersonalizedWelcomeCard createCard(Dependent selectedDependent) {
        return selectCard(selectedDependent);
    }

    public PersonalizedWelcomeCard createCardWithCategory(Dependent selectedDependent, String category) {
        this.selectedCategory = category;
        return createCard(selectedDependent);
    }

    /**
     * Sets the dependent's enabled flag and saves it, so the next card built for that dependent
     * gets GONE as its main visibility. A null dependent, or one without a config, is ignored.
     */
    public void markDismissed(Dependent selectedDependent) {
        final DependentDetails.DependentConfig configDetails = getDependentConfigDetails(selectedDependent);
        if (configDetails != null) {
            configDetails.setEnabled(true);
            saveConfigDetails(selectedDependent, configDetails);
        }
    }
}
