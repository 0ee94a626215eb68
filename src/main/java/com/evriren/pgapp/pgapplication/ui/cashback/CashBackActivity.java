/*
 * Hosts the cash back flow as a container activity. The static starters put boolean flags into the
 * launching Intent; createFragmentAt reads those flags, builds the two view models, seeds the flow
 * state and picks the first fragment. After that, LiveData drives every fragment change: each
 * flow-screen value goes through handleEvent, and each PayPal account value goes through
 * handlePayPalLinkStatus, which swaps in one fragment per link state. The shared field
 * currentFragment starts as a blank Fragment and is returned by the manual-transfer path and by
 * the link step. The PayPal web view dialog reports its dismissal through a subscription held with
 * addDisposable.
 */
package com.evriren.pgapp.pgapplication.ui.cashback;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evriren.pgapp.api.models.cashback.CashBackPayPal;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.CashBackTransferLinkedSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.redeemsuccess.paypallinked.CashBackLinkedSuccessFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorCustomerServiceFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorSendCodeAgainFragment;
import com.evriren.pgapp.pgapplication.ui.cashback.twofactor.CashBackTwoFactorVerificationFragment;
import com.evriren.pgapp.pgapplication.ui.common.ContainerActivity;
import com.evriren.pgapp.pgapplication.ui.transactionhistory.TransactionHistoryFragment;
import com.evriren.pgapp.pgapplication.utilities.ViewUtils;
import com.evriren.pgapp.pgapplication.viewmodels.AccountViewModel;
import com.pg.clubpampers.android.pl.R;

import javax.inject.Inject;

public class CashBackActivity extends ContainerActivity {

    /**
     * Assigned only in createFragmentAt, so every handler below assumes createFragmentAt has
     * already run.
     */
    protected CashBackViewModel walletViewModel;

    /**
     * Injected factory used in createFragmentAt to obtain walletViewModel.
     */
    @Inject
    CashBackViewModel.CashBackViewModelFactory viewModelFactory5;
    /**
     * Read from the "ShouldNotShowRedeemStartingKey" extra (false when absent), then passed to the
     * flow state in resolveInitialFragment.
     */
    private boolean shouldNotShowRedeemStarting = false;
    /**
     * Starts as an empty placeholder Fragment and is replaced only by handlePayPalLinkStatus once
     * the PayPal account arrives.
     */
    Fragment currentFragment;
    /**
     * Despite its name, this is an AccountViewModel; this class uses it only for isCashVariant.
     */
    protected AccountViewModel cashBackViewModel;
    /**
     * Read from the "isFromSuccessPaypalUnlinked" extra (false when absent) and forwarded to
     * walletViewModel.
     */
    private boolean isFromSuccessPaypalUnlinked = false;
    /**
     * Read from the "isFromCashBackHeroManualTransfer" extra (false when absent); when true, the
     * verification path is chosen instead of the link step.
     */
    private boolean isFromCashBackHeroManualTransfer = false;

    /**
     * Injected factory used in createFragmentAt to obtain the AccountViewModel.
     */
    @Inject
    AccountViewModel.Factory cashBackViewModelFactory;

    /**
     * Picks the first fragment: the PayPal web view when the flow state needs it, the verification step
     * for a manual transfer, otherwise the PayPal link step.
     *
     * @return fragment that should be visible
     */

    private Fragment resolveInitialFragment() {
        // Copies the intent flag into the flow state first, so it is set whichever branch below
        // returns.
        walletViewModel.getFlowState().setShouldNotShowRedeemStarting(shouldNotShowRedeemStarting);
        // The web view check wins over the manual-transfer flag; in that case the dialog fragment
        // itself becomes the initial fragment.
        if (walletViewModel.getFlowState().isPayPalWebViewNeeded()) {
            return showPayPalWebView();
        }

        // setScreen reaches handleEvent through the observer that createFragmentAt registered just
        // before this call, and handleEvent pushes the verification fragment. The value returned
        // here is still the blank placeholder.
        if (isFromCashBackHeroManualTransfer) {
            walletViewModel.setScreen(CashBackFlowScreen.TRANSFER_CASHBACK_VERIFICATION);
            walletViewModel.setPendingScreenForAuth(true);
            return currentFragment;
        }

        // The link step returns at once; its real fragment is swapped in later, when the PayPal
        // account LiveData emits.
        return showPayPalLinkStep();
    }

