/*
 * Read-only snapshot of a member's loyalty progress: reward points, points in the current tier,
 * the current tier, and the next tier's points and required points. The constructor is
 * package-private, so instances come from this package, as UserProgressMapper shows. There are no
 * setters, so the values stay fixed after construction.
 */
package com.evriren.pgapp.pgapplication.ui.profile.userprogress;

import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;

public class UserProgress {
    private int rewardPoints;
    /**
     * Required points of the next tier, or 0 when the profile has no next tier.
     */
    private int requiredPoints;
    private LoyaltyLevel tier;
    /**
     * Points of the next tier, or 0 when there is no next tier.
     */
    private int nextTierPoints;
    private boolean upgrading;
    private int currentPoints;

    UserProgress(int rewardPoints, int requiredPoints, LoyaltyLevel tier,
                        int nextTierPoints,
                        boolean upgrading,
                        int currentPoints) {
        this.rewardPoints = rewardPoints;
        this.requiredPoints = requiredPoints;
        this.tier = tier;
        this.nextTierPoints = nextTierPoints;
        this.upgrading = upgrading;
        this.currentPoints = currentPoints;
    }

    public int getNextTierPoints() {
        return nextTierPoints;
    }

    public int getRequiredPoints() {
        return requiredPoints;
    }

    public int getRewardPoints() {
        return rewardPoints;
    }

    public int getCurrentPoints() {
        return currentPoints;
    }

    public boolean isUpgrading() {
        return upgrading;
    }

    public LoyaltyLevel getTier() {
        return tier;
    }
}
