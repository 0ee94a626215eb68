/*
 * Backs the transaction history screen. It exposes the repository's history LiveData and answers
 * display questions from the detail, cashback, donation, region and environment configurations. It
 * also reports screen views, taps and promotion popups to analytics. The injected Factory holds
 * the same collaborators and passes them to the package-private constructor. The one piece of
 * mutable state is the popupShown flag, and the class keeps no copy of any configuration, asking
 * its loader again on every call.
 */
package com.evriren.pgapp.pgapplication.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;

import com.evriren.pgapp.api.models.TransactionHistory;
import com.evriren.pgapp.api.models.TransactionPromotionListItem;
import com.evriren.pgapp.api.models.scansuccess.TransactionHistoryDetailConfiguration;
import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.api.responses.TransactionHistoryResponse;
import com.evriren.pgapp.common.EnvironmentConfig;
import com.evriren.pgapp.common.RegionChecker;
import com.evriren.pgapp.pgapplication.ui.cashback.configs.CashBackConfigLoader;
import com.evriren.pgapp.pgapplication.ui.donation.configs.DonationConfigLoader;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionItemWrapper;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionType;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.transactiondetail.TransactionDetailConfigLoader;
import com.pg.analytics.AnalyticsTracker;
import com.pg.api.model.utilities.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class TransactionHistoryViewModel extends ViewModel {
	private final PgRepository repository;
	private final AnalyticsTracker analytics;
	/**
	 * historySource holds the EnvironmentConfig passed as commonConfig and is read only by
	 * isBonusEnabled.
	 */
	private final EnvironmentConfig historySource;
	private final DonationConfigLoader donationConfig;
	private final CashBackConfigLoader cashbackConfig;
	private final TransactionDetailConfigLoader detailConfigHolder;
	private final RegionChecker appState;

	/**
	 * showPopup sets this flag, hidePopup clears it and isPopupShown reads it. It starts false,
	 * and as a field of an androidx ViewModel it outlasts configuration changes of the screen.
	 */
	private boolean popupShown;

	TransactionHistoryViewModel(PgRepository repository, AnalyticsTracker analytics,
								EnvironmentConfig commonConfig,
								DonationConfigLoader donationConfig,
								CashBackConfigLoader cashbackConfig, TransactionDetailConfigLoader detailConfigHolder,
								RegionChecker appState) {
		this.repository = repository;
		this.analytics = analytics;
		this.historySource = commonConfig;
		this.donationConfig = donationConfig;
		this.cashbackConfig = cashbackConfig;
		this.detailConfigHolder = detailConfigHolder;
		this.appState = appState;
	}

	public String getSideMenuLink() {
		return donationConfig.getDonationConfig().getSideMenu().getLink();
	}

	public String getPageName() {
		return "history";
	}

	/**
	 * Only the first transaction is examined. If the first transaction has no items and the second
	 * has three, this returns null rather than looking further. A null response, a null or empty
	 * transaction list, or a null or empty item list all give null.
	 */
	public TransactionHistory getFirstHistoryItem(TransactionHistoryResponse transactionHistoryResponse) {
		if (transactionHistoryResponse != null
				&& transactionHistoryResponse.getTransactions() != null
				&& !transactionHistoryResponse.getTransactions().isEmpty()) {
			TransactionHistoryResponse.Transaction transaction = transactionHistoryResponse.getTransactions().get(0);
			if (transaction.getItems() != null && !transaction.getItems().isEmpty()) {
				return transaction.getItems().get(0);
			}
		}
		return null;
	}

	public boolean isCashbackEnabled() {
		return cashbackConfig.loadConfiguration().isFeatureEnabled();
	}

	/**
	 * True exactly when the RegionChecker reports Japan; no configuration affects it.
	 */
	public boolean isFeatureActive() {
		return appState.isJapan();
	}

	/**
	 * A missing configuration or SKU list counts as not listed. Membership uses List.contains, so
	 * the SKU must equal an entry exactly.
	 */
	public boolean isNonTrackSku(String sku) {
		TransactionHistoryDetailConfiguration configuration = detailConfigHolder.getConfiguration();
		if (configuration != null && configuration.getNonTrackSKUList() != null) {
			return configuration.getNonTrackSKUList().contains(sku);
		}
		return false;
	}

	public boolean isParsingEnabled() {
		if (detailConfigHolder.getConfiguration() == null) {
			return false;
		}
		return detailConfigHolder.getConfiguration().getParsedEnabled();
	}

	/**
	 * Follows the same rule as isNonTrackSku, applied to the promo code list.
	 */
	public boolean isPromoCode(String promoCode) {
		TransactionHistoryDetailConfiguration configuration = detailConfigHolder.getConfiguration();
		if (configuration != null && configuration.getPromoCodeList() != null) {
			return configuration.getPromoCodeList().contains(promoCode);
		}
		return false;
	}

	public boolean isBonusEnabled() {
		return historySource.isExcluded();
	}

	public boolean isDetailFeatureEnabled() {
		TransactionHistoryDetailConfiguration configuration = detailConfigHolder.getConfiguration();
		if (configuration != null) {
			return configuration.getFeatureEnabled();
		}
		return false;
	}

	public void openTransactionDetails() {
		// The page name is the literal history, matching getPageName, so this event and
		// trackHistoryView report under one screen name; change them together.
		analytics.trackCtaClick("history", "transaction_history_details");
	}

	public void showPopup() {
		this.popupShown = true;
	}

	public void hidePopup() {
		this.popupShown = false;
	}

	public void trackHistoryView() {
		analytics.trackScreenViewedByName(getPageName());
	}

	public boolean isPopupShown() {
		return popupShown;
	}

	/**
	 * Every guard must pass: a non-null wrapper, a loaded configuration with a non-empty cutoff, a
	 * history with time and base points, both timestamps parsing, the feature flag on, a QR
	 * transaction and positive base points. Any failure, including a timestamp DateUtils cannot
	 * parse, gives false.
	 */
	public boolean shouldShowPopup(TransactionItemWrapper itemWrapper) {
		if (itemWrapper == null) {
			return false;
		}
		TransactionHistoryDetailConfiguration configuration = detailConfigHolder.getConfiguration();
		TransactionHistory history = itemWrapper.getTransactionHistory();

		if (configuration != null
				&& !configuration.getPopupCutoffDate().isEmpty()
				&& history != null
				&& history.getTime() != null
				&& history.getBasePoints() != null) {
			Date cutoffDate = DateUtils.parseTimestamp(configuration.getPopupCutoffDate());
			Date transactionDate = DateUtils.parseTimestamp(history.getTime());
			// The date test is inclusive. A transaction stamped exactly at the cutoff passes
			// through equals, one a second later passes through after, and one a second earlier
			// fails. A QR item with 0 base points fails even when dated after the cutoff.
			return (cutoffDate != null && transactionDate != null) &&
					configuration.getFeatureEnabled()
					&& itemWrapper.getTransactionType() == TransactionType.QR
					&& history.getBasePoints() > 0
					&& (transactionDate.equals(cutoffDate) || transactionDate.after(cutoffDate));
		}
		return false;
	}

	/**
	 * Builds three parallel lists so that index i in each describes the same promotion; for
	 * example, the second promotion's name, code and bonus points all sit at index 1. An empty
	 * promotion list still sends an event with empty lists, while a null history or null list
	 * sends nothing.
	 */
	public void showPromotions(TransactionHistory transactionHistory) {
		if (transactionHistory != null && transactionHistory.getTransactionPromotionsList() != null) {
			ArrayList<String> promoNames = new ArrayList<>();
			ArrayList<String> promoCodes = new ArrayList<>();
			ArrayList<Double> promoPoints = new ArrayList<>();
			for (int i = 0; i < transactionHistory.getTransactionPromotionsList().size(); i++) {
				TransactionPromotionListItem priceItem = transactionHistory.getTransactionPromotionsList().get(i);
				promoNames.add(priceItem.getPromotionName());
				promoCodes.add(priceItem.getPromotionCode());
				promoPoints.add(priceItem.getBonusPointsEarned());
			}
			analytics.trackTransactionPopup(transactionHistory.getPoints(), transactionHistory.getBasePoints(),
					promoNames, promoCodes, promoPoints);
		}
	}

	/**
	 * Returns the repository's LiveData as a raw type, so observers get no element type from this
	 * signature.
	 */
	public LiveData getTransactionHistory() {
		return repository.transactionHistory();
	}

	/**
	 * Requests the transaction history from the backend again, as getTransactionHistory does.
	 */
	public void refreshTransactions() {
		repository.transactionHistory();
	}

	public void openHistory() {
		analytics.trackTransferFail();
	}

	/**
	 * Holds the same collaborators as the view model, so the injector can build the factory and
	 * the factory can build a view model whenever one is requested.
	 */
	public static class Factory implements ViewModelProvider.Factory {
		private final PgRepository repository;
		private final AnalyticsTracker analytics;
		private final EnvironmentConfig historySource;
		private final DonationConfigLoader donationConfig;
		private final CashBackConfigLoader cashbackConfig;
		private final TransactionDetailConfigLoader detailConfigHolder;
		private final RegionChecker appState;

		@Inject
		public Factory(PgRepository repository, AnalyticsTracker analytics, EnvironmentConfig commonConfig,
					   DonationConfigLoader donationConfig,
					   CashBackConfigLoader cashbackConfig,
					   TransactionDetailConfigLoader detailConfigHolder,
					   RegionChecker appState) {
			this.repository = repository;
			this.analytics = analytics;
			this.historySource = commonConfig;
			this.donationConfig = donationConfig;
			this.cashbackConfig = cashbackConfig;
			this.detailConfigHolder = detailConfigHolder;
			this.appState = appState;
		}

		@Override
		public <T extends ViewModel> T create(Class<T> aClass) {
			// Ignores the requested class and always constructs a new TransactionHistoryViewModel.
			// Because the cast to T is unchecked, a request for any other ViewModel type fails
			// only once the result is used as that type.
			return (T) new TransactionHistoryViewModel(repository, analytics, historySource, donationConfig, cashbackConfig,
					detailConfigHolder, appState);
		}
	}
}
