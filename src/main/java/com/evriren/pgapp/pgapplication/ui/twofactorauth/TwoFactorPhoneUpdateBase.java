package com.evriren.pgapp.pgapplication.ui.twofactorauth;

import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.services.ApiResponse;

/**
 * Base for the two-factor screens where the member types a phone number. The number is saved on
 * the profile, a code is sent to it, and then the screen moves on.
 */
public abstract class TwoFactorPhoneUpdateBase extends TwoFactorAuthBaseFragment {

    private boolean skipAllowed = false;

    /**
     * Called once the code has been sent to the number. Number entry goes on to code entry.
     */
    protected void onPhoneNumberVerified(String phoneNumber) {
        pushFragment(TwoFactorAuthCodeEntryFragment.newInstance(phoneNumber));
    }

    protected void submitPhoneNumber(String phoneNumber) {
        Profile profile = sharedViewModel.getCurrentProfile();
        if (profile == null) {
            handleApiError(getTitle3(), ApiResponse.technicalError());
            return;
        }
        twoFactorAuthViewModel.handleFlowNextAction();
        setPhoneNumber(phoneNumber);
        profile.setSmsPhoneNumber(twoFactorAuthViewModel.formatPhoneNumber(phoneNumber));
        requestSso();
        sharedViewModel.saveProfile(profile, false)
                .observe(getViewLifecycleOwner(), response -> onPhoneNumberSaved(phoneNumber, (ApiResponse) response));
    }

    private void onPhoneNumberSaved(String phoneNumber, ApiResponse response) {
        if (response == null || !response.isSuccessful()) {
            closeHostScreen();
            handleApiError(getTitle3(), response);
            return;
        }
        twoFactorAuthViewModel.getSendCodeLiveData()
                .observe(getViewLifecycleOwner(), sent -> onCodeSent(phoneNumber, (ApiResponse) sent));
    }

    private void onCodeSent(String phoneNumber, ApiResponse response) {
        closeHostScreen();
        if (response != null && response.isSuccessful()) {
            onPhoneNumberVerified(phoneNumber);
        } else {
            handleApiError(getTitle3(), response);
        }
    }

    /**
     * Flows that let the member skip two-factor also let the back key leave the flow.
     */
    protected void enableSkipIfAllowed() {
        skipAllowed = getFlowType() != null && getFlowType().getAllowSkip();
    }

    /**
     * Leaves the flow, through the exit confirmation while it may still be shown.
     */
    protected void closeScreen() {
        if (viewModel.isSecurityPopupAllowed()) {
            showExitConfirmation(viewModel.isSecurityPopupLimitReached());
        } else {
            finishFlow(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipAllowed) {
            setBackListener(() -> {
                closeScreen();
                return true;
            });
        }
    }
}
