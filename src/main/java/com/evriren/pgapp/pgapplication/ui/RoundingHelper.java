package com.evriren.pgapp.pgapplication.ui;

/** Interface for rounding off the value. */
public interface RoundingHelper {

  /** Applies the default arguments: bit 2 defaults the format, bit 4 the divider. */
  static float roundOff$default(
      RoundingHelper helper,
      long value,
      String format,
      float devider,
      int mask,
      Object superCall) {
    if (superCall != null) {
      throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function:"
              + " roundOff");
    }
    // Mask 6 applies both defaults, giving roundOff(value, "0.000", 1000f). Mask 0 passes the
    // caller's arguments through unchanged.
    if ((mask & 2) != 0) {
      format = "0.000";
    }

    if ((mask & 4) != 0) {
      devider = 1000.0F;
    }

    return helper.roundOff(value, format, devider);
  }

  float roundOff(long value, String format, float devider);
}
