/*
 * Shows the outcome of a receipt scan. onCreateView inflates one of two layouts, chosen from the
 * ARG_IS_SUCCESS argument and the welcome-receipt flag, then binds views and attaches the flaw
 * pager. onViewCreated stores the success flag in the scanning view model. It then fills either
 * the success view, with points and translated texts, or the error view, with translated keys and
 * a pager of receipt flaws with page tabs. Button handlers branch on
 * sharedViewModel.isTwoFactorEnabled() and on the scan result. Depending on the branch they
 * refresh the host, resume scanning, reset progress or open transaction history. Many bound views
 * are optional, so differences between the layouts appear as null checks.
 */
package com.evriren.pgapp.pgapplication.ui.receiptscanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.evriren.pgapp.common.utilities.StringUtils;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.evriren.pgapp.pgapplication.ui.home.feed.PampersProductSectionFragment;
import com.evriren.pgapp.pgapplication.ui.home.feed.RewardProgressBaseFragment;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.ReceiptFlaw;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.receipt.FlawListAdapter;
import com.evriren.pgapp.pgapplication.utilities.extensions.ViewExtensions;
import com.evriren.pgapp.pgapplication.viewmodels.TransactionHistoryViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pg.clubpampers.android.pl.R;

import java.util.List;

import javax.inject.Inject;

public class ReceiptScanningResultFragment extends BaseReceiptScanningFragment {
    @BindView(R.id.receiptScanResultBackground)
    ImageView background;

    @BindView(R.id.receiptScanResultImage)
    ImageView image;

    @BindView(R.id.receiptScanResultTitle)
    TextView title;

    @BindView(R.id.receiptScanResultPoints)
    TextView points;

    @BindView(R.id.receiptScanResultCoin)
    ImageView coin;

    @BindView(R.id.receiptScanResultDescription)
    TextView description;

    @BindView(R.id.receiptScanResultPrimaryButton)
    Button primaryButton;

    @BindView(R.id.receiptScanResultSecondaryButton)
    Button secondaryButton;

    @BindView(R.id.receiptScanResultSuccessBackground)
    View successBackground;

    @BindView(R.id.scanErrorBodyContainer)
    View scanErrorBodyContainer;

    @BindView(R.id.flawsViewPager)
    ViewPager2 flawsViewPager;

    @BindView(R.id.flawsTabLayout)
    TabLayout flawsTabLayout;

    @BindView(R.id.flawsTabLayoutContainer)
    View flawsTabLayoutContainer;

    @BindView(R.id.pampersProductSection)
    View pampersProductSection;

    /**
     * Injected factory used in onViewCreated to obtain the fragment-scoped
     * TransactionHistoryViewModel.
     */
    @Inject
    TransactionHistoryViewModel.Factory viewModelFactory;

    /**
     * Used only on the error path of the secondary button, to refresh transactions before opening
     * history.
     */
    private TransactionHistoryViewModel transactionHistoryViewModel;
    /**
     * Created with the fragment, so the same adapter is reattached by setupFlawsPager if the view
     * is recreated.
     */
    private FlawListAdapter flawsAdapter = new FlawListAdapter();
    /**
     * Registered in setupFlawsPager and unregistered in onDestroyView. For each page the user
     * lands on, it tracks the flaw at that position. A null flaw skips tracking.
     */
    private ViewPager2.OnPageChangeCallback flawsPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            ReceiptFlaw flaw = flawsAdapter.getFlaw(position);

