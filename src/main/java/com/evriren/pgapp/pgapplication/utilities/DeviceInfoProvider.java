/*
 * Gathers locale, device and translated label data, mostly as strings and request parameter maps.
 * The locale resolver supplies both the translation language and the language tag, and the device
 * ID provider supplies the device id. The SplashState field supplies the value sent as
 * advertising_id. Each map method builds a new HashMap, so callers may change the result without
 * affecting later calls.
 */
package com.evriren.pgapp.pgapplication.utilities;

import android.text.TextUtils;

import com.evriren.pgapp.locale.AppLocaleResolver;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.pg.daos.Device;
import com.pg.daos.DeviceSimplified;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeviceInfoProvider {
    private final AppLocaleResolver locale;
    private final DeviceIdProvider deviceIdentifier;
    private final TranslationStore translator;
    private final SplashState advertisingIdProvider;

    @Inject
    public DeviceInfoProvider(AppLocaleResolver locale,
                               DeviceIdProvider deviceIdentifier,
                               TranslationStore translator,
                               SplashState advertisingIdProvider) {
        this.locale = locale;
        this.deviceIdentifier = deviceIdentifier;
        this.translator = translator;
        this.advertisingIdProvider = advertisingIdProvider;
    }

    /**
     * Returns the user's translation language.
     *
     * @return the user's language
     */
    public String getLocale() {
        return locale.getTranslationLanguage();
    }

    /**
     * Maps "locale" to the translation language, whereas getLocaleParams maps the same key to the
     * language tag.
     */
    public Map getLocaleMap() {
        Map params = new HashMap();
        params.put("locale", getLocale());
        return params;
    }

    public String formatDate(Date date) {
        // A new formatter on every call means no SimpleDateFormat is shared between threads. It
        // uses the default time zone, written as a numeric offset after the milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        return simpleDateFormat.format(date);
    }

    public Device getDevice() {
        // Built from the device id and the SplashState's source, which is the same value
        // getDeviceParams sends as advertising_id.
        return Device.android(deviceIdentifier.getDeviceId(), advertisingIdProvider.getSource());
    }

    public DeviceSimplified getDeviceSimplified() {
        return DeviceSimplified.Companion.android(deviceIdentifier.getDeviceId());
    }

    /**
     * Get the localised gender label for a gender code
     *
     * @param gender gender code ("M" || "F")
     * @return Returns the localised term for gender or an empty string if a gender cannot be matched
     */
    public String getGenderLabel(String gender, boolean isBabyReplacement) {
        // A code other than "M" or "F", including null, finds no entry, and an empty translation
        // is handled the same way. Both cases return an empty string, never null.
        Map genderList = new HashMap();
        if (isBabyReplacement) {
            genderList.put("M", translator.translate("common_boy"));
            genderList.put("F", translator.translate("common_girl"));
        } else {
            genderList.put("M", translator.translate("profile_info_edit_gender_male"));
            genderList.put("F", translator.translate("profile_info_edit_gender_female"));
        }

        if (TextUtils.isEmpty((CharSequence) genderList.get(gender))) {
            return "";
        }

        return (String) genderList.get(gender);
    }

    public String getLanguage() {
        return locale.getLanguageTag();
    }

    public Map getDeviceParams() {
        // Starts from getLocaleParams, so the result carries the language tag under locale, next
        // to device_id and advertising_id.
        Map deviceParams = getLocaleParams();
        deviceParams.put("device_id", deviceIdentifier.getDeviceId());
        deviceParams.put("advertising_id", advertisingIdProvider.getSource());

        return deviceParams;
    }

    public Map getLocaleParams() {
        Map localeParams = new HashMap();
        localeParams.put("locale", locale.getLanguageTag());

        return localeParams;
    }
}
