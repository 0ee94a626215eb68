/*
 * Turns a dependent's age into a translated top-bar subtitle, choosing one of three translation
 * keys by the sign of the age.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Inject;

public class DependentAgeHelper {
    private final TranslationStore translator;

    @Inject
    public DependentAgeHelper(TranslationStore translator) {
        this.translator = translator;
    }

    /**
     * Negative means on the way, zero means no baby, positive fills [BABY_AGE]; example: age 4
     * replaces every [BABY_AGE] in the translated text with 4.
     */
    public String getBabyAgeSubtitle(int age) {
        if (age < 0) {
            return translate("parenting_top_bar_baby_age_on_the_way");
        } else if (age == 0) {
            return translate("parenting_top_bar_no_baby_subtitle");
        } else {
            return translate("parenting_top_bar_baby_age").replace("[BABY_AGE]", String.valueOf(age));
        }
    }

    private String translate(String key) {
        return translator.translate(key);
    }
}
