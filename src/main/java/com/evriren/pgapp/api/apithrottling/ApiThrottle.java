package com.evriren.pgapp.api.apithrottling;

import java.util.LinkedHashMap;
import java.util.Map;

// Object declaration in Kotlin corresponds to this singleton pattern in Java
public final class ApiThrottle {

    // Singleton instance
    public static final ApiThrottle INSTANCE = new ApiThrottle();

    // Private constructor to prevent instantiation
    private ApiThrottle() {
    }

    // LinkedHashMap is used to store the last call timestamps for each API
    private static final Map<String, Long> lastCallTimestamps = new LinkedHashMap<>();

    // Getter for lastCallTimestamps
    public final Map<String, Long> getLastCallTimestamps() {
        // Returns the live static map, not a copy, so writes by any caller change the timestamps
        // every caller sees.
        return lastCallTimestamps;
    }
}
