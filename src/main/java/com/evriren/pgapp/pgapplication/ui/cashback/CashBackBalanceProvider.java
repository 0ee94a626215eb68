/*
 * Turns profile results from ProfileService into cash balance values: a BigDecimal LiveData for
 * calculations and a translated display string for the UI. Both LiveData methods start from
 * loadProfiles and reshape its result through switchMap or map, using the private converters
 * below. The display path floors the balance to two decimals, drops the decimals when the amount
 * is whole, and fills the currency symbol and amount into a translation template. When the profile
 * check fails, the display path passes the response to SplashState and yields an empty string.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.SplashState;
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.pg.api.service.ProfileService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.function.Function;

import javax.inject.Inject;

public class CashBackBalanceProvider {

    private final ProfileService apiService;
    private final TranslationStore translations;
    private final CashBackConfigLoader cashBackConfig;
    private final SplashState profileManager;

    @Inject
    public CashBackBalanceProvider(ProfileService apiService,
            TranslationStore translations,
                                   CashBackConfigLoader cashBackConfig,
                                   SplashState profileManager) {

        this.apiService = apiService;
        this.translations = translations;
        this.cashBackConfig = cashBackConfig;
        this.profileManager = profileManager;
    }

    /**
     * localUpdate is passed straight to loadProfiles, while getCashBalanceDisplayLiveData always
     * passes true.
     */
    public LiveData getCashBalanceLiveData(final boolean localUpdate) {
        final LiveData<ProfileResult> profileLiveData = apiService.loadProfiles(localUpdate);


        // Each profile result is turned into its own balance LiveData by toCashBalanceLiveData.
        return LiveDataTransformations.switchMap(profileLiveData,
                (Function<ProfileResult, LiveData<BigDecimal>>) CashBackBalanceProvider::toCashBalanceLiveData);
    }

    public LiveData getCashBalanceDisplayLiveData() {

        final LiveData<ProfileResult> profileLiveData = apiService.loadProfiles(true);

        return LiveDataTransformations.map(profileLiveData,
                (Function<ProfileResult, String>) this::getCashBalanceDisplay);
    }

    /**
     * Returns a fresh LiveData holding the parsed balance. If the result is null or unsuccessful,
     * or has no profile or cashback, no value is ever set, so observers receive nothing rather
     * than a default. An unparsable string, such as "12,50" or null, is logged and replaced by -1.
     */
    private static LiveData toCashBalanceLiveData(final ProfileResult profileResult) {
        final MutableLiveData<BigDecimal> cashBalance = new MutableLiveData<>();
        if (null != profileResult && profileResult.isSuccess() && null != profileResult.getProfile()
                && null != profileResult.getProfile().getCashback()) {
            final String cashBalanceString = profileResult.getProfile().getCashback().getCashBalance();
            try {
                cashBalance.setValue(new BigDecimal(cashBalanceString));

            } catch (Exception e) {
                Logger.warnException("BUSINESS", e, "cash balance exception", cashBalanceString);
                cashBalance.setValue(new BigDecimal(-1));
            }
        }
        return cashBalance;
    }

    /**
     * Unlike toCashBalanceLiveData, this also rejects an empty balance string before formatting.
     */
    private String getCashBalanceDisplay(final ProfileResult profileResult) {
        if (null != profileResult && profileResult.isSuccess() && null != profileResult.getProfile()
                && null != profileResult.getProfile().getCashback()
                && !StringUtils.isNullOrEmpty(profileResult.getProfile().getCashback().getCashBalance())) {
            final String cashBalance = profileResult.getProfile().getCashback().getCashBalance();
            return formatPayPalBalance(cashBalance);
        } else if (null != profileResult) {
            // Any non-null result that fails the checks, including a successful one with an empty
            // balance, is handed to SplashState. A null result is not.
            profileManager.setResponse(profileResult.toApiResponse());
        }
        // Both the reported case and the null case display an empty string.
        return "";
    }

    /**
     * Example: "12.349" floors to 12.34 and prints "12.34". "12.001" floors to 12.00, which strips
     * to "12", so it prints "12". "12.5" becomes 12.50, which strips to "12.5", so it prints
     * "12.50". A non-numeric string returns "0". Only NumberFormatException is caught, so callers
     * must not pass null. String.format uses the default locale, so the decimal separator follows
     * it.
     */
    public String formatCashBalance(final String cashBalance) {
        try {
            final BigDecimal cashAmount = new BigDecimal(cashBalance).setScale(2, RoundingMode.FLOOR);
            final String amount = cashAmount.stripTrailingZeros().toPlainString();
            return amount.contains(".") ? String.format("%.2f", cashAmount) : String.format("%.0f", cashAmount);
        } catch (NumberFormatException e) {
            Logger.errorException("PnG", e, "unable to parse cashBalance", cashBalance);
            return "0";
        }

    }

    /**
     * Fills the cashback_redeem_paypal_balance_text template, calling loadConfiguration on every
     * use to get the currency symbol.
     */
    public String formatPayPalBalance(final String cashBalance) {
        final String currencySymbol = cashBackConfig.loadConfiguration().getCurrencySymbol();
        String cashBalanceString = formatCashBalance(cashBalance);

        final String translationKey = "cashback_redeem_paypal_balance_text";
        // replace swaps every occurrence of each placeholder. A template without a placeholder
        // stays unchanged in that part.
        return translations.translate(translationKey)
                           .replace("[CURRENCY_SYMBOL]", currencySymbol)
                           .replace("[CASH_BALANCE]", cashBalanceString);

    }

    /**
     * Does the same template filling with a key chosen by the caller, inserting the balance as
     * given, without formatCashBalance.
     */
    public String formatBalanceText(final String cashBalance, final String translationKey) {
        final String currencySymbol = cashBackConfig.loadConfiguration().getCurrencySymbol();

        return translations.translate(translationKey)
                           .replace("[CURRENCY_SYMBOL]", currencySymbol)
                           .replace("[CASH_BALANCE]", cashBalance);
    }

}
