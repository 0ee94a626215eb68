/*
 * Decides which value-advertising variant each screen gets. Per-user or per-club test-group values
 * from ValueTestGroupResolver are tried first where a getter uses them. Otherwise the JSON under
 * remote config key valueAdvertisingConfiguration is parsed anew by loadConfigurations, and a load
 * failure turns into a fixed fallback chosen by each getter. The has* methods reduce a variant to
 * yes or no by comparing it with "NONE".
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising;

import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertiseType;
import com.evriren.pgapp.api.models.valueadvertise.ValueAdvertisingConfigurations;
import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.GsonHolder;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.abtesting.AbTestingConfig;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.valuetestgroup.ValueTestGroupResolver;

import javax.inject.Inject;

public class ValueAdvertisingManager {

    private final PgFirebaseRemoteConfigs remoteConfigs;
    private final AbTestingConfig abTesting;
    private final ValueTestGroupResolver testGroups;
    private final SplashState userSession;

    @Inject
    public ValueAdvertisingManager(PgFirebaseRemoteConfigs remoteConfigs, AbTestingConfig abTesting, ValueTestGroupResolver valueTestGroupResolver, SplashState userSession) {

        this.remoteConfigs = remoteConfigs;
        this.abTesting = abTesting;
        this.testGroups = valueTestGroupResolver;
        this.userSession = userSession;
    }

    /**
     * A missing or unparsable configuration gives "CONTROL_GROUP", so isVariantA and isVariantB
     * both return false in that case.
     */
    private String fetchClubDetailsVariant() {
        ValueAdvertisingConfigurations configurations;
        try {
            configurations = loadConfigurations();
        } catch (ConfigUnavailableException e) {
            return "CONTROL_GROUP";
        }
        return configurations.getClubDetailsScreenVariant();
    }

    /**
     * On failure, ONBOARDING falls back to "VARIANT_1" so onboarding still shows, and every other
     * type gets "NONE". Types outside the three cases, such as ONBOARDING_SCREENS_WITH_ANIMATIONS,
     * also end at "NONE".
     */
    private String fetchVariant(ValueAdvertiseType type) {
        ValueAdvertisingConfigurations configurations;
        try {
            configurations = loadConfigurations();
        } catch (ConfigUnavailableException e) {
            return type == ValueAdvertiseType.ONBOARDING ? "VARIANT_1" : "NONE";
        }

        switch (type) {
            case MENU:
                return configurations.getHamburgerMenuAdvertise();

            case ONBOARDING:
                return configurations.getOnboardingScreens();

            case CLUB_HIGHLIGHTS:
                return configurations.getClubHighlights();
        }

        return "NONE";
    }

    /**
     * Gives an empty string, not "NONE", when there is no profile or no user tag. Otherwise it
     * gives that tag's home onboarding variant. fetchProfileOnboardingVariant below follows the
     * same rule.
     */
    private String fetchHomeOnboardingVariant() {
        String homeVariant = "";
        if(userSession.getProfile()!=null && userSession.getProfile().getUserTag() != null) {
            homeVariant = testGroups.getConfigurationForTag(userSession.getProfile().getUserTag()).getHomeOnboardingVariant();
        }
        return homeVariant;
    }

    private String fetchProfileOnboardingVariant() {
        String homeVariant = "";
        if(userSession.getProfile()!=null && userSession.getProfile().getUserTag() != null) {
            homeVariant = testGroups.getConfigurationForTag(userSession.getProfile().getUserTag()).getProfileOnboardingVariant();
        }
        return homeVariant;
    }

    public boolean isVariantB() {
        return "VARIANT_B".equals(fetchClubDetailsVariant());
    }

    public boolean isVariantA() {
        return "VARIANT_A".equals(fetchClubDetailsVariant());
    }

    /**
     * The club's own test group wins, with the club UIC used as the tag. A null or empty value
     * falls back to the remote-config club highlights variant. Example: no test-group value plus a
     * broken config yields "NONE", so hasClubHighlights is false.
     */
    public String getClubHighlightsVariant(String clubUic) {
        String variant = fetchClubHighlightsVariant(clubUic);
        return !StringUtils.isNullOrEmpty(variant)
                ? variant
                : getVariant(ValueAdvertiseType.CLUB_HIGHLIGHTS);
    }

    String fetchClubHighlightsVariant(String clubUic) {
        return testGroups.getConfigurationForTag(clubUic).getClubHighlightsVariant();
    }

    /**
     * Falls back to 3 when the configuration is unavailable.
     */
    public int getAppOpensHideSection() {
        ValueAdvertisingConfigurations configurations;
        try {
            configurations = loadConfigurations();
        } catch (ConfigUnavailableException e) {
            return 3;
        }
        return configurations.getHideSectionForAppOpens();
    }

    public String getHideSectionTrackingVariant() {
        ValueAdvertisingConfigurations configurations;
        try {
            configurations = loadConfigurations();
        } catch (ConfigUnavailableException e) {
            return "valueAdvertising";
        }
        return configurations.getHideSectionTrackingTest();
    }

    public String getMenuVariant() {

        return getVariant(ValueAdvertiseType.MENU);
    }

    /**
     * Tries the test group for the A/B-testing user tag first, then the remote-config onboarding
     * variant. A config failure gives "VARIANT_1", so "NONE" comes only from a source that says
     * so.
     */
    String getOnboardingVariant() {
        String onboardingVariant = fetchOnboardingVariant();
        return !StringUtils.isNullOrEmpty(onboardingVariant)
                ? onboardingVariant
                : getVariant(ValueAdvertiseType.ONBOARDING);
    }

    String fetchOnboardingVariant() {
        return testGroups.getConfigurationForTag(abTesting.getValueTestVariantConfiguration().getUserTag()).getOnboardingVariant();
    }

    /**
     * Reads and parses on every call, with nothing cached. A null result throws inside the try, so
     * the catch below logs it a second time and rethrows a fresh exception. Callers therefore see
     * every failure as ConfigUnavailableException.
     */
    ValueAdvertisingConfigurations loadConfigurations() throws ConfigUnavailableException {

        String json = remoteConfigs.getStringValue("valueAdvertisingConfiguration");

        try {

            ValueAdvertisingConfigurations data = GsonHolder.getGson().fromJson(json, ValueAdvertisingConfigurations.class);
            if (data == null) {

                Logger.warn("PnG", "ValueAdvertisingConfigurations is null.");
                throw new ConfigUnavailableException();
            }

            return data;
        } catch (Exception e) {

            Logger.warnException("PnG", e, "Unable to parse valueAdvertisingConfiguration from remote config.");
            throw new ConfigUnavailableException();
        }
    }

    /**
     * HOME_FEED and PROFILE_AND_MY_BALANCE come from the user's test group and may be empty. Every
     * other type goes through remote configuration in fetchVariant.
     */
    public String getVariant(ValueAdvertiseType type) {
        if (type == ValueAdvertiseType.HOME_FEED) {
            return fetchHomeOnboardingVariant();
        } else if (type == ValueAdvertiseType.PROFILE_AND_MY_BALANCE) {
            return fetchProfileOnboardingVariant();
        } else {
            return fetchVariant(type);
        }
    }

    public boolean hasClubHighlights(String clubUic) {
        return !"NONE".equals(getClubHighlightsVariant(clubUic));
    }

    /**
     * Menu advertising is off when the configuration fails, because fetchVariant then returns
     * "NONE".
     */
    public boolean hasMenuAdvertise() {

        return !"NONE".equals(getMenuVariant());
    }

    /**
     * Unlike the menu, onboarding stays on when the configuration fails, since that path yields
     * "VARIANT_1".
     */
    public boolean hasOnboarding() {

        return !"NONE".equals(getOnboardingVariant());
    }

}