            if (flaw != null) {
                viewModel.trackTransactionHistoryItem(flaw);
            }
        }
    };

    /**
     * The close icon does what the success-path primary button does, without its click tracking:
     * it passes the two-factor flag to onPermissionResult.
     */
    private void onCloseClicked(View clickedView) {
        boolean firstResult = sharedViewModel.isTwoFactorEnabled();
        onPermissionResult(firstResult);
    }

    // Tabs only mark the pages; they need no text or icon.
    private static void configureTab(TabLayout.Tab tab, int position) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup group, Bundle savedInstanceState) {
        // The layout has to be inflated and bound first, because setupCloseButton and
        // setupFlawsPager read the bound views.
        View view = layoutInflater.inflate(getLayoutResId(), group, false);
        ButterKnife.bind(this, view);

        setupCloseButton(view);
        setupFlawsPager();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment through ViewModelProvider(this, ...), so it lives as long as the
        // fragment.
        transactionHistoryViewModel = new ViewModelProvider(this, viewModelFactory).get(TransactionHistoryViewModel.class);

        // Without arguments, the view model keeps whatever success state it already held, and no
        // popup is tracked.
        Bundle args = getArguments();
        if (args != null) {
            boolean isSuccess = args.getBoolean("ARG_IS_SUCCESS");
            viewModel.setReceiptScanSucceeded(isSuccess);
            // The result popup is tracked only when the screen was not reached from a deep link.
            if (viewModel.isNotFromDeepLink()) {
                viewModel.trackScanResultPopup(isSuccess);
            }
        }

        if (viewModel.isReceiptScanSuccessful()) showScanSuccess();
        else showScanError();

        // Boolean.TRUE.equals treats a null availability as false. The product section is shown
        // only when this layout actually contains its container.
        if (Boolean.TRUE.equals(viewModel.isRewardProgressAvailable()) && pampersProductSection != null) {
            viewModel.setWelcomeReceipt(true);
            showProductSection();
        }
    }

    private void setupCloseButton(View view) {
        // Looked up directly because not every layout has a close icon; without one, no listener
        // is set.
        AppCompatImageView closeButton = view.findViewById(R.id.closeImageView);
        if (closeButton != null) {
            closeButton.setOnClickListener(closedView -> onCloseClicked(closedView));
        }
    }

    /**
     * Decision table. Success: track the click, then call onPermissionResult(flag). Error with the
     * flag true: refreshHost. Error with the invalid-channel welcome title (case ignored) and a
     * permitted rescan: resumeScanning. Any other error: resetProgress. Example: an error, the
     * flag false, a matching title, but canRescanWelcomeReceipt false, ends in resetProgress.
     */
    @OnClick
    void onPrimaryButtonClick() {
        boolean firstResult = sharedViewModel.isTwoFactorEnabled();
        if (viewModel.isReceiptScanSuccessful()) {
            viewModel.trackSuccessPrimaryButtonClick(firstResult);
            onPermissionResult(firstResult);
        } else {
            viewModel.trackErrorPrimaryButtonClick(firstResult);
            if (firstResult) {
                refreshHost();
            } else if (viewModel.getFirstTransactionTitle().equalsIgnoreCase("receipt_scan_welcome_receipt_invalid_channel_type_title") && sharedViewModel.canRescanWelcomeReceipt()) {
                resumeScanning();
            } else {
                resetProgress();
            }
        }
    }

    /**
     * Optional because the help text exists only in some layouts. It acts only when the two-factor
     * flag is true and does nothing otherwise.
     */
    @Optional
    @OnClick
    void onHelpMeTakeGoodPhotoClickableTextClicked() {
        boolean firstResult = sharedViewModel.isTwoFactorEnabled();
        if (firstResult) {
            refreshHost();
        }
    }

    /**
     * Success: refreshHost if the flag is true, otherwise resetProgress. Error: refreshHost if the
     * flag is true. Otherwise transactions are refreshed and then the history deep link opens in
     * HomeActivity.
     */
    @OnClick
    void onSecondaryButtonClick() {
        boolean firstResult = sharedViewModel.isTwoFactorEnabled();

        if (viewModel.isReceiptScanSuccessful()) {
            viewModel.trackSuccessSecondaryButtonClick(firstResult);
            if (firstResult) {
                refreshHost();
            } else {
                resetProgress();
            }
        } else {
            viewModel.trackErrorSecondaryButtonClick(firstResult);
            if (firstResult) {
                refreshHost();
            } else {
                transactionHistoryViewModel.refreshTransactions();
                HomeActivity.startFromDeepLink(getHostActivity(), "rewardsappnotif://generic?screentoopen=history", false, false, deepLinkHandler);
            }
        }

    }

    /**
     * background, successBackground and image are optional views and are null-checked, while coin
     * and points are required. The description replaces [USER_POINTS] with StringUtils.formatInt
     * of the available points, while the points view shows the earned points.
     */
    private void showScanSuccess() {
        if (background != null) background.setVisibility(View.VISIBLE);
        coin.setVisibility(View.VISIBLE);
        if (successBackground != null) successBackground.setVisibility(View.VISIBLE);
        points.setVisibility(View.VISIBLE);

        if (image != null) {
            // success illustration drawable
            image.setImageResource(2131231583);
        }

        title.setText(getTranslatedText("receipt_validation_in_app_popup_scan_success_title"));
        points.setText(String.valueOf(viewModel.getEarnedPoints()));
        description.setText(getTranslatedText("receipt_validation_in_app_popup_scan_success_message").replace("[USER_POINTS]", StringUtils.formatInt(viewModel.getAvailablePoints())));
        primaryButton.setText(getTranslatedText("receipt_validation_in_app_popup_scan_success_primary_button"));
        secondaryButton.setText(getTranslatedText("receipt_validation_in_app_popup_scan_success_secondary_button"));
    }

    /**
     * Hides the success-only views. The later steps fill the title, description and buttons
     * according to the error kind.
     */
    private void showScanError() {
        if (background != null) background.setVisibility(View.GONE);
        coin.setVisibility(View.GONE);
        if (successBackground != null) {
            successBackground.setVisibility(View.GONE);
            points.setVisibility(View.GONE);
        }

        if (image != null) {
            // error illustration drawable
            image.setImageResource(2131231581);
        }

        // The description stays hidden unless limitFlags holds at least one true value after
        // applyLimitReached.
        description.setVisibility(View.GONE);
        // For the invalid-channel welcome receipt, only the primary button text changes. The
        // description stays hidden, and the title keeps its layout text unless showFlaws replaces
        // it.
        if (viewModel.getFirstTransactionTitle().equalsIgnoreCase("receipt_scan_welcome_receipt_invalid_channel_type_title")) {
            primaryButton.setText(getTranslatedText("receipt_validation_in_app_popup_welcome_receipt_scan_failed_primary_button"));
        } else {
            // Translation keys are built from the view model's first transaction title and
            // description by the inherited key builders.
            String massageKey = buildTitleKey(viewModel.getFirstTransactionTitle());
            title.setText(getTranslatedText(massageKey));
            description.setText(getTranslatedText(buildMessageKey(viewModel.getFirstTransactionDescription())));
            // Receives the same built title key plus the first error data; limitFlags is read
            // right after it runs.
            applyLimitReached(buildTitleKey(viewModel.getFirstTransactionTitle()), viewModel.getFirstErrorData());

            if (limitFlags.containsValue(true)) {
                description.setVisibility(View.VISIBLE);
            }
            primaryButton.setText(getTranslatedText("receipt_validation_in_app_popup_scan_failed_primary_button"));
        }
        secondaryButton.setText(getTranslatedText("receipt_validation_in_app_popup_scan_failed_secondary_button"));

        scanErrorBodyContainer.setVisibility(View.VISIBLE);
        // Runs last so that, when flaws exist, updateTitle replaces the title set above.
        showFlaws();
    }

    private void showFlaws() {
        List<ReceiptFlaw> flaws = viewModel.getTransactionItems();

        // A null or empty flaw list leaves the pager empty, attaches no tabs and keeps the current
        // title.
        if (flaws == null || flaws.isEmpty()) {
            return;
        }

        flawsAdapter.setFlaws(flaws);

        // The mediator creates one tab per pager page; configureTab leaves each tab blank.
        new TabLayoutMediator(flawsTabLayout, flawsViewPager, (tab, position) -> configureTab(tab, position))
            .attach();

        // Example: with 1 flaw the tab row is hidden and the singular title is used; with 3 flaws
        // the tab row shows and the multiple-errors title is used.
        updateFlawsVisibility(flaws.size());
        updateTitle(flaws.size());
    }

    private void updateFlawsVisibility(int numberOfFlaws) {
        if (flawsTabLayoutContainer == null) return;

        if (numberOfFlaws == 1) {
            flawsTabLayoutContainer.setVisibility(View.GONE);
        } else {
            flawsTabLayoutContainer.setVisibility(View.VISIBLE);
        }
    }

    private void updateTitle(int numberOfFlaws) {
        if (title == null) return;

        if (numberOfFlaws == 1) {
            title.setText(getTranslatedText("receipt_validation_in_app_popup_scan_failed_title"));
        } else {
            title.setText(getTranslatedText("receipt_validation_in_app_popup_scan_failed_multiple_errors_title"));
        }
    }

    private void setupFlawsPager() {
        // When a layout has no pager, neither the page callback nor the adapter is attached.
        if (flawsViewPager == null) return;
        flawsViewPager.registerOnPageChangeCallback(flawsPageCallback);
        flawsViewPager.setAdapter(flawsAdapter);
    }

    /**
     * The thank-you layout is used only when ARG_IS_SUCCESS is true and the view model reports a
     * welcome receipt. Missing arguments, a false flag, or a true flag without a welcome receipt
     * all give the standard result layout.
     */
    private int getLayoutResId() {
        Bundle args = getArguments();
        if (args != null && args.getBoolean("ARG_IS_SUCCESS")) {
            if (viewModel.isWelcomeReceipt()) {
                return R.layout.receipt_scanning_thankyou_fragment;
            }
        }
        return R.layout.receipt_scanning_result_fragment;
    }

    private void showProductSection() {
        // Puts a product section fragment with the RECEIPT_SCAN tracker type into the container.
        getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.pampersProductSection, PampersProductSectionFragment.create(RewardProgressBaseFragment.TrackerType.RECEIPT_SCAN))
            .commit();

        observeProductVisibility();
    }

    private void observeProductVisibility() {
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed; each
        // emitted value is cast to Boolean.
        getUserManager().getFeedItems(viewModel.getAvailablePoints()).observe(getViewLifecycleOwner(), show -> updateProductSection((Boolean) show));
    }

    private void updateProductSection(Boolean show) {
        // Only an explicit false hides the section. True or null leave it as it is, and nothing
        // here shows it again.
        if (Boolean.FALSE.equals(show)) {
            ViewExtensions.hide(pampersProductSection);
        }
    }

    @Override
    public void onDestroyView() {
        // The pager is optional, so its callback is unregistered only when the pager exists; this
        // happens before the base teardown.
        if (flawsViewPager != null) {
            flawsViewPager.unregisterOnPageChangeCallback(flawsPageCallback);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is tracked on every resume, not only on the first display.
        viewModel.trackScreenView(this);
    }

    @Override
    public String getTitle3() {
        return viewModel.getScreenName(this);
    }
}
