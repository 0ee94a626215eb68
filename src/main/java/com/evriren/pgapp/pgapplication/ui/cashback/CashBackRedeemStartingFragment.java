/*
 * Shows the redeem entry screen in one of two states. The linked state shows transfer and unlink;
 * the unlinked state shows only the link button. Once its view exists, the fragment requests SSO,
 * logs the screen and observes the linked flag from viewModel3. Link opens the web view. Transfer
 * either shows the manual-payout-disabled dialog or tracks the verification screen. Unlink sends a
 * request whose successful result switches the screen to the unlinked state.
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
import com.evriren.pgapp.pgapplication.ui.common.components.UnderlineTextView;
import com.pg.clubpampers.android.pl.R;

public class CashBackRedeemStartingFragment extends CashBackFlowBaseFragment {


    @BindView(R.id.cashBackTransferToPayPalButton)
    TranslationButton cashBackTransferToPayPalButton;
    @BindView(R.id.cashBackLinkPayPalButton)
    TranslationButton cashBackLinkPayPalButton;
    @BindView(R.id.cashBackUnLinkPayPal)
    UnderlineTextView cashBackUnLinkPayPal;


    public static CashBackRedeemStartingFragment newInstance() {
        return new CashBackRedeemStartingFragment();
    }

    /**
     * closeHostScreen runs before every state change. A null or false flag counts as unlinked.
     */
    private void applyLinkStatus(final Boolean isLinked) {

        closeHostScreen();

        if (Boolean.TRUE.equals(isLinked)) {
            showLinkedState();
        } else {
            showUnlinkedState();
        }
    }

    /**
     * Only TRUE changes the buttons. False or null leaves the linked state on screen.
     */
    private void onUnlinkResult(final Boolean isUnlinked) {

        closeHostScreen();

        if (Boolean.TRUE.equals(isUnlinked)) {
            showUnlinkedState();
        }
    }

    private void showUnlinkedState() {
        // viewModel3 sets the link button's content before the button is made visible.
        viewModel3.applyRedeemPayPalButton(cashBackLinkPayPalButton);
        cashBackTransferToPayPalButton.setVisibility(View.GONE);
        cashBackUnLinkPayPal.setVisibility(View.GONE);
        cashBackLinkPayPalButton.setVisibility(View.VISIBLE);
    }

    private void showLinkedState() {
        viewModel3.applyTransferButton(cashBackTransferToPayPalButton);
        cashBackTransferToPayPalButton.setVisibility(View.VISIBLE);
        cashBackUnLinkPayPal.setVisibility(View.VISIBLE);
        cashBackLinkPayPalButton.setVisibility(View.GONE);
    }

    @Override
    public String getTitle3() {
        return viewModel3.screenNameOf(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header's listeners need the fragment's view, which exists only once onCreateView has
        // returned it.
        setupClickListeners();

        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and added again if the view is recreated.
        viewModel3.getPaypalLinkedLiveData().observe(getViewLifecycleOwner(), isLinked -> applyLinkStatus((Boolean) isLinked));
    }

    @OnClick(R.id.cashBackLinkPayPalButton)
    void onCashBackLinkPayPalButtonClicked() {
        showPayPalWebView();
    }

    @OnClick(R.id.cashBackTransferToPayPalButton)
    void onCashBackTransferToPayPalButtonClicked() {

        // A null from isManualPayoutDisabled counts as enabled, so the verification screen is
        // tracked.
        if (Boolean.TRUE.equals(viewModel3.isManualPayoutDisabled())) {
            showManualPayoutDisableDialog();
        } else viewModel3.trackVerificationScreen(this);
    }

    @OnClick(R.id.cashBackUnLinkPayPal)
    void onCashBackUnLinkPayPalClicked() {

        requestSso();
        sharedViewModel.logEventWithScreenName(getTitle3());

        // observe is called again with a new callback on every click; each observation sends the
        // unlink request.
        viewModel3.onUnlinkPayPal().observe(getViewLifecycleOwner(), isUnlinked -> onUnlinkResult((Boolean) isUnlinked));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.cash_back_redeem_starting_fragment, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        this.viewModel3.trackScreenViewed(this);
        // screenNameEvent is refreshed on each resume, after the screen view is tracked.
        screenNameEvent = viewModel3.screenNameOf(this);
    }

}
