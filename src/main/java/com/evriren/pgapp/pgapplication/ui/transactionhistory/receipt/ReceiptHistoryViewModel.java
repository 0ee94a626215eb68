/*
 * Screen state for receipt history. It exposes the repository's receipt LiveData and maps screen
 * events to analytics calls, several of which pass the fixed label "history". The nested Factory
 * holds the injected repository and tracker and hands both to every view model it creates.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.repositories.PgRepository;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.ReceiptFlaw;
import com.pg.analytics.AnalyticsTracker;

import java.util.Map;

import javax.inject.Inject;

public class ReceiptHistoryViewModel extends ViewModel {

    private final PgRepository repository;
    private final AnalyticsTracker analytics;

    public ReceiptHistoryViewModel(PgRepository repository, AnalyticsTracker analytics) {
        this.repository = repository;
        this.analytics = analytics;
    }

    /**
     * Returns the repository's LiveData directly, so observers see whatever loadReceipt emits for
     * this id.
     */
    public LiveData getReceipt(String receiptId) {
        return repository.loadReceipt(receiptId);
    }

    public void trackScreenView() {
        analytics.trackTransactionHistoryError();
    }

    /**
     * Passes the caller's attribute map and label through unchanged, with "history" added as the
     * third argument.
     */
    public void trackEvent(Map attribute, String eventLabel) {
        analytics.trackCappingLimitReached(attribute, eventLabel, "history");
    }

    public void trackBackPressed() {
        analytics.trackHistoryApprovedEntry();
    }

    public void trackDismiss() {
        analytics.trackHistoryRejectedEntry();
    }

    /**
     * Reads the flaw's message, so receiptFlaw must not be null.
     */
    public void trackItemClick(ReceiptFlaw receiptFlaw) {
        analytics.trackScreenWithErrorFeedback(receiptFlaw.getMessage(), "history");
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final PgRepository repository;
        private final AnalyticsTracker analytics;

        @Inject
        public Factory(PgRepository repository, AnalyticsTracker analytics) {
            this.repository = repository;
            this.analytics = analytics;
        }

        /**
         * Ignores modelClass and always builds a ReceiptHistoryViewModel.
         */
        @Override
        public ViewModel create(Class modelClass) {
            return new ReceiptHistoryViewModel(repository, analytics);
        }
    }
}
