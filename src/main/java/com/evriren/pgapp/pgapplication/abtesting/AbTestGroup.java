/*
 * Lists a control group and variants A, B and C.
 */
package com.evriren.pgapp.pgapplication.abtesting;

public enum AbTestGroup {
    CONTROL_GROUP, VARIANT_A, VARIANT_B, VARIANT_C
}