    /**
     * Shows the fragment that belongs to the current cash back flow screen.
     */
    private void handleEvent(CashBackFlowScreen paypalFlowScreen) {
        // A null screen is ignored, so the keyboard and fragments stay as they are.
        if (paypalFlowScreen == null) {
            return;
        }

        // Hides the keyboard before any fragment change, so it does not stay open over the next
        // screen.
        ViewUtils.hideKeyboard(this, findViewById(R.id.content_main));
        switch (paypalFlowScreen) {
            case TRANSFER_CASHBACK_AUTHENTICATION_INPUT:
            case TRANSFER_CASHBACK_VERIFICATION:
                // Clears the stack so verification becomes the root; resend and contact are pushed
                // without clearing, so they stack above it.
                popAllFragments();
                pushFragment(CashBackTwoFactorVerificationFragment.newInstance());
                return;
            case TRANSFER_CASHBACK_AUTHENTICATION_RESEND_CODE:
                pushFragment(CashBackTwoFactorSendCodeAgainFragment.newInstance());
                return;
            case TRANSFER_CASHBACK_AUTHENTICATION_CONTACT:
                this.pushFragment(CashBackTwoFactorCustomerServiceFragment.newInstance());
                // break here has the same effect as the returns in the other cases.
                break;
            case REDEEM_START_TRANSFER:
            case REDEEM_START_LINK:
                popAllFragments();
                replaceFragment(CashBackRedeemStartingFragment.newInstance(), getDefaultTransition());
                return;
            case CASHBACK_WALLET_UNLINKED:
                // Clears the screen value, empties the stack and re-enters the link step, which
                // observes the PayPal account again to choose a fragment.
                walletViewModel.setScreen(null);
                popAllFragments();
                showPayPalLinkStep();
                return;
            case TRANSFER_CASHBACK_SUCCESS:
                popAllFragments();
                replaceFragment(CashBackTransferLinkedSuccessFragment.newInstance(), getDefaultTransition());
                return;
            case CASHBACK_PAYPAL_LINKED_SUCCESS:
                popAllFragments();
                replaceFragment(CashBackLinkedSuccessFragment.newInstance(), getDefaultTransition());
                return;
            // All three outcomes share CashBackConclusionFragment, which observes the same flow
            // screen itself and adjusts its buttons per outcome.
            case TRANSFER_CASHBACK_AUTHENTICATION_SUCCESS:
            case TRANSFER_CASHBACK_EXISTING_ACCOUNT_ERROR:
            case TRANSFER_CASHBACK_LIMIT_REACHED:
                popAllFragments();
                replaceFragment(CashBackConclusionFragment.newInstance(), getDefaultTransition());
                return;
            default:
                // other screens need no change
                break;
        }
    }

    private void handlePayPalLinkStatus(CashBackPayPal paypalAccount) {
        getSupportFragmentManager().popBackStack();
        // The link state comes from the account value together with the cash-variant flag of
        // AccountViewModel.
        final PayPalLinkState newState = walletViewModel.getLinkState(paypalAccount, cashBackViewModel.isCashVariant());
        popAllFragments();
        // A state with no case leaves currentFragment unchanged, so the previous fragment, or the
        // blank placeholder, is put back in.
        switch (newState) {
            case LINKED_NO_HISTORY:
                currentFragment = CashBackWalletPaypalLinkedFragment.newInstance();
                break;
            case LINKED_WITH_HISTORY:
                currentFragment = CashBackWalletPaypalLinkedAltFragment.newInstance();
                break;
            case NOT_LINKED:
                currentFragment = CashBackPayPalNotLinkedFragment.newInstance();
                break;
            case UNLINKED:
                currentFragment = CashBackPayPalNotLinkedFragmentAlt.newInstance();
                break;
            case PAYPAL_MANUAL_TRANSFER:
                currentFragment = CashBackRedeemStartingFragment.newInstance();
                break;
            case PAYPAL_TRANSACTION_FAILED:
                currentFragment = CashBackPayPalLinkedFragment.newInstance();
                break;
            case FORCE_UNLINKED:
                currentFragment = CashBackForceUnlinkFragment.newInstance();
                break;
        }
        replaceFragment(currentFragment, getDefaultTransition());
    }

    /**
     * Called when the PayPal web view is dismissed.
     */
    private void onWebViewResult(Object result) {
        // The dismissal result is ignored; the activity finishes only when finishIfUnlinked finds
        // no linked account.
        finishIfUnlinked();
    }

    /**
     * Static, so the method reference passed to subscribe does not capture the activity.
     */
    private static void onPayPalError(Throwable throwable) {
        // errors from the web view dismissal are ignored
    }

    private void observeEvents() {
        // Bound to the activity lifecycle; each value is cast to CashBackFlowScreen and passed to
        // handleEvent.
        walletViewModel.getFlowScreen()
                .observe(this, event -> handleEvent((CashBackFlowScreen) event));
    }

