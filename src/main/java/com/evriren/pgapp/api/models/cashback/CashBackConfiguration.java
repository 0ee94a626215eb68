/*
 * Carries the settings for the cash-back feature: an enable flag, PayPal client and redirect
 * values, quarterly payout dates, manual payout settings, a currency symbol, an animation delay
 * and the error codes that mark PayPal as not responding. Most getters return their field as
 * stored. Two substitute defaults so callers get a non-null string: the title pattern falls back
 * to a built-in tag pattern, and the currency symbol falls back to an empty string.
 */
package com.evriren.pgapp.api.models.cashback;

import com.evriren.pgapp.api.models.errorcodes.ErrorCodesToTriggerServiceUnavailabilityScreen;

import java.util.ArrayList;
import java.util.List;

public class CashBackConfiguration {

    /**
     * Default title pattern: it matches from a '<', an optional '/' and a lowercase letter through
     * the last '>' in the input, because [\s\S]* is greedy and crosses line breaks. In "Get
     * <b>5%</b> back" a search finds "<b>5%</b>".
     */
    private static final String HTML_REGULAR_EXPRESSION = "<\\/?[a-z][\\s\\S]*>";
    /**
     * Starts as an empty list, so a fresh instance returns a non-null list, but the setter can
     * replace it with null.
     */
    private List<String> autoPayOutQuarterlyDates = new ArrayList<>();
    private String cashBackOfferDetailTitleRegularExpression;
    /**
     * Defaults to an empty string rather than null; the setter stores whatever it is given.
     */
    private String cashbackTCLink = "";
    private String checkMyPayPalAccount;
    private String currencySymbol;
    private boolean isFeatureEnabled;
    /**
     * Pre-built so a fresh instance returns an object here; setManualPayoutConfig can still
     * overwrite it with null.
     */
    private ManualPayoutConfig manualPayoutConfig = new ManualPayoutConfig();
    private String paypalClientId;
    private String paypalRedirectUri;
    private int animationDelay;
    /**
     * Left null until set, and the getter returns it as is, so callers must check for null before
     * reading its lists.
     */
    private ErrorCodesToTriggerServiceUnavailabilityScreen errorCodesToTriggerPayPalNotResponding;


    public int getAnimationDelay() {
        return this.animationDelay;
    }

    public List<String> getAutoPayOutQuarterlyDates() {
        return this.autoPayOutQuarterlyDates;
    }

    public String getCashBackOfferDetailTitleRegularExpression() {
        // Both null and "" fall back to the built-in pattern. A value made only of spaces is not
        // empty, so it is returned as given.
        if (this.cashBackOfferDetailTitleRegularExpression == null || this.cashBackOfferDetailTitleRegularExpression.isEmpty()) {
            return HTML_REGULAR_EXPRESSION;
        }
        return this.cashBackOfferDetailTitleRegularExpression;
    }

    public String getCashbackTCLink() {
        return this.cashbackTCLink;
    }

    public String getCheckMyPayPalAccount() {
        return this.checkMyPayPalAccount;
    }

    public String getCurrencySymbol() {
        // Null becomes "", so joining the symbol to an amount never prints "null".
        return this.currencySymbol == null ? "" : this.currencySymbol;
    }

    public ErrorCodesToTriggerServiceUnavailabilityScreen getErrorCodesToTriggerPayPalNotResponding() {
        return this.errorCodesToTriggerPayPalNotResponding;
    }

    public ManualPayoutConfig getManualPayoutConfig() {
        return this.manualPayoutConfig;
    }

    public String getPaypalClientId() {
        return this.paypalClientId;
    }

    public String getPaypalRedirectUri() {
        return this.paypalRedirectUri;
    }

    public boolean isFeatureEnabled() {
        return this.isFeatureEnabled;
    }

    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public void setAutoPayOutQuarterlyDates(List<String> autoPayOutQuarterlyDates) {
        this.autoPayOutQuarterlyDates = autoPayOutQuarterlyDates;
    }

    public void setCashBackOfferDetailTitleRegularExpression(String cashBackOfferDetailTitleRegularExpression) {
        this.cashBackOfferDetailTitleRegularExpression = cashBackOfferDetailTitleRegularExpression;
    }

    public void setCashbackTCLink(String cashbackTCLink) {
        this.cashbackTCLink = cashbackTCLink;
    }

    public void setCheckMyPayPalAccount(String checkMyPayPalAccount) {
        this.checkMyPayPalAccount = checkMyPayPalAccount;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setErrorCodesToTriggerPayPalNotResponding(ErrorCodesToTriggerServiceUnavailabilityScreen errorCodesToTriggerPayPalNotResponding) {
        this.errorCodesToTriggerPayPalNotResponding = errorCodesToTriggerPayPalNotResponding;
    }

    public void setFeatureEnabled(boolean isFeatureEnabled) {
        this.isFeatureEnabled = isFeatureEnabled;
    }

    public void setManualPayoutConfig(ManualPayoutConfig manualPayoutConfig) {
        this.manualPayoutConfig = manualPayoutConfig;
    }

    public void setPaypalClientId(String paypalClientId) {
        this.paypalClientId = paypalClientId;
    }

    public void setPaypalRedirectUri(String paypalRedirectUri) {
        this.paypalRedirectUri = paypalRedirectUri;
    }
}
