/*
 * Promo campaigns, with NONE when no campaign applies.
 */
package com.evriren.pgapp.pgapplication.ui.uiutilities;

public enum PromoCampaign {
    NONE, RAF, GERMAN_T_SHIRT
}
