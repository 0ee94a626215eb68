package com.evriren.pgapp.pgapplication.utilities.extensions;

public abstract class FloatExtensionsKt {
  public static final float firstNonNullFloat(Float valueA, Float valueB) {
    return valueA != null ? valueA.floatValue() : valueB != null ? valueB.floatValue() : 0.0f;
  }

  public static float firstNonNullFloat$default(Float f, Float f2, int i, Object obj) {
    // Bit 0 of the mask means valueB was left out. It then defaults to null, so the result is
    // valueA, or 0 when valueA is null.
    if ((i & 1) != 0) {
      f2 = null;
    }
    return firstNonNullFloat(f, f2);
  }
}
