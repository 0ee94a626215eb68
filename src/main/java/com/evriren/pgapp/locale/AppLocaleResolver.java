/*
 * Works out the app's language tag and Locale: a locale saved in preferences is used when present,
 * and otherwise the injected default resolver supplies one. The translation language comes from
 * the translation provider on its own path.
 */
package com.evriren.pgapp.locale;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.preferences.AppPreferences;
import com.evriren.pgapp.translation.TranslationLocaleProvider;

import java.util.Locale;

import javax.inject.Inject;

public class AppLocaleResolver {
  private final AppPreferences preferences;
  private final LocaleResolver defaultLocale;
  private final TranslationLocaleProvider translation;

  @Inject
  public AppLocaleResolver(AppPreferences preferences,
                         LocaleResolver defaultLocale,
                         TranslationLocaleProvider translation) {
    this.preferences = preferences;
    this.defaultLocale = defaultLocale;
    this.translation = translation;
  }

  public String getTranslationLanguage() {
    return translation.getLocale();
  }

  public Locale getLocale() {
    String languageTag = getLanguageTag();

    // The tag must contain a hyphen, since parts[1] is read unchecked. For example, "pl-PL" splits
    // to language "pl" and country "PL", and any parts after the second are ignored.
    String[] parts = languageTag.split("-");
    return new Locale(parts[0], parts[1]);
  }

  public String getLanguageTag() {
    // A null or empty saved locale counts as unset.
    return StringUtils.isNullOrEmpty(preferences.getLocale())
            ? defaultLocale.resolveLocale() :
            preferences.getLocale();
  }
}
