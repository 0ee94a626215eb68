/*
 * Chooses how a reward's redemption page is opened: physical or non-external rewards stay in the
 * app, and external ones go to the SSO browser when the reward system's native flag is set,
 * otherwise to a generic browser.
 */
package com.evriren.pgapp.pgapplication.ui.redemption;

import com.evriren.pgapp.api.models.Reward;
import com.evriren.pgapp.pgapplication.ui.rewardsystem.RewardSystemFeatures;
import com.evriren.pgapp.pgapplication.ui.uiutilities.BrowserType;

import javax.inject.Inject;

public class RedemptionBrowserSelector {

    private final RewardSystemFeatures rewardSystem;

    @Inject
    public RedemptionBrowserSelector(final RewardSystemFeatures rewardSystem) {
        this.rewardSystem = rewardSystem;
    }

    public BrowserType selectBrowser(final Reward reward) {
        // Physical wins over external here, so a reward that is both physical and external still
        // returns IN_APP.
        if (reward.isPhysical() || !reward.isExternal()) return BrowserType.IN_APP;

        if (rewardSystem.getNative()) return BrowserType.SSO_BROWSER;

        return BrowserType.GENERIC_BROWSER;
    }

}
