package com.evriren.pgapp.common;

import java.util.Locale;

/**
 * Per-country settings and validation patterns, all derived from the resolved CountryEnvironment.
 * Regex getters return pattern strings. The length getters return -1 where no fixed length
 * applies.
 */
public interface EnvironmentConfig {
    String getNameRegex();

    boolean isUsEnvironment();

    boolean isSwitzerland();

    boolean isCanada();

    String getAddressRegex();

    boolean isSpain();

    String getAddressLineRegex();

    int getVatLength();

    boolean isEuropeanOrIndia();

    boolean isJapan();

    boolean isNotJapan();

    CountryEnvironment getEnvironment();

    boolean isPortugalOrSpain();

    boolean isJapanOnly();

    boolean isFrance();

    boolean isEuropeanRegion();

    boolean isRestrictedEnvironment(boolean disableProfile);

    String getCountryPrefix();

    boolean isProduction();

    String getPostalCodeRegex();

    Locale getLocale();

    boolean isEuropeanArea();

    boolean isSpecialRegion();

    boolean isUk();

    boolean isPortugal();

    boolean isJapanLocale();

    boolean isJapanSite();

    boolean isJapanAddress();

    String getEnvironmentName();

    boolean isLegacyEnvironment();

    boolean isNewEnvironment();

    boolean isIndia();

    boolean isJapanDefault();

    String getDigitsRegex();

    String getDefaultCountryCode();

    int getPhoneLength();

    boolean isJapanFormat();

    boolean isJapanRegion();

    boolean isJapanEmail();

    boolean isJapanName();

    boolean isExcluded();

    boolean isJapanPostal();

    boolean isJapanPhone();

    boolean isStatusFlowEnabled();

    boolean isReceiptFlowEnabled();
}
