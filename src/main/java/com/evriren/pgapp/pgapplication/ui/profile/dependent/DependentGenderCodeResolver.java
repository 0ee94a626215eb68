/*
 * Maps a gender label shown to the user back to the one-letter code the API expects, using the
 * current translations of four label keys. The table is built on the first resolve call and reused
 * after that, so the labels stay as translated at that moment.
 */
package com.evriren.pgapp.pgapplication.ui.profile.dependent;

import com.jalvibex.library.util.StringUtils;

import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.pg.api.service.ApiKeyResolver;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DependentGenderCodeResolver implements ApiKeyResolver {

    private final TranslationStore translator;

    /**
     * Raw map keyed by translated label: the male and boy labels both give M, and the female and
     * girl labels both give F.
     */
    private final Map genderCodes = new HashMap<>();

    @Inject
    public DependentGenderCodeResolver(TranslationStore translator) {
        this.translator = translator;
    }

    @Override
    public String resolve(String key) {
        // Lazily maps the translated gender labels to their API codes
        if (genderCodes.size() == 0) {
            genderCodes.put(translator.translate("profile_info_edit_gender_male"), "M");
            genderCodes.put(translator.translate("profile_info_edit_gender_female"), "F");
            genderCodes.put(translator.translate("common_boy"), "M");
            genderCodes.put(translator.translate("common_girl"), "F");
        }

        // A label that is not in the table, or one that maps to an empty code, returns "" rather
        // than the stored value.
        return StringUtils.isEmpty((CharSequence) genderCodes.get(key)) ? "" : (String) genderCodes.get(key);
    }
}
