/*
 * Final screen of a cash back transfer, shared by the authentication-success,
 * existing-account-error, limit-reached and transfer-success outcomes. onActivityCreated fills the
 * title, description and main button from viewModel3, gives the main button a default
 * finish-activity click, and then observes the flow screen. updateForEvent adjusts the buttons for
 * each outcome and, for the error and success cases, replaces the main button's listener. Clicks
 * on the two extra buttons reach the @OnClick methods through the generated view binding.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.home.HomeActivity;
import com.pg.clubpampers.android.pl.R;

public class CashBackConclusionFragment extends CashBackBaseFragment {
    @BindView(R.id.cashBackConclusionButton)
    TranslationButton cashBackConclusionButton;
    @BindView(R.id.cashBackConclusionDescription)
    TranslationTextView cashBackConclusionDescription;
    @BindView(R.id.cashBackConclusionTitle)
    TranslationTextView cashBackConclusionTitle;
    @BindView(R.id.cashBackSecondaryConclusionButton)
    TranslationButton cashBackSecondaryConclusionButton;
    @BindView(R.id.cashBackTransferToPayPalButton)
    TranslationButton cashBackTransferToPayPalButton;

    /**
     * Shown only for authentication success; viewModel3 then applies its own setup to the button.
     */
    private void showPayPalTransferButton() {
        this.cashBackTransferToPayPalButton.setVisibility(View.VISIBLE);
        viewModel3.applyConnect2faTransferButton(this.cashBackTransferToPayPalButton);
    }

    public static CashBackConclusionFragment newInstance() {
        return new CashBackConclusionFragment();
    }

    /**
     * Used for transfer success, where the main button leads home instead of only finishing the
     * activity.
     */
    private void onSuccessConclusionClicked(View view) {
        openHomeScreen();
    }

    /**
     * Used for the existing-account error: the main button reopens the PayPal web view.
     */
    private void onExistingAccountConclusionClicked(View view) {
        showPayPalWebView();
    }

    private void onConclusionClicked(View view) {
        finishActivity();
    }

    /**
     * Limit reached and any other screen keep the defaults set in onActivityCreated.
     */
    private void updateForEvent(CashBackFlowScreen cashBackFlowScreen) {
        if (CashBackFlowScreen.TRANSFER_CASHBACK_EXISTING_ACCOUNT_ERROR.equals(cashBackFlowScreen)) {
            showExistingAccountError();
        } else if (CashBackFlowScreen.TRANSFER_CASHBACK_AUTHENTICATION_SUCCESS.equals(cashBackFlowScreen)) {
            showPayPalTransferButton();
        } else if (CashBackFlowScreen.TRANSFER_CASHBACK_SUCCESS.equals(cashBackFlowScreen)) {
            showSuccessButton();
        }
    }

    private void openHomeScreen() {
        // Launches home with a fixed deep link, then finishes this activity so it leaves the
        // task's back stack.
        HomeActivity.launch(getHostActivity(), "pampersclubplnotif://generic", this.deepLinkHandler);
        finishActivity();
    }

    private void showExistingAccountError() {
        this.cashBackSecondaryConclusionButton.setVisibility(View.VISIBLE);
        // Also reveals the secondary button, which finishes the activity and opens a deep link.
        this.cashBackSecondaryConclusionButton.setText(getTranslatedText2(viewModel3.getExistingAccountButtonText()));
        this.cashBackConclusionButton.setOnClickListener(view -> onExistingAccountConclusionClicked(view));
    }

    private void showSuccessButton() {
        this.cashBackConclusionButton.setOnClickListener(view -> onSuccessConclusionClicked(view));
    }

    @Override
    public String getTitle3() {
        return viewModel3.screenNameOf(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.cashBackConclusionTitle.translate(viewModel3.getSuccessTitle());
        this.cashBackConclusionDescription.translate(viewModel3.getSuccessDescription());
        this.cashBackConclusionButton.setText(getTranslatedText2(viewModel3.getSuccessButtonText()));
        // Default main-button action; updateForEvent may replace it once the flow screen emits.
        this.cashBackConclusionButton.setOnClickListener(view -> onConclusionClicked(view));
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel3.getFlowScreen().observe(getViewLifecycleOwner(),
                screen -> updateForEvent((CashBackFlowScreen) screen));
    }

    @OnClick(R.id.cashBackSecondaryConclusionButton)
    void onCashBackSecondaryConclusionButtonClicked() {
        // Finishes the activity before opening the deep link.
        finishActivity();
        openLink(getDeepLink());
    }

    @OnClick(R.id.cashBackTransferToPayPalButton)
    void onCashBackTransferToPayPalButtonClicked() {
        // Boolean.TRUE.equals treats a null pending flag as false, which leads to the tracking
        // branch.
        if (Boolean.TRUE.equals(viewModel3.isLinkTransferPending())) {
            onManualPayoutToggle();
        } else {
            viewModel3.trackVerificationScreen(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.cash_back_conclusion_fragment, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view on every resume, not only on first display.
        viewModel3.trackScreenViewed(this);
    }
}
