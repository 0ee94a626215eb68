/*
 * Decides whether a deeplink may be opened, using substring checks on the link text and one market
 * feature flag. Null or empty links are refused; any link containing "rewards" needs redeem points
 * enabled, and all others pass.
 */
package com.evriren.pgapp.pgapplication.deeplink;

import com.evriren.pgapp.pgapplication.market.MarketFeatureFlags;

import javax.inject.Inject;

public class DeeplinkValidator
{

    private final MarketFeatureFlags marketAccess;

    @Inject
    public DeeplinkValidator(MarketFeatureFlags marketAccess) {
        this.marketAccess = marketAccess;
    }

    public boolean isAllowedDeeplink(String targetDeeplink) {
        if (targetDeeplink == null || targetDeeplink.length() == 0) {
            return false;
        }
        boolean redeemPointsAllowed = targetDeeplink.contains("rewards");
        boolean scanAllowed = targetDeeplink.contains("scan");

        if (redeemPointsAllowed || scanAllowed) {
            return !redeemPointsAllowed || marketAccess.isRedeemPointsEnabled();
        }

        return true;
    }
}
