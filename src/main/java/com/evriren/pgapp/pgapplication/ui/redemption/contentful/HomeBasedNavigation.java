/*
 * Four navigation choices as constants, with ordinals 0 to 3 as declared.
 */
package com.evriren.pgapp.pgapplication.ui.redemption.contentful;

public enum HomeBasedNavigation {
    NAVIGATE_HOME,
    NAVIGATE_REWARDS_CATALOGUE,
    NAVIGATE_MY_REWARDS,
    CLEAR_STACK
}
