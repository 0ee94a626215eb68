/*
 * Turns an optional Dependent into the title, subtitle and visibility of a top bar. Fixed texts
 * come from TranslationStore and the age subtitle comes from DependentAgeHelper. A null dependent
 * leaves the hidden no-baby defaults in place.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.topbar;

import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.parentinghub.helpers.DependentAgeHelper;

import javax.inject.Inject;

public class TopBarMapper {

    private final TranslationStore translator;
    private final DependentAgeHelper parentingHelper;

    @Inject
    TopBarMapper(TranslationStore translator, DependentAgeHelper parentingHelper) {
        this.translator = translator;
        this.parentingHelper = parentingHelper;
    }

    private String translate(String key) {
        return translator.translate(key);
    }

    public TopBarModel buildTopBar(Dependent dependent) {
        // Starts from the no-baby texts with visibility false, so a null dependent gets this model
        // back unchanged.
        TopBarModel topBar = new TopBarModel(
                translate("parenting_top_bar_no_baby_title"),
                translate("parenting_top_bar_no_baby_subtitle"),
                false);

        if (dependent != null) {
            // A null or empty name falls back to a translated placeholder title; the subtitle is
            // always built from the age in months.
            if (!StringUtils.isNullOrEmpty(dependent.getName())) {
                topBar.setTitle(dependent.getName());
            } else {
                topBar.setTitle(translate("parenting_top_bar_baby_name_missing_title"));
            }
            topBar.setSubtitle(parentingHelper.getBabyAgeSubtitle(dependent.getBabyAgeInMonths()));
            topBar.setVisible(true);
        }

        return topBar;
    }
}
