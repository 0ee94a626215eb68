/*
 * Builds a baby development title by filling the [BABY_NAME] placeholder of an already translated
 * template through ParentingHubFactoryHelper.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.babymilestone;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.ParentingHubFactoryHelper;

import javax.inject.Inject;

public class BabyMilestoneConfig {

    private final ParentingHubFactoryHelper nameHelper;

    @Inject
    public BabyMilestoneConfig(ParentingHubFactoryHelper nameHelper) {
        this.nameHelper = nameHelper;
    }

    public String getBabyDevelopmentTitle(String template, Dependent dependent) {
        // A null dependent passes a null name, so the placeholder gets the translated
        // parent_baby_development_cards_your_baby text instead.
        return nameHelper.replaceBabyName( dependent!=null ? dependent.getName() : null, template, "parent_baby_development_cards_your_baby");
    }
}