    /**
     * Finishes the activity when the PayPal web view is still needed but no PayPal account is present.
     */
    private void finishIfUnlinked() {
        // Both conditions must hold. getValue reads only the latest cached account, so a value
        // still loading counts as null and finishes the activity.
        if (walletViewModel.getFlowState().isPayPalWebViewNeeded()
                && walletViewModel.getPayPalFromRepository().getValue() == null) {
            finish();
        }
    }

    public static void startCashBack(FragmentActivity activity) {
        // Stores only the redeem-starting flag; the other two flags are absent, so
        // createFragmentAt reads them as false.
        final FragmentActivity context = activity;
        Intent i = new Intent(context, CashBackActivity.class);
        i.putExtra("ShouldNotShowRedeemStartingKey", false);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.anim_enter_slide_in,
                R.anim.anim_enter_slide_out);
    }

    public static void startCashBackFromManualTransfer(FragmentActivity activity) {
        // Sets the manual-transfer flag, so resolveInitialFragment opens verification unless the
        // web view is needed.
        final FragmentActivity context = activity;
        Intent i = new Intent(context, CashBackActivity.class);
        i.putExtra("ShouldNotShowRedeemStartingKey", false);
        i.putExtra("isFromSuccessPaypalUnlinked", false);
        i.putExtra("isFromCashBackHeroManualTransfer", true);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.anim_enter_slide_in,
                R.anim.anim_enter_slide_out);

    }

    public static void startCashBackFromPaypalUnlinked(FragmentActivity activity, boolean isFromSuccessPaypalUnlinked) {
        // Sets the redeem-starting flag to true and passes the caller's unlinked flag through
        // unchanged.
        Intent i = new Intent(activity, CashBackActivity.class);
        i.putExtra("ShouldNotShowRedeemStartingKey", true);
        i.putExtra("isFromSuccessPaypalUnlinked", isFromSuccessPaypalUnlinked);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.anim_enter_slide_in,
                R.anim.anim_enter_slide_out);
    }

    @Override
    protected Fragment createFragmentAt(int position) {
        // With no intent, all three flags keep their false defaults.
        if (getIntent() != null) {
            shouldNotShowRedeemStarting = getIntent().getBooleanExtra("ShouldNotShowRedeemStartingKey", false);
            isFromSuccessPaypalUnlinked = getIntent().getBooleanExtra("isFromSuccessPaypalUnlinked", false);
            isFromCashBackHeroManualTransfer = getIntent().getBooleanExtra("isFromCashBackHeroManualTransfer", false);
        }
        // ViewModelProvider scopes both view models to this activity, so the same instances
        // survive configuration changes.
        walletViewModel = new ViewModelProvider(this, viewModelFactory5).get(CashBackViewModel.class);
        cashBackViewModel = new ViewModelProvider(this, cashBackViewModelFactory).get(AccountViewModel.class);
        // Seeds the flow view model with the intent flags and the cash variant before any fragment
        // or observer reads them.
        walletViewModel.setFromPaypalUnlinked(isFromSuccessPaypalUnlinked);
        walletViewModel.setCashVariant(cashBackViewModel.isCashVariant());
        walletViewModel.getFlowState().setFromManualTransfer(isFromCashBackHeroManualTransfer);
        // Placeholder returned by the paths that resolve their real fragment later.
        currentFragment = new Fragment();
        // Must come before resolveInitialFragment so the screen set on the manual-transfer path
        // reaches handleEvent.
        observeEvents();
        return resolveInitialFragment();
    }

    public void openTransactionHistory() {
        // Pushed onto the current stack, not replacing it.
        pushFragment(TransactionHistoryFragment.newInstance());
    }

    public Fragment showPayPalLinkStep() {
        // Each call adds another observer on the PayPal account, and each emission runs
        // handlePayPalLinkStatus.
        hideLoadingOverlay();
        walletViewModel.getPayPalFromRepository()
                .observe(this, paypalAccount -> {
                    handlePayPalLinkStatus((CashBackPayPal) paypalAccount);
                });
        // Returns currentFragment as it is at the moment of the call, which is the placeholder on
        // first entry.
        return currentFragment;
    }

    public Fragment showPayPalWebView() {
        final CashBackPayPalWebViewDialogFragment fragment = CashBackPayPalWebViewDialogFragment.newInstance();
        // The subscription is held with addDisposable; dismissal runs onWebViewResult, and errors
        // go to the no-op onPayPalError.
        addDisposable(fragment
                .getDismissSubject()
                .subscribe(
                        this::onWebViewResult,
                        CashBackActivity::onPayPalError
                )
        );
        return fragment;
    }
}
