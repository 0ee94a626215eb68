/*
 * Answers the market questions of EnvironmentConfig from the current CountryEnvironment.
 * Switch-based methods match exact constants from EnvironmentResolver, and boolean predicates
 * mostly delegate to RegionChecker, which groups constants by their two-letter name prefix.
 * Nothing is cached: every call resolves the environment again, so answers follow whatever the
 * resolver returns at that moment. Several flags are defined in terms of others, for example
 * receipt flow as the negation of legacy, or tiering as European area, so changing one market set
 * moves the dependent flags with it.
 */
package com.evriren.pgapp.common;

import java.util.Locale;

import javax.inject.Inject;

public class EnvironmentConfigImpl implements EnvironmentConfig {
    /**
     * Asked on every getEnvironment call; the result is never stored in this class.
     */
    private final EnvironmentResolver environmentProvider;
    /**
     * Resolves the environment through the resolver it was built with, separately from
     * environmentProvider above.
     */
    private final RegionChecker regionChecker;

    @Inject
    public EnvironmentConfigImpl(EnvironmentResolver environmentProvider, RegionChecker regionChecker) {
        this.environmentProvider = environmentProvider;
        this.regionChecker = regionChecker;
    }

    /**
     * Outside Japan the pattern accepts runs of Latin letters joined by a separator, for example
     * "Anne-Marie O'Neil" splits as "Anne-", "Marie ", "O'" and "Neil". In the separator the dot
     * is unescaped and so matches any single character before a space. Both quantifiers allow zero
     * repetitions, so the empty string also matches. In Japan the pattern accepts 1 to 255 letters
     * of any script or whitespace.
     */
    @Override
    public String getNameRegex() {
        String nameRegExpr;
        if (regionChecker.isJapan()) {
            nameRegExpr = "^[\\p{L}\\s]{1,255}$";
        } else {
            nameRegExpr = "^([a-zA-Z\\u0080-\\u024F]+(?:. |-| |'))*[a-zA-Z\\u0080-\\u024F]*$";
        }
        return nameRegExpr;
    }

