/*
 * Two experiment variants, A and B, with no control group.
 */
package com.evriren.pgapp.pgapplication.abtesting;

public enum ExperimentVariantAB {
  VARIANT_A, VARIANT_B
}
