package com.evriren.pgapp.pgapplication.ui.uiutilities;

/**
 * Denotes what type of rewards list is required for display.
 */

public enum RewardsListMode {
    /**
     * ALL_REWARDS has ordinal 0 and REWARDS_BY_CATEGORY has ordinal 1.
     */
    ALL_REWARDS, REWARDS_BY_CATEGORY
}
