/*
 * Holds shared typed defaults: two null Strings, two null Longs, fourteen null Integers and three
 * zero-length String arrays.
 */
package app.config;

public abstract class ConfigDefaults {

    /**
     * Boxed types allow these defaults to be null, and unboxing any of them into a primitive
     * throws NullPointerException.
     */
    public static final String optionalString1 = null;
    public static final Long optionalLong1 = null;
    public static final String optionalString2 = null;
    public static final Long optionalLong2 = null;
    public static final Integer optionalInteger1 = null;
    public static final Integer optionalInteger2 = null;
    public static final Integer optionalInteger3 = null;
    public static final Integer optionalInteger4 = null;
    public static final Integer optionalInteger5 = null;
    public static final Integer optionalInteger6 = null;
    public static final Integer optionalInteger7 = null;
    public static final Integer optionalInteger8 = null;
    public static final Integer optionalInteger9 = null;
    public static final Integer optionalInteger10 = null;
    public static final Integer optionalInteger11 = null;
    public static final Integer optionalInteger12 = null;
    public static final Integer optionalInteger13 = null;
    public static final Integer optionalInteger14 = null;

    /**
     * Each array is a separate zero-length instance, and having no elements it cannot be modified.
     */
    public static final String[] emptyArray1 = new String[0];
    public static final String[] emptyArray2 = new String[0];
    public static final String[] emptyArray3 = new String[0];
}
