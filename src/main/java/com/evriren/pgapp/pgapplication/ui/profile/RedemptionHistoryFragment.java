/*
 * Shows the user's past redemptions in a list and handles taps on an entry: a URL code is opened
 * as a link, and any other code is shown in a dialog with a copy button. When the view is created,
 * the fragment subscribes to the history request and to two view-model streams: the mediator
 * stream, which reports errors, and the cached history list. A successful response fills the
 * adapter and stores the list back in the view model. If any entry is a new non-empty coupon, the
 * response also triggers an order update. Stopping or refreshing clears the cached history and the
 * call counter and drops the error observer; a refresh then subscribes again.
 */
package com.evriren.pgapp.pgapplication.ui.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.models.RedemptionHistory;
import com.evriren.pgapp.api.responses.RedemptionHistoryResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.common.RewardPointHeaderFragment;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.viewmodels.RedemptionViewModel;
import com.pg.clubpampers.android.pl.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RedemptionHistoryFragment extends RewardPointHeaderFragment {

    /**
     * Used in onCreate to build the view model, so it has to be injected before that call.
     */
    @Inject
    RedemptionViewModel.RedemptionViewModelFactory viewModelFactory;

    /**
     * Injected list adapter; setupViews subscribes to its click and progress streams, and its
     * items are replaced on each non-empty load.
     */
    @Inject
    RedemptionHistoryAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView redemptionHistoryRecyclerView;

    @BindView(R.id.showMeGoodiesBtn)
    TranslationButton showMeGoodiesBtn;

    /**
     * Created in onCreate; the view and lifecycle callbacks below all read it, so none of them may
     * run before onCreate.
     */
    private RedemptionViewModel viewModel;

    /**
     * Factory that flags the new fragment through setHomeInstance(true) before returning it.
     */
    public static RedemptionHistoryFragment newInstance() {
        final RedemptionHistoryFragment fragment = new RedemptionHistoryFragment();
        fragment.setHomeInstance(true);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.redemption_history_fragment, container, false);
        // Binding has to come before setupViews, which uses the bound RecyclerView.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        // Click events arrive untyped and are cast to RedemptionHistory. Explicit no-op error
        // handlers keep RxJava from reporting an unhandled error, and each subscription is handed
        // to addDisposable.
        addDisposable(adapter.observeCouponClicks().subscribe(redemptionHistory -> onHistoryItemClicked((RedemptionHistory) redemptionHistory), RedemptionHistoryFragment::ignoreClickError));
        addDisposable(adapter.observeProgressChanges().subscribe(it -> onPointsChanged((Integer) it), RedemptionHistoryFragment::ignoreErrorSilently));
        // The display flags come from the view model, which onCreate has already created by the
        // time onCreateView runs.
        adapter.setDisplayFlags(viewModel.isHistoryScannedCodeEnabled(), viewModel.showCouponInfo());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The list's own size does not depend on its content, so RecyclerView can skip
        // re-measuring itself when the items change.
        redemptionHistoryRecyclerView.setHasFixedSize(true);
        redemptionHistoryRecyclerView.setLayoutManager(layoutManager);
        redemptionHistoryRecyclerView.setAdapter(adapter);
    }

    /**
     * Forwards the progress value emitted by the adapter to the view model unchanged.
     */
    private void onPointsChanged(final int points) {
        viewModel.setProgressPercent(points);
    }

    private static void ignoreErrorSilently(Throwable throwable) {
    }

    private static void ignoreClickError(Throwable throwable) {
    }

    /**
     * A code flagged as a URL is opened as a link; any other code is shown in a dialog so it can
     * be copied. Each branch first records its own tracking event with the current screen name.
     */
    private void onHistoryItemClicked(RedemptionHistory redemptionHistory) {
        if (redemptionHistory.isCodeUrl()) {
            viewModel.trackCopyCode(getTitle3());
            openLink(redemptionHistory.getCode());
        } else {
            viewModel.trackCouponCode(getTitle3());
            showCouponCodeDialog(redemptionHistory.getCode());
        }
    }

    private void showCouponCodeDialog(String couponCode) {
        // The click can arrive after the fragment is detached, when there is no host to build a
        // dialog on, so the method returns without showing anything.
        if (getHostActivity() == null || !isAdded()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle(getTranslatedText("redemption_history_soft_reward_copy_coupon_code_popup_title"))
                .setMessage(couponCode)
                .setPositiveButton(getTranslatedText("redemption_history_soft_reward_copy_coupon_code_popup_cta_title"), (dialog, which) -> copyCouponCode(couponCode, dialog, which))
                .setCancelable(true)
                .show();
    }

    @OnClick(R.id.showMeGoodiesBtn)
    void onShowMeGoodiesBtnClick() {
        if (getHostActivity() instanceof HomeActivity) {
            ((HomeActivity) getHostActivity()).openRewardsCatalog();
        }
    }

    private void copyCouponCode(final String couponCode, DialogInterface dialog, int which) {
        // The dialog and button arguments exist only to match the click listener's shape; only the
        // code is copied, through the application context.
        ViewUtils.copyToClipboard(getHostActivity().getApplicationContext(), "coupon_code", couponCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it survives the fragment's configuration
        // changes but not its removal.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(RedemptionViewModel.class);
    }

    /**
     * After a refresh, the cached history and call count are reset, then the order fetch and the
     * error observer are subscribed again.
     */
    @Override
    protected void onRefreshComplete() {
        loadData();
        observeOrders();
        // loadData removed the error observer, so it is attached again here; without this, errors
        // after a refresh would not reach handleOrdersError.
        viewModel.getMediatorLiveData().observe(getViewLifecycleOwner(), apiResponse -> handleOrdersError((ApiResponse<RedemptionHistoryResponse>) apiResponse));
    }

    @Override
    protected String getHeaderScreenName() {
        return getTranslatedText("profile_redemption_history_screen_title");
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is recorded every time the fragment resumes, not only when it is first
        // shown.
        viewModel.trackScreenView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop clears the cached history and the call count and removes the error observer
        // tied to this view.
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The goodies button is hidden unless the view model reports the market as decommissioned.
        if (!viewModel.isMarketDecommissioned()) {
            showMeGoodiesBtn.setVisibility(View.GONE);
        }
        observeOrders();
        observeViewModel();
    }

    /**
     * removeObservers with the view lifecycle owner drops every observer of the mediator stream
     * registered by this view, so the next observe starts with a single observer.
     */
    private void loadData() {
        viewModel.clearRedemptionHistory();
        viewModel.resetOrderApiCallCount();
        viewModel.getMediatorLiveData().removeObservers(getViewLifecycleOwner());
    }

    /**
     * Requests SSO and logs an event before subscribing. Each call adds an observer, tied to the
     * view lifecycle, to whatever redemptionHistory() returns.
     */
    private void observeOrders() {
        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        viewModel.redemptionHistory().observe(getViewLifecycleOwner(), apiResponse -> handleOrdersResponse((ApiResponse<RedemptionHistoryResponse>) apiResponse));
    }

    private void handleOrdersResponse(ApiResponse<RedemptionHistoryResponse> apiResponse) {
        // Only a successful response with a body counts; a null response, a failed call or null
        // data all go to the error state.
        if (apiResponse != null && apiResponse.isSuccessful() && apiResponse.data != null) {
            showOrders(apiResponse.data.getOrders());
            observeNewCoupon(apiResponse.data.getOrders());
        } else {
            showErrorState(apiResponse);
        }
    }

    /**
     * The update call is made at most once per response, however many new coupons the list holds,
     * and its Boolean result is ignored.
     */
    private void observeNewCoupon(List<RedemptionHistory> redemptionHistoryList) {
        if (hasNewCoupon(redemptionHistoryList)) {
            viewModel.updateOrder().observe(getViewLifecycleOwner(), RedemptionHistoryFragment::ignoreFlag);
        }
    }

    private static void ignoreFlag(Boolean aBoolean) {
    }

    /**
     * Returns true at the first entry whose reward is new, is a coupon and has a code. isCoupon
     * goes through Boolean.TRUE.equals, so a null flag counts as not a coupon. Example: [old
     * coupon with code, new coupon with empty code] returns false.
     */
    private boolean hasNewCoupon(List<RedemptionHistory> redemptionHistories) {
        if (redemptionHistories == null || redemptionHistories.isEmpty()) {
            return false;
        }

        for (int i = 0; i < redemptionHistories.size(); i++) {
            RedemptionHistory history = redemptionHistories.get(i);
            if (history.getReward().isNew() && Boolean.TRUE.equals(history.getReward().isCoupon())
                    && !history.isCodeNullOrEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void showOrders(List<RedemptionHistory> data) {
        // The host screen is closed before the list is drawn, in both the success path and the
        // error path.
        closeHostScreen();
        showHistory(data, false);
    }

    private void showErrorState(ApiResponse<RedemptionHistoryResponse> apiResponse) {
        closeHostScreen();
        handleApiError(getTitle3(), apiResponse);
    }

    private void observeViewModel() {
        // The cached history arrives untyped and is cast to ArrayList before being shown.
        viewModel.getMediatorLiveData().observe(getViewLifecycleOwner(), apiResponse -> handleOrdersError((ApiResponse<RedemptionHistoryResponse>) apiResponse));
        viewModel.getRedemptionHistoryLiveData().observe(getViewLifecycleOwner(), redemptionHistories -> onHistoryLoaded((ArrayList<RedemptionHistory>) redemptionHistories));
    }

    private void onHistoryLoaded(ArrayList<RedemptionHistory> redemptionHistories) {
        showHistory(redemptionHistories, true);
    }

    private void handleOrdersError(ApiResponse<RedemptionHistoryResponse> apiResponse) {
        if (apiResponse == null || !apiResponse.isSuccessful() || apiResponse.data == null) {
            // The error message is shown only once the order call count is no longer below its
            // maximum; earlier failures are not reported here.
            if (!viewModel.isBelowOrderApiMaxLimit()) {
                handleErrorWithMessage(getTitle3(), apiResponse, "");
            }
        }
    }

    /**
     * A null or empty list hides the RecyclerView and leaves the view model's stored list
     * untouched. Otherwise the list is stored, shown and handed to the adapter. canLog is true
     * only on the cached-history path, whose observer is then removed so that list is applied
     * once.
     */
    private void showHistory(List<RedemptionHistory> data, boolean canLog) {
        if (data == null || data.isEmpty()) {
            redemptionHistoryRecyclerView.setVisibility(View.GONE);
        } else {
            viewModel.setRedemptionHistory(data);
            redemptionHistoryRecyclerView.setVisibility(View.VISIBLE);
            updateAdapter(data);
            if (canLog) {
                viewModel.getRedemptionHistoryLiveData().removeObservers(getViewLifecycleOwner());
            }
        }
    }

    private void updateAdapter(List<RedemptionHistory> data) {
        adapter.updateItems(data);
    }
}
