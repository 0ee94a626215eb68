/*
 * Chooses the locale string used for translations: getLocale asks the translation manager whether
 * English is forced, and if so returns the English resolver's result, otherwise the general locale
 * resolver's.
 */
package com.evriren.pgapp.translation;

import com.evriren.pgapp.locale.EnglishLocaleResolver;
import com.evriren.pgapp.locale.LocaleResolver;

import javax.inject.Inject;

public class TranslationLocaleProvider {

    private final translationManager translationManager;
    private final LocaleResolver localeResolver;
    private final EnglishLocaleResolver englishLocaleResolver;

    @Inject
    public TranslationLocaleProvider(
            translationManager translationManager,
            LocaleResolver localeResolver,
            EnglishLocaleResolver englishLocaleResolver) {
        this.translationManager = translationManager;
        this.localeResolver = localeResolver;
        this.englishLocaleResolver = englishLocaleResolver;
    }

    public String getLocale()  {
        // The check runs on every call, so a change in the manager's answer takes effect without
        // rebuilding this object.
        if(translationManager.shouldUseEnglish()){
            return englishLocaleResolver.resolve();
        }else{
            return localeResolver.resolveLocale();
        }
    }
}
