package com.evriren.pgapp.pgapplication.utilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the build number that a version name carries.
 */
public final class VersionUtils {
    private static final Pattern LAST_NUMBER = Pattern.compile("(\\d+)\\D*$");

    private VersionUtils() {
    }

    /**
     * The last number in the version name: 22 for "7.3.22" or "7.3 (22)"; 0 when there is none.
     */
    public static long getBuildNumber(String versionName) {
        if (versionName == null) {
            return 0;
        }
        Matcher matcher = LAST_NUMBER.matcher(versionName);
        return matcher.find() ? Long.parseLong(matcher.group(1)) : 0;
    }
}
