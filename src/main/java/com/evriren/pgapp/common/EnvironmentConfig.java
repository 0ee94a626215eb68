/*
 * Declares the questions the app can ask about the current market. These cover validation patterns
 * for names, addresses, postal codes and digits, expected VAT and phone lengths, country and
 * region predicates, and on/off switches for flows and layout details. EnvironmentConfigImpl
 * derives every answer from the CountryEnvironment that is active when the call is made. Many
 * predicates share one underlying check: in that implementation, for example, isEuropeanArea,
 * isConsentRequired and isEuropeanOrIndia all test the same ten countries.
 */
package com.evriren.pgapp.common;

import java.util.Locale;

public interface EnvironmentConfig {
    String getNameRegex();

    boolean isUsEnvironment();

    boolean isSwitzerland();

    boolean isCanada();

    String getAddressRegex();

    boolean isSpain();

    String getAddressLineRegex();

    /**
     * In EnvironmentConfigImpl, markets without a fixed length return -1 here and from
     * getPhoneLength instead of a count.
     */
    int getVatLength();

    boolean isEuropeanOrIndia();

    boolean isJapan();

    boolean isNotJapan();

    CountryEnvironment getEnvironment();

    boolean isPortugalOrSpain();

    boolean isThirdRedesignFlag();

    boolean isFrance();

    boolean isConsentRequired();

    boolean isRestrictedEnvironment(boolean disableProfile);

    String getCountryPrefix();

    boolean isProduction();

    String getPostalCodeRegex();

    Locale getLocale();

    boolean isEuropeanArea();

    boolean isAnalyticsAllowed();

    boolean isUk();

    boolean isPortugal();

    boolean isSecondRedesignFlag();

    boolean isJapanSite();

    boolean isFourthRedesignFlag();

    String getEnvironmentName();

    boolean isLegacyEnvironment();

    boolean isNewEnvironment();

    boolean isIndia();

    boolean isFirstRedesignFlag();

    String getDigitsRegex();

    String getDefaultCountryCode();

    int getPhoneLength();

    boolean isJapanFormat();

    boolean isJapanRegion();

    boolean isThirdNameShown();

    boolean isLastNameFirst();

    boolean isExcluded();

    boolean isJapanPostal();

    boolean isJapanPhone();

    boolean isStatusFlowEnabled();

    boolean isReceiptFlowEnabled();

    boolean isTieringEnabled();

    boolean isLocaleEnabled();

    boolean isDoodleEnabled();

    boolean isGreetingEnabled();

    boolean isAvatarEnabled();

    boolean hidesBottomDivider();

    boolean isPreselectorDisabled();

    boolean isShowExceptionModal();

    boolean isHarmonizedLayoutEnabled();

    boolean isEnabled();

    boolean isPromoStatementEnabled();

    boolean shouldClearNotificationsStack();
}
