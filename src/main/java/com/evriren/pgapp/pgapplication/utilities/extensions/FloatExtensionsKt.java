/*
 * Picks the first non-null of two boxed floats, else 0.0f; the $default form nulls the second
 * value when mask bit 0 is set.
 */
package com.evriren.pgapp.pgapplication.utilities.extensions;

public abstract class FloatExtensionsKt {
  public static final float firstNonNullFloat(Float valueA, Float valueB) {
    return valueA != null ? valueA.floatValue() : valueB != null ? valueB.floatValue() : 0.0f;
  }

  public static float firstNonNullFloat$default(Float valueA, Float valueB, int mask, Object obj) {
    if ((mask & 1) != 0) {
      valueB = null;
    }
    return firstNonNullFloat(valueA, valueB);
  }
}
