/*
 * Two reward currencies that pick between the points and cash profile menus.
 */
package com.evriren.pgapp.pgapplication.ui.profile.navigation;

public enum RewardCurrencyType {
    POINTS,
    CASH
}
