/*
 * Abstract class with no fields, methods or declared constructors.
 */
package com.evriren.pgapp.pgapplication.scanning.mlkit;

public abstract class BarcodeScanBase {
}
