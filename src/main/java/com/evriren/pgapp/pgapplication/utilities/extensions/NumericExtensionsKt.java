/*
 * Static numeric helpers: second-to-millisecond conversion, null-to-zero fallbacks for boxed ints,
 * small int predicates and decimal flooring. Two mutable static version ints are shared by every
 * caller of their getters and setters. The $default methods apply a default argument when bit 0 of
 * the mask is set.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class NumericExtensionsKt {

    private static int configVersion;
    private static int currentVersion;

    /**
     * Non-positive input yields 0, so -5 and 0 both give 0 while 3 gives 3000.
     */
    public static final long secondsToMillis(long seconds) {
        if (seconds > 0) {
            return 1000 * seconds;
        }
        return 0;
    }

    public static final long secondsToMillisLong(int seconds) {
        // Widening to long before multiplying keeps large values exact, e.g. Integer.MAX_VALUE
        // gives 2147483647000; negative input stays negative, unlike secondsToMillis.
        return ((long) seconds) * 1000;
    }

    public static final int firstNonNullInt(Integer valueA, Integer valueB) {
        return valueA != null ? valueA.intValue() : valueB != null ? valueB.intValue() : 0;
    }

    public static int firstNonNullInt$default(Integer valueA, Integer valueB, int mask, Object obj) {
        if ((mask & 1) != 0) {
            valueB = null;
        }
        return firstNonNullInt(valueA, valueB);
    }

    public static final int getCurrentVersion() {
        return currentVersion;
    }

    public static final int getConfigVersion() {
        return configVersion;
    }

    public static final void setCurrentVersion(int version) {
        currentVersion = version;
    }

    public static final void setConfigVersion(int version) {
        configVersion = version;
    }

    public static final int intOrZero(Integer $this$intOrZero) {
        return $this$intOrZero != null ? $this$intOrZero.intValue() : 0;
    }

    public static final boolean isZero(int $this$isZero) {
        return $this$isZero == 0;
    }

    public static final boolean isOne(int $this$isOne) {
        return $this$isOne == 1;
    }

    public static final boolean isEven(int $this$isEven) {
        // Works for negatives: -4 % 2 is 0 (even), while -3 % 2 is -1, which is not 0, so it
        // counts as odd.
        return $this$isEven % 2 == 0;
    }

    public static final int plusOne(int $this$plusOne) {
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        return $this$plusOne + 1;
    }

    public static double roundDown$default(double value, int decimalPlaces, int mask, Object obj) {
        if ((mask & 1) != 0) {
            // Bit 0 set means no decimalPlaces was passed, so two places are used.
            decimalPlaces = 2;
        }
        return roundDown(value, decimalPlaces);
    }

    /**
     * FLOOR rounds toward negative infinity, so 1.239 gives 1.23 and -1.231 gives -1.24.
     */
    public static final double roundDown(double value, int decimalPlaces) {
        // valueOf keeps the decimal form, so e.g. 0.29 is not floored to 0.28
        return BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.FLOOR).doubleValue();
    }
}
