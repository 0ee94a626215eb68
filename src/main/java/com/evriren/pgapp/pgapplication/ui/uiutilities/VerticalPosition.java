/*
 * Vertical placements, with NONE for no position.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum VerticalPosition {
    TOP,
    NONE,
    CENTER,
    BOTTOM
}
