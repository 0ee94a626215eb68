/*
 * Enum with two scan step constants, FIRST and SECOND.
 */
package com.evriren.pgapp.pgapplication.ui.scanning;

public enum ScanStep {
    FIRST, SECOND
}
