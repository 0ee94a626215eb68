/*
 * Checks EnvironmentConfigImpl, built from EnvironmentResolver and RegionChecker, against this
 * test build on a device set to fr-FR. The build resolves to PL_UAT, so every per-country answer
 * is Poland's: consent, tiering, name order, postal and name patterns. isProduction is true only
 * when the resolver reports PL_PROD. A subclass overriding resolveEnvironment shows this.
 * LocaleResolver prefers a country locale in the device's language and otherwise falls back to the
 * country's own locale.
 */
package com.evriren.pgapp.common;

import com.evriren.pgapp.locale.EnglishLocaleResolver;
import com.evriren.pgapp.locale.LocaleResolver;
import com.evriren.pgapp.pgapplication.utilities.FormValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The build's country answers the per-country questions; the locale follows the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rFR", application = android.app.Application.class)
public class EnvironmentConfigTest {

    /**
     * One resolver is shared by the config and RegionChecker, so both see the same environment.
     */
    private static EnvironmentConfigImpl config() {
        EnvironmentResolver resolver = new EnvironmentResolver(RuntimeEnvironment.getApplication());
        return new EnvironmentConfigImpl(resolver, new RegionChecker(resolver));
    }

    @Test
    public void theBuildsCountryAnswers() {
        EnvironmentConfigImpl config = config();
        assertEquals(CountryEnvironment.PL_UAT, config.getEnvironment());
        assertEquals("PL", config.getDefaultCountryCode());
        assertTrue(config.isEuropeanOrIndia());
        assertFalse(config.isJapan());
        assertTrue(config.isConsentRequired());
        assertTrue(config.isTieringEnabled());
        assertTrue(config.isBrandRewardEnabled());
        assertFalse(config.isLastNameFirst());
        // The postal pattern accepts five digits, "12345", and rejects four, "1234".
        assertTrue("12345".matches(config.getPostalCodeRegex()));
        assertFalse("1234".matches(config.getPostalCodeRegex()));
        // Hyphenated names pass and names containing digits fail.
        assertTrue("Anna-Maria".matches(config.getNameRegex()));
        assertFalse("Anna1".matches(config.getNameRegex()));
    }

    @Test
    public void aPhoneNumberPassesTheDigitsRuleOutsideJapan() {
        // Only the config-based phone rule is used, so FormValidator gets no other collaborators;
        // outside Japan the nine digits pass.
        assertTrue(new FormValidator(null, null).validatePhoneWithConfig(config(), "600100200").isValid());
    }

    @Test
    public void onlyAProductionBuildIsProduction() {
        assertFalse(config().isProduction());
        // The overriding resolver is given to both constructors, so no part of the config sees
        // PL_UAT.
        EnvironmentResolver production = new EnvironmentResolver(RuntimeEnvironment.getApplication()) {
            @Override
            public CountryEnvironment resolveEnvironment() {
                return CountryEnvironment.PL_PROD;
            }
        };
        assertTrue(new EnvironmentConfigImpl(production, new RegionChecker(production)).isProduction());
    }

    @Test
    public void theLocaleFollowsTheDeviceWhereTheCountryHasThatLanguage() {
        EnvironmentConfigImpl config = config();
        LocaleResolver resolver = new LocaleResolver(config);
        // The device is French but the build is Polish, so the locale is pl-PL and
        // matchesSystemLanguage is false. pickLocale chooses fr-CH from de-CH and fr-CH because it
        // matches the device's language. With de-AT as the only candidate, it returns de-AT even
        // though the language doesn't match.
        assertEquals("pl-PL", resolver.resolveLocale());
        assertFalse(resolver.matchesSystemLanguage());
        assertEquals("fr-CH", resolver.pickLocale(Arrays.asList("de-CH", "fr-CH")));
        assertEquals("de-AT", resolver.pickLocale(Arrays.asList("de-AT")));
        assertEquals("en-PL", new EnglishLocaleResolver(config).resolve());
    }
}
