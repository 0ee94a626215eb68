/*
 * Reads the measurement system name from remote config and turns it into a MeasurementSystem,
 * defaulting to METRIC. Only an exact enum name such as IMPERIAL or TOGGLE is accepted. Any other
 * text, an empty or null value, or the key itself gives METRIC.
 */
package com.evriren.pgapp.pgapplication.ui.profile.measurement;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Inject;

public class MeasurementSystemResolver {

    private final PgFirebaseRemoteConfigs remoteConfigs;

    @Inject
    public MeasurementSystemResolver(PgFirebaseRemoteConfigs remoteConfigs) {
        this.remoteConfigs = remoteConfigs;
    }

    public MeasurementSystem resolveMeasurementSystem() {
        String measurementSystemValue = remoteConfigs.getStringValue("measurementSystem");

        // Falls back to metric when the config is missing or only echoes its key
        if (!"measurementSystem".equals(measurementSystemValue) && !StringUtils.isNullOrEmpty(measurementSystemValue)) {
            try {
                // valueOf matches case-sensitively and throws IllegalArgumentException for unknown
                // names, so "imperial" in lower case falls back to METRIC.
                return MeasurementSystem.valueOf(measurementSystemValue);
            } catch (IllegalArgumentException e) {
                return MeasurementSystem.METRIC;
            }
        }

        return MeasurementSystem.METRIC;
    }
}
