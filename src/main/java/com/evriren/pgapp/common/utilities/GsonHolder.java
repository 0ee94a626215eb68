package com.evriren.pgapp.common.utilities;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Utility class to help holding the gson instance.
 * <p>
 * The instance is generated lazily to save the time for generating the objects when they are not needed.
 * This class is not thread safe, but hopefully this should not matter.
 * <p>
 * This also contain a gson object without the default exclusion strategies ({@link #DEFAULT_GSON}).
 */
@SuppressWarnings("PMD.ProhibitPublicStaticMethods")
public abstract class GsonHolder {

    /**
     * Gson instance which allow field excluders applied.
     */
    private static Gson compactGson;

    /**
     * The lazy fields below are assigned without synchronisation. Concurrent first calls can each
     * build an instance, and the last assignment is kept.
     */
    private static Gson gson;

    private static Gson exposedGson;

    /**
     * Gson instance which disallows all exclusions.
     */
    public static final Gson DEFAULT_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .disableHtmlEscaping()
            .setExclusionStrategies(new ExclusionStrategy() {
                // Returning false for both fields and classes means this strategy excludes
                // nothing.
                @Override
                public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class aClass) {
                    return false;
                }
            })
            .create();

    /**
     * Only allows fields with the Expose annotation to be serialized.
     *
     * @return Gson instance which allow field annotation applied.
     */
    public static Gson getExposedGson() {
        // Built on the first call and reused by every later caller.
        if (exposedGson == null) {
            exposedGson = new GsonBuilder().enableComplexMapKeySerialization().disableHtmlEscaping().create();
        }
        return exposedGson;
    }

    /**
     * Gson instance generated using the default gson config.
     *
     * @return a Gson instance with default config.
     */
    public static Gson getGson() {
        // Uses the plain builder settings, built once on the first call.
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * Gson instance which allow field excluders applied.
     *
     * @return Gson instance which allow field excluders applied.
     */
    public static Gson getCompactGson() {
        // Also used by LogRecord.toString, so the first log record triggers its creation.
        if (compactGson == null) {
            compactGson = new GsonBuilder().disableHtmlEscaping().create();
        }
        return compactGson;
    }

}