    /**
     * Matches exact constants, but covers the same three US constants that RegionChecker.isUs
     * finds by prefix.
     */
    @Override
    public boolean isUsEnvironment() {
        switch (getEnvironment()) {
            case US_UAT:
            case US_STAGING:
            case US_PROD:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isSwitzerland() {
        return regionChecker.isSwitzerland();
    }

    @Override
    public boolean isCanada() {
        return regionChecker.isCanada();
    }

    /**
     * Outside Japan the lookahead rejects input made only of whitespace, and at least one ASCII
     * letter, digit, space or one of . ' # / is required. A hyphen is not in that set, so "12-B
     * Main St" fails there but passes the Japan pattern. The Japan pattern uses *, so it also
     * accepts an empty string.
     */
    @Override
    public String getAddressRegex() {
        String addressRegex;
        if (regionChecker.isJapan()) {
            addressRegex = "^[\\p{L}\\s\\d.'#\\/-]*$";
        } else {
            addressRegex = "^(?!\\s+$)[a-zA-Z0-9\\s.'#/]+$";
        }
        return addressRegex;
    }

    @Override
    public boolean isSpain() {
        return regionChecker.isSpain();
    }

    /**
     * Returns exactly the same two patterns as getAddressRegex; the two methods agree only while
     * both are edited together.
     */
    @Override
    public String getAddressLineRegex() {
        String addressLineRegex;
        if (regionChecker.isJapan()) {
            addressLineRegex = "^[\\p{L}\\s\\d.'#\\/-]*$";
        } else {
            addressLineRegex = "^(?!\\s+$)[a-zA-Z0-9\\s.'#/]+$";
        }
        return addressLineRegex;
    }

    /**
     * The five-digit patterns carry no anchors. With String.matches they must cover the whole
     * input, while Matcher.find would accept five digits anywhere inside a longer string.
     */
    @Override
    public String getPostalCodeRegex() {
        switch (getEnvironment()) {
            case DE_PROD:
            case DE_UAT:
            case DE_STAGING:
                return "(\\d){5}";

            case FR_UAT:
            case FR_PROD:
            case FR_STAGING:
                return "(\\d){5}";

            case JP_UAT:
            case JP_PROD:
            case JP_STAGING:
                // Accepts only the hyphenated form, for example "100-0001"; "1000001" fails.
                return "^([0-9]){3}[-]([0-9]){4}$";

            case UK_UAT:
            case UK_PROD:
            case UK_STAGING:
                return "(\\d){5}";

            case CA_PROD:
            case CA_UAT:
            case CA_STAGING:
                // The first letter comes from a fixed set, followed by digit, letter, optional
                // spaces, then digit, letter, digit. "K1A 0B1" and "K1A0B1" both match.
                return "^[ABCEGHJKLMNPRSTVXY]{1}\\d{1}[A-Z]{1} *\\d{1}[A-Z]{1}\\d{1}$";

            // Switzerland
            case CH_UAT:
            case CH_PROD:
            case CH_STAGING:
                return "(\\d){5}";

            case AT_UAT:
            case AT_PROD:
            case AT_STAGING:
                return "(\\d){5}";

            case ES_UAT:
            case ES_PROD:
            case ES_STAGING:
                return "(\\d){5}";
            case IN_PROD:
            case IN_UAT:
            case IN_STAGING:
                return "(\\d){5}";

            case PL_UAT:
            case PL_PROD:
            case PL_STAGING:
                return "(\\d){5}";

            case RO_UAT:
            case RO_PROD:
            case RO_STAGING:
                return "(\\d){5}";

            case PT_UAT:
            case PT_PROD:
            case PT_STAGING:
                return "(\\d){5}";
            // Reached only by the three US constants, since every other country is listed above.
            // It accepts "12345", "12345-6789" or "12345 6789".
            default:
                return "^\\d{5}(?:[-\\s]\\d{4})?$";

        }
    }

    /**
     * isJapan and its aliases below (isSecondRedesignFlag, isJapanSite, isJapanRegion,
     * isThirdRedesignFlag, isJapanFormat, isFirstRedesignFlag, isJapanPostal, isLastNameFirst,
     * isJapanPhone, isThirdNameShown, isFourthRedesignFlag) all return the same value.
     */
    @Override
    public boolean isJapan() {
        return regionChecker.isJapan();
    }

    @Override
    public boolean isSecondRedesignFlag() {
        return regionChecker.isJapan();
    }

    /**
     * The three groups together cover all thirteen country prefixes in CountryEnvironment, so this
     * returns true for every current constant.
     */
    @Override
    public boolean isAnalyticsAllowed() {
        return regionChecker.isEuropeanOrIndia() || regionChecker.isNorthAmerica() || regionChecker.isJapan();
    }

    /**
     * India and Japan. Japan is also in isNewEnvironment, so the two sets overlap rather than
     * split the markets.
     */
    @Override
    public boolean isLegacyEnvironment() {
        switch (getEnvironment()) {
            case IN_PROD:
            case IN_UAT:
            case IN_STAGING:
            case JP_PROD:
            case JP_STAGING:
            case JP_UAT:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean isNewEnvironment() {
        switch (getEnvironment()) {
            case CA_PROD:
            case CA_UAT:
            case CA_STAGING:
            case JP_PROD:
            case JP_UAT:
            case JP_STAGING:
            case US_PROD:
            case US_UAT:
            case US_STAGING:
                return true;

            default:
                return false;
        }
    }

    /**
     * For example, DE_UAT becomes "de_uat". Locale.US keeps the lowercasing independent of the
     * device language.
     */
    @Override
    public String getEnvironmentName() {
        return getEnvironment().toString().toLowerCase(Locale.US);
    }

    @Override
    public boolean isIndia() {
        return regionChecker.isIndia();
    }

    @Override
    public boolean isJapanSite() {
        return regionChecker.isJapan();
    }

    @Override
    public boolean isFourthRedesignFlag() {
        return isJapanFormat();
    }

    public String getEmptyString() {
        return "";
    }

    /**
     * The default branch is reached only by the US constants, since all twelve other countries are
     * listed. If the resolver returned null, the switch would throw NullPointerException.
     */
    public String getCountryCode() {
        String countryCode;
        switch (getEnvironment()) {
            case DE_PROD:
            case DE_UAT:
            case DE_STAGING:
                countryCode = "DE";
                break;

            case FR_UAT:
            case FR_PROD:
            case FR_STAGING:
                countryCode = "FR";
                break;

            case JP_UAT:
            case JP_PROD:
            case JP_STAGING:
                countryCode = "JP";
                break;

            case UK_UAT:
            case UK_PROD:
            case UK_STAGING:
                countryCode = "UK";
                break;

            case CA_PROD:
            case CA_UAT:
            case CA_STAGING:
                countryCode = "CA";
                break;

            case CH_UAT:
            case CH_PROD:
            case CH_STAGING:
                countryCode = "CH";
                break;

            case AT_UAT:
            case AT_PROD:
            case AT_STAGING:
                countryCode = "AT";
                break;

            case ES_UAT:
            case ES_PROD:
            case ES_STAGING:
                countryCode = "ES";
                break;
            case IN_PROD:
            case IN_UAT:
            case IN_STAGING:
                countryCode = "IN";
                break;
            case PL_UAT:
            case PL_PROD:
            case PL_STAGING:
                countryCode = "PL";
                break;
            case RO_UAT:
            case RO_PROD:
            case RO_STAGING:
                countryCode = "RO";
                break;
            case PT_UAT:
            case PT_PROD:
            case PT_STAGING:
                countryCode = "PT";
                break;
            default:
                countryCode = "US";
        }
        return countryCode;
    }

    /**
     * Same set as RegionChecker.isNorthAmerica: the US and Canada.
     */
    @Override
    public boolean isLocaleEnabled() {
        return regionChecker.isUs() || regionChecker.isCanada();
    }

    /**
     * Returns 11 for the ten European and Indian countries listed, and -1 for US, CA and JP.
     */
    @Override
    public int getVatLength() {
        int vatLength;
        switch (getEnvironment()) {
            case DE_PROD:
            case DE_UAT:
            case DE_STAGING:
            case FR_UAT:
            case FR_PROD:
            case FR_STAGING:
            case UK_UAT:
            case UK_PROD:
            case UK_STAGING:
            case ES_UAT:
            case ES_PROD:
            case ES_STAGING:
            case AT_UAT:
            case AT_PROD:
            case AT_STAGING:
            case CH_UAT:
            case CH_PROD:
            case CH_STAGING:
            case IN_PROD:
            case IN_UAT:
            case IN_STAGING:
            case PL_UAT:
            case PL_PROD:
            case PL_STAGING:
            case RO_UAT:
            case RO_PROD:
            case RO_STAGING:
            case PT_UAT:
            case PT_PROD:
            case PT_STAGING:
                vatLength = 11;
                break;
            default:
                vatLength = -1;
        }
        return vatLength;
    }

    @Override
    public boolean isEuropeanOrIndia() {
        return regionChecker.isEuropeanOrIndia();
    }

    @Override
    public boolean isJapanRegion() {
        return regionChecker.isJapan();
    }

    @Override
    public boolean isPortugal() {
        return regionChecker.isPortugal();
    }

    @Override
    public boolean isNotJapan() {
        return !regionChecker.isJapan();
    }

    /**
     * Each caller gets a fresh resolution, so a method that calls getEnvironment more than once
     * may see different constants if the resolver's answer changes between calls.
     */
    @Override
    public CountryEnvironment getEnvironment() {
        return environmentProvider.resolveEnvironment();
    }

    /**
     * Both checks go through RegionChecker prefix tests, so this is true for any PT_ or ES_
     * constant.
     */
    @Override
    public boolean isPortugalOrSpain() {
        return isPortugal() || isSpain();
    }

    @Override
    public boolean isThirdRedesignFlag() {
        return regionChecker.isJapan();
    }

    @Override
    public boolean isFrance() {
        return regionChecker.isFrance();
    }

    @Override
    public boolean isJapanFormat() {
        return regionChecker.isJapan();
    }

    @Override
    public boolean isConsentRequired() {
        return regionChecker.isEuropeanOrIndia();
    }

    /**
     * False for exactly the India and Japan constants and true for all others, which is the same
     * result as !isLegacyEnvironment().
     */
    @Override
    public boolean isRestrictedEnvironment(boolean disableProfile) {
        boolean isRestrictedEnv = false;
        CountryEnvironment env = getEnvironment();
        switch (env) {
            case IN_PROD:
            case IN_UAT:
            case IN_STAGING:
            case JP_PROD:
            case JP_STAGING:
            case JP_UAT:
                isRestrictedEnv = false;
                break;
            default:
                isRestrictedEnv = true;
                break;
        }

        return isRestrictedEnv;
    }

    /**
     * Lowercases the name and keeps the text before the first underscore, for example CA_STAGING
     * gives "ca".
     */
    @Override
    public final String getCountryPrefix() {
        return getEnvironment().toString().toLowerCase(Locale.US).split("_")[0];
    }

    /**
     * All 39 constants are listed explicitly, so the default branch is reached only by a constant
     * added later, and such a constant yields false.
     */
    @Override
    public boolean isProduction() {
        boolean prodEnv = false;
        CountryEnvironment env = getEnvironment();
        switch (env) {
            case US_PROD:
            case DE_PROD:
            case FR_PROD:
            case JP_PROD:
            case UK_PROD:
            case AT_PROD:
            case CH_PROD:
            case CA_PROD:
            case ES_PROD:
            case IN_PROD:
            case PL_PROD:
            case RO_PROD:
            case PT_PROD:
                prodEnv = true;
                break;
            case US_UAT:
            case US_STAGING:
            case DE_UAT:
            case DE_STAGING:
            case FR_UAT:
            case FR_STAGING:
            case JP_UAT:
            case JP_STAGING:
            case UK_UAT:
            case UK_STAGING:
            case AT_UAT:
            case AT_STAGING:
            case CH_UAT:
            case CH_STAGING:
            case CA_UAT:
            case CA_STAGING:
            case ES_UAT:
            case ES_STAGING:
            case IN_UAT:
            case IN_STAGING:
            case PL_UAT:
            case PL_STAGING:
            case RO_UAT:
            case RO_STAGING:
            case PT_UAT:
            case PT_STAGING:
                prodEnv = false;
                break;
            default:
                break;
        }

        return prodEnv;
    }

    /**
     * Returns 10 for the listed countries. Switzerland is not among them, so CH, US, CA and JP all
     * return -1.
     */
    @Override
    public int getPhoneLength() {
        int phoneLength;
        switch (getEnvironment()) {
            case DE_PROD:
            case DE_UAT:
            case DE_STAGING:
            case FR_UAT:
            case FR_PROD:
            case FR_STAGING:
            case UK_UAT:
            case UK_PROD:
            case UK_STAGING:
            case ES_UAT:
            case ES_PROD:
            case ES_STAGING:
            case AT_UAT:
            case AT_PROD:
            case AT_STAGING:
            case IN_PROD:
            case IN_UAT:
            case IN_STAGING:
            case PL_UAT:
            case PL_PROD:
            case PL_STAGING:
            case RO_UAT:
            case RO_PROD:
            case RO_STAGING:
            case PT_UAT:
            case PT_PROD:
            case PT_STAGING:
                phoneLength = 10;
                break;
            default:
                phoneLength = -1;
        }
        return phoneLength;
    }

    /**
     * Uses the device's default locale, not the resolved market, so two devices in the same market
     * can get different values.
     */
    @Override
    public Locale getLocale() {
        return Locale.getDefault();
    }

    @Override
    public boolean isEuropeanArea() {
        return regionChecker.isEuropeanOrIndia();
    }

    @Override
    public boolean isFirstRedesignFlag() {
        return regionChecker.isJapan();
    }

    @Override
    public boolean isUk() {
        return regionChecker.isUk();
    }

    /**
     * The Japan pattern accepts only ASCII digits, including the empty string. Elsewhere ".*"
     * accepts any single-line text.
     */
    @Override
    public String getDigitsRegex() {
        String digitsRegex;
        if (regionChecker.isJapan()) {
            digitsRegex = "^[0-9]*$";
        } else {
            digitsRegex = ".*";
        }
        return digitsRegex;
    }

    @Override
    public boolean isJapanPostal() {
        return regionChecker.isJapan();
    }

    @Override
    public boolean isExcluded() {
        return false;
    }

    @Override
    public boolean isLastNameFirst() {
        return regionChecker.isJapan();
    }

    @Override
    public boolean isJapanPhone() {
        return regionChecker.isJapan();
    }

    @Override
    public boolean isThirdNameShown() {
        return regionChecker.isJapan();
    }

    /**
     * Same two-letter codes as getCountryCode; US constants fall through to its default branch.
     */
    @Override
    public String getDefaultCountryCode() {
        return getCountryCode();
    }

    /**
     * The QR status flow runs in the new-backend markets.
     */
    @Override
    public boolean isStatusFlowEnabled() {
        return isNewEnvironment();
    }

    /**
     * False only for India and Japan, the legacy markets.
     */
    @Override
    public boolean isReceiptFlowEnabled() {
        return !isLegacyEnvironment();
    }

    /**
     * Follows isStatusFlowEnabled, so it is true for CA, JP and US.
     */
    public boolean isQrCodeFlowEnabled() {
        return isStatusFlowEnabled();
    }

    /**
     * Same ten countries that isConsentRequired and isEuropeanOrIndia report.
     */
    @Override
    public boolean isTieringEnabled() {
        return isEuropeanArea();
    }

    /**
     * True for India and Japan, the same set as the receipt flow's exclusion.
     */
    public boolean isLocalPointsEnabled() {
        return isLegacyEnvironment();
    }

    /**
     * RegionChecker negates its cash-back check, so this is false only for US constants.
     */
    public boolean isBrandRewardEnabled() {
        return regionChecker.isRewardsEnabled();
    }

    /**
     * Tied to the legacy set, so it is true for India and Japan only.
     */
    public boolean shouldReleaseCodeDetector() {
        return isLegacyEnvironment();
    }

    /**
     * The registration steps' header and doodles are the German design (de_registration_header).
     */
    @Override
    public boolean isDoodleEnabled() {
        return regionChecker.isGermany();
    }

    @Override
    public boolean isGreetingEnabled() {
        return true;
    }

    /**
     * The avatar and the hidden divider go with the tier progress, which only tier markets load.
     */
    @Override
    public boolean isAvatarEnabled() {
        return isTieringEnabled();
    }

    @Override
    public boolean hidesBottomDivider() {
        return isTieringEnabled();
    }

    /**
     * QR-only markets have one code type, so nothing to preselect.
     */
    @Override
    public boolean isPreselectorDisabled() {
        return regionChecker.isQrOnlyMarket();
    }

    @Override
    public boolean isShowExceptionModal() {
        return true;
    }

    @Override
    public boolean isHarmonizedLayoutEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPromoStatementEnabled() {
        return false;
    }

    @Override
    public boolean shouldClearNotificationsStack() {
        return false;
    }
}
