/*
 * Picks an English-language locale tag from the configured country environment alone; unlike
 * LocaleResolver, it never reads configuration.locale. The staging, UAT and production
 * environments of each country share one tag.
 */
package com.evriren.pgapp.locale

import com.evriren.pgapp.common.CountryEnvironment
import com.evriren.pgapp.common.EnvironmentConfig
import javax.inject.Inject

class EnglishLocaleResolver @Inject constructor(private val configuration: EnvironmentConfig) {
    companion object {
    }

    /**
     * Reads configuration.environment on every call. For example, CH_PROD gives en-CH, and any
     * environment outside the thirteen listed country groups takes the else branch and gets en-US.
     */
    fun resolve(): String {
        return when(configuration.environment) {

            CountryEnvironment.US_STAGING, CountryEnvironment.US_UAT, CountryEnvironment.US_PROD -> "en-US"
            CountryEnvironment.CA_STAGING, CountryEnvironment.CA_UAT, CountryEnvironment.CA_PROD -> "en-CA"
            // Germany maps to en-GB rather than en-DE; every other country here pairs en with its
            // own country code.
            CountryEnvironment.DE_STAGING, CountryEnvironment.DE_UAT, CountryEnvironment.DE_PROD -> "en-GB"
            CountryEnvironment.JP_STAGING, CountryEnvironment.JP_UAT, CountryEnvironment.JP_PROD -> "en-JP"
            CountryEnvironment.FR_STAGING, CountryEnvironment.FR_UAT, CountryEnvironment.FR_PROD -> "en-FR"
            CountryEnvironment.UK_STAGING, CountryEnvironment.UK_UAT, CountryEnvironment.UK_PROD -> "en-UK"
            CountryEnvironment.ES_STAGING, CountryEnvironment.ES_UAT, CountryEnvironment.ES_PROD -> "en-ES"
            CountryEnvironment.AT_STAGING, CountryEnvironment.AT_UAT, CountryEnvironment.AT_PROD -> "en-AT"
            CountryEnvironment.CH_STAGING, CountryEnvironment.CH_UAT, CountryEnvironment.CH_PROD -> "en-CH"
            CountryEnvironment.IN_STAGING, CountryEnvironment.IN_UAT, CountryEnvironment.IN_PROD -> "en-IN"
            CountryEnvironment.PL_STAGING, CountryEnvironment.PL_UAT, CountryEnvironment.PL_PROD -> "en-PL"
            CountryEnvironment.RO_STAGING, CountryEnvironment.RO_UAT, CountryEnvironment.RO_PROD -> "en-RO"
            CountryEnvironment.PT_STAGING, CountryEnvironment.PT_UAT, CountryEnvironment.PT_PROD -> "en-PT"
            else -> "en-US"
        }
    }
}
