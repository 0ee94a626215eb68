/*
 * Parses, formats and checks phone numbers with libphonenumber. All of it is relative to the
 * country code from the environment config, which serves as both the default region and the
 * calling region.
 */
package com.evriren.pgapp.pgapplication.utilities;

import com.evriren.pgapp.common.EnvironmentConfigImpl;
import com.evriren.pgapp.common.logger.Logger;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import javax.inject.Inject;

public class PhoneNumberHelper {
    private static final String TAG = "e0";

    private final PhoneNumberUtil phoneUtil;
    private final EnvironmentConfigImpl config;

    @Inject
    public PhoneNumberHelper(EnvironmentConfigImpl config) {
        this.config = config;
        this.phoneUtil = PhoneNumberUtil.getInstance();
    }

    /**
     * Any parse failure is logged at debug level and turned into null. formatNumber treats null as
     * the signal to return the input unchanged.
     */
    private Phonenumber.PhoneNumber parsePhoneNumber(String number) {
        Phonenumber.PhoneNumber phoneNumber;

        try {
            phoneNumber = phoneUtil.parse(number, getRegion());
        } catch (Exception e) {
            Logger.debugException(TAG, e);
            phoneNumber = null;
        }

        return phoneNumber;
    }

    public String formatNumber(String number) {
        Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber(number);

        if (phoneNumber != null) {
            // Formatting as dialled from the configured region gives numbers of that region their
            // national form and prefixes others for international dialling.
            return phoneUtil.formatOutOfCountryCallingNumber(phoneNumber, getRegion());
        }

        return number;
    }

    public int getCountryCode() {
        return phoneUtil.getCountryCodeForRegion(config.getCountryCode());
    }

    public String getRegion() {
        return config.getCountryCode();
    }

    public String stripNonDigits(String input) {
        // Removes every non-digit character; for example "+44 20-7" becomes "44207".
        return input.replaceAll("\\D+", "");
    }

    public boolean isPossibleNumber(String number) {
        return phoneUtil.isPossibleNumber(number, getRegion());
    }

    /**
     * Any parse failure counts as an invalid number instead of being thrown.
     */
    public boolean isValidNumber(String number) {
        try {
            return phoneUtil.isValidNumber(phoneUtil.parse(number, getRegion()));
        } catch(Exception e) {
            return false;
        }
    }
}
