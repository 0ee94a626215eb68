/*
 * Pushes the user's profile details and the Firebase instance id to Jalvibex, and launches or
 * stops it, with every call gated on a production environment. setUserProfile and startJalvibex
 * also require bug reporting to be enabled in preferences; setFirebaseInstanceId, restartJalvibex
 * and stopJalvibex check only the environment. The cached firebaseInstanceId is the only state
 * shared between methods: setFirebaseInstanceId writes it and a logged-out setUserProfile reads it
 * back.
 */
package com.evriren.pgapp.pgapplication.jalvibex;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.pgapplication.app.PgApp;
import com.evriren.pgapp.preferences.AppPreferences;
import com.jalvibex.library.Jalvibex;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Forwards user data to Jalvibex. Every call is skipped outside production, so non-production builds
 * never touch the SDK.
 */
public class JalvibexManagerImpl implements JalvibexManager {
    /**
     * Stays null until setFirebaseInstanceId runs in production, so a logged-out setUserProfile
     * before that sets the attribute to null.
     */
    private String firebaseInstanceId;

    private final EnvironmentConfig appStateHelper;
    private final AppPreferences preferences;

    @Inject
    public JalvibexManagerImpl(EnvironmentConfig appStateHelper, AppPreferences preferences) {
        this.appStateHelper = appStateHelper;
        this.preferences = preferences;
    }

    @Override
    public void setUserProfile(Profile profile) {
        if (appStateHelper.isProduction() && preferences.isBugReportingEnabled()) {
            // A null profile means logged out: attributes are cleared first, then loggedOut and
            // the cached instance id are set again after the clear call.
            if (profile == null) {
                Jalvibex.clearAllAttributes();
                Jalvibex.setAttribute("loggedOut", true);
                Jalvibex.setAttribute("firebaseInstanceId", firebaseInstanceId);
            } else {
                // Earlier attributes are not cleared here. The name joins both parts with a space,
                // so a first name "Ana" and a null last name give "Ana null".
                Jalvibex.setAttribute("loggedOut", false);
                Jalvibex.setEmail(profile.getEmail());
                Jalvibex.setAttribute("userId", profile.getId());
                Jalvibex.setAttribute("name", String.format("%s %s", profile.getFirstName(), profile.getLastName()));
            }
        }
    }

    @Override
    public void setFirebaseInstanceId(String firebaseInstanceId) {
        // Caches the id even when bug reporting is off, so a later logged-out setUserProfile can
        // still restore it.
        if (appStateHelper.isProduction()) {
            this.firebaseInstanceId = firebaseInstanceId;
            Jalvibex.setAttribute("firebaseInstanceId", firebaseInstanceId);
        }
    }

    @Override
    public void startJalvibex(PgApp application) {
        if (appStateHelper.isProduction() && preferences.isBugReportingEnabled()) {
            HashMap<String, Object> additionInfo = new HashMap<>();
            // These options are repeated in restartJalvibex. Keep the two maps in step.
            additionInfo.put("bodySizeLimit", 200000);
            additionInfo.put("JalvibexReportPrioritySelector", true);
            additionInfo.put("MaxRecordingTime", 300);
            additionInfo.put("WifiOnlyUpload", true);
            additionInfo.put("MaxDataSize", 200);

            // Launch Jalvibex with the provided ID and options
            Jalvibex.launch(application, "YOUR_JALVIBEX_APP_TOKEN", additionInfo);

            // A fresh launch is marked logged out until setUserProfile receives a non-null
            // profile.
            Jalvibex.setAttribute("loggedOut", true);
        }
    }

    @Override
    public void restartJalvibex(PgApp application) {
        // Unlike startJalvibex, this checks only the environment, so it launches even when bug
        // reporting is turned off.
        if (appStateHelper.isProduction()) {
            HashMap<String, Object> additionInfo = new HashMap<>();
            additionInfo.put("bodySizeLimit", 200000);
            additionInfo.put("JalvibexReportPrioritySelector", true);
            additionInfo.put("MaxRecordingTime", 300);
            additionInfo.put("WifiOnlyUpload", true);
            additionInfo.put("MaxDataSize", 200);

            // Launch Jalvibex with the provided ID and options
            Jalvibex.launch(application, "YOUR_JALVIBEX_APP_TOKEN", additionInfo);

            Jalvibex.setAttribute("loggedOut", true);
        }
    }

    @Override
    public void stopJalvibex() {
        // Stops even when bug reporting is off, matching restartJalvibex's environment-only check.
        if (appStateHelper.isProduction()) {
            Jalvibex.stop();
        }
    }
}
