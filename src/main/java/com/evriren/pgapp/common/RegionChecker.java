/*
 * Classifies the current market by testing the two-letter prefix of the resolved
 * CountryEnvironment constant's name. For example, PL_UAT starts with "PL", so isPoland is true.
 * Single-country checks feed the group checks, and those groups in turn define market features
 * such as cash-back, rewards, QR-only and scan modes. Every check resolves the environment again,
 * so a group test may call the resolver once per country it tries.
 */
package com.evriren.pgapp.common;

import javax.inject.Inject;

public class RegionChecker {
    /**
     * Only its resolveEnvironment result is read, through the constant's name().
     */
    private final EnvironmentResolver environment;

    @Inject
    public RegionChecker(EnvironmentResolver environment) {
        this.environment = environment;
    }


    public boolean isAustria() {
        return environment.resolveEnvironment().name().startsWith("AT");
    }

    public boolean isCanada() {
        return environment.resolveEnvironment().name().startsWith("CA");
    }

    public boolean isSwitzerland() {
        return environment.resolveEnvironment().name().startsWith("CH");
    }

    public boolean isGermany() {
        return environment.resolveEnvironment().name().startsWith("DE");
    }

    public boolean isSpain() {
        return environment.resolveEnvironment().name().startsWith("ES");
    }

    /**
     * Checks the ten countries in turn and stops at the first match; a US or JP constant runs all
     * ten checks before returning false.
     */
    public boolean isEuropeanOrIndia() {
        return isGermany() || isUk() || isFrance()
                || isSpain() || isAustria()
                || isSwitzerland() || isIndia()
                || isPoland() || isRomania() || isPortugal();
    }

    public boolean isFrance() {
        return environment.resolveEnvironment().name().startsWith("FR");
    }

    public boolean isIndia() {
        return environment.resolveEnvironment().name().startsWith("IN");
    }

    public boolean isJapan() {
        return environment.resolveEnvironment().name().startsWith("JP");
    }

    public boolean isNorthAmerica() {
        return isCanada() || isUs();
    }

    public boolean isPoland() {
        return environment.resolveEnvironment().name().startsWith("PL");
    }

    public boolean isPortugal() {
        return environment.resolveEnvironment().name().startsWith("PT");
    }

    /**
     * Covers every prefix except CA and US.
     */
    public boolean isEuropeOrJapan() {
        return isEuropeanOrIndia() || isJapan();
    }

    public boolean isRomania() {
        return environment.resolveEnvironment().name().startsWith("RO");
    }


    public boolean isUk() {
        return environment.resolveEnvironment().name().startsWith("UK");
    }

    public boolean isUs() {
        return environment.resolveEnvironment().name().startsWith("US");
    }

    /**
     * Only the US counts as cash-back; isRewardsEnabled is defined as its negation.
     */
    public boolean isCashBackMarket() {
        return isUs();
    }

    public boolean isRewardsEnabled() {
        return !isCashBackMarket();
    }

    /**
     * QR-only and async scan share the North America set, so they always agree.
     */
    public boolean isQrOnlyMarket() {
        return isNorthAmerica();
    }

    public boolean isAsyncScanEnabled() {
        return isNorthAmerica();
    }

    public boolean isQueueScanEnabled() {
        return isJapan();
    }

}
