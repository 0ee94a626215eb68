/*
 * Two constants, LOCAL_VALIDATION and API_RESPONSE, with no fields or behavior.
 */
package com.evriren.pgapp.pgapplication.ui.scanning.model;

public enum ValidationSource {
    LOCAL_VALIDATION, API_RESPONSE
}
