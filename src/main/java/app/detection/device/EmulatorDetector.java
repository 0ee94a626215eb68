/*
 * Compares eight Build properties against four marker strings and returns one DeviceRule for each
 * property that contains a marker, ready to be turned into JSON. Matching is a case-sensitive
 * substring test, and an empty list means no property held any marker.
 */
package app.detection.device;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches the build properties against the remaining emulator markers of DetectionIndicators.
 */
public class EmulatorDetector {

    /**
     * These markers drive the outer loop of matchingRules, so the rules come out grouped by marker
     * in this order.
     */
    public static final String[] markers = {
            DetectionIndicators.auxiliaryMarker, DetectionIndicators.brandMarker,
            DetectionIndicators.reserveMarker, DetectionIndicators.spareMarker
    };

    /**
     * One build property that holds one marker.
     */
    public static class DeviceRule {
        public final String note;
        public final String property;
        public final String value;

        public DeviceRule(String note, String property, String value) {
            this.note = note;
            this.property = property;
            this.value = value;
        }

        /**
         * A JSONException yields an empty object instead of failing the caller.
         */
        public JSONObject toJson() {
            try {
                return new JSONObject().put("marker", note).put("property", property).put("value", value);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }

    /**
     * Every property holding a marker gives one rule, in the order of the markers.
     */
    public List<DeviceRule> matchingRules() {
        // Each pair holds the property name used in the rule and the property's current value; a
        // null value is skipped.
        String[][] properties = {
                {"BRAND", Build.BRAND}, {"DEVICE", Build.DEVICE}, {"MODEL", Build.MODEL},
                {"PRODUCT", Build.PRODUCT}, {"MANUFACTURER", Build.MANUFACTURER},
                {"HARDWARE", Build.HARDWARE}, {"BOARD", Build.BOARD}, {"HOST", Build.HOST}
        };
        List<DeviceRule> rules = new ArrayList<>();
        for (String marker : markers) {
            for (String[] property : properties) {
                // One property can match several markers and one marker several properties; for
                // example, a model string containing two markers yields two rules.
                if (property[1] != null && property[1].contains(marker)) {
                    rules.add(new DeviceRule(marker, property[0], property[1]));
                }
            }
        }
        return rules;
    }
}
