/*
 * Holds app-wide static settings: a market flag, fixed feature switches, a page limit shared by
 * all callers, and a parser for picker options whose input format depends on the market.
 */
package com.evriren.pgapp.pgapplication;

import com.evriren.pgapp.pgapplication.ui.common.components.StatePicker;

import java.util.ArrayList;
import java.util.List;

public abstract class AppConfig {
    /**
     * Removing "env" from "envPl" and lowercasing gives "pl".
     */
    private static final String market =
            "envPl".replace("env", "").toLowerCase();

    /**
     * Comparing "jp" with "pl" gives false, so the non-Japan branch of parseKeyValuePairs is the
     * one taken.
     */
    public static final boolean isJapan = "jp".equalsIgnoreCase(market);

    public static final boolean enableLogging = false;

    public static final boolean enableAnalytics = false;

    public static final boolean enableCrashReporting = false;

    public static final boolean enableNewFeatures = true;

    /**
     * Mutable static default of 48; setPageLimit changes it for every reader in the process.
     */
    private static int pageLimit = 48;

    public static int getPageLimit() {
        return pageLimit;
    }

    public static void setPageLimit(int pageLimit) {
        AppConfig.pageLimit = pageLimit;
    }

    /**
     * Builds options in input order; an empty array gives an empty list.
     */
    public static List<StatePicker.StateOption> parseKeyValuePairs(String[] pairs, String separator) {
        List<StatePicker.StateOption> options = new ArrayList<>();
        for (String pair : pairs) {
            if(isJapan){
                options.add(new StatePicker.StateOption(pair));
            } else {
                // String.split treats separator as a regex, so characters such as "|" or "." need
                // escaping. Given "a=b" and "=", it yields ("a", "b"); "a=b=c" or "a" is skipped.
                String[] parts = pair.split(separator);
                if (parts.length == 2) {
                    options.add(new StatePicker.StateOption(parts[0], parts[1]));
                }
            }
        }
        return options;
    }

    public static boolean isJapan() {
        return isJapan;
    }
}
