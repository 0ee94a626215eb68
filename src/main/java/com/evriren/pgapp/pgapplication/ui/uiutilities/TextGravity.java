package com.evriren.pgapp.pgapplication.ui.uiutilities;

/**
 * TOP: Refers to top title text gravity.
 * CENTER_SINGLE_LINE: Refers to center title text gravity for single line text.
 * CENTER_MULTI_LINE: Refers to center title text gravity for multi line text.
 * DEFAULT: Default text gravity.
 * **/

public enum TextGravity {
    /**
     * DEFAULT is declared last, so its ordinal is 3, not 0.
     */
    TOP,
    CENTER_SINGLE_LINE,
    CENTER_MULTI_LINE,
    DEFAULT
}
