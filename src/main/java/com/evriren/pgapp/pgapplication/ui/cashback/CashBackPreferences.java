/*
 * Typed boolean flags for the cashback feature, kept in KeyValueStore under fixed string keys.
 * They record whether the home-banner and next-action-card promo events were logged, whether the
 * redeem-starting card should show, and whether the flow began from the cashback hero's manual
 * transfer. Each getter and its setter share one key, so changing a key string orphans values
 * already stored under the old one.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import com.evriren.pgapp.pgapplication.ui.common.KeyValueStore;

import javax.inject.Inject;

public class CashBackPreferences extends KeyValueStore {


    private static final String KEY_CASH_BACK_PROMO_EVENT_LOGGED_HOME_BANNER = "home_top_banner_for_cash_back_promo_event_logged_key";
    private static final String KEY_CASH_BACK_PROMO_EVENT_LOGGED_NBA = "best_next_action_card_for_cash_back_promo_event_logged_key";
    /**
     * The stored key is this string, which does not match the constant's name, so search by the
     * string when tracing stored data.
     */
    private static final String KEY_CASH_BACK_CARD_SHOULD_SHOW = "should_show_redeem_starting_for_cashback";
    private static final String KEY_FROM_CASH_BACK_HERO_MANUAL_TRANSFER = "is_from_cash_back_hero_manual_transfer";

    /**
     * No arguments are needed, so Dagger can build it directly. All storage behaviour comes from
     * KeyValueStore.
     */
    @Inject
    public CashBackPreferences() {
    }

    public boolean isBestNextActionCardLogged() {
        return getBoolean(KEY_CASH_BACK_PROMO_EVENT_LOGGED_NBA);
    }

    public boolean isFromCashBackHeroManualTransfer() {
        return getBoolean(KEY_FROM_CASH_BACK_HERO_MANUAL_TRANSFER);
    }

    public boolean isHomeTopBannerPromoLogged() {
        return getBoolean(KEY_CASH_BACK_PROMO_EVENT_LOGGED_HOME_BANNER);
    }

    public void setBestNextActionCardLogged(final boolean logged) {
        putValue(KEY_CASH_BACK_PROMO_EVENT_LOGGED_NBA, logged);
    }

    public void setFromCashBackHeroManualTransfer(final boolean isFromCashBackHeroManualTransfer) {
        putValue(KEY_FROM_CASH_BACK_HERO_MANUAL_TRANSFER, isFromCashBackHeroManualTransfer);
    }

    public void setShouldShowRedeemStarting(final boolean shouldShowRedeemStarting) {
        putValue(KEY_CASH_BACK_CARD_SHOULD_SHOW, shouldShowRedeemStarting);
    }

    public void setHomeTopBannerPromoLogged(final boolean logged) {
        putValue(KEY_CASH_BACK_PROMO_EVENT_LOGGED_HOME_BANNER, logged);
    }

    public boolean shouldShowRedeemStarting() {
        return getBoolean(KEY_CASH_BACK_CARD_SHOULD_SHOW);
    }
}
