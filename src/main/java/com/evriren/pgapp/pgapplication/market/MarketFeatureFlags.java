/*
 * Reads three market feature switches from the remote config wrapper, each by a fixed key, so
 * callers never handle key strings. Each call queries the remote configs afresh.
 */
package com.evriren.pgapp.pgapplication.market;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;

import javax.inject.Inject;

public class MarketFeatureFlags {

    private final PgFirebaseRemoteConfigs remoteConfigs;

    @Inject
    public MarketFeatureFlags(PgFirebaseRemoteConfigs remoteConfigs) {
        this.remoteConfigs = remoteConfigs;
    }

    /**
     * Returns true when the "marketAppDisabled" key is on, so a true result means the market app
     * is off.
     */
    public boolean isMarketAppDisabled() {
        return remoteConfigs.isEnabled("marketAppDisabled");
    }

    public boolean isRedeemPointsEnabled() {
        return remoteConfigs.isEnabled("enableRedeemPointsFeature");
    }

    public boolean isEarnPointsEnabled() {
        return remoteConfigs.isEnabled("enableEarnPointsFeature");
    }
}
