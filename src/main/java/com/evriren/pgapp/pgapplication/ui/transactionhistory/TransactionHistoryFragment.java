/*
 * Screen that loads the user's transaction history from TransactionHistoryViewModel, groups it
 * into titled sections and shows it in a sectioned list. On view creation it gets the
 * activity-scoped view model and observes the history LiveData. Each successful response builds a
 * fresh adapter, subscribes to its throttled click events and may replay the first item as if
 * tapped. A tap opens the receipt detail screen, goes back to the cash-back redeem flow, or shows
 * a point detail dialog, depending on receipt status, type and view-model flags. Refresh
 * completion, and onResume while the popup flag is set, observe the model again.
 */
package com.evriren.pgapp.pgapplication.ui.transactionhistory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evriren.pgapp.api.models.TransactionHistory;
import com.evriren.pgapp.api.responses.TransactionHistoryResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.cashback.CashBackActivity;
import com.evriren.pgapp.pgapplication.ui.common.dialog.TransactionHistoryDetailPointDialog;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.home.HomeControllerFragment;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryAdapter.Section;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryDetailActivity;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptHistoryItemCache;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.ReceiptStatus;
import com.evriren.pgapp.pgapplication.utilities.extensions.ListExtensionsKt;
import com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TransactionHistoryFragment extends HomeControllerFragment {

    /**
     * Obtained from the host activity's ViewModelProvider, so it shares that activity's scope.
     */
    private TransactionHistoryViewModel historyViewModel;

    @BindView(R.id.rvTransactionHistory)
    RecyclerView mTransactionHistoryRv;

    @Inject
    TransactionItemMapper presenter;

    @Inject
    TransactionHistoryViewModel.Factory historyViewModelFactory;

    /**
     * First history item, kept while the popup flag is set and replayed through
     * handleTransactionClick with wasReplayed true.
     */
    private TransactionItemWrapper pendingHistory;

    public static TransactionHistoryFragment newInstance() {
        TransactionHistoryFragment fragment = new TransactionHistoryFragment();
        fragment.setHomeInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.transaction_history_fragment, container, false);
        ButterKnife.bind(this, fragmentView);
        // Only the layout manager is set here; the adapter is attached once data arrives in
        // showTransactions.
        setupRecyclerView();
        return fragmentView;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mTransactionHistoryRv.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip relayout.
        mTransactionHistoryRv.setHasFixedSize(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracks a view event on every resume, including the first one.
        historyViewModel.trackHistoryView();

        // Observes again only while the popup flag is set, which lets cacheHistory replay the
        // first item from the new response.
        if (historyViewModel.isPopupShown()) {
            observeViewModel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        // The view model is keyed to the activity, not the fragment.
        if (activity != null) {
            // Get instance of VM
            historyViewModel = new ViewModelProvider(activity, historyViewModelFactory).get(TransactionHistoryViewModel.class);
        }

        // Must follow view model creation, because observing reads historyViewModel.
        observeViewModel();
        disableCashAndPointsClick();
    }

    /**
     * Requests SSO and logs the screen event under the page name from getTitle3, then observes the
     * history LiveData.
     */
    private void observeViewModel() {
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());

        // With the fragment as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is removed when it is destroyed.
        historyViewModel.getTransactionHistory().observe(this, response -> handleApiResponse((ApiResponse) response));
    }

    /**
     * Shows the transactions of a successful response, otherwise the error.
     */
    private void handleApiResponse(ApiResponse response) {
        // A successful status with null data is treated as an error.
        if (response.isSuccessful() && response.data != null) {
            showTransactions((TransactionHistoryResponse) response.data);
        } else {
            showError(response);
        }
    }

    /**
     * Shows user's transaction history.
     */
    private void showTransactions(TransactionHistoryResponse value) {
        // The profile result itself is ignored; every emission calls closeHostScreen through
        // onProfileUpdated.
        viewModel.fetchCurrentProfile().observe(this, this::onProfileUpdated);

        List<Section> sections = buildSections(value);
        // A new adapter is built for each response, so its flags and click subject start fresh.
        TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(sections, presenter);
        // hidePoints follows the cash history screen check and hideCashBack the other cash history
        // check, both from the shared view model.
        adapter.setHidePoints(viewModel.isCashHistoryScreen());
        adapter.setHideCashBack(viewModel.isPampersCashHistoryScreen());
        // throttleFirst passes the first tap and drops the rest within 500 ms. For example, taps
        // at 0, 200 and 600 ms yield clicks at 0 and 600 ms.
        addDisposable(adapter
                .getClickEvents()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> onHistoryClicked(o), TransactionHistoryFragment::onClickError));
        mTransactionHistoryRv.setAdapter(adapter);
        // Runs after the adapter is attached, so a replayed item opens over the visible list.
        cacheHistory(value);
    }

    /**
     * Catches runtime failures from navigation or dialogs inside onNext. Such an exception
     * reaching RxJava would end the click subscription, and later taps would be lost.
     */
    private void onHistoryClicked(TransactionHistory historyItem) {
        try {
            handleTransactionClick(historyItem, false);
        } catch (RuntimeException e) {
            onClickError(e);
        }
    }

    private void cacheHistory(TransactionHistoryResponse response) {
        if (!historyViewModel.isPopupShown()) {
            return;
        }

        // A null first item leaves nothing to replay.
        TransactionHistory historyItem = historyViewModel.getFirstHistoryItem(response);
        if (historyItem == null) {
            return;
        }

        pendingHistory = new TransactionItemWrapper(historyItem);
        replayCachedHistory();
    }

    /**
     * Items with images and a receipt status other than PROCESSING open the receipt detail screen.
     * With cash-back enabled, CASH_BACK_REDEEM or AUTO_CASH_BACK_REDEEM items whose status matches
     * DENIED, ignoring case, navigate back. All other items show the dialog when the view model
     * asks for it. Failing that, the dialog also shows for a non-replayed CODE_APPROVED item with
     * base points above zero, while the feature is inactive and detail is enabled.
     */
    private void handleTransactionClick(TransactionHistory historyItem, boolean wasReplayed) {
        TransactionItemWrapper item = new TransactionItemWrapper(historyItem);

        if (historyItem.getImages() != null &&
                item.getReceiptStatus() != null &&
                item.getReceiptStatus() != ReceiptStatus.PROCESSING) {

            // The item is passed through a singleton cache rather than the intent, so it must be
            // set before the activity starts.
            ReceiptHistoryItemCache.getInstance().setReceiptHistoryItem(item);
            ReceiptHistoryDetailActivity.start(getActivity());
        } else if (historyViewModel.isCashbackEnabled() && (item.getTransactionType() == TransactionType.CASH_BACK_REDEEM || item.getTransactionType() == TransactionType.AUTO_CASH_BACK_REDEEM)
                && item.getTransactionHistory().getStatus().equalsIgnoreCase(ApprovalStatus.DENIED.getValue())) {
            navigateBack();
        } else {
            if (historyViewModel.shouldShowPopup(item)) {
                showTransactionDialog(historyItem);
            } else if (!wasReplayed && !historyViewModel.isFeatureActive() && historyViewModel.isDetailFeatureEnabled() && item.getTransactionType() == TransactionType.CODE_APPROVED && historyItem.getBasePoints() != null && historyItem.getBasePoints() > 0.0) {
                // For example, a tapped CODE_APPROVED item with base points 5.0, the feature
                // inactive and detail enabled opens the dialog, but the same item replayed from
                // cacheHistory does not.
                showTransactionDialog(historyItem);
            }
        }
    }

    private void replayCachedHistory() {
        if (pendingHistory == null) {
            return;
        }
        // hidePopup is called before the pending item is replayed as a tap with wasReplayed true.
        historyViewModel.hidePopup();
        handleTransactionClick(pendingHistory.getTransactionHistory(), true);
    }

    /**
     * Only logs the error. Once an error reaches the click stream it stops emitting, which
     * onHistoryClicked prevents for runtime exceptions.
     */
    private static void onClickError(Throwable throwable) {
        Log.e("TransactionHistoryFragment", "Failed to handle transaction history click", throwable);
    }

    private void onProfileUpdated(ProfileResult profileResult) {
        closeHostScreen();
    }

    /**
     * Closes the host screen first, then hands the page name and response to the shared error
     * handler.
     */
    private void showError(ApiResponse response) {
        closeHostScreen();

        handleApiError(getTitle3(), response);
    }

    /**
     * One section per transaction group, in response order. buildHistoryItems drops items whose
     * wrapper has a null type, so a section can end up with no rows yet still show its header.
     */
    private List<Section> buildSections(TransactionHistoryResponse data) {
        List<Section> sections = new ArrayList<>();

        for (TransactionHistoryResponse.Transaction item : data.getTransactions()) {
            List<TransactionItemWrapper> historyItems = buildHistoryItems(item);
            sections.add(new Section(historyItems, item.getTitle()));
        }
        // Update accessibility text
        updateAccessibilityDescription(sections);

        return sections;
    }

    private void updateAccessibilityDescription(List<Section> sections) {
        // Only an empty section list sets a description. Header-only sections count as elements,
        // so they leave the previous description unchanged.
        if (!ListExtensionsKt.hasElements(sections)) {
            mTransactionHistoryRv.setContentDescription(getTranslatedText2("axe_transaction_history_no_transactions_items"));
        }
    }

    private void showTransactionDialog(TransactionHistory historyItem) {
        // Skipped while the fragment is not added, because getChildFragmentManager needs an
        // attached host.
        if (isAdded()) {
            historyViewModel.openTransactionDetails();
            // Launch detail dialog
            TransactionHistoryDetailPointDialog detailPointEarnedDialog = new TransactionHistoryDetailPointDialog();
            detailPointEarnedDialog.setTransactionHistory(historyItem);
            // showNow commits synchronously, so the dialog is added before this returns.
            detailPointEarnedDialog.showNow(getChildFragmentManager(), "Transaction History Dialog");
        }
    }

    private List<TransactionItemWrapper> buildHistoryItems(TransactionHistoryResponse.Transaction data) {
        List<TransactionItemWrapper> historyItems = new ArrayList<>();

        for (TransactionHistory item : data.getItems()) {
            TransactionItemWrapper historyItem = new TransactionItemWrapper(item);

            if (historyItem.getTransactionType() != null) {
                historyItems.add(historyItem);
            }
        }

        return historyItems;
    }

    @Override
    protected String getHeaderScreenName() {
        return getTranslatedText2("transaction_history_screen_title");
    }

    @Override
    public String getTitle3() {
        // Reads historyViewModel, so it must not run before onViewCreated has set it.
        return historyViewModel.getPageName();
    }

    @Override
    protected boolean shouldShowTierProgress() {
        return false;
    }

    @Override
    protected String getHeaderTitleText() {
        return getHeaderScreenName();
    }

    @Override
    protected void onRefreshComplete() {
        // A refresh re-runs the same observation path used at view creation.
        observeViewModel();
    }

    /**
     * Notifies the view model first. It then pops the back stack inside CashBackActivity or opens
     * cash-back redeem inside HomeActivity; any other host gets only the view model call.
     */
    protected void navigateBack() {
        historyViewModel.openHistory();
        if (getActivity() instanceof CashBackActivity) {
            popBackStack();
        } else if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).openCashBackRedeem();
        }
    }
}
