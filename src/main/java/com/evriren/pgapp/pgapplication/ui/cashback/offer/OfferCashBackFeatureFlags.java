package com.evriren.pgapp.pgapplication.ui.cashback.offer;

import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs;
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader;

import javax.inject.Inject;

/**
 * Switches of the offers tab (OfferCashBackFragment). Like MarketFeatureFlags, each call reads the
 * remote config at call time.
 */
public class OfferCashBackFeatureFlags {

    private final PgFirebaseRemoteConfigs remoteConfigs;
    private final CashBackConfigLoader configLoader;

    @Inject
    public OfferCashBackFeatureFlags(PgFirebaseRemoteConfigs remoteConfigs,
                                     CashBackConfigLoader configLoader) {
        this.remoteConfigs = remoteConfigs;
        this.configLoader = configLoader;
    }

    public boolean isPromoTextLayoutEnabled() {
        return remoteConfigs.isEnabled("offersPromoTextLayoutEnabled");
    }

    public String getOffersInfoLink() {
        return remoteConfigs.getStringValue("offersInfoLink");
    }

    /**
     * Cash rewards follow the cash back feature switch of the cash back configuration.
     */
    public boolean isCashRewardEnabled() {
        return configLoader.loadConfiguration().isFeatureEnabled();
    }
}
