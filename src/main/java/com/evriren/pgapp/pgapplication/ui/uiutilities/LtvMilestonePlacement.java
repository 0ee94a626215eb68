package com.evriren.pgapp.pgapplication.ui.uiutilities;

/**
 * Ordinals follow declaration order, not screen order. HOME_FEED_TOP_POSITION is declared last.
 */
public enum LtvMilestonePlacement {
    ABOVE_LTV_MILESTONE, //before milestone
    BELOW_LTV_MILESTONE, //after milestone
    BELOW_MY_BALANCE_USER_SECTION, //after stats
    HOME_FEED_TOP_POSITION //Top Position
}
