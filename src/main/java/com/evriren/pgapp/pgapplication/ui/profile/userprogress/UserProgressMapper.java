/*
 * Turns an API Profile into a UserProgress. It starts from neutral defaults (zero codes, zero
 * points, no upgrade) and overwrites them only where the profile has a valid current tier or a
 * next tier. A result is therefore always built, even when those parts are missing.
 */
package com.evriren.pgapp.pgapplication.ui.profile.userprogress;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.pgapplication.ui.uiutilities.LoyaltyLevel;

import javax.inject.Inject;

public class UserProgressMapper {

    @Inject
    public UserProgressMapper() {}
    public UserProgress toUserProgress(final Profile profile) {
        // getTier() is used without a null check, so a profile with no tier object throws here.
        final int currentPoints = profile.getTier().getPoints();
        int tierCode = 0;
        boolean upgrading = false;
        int nextTierPoints = 0;
        int nextTierRequiredPoints = 0;

        // Without a valid current tier, tierCode stays 0 and upgrading stays false, so
        // LoyaltyLevel.fromCode(0) decides the tier.
        if (profile.hasValidCurrentTier()) {
            tierCode = profile.getTier().getCurrent().getId();
            upgrading = profile.getTier().isUpgrading();
        }

        // Example: a next tier with points 500 and required points 300 gives nextTierPoints 500
        // and requiredPoints 300. With no next tier, both stay 0.
        if (profile.getTier().getNext() != null) {
            nextTierPoints = profile.getTier().getNext().getPoints();
            nextTierRequiredPoints = profile.getTier().getNext().getRequiredPoints();
        }

        // Arguments follow the constructor order: reward, required, tier, next-tier points,
        // upgrading, current.
        return new UserProgress(
                profile.getRewardPoint(),
                nextTierRequiredPoints,
                LoyaltyLevel.fromCode(tierCode),
                nextTierPoints,
                upgrading,
                currentPoints
        );
    }
}
