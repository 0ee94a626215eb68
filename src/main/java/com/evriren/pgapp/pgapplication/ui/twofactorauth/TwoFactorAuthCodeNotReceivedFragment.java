/*
 * Shows the screen for a user whose verification code did not arrive, with texts chosen by the
 * current onboarding flow and two ways on: resend the code or enter another number. onCreateView
 * binds the views, fills the texts through bindContentForFlow, decides whether the second button
 * is shown, and wires its tap to navigateNext. A resend tap opens the code-entry screen with the
 * masked number. The second button either takes the resend path (NEW_DEVICE with a phone change
 * possible), opens a number-entry screen (registration, sign-in, enforced and verify-email flows)
 * or leaves the flow. All decisions read state from twoFactorAuthViewModel and viewModel of the
 * base class.
 */
package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationButton;
import com.evriren.pgapp.pgapplication.ui.common.components.TranslationTextView;
import com.evriren.pgapp.pgapplication.ui.twofactorauth.emailverification.VerifyEmailConfirmationFragment;
import com.evriren.pgapp.pgapplication.ui.uiutilities.OnboardingTrigger;
import com.ncapdevi.fragnav.FragNavTransactionOptions;
import com.pg.clubpampers.android.pl.R;

public class TwoFactorAuthCodeNotReceivedFragment extends TwoFactorAuthBaseFragment {

    /**
     * This and the other view fields are filled by ButterKnife.bind in onCreateView and must not
     * be touched before that call.
     */
    @BindView(R.id.didntGetCodePageTitleTextView)
    TranslationTextView didntGetCodePageTitleTextView;

    @BindView(R.id.didntGetCodePageDescription)
    TranslationTextView didntGetCodePageDescription;

    @BindView(R.id.resendCodeBtn)
    TranslationButton resendCodeBtn;

    @BindView(R.id.enterAnotherNumBtn)
    TranslationButton enterAnotherNumberBtn;

    @BindView(R.id.didntGetCodePageSubtitle)
    TranslationTextView didntGetCodePageSubtitle;

    /**
     * Copies one content block onto the views; the subtitle is the phone placeholder text with
     * every literal [USER_PHONE] token replaced by the formatted number. For example, a
     * placeholder "Sent to [USER_PHONE]" and a formatted number "555 0100" give "Sent to 555
     * 0100"; a placeholder without the token is shown as it is.
     */
    private void bindContent(TwoFactorAuthScreenContent content) {
        didntGetCodePageTitleTextView.setText(content.getTitle());
        String title = content.getPhonePlaceholder();
        String formatedNumber = twoFactorAuthViewModel.formatPhoneNumber(getPhoneNumber());
        title = title.replace("[USER_PHONE]", formatedNumber);
        didntGetCodePageSubtitle.setText(title);
        didntGetCodePageDescription.setText(content.getDescription());
        resendCodeBtn.setText(content.getPrimaryButtonText());
        enterAnotherNumberBtn.setText(content.getSecondaryButtonText());
    }

    /**
     * canAddPhoneNumber alone picks the branch, and trackLimitReached records which branch was
     * taken before the resend request or the limit screen.
     */
    private void handleResend() {
        if (viewModel.canAddPhoneNumber()) {
            viewModel.trackLimitReached(false);
            resendCode();
        } else {
            // No more resends allowed: show the limit screen instead
            viewModel.trackLimitReached(true);
            pushFragment(NumberUpdateLimitExceededFragment.newInstance());
        }
    }

    /**
     * The tap goes through bindTapAction to onEnterAnotherNumberClicked, which ignores its
     * argument and calls navigateNext.
     */
    private void setupEnterAnotherNumberClick() {
        bindTapAction(enterAnotherNumberBtn, this::onEnterAnotherNumberClicked);
    }

    /**
     * Sign-in flows and NEW_DEVICE show the number-change texts when a phone change is possible
     * (NEW_DEVICE also accepts shouldShowChangePhone) and the sign-in texts otherwise.
     * TWO_FA_ENFORCED, AFTER_SCAN and any flow not listed get the default block.
     */
    private void bindContentForFlow() {
        switch (getFlowType()) {
            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
                bindContent(getContentProvider().getCodeNotReceivedRegistrationContent());
                break;
            case REWARD_REDEEM:
                bindContent(getContentProvider().getCodeNotReceivedRewardRedeemContent());
                break;
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
                if (twoFactorAuthViewModel.isPhoneNumberAllowed()) {
                    bindContent(getContentProvider().getCodeNotReceivedNumberChangeContent());
                } else {
                    bindContent(getContentProvider().getCodeNotReceivedSignInContent());
                }
                break;
            case TWO_FA_ENFORCED:
                bindContent(getContentProvider().getCodeNotReceivedDefaultContent());
                break;
            case VERIFY_EMAIL:
                bindContent(getContentProvider().getCodeNotReceivedVerifyEmailContent());
                break;
            case NEW_DEVICE:
                if (twoFactorAuthViewModel.isPhoneNumberAllowed() || viewModel.shouldShowChangePhone()) {
                    bindContent(getContentProvider().getCodeNotReceivedNumberChangeContent());
                } else {
                    bindContent(getContentProvider().getCodeNotReceivedSignInContent());
                }
                break;
            case AFTER_SCAN:
            default:
                bindContent(getContentProvider().getCodeNotReceivedDefaultContent());
                break;
        }
    }

