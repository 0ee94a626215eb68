/*
 * Two experiment variants, A and C, with no control group.
 */
package com.evriren.pgapp.pgapplication.abtesting;

public enum ExperimentVariantAC {
    VARIANT_A, VARIANT_C
}
