package com.evriren.pgapp.translation;

import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.locale.LocaleResolver;

import javax.inject.Inject;

/**
 * Decides whether the texts are fetched in English: when the device's language is none of the
 * country's own languages, the country's English locale is used instead.
 */
public class translationManager {

    private final EnvironmentConfig environmentConfig;
    private final LocaleResolver localeResolver;

    @Inject
    public translationManager(EnvironmentConfig environmentConfig, LocaleResolver localeResolver) {
        this.environmentConfig = environmentConfig;
        this.localeResolver = localeResolver;
    }

    /**
     * Read on every call, so a change of the device language applies to the next request.
     */
    public boolean shouldUseEnglish() {
        return environmentConfig.getLocale() != null && !localeResolver.matchesSystemLanguage();
    }
}
