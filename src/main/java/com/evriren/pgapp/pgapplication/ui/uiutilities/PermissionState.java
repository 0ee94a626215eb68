/*
 * Permission states, with NONE for a state that is not known.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum PermissionState {
    PERMISSION_NOT_GRANTED, PERMISSION_GRANTED, NONE
}
