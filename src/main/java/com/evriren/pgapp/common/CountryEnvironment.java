/*
 * Lists every market the app can run against: one constant per country and deployment stage (PROD,
 * UAT, STAGING), thirteen countries in all. Names follow a COUNTRY_STAGE pattern that
 * RegionChecker and EnvironmentConfigImpl read from the name text, so renaming a constant changes
 * their answers.
 */
package com.evriren.pgapp.common;

public enum CountryEnvironment {

    // Canada
    CA_PROD,
    CA_UAT,
    CA_STAGING,

    // Germany
    DE_PROD,
    DE_UAT,
    DE_STAGING,

    // Japan
    JP_PROD,
    JP_UAT,
    JP_STAGING,

    // France
    FR_PROD,
    FR_STAGING,
    FR_UAT,

    // UK
    UK_PROD,
    UK_STAGING,
    UK_UAT,

    // Spain
    ES_PROD,
    ES_STAGING,
    ES_UAT,

    // US
    US_PROD,
    US_UAT,
    US_STAGING,

    // Austria
    AT_UAT,
    AT_STAGING,
    AT_PROD,

    // Switzerland
    CH_UAT,
    CH_STAGING,
    CH_PROD,

    // India
    IN_UAT,
    IN_STAGING,
    IN_PROD,

    // Poland
    PL_UAT,
    PL_STAGING,
    PL_PROD,

    // Romania
    RO_UAT,
    RO_STAGING,
    RO_PROD,

    // Portugal
    PT_UAT,
    PT_STAGING,
    PT_PROD
}
