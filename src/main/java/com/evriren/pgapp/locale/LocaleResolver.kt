/*
 * Chooses the app locale tag for the configured country environment, preferring a candidate whose
 * language matches the configured locale. resolveLocale maps the environment to a fixed candidate
 * list, and pickLocale narrows that list by language prefix, falling back to the list's first
 * entry. Environments outside the listed countries use the US list.
 */
package com.evriren.pgapp.locale

import com.evriren.pgapp.common.CountryEnvironment
import com.evriren.pgapp.common.EnvironmentConfig
import javax.inject.Inject

class LocaleResolver @Inject constructor(
        private val configuration: EnvironmentConfig) {
    companion object {
        /**
         * Unlike the other candidate lists, this one is public and readable outside the class.
         */
        val jaLocales = listOf("ja-JP")
        private val usLocales = listOf("en-US")
        private val frCaLocales = listOf("fr-CA")
        private val deLocales = listOf("de-DE")
        private val frLocales = listOf("fr-FR")
        private val enUkLocales = listOf("en-UK")
        private val esLocales = listOf("es-ES")
        private val deAtLocales = listOf("de-AT")
        /**
         * This is the only list with two entries, so Switzerland is the one country where the
         * configured language changes the result: language fr gives fr-CH, and anything else gives
         * de-CH.
         */
        private val chLocales = listOf("de-CH", "fr-CH")
        private val enInLocales = listOf("en-IN")
        private val plLocales = listOf("pl-PL")
        private val roLocales = listOf("ro-RO")
        private val ptLocales = listOf("pt-PT")
    }

    /**
     * Every branch goes through pickLocale, so with a one-entry list such as FR_PROD's, the result
     * is fr-FR whatever the configured locale.
     */
    fun resolveLocale(): String {
        return when (configuration.environment) {
            CountryEnvironment.CA_STAGING, CountryEnvironment.CA_UAT, CountryEnvironment.CA_PROD -> pickLocale(frCaLocales)
            CountryEnvironment.DE_STAGING, CountryEnvironment.DE_UAT, CountryEnvironment.DE_PROD -> pickLocale(deLocales)
            CountryEnvironment.JP_STAGING, CountryEnvironment.JP_UAT, CountryEnvironment.JP_PROD -> pickLocale(jaLocales)
            CountryEnvironment.US_STAGING, CountryEnvironment.US_UAT, CountryEnvironment.US_PROD -> pickLocale(usLocales)
            CountryEnvironment.FR_STAGING, CountryEnvironment.FR_UAT, CountryEnvironment.FR_PROD -> pickLocale(frLocales)
            CountryEnvironment.UK_STAGING, CountryEnvironment.UK_UAT, CountryEnvironment.UK_PROD -> pickLocale(enUkLocales)
            CountryEnvironment.ES_STAGING, CountryEnvironment.ES_UAT, CountryEnvironment.ES_PROD -> pickLocale(esLocales)
            CountryEnvironment.AT_STAGING, CountryEnvironment.AT_UAT, CountryEnvironment.AT_PROD -> pickLocale(deAtLocales)
            CountryEnvironment.CH_STAGING, CountryEnvironment.CH_UAT, CountryEnvironment.CH_PROD -> pickLocale(chLocales)
            CountryEnvironment.IN_STAGING, CountryEnvironment.IN_UAT, CountryEnvironment.IN_PROD -> pickLocale(enInLocales)
            CountryEnvironment.PL_STAGING, CountryEnvironment.PL_UAT, CountryEnvironment.PL_PROD -> pickLocale(plLocales)
            CountryEnvironment.RO_STAGING, CountryEnvironment.RO_UAT, CountryEnvironment.RO_PROD -> pickLocale(roLocales)
            CountryEnvironment.PT_STAGING, CountryEnvironment.PT_UAT, CountryEnvironment.PT_PROD -> pickLocale(ptLocales)
            else -> pickLocale(usLocales)
        }
    }

    /**
     * Picks a locale which matches the system language if possible.
     */
    fun pickLocale(defaultLocales: List<String>): String {
        // The elvis return exits pickLocale itself, so the filter only runs with a non-null
        // locale; an empty defaultLocales list makes [0] throw.
        val systemLocale = configuration.locale
            ?: return defaultLocales[0] // fallback when no locale is configured

        // Plain prefix test on the language code; list order decides which match wins.
        val filteredLocales =
            defaultLocales.filter { it.startsWith(systemLocale.language) }

        // if any of the default country locales match the system locale, use that
        // else fall back to the first (primary) locale for the country
        return filteredLocales.getOrElse(0) { defaultLocales[0] }
    }

    /**
     * For example, JP_PROD with a configured language of ja gives true, and with en gives false.
     */
    fun matchesSystemLanguage(): Boolean = resolveLocale().startsWith(configuration.locale.language)
}
