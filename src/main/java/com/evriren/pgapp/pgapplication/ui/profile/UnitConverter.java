/*
 * Converts lengths and weights to smaller units by fixed factors, using float arithmetic.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import javax.inject.Inject;

public class UnitConverter {

  @Inject
  public UnitConverter() {
  }

  public float feetToInches(float feetValue) {
    // For example, 5.5 feet gives 66 inches.
    return 12*feetValue;
  }

  public float metersToCentimeters(float meterValue) {
    return 100*meterValue;
  }

  public float poundsToOunces(float poundsValue) {
    return 16*poundsValue;
  }

  public float kilogramsToGrams(float kilogramsValue) {
    return 1000*kilogramsValue;
  }
}