    public static TwoFactorAuthCodeNotReceivedFragment newInstance() {
        return new TwoFactorAuthCodeNotReceivedFragment();
    }

    private void onEnterAnotherNumberClicked(Object o) {
        navigateNext();
    }

    /**
     * The host screen is closed first in both outcomes; on success the email confirmation screen
     * is pushed, on failure the response goes to handleApiError under this screen's name.
     */
    private void handleResendResponse(ApiResponse response) {
        closeHostScreen();
        if (response.isSuccessful()) {
            pushFragment(VerifyEmailConfirmationFragment.newInstance());
        } else {
            handleApiError(getTitle3(), response);
        }
    }

    /**
     * requestSso and the log entry come before the request. The LiveData from verifyEmailAddress
     * is observed with the view lifecycle owner, so handleResendResponse is delivered only while
     * the view is started and the observer is dropped when the view is destroyed.
     */
    private void resendCode() {
        requestSso();
        sharedViewModel.logFetchError(getTitle3());
        viewModel.verifyEmailAddress()
                .observe(getViewLifecycleOwner(), response -> handleResendResponse((ApiResponse) response));
    }

    /**
     * The button is hidden only in NEW_DEVICE when neither isPhoneNumberAllowed nor
     * shouldShowChangePhone holds. This is the same test navigateNext uses for NEW_DEVICE, so with
     * unchanged state a tap on the visible button in that flow takes the resend branch.
     */
    private void updateEnterAnotherNumberVisibility() {
        if (OnboardingTrigger.NEW_DEVICE != getFlowType() ||
                twoFactorAuthViewModel.isPhoneNumberAllowed() ||
                viewModel.shouldShowChangePhone()) {
            enterAnotherNumberBtn.setVisibility(View.VISIBLE);
        } else {
            enterAnotherNumberBtn.setVisibility(View.GONE);
        }
    }

    /**
     * NEW_DEVICE with a phone change possible runs handleResend and handleFlowCodeAction and
     * returns. NEW_DEVICE without it, REWARD_REDEEM, AFTER_SCAN and unlisted flows fall to the
     * tail, which calls handleFlowStartAction and then switchTabDefault(2) for a masked number or
     * popBackStack otherwise.
     */
    void navigateNext() {
        switch (getFlowType()) {
            case NEW_DEVICE:
                if (viewModel.shouldShowChangePhone() || twoFactorAuthViewModel.isPhoneNumberAllowed()) {
                    handleResend();
                    twoFactorAuthViewModel.handleFlowCodeAction();
                    return;
                }
                break;

            case AFTER_EMAIL_REGISTRATION:
            case AFTER_SOCIAL_REGISTRATION:
            case AFTER_EMAIL_SIGN_IN:
            case AFTER_SOCIAL_SIGN_IN:
            case TWO_FA_ENFORCED:
            case VERIFY_EMAIL:
                // The same slide-in and slide-out pair serves for both forward and back
                // navigation; shouldShowPendingNumber picks AddMobileNumberFragment over the plain
                // number-entry screen.
                FragNavTransactionOptions transition = createFragNavTransition(R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out,
                        R.anim.anim_enter_slide_in, R.anim.anim_enter_slide_out);
                if (twoFactorAuthViewModel.shouldShowPendingNumber()) {
                    presentFragmentWithAnim(AddMobileNumberFragment.create(), transition);
                } else {
                    presentFragmentWithAnim(TwoFactorAuthNumberEntryFragment.newInstance(), transition);
                }
                twoFactorAuthViewModel.handleFlowStartAction();
                return;
        }
        twoFactorAuthViewModel.handleFlowStartAction();
        if (twoFactorAuthViewModel.isPhoneNumberMasked()) {
            switchTabDefault(2);
        } else {
            popBackStack();
        }
    }

    /**
     * The view model derives the name from this fragment; here it tags the error log and
     * handleApiError.
     */
    @Override
    public String getTitle3() {
        return twoFactorAuthViewModel.getScreenName(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view. The steps
        // after binding must follow ButterKnife.bind, since they all use the bound fields.
        final View itemView = inflater.inflate(R.layout.two_factor_auth_code_not_received_fragment, container, false);
        ButterKnife.bind(this, itemView);
        bindContentForFlow();
        updateEnterAnotherNumberVisibility();
        setupEnterAnotherNumberClick();
        return itemView;
    }

    /**
     * Skip is made available and the retry recorded before the code-entry screen opens. That
     * screen gets an empty string when there is no masked number, otherwise the number passed
     * through localizeIfNeeded for the current flow.
     */
    @OnClick(R.id.resendCodeBtn)
    void onResendCodeClick() {
        twoFactorAuthViewModel.setSkipAvailable(true);
        twoFactorAuthViewModel.handleFlowRetry();
        String phoneNubber = twoFactorAuthViewModel.getMaskedPhoneNumber();
        boolean isPhoneNumberEmpty = TextUtils.isEmpty(phoneNubber);
        presentFragment(
                TwoFactorAuthCodeEntryFragment.newInstance(
                        isPhoneNumberEmpty ? "" : twoFactorAuthViewModel.localizeIfNeeded(phoneNubber, getFlowType())
                )
        );
    }

    /**
     * Runs on every return to this screen, including back navigation, so the shown event can be
     * tracked more than once per instance.
     */
    @Override
    public void onResume() {
        super.onResume();
        twoFactorAuthViewModel.trackFragmentShown(this);
    }

}
