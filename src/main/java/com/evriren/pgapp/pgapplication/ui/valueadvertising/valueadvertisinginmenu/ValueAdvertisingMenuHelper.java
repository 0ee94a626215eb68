/*
 * Wraps the manager and the app preferences to answer three menu questions: which menu variant
 * string to use, whether the stored preference flag is set, and whether menu advertising is
 * enabled. Nothing is cached in this class, so each call asks its source again.
 */
package com.evriren.pgapp.pgapplication.ui.valueadvertising.valueadvertisinginmenu;

import com.evriren.pgapp.pgapplication.ui.valueadvertising.ValueAdvertisingManager;
import com.evriren.pgapp.preferences.AppPreferences;

import javax.inject.Inject;

public class ValueAdvertisingMenuHelper {

    private final ValueAdvertisingManager config;
    private final AppPreferences preferences;

    @Inject
    public ValueAdvertisingMenuHelper(ValueAdvertisingManager config, AppPreferences preferences) {
        this.config = config;
        this.preferences = preferences;
    }

    public String getDisclosureText() {
        return config.getMenuVariant();
    }

    public boolean hasSeenMenuBanner() {
        return preferences.isShowExplorePampersMenu();
    }

    public boolean isAdvertisingEnabled() {
        return config.hasMenuAdvertise();
    }
}
