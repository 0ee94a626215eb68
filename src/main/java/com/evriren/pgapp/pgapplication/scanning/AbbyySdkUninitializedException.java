/*
 * Checked exception adding nothing but a serial version identifier.
 */
package com.evriren.pgapp.pgapplication.scanning;

public class AbbyySdkUninitializedException extends Exception {
    private static final long serialVersionUID = 1634L;

}
