/*
 * Translates text keys and fills the [BABY_NAME] placeholder, falling back to a translated key
 * when no name is given. formatTextWithBabyName translates its template first, while
 * replaceBabyName expects text already translated.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.helpers;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;

import javax.inject.Inject;

public class ParentingHubFactoryHelper {

    protected final TranslationStore translator;

    @Inject
    public ParentingHubFactoryHelper(TranslationStore translator) {
        this.translator = translator;
    }

    public String translate(String key) {
        return translator.translate(key);
    }

    /**
     * Example: name "Mia" turns every [BABY_NAME] in the translated text into Mia; a null or empty
     * name uses the translated fallbackKey.
     */
    public String formatTextWithBabyName(String babyName, String toBeTranslated, String fallbackKey) {
        String temp = translate(toBeTranslated);
        if (StringUtils.isNullOrEmpty(babyName)) {
            return temp.replace("[BABY_NAME]", translate(fallbackKey));
        }
        return temp.replace("[BABY_NAME]", babyName);
    }

    /**
     * Same rule as above, but title is used as given and only fallbackKey is translated.
     */
    public String replaceBabyName(String babyName, String title, String fallbackKey) {
        if (StringUtils.isNullOrEmpty(babyName)) {
            return title.replace("[BABY_NAME]", translate(fallbackKey));
        }
        return title.replace("[BABY_NAME]", babyName);
    }
}
